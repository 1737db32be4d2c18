package org.evtevan;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evtevan.exception.BindingException;
import org.evtevan.exception.CallConstructorException;
import org.evtevan.exception.ConstructorIsPrivateException;
import org.evtevan.exception.FieldHasWrongTypeException;
import org.evtevan.exception.FieldInitializationException;
import org.evtevan.exception.FieldtypeHasNoMathingValueOfMethod;
import org.evtevan.exception.ImplementationHasNotSuchField;
import org.evtevan.exception.ImplementationIsAbstractException;
import org.evtevan.exception.ImplementationIsInterfaceException;
import org.evtevan.exception.ImplementationIsNotSubclassingInterfaceException;
import org.evtevan.exception.ImplementationIsPrivateException;
import org.evtevan.exception.InterfaceIsPrivateException;
import org.evtevan.exception.LDIException;
import org.evtevan.exception.NoDefaultConstructorException;
import org.evtevan.exception.singleton.CallGetInstanceException;
import org.evtevan.exception.singleton.ConstructorIsNotPrivateException;
import org.evtevan.exception.singleton.MethodGetInstanceHasWrongReturntypeException;
import org.evtevan.exception.singleton.MethodGetInstanceNotFoundException;
import org.evtevan.exception.singleton.MethodNotPublicException;
import org.evtevan.exception.singleton.MethodNotStaticException;
import org.evtevan.exception.singleton.NoZeroArgGetInstanceMethodFoundException;
import org.evtevan.exception.singleton.SingletonBindingException;
import org.evtevan.exception.singleton.SingletonNotFinalException;
import org.evtevan.xml.schema.ldi.Binding;
import org.evtevan.xml.schema.ldi.ClassField;

public class ClassFactory {
    /**
     * The interface to bind
     */
    private final Class<?> _interface;

    /**
     * The class to implement the interface
     */
    private final Class<?> _implementation;

    /**
     * State if singleton behaviour shall be used or not.
     */
    private final boolean singleton;

    /**
     * A list of fields that shall be initialized
     */
    private final List<ClassField> classFields;

    /**
     * A map containing for each field the method to use to initialize it.
     */
    private final Map<ClassField, Method> methods = new HashMap<>();

    /**
     * A map containing for each field the actual field in the implementation class to initialize.
     */
    private final Map<ClassField, Field> fields = new HashMap<>();

    /**
     * The getInstance method to use.
     */
    private Method getInstanceMethod;

    /**
     * Constructs the factory instance.
     * <p>
     * This basically calls all the other methods to check the configuration (ldi file) for possible errors.
     *
     * @param b Binding to use
     * @throws BindingException if anything is wrong about the binding.
     */
    public ClassFactory(final Binding b) throws BindingException {
        // The interface is loaded and checked before the implementation because
        // checkImplementation tests the implementation against it.
        _interface = extractClass(b.getInterface());
        checkInterface();
        _implementation = extractClass(b.getImplementation());
        // The singleton flag must be set before checkImplementation, which uses it to choose
        // between the singleton checks and the constructor check.
        singleton = b.isSingleton();
        checkImplementation();
        // classFields is assigned before checkFields, which iterates over it and fills the methods
        // and fields maps that createClass relies on.
        classFields = b.getClassField();
        checkFields();
    }

    /**
     * Checks all the fields for :
     * <ul>
     *     <li> Is the field existing in the implementation class.</li>
     *     <li> Has the field the expected type? </li>
     *     <li> Does a "valueOf" method exists taking a String as only argument?</li>
     * </ul>
     *
     * @throws BindingException If any of these checks find an error.
     */
    private void checkFields() throws BindingException {
        // Every configured field is resolved up front, so createClass can read the maps without
        // further lookups. An empty list leaves both maps empty.
        for (final ClassField field : classFields) {
            try {
                // getDeclaredField only finds fields declared directly on the implementation
                // class, not inherited ones.
                final Field f = _implementation.getDeclaredField(field.getFieldName());
                final Class<?> target = extractClass(field.getFieldType());
                // The configured type must be the field's type or a subtype of it, so the valueOf
                // result can be stored in the field.
                if (!f.getType().isAssignableFrom(target)) {
                    throw new FieldHasWrongTypeException(_implementation, f, target);
                }
                Method m = null;
                // Only methods declared on the configured type itself are searched. If several
                // match, the last one found is kept.
                for (final Method method : target.getDeclaredMethods()) {
                    if (method.getName().equals("valueOf") &&
                            Modifier.isPublic(method.getModifiers()) &&
                            Modifier.isStatic(method.getModifiers()) &&
                            method.getParameterCount() == 1 &&
                            method.getParameterTypes()[0].isAssignableFrom(String.class)) {
                        m = method;
                    }
                }
                if (m == null) {
                    throw new FieldtypeHasNoMathingValueOfMethod(_implementation, f);
                }
                // Both maps are keyed by the same ClassField, so createClass gets the parser and
                // the target field from one key.
                methods.put(field, m);
                fields.put(field, f);
            } catch (final NoSuchFieldException e) {
                throw new ImplementationHasNotSuchField(_implementation, field.getFieldName(), e);
            }
        }
    }

    /**
     * Creates a new class based on the binding configured.
     *
     * @param <T> The type of the class to create.
     * @return an instance of the class specified in the binding.
     * @throws LDIException if not possible.
     */
    public <T> T createClass() throws LDIException {
        T t;
        if (singleton) {
            try {
                // The invoke target is null because checkSingleton requires getInstance to be
                // static.
                t = (T) getInstanceMethod.invoke(null);
            } catch (final Exception e) {
                throw new CallGetInstanceException(_implementation, e);
            }
        } else {
            try {
                // The non-singleton path builds a new object through the zero-argument constructor
                // that checkConstructor looked for.
                t = (T) _implementation.newInstance();
            } catch (final Exception e) {
                throw new CallConstructorException(_implementation, e);
            }
        }
        // Fields are set on every call, including singleton calls, so a shared instance has its
        // configured fields assigned again each time.
        for (final ClassField field : classFields) {
            try {
                // The configured value string goes through the static valueOf found in
                // checkFields. For example, a field of type Integer with value "42" is set to
                // Integer.valueOf("42").
                final Object o = methods.get(field).invoke(null, field.getFieldValue());
                final Field f = fields.get(field);
                // setAccessible allows private fields of the implementation to be written.
                f.setAccessible(true);
                f.set(t, o);
            } catch (final Exception e) {
                throw new FieldInitializationException("Could not initialize field " + field.getFieldName() + " with " + field.getFieldValue(), e);
            }
        }
        return t;
    }

    /**
     * Tries to extract a class from the string using the default class loader.
     *
     * @param _className the fully qualified name of the className to extract.
     * @return the determined class object.
     * @throws BindingException if the default class loader could not find the specified class.
     */
    private Class<?> extractClass(final String _className) throws BindingException {
        try {
            // Class.forName uses the class loader of ClassFactory and initializes the named class.
            return Class.forName(_className);
        } catch (final ClassNotFoundException e) {
            throw new BindingException("Default class loader couldn't find : " + _className, e);
        }
    }

    /**
     * Checks the configured interface and verifies it is not private.
     *
     * @throws BindingException if the interface is private
     */
    private void checkInterface() throws BindingException {
        if (Modifier.isPrivate(_interface.getModifiers())) {
            throw new InterfaceIsPrivateException(_interface);
        }
    }

    /**
     * Verifies the implementation class is neither private, an interface nor abstract and implements the given
     * interface.
     * <p>
     * Further, if singleton behaviour is configured it checks the singleton requirements, else it makes sure a
     * public no-args constructor exists.
     *
     * @throws BindingException if any of these tests fail.
     */
    private void checkImplementation() throws BindingException {
        if (Modifier.isPrivate(_implementation.getModifiers())) {
            throw new ImplementationIsPrivateException(_implementation);
        }
        if (Modifier.isInterface(_implementation.getModifiers())) {
            throw new ImplementationIsInterfaceException(_implementation);
        }
        if (Modifier.isAbstract(_implementation.getModifiers())) {
            throw new ImplementationIsAbstractException(_implementation);
        }
        if (!_interface.isAssignableFrom(_implementation)) {
            throw new ImplementationIsNotSubclassingInterfaceException(_implementation, _interface);
        }
        if (singleton) {
            checkSingleton();
        } else {
            checkConstructor();
        }
    }

    /**
     * Verifies a singleton configuration:
     * <ul>
     *     <li>The class is final</li>
     *     <li>There is no public constructor</li>
     *     <li>A method getInstance exists</li>
     *     <li>That method does not have parameters</li>
     *     <li> It is public and static</li>
     *     <li> it returns the implementation class</li>
     * </ul>
     *
     * @throws SingletonBindingException if any of these checks fail.
     */
    private void checkSingleton() throws SingletonBindingException {
        if (!Modifier.isFinal(_implementation.getModifiers())) {
            throw new SingletonNotFinalException(_implementation);
        }
        // getConstructors returns only public constructors.
        for (final Constructor<?> constructor : _implementation.getConstructors()) {
            if (!Modifier.isPrivate(constructor.getModifiers())) {
                throw new ConstructorIsNotPrivateException(_implementation, constructor);
            }
        }
        // The first pass only checks that some getInstance method exists, so that error can be
        // reported separately from the wrong-arity error.
        getInstanceMethod = null;
        for (final Method method : _implementation.getDeclaredMethods()) {
            if (method.getName().equals("getInstance")) {
                getInstanceMethod = method;
            }
        }
        if (getInstanceMethod == null) {
            throw new MethodGetInstanceNotFoundException(_implementation);
        }
        // The second pass keeps only a zero-argument getInstance, which is the one createClass
        // invokes with no arguments.
        getInstanceMethod = null;
        for (final Method method : _implementation.getDeclaredMethods()) {
            if (method.getName().equals("getInstance") && method.getParameterCount() == 0) {
                getInstanceMethod = method;
            }
        }
        if (getInstanceMethod == null) {
            throw new NoZeroArgGetInstanceMethodFoundException(_implementation);
        }
        if (!Modifier.isPublic(getInstanceMethod.getModifiers())) {
            throw new MethodNotPublicException(_implementation);
        }
        if (!Modifier.isStatic(getInstanceMethod.getModifiers())) {
            throw new MethodNotStaticException(_implementation);
        }
        // The return type must be exactly the implementation class; a supertype such as the
        // interface is rejected.
        if (!getInstanceMethod.getReturnType().equals(_implementation)) {
            throw new MethodGetInstanceHasWrongReturntypeException(_implementation, getInstanceMethod.getReturnType());
        }
    }

    /**
     * Verifies that there is a zero-arguments constructor and that it is not private.
     *
     * @throws BindingException if the zero-arguments constructor is private or there is none.
     */
    private void checkConstructor() throws BindingException {
        boolean hasZeroArgConstructor = false;
        // getConstructors returns only public constructors; the loop stops at the first
        // zero-argument one.
        for (final Constructor<?> constructor : _implementation.getConstructors()) {
            if (constructor.getParameterCount() == 0) {
                if (Modifier.isPrivate(constructor.getModifiers())) {
                    throw new ConstructorIsPrivateException(_implementation);
                }
                hasZeroArgConstructor = true;
                break;
            }
        }
        if (!hasZeroArgConstructor) {
            throw new NoDefaultConstructorException(_implementation);
        }
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final ClassFactory that = (ClassFactory) o;
        if (singleton != that.singleton) return false;
        // equals and hashCode cover the resolved methods and fields as well, so two factories
        // built from equal bindings compare equal.
        if (_interface != null ? !_interface.equals(that._interface) : that._interface != null) return false;
        if (_implementation != null ? !_implementation.equals(that._implementation) : that._implementation != null)
            return false;
        if (classFields != null ? !classFields.equals(that.classFields) : that.classFields != null) return false;
        if (methods != null ? !methods.equals(that.methods) : that.methods != null) return false;
        if (fields != null ? !fields.equals(that.fields) : that.fields != null) return false;
        return getInstanceMethod != null ? getInstanceMethod.equals(that.getInstanceMethod) : that.getInstanceMethod == null;
    }

    @Override
    public int hashCode() {
        int result = _interface != null ? _interface.hashCode() : 0;
        result = 31 * result + (_implementation != null ? _implementation.hashCode() : 0);
        result = 31 * result + (singleton ? 1 : 0);
        result = 31 * result + (classFields != null ? classFields.hashCode() : 0);
        result = 31 * result + (methods != null ? methods.hashCode() : 0);
        result = 31 * result + (fields != null ? fields.hashCode() : 0);
        result = 31 * result + (getInstanceMethod != null ? getInstanceMethod.hashCode() : 0);
        return result;
    }
}
