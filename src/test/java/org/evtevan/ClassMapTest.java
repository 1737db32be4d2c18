/*
 * Checks what a loaded ClassMap gives back: a new object with its fields set for a plain binding,
 * the getInstance object for a singleton binding, NoBindingException for an unbound type, and an
 * exception with a cause when creation fails. Every binding here passes loading, so each failure
 * comes from createClass.
 */
package org.evtevan;

import static org.evtevan.Fixtures.HELLO;
import static org.evtevan.Fixtures.binding;
import static org.evtevan.Fixtures.field;
import static org.evtevan.Fixtures.ldi;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.params.provider.Arguments.arguments;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;
import java.util.stream.Stream;

import org.evtevan.Fixtures.Greeter;
import org.evtevan.Fixtures.Marker;
import org.evtevan.Fixtures.Shared;
import org.evtevan.Fixtures.Single;
import org.evtevan.exception.CallConstructorException;
import org.evtevan.exception.FieldInitializationException;
import org.evtevan.exception.LDIException;
import org.evtevan.exception.NoBindingException;
import org.evtevan.exception.singleton.CallGetInstanceException;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

class ClassMapTest {

    @Test
    void loadsByPathFileAndStreamAndSetsTheFieldsOnEachNewObject() throws Exception {
        try (InputStream in = new FileInputStream(HELLO)) {
            // The three constructors read the same file; only the third map reads the stream,
            // which is closed after the loop.
            for (final ClassMap map : List.of(new ClassMap(HELLO), new ClassMap(new File(HELLO)), new ClassMap(in))) {
                // "Hello " + name + "! " repeated times gives this text when the file sets name to
                // World and times to 2.
                assertEquals("Hello World! Hello World! ", map.createClass(Greeter.class).greet());
                // Two calls must give two objects, since this binding is not a singleton.
                assertNotSame(map.createClass(Greeter.class), map.createClass(Greeter.class));
            }
        }
    }

    @Test
    void singletonBindingReturnsGetInstanceWithItsFieldSet() throws Exception {
        final Shared shared = new ClassMap(HELLO).createClass(Shared.class);
        // The field is set on the shared Single.INSTANCE itself, so the name stays set for later
        // tests in the same run.
        assertSame(Single.getInstance(), shared);
        assertEquals("Single one", shared.greet());
    }

    @Test
    void typeThatTheMapDoesNotBindGivesNoBindingException() throws Exception {
        assertThrows(NoBindingException.class, () -> new ClassMap(HELLO).createClass(Runnable.class));
    }

    /**
     * Each binding passes loading but fails at creation: Broken's constructor throws,
     * Integer.valueOf cannot parse three, and GetInstanceThrows throws from getInstance.
     */
    static Stream<Arguments> failingCreations() {
        return Stream.of(
                arguments(CallConstructorException.class, Greeter.class, binding("Greeter", "Broken", false)),
                arguments(FieldInitializationException.class, Greeter.class,
                        binding("Greeter", "Hello", false, field("times", "java.lang.Integer", "three"))),
                arguments(CallGetInstanceException.class, Marker.class, binding("Marker", "GetInstanceThrows", true)));
    }

    @ParameterizedTest(name = "{0}")
    @MethodSource("failingCreations")
    void creatingThrowsItsExceptionWithTheCause(final Class<? extends LDIException> expected, final Class<?> type,
            final String binding) throws Exception {
        // The map is built outside assertThrows, so a loading failure fails the test instead of
        // counting as the expected LDIException.
        final ClassMap map = new ClassMap(ldi(0, binding));
        final LDIException e = assertThrows(LDIException.class, () -> map.createClass(type));
        assertEquals(expected, e.getClass());
        assertNotNull(e.getCause());
    }
}
