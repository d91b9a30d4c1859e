/*
 * Hosts the libGDX game inside an Android activity, lays an ad banner over it and keeps one
 * interstitial ad ready. onCreate builds the game, registers itself as the game's listener, starts
 * the ads SDK with a LaunchInitListener and stacks the banner over the game view. The static
 * methods act on a given launcher. The interstitialAd field is filled by AdLoadCallback when a
 * load finishes, so it stays null until then.
 */
package net.galtavan.sonic.match3;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import game.board.listener.LauncherCallback;
import launcher.LaunchInitListener;
import launcher.LaunchTask;

public class AndroidLauncher extends AndroidApplication implements LauncherCallback {
    private MatchGame game;
    private AdView adBanner;
    InterstitialAd interstitialAd;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseAnalytics.getInstance(this);
        this.game = new MatchGame();
        this.game.setListener(this);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // Turns off the accelerometer, compass and gyroscope. The wakelock keeps the screen on
        // during play, and immersive mode hides the system bars.
        config.useAccelerometer = false;
        config.useCompass = false;
        config.useGyroscope = false;
        config.useWakelock = true;
        config.useImmersiveMode = true;
        View gameView = initializeForView(game, config);
        adBanner = new AdView(this);
        // The banner starts hidden, and requestBannerShow checks for this INVISIBLE state.
        adBanner.setVisibility(View.INVISIBLE);
        adBanner.setBackgroundColor(0xFFF6C113);
        adBanner.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        adBanner.setAdSize(AdSize.SMART_BANNER);

        MobileAds.initialize(this, new LaunchInitListener(this));

        ViewGroup layout = new RelativeLayout(this);
        // The game view fills the whole layout.
        layout.addView(gameView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The banner takes only its ad size.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pins the banner over the bottom of the game view.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layout.addView(adBanner, params);
        setContentView(layout);
    }

    public final void requestBannerShow() {
        // The work is posted to the UI thread because Android views may only be changed there.
        // Once the banner is VISIBLE, further calls post nothing.
        if (adBanner.getVisibility() == View.INVISIBLE)
            runOnUiThread(new LaunchTask(this, 1));
    }

    public static void showInterstitial(AndroidLauncher launcher) {
        // Does nothing until a load has stored an ad. After the dismiss callback fires, its new
        // load replaces this field.
        if (launcher.interstitialAd != null) {
            launcher.interstitialAd.show(launcher);
            launcher.interstitialAd.setFullScreenContentCallback(new AdDismissCallback(launcher));
        }
    }

    public static void requestAds(AndroidLauncher launcher) {
        launcher.adBanner.loadAd(new AdRequest.Builder().build());
        InterstitialAd.load(launcher, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(), new AdLoadCallback(launcher, 0));
    }

    public static void showBanner(AndroidLauncher launcher) {
        launcher.adBanner.setVisibility(View.VISIBLE);
    }
}
