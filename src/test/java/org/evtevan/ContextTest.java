/*
 * Drives the shared Context singleton: adding maps by path, File and stream, removing and clearing
 * them, and choosing among maps by level. Each test starts from an empty Context, since every
 * reference shares the same maps.
 */
package org.evtevan;

import static org.evtevan.Fixtures.HELLO;
import static org.evtevan.Fixtures.binding;
import static org.evtevan.Fixtures.ldi;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import org.evtevan.Fixtures.Greeter;
import org.evtevan.Fixtures.Hello;
import org.evtevan.exception.NoBindingException;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ContextTest {

    private final Context context = Context.getInstance();

    @BeforeEach
    void clear() {
        // Without this, maps added by one test would still answer lookups in the next.
        context.clearMapping();
    }

    @Test
    void addsCreatesRemovesAndClearsMaps() throws Exception {
        context.addMapping(HELLO);
        context.addMapping(new File(HELLO));
        assertTrue(Context.containsBinding(Greeter.class));
        assertEquals("Hello World! Hello World! ", Context.createClass(Greeter.class).greet());
        // The same file was held once, so one removal takes it out.
        context.removeMapping(HELLO);
        assertFalse(Context.containsBinding(Greeter.class));
        try (InputStream in = new FileInputStream(HELLO)) {
            // The stream is closed as soon as addMapping returns, so the map has to be read during
            // the call.
            context.addMapping(in);
        }
        assertTrue(Context.containsBinding(Greeter.class));
        context.clearMapping();
        assertFalse(Context.containsBinding(Greeter.class));
    }

    @Test
    void createsFromTheLowestLevelThatBindsTheType() throws Exception {
        // The level-0 map binds only Runnable, so the lookup must pass over a lower level that
        // lacks the type; levels 2 and 1 are added out of order so that insertion order cannot
        // pick the winner.
        context.addMapping(ldi(0, binding("java.lang.Runnable", "java.lang.Thread", false)));
        context.addMapping(ldi(2, binding("Greeter", "Hi", false)));
        context.addMapping(ldi(1, binding("Greeter", "Hello", false)));
        assertInstanceOf(Hello.class, Context.createClass(Greeter.class));
    }

    @Test
    void typeThatNoMapBindsGivesNoBindingException() throws Exception {
        context.addMapping(HELLO);
        assertThrows(NoBindingException.class, () -> Context.createClass(Runnable.class));
    }
}
