/*
 * Binding error stating that the class given as an implementation is in fact an interface.
 */
package org.evtevan.exception;

public class ImplementationIsInterfaceException extends BindingException {

    public ImplementationIsInterfaceException(Class<?> _implementation) {
	super("The implementing class  " + _implementation.getName()
		+ " is an interface!");
    }
}
