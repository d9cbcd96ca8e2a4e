/*
 * Immutable Jacobian point used by EcMath, which produces (1, 1, 0) for infinity, although any
 * zero z counts as infinity.
 */
package unnamed;

import java.math.BigInteger;

/** A curve point in Jacobian coordinates (x / z², y / z³); z = 0 is the point at infinity. */
public final class JacobianPoint {
    public final BigInteger x;
    public final BigInteger y;
    public final BigInteger z;

    public JacobianPoint(BigInteger x, BigInteger y, BigInteger z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
