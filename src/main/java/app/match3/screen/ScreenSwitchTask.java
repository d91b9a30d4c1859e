/*
 * Deferred step. Id 0 hands payload as the follow-up to the game over dialog's hide. Other ids
 * clear skipAnimation and switch to the Screen held in payload. An owner of the wrong type throws
 * ClassCastException.
 */
package app.match3.screen;

import com.badlogic.gdx.Screen;

final class ScreenSwitchTask implements Runnable {
	public final int taskId;

	@Override
	public final void run () {
		switch (this.taskId) {
			case 0: {
				((GameplayScreen)this.owner).gameOverDialog.hide((Runnable)this.payload);
				break;
			}
			default: {
				((LevelSelectScreen)this.owner).skipAnimation = false;
				((LevelSelectScreen)this.owner).game.setScreen((Screen)this.payload);
			}
		}
	}

	final BaseScreen owner;
	final Object payload;

	public ScreenSwitchTask (BaseScreen owner, Object payload, int taskId) {
		this.taskId = taskId;
		this.owner = owner;
		this.payload = payload;
	}
}
