package com.lidroid.xutils.exception;

/**
 * Stand-in for xUtils 2's DbException (no registry serves xUtils 2): checked exception that
 * DbUtils throws around a database or reflection failure.
 */
public class DbException extends Exception {

	public DbException(Throwable cause) {
		super(cause);
	}
}
