/*
 * Starts the interstitial load for LoadingAdsActivity: it creates a loader, stores it on the
 * activity and requests the ad unit named by adUnitId. InterstitialLoadListener receives the
 * outcome.
 */
package com.zentenia.app_photoeditor;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

class InterstitialLoadRunnable implements Runnable {

    public InterstitialLoadRunnable(LoadingAdsActivity loadingAdsActivity) {
        this.activity = loadingAdsActivity;
    }

    /**
     * Runs once the ads SDK reports initialization. Keeps the loader on the activity and requests
     * an interstitial for adUnitId.
     */
    @Override
    public final void run() {
        InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader(activity);
        activity.interstitialAdLoader = interstitialAdLoader;
        interstitialAdLoader.loadAd(new AdRequest.Builder(activity.adUnitId).build(), new InterstitialLoadListener(this));
    }

    /**
     * Passed on to the load listener through this runnable.
     */
    public final LoadingAdsActivity activity;
}
