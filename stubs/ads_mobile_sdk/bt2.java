// Stand-in for the ads SDK's frame binding: the frame data, the ad frame and its controller.
package ads_mobile_sdk;

public final class bt2 {
    public final td1 a;
    public final fv2 b;
    public final uo2 c;

    public bt2(td1 a, fv2 b, uo2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
