/*
 * Reads an LDI configuration from a path, a File or a stream using JAXB, and builds one
 * ClassFactory for each binding, keyed by the interface's fully qualified name. Each factory
 * validates its binding as it is built, so one bad binding makes the whole map fail. createClass
 * finds the factory by the requested class's name and delegates to it. The level is stored so that
 * Context can order several maps.
 */
package org.evtevan;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXB;

import org.evtevan.exception.LDIException;
import org.evtevan.exception.NoBindingException;
import org.evtevan.xml.schema.ldi.Binding;
import org.evtevan.xml.schema.ldi.LDI;

public class ClassMap {
    private final long level;
    private final Map<String, ClassFactory> factoryMap = new HashMap<>();

    public ClassMap(final LDI ldi) throws LDIException {
        level = ldi.getLevel();
        for (final Binding b : ldi.getBinding()) {
            // Bindings that name the same interface overwrite each other here, so the last one in
            // the file wins.
            factoryMap.put(b.getInterface(), new ClassFactory(b));
        }
    }

    public ClassMap(final String file) throws LDIException, IOException {
        this(load(file));
    }

    public ClassMap(final InputStream in) throws LDIException, IOException {
        this(load(in));
    }

    public ClassMap(final File file) throws LDIException, IOException {
        this(load(file));
    }

    public long getLevel() {
        return level;
    }

    public boolean containsBinding(final Class<?> clazz) {
        // The lookup uses Class.getName, so only the exact interface named in the file matches,
        // never a subtype or a supertype.
        return factoryMap.containsKey(clazz.getName());
    }

    public <T> T createClass(final Class<T> clazz) throws LDIException {
        if (!containsBinding(clazz)) {
            throw new NoBindingException(clazz);
        }
        return factoryMap.get(clazz.getName()).createClass();
    }

    protected static LDI load(String file) throws IOException {
        return load(new File(file));
    }

    /**
     * try-with-resources closes both streams once unmarshalling returns or throws.
     */
    protected static LDI load(File file) throws IOException {
        try (
                final InputStream is = new FileInputStream(file);
                final BufferedInputStream bis = new BufferedInputStream(is)
        ) {
            return load(bis);
        }
    }

    protected static LDI load(final InputStream inputStream) {
        // JAXB.unmarshal reports malformed input as an unchecked DataBindingException, not as an
        // IOException.
        return JAXB.unmarshal(inputStream, LDI.class);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final ClassMap classMap = (ClassMap) o;
        if (level != classMap.level) return false;
        // Two maps loaded from the same content are equal here, and Context relies on this to skip
        // duplicates and to remove maps.
        return factoryMap != null ? factoryMap.equals(classMap.factoryMap) : classMap.factoryMap == null;
    }

    @Override
    public int hashCode() {
        int result = (int) (level ^ (level >>> 32));
        result = 31 * result + (factoryMap != null ? factoryMap.hashCode() : 0);
        return result;
    }
}
