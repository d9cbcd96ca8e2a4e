/*
 * A single-constant enum that stands for the absence of a result.
 */
package unnamed;

/**
 * The one "no value" result of a block that returns nothing.
 */
public enum UnitResult {
    INSTANCE
}
