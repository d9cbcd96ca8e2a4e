/*
 * Rethrows a Failure's stored exception unchanged, whether checked or not, and lets every other
 * result pass silently.
 */
package unnamed;

/**
 * Checks on results that may hold a Failure.
 */
public final class ResultChecks {
    private ResultChecks() {}

    /** Throws the exception of a Failure as it is; any other result passes. */
    public static void throwOnFailure(Object result) {
        if (result instanceof Failure) {
            ResultChecks.<RuntimeException>rethrow(((Failure) result).exception);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
