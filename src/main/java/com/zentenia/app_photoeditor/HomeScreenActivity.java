/*
 * Runs the launch flow: a click opens the system content picker for images, and the picked Uri is
 * kept in photoUri. LoadingAdsActivity runs next, and when it returns the editor opens with that
 * Uri as intent data. The two request codes tell the two returns apart in onActivityResult.
 */
package com.zentenia.app_photoeditor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher. Lets the user open a photo, shows LoadingAdsActivity, then opens
 * ChooseProcessingActivity on that photo.
 */
public class HomeScreenActivity extends AppCompatActivity {

    public static final int REQUEST_PICK_PHOTO = 1;
    public static final int REQUEST_LOADING_ADS = 2;

    /** The photo picked last, opened once the loading-ads screen returns. */
    public Uri photoUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_screen);
        // A new consent manager replaces the static instance each time this activity is created,
        // before any ad screen is started.
        GoogleMobileAdsConsentManager.instance = new GoogleMobileAdsConsentManager(this);
        findViewById(R.id.home_open_photo).setOnClickListener(v -> {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(pick, REQUEST_PICK_PHOTO);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_PHOTO) {
            // A cancelled pick or a result without a Uri leaves photoUri as it was and starts
            // nothing.
            if (resultCode != RESULT_OK || data == null || data.getData() == null) return;
            photoUri = data.getData();
            startActivityForResult(new Intent(this, LoadingAdsActivity.class), REQUEST_LOADING_ADS);
        } else if (requestCode == REQUEST_LOADING_ADS && photoUri != null) {
            // Whatever the ads screen ended with (100, 101, 102 or back), the editor opens.
            startActivity(new Intent(this, ChooseProcessingActivity.class).setData(photoUri));
        }
    }
}
