/*
 * Indexes migration steps by start version and then by end version. add can be chained, and the
 * inner TreeMap keeps each start's end versions in ascending order.
 */
package unnamed;

import java.util.HashMap;
import java.util.TreeMap;

/** The migration steps by start version, then by end version. */
public final class MigrationIndex {
    public final HashMap<Integer, TreeMap<Integer, MigrationStep>> byStart = new HashMap<>();

    /** Adds the step from start to end; a later step between the same versions replaces it. */
    public MigrationIndex add(int start, int end, MigrationStep step) {
        byStart.computeIfAbsent(start, key -> new TreeMap<>()).put(end, step);
        return this;
    }
}
