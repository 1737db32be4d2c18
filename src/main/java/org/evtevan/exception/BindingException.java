package org.evtevan.exception;

/**
 * Signals a binding that breaks one of the rules checked when a binding file is loaded.
 */
public class BindingException extends LDIException {

	/**
	 * Thrown while loading a file; each broken rule has its own subclass.
	 */
	public BindingException(String message) {
		super(message);
	}

	public BindingException(String message, Throwable cause) {
		super(message, cause);
	}

}
