/*
 * Provides three fixed prime-field curves and the raw point arithmetic used on them. spec turns
 * hex strings into an ECParameterSpec with a = p − 3 and cofactor 1. fieldSize and checkPoint vet
 * incoming curves and points, throwing IllegalArgumentException through Failures. toJacobian moves
 * an affine point into Jacobian form, where add and twice work without any field inversion and
 * keep every coordinate in [0, p). add falls back to twice for equal points, so both must be given
 * the same a and prime.
 */
package unnamed;

import java.math.BigInteger;
import java.security.spec.ECField;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

/** The NIST prime curves and point arithmetic over prime fields. */
public final class EcMath {
    private EcMath() {}

    /**
     * Each curve constant passes, in order, the field prime, b, the generator's x and y, and the
     * group order, all as hex digits.
     */
    public static final ECParameterSpec P256 = spec("ffffffff00000001000000000000000000000000ffffffffffffffffffffffff",
            "5ac635d8aa3a93e7b3ebbd55769886bc651d06b0cc53b0f63bce3c3e27d2604b",
            "6b17d1f2e12c4247f8bce6e563a440f277037d812deb33a0f4a13945d898c296",
            "4fe342e2fe1a7f9b8ee7eb4a7c0f9e162bce33576b315ececbb6406837bf51f5",
            "ffffffff00000000ffffffffffffffffbce6faada7179e84f3b9cac2fc632551");
    public static final ECParameterSpec P384 = spec(
            "fffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffeffffffff0000000000000000ffffffff",
            "b3312fa7e23ee7e4988e056be3f82d19181d9c6efe8141120314088f5013875ac656398d8a2ed19d2a85c8edd3ec2aef",
            "aa87ca22be8b05378eb1c71ef320ad746e1d3b628ba79b9859f741e082542a385502f25dbf55296c3a545e3872760ab7",
            "3617de4a96262c6f5d9e98bf9292dc29f8f41dbd289a147ce9da3113b5f0b8c00a60b1ce1d7e819d7a431d7c90ea0e5f",
            "ffffffffffffffffffffffffffffffffffffffffffffffffc7634d81f4372ddf581a0db248b0a77aecec196accc52973");
    public static final ECParameterSpec P521 = spec("1" + "f".repeat(130),
            "51953eb9618e1c9a1f929a21a0b68540eea2da725b99b315f3b8b489918ef109e156193951ec7e937b1652c0bd3bb1bf07357"
                    + "3df883d2c34f1ef451fd46b503f00",
            "c6858e06b70404e9cd9e3ecb662395b4429c648139053fb521f828af606b4d3dbaa14b5e77efe75928fe1dc127a2ffa8de334"
                    + "8b3c1856a429bf97e7e31c2e5bd66",
            "11839296a789a3bc0045c8a5fb42c7d1bd998f54449579b446817afbd17273e662c97ee72995ef42640c550b9013fad076135"
                    + "3c7086a272c24088be94769fd16650",
            "1fffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffa51868783bf2f966b7fcc0148f709a5d03b"
                    + "b5c9b8899c47aebb6fb71e91386409");

    /** A curve y² = x³ − 3x + b over the prime field of p, cofactor 1 (all values hex). */
    private static ECParameterSpec spec(String p, String b, String x, String y, String order) {
        BigInteger prime = new BigInteger(p, 16);
        // The coefficient a is stored as p − 3 rather than −3, because EllipticCurve refuses
        // coefficients outside [0, p).
        EllipticCurve curve = new EllipticCurve(new ECFieldFp(prime), prime.subtract(BigInteger.valueOf(3)), new BigInteger(b, 16));
        return new ECParameterSpec(curve, new ECPoint(new BigInteger(x, 16), new BigInteger(y, 16)), new BigInteger(order, 16), 1);
    }

    /**
     * Compares curve, generator, order and cofactor one by one, so two specs built separately from
     * the same numbers count as the same.
     */
    public static boolean sameSpec(ECParameterSpec one, ECParameterSpec other) {
        return one.getCurve().equals(other.getCurve()) && one.getGenerator().equals(other.getGenerator())
                && one.getOrder().equals(other.getOrder()) && one.getCofactor() == other.getCofactor();
    }

    /** The prime of a prime field; other fields are refused. */
    public static BigInteger fieldSize(EllipticCurve curve) {
        ECField field = curve.getField();
        // Failures.raise always throws, so the cast below is reached only for an ECFieldFp.
        if (!(field instanceof ECFieldFp)) {
            Failures.raise("Only curves over prime order fields are supported");
        }
        return ((ECFieldFp) field).getP();
    }

    /** Refuses the point at infinity, coordinates outside the field and points off the curve. */
    public static void checkPoint(ECPoint point, EllipticCurve curve) {
        BigInteger prime = fieldSize(curve);
        BigInteger x = point.getAffineX();
        BigInteger y = point.getAffineY();
        // ECPoint.POINT_INFINITY has null affine coordinates, which is how the point at infinity
        // is spotted here.
        if (x == null || y == null) {
            Failures.raise("point is at infinity");
        }
        // Without this check, an unreduced coordinate such as x = p could still satisfy the curve
        // equation after reduction.
        if (x.signum() < 0 || x.compareTo(prime) >= 0 || y.signum() < 0 || y.compareTo(prime) >= 0) {
            Failures.raise("x is out of range");
        }
        // Evaluates x³ + ax + b as ((x·x + a)·x + b) mod p. Example with p = 7, a = −3, b = 2: x =
        // 2 gives (4 − 3)·2 + 2 = 4, and y = 2 gives y² = 4, so (2, 2) is on the curve.
        BigInteger rhs = x.multiply(x).add(curve.getA()).multiply(x).add(curve.getB()).mod(prime);
        if (!y.multiply(y).mod(prime).equals(rhs)) {
            Failures.raise("Point is not on curve");
        }
    }

    public static JacobianPoint toJacobian(ECPoint point, BigInteger prime) {
        // Infinity becomes (1, 1, 0), the z = 0 form that add and twice test for. Any finite point
        // gets z = 1, so its Jacobian x and y equal the affine ones.
        if (point.equals(ECPoint.POINT_INFINITY)) {
            return new JacobianPoint(BigInteger.ONE, BigInteger.ONE, BigInteger.ZERO);
        }
        return new JacobianPoint(point.getAffineX().mod(prime), point.getAffineY().mod(prime), BigInteger.ONE);
    }

    /** p + q; equal points are doubled and opposite points give infinity. */
    public static JacobianPoint add(JacobianPoint p, JacobianPoint q, BigInteger a, BigInteger prime) {
        if (p.z.signum() == 0) {
            return q;
        }
        if (q.z.signum() == 0) {
            return p;
        }
        // u1, u2 and s1, s2 bring both points to the common denominators z1²z2² and z1³z2³. Equal
        // u therefore means equal affine x, and equal s means equal affine y.
        BigInteger z1z1 = p.z.multiply(p.z).mod(prime);
        BigInteger z2z2 = q.z.multiply(q.z).mod(prime);
        BigInteger u1 = p.x.multiply(z2z2).mod(prime);
        BigInteger u2 = q.x.multiply(z1z1).mod(prime);
        BigInteger s1 = p.y.multiply(q.z).multiply(z2z2).mod(prime);
        BigInteger s2 = q.y.multiply(p.z).multiply(z1z1).mod(prime);
        // The same x with the same y is one point and must be doubled, since h would be zero. The
        // same x with different y gives negatives, whose sum is infinity.
        if (u1.equals(u2)) {
            return s1.equals(s2) ? twice(p, a, prime) : new JacobianPoint(BigInteger.ONE, BigInteger.ONE, BigInteger.ZERO);
        }
        BigInteger h = u2.subtract(u1).mod(prime);
        BigInteger r = s2.subtract(s1).mod(prime);
        BigInteger hh = h.multiply(h).mod(prime);
        BigInteger hhh = h.multiply(hh).mod(prime);
        BigInteger v = u1.multiply(hh).mod(prime);
        // Computes x3 = r² − h³ − 2v, y3 = r(v − x3) − s1·h³ and z3 = z1·z2·h. BigInteger.mod
        // never returns a negative, so reducing after each subtraction keeps results in [0, p).
        BigInteger x = r.multiply(r).subtract(hhh).subtract(v.shiftLeft(1)).mod(prime);
        BigInteger y = r.multiply(v.subtract(x)).subtract(s1.multiply(hhh)).mod(prime);
        return new JacobianPoint(x, y, p.z.multiply(q.z).multiply(h).mod(prime));
    }

    /** 2p on y² = x³ + ax + b. */
    public static JacobianPoint twice(JacobianPoint p, BigInteger a, BigInteger prime) {
        // A point with y = 0 is its own negative, so doubling it gives infinity.
        if (p.z.signum() == 0 || p.y.signum() == 0) {
            return new JacobianPoint(BigInteger.ONE, BigInteger.ONE, BigInteger.ZERO);
        }
        BigInteger yy = p.y.multiply(p.y).mod(prime);
        BigInteger zz = p.z.multiply(p.z).mod(prime);
        // Uses s = 4xy² and m = 3x² + a·z⁴, then x3 = m² − 2s, y3 = m(s − x3) − 8y⁴ and z3 = 2yz.
        BigInteger s = p.x.multiply(yy).shiftLeft(2).mod(prime);
        BigInteger m = p.x.multiply(p.x).multiply(BigInteger.valueOf(3)).add(a.multiply(zz).multiply(zz)).mod(prime);
        BigInteger x = m.multiply(m).subtract(s.shiftLeft(1)).mod(prime);
        BigInteger y = m.multiply(s.subtract(x)).subtract(yy.multiply(yy).shiftLeft(3)).mod(prime);
        return new JacobianPoint(x, y, p.y.multiply(p.z).shiftLeft(1).mod(prime));
    }
}
