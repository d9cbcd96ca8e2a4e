/*
 * Holds values under NamedKey keys, copied in the constructor in the given map's iteration order.
 * asMap returns a read-only view, and since nothing here changes the copy, the view stays fixed.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stored values under named keys.
 */
public final class KeyedStore {
    private final Map<NamedKey, Object> values;

    public KeyedStore(Map<NamedKey, Object> values) {
        this.values = new LinkedHashMap<>(values);
    }

    public Map<NamedKey, Object> asMap() {
        return Collections.unmodifiableMap(values);
    }
}
