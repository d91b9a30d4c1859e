/*
 * Callback for Google Mobile Ads initialization that asks AndroidLauncher to request ads for the
 * stored launcher once initialization completes; the status is not examined.
 */
package launcher;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import net.galtavan.sonic.match3.AndroidLauncher;

public final class LaunchInitListener implements OnInitializationCompleteListener {
	public final AndroidLauncher launcher;
	
	public LaunchInitListener(AndroidLauncher launcher) {
		super();
		this.launcher = launcher;
	}

	@Override
	public final void onInitializationComplete(final InitializationStatus status) {
		AndroidLauncher.requestAds(launcher);
	}
}
