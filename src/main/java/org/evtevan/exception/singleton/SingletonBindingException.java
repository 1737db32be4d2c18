/*
 * Abstract BindingException subtype grouping the singleton errors; both constructors pass the
 * message and optional cause straight to BindingException.
 */
package org.evtevan.exception.singleton;

import org.evtevan.exception.BindingException;

public abstract class SingletonBindingException extends BindingException {

	public SingletonBindingException(String message) {
		super(message);
	}

	public SingletonBindingException(String message, Throwable cause) {
		super(message, cause);

	}

}
