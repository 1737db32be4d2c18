/*
 * A single process-wide instance holds the loaded ClassMaps in a priority queue ordered by
 * ascending level. The static createClass asks the maps in that order, and the first one with a
 * binding creates the object, so a lower level takes precedence. addMapping builds a map and adds
 * it unless an equal one is already present. removeMapping builds a map from its source again and
 * removes an equal one.
 */
package org.evtevan;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.PriorityQueue;

import org.evtevan.exception.LDIException;
import org.evtevan.exception.NoBindingException;

public class Context {
    private static final Context instance = new Context();
    /**
     * The capacity of 100 is only an initial size, and the queue grows beyond it. Maps with equal
     * levels have no defined order between them.
     */
    private final PriorityQueue<ClassMap> maps = new PriorityQueue<>(100, (m1, m2) -> Long.compare(m1.getLevel(), m2.getLevel()));

    private Context() {
    }

    public static <T> T createClass(final Class<T> clazz) throws LDIException {
        // The maps are walked by ascending level, as the queue's iterator keeps no order; the
        // first map that contains a binding for clazz creates the object.
        for (final ClassMap map : instance.maps.stream().sorted(instance.maps.comparator()).toList()) {
            if (map.containsBinding(clazz)) {
                return map.createClass(clazz);
            }
        }
        throw new NoBindingException(clazz);
    }

    public static Context getInstance() {
        return instance;
    }

    public void clearMapping() {
        maps.clear();
    }

    public static boolean containsBinding(final Class<?> clazz) {
        // Iteration order does not matter here, because only the presence of a binding is checked.
        for (final ClassMap map : instance.maps) {
            if (map.containsBinding(clazz)) {
                return true;
            }
        }
        return false;
    }

    public void addMapping(final String file) throws LDIException, IOException {
        final ClassMap map = new ClassMap(file);
        // This check uses ClassMap.equals, so adding the same content twice keeps a single copy.
        if (!maps.contains(map)) {
            maps.add(map);
        }
    }

    public void addMapping(final File file) throws LDIException, IOException {
        final ClassMap map = new ClassMap(file);
        if (!maps.contains(map)) {
            maps.add(map);
        }
    }

    public void addMapping(final InputStream is) throws LDIException, IOException {
        final ClassMap map = new ClassMap(is);
        if (!maps.contains(map)) {
            maps.add(map);
        }
    }

    public void removeMapping(final String file) throws LDIException, IOException {
        // The source is parsed and validated again. If its content changed after it was added, no
        // equal map exists and nothing is removed.
        maps.remove(new ClassMap(file));
    }

    public void removeMapping(final File file) throws LDIException, IOException {
        maps.remove(new ClassMap(file));
    }

    public void removeMapping(final InputStream is) throws LDIException, IOException {
        maps.remove(new ClassMap(is));
    }
}
