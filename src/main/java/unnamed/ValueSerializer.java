package unnamed;

/**
 * A serializer of values; the factories and caches hand it on as it is.
 */
public interface ValueSerializer {
}
