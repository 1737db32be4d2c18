/*
 * Singleton binding error stating that a singleton class has no getInstance method; both
 * constructors build the same message, and one also attaches the cause of the failed lookup.
 */
package org.evtevan.exception.singleton;

public class MethodGetInstanceNotFoundException extends
		SingletonBindingException {

	public MethodGetInstanceNotFoundException(Class<?> _implementation,
			Throwable cause) {
		super("The singleton class " + _implementation.getName()
				+ " has no method called: getInstance", cause);
	}

	public MethodGetInstanceNotFoundException(Class<?> _implementation) {
		super("The singleton class " + _implementation.getName()
				+ " has no method called: getInstance");
	}

}
