// Stand-in for the Yandex Mobile Ads SDK's InterstitialAdEventListener (an ad service, not rebuilt).
package com.yandex.mobile.ads.interstitial;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;

public interface InterstitialAdEventListener {
    void onAdShown();

    void onAdFailedToShow(AdError adError);

    void onAdImpression(ImpressionData impressionData);

    void onAdClicked();

    void onAdDismissed();
}
