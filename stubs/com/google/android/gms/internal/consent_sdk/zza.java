// Stand-in for the User Messaging Platform SDK's internal entry point (an ad consent service, not
// rebuilt): hands out the consent information of a context.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class zza {
    private final Context context;

    private zza(Context context) {
        this.context = context.getApplicationContext();
    }

    public static zza zza(Context context) {
        return new zza(context);
    }

    public zzj zzb() {
        return new zzj(context);
    }
}
