// Stand-in for the ads SDK's provider of a native ad's asset views (ads_mobile_sdk.ew1 is one).
package unnamed;

public interface AssetViewProvider {
}
