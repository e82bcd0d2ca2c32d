package com.lidroid.xutils.http;

/**
 * Stand-in for xUtils 2's ResponseInfo (no registry serves xUtils 2): carries the result of a
 * finished HttpUtils request.
 */
public class ResponseInfo<T> {

	public final T result;

	public ResponseInfo(T result) {
		this.result = result;
	}
}
