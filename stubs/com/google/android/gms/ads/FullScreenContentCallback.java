// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback (com.google.android.gms.ads),
// which is not served here: what a full-screen ad tells its owner when it is dismissed.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }
}
