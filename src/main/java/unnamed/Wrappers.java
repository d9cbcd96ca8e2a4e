/*
 * A static helper that puts a value into a new ValueBox.
 */
package unnamed;

/** Wraps values to be handed on. */
public final class Wrappers {
    private Wrappers() {}

    public static ValueBox wrap(Object value) {
        return new ValueBox(value);
    }
}
