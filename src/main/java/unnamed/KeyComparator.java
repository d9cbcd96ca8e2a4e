/*
 * Compares two string cache keys, with zero meaning the same entry.
 */
package unnamed;

/** Says whether two cache keys name the same entry (0) or how they order. */
public interface KeyComparator {
    int compare(String key, String other);
}
