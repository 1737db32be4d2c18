/*
 * Singleton binding error stating that a singleton's constructor is not private; the message
 * embeds the constructor's reflective string, which shows modifiers and parameter types.
 */
package org.evtevan.exception.singleton;

import java.lang.reflect.Constructor;

public class ConstructorIsNotPrivateException extends
		SingletonBindingException {

	public ConstructorIsNotPrivateException(Class<?> _implementation,
			Constructor<?> constructor) {
		super("The constructor " + constructor + " of the singleton "
				+ _implementation.getName() + " is not private!");
	}
}
