package app.match3.screen;

/**
 * Pause panel menu button: 0 hides the panel; any other id ends the round with save true,
 * saving state.
 */
final class ConfirmTask implements Runnable {
	public final int taskId;

	@Override
	public final void run () {
		switch (this.taskId) {
			case 0: {
				this.owner.owner.pausePanel.animateOut();
				break;
			}
			default: {
				GameplayScreen.endRound(this.owner.owner, true);
			}
		}
	}

	final ButtonListener owner;

	public ConfirmTask (ButtonListener owner, int taskId) {
		this.taskId = taskId;
		this.owner = owner;
	}
}
