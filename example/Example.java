import org.evtevan.Context;

/**
 * Loads example.ldi into the Context and prints what the objects it binds give back.
 */
public class Example {

    public interface Greeter {
        String greet();
    }

    public interface Farewell extends Greeter {
    }

    /** Bound without singleton: a new object on each call, its fields set from the binding file. */
    public static class Hello implements Greeter {
        private String name;
        private Integer times;

        public String greet() {
            // times is unboxed here, so a binding that leaves it unset throws
            // NullPointerException, and a negative count makes String.repeat throw
            // IllegalArgumentException.
            return ("Hello " + name + "! ").repeat(times);
        }
    }

    /** Bound as a singleton: the object that getInstance() returns, its field set from the binding file. */
    public static final class Goodbye implements Farewell {
        private static final Goodbye INSTANCE = new Goodbye();
        private String name;

        private Goodbye() {
        }

        public static Goodbye getInstance() {
            return INSTANCE;
        }

        public String greet() {
            return "Goodbye " + name + "!";
        }
    }

    public static void main(final String[] args) throws Exception {
        // The mapping must be added before the createClass calls; a type that no loaded map binds
        // gives NoBindingException.
        Context.getInstance().addMapping("example/example.ldi");
        System.out.println(Context.createClass(Greeter.class).greet());
        System.out.println(Context.createClass(Farewell.class).greet());
        // Both calls return Goodbye.INSTANCE, so this prints true.
        System.out.println("same singleton: " + (Context.createClass(Farewell.class) == Context.createClass(Farewell.class)));
    }
}
