// Stand-in for the ads SDK's frame controller: pending frame (x), ad frame (y), count of new
// frames asked for (w).
package ads_mobile_sdk;

public final class uo2 {
    public vd1 x;
    public final fv2 y = new fv2();
    public int w;
}
