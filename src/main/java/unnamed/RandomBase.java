/*
 * Declares the random draws a subclass must supply, and one implementation, Platform, that
 * forwards each draw to a java.util.Random. DEFAULT is one Platform over a freshly seeded Random
 * that every caller shares, so the draws of different users interleave.
 */
package unnamed;

import java.util.Random;

/**
 * The random base class: draws of bits, ints, longs, doubles and Gaussians. DEFAULT is the shared
 * generator, over the platform generator that platform() returns.
 */
public abstract class RandomBase {
    /**
     * Random is thread-safe, so concurrent callers of DEFAULT each get valid draws, though not a
     * reproducible sequence.
     */
    public static final Platform DEFAULT = new Platform(new Random());

    /**
     * The int is not used; subclasses pass 0.
     */
    protected RandomBase(int unused) {
    }

    /** Java serialization builds a Serializable subclass's base through this. */
    protected RandomBase() {
    }

    /** An int whose lowest bitCount bits are random and the rest zero. */
    public abstract int nextIntWithBits(int bitCount);

    public abstract double nextDoubleValue();

    public abstract double nextGaussianValue();

    public abstract int nextIntValue();

    /** An int from 0 (inclusive) to n (exclusive). */
    public abstract int nextIntBounded(int n);

    public abstract long nextLongValue();

    public abstract double nextExponential();

    /** A long from {@code from} (inclusive) to {@code until} (exclusive). */
    public abstract long nextLongBounded(long from, long until);

    /**
     * Draws from a platform generator.
     */
    public static final class Platform extends RandomBase {
        private final Random random;

        Platform(Random random) {
            super(0);
            this.random = random;
        }

        public Random platform() {
            return random;
        }

        @Override
        public int nextIntWithBits(int bitCount) {
            // Zero is handled apart because Java masks int shift counts to five bits, so >>> 32
            // would return the whole int. For bitCount 3 the shift is 29, which leaves the top
            // three bits as a value from 0 to 7.
            return bitCount == 0 ? 0 : random.nextInt() >>> (32 - bitCount);
        }

        @Override
        public double nextDoubleValue() {
            return random.nextDouble();
        }

        @Override
        public double nextGaussianValue() {
            return random.nextGaussian();
        }

        @Override
        public int nextIntValue() {
            return random.nextInt();
        }

        @Override
        public int nextIntBounded(int n) {
            // Random.nextInt(n) throws IllegalArgumentException when n is zero or negative.
            return random.nextInt(n);
        }

        @Override
        public long nextLongValue() {
            return random.nextLong();
        }

        @Override
        public double nextExponential() {
            return random.nextExponential();
        }

        @Override
        public long nextLongBounded(long from, long until) {
            // Throws IllegalArgumentException unless from is less than until.
            return random.nextLong(from, until);
        }
    }
}
