package launcher;

import net.galtavan.sonic.match3.AndroidLauncher;

public final class LaunchTask implements Runnable {
	public final int mode;
	public final AndroidLauncher launcher;
	
	public LaunchTask(final AndroidLauncher launcher, final int mode) {
		super();
		this.mode = mode;
		this.launcher = launcher;
	}

	@Override
	public final void run() {
		// Mode 0 shows the interstitial; any other value, not only 1, shows the banner.
		switch (mode)
		{
			case 0:
				AndroidLauncher.showInterstitial(launcher);
				break;
			default:
				AndroidLauncher.showBanner(launcher);
				break;
		}
	}
}
