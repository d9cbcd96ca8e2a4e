// Stand-in for the ads SDK's web view listener, kept in a ry0.
package ads_mobile_sdk;

public final class wr3 {
}
