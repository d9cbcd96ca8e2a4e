/*
 * Receives the interstitial load outcome for an InterstitialLoadRunnable and writes it into the
 * owner's activity: a loaded ad is stored and adLoaded set, while a failure is logged and adLoaded
 * cleared. Neither case shows or finishes anything; that is left to the timeout, which reads these
 * fields.
 */
package com.zentenia.app_photoeditor;

import android.util.Log;

import com.zentenia.yandex.YandexMobileAdsHelper;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;

class InterstitialLoadListener implements InterstitialAdLoadListener {

        public InterstitialLoadListener(InterstitialLoadRunnable loadRunnable) {
        this.owner = loadRunnable;
        }

/**
 * Only records the ad. Showing it waits for timeoutRunnable, which needs both interstitialAd and
 * adLoaded set.
 */
@Override
public final void onAdLoaded(InterstitialAd ad) {
        LoadingAdsActivity activity = owner.activity;
        Log.d("YandexMobileAds", "loading interstitial loaded: " + activity.adUnitId);
        activity.interstitialAd = ad;
        // adLoaded is set after interstitialAd, so whenever the flag is true the ad is already
        // stored.
        activity.adLoaded = true;
        }

@Override
public final void onAdFailedToLoad(AdRequestError error) {
        LoadingAdsActivity activity = owner.activity;
        YandexMobileAdsHelper.logLoadError("loading interstitial (" + activity.adUnitId + ")", error);
        // With adLoaded false the timeout finishes with result 101, even if an ad object is still
        // held.
        activity.adLoaded = false;
        }

/**
 * The activity is reached through this runnable, since the listener holds the runnable and not the
 * activity.
 */
public final InterstitialLoadRunnable owner;
        }
