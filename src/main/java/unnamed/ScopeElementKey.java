/*
 * A single-value enum that serves as the map key for a scope element.
 */
package unnamed;

/**
 * The key of a context's scope element.
 */
public enum ScopeElementKey {
    INSTANCE
}
