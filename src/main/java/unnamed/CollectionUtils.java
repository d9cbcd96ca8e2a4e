/*
 * Gives a size hint that is exact for any Collection, e.g. 3 for a three-element list, and is the
 * default for other Iterables, without iterating.
 */
package unnamed;

import java.util.Collection;

/**
 * Small helpers over collections.
 */
public final class CollectionUtils {
    private CollectionUtils() {}

    /** The size of a Collection, or the default for any other Iterable. */
    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
