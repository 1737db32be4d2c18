/*
 * Binding error stating that an implementation class does not extend or implement the given
 * interface, naming both types.
 */
package org.evtevan.exception;

public class ImplementationIsNotSubclassingInterfaceException extends
	BindingException {

    public ImplementationIsNotSubclassingInterfaceException(
	    Class<?> _implementation, Class<?> _interface) {
	super("The implementing class  " + _implementation.getName()
		+ " is not subclassing " + _interface.getName());
    }

}
