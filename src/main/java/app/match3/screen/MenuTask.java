package app.match3.screen;

/**
 * Deferred MainMenuScreen action: 0 shows the panel, 1 hides it, any other id switches to
 * levelSelectScreen.
 */
final class MenuTask implements Runnable {
	public final int taskId;

	@Override
	public final void run () {
		switch (this.taskId) {
			case 0: {
				this.owner.panel.fadeIn();
				break;
			}
			case 1: {
				this.owner.panel.hide();
				break;
			}
			default: {
				this.owner.game.setScreen(this.owner.game.levelSelectScreen);
			}
		}
	}

	final MainMenuScreen owner;

	public MenuTask (MainMenuScreen owner, int taskId) {
		this.taskId = taskId;
		this.owner = owner;
	}
}
