package com.zentenia.app_photoeditor;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;

import unnamed.qs;

/** Class to manage Google's User Messaging Platform(UMP) SDK. */
public class GoogleMobileAdsConsentManager {
    public final zzj consentInformation;

    public static GoogleMobileAdsConsentManager instance;

    /** Interface definition for a callback to be invoked when consent gathering is complete. */
    public interface OnConsentGatheringCompleteListener {
    }

    // constructor
    public GoogleMobileAdsConsentManager(HomeScreenActivity context) {
        this.consentInformation = zza.zza(context).zzb();
    }

    /**
     * True only when the reported privacy options requirement status is REQUIRED. Every other
     * status, including an undetermined one, gives false.
     */
    public final boolean isPrivacyOptionsRequired() {
        return (consentInformation.getPrivacyOptionsRequirementStatus() == qs.REQUIRED);
    }
}
