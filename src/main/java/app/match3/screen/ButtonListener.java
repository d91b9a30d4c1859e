/*
 * Click handler that acts on its GameplayScreen according to a fixed buttonId. Shuffle fades all
 * 100 tiles in a diagonal wave, along with the placed patterns and the three figure slots, and
 * then rebuilds the screen through DelayedTask 0. The pause-menu and game-over ids chain fades
 * through ConfirmTask and DelayedTask.
 */
package app.match3.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.Iterator;

/**
 * GameplayScreen clicks by buttonId: 0 menu, 1 shuffle, 2 pause play, 3 pause menu, 4 game over
 * menu, other game over play.
 */
final class ButtonListener extends ClickListener {
	public final int buttonId;

	@Override
	public final void clicked (InputEvent event, float x, float y) {
		switch (this.buttonId) {
			case 0: {
				this.owner.game.audio.playClick();
				this.owner.togglePause();
				break;
			}
			case 1: {
				this.owner.game.audio.playClick();
				// shuffle pieces
				for (int row = 0; row < 10; row++) {
					for (int col = 0; col < 10; col++) {
						if (row == 9 && col == 9) {
							// Each tile waits (row+col)/65 s, from 0 s at (0,0) to 18/65 ≈ 0.28 s
							// at (9,9). Every fade lasts 0.3 s, so this tile finishes last, at ≈
							// 0.58 s, and its DelayedTask rebuilds the screen only after every
							// tile is gone.
							this.owner.board.getTiles()[row][col].addAction(Actions.sequence(Actions.delay((row + col) / 65.0f), Actions.fadeOut(0.3f), Actions.run(new DelayedTask(this, 0))));
						} else {
							this.owner.board.getTiles()[row][col].addAction(Actions.sequence(Actions.delay((row + col) / 65.0f), Actions.fadeOut(0.3f)));
						}
					}
				}
				Iterator boardGroup = this.owner.boardGroup.getChildren().iterator();
				while (boardGroup.hasNext()) {
					Actor actor = (Actor)boardGroup.next();
					actor.addAction(Actions.fadeOut(0.3f));
				}
				for (int i = 0; i < 3; i++) {
					this.owner.figureImages[i].addAction(Actions.fadeOut(0.3f));
				}
				break;
			}
			case 2: {
				this.owner.hidePausePanel();
				break;
			}
			case 3: {
				this.owner.game.audio.playClick();
				// ConfirmTask 0 animates the panel out during the 0.3 s delay. After the panel's
				// own 0.3 s fade and touch disable, ConfirmTask 1 ends the round with a save.
				this.owner.pausePanel.addAction(Actions.sequence(Actions.parallel(Actions.run(new ConfirmTask(this, 0)), Actions.delay(0.3f)), Actions.sequence(Actions.fadeOut(0.3f), Actions.touchable(Touchable.disabled), Actions.run(new ConfirmTask(this, 1)))));
				break;
			}
			case 4: {
				this.owner.game.audio.playClick();
				this.owner.fadeOutThen(new DelayedTask(this, 1));
				break;
			}
			default: {
				this.owner.game.audio.playClick();
				this.owner.fadeOutThen(new DelayedTask(this, 2));
			}
		}
	}

	final GameplayScreen owner;

	public ButtonListener (GameplayScreen owner, int buttonId) {
		this.buttonId = buttonId;
		this.owner = owner;
	}
}
