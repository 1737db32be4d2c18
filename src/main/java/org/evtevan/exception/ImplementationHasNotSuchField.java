/*
 * Binding error reporting that a class has no field with the given name, keeping the lookup cause.
 */
package org.evtevan.exception;

public class ImplementationHasNotSuchField extends BindingException {

    public ImplementationHasNotSuchField(Class<?> _implementation,
	    String fieldName, Throwable t) {
	super("The class " + _implementation.getName()
		+ " has no such field as: " + fieldName, t);
    }

}
