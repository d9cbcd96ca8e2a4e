// Stand-in for the Yandex Mobile Ads SDK's AdRequest (an ad service, not rebuilt): the ad unit id
// to load.
package com.yandex.mobile.ads.common;

public final class AdRequest {
    public final String adUnitId;

    private AdRequest(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static final class Builder {
        private final String adUnitId;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public AdRequest build() {
            return new AdRequest(adUnitId);
        }
    }
}
