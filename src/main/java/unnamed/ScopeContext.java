/*
 * Maps keys to context elements and never changes a map after construction. plus and minusKey copy
 * into a new insertion-ordered map and return a new context.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An immutable set of context elements, each under its key (job, scope element and others).
 */
public final class ScopeContext {
    private final Map<Object, Object> elements;

    public ScopeContext(Object key, Object element) {
        // singletonMap is immutable, which fits the rule that a change always makes a copy.
        this(Collections.singletonMap(key, element));
    }

    private ScopeContext(Map<Object, Object> elements) {
        this.elements = elements;
    }

    /** This context with the other's elements added; the other's win under the same key. */
    public ScopeContext plus(ScopeContext other) {
        Map<Object, Object> map = new LinkedHashMap<>(elements);
        map.putAll(other.elements);
        return new ScopeContext(map);
    }

    public ScopeContext minusKey(Object key) {
        if (!elements.containsKey(key)) {
            // When the key is absent, the same instance is returned instead of a copy.
            return this;
        }
        Map<Object, Object> map = new LinkedHashMap<>(elements);
        map.remove(key);
        return new ScopeContext(map);
    }

    public Object get(Object key) {
        // Returns null for a missing key, and Scopes uses that null as its test for presence.
        return elements.get(key);
    }

    static ScopeContext empty() {
        return new ScopeContext(Collections.emptyMap());
    }
}
