/*
 * Static-only helper around the Yandex Mobile Ads SDK. initialize() adapts a Runnable to the SDK's
 * initialization listener through a method reference. The log methods write warnings under one
 * tag, prefixed by the caller's label, e.g. "banner: load failed, code …: …".
 */
package com.zentenia.yandex;

import android.content.Context;
import android.util.Log;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.MobileAds;

/** Initializes the Yandex Mobile Ads SDK and logs its load and show errors. */
public final class YandexMobileAdsHelper {
    private static final String TAG = "YandexMobileAds";

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private YandexMobileAdsHelper() {
    }

    /** Runs onInitialized once the SDK reports its initialization. */
    public static void initialize(Context context, Runnable onInitialized) {
        MobileAds.initialize(context, onInitialized::run);
    }

    public static void logLoadError(String where, AdRequestError error) {
        Log.w(TAG, where + ": load failed, code " + error.getCode() + ": " + error.getDescription());
    }

    public static void logShowError(String where, AdError error) {
        Log.w(TAG, where + ": show failed: " + error.getDescription());
    }
}
