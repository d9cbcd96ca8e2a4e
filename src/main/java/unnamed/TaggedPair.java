/*
 * An immutable carrier of an int kind tag and two untyped values, all set at construction.
 */
package unnamed;

/** Two values and the kind that says what they are. */
public final class TaggedPair {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaggedPair(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
