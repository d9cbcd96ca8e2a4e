// Stand-in for the ads SDK's web view config: u is whether the setting it carries is on.
package ads_mobile_sdk;

public final class xv {
    public final boolean u;

    public xv(boolean u) {
        this.u = u;
    }
}
