/*
 * Singleton binding error reporting that the singleton's getInstance method is not public.
 */
package org.evtevan.exception.singleton;

public class MethodNotPublicException extends SingletonBindingException {

	public MethodNotPublicException(Class<?> _implementation) {
		super("The getInstance method of the singleton "
				+ _implementation.getName() + " is not public");
	}
}
