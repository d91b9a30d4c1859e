// Stand-in for the Google Mobile Ads SDK's MobileAds (com.google.android.gms.ads), which is not
// served here: initialization has nothing to set up and reports completion to its listener.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Answers at once here; the SDK answers later, on the main thread.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
