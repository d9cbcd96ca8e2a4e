// Stand-in for the ads SDK's OMID helper: f reports its errors.
package ads_mobile_sdk;

public final class s52 {
    public final ah3 f;

    public s52(ah3 f) {
        this.f = f;
    }
}
