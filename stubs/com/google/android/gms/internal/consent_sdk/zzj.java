// Stand-in for the User Messaging Platform SDK's consent information (an ad consent service, not
// rebuilt): the privacy options status comes from the IAB TCF key IABTCF_gdprApplies in the
// default SharedPreferences (1 REQUIRED, 0 NOT_REQUIRED, absent UNKNOWN).
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;
import android.preference.PreferenceManager;

import unnamed.qs;

public final class zzj {
    private final Context context;

    zzj(Context context) {
        this.context = context;
    }

    public qs getPrivacyOptionsRequirementStatus() {
        Object applies = PreferenceManager.getDefaultSharedPreferences(context).getAll().get("IABTCF_gdprApplies");
        // The UMP SDK takes this status from its last consent info update, not from these
        // preferences.
        if (Integer.valueOf(1).equals(applies)) return qs.REQUIRED;
        if (Integer.valueOf(0).equals(applies)) return qs.NOT_REQUIRED;
        return qs.UNKNOWN;
    }
}
