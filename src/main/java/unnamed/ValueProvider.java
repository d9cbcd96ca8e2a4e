/*
 * A supplier of an untyped value, which each get call produces.
 */
package unnamed;

/**
 * Gives a value when asked.
 */
public interface ValueProvider {
    Object get();
}
