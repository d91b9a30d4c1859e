/*
 * Runs AndroidLauncher under Robolectric and checks its view tree and how it handles banner and
 * interstitial ads. ShadowAndroidGraphics lets libGDX's Android backend start without a real GPU.
 * The ads classes are the stubs: loading succeeds at once, and a shown interstitial is dismissed
 * by a post to the main looper. Each test launches a new activity, reaches the game through its
 * ApplicationListener and makes an ad request as the game would. It then idles the main looper so
 * that posted work runs before the assertions.
 */
package net.galtavan.sonic.match3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class AndroidLauncherTest {
    private static Intent launchIntent() {
        // The activity the manifest marks as this package's launcher; the first test checks that
        // it is AndroidLauncher.
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("net.galtavan.sonic.match3");
    }

    private static AndroidLauncher launch() {
        // setup() takes the activity through create, start and resume, so its layout and first ad
        // exist.
        return Robolectric.buildActivity(AndroidLauncher.class, launchIntent()).setup().get();
    }

    private static RelativeLayout layout(AndroidLauncher launcher) {
        // The content frame holds the launcher's RelativeLayout, with the game view at 0 and the
        // banner at 1.
        return (RelativeLayout) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static MatchGame game(AndroidLauncher launcher) {
        return (MatchGame) launcher.getApplicationListener();
    }

    @Test
    public void launchFillsTheScreenWithTheGameAndPinsAHiddenBannerToTheBottom() {
        assertEquals(AndroidLauncher.class.getName(), launchIntent().getComponent().getClassName());
        AndroidLauncher launcher = launch();
        RelativeLayout layout = layout(launcher);
        View gameView = layout.getChildAt(0);
        // Child 0 is the very view libGDX renders to, stretched over the whole layout.
        assertSame(((AndroidGraphics) launcher.getGraphics()).getView(), gameView);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, gameView.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, gameView.getLayoutParams().height);
        AdView banner = (AdView) layout.getChildAt(1);
        assertEquals(View.INVISIBLE, banner.getVisibility());
        int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
    }

    @Test
    public void startUpStoresAnInterstitial() {
        assertNotNull(launch().interstitialAd);
    }

    @Test
    public void bannerRequestShowsTheBanner() {
        AndroidLauncher launcher = launch();
        game(launcher).showBannerAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, layout(launcher).getChildAt(1).getVisibility());
    }

    @Test
    public void dismissedInterstitialIsReplacedByANewOne() {
        AndroidLauncher launcher = launch();
        InterstitialAd shown = launcher.interstitialAd;
        game(launcher).showInterstitialAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(launcher.interstitialAd);
        // Dismissal makes the launcher load a fresh ad, a new object rather than the one shown.
        assertNotSame(shown, launcher.interstitialAd);
    }

    @Test
    public void showingWithNoStoredInterstitialDoesNothing() {
        AndroidLauncher launcher = launch();
        launcher.interstitialAd = null;
        game(launcher).showInterstitialAd();
        shadowOf(Looper.getMainLooper()).idle();
        // With no stored ad, showing does nothing, and no new ad is loaded either.
        assertNull(launcher.interstitialAd);
    }
}
