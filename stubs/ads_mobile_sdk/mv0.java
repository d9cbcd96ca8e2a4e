// Stand-in for the ads SDK's own exception, passed on as it is.
package ads_mobile_sdk;

public class mv0 extends RuntimeException {
    public mv0(Throwable cause) {
        super(cause);
    }
}
