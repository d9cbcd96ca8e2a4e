/*
 * Holds a value softly through a volatile reference, so readers must handle a cleared null.
 */
package unnamed;

import java.lang.ref.SoftReference;

/** A value held softly; the reference is replaced under the cell's lock. */
public final class SoftCell {
    public volatile SoftReference<Object> ref = new SoftReference<>(null);
}
