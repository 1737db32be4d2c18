/*
 * Binding error stating that the named class lacks a default, zero-argument constructor.
 */
package org.evtevan.exception;

public class NoDefaultConstructorException extends BindingException {

	public NoDefaultConstructorException(Class<?> _implementation) {
		super("The class " + _implementation.getName()
				+ " has no default Constructor!");
	}

}
