// Stand-in for the Yandex Mobile Ads SDK's InterstitialAdLoader (an ad service, not rebuilt): a
// request with a non-empty ad unit id delivers an ad, an empty one fails; on the main thread.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

public final class InterstitialAdLoader {
    public InterstitialAdLoader(Context context) {
    }

    public void loadAd(AdRequest request, InterstitialAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Only the ad unit id decides the outcome here; the Yandex loader requests an ad from
            // its servers.
            if (request.adUnitId == null || request.adUnitId.isEmpty()) {
                listener.onAdFailedToLoad(new AdRequestError(2, "Invalid request: empty ad unit id"));
            } else {
                listener.onAdLoaded(new InterstitialAd());
            }
        });
    }
}
