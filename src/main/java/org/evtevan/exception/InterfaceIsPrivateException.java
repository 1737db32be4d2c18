/*
 * Binding error whose message reports that the named interface is private.
 */
package org.evtevan.exception;

public class InterfaceIsPrivateException extends BindingException {

	public InterfaceIsPrivateException(Class<?> _interface) {
		super("The interface " + _interface.getName() + " is private!");
	}

}
