package unnamed;

/**
 * A key whose element a launch leaves out of the context it hands on.
 */
public final class ExcludedContextKey {
}
