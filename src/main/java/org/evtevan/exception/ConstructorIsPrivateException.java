/*
 * BindingException subtype whose message reports that the given class's constructor is private.
 */
package org.evtevan.exception;

public class ConstructorIsPrivateException extends BindingException {

	public ConstructorIsPrivateException(Class<?> _implementation) {
		super("The constructor of " + _implementation.getName() + " is private!");
	}

}
