/*
 * Checked error for field initialization, carrying a caller-built message and cause.
 */
package org.evtevan.exception;

public class FieldInitializationException extends LDIException {

	public FieldInitializationException(String message, Throwable t) {
		super(message, t);
	}

}
