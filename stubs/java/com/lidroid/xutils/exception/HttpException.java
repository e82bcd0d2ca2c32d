package com.lidroid.xutils.exception;

/**
 * Stand-in for xUtils 2's HttpException (no registry serves xUtils 2): checked exception given
 * to RequestCallBack.onFailure for a non-2xx status or an I/O failure.
 */
public class HttpException extends Exception {

	/** A non-2xx response; the status code is kept in the message. */
	public HttpException(int code, String msg) {
		// xUtils also keeps the code for getExceptionCode(); this stub does not.
		super(code + " " + msg);
	}

	public HttpException(Throwable cause) {
		super(cause);
	}
}
