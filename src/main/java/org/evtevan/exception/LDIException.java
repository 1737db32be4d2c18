/*
 * Abstract checked base for this library's errors; subclasses supply a message and cause, and
 * every constructor forwards them unchanged to Exception.
 */
package org.evtevan.exception;

public abstract class LDIException extends Exception {

	public LDIException() {
		super();

	}

	public LDIException(String message) {
		super(message);
	}

	public LDIException(String message, Throwable cause) {
		super(message, cause);
	}

	public LDIException(Throwable cause) {
		super(cause);
	}

	/**
	 * Passing false for either flag turns off suppressed-exception recording or stack trace
	 * capture.
	 */
	public LDIException(String message, Throwable cause,
			boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

}
