// Stand-in for the ads SDK's success result: its value.
package ads_mobile_sdk;

public final class hv0 {
    public final Object a;

    public hv0(Object a) {
        this.a = a;
    }
}
