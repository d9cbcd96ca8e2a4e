/*
 * Random source with no generator state of its own: each draw is forwarded to the shared
 * RandomBase.DEFAULT, so every instance draws from the same sequence. Bounded ints use the
 * generator returned by DEFAULT's platform() instead of a DEFAULT draw method.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableRandom extends RandomBase implements Serializable {

    @Override
    public final int nextIntWithBits(int bitCount) {
        return RandomBase.DEFAULT.nextIntWithBits(bitCount);
    }

    @Override
    public final double nextDoubleValue() {
        return RandomBase.DEFAULT.nextDoubleValue();
    }

    @Override
    public final double nextGaussianValue() {
        return RandomBase.DEFAULT.nextGaussianValue();
    }

    @Override
    public final int nextIntValue() {
        return RandomBase.DEFAULT.nextIntValue();
    }

    @Override
    public final int nextIntBounded(int n) {
        // Takes n straight from the platform generator, so the range and the handling of a
        // non-positive n are whatever that generator's nextInt does.
        return RandomBase.DEFAULT.platform().nextInt(n);
    }

    @Override
    public final long nextLongValue() {
        return RandomBase.DEFAULT.nextLongValue();
    }

    @Override
    public final double nextExponential() {
        throw null;
    }

    @Override
    public final long nextLongBounded(long from, long until) {
        throw null;
    }

    public SerializableRandom() {
        super(0);
    }

}
