/*
 * Checked error stating that no binding exists for the given interface.
 */
package org.evtevan.exception;

public class NoBindingException extends LDIException {

	public NoBindingException(Class<?> _Interface) {
		super("Interface " + _Interface + " has no binding!");
	}

}
