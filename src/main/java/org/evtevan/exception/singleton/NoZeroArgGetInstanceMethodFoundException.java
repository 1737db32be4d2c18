/*
 * Singleton binding error stating that the singleton has no getInstance method taking zero
 * arguments.
 */
package org.evtevan.exception.singleton;

public class NoZeroArgGetInstanceMethodFoundException extends
		SingletonBindingException {

	public NoZeroArgGetInstanceMethodFoundException(Class<?> _implementation) {
		super("The singleton " + _implementation.getName()
				+ " has no zero argument Method getInstance");
	}
}
