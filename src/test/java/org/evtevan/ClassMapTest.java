package org.evtevan;

import static org.evtevan.Fixtures.HELLO;
import static org.evtevan.Fixtures.binding;
import static org.evtevan.Fixtures.ldi;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;

import org.evtevan.Fixtures.Greeter;
import org.evtevan.Fixtures.Shared;
import org.evtevan.Fixtures.Single;
import org.evtevan.exception.CallConstructorException;
import org.junit.jupiter.api.Test;

class ClassMapTest {

    @Test
    void loadsByPathFileAndStreamAndSetsTheFieldsOnEachNewObject() throws Exception {
        try (InputStream in = new FileInputStream(HELLO)) {
            for (final ClassMap map : List.of(new ClassMap(HELLO), new ClassMap(new File(HELLO)), new ClassMap(in))) {
                assertEquals("Hello World! Hello World! ", map.createClass(Greeter.class).greet());
                assertNotSame(map.createClass(Greeter.class), map.createClass(Greeter.class));
            }
        }
    }

    @Test
    void singletonBindingReturnsGetInstanceWithItsFieldSet() throws Exception {
        final Shared shared = new ClassMap(HELLO).createClass(Shared.class);
        assertSame(Single.getInstance(), shared);
        assertEquals("Single one", shared.greet());
    }

    @Test
    void throwingConstructorGivesCallConstructorException() throws Exception {
        final ClassMap map = new ClassMap(ldi(0, binding("Greeter", "Broken", false)));
        final CallConstructorException e = assertThrows(CallConstructorException.class, () -> map.createClass(Greeter.class));
        assertInstanceOf(IllegalStateException.class, e.getCause());
    }
}
