/*
 * No put or build methods.
 */
package inject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for Dagger's MapBuilder, whose map the served Dagger runtime keeps private: the graph
 * fills the map directly.
 */
public final class MapBuilder<K, V> {
    public final Map<K, V> map;

    public MapBuilder(int size) {
        map = new LinkedHashMap<>(size);
    }
}
