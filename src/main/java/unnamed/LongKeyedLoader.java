package unnamed;

/**
 * Loads data before or after a long position, with a callback passed along.
 */
public interface LongKeyedLoader {
   Object loadBackward(long position, ResumeCallback callback);

   Object loadForward(long position, ResumeCallback callback);
}
