/*
 * Holds one elliptic curve's parameter spec, which EcPublicKeyData wraps into its Params.
 */
package unnamed;

import java.security.spec.ECParameterSpec;

/** An elliptic curve with its generator, order and cofactor. */
public final class CurveParams {
    public final ECParameterSpec spec;

    public CurveParams(ECParameterSpec spec) {
        this.spec = spec;
    }
}
