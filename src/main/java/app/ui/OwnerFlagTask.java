/*
 * Runnable that sets PausePanel's paused flag, true for mode 0 and false for any other mode, so
 * the change can wait for an animation to end.
 */
package app.ui;

final class OwnerFlagTask implements Runnable {
	public final int mode;
	final PausePanel owner;
	
	public OwnerFlagTask(final PausePanel owner, final int mode) {
		super();
		this.mode = mode;
		this.owner = owner;
	}

	@Override
	public final void run() {
		switch (mode)
		{
			case 0:
				owner.paused = true;
				break;
			default:
				owner.paused = false;
				break;
		}
	}
}
