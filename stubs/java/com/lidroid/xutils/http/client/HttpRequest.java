package com.lidroid.xutils.http.client;

/**
 * Stand-in for xUtils 2's HttpRequest (no registry serves xUtils 2): only holds the HttpMethod
 * enum that HttpUtils.send takes.
 */
public class HttpRequest {

	/**
	 * xUtils also lists POST, PUT, DELETE and other methods; here there is only GET.
	 */
	public enum HttpMethod {
		GET
	}
}
