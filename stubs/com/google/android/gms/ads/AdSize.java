// Stand-in for the Google Mobile Ads SDK's AdSize (com.google.android.gms.ads), which is not
// served here: only the size the launcher asks for.
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * Carries no width or height, unlike the SDK's SMART_BANNER.
     */
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
