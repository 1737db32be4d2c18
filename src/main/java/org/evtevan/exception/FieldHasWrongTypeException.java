/*
 * Binding error for a field that cannot be assigned from a given class; its message names the
 * owning class, the field, its declared type and the offered class.
 */
package org.evtevan.exception;

import java.lang.reflect.Field;

public class FieldHasWrongTypeException extends BindingException {

    public FieldHasWrongTypeException(Class<?> self, Field field,
	    Class<?> fieldInitializer) {
	super("The field " + field.getName() + " of class " + self.getName()
		+ " with type " + field.getType().getName()
		+ " is not assignable by " + fieldInitializer.getName());
    }

}
