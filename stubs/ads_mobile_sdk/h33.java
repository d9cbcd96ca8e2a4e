// Stand-in for the ads SDK's web view loader: c holds its shown flag.
package ads_mobile_sdk;

public final class h33 {
    public final ry0 c;

    public h33(ry0 c) {
        this.c = c;
    }
}
