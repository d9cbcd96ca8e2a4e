/*
 * Robolectric tests of the loading-ads screen's timer and result codes. After about ten seconds it
 * finishes with 102 when a loaded ad was shown and dismissed, and with 101 when loading or showing
 * failed. The ad unit id comes from the interstitialId extra and falls back to the
 * advert_interface_id string.
 */
package com.zentenia.app_photoeditor;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import com.yandex.mobile.ads.common.AdError;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LoadingAdsActivityTest {
    private static LoadingAdsActivity start(Intent intent) {
        return Robolectric.buildActivity(LoadingAdsActivity.class, intent).setup().get();
    }

    private static Intent intent() {
        return new Intent(RuntimeEnvironment.getApplication(), LoadingAdsActivity.class);
    }

    /** Runs the main looper until millis after startedAt (setup itself moves the clock on). */
    private static void idleUntil(long startedAt, long millis) {
        // setup already advances the clock, so the idle length is measured from startedAt. For
        // example, if setup ended at startedAt + 300, then idleUntil(startedAt, 9_500) idles for
        // 9_200 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(startedAt + millis - SystemClock.uptimeMillis()));
    }

    @Test
    public void loadedAdIsShownWhenTheTimerFiresAndItsDismissalEndsWith102() {
        long startedAt = SystemClock.uptimeMillis();
        LoadingAdsActivity a = start(intent());
        // At 9.5 s the ad has loaded but the timer has not fired, and by 10.5 s it has fired.
        idleUntil(startedAt, 9_500);
        assertTrue(a.adLoaded);
        assertFalse(a.isFinishing());
        idleUntil(startedAt, 10_500);
        assertTrue(a.isFinishing());
        assertEquals(102, shadowOf(a).getResultCode());
        // The progress bar is hidden by the time the activity finishes.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.loading_ads_progress_bar).getVisibility());
    }

    @Test
    public void failedLoadEndsWith101WhenTheTimerFires() {
        long startedAt = SystemClock.uptimeMillis();
        // Only create runs at first, so adUnitId can be overwritten before start and resume.
        ActivityController<LoadingAdsActivity> controller = Robolectric.buildActivity(LoadingAdsActivity.class).create();
        LoadingAdsActivity a = controller.get();
        // Only an empty ad unit id fails to load; the activity's fallback never leaves it empty.
        // The SDK's initialization callback, which loads, has not run yet.
        a.adUnitId = "";
        controller.start().resume();
        idleUntil(startedAt, 9_500);
        assertFalse(a.adLoaded);
        assertFalse(a.isFinishing());
        idleUntil(startedAt, 10_500);
        assertTrue(a.isFinishing());
        // A failed load still waits for the timer and then ends with 101.
        assertEquals(101, shadowOf(a).getResultCode());
    }

    @Test
    public void showFailureEndsWith101() {
        LoadingAdsActivity a = start(intent());
        // Calling the listener directly reproduces a show failure without a real ad.
        new InterstitialEventListener(a).onAdFailedToShow(new AdError("activity is not visible"));
        assertTrue(a.isFinishing());
        assertEquals(101, shadowOf(a).getResultCode());
    }

    @Test
    public void missingOrEmptyInterstitialIdFallsBackToAdvertInterfaceId() {
        String fallback = RuntimeEnvironment.getApplication().getString(R.string.advert_interface_id);
        assertEquals("R-M-7", start(intent().putExtra("interstitialId", "R-M-7")).adUnitId);
        // An empty extra is treated the same as a missing one.
        assertEquals(fallback, start(intent().putExtra("interstitialId", "")).adUnitId);
        assertEquals(fallback, start(intent()).adUnitId);
    }
}
