package app.match3.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * MainMenuScreen clicks by buttonId. Ids 1 to 4 write sound and music settings and then refresh
 * their buttons.
 */
final class PauseButtonListener extends ClickListener {
	public final int buttonId;

	@Override
	public final void clicked (InputEvent event, float x, float y) {
		switch (this.buttonId) {
			case 0: {
				// Clears the paused flag that endRound sets, before the buttons slide out.
				this.owner.game.pauseScreen.paused = false;
				MainMenuScreen.slideOutButtons(this.owner);
				break;
			}
			case 1: {
				this.owner.game.sound.click();
				if (this.owner.game.save.isSoundOn()) {
					this.owner.game.save.setSoundOn(false);
				}
				this.owner.updateSoundButtons();
				break;
			}
			case 2: {
				this.owner.game.sound.click();
				if (!this.owner.game.save.isSoundOn()) {
					this.owner.game.save.setSoundOn(true);
				}
				this.owner.updateSoundButtons();
				break;
			}
			case 3: {
				this.owner.game.sound.click();
				// Music stops even when the setting was already off.
				this.owner.game.sound.stopMusic();
				if (this.owner.game.save.isMusicOn()) {
					this.owner.game.save.setMusicOn(false);
				}
				this.owner.updateMusicButtons();
				break;
			}
			case 4: {
				this.owner.game.sound.click();
				if (!this.owner.game.save.isMusicOn()) {
					this.owner.game.save.setMusicOn(true);
				}
				// Music starts after the setting is turned on.
				this.owner.game.sound.playMusic();
				this.owner.updateMusicButtons();
				break;
			}
			case 5: {
				this.owner.game.sound.click();
				Gdx.net.openURI("market://details?id=YOUR_APP_ID");
				break;
			}
			case 6: {
				// Interstitial first, then the panel; case 7 hides it without a click sound.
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
