/*
 * Singleton binding error for a getInstance method with the wrong return type, naming the
 * singleton and the actual return type.
 */
package org.evtevan.exception.singleton;

public class MethodGetInstanceHasWrongReturntypeException extends
	SingletonBindingException {

    public MethodGetInstanceHasWrongReturntypeException(
	    Class<?> _implementation, Class<?> _returnType) {
	super("The getInstance method of the singleton " + _implementation
		+ " has the wrong return type: " + _returnType.getName());
    }
}
