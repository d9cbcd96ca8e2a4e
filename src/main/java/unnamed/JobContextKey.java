/*
 * Single enum constant used as the context key under which a JobRef is stored.
 */
package unnamed;

/**
 * The key of a context's JobRef.
 */
public enum JobContextKey {
    INSTANCE
}
