// Stand-in for the ads SDK's flag kinds: a$23 is the AdChoices content description's.
package ads_mobile_sdk;

public enum fo {
    a$23
}
