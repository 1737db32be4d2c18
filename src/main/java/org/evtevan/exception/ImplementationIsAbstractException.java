/*
 * Binding error stating that the named implementing class is abstract, so it cannot be
 * instantiated.
 */
package org.evtevan.exception;

public class ImplementationIsAbstractException extends BindingException {

    public ImplementationIsAbstractException(Class<?> _implementation) {
	super("The implementing class  " + _implementation.getName()
		+ " is abstract!");
    }

}
