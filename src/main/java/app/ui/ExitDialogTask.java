/*
 * Runnable queued by ExitDialog's animations that sets the dialog's shown flag: true for mode 0,
 * false for any other mode.
 */
package app.ui;

final class ExitDialogTask implements Runnable {
	public final int mode;
	final ExitDialog dialog;
	
	public ExitDialogTask(final ExitDialog dialog, final int mode) {
		super();
		this.mode = mode;
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		switch (mode)
		{
			case 0:
				dialog.shown = true;
				break;
			default:
				dialog.shown = false;
				break;
		}
	}
}
