/*
 * ClassValue calls computeValue() on a class's first get and returns that stored cell afterwards.
 */
package unnamed;

/** One SoftCell per class. */
public final class ClassValueMap extends ClassValue<SoftCell> {
    @Override
    protected SoftCell computeValue(Class<?> type) {
        return new SoftCell();
    }
}
