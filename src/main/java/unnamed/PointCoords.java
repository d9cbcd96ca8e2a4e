/*
 * Holds a point's kind and three coordinate arrays of ten limbs each, allocated zeroed with every
 * instance.
 */
package unnamed;

/** A point's three coordinates, each a field element of ten limbs. */
public final class PointCoords {
    public final int kind;
    /**
     * The arrays are final, but their limbs can still be written in place.
     */
    public final long[] x = new long[10];
    public final long[] y = new long[10];
    public final long[] z = new long[10];

    public PointCoords(int kind) {
        this.kind = kind;
    }
}
