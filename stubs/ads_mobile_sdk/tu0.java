// Stand-in for the ads SDK's exception wrapping any other failure.
package ads_mobile_sdk;

public final class tu0 extends mv0 {
    public tu0(Throwable cause) {
        super(cause);
    }
}
