/*
 * Runnable that GameOverDialog.show queues after the title fades in. Mode 0 fades the menu button
 * in over 0.3s; any other mode fades the play button in after a 0.15s delay.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

final class GameOverFadeTask implements Runnable {
	public final int mode;
	final GameOverDialog dialog;
	
	public GameOverFadeTask(final GameOverDialog dialog, final int mode) {
		super();
		this.mode = mode;
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		switch (mode)
		{
			case 0:
				dialog.menuButton.addAction(Actions.fadeIn(0.3f));
				break;
			default:
				dialog.playButton.addAction(Actions.sequence(
				  Actions.delay(0.15f),
				  Actions.fadeIn(0.3f)
				));
				break;
		}
	}
}
