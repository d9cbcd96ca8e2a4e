// Stand-in for the ads SDK's native ad images: a is the assets they come from.
package ads_mobile_sdk;

public final class we1 {
    public final it1 a;

    public we1(it1 a) {
        this.a = a;
    }
}
