package app.match3.screen;

/**
 * Deferred GameplayScreen action picked by taskId: 0 shows pause, 1 shows game over, 2 opens
 * levelSelectScreen, 3 ends round, others hide pause.
 */
final class ScreenTask implements Runnable {
	public final int taskId;

	@Override
	public final void run () {
		switch (this.taskId) {
			case 0: {
				this.owner.pausePanel.animateIn();
				break;
			}
			case 1: {
				this.owner.gameOverDialog.show();
				break;
			}
			case 2: {
				this.owner.game.setScreen(this.owner.game.levelSelectScreen);
				break;
			}
			case 3: {
				GameplayScreen.endRound(this.owner, false);
				break;
			}
			default: {
				this.owner.pausePanel.animateOut();
			}
		}
	}

	final GameplayScreen owner;

	public ScreenTask (GameplayScreen owner, int taskId) {
		this.taskId = taskId;
		this.owner = owner;
	}
}
