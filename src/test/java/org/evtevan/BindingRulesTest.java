/*
 * Feeds loading one binding at a time, each breaking a single rule, and checks that building a
 * ClassMap from it fails with exactly the exception for that rule. The bindings come from Fixtures
 * as level-0 binding files held in memory, and nothing is created from them, so only the checks
 * made while loading are exercised.
 */
package org.evtevan;

import static org.evtevan.Fixtures.binding;
import static org.evtevan.Fixtures.field;
import static org.evtevan.Fixtures.ldi;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.params.provider.Arguments.arguments;

import java.util.stream.Stream;

import org.evtevan.exception.BindingException;
import org.evtevan.exception.FieldHasWrongTypeException;
import org.evtevan.exception.FieldtypeHasNoMathingValueOfMethod;
import org.evtevan.exception.ImplementationHasNotSuchField;
import org.evtevan.exception.ImplementationIsAbstractException;
import org.evtevan.exception.ImplementationIsInterfaceException;
import org.evtevan.exception.ImplementationIsNotSubclassingInterfaceException;
import org.evtevan.exception.ImplementationIsPrivateException;
import org.evtevan.exception.InterfaceIsPrivateException;
import org.evtevan.exception.NoDefaultConstructorException;
import org.evtevan.exception.singleton.ConstructorIsNotPrivateException;
import org.evtevan.exception.singleton.MethodGetInstanceHasWrongReturntypeException;
import org.evtevan.exception.singleton.MethodGetInstanceNotFoundException;
import org.evtevan.exception.singleton.MethodNotPublicException;
import org.evtevan.exception.singleton.MethodNotStaticException;
import org.evtevan.exception.singleton.NoZeroArgGetInstanceMethodFoundException;
import org.evtevan.exception.singleton.SingletonNotFinalException;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

/**
 * Each rule that loading checks, broken by one binding.
 */
class BindingRulesTest {

    /**
     * Each entry pairs the expected exception class with a Binding element; a name without a dot
     * resolves to a class nested in Fixtures, so most cases point at classes built to break one
     * rule.
     */
    static Stream<Arguments> brokenBindings() {
        // Some cases break more than one rule and so fix which check is reported. Hello bound as a
        // singleton is both not final and publicly constructible, yet SingletonNotFinalException
        // is expected. The StringBuilder field passes the type check because Hello.name is a
        // CharSequence, which leaves only the missing static valueOf(String) to fail. The first
        // case names a class that does not exist and expects the plain BindingException.
        return Stream.of(
                arguments(BindingException.class, binding("no.such.Type", "Hello", false)),
                arguments(InterfaceIsPrivateException.class, binding("Hidden", "Hello", false)),
                arguments(ImplementationIsPrivateException.class, binding("Greeter", "Secret", false)),
                arguments(ImplementationIsInterfaceException.class, binding("Greeter", "Shared", false)),
                arguments(ImplementationIsAbstractException.class, binding("java.util.List", "java.util.AbstractList", false)),
                arguments(ImplementationIsNotSubclassingInterfaceException.class, binding("Greeter", "java.lang.Object", false)),
                // Integer has no no-argument constructor; Single's is private.
                arguments(NoDefaultConstructorException.class, binding("java.lang.Comparable", "java.lang.Integer", false)),
                arguments(NoDefaultConstructorException.class, binding("Shared", "Single", false)),
                arguments(SingletonNotFinalException.class, binding("Greeter", "Hello", true)),
                arguments(ConstructorIsNotPrivateException.class, binding("java.lang.CharSequence", "java.lang.StringBuilder", true)),
                arguments(MethodGetInstanceNotFoundException.class, binding("Marker", "NoGetInstance", true)),
                arguments(NoZeroArgGetInstanceMethodFoundException.class, binding("Marker", "GetInstanceWithArgument", true)),
                arguments(MethodNotPublicException.class, binding("Marker", "GetInstanceNotPublic", true)),
                arguments(MethodNotStaticException.class, binding("Marker", "GetInstanceNotStatic", true)),
                arguments(MethodGetInstanceHasWrongReturntypeException.class, binding("Marker", "GetInstanceReturnsMarker", true)),
                arguments(ImplementationHasNotSuchField.class, binding("Greeter", "Hello", false, field("nope", "java.lang.String", "x"))),
                arguments(FieldHasWrongTypeException.class, binding("Greeter", "Hello", false, field("times", "java.lang.String", "x"))),
                arguments(FieldtypeHasNoMathingValueOfMethod.class, binding("Greeter", "Hello", false, field("name", "java.lang.StringBuilder", "x"))));
    }

    /**
     * Naming each run by its first argument shows the expected exception class in the report.
     */
    @ParameterizedTest(name = "{0}")
    @MethodSource("brokenBindings")
    void loadingThrowsTheBrokenRulesException(final Class<? extends BindingException> expected, final String binding) {
        // assertThrows accepts any BindingException subclass, so the extra equality on getClass is
        // what demands the exact class; a more general exception, or a different subclass for the
        // same binding, fails the test.
        assertEquals(expected, assertThrows(BindingException.class, () -> new ClassMap(ldi(0, binding))).getClass());
    }
}
