/*
 * Robolectric tests of the home screen. Picking a photo passes through LoadingAdsActivity before
 * the editor opens with the picked URI, and the consent manager's answer on privacy options
 * follows the stored IABTCF_gdprApplies value.
 */
package com.zentenia.app_photoeditor;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenActivityTest {
    @Test
    public void pickedPhotoOpensInChooseProcessingActivityAfterTheLoadingAdsScreen() {
        HomeScreenActivity home = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(home);
        // The open button starts a GET_CONTENT picker for images.
        home.findViewById(R.id.home_open_photo).performClick();
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
        // A cancelled pick starts nothing.
        assertNull(shadow.getNextStartedActivity());

        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        // A successful pick first starts the loading-ads screen.
        Intent ads = shadow.getNextStartedActivity();
        assertEquals(LoadingAdsActivity.class.getName(), ads.getComponent().getClassName());
        LoadingAdsActivity loading = Robolectric.buildActivity(LoadingAdsActivity.class, ads).setup().get();
        // Ten seconds of idle lets the loading screen's timer fire, which finishes that screen
        // with a result.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The loading screen's result is fed back by hand, because Robolectric does not route
        // results between activities.
        shadow.receiveResult(ads, shadowOf(loading).getResultCode(), shadowOf(loading).getResultIntent());

        Intent editor = shadow.getNextStartedActivity();
        assertEquals(ChooseProcessingActivity.class.getName(), editor.getComponent().getClassName());
        // The editor receives the originally picked URI as its data.
        assertEquals(photo, editor.getData());
    }

    @Test
    public void privacyOptionsAreRequiredForTheRequiredStatusOnly() {
        HomeScreenActivity home = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
        GoogleMobileAdsConsentManager consent = GoogleMobileAdsConsentManager.instance;
        // With the key unset or set to 0 the answer is false, and only 1 makes it true.
        assertFalse(consent.isPrivacyOptionsRequired());
        // commit writes synchronously, so the next call sees the new value.
        PreferenceManager.getDefaultSharedPreferences(home).edit().putInt("IABTCF_gdprApplies", 0).commit();
        assertFalse(consent.isPrivacyOptionsRequired());
        PreferenceManager.getDefaultSharedPreferences(home).edit().putInt("IABTCF_gdprApplies", 1).commit();
        assertTrue(consent.isPrivacyOptionsRequired());
    }
}
