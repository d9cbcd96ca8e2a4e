/*
 * A thread-safe map; ConcurrentHashMap rejects null keys and null values.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** A class's cached values by list of argument type keys. */
public final class ArgumentCache {
    public final ConcurrentHashMap<Object, Object> entries = new ConcurrentHashMap<>();
}
