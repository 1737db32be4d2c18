/*
 * Singleton binding error reporting that the singleton's getInstance method is not static.
 */
package org.evtevan.exception.singleton;

public class MethodNotStaticException extends SingletonBindingException {

	public MethodNotStaticException(Class<?> _implementation) {
		super("The getInstance method of the singleton "
				+ _implementation.getName() + " is not static");
	}
}
