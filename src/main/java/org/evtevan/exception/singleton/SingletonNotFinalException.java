/*
 * Singleton binding error reporting that the named singleton class is not declared final.
 */
package org.evtevan.exception.singleton;

public class SingletonNotFinalException extends SingletonBindingException {

    public SingletonNotFinalException(Class<?> _implementation) {
	super("The singleton " + _implementation.getName() + " is not final!");
    }

}
