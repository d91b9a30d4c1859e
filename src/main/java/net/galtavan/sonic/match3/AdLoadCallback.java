/*
 * Receives the result of an interstitial load and stores the ad in the launcher's interstitialAd
 * field, where AndroidLauncher.showInterstitial reads it. The owner's type depends on kind: 0
 * means the owner is the launcher itself, and any other value means an AdDismissCallback whose
 * launcher is used.
 */
package net.galtavan.sonic.match3;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

final class AdLoadCallback extends InterstitialAdLoadCallback{

    public final int kind;
    final Object owner;

    public final void setInterstitial(InterstitialAd interstitial) {
            // A kind that does not match the owner's real type makes the cast throw
            // ClassCastException.
            switch (this.kind) {
                case 0: {
                    ((AndroidLauncher)this.owner).interstitialAd = interstitial;
                    break;
                }
                default: {
                    ((AdDismissCallback)this.owner).launcher.interstitialAd = interstitial;
                }
            }
        }

    @Override
    public final void onAdLoaded(InterstitialAd interstitial) {
        switch (this.kind) {
            case 0: {
                this.setInterstitial(interstitial);
                break;
            }
            default: {
                this.setInterstitial(interstitial);
            }
        }
    }
    public AdLoadCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
