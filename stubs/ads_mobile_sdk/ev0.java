// Stand-in for the ads SDK's failure result: a message and a code.
package ads_mobile_sdk;

public final class ev0 extends av0 {
    public final String a;
    public final int b;

    public ev0(String a, int b) {
        this.a = a;
        this.b = b;
    }
}
