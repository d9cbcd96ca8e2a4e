/*
 * Holds one object in a final public field, unchanged.
 */
package unnamed;

/** One value handed on as it is. */
public final class ValueBox {
    public final Object value;

    public ValueBox(Object value) {
        this.value = value;
    }
}
