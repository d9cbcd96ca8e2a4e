package unnamed;

/** A callback registered on a database; the destructive fallback visits each one. */
public class DbCallback {
}
