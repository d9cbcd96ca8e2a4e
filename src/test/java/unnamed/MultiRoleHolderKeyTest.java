/*
 * Checks two roles of the same holder class. With kind 0 it builds an ECDSA private key from a
 * public key and a secret. `buildPrivateKey` refuses a secret that is out of range, a secret that
 * does not match the public point, a curve spec other than the NIST ones, and a missing public
 * key. The `TaggedPair` constructor instead multiplies the coordinates of a curve point held as
 * ten limbs. The test reads those limbs back as big integers modulo 2^255 − 19.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.math.BigInteger;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiRoleHolderKeyTest {
    private static final BigInteger SECRET = new BigInteger("1641f4981574cc02fa3005823bb5f3d582a1b80a13e44850117b2295ef57da37", 16);
    /**
     * SECRET and PUBLIC are one matching P-256 pair; the first test depends on the secret
     * producing this public point.
     */
    private static final ECPoint PUBLIC = new ECPoint(new BigInteger("54bf95adf75dd80cce76745cc9f57ebb9d3d75a8ba54be99325f9017bb18e98a", 16),
            new BigInteger("802880ac6727cf8e385c50eb44572966b0d0e83b03a37122539ef5424249c354", 16));
    private static final BigInteger P25519 = BigInteger.ONE.shiftLeft(255).subtract(BigInteger.valueOf(19));

    private static MultiRoleHolder key(ECParameterSpec spec, BigInteger secret) {
        // The final argument is false for every key the tests build.
        return new MultiRoleHolder(0, new EcPublicKeyData(new CurveParams(spec), PUBLIC), new ValueBox(secret), false);
    }

    private static String refusal(MultiRoleHolder holder) {
        return assertThrows(IllegalArgumentException.class, holder::buildPrivateKey).getMessage();
    }

    @Test
    public void theMatchingP256SecretBuildsTheKey() {
        MultiRoleHolder holder = key(EcMath.P256, SECRET);
        EcPrivateKeyData key = holder.buildPrivateKey();
        // The built key keeps the very objects held in `primary` and `secondary` rather than
        // copies.
        assertSame(holder.primary, key.publicKey);
        assertSame(holder.secondary, key.privateValue);
    }

    @Test
    public void wrongSecretsAndCurvesAreRefused() {
        // A secret one above the real one is still in range but does not match the public point.
        assertEquals("Invalid private value", refusal(key(EcMath.P256, SECRET.add(BigInteger.ONE))));
        assertEquals("Invalid private value", refusal(key(EcMath.P256, BigInteger.ZERO)));
        // Zero and the group order are both refused, so a valid secret must lie from 1 to order −
        // 1.
        assertEquals("Invalid private value", refusal(key(EcMath.P256, EcMath.P256.getOrder())));
        // This spec has the same curve and order as P-256 but a different generator and a cofactor
        // of 1, which is enough to fail the curve check.
        ECParameterSpec other = new ECParameterSpec(EcMath.P256.getCurve(), PUBLIC, EcMath.P256.getOrder(), 1);
        assertEquals("spec must be NIST P256, P384 or P521", refusal(key(other, SECRET)));
        // A null public key is refused before the secret is looked at.
        assertEquals("Cannot build without a ecdsa public key", refusal(new MultiRoleHolder(0, null, new ValueBox(SECRET), false)));
    }

    private static BigInteger value(long[] limbs) {
        BigInteger sum = BigInteger.ZERO;
        for (int i = 0; i < 10; i++) {
            // Limbs alternate between 26 and 25 bits, and (51i + 1) / 2 gives their bit offsets: i
            // = 0 → 0, 1 → 26, 2 → 51, 3 → 77.
            sum = sum.add(BigInteger.valueOf(limbs[i]).shiftLeft((51 * i + 1) / 2));
        }
        return sum.mod(P25519);
    }

    private static long[] limbs(Random random) {
        long[] limbs = new long[10];
        for (int i = 0; i < 10; i++) {
            // Even limbs get values below 2^26 and odd limbs below 2^25, so each limb fits its own
            // width.
            limbs[i] = random.nextInt(1 << ((i & 1) == 0 ? 26 : 25));
        }
        return limbs;
    }

    @Test
    public void copyFromStoresTheFourFieldProducts() {
        Random random = new Random(7);
        PointCoords point = new PointCoords(8);
        for (long[] coordinate : new long[][] {point.x, point.y, point.z}) {
            System.arraycopy(limbs(random), 0, coordinate, 0, 10);
        }
        long[] t = limbs(random);
        // p - 1 is -1: its square is 1
        point.x[0] = (1 << 26) - 20;
        for (int i = 1; i < 10; i++) {
            point.x[i] = (1 << ((i & 1) == 0 ? 26 : 25)) - 1;
        }

        // The constructor does all the work; its results are read from `primary` and `secondary`.
        MultiRoleHolder holder = new MultiRoleHolder(new TaggedPair(0, point, t));

        PointCoords out = (PointCoords) holder.primary;
        assertEquals(P25519.subtract(BigInteger.ONE), value(point.x));
        // Because x is p − 1, a product with x equals the negation of the other factor. That is
        // why the expected values are written as p − t here and p − y for `secondary`.
        assertEquals(P25519.subtract(value(t)), value(out.x));
        assertEquals(value(point.y).multiply(value(point.z)).mod(P25519), value(out.y));
        assertEquals(value(point.z).multiply(value(t)).mod(P25519), value(out.z));
        assertEquals(P25519.subtract(value(point.y)), value((long[]) holder.secondary));
        for (long limb : out.y) {
            // Every limb of the y result fits below 2^27, so the output is carried and not left
            // with oversized limbs.
            assertEquals(0, limb >>> 27);
        }
    }
}
