/*
 * Multiplies field elements held as ten long limbs, schoolbook style. It then folds the high limbs
 * back down times 19 and carries twice to bring each limb back to 26 or 25 bits.
 */
package unnamed;

/**
 * Arithmetic in GF(2^255 - 19). An element is ten limbs of alternately 26 and 25 bits: limb i
 * weighs 2^ceil(25.5 i).
 */
public final class FieldOps {
    private FieldOps() {}

    /** out = a · b, reduced to limbs of 26 / 25 bits; out may be a or b. */
    public static void multiply(long[] out, long[] a, long[] b) {
        long[] product = new long[19];
        // Example: for i = j = 1, the weights 2^26 · 2^26 = 2^52 land in limb 2, which weighs only
        // 2^51, hence the doubling.
        for (int i = 0; i < 10; i++) {
            for (int j = 0; j < 10; j++) {
                // two odd limbs each miss half a bit of weight, so their product counts twice
                product[i + j] += a[i] * b[j] * ((i & j & 1) + 1);
            }
        }
        // 2^255 = 19 (mod p), and limb 10 weighs 2^255
        for (int k = 18; k >= 10; k--) {
            // Limb k weighs 2^255 times limb k − 10, because 25.5 · 10 = 255 exactly.
            product[k - 10] += 19 * product[k];
        }
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < 10; i++) {
                int bits = (i & 1) == 0 ? 26 : 25;
                // The arithmetic shift rounds down, so even a negative limb is left in [0, 2^bits)
                // and a possibly negative carry moves up.
                long carry = product[i] >> bits;
                product[i] -= carry << bits;
                if (i == 9) {
                    product[0] += 19 * carry;
                } else {
                    product[i + 1] += carry;
                }
            }
        }
        System.arraycopy(product, 0, out, 0, 10);
    }
}
