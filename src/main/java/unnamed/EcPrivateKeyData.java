/*
 * Pairs a public key with its private value, both set once and exposed as public finals.
 */
package unnamed;

/** An ECDSA private key: its public key and its private value. */
public final class EcPrivateKeyData {
    public final EcPublicKeyData publicKey;
    public final ValueBox privateValue;

    public EcPrivateKeyData(EcPublicKeyData publicKey, ValueBox privateValue) {
        this.publicKey = publicKey;
        this.privateValue = privateValue;
    }
}
