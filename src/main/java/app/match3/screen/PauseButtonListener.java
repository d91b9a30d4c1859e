/*
 * Click handler on a MainMenuScreen, with the action chosen by buttonId. Ids 1 to 4 turn sound or
 * music off or on in the game state and refresh the matching buttons. Id 5 opens a market URI, 6
 * and 7 show or hide the panel, 0 slides the buttons out, and any other id exits the app.
 */
package app.match3.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PauseButtonListener extends ClickListener {
	public final int buttonId;

	@Override
	public final void clicked (InputEvent event, float x, float y) {
		switch (this.buttonId) {
			case 0: {
				// Clears the showHeader flag that endRound sets, before the buttons slide out.
				this.owner.game.levelSelectScreen.showHeader = false;
				MainMenuScreen.slideOutButtons(this.owner);
				break;
			}
			case 1: {
				this.owner.game.audio.playClick();
				// The checks write state only when the setting changes, while the click sound and
				// the button refresh happen on every click.
				if (this.owner.game.state.isSoundOn()) {
					this.owner.game.state.setSoundOn(false);
				}
				this.owner.updateSoundButtons();
				break;
			}
			case 2: {
				this.owner.game.audio.playClick();
				if (!this.owner.game.state.isSoundOn()) {
					this.owner.game.state.setSoundOn(true);
				}
				this.owner.updateSoundButtons();
				break;
			}
			case 3: {
				this.owner.game.audio.playClick();
				// Music stops before the setting is written. Case 4 starts it after, whether or
				// not the setting changed.
				this.owner.game.audio.stopMusic();
				if (this.owner.game.state.isMusicOn()) {
					this.owner.game.state.setMusicOn(false);
				}
				this.owner.updateMusicButtons();
				break;
			}
			case 4: {
				this.owner.game.audio.playClick();
				if (!this.owner.game.state.isMusicOn()) {
					this.owner.game.state.setMusicOn(true);
				}
				this.owner.game.audio.playMusic();
				this.owner.updateMusicButtons();
				break;
			}
			case 5: {
				this.owner.game.audio.playClick();
				Gdx.net.openURI("market://details?id=YOUR_APP_ID");
				break;
			}
			case 6: {
				this.owner.game.showInterstitialAd();
				this.owner.showPanel();
				break;
			}
			case 7: {
				this.owner.hidePanel();
				break;
			}
			default: {
				Gdx.app.exit();
			}
		}
	}

	final MainMenuScreen owner;

	public PauseButtonListener (MainMenuScreen owner, int buttonId) {
		this.buttonId = buttonId;
		this.owner = owner;
	}
}
