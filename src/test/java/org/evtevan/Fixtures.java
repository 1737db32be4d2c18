/*
 * Supplies the classes that the tests' bindings name and writes binding files as in-memory
 * streams. ldi wraps Binding elements built by binding, which hold ClassField elements built by
 * field, and name turns a short name into a nested Fixtures class.
 */
package org.evtevan;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The classes that the tests' binding files name, and the binding files written as streams.
 */
public class Fixtures {

    /** The binding file read by path, File and stream. */
    public static final String HELLO = "src/test/resources/hello.ldi";

    public interface Greeter {
        String greet();
    }

    public interface Shared extends Greeter {
    }

    public static class Hello implements Greeter {
        /**
         * A CharSequence rather than a String lets a StringBuilder field type pass the type check,
         * so the rule test reaches the missing valueOf(String).
         */
        private CharSequence name;
        /**
         * greet unboxes times, which throws NullPointerException if no binding sets it; with times
         * 2 the greeting appears twice.
         */
        private Integer times;

        public String greet() {
            return ("Hello " + name + "! ").repeat(times);
        }
    }

    /**
     * Bound at level 2 in ContextTest, where it must lose to Hello at level 1.
     */
    public static class Hi implements Greeter {
        public String greet() {
            return "Hi";
        }
    }

    public static class Broken implements Greeter {
        public Broken() {
            throw new IllegalStateException("broken");
        }

        public String greet() {
            return "never";
        }
    }

    public static final class Single implements Shared {
        private static final Single INSTANCE = new Single();
        private String name;

        /**
         * Being private, this meets the singleton rule but gives NoDefaultConstructorException
         * when Single is bound without singleton.
         */
        private Single() {
        }

        public static Single getInstance() {
            return INSTANCE;
        }

        public String greet() {
            return "Single " + name;
        }
    }

    private interface Hidden {
    }

    private static class Secret implements Greeter {
        public String greet() {
            return "secret";
        }
    }

    /** The interface of the singletons that break a rule. */
    public interface Marker {
    }

    /**
     * Each Marker class is final with a private constructor, so loading can fail on it only
     * through its getInstance method.
     */
    public static final class NoGetInstance implements Marker {
        private NoGetInstance() {
        }
    }

    public static final class GetInstanceWithArgument implements Marker {
        private GetInstanceWithArgument() {
        }

        public static GetInstanceWithArgument getInstance(final String name) {
            return null;
        }
    }

    public static final class GetInstanceNotPublic implements Marker {
        private GetInstanceNotPublic() {
        }

        static GetInstanceNotPublic getInstance() {
            return null;
        }
    }

    public static final class GetInstanceNotStatic implements Marker {
        private GetInstanceNotStatic() {
        }

        public GetInstanceNotStatic getInstance() {
            return this;
        }
    }

    public static final class GetInstanceReturnsMarker implements Marker {
        private GetInstanceReturnsMarker() {
        }

        public static Marker getInstance() {
            return null;
        }
    }

    public static final class GetInstanceThrows implements Marker {
        private GetInstanceThrows() {
        }

        public static GetInstanceThrows getInstance() {
            throw new IllegalStateException("broken");
        }
    }

    /**
     * A binding file of the given level holding the given bindings.
     */
    public static InputStream ldi(final long level, final String... bindings) {
        // The level fills the root's level attribute and the bindings are joined with no
        // separator; ldi(0, b) gives the LDI element with level="0" around b, encoded as UTF-8.
        return new ByteArrayInputStream(("<LDI xmlns=\"http://www.evtevan.org/xml/schema/ldi\" level=\"" + level + "\">"
                + String.join("", bindings) + "</LDI>").getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A Binding element; a class name without a package names a class nested in Fixtures.
     */
    public static String binding(final String _interface, final String implementation, final boolean singleton,
            final String... classFields) {
        // The singleton flag is written as true or false, and the fields are nested inside the
        // Binding element.
        return "<Binding interface=\"" + name(_interface) + "\" implementation=\"" + name(implementation)
                + "\" singleton=\"" + singleton + "\">" + String.join("", classFields) + "</Binding>";
    }

    public static String field(final String fieldName, final String fieldType, final String fieldValue) {
        return "<ClassField fieldName=\"" + fieldName + "\" fieldType=\"" + fieldType + "\" fieldValue=\"" + fieldValue + "\"/>";
    }

    private static String name(final String className) {
        // A dotted name is kept; otherwise Fixtures' binary name and a dollar sign are prefixed,
        // the form used for nested classes, so Hello becomes org.evtevan.Fixtures$Hello.
        return className.contains(".") ? className : Fixtures.class.getName() + "$" + className;
    }
}
