// Stand-in for the ads SDK's web view state, set on a cy0.
package ads_mobile_sdk;

public final class gp3 {
}
