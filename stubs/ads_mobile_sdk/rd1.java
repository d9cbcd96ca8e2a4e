// Stand-in for the ads SDK's AdChoices icon data: g is its placement.
package ads_mobile_sdk;

import unnamed.AdChoicesPlacement;

public final class rd1 {
    public final AdChoicesPlacement g;

    public rd1(AdChoicesPlacement g) {
        this.g = g;
    }
}
