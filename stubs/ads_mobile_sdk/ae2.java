// Stand-in for the ads SDK's persistent cache owner: b is its cache folder.
package ads_mobile_sdk;

public final class ae2 {
    public final d6 b;

    public ae2(d6 b) {
        this.b = b;
    }
}
