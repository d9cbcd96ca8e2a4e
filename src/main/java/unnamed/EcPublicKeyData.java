/*
 * Holds a curve and a point as a public key; the constructor wraps the curve into a new Params
 * object.
 */
package unnamed;

import java.security.spec.ECPoint;

/** An ECDSA public key: its curve and its point. */
public final class EcPublicKeyData {
    public final Params params;
    public final ECPoint point;

    public EcPublicKeyData(CurveParams curve, ECPoint point) {
        this.params = new Params(curve);
        this.point = point;
    }

    /** The key's parameters. */
    public static final class Params {
        public final CurveParams curve;

        /**
         * The constructor is package-private, so Params objects are made only within this package.
         */
        Params(CurveParams curve) {
            this.curve = curve;
        }
    }
}
