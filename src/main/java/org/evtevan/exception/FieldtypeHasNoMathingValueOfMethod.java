/*
 * Binding error for a field whose declared type lacks a suitable valueOf method; its message names
 * the field, owning class and type.
 */
package org.evtevan.exception;

import java.lang.reflect.Field;

public class FieldtypeHasNoMathingValueOfMethod extends BindingException {

    public FieldtypeHasNoMathingValueOfMethod(Class<?> self, Field field) {
	super("The the field : " + field.getName() + " of class "
		+ self.getName() + " with type " + field.getType().getName()
		+ " has no matching matching valueOf method");
    }

}
