/*
 * Binding error whose message reports that the named implementing class is declared private.
 */
package org.evtevan.exception;

public class ImplementationIsPrivateException extends BindingException {

    public ImplementationIsPrivateException(Class<?> _implementation) {
	super("The implementing class " + _implementation.getName()
		+ " is private!");
    }

}
