/*
 * Idle timer task from GameplayScreen that makes the board show a hint for boardGroup.
 */
package app.match3.screen;

import com.badlogic.gdx.utils.Timer.Task;

final class IdleTask extends Task {
	final GameplayScreen owner;

	IdleTask (GameplayScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void run () {
		this.owner.board.showHint(this.owner.boardGroup);
	}
}
