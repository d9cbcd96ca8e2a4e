/*
 * Interface with two loading calls, each keyed by a long position and taking a continuation
 * reference.
 */
package unnamed;

public interface LongKeyedLoader {
   Object loadBackward(long position, ContinuationRef callback);

   Object loadForward(long position, ContinuationRef callback);
}
