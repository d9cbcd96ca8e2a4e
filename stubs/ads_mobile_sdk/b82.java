// Stand-in for the ads SDK's native ad holder: f is its OMID helper.
package ads_mobile_sdk;

public final class b82 {
    public final s52 f;

    public b82(s52 f) {
        this.f = f;
    }
}
