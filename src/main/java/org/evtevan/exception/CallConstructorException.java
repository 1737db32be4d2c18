/*
 * Checked error naming a class whose default constructor call failed, keeping the underlying
 * cause.
 */
package org.evtevan.exception;

public class CallConstructorException extends LDIException {

	public CallConstructorException(Class<?> _implementation, Throwable t) {
		super("Couldn't call the default constructor of: " + _implementation.getName(), t);
	}

}
