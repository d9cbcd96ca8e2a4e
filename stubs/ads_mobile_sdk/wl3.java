// Stand-in for an ad SDK internal (package ads_mobile_sdk): a receiver of an int.
package ads_mobile_sdk;

public interface wl3 {
    void c(int value);
}
