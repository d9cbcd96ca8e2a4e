/*
 * Single-method factory that takes two untyped arguments and returns an untyped result.
 */
package unnamed;

/** Makes a value from two arguments. */
public interface Factory2 {
    Object invoke(Object first, Object second);
}
