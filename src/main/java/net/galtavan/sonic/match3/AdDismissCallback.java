/*
 * After a shown interstitial is closed, loads the next one so a fresh ad is ready for the next
 * show. The result reaches the launcher through AdLoadCallback with kind 1, which reads this
 * callback's launcher field.
 */
package net.galtavan.sonic.match3;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

final class AdDismissCallback extends FullScreenContentCallback{

        final AndroidLauncher launcher;

        AdDismissCallback(AndroidLauncher launcher) {

            this.launcher = launcher;
        }

        @Override
        public final void onAdDismissedFullScreenContent() {

            InterstitialAd.load(this.launcher.getApplicationContext(), "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(), new AdLoadCallback(this, 1));
        }


}
