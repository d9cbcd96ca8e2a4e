/*
 * Reacts to the interstitial shown for LoadingAdsActivity. Showing hides the loading views; a
 * failed show or a dismissal sets the activity's result and finishes it, which ends the flow
 * HomeScreenActivity waits on. Impressions and clicks are ignored.
 */
package com.zentenia.app_photoeditor;

import com.zentenia.yandex.YandexMobileAdsHelper;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;

class InterstitialEventListener implements InterstitialAdEventListener {

    public InterstitialEventListener(LoadingAdsActivity loadingAdsActivity) {
        this.activity = loadingAdsActivity;
    }

    /**
     * The loading UI is hidden only once the ad is actually on screen, not when show() is called.
     */
    @Override
    public final void onAdShown() {
        // Скрываем загрузочный UI
        LoadingAdsActivity.hideAdViews(activity);
    }

    @Override
    public final void onAdFailedToShow(AdError adError) {
        // A show failure ends the flow like a timeout, with result 101.
        YandexMobileAdsHelper.logShowError("loading interstitial (" + activity.adUnitId + ")", adError);
        activity.setResult(101);
        activity.finish();
    }

    @Override
    public final void onAdImpression(ImpressionData impressionData) {

    }

    @Override
    public final void onAdClicked() {

    }

    @Override
    public final void onAdDismissed() {
        // Dismissal is the normal end of the ad flow and returns result 102.
        LoadingAdsActivity.hideAdViews(activity);
        activity.setResult(102);
        activity.finish();
    }

    /**
     * The activity whose views are hidden and which is finished; its adUnitId labels the log
     * lines.
     */
    public final LoadingAdsActivity activity;
}
