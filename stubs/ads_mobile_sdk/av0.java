// Stand-in for the ads SDK's loggable result (ev0, a failure, is one).
package ads_mobile_sdk;

public abstract class av0 {
}
