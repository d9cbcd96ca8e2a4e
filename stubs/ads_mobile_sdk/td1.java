// Stand-in for the ads SDK's frame data.
package ads_mobile_sdk;

public final class td1 {
}
