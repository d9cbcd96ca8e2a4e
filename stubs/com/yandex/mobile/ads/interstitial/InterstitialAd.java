// Stand-in for the Yandex Mobile Ads SDK's InterstitialAd (an ad service, not rebuilt): show()
// reports shown, impression and dismissed to the event listener on the main thread.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.ImpressionData;

public final class InterstitialAd {
    private InterstitialAdEventListener listener;

    public void setAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    /**
     * The activity is ignored and nothing is drawn, while the Yandex ad shows full screen in it.
     */
    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            listener.onAdShown();
            listener.onAdImpression(new ImpressionData());
            listener.onAdDismissed();
        });
    }
}
