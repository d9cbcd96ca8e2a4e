// Stand-in for the ads SDK's web view handler, kept in a ry0.
package ads_mobile_sdk;

public final class hr1 {
}
