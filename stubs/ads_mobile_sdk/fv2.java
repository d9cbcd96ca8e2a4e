// Stand-in for the ads SDK's ad frame.
package ads_mobile_sdk;

public final class fv2 {
}
