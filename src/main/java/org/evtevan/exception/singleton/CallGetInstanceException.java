/*
 * Singleton binding error for a failed getInstance invocation, keeping the underlying cause.
 */
package org.evtevan.exception.singleton;

public class CallGetInstanceException extends SingletonBindingException {

	public CallGetInstanceException(Class<?> _singleton, Throwable cause) {
		super("Couldn't call getInstance from " + _singleton.getName(), cause);
	}
}
