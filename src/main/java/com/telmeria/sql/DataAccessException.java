package com.telmeria.sql;

/**
 * Checked exception raised by the data access layer when a query or connection fails.
 */
public class DataAccessException extends Exception {

	public DataAccessException(String msg) {
		super(msg);
	}

	/**
	 * As with Exception(Throwable), the message becomes cause.toString().
	 */
	public DataAccessException(Throwable cause) {
		super(cause);
	}

	public DataAccessException(String msg, Throwable cause) {
		super(msg, cause);
	}
}
