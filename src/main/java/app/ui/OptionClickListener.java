/*
 * Handles the pause panel's sound and music buttons, chosen by mode. Mode 0 turns sound off and 1
 * turns it on. Mode 2 stops music and turns it off, and any other mode turns music on and starts
 * it. Each mode plays a click first and then has the PausePanel refresh the matching button pair.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import net.galtavan.sonic.match3.MatchGame;

final class OptionClickListener extends ClickListener {
	public final int mode;
	final PausePanel owner;
	final MatchGame game;
	
	public OptionClickListener(final PausePanel owner, final MatchGame game, final int mode) {
		super();
		this.mode = mode;
		this.owner = owner;
		this.game = game;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		switch (mode)
		{
			case 0:
				game.audio.playClick();
				if (game.state.isSoundOn()) {
					game.state.setSoundOn(false);
				}
				owner.updateSoundButtons();
				break;
			case 1:
				game.audio.playClick();
				if (!game.state.isSoundOn()) {
					game.state.setSoundOn(true);
				}
				owner.updateSoundButtons();
				break;
			case 2:
				game.audio.playClick();
				game.audio.stopMusic();
				if (game.state.isMusicOn()) {
					game.state.setMusicOn(false);
				}
				owner.updateMusicButtons();
				break;
			default:
				game.audio.playClick();
				if (!game.state.isMusicOn()) {
					game.state.setMusicOn(true);
				}
				// playMusic runs even when music was already on.
				game.audio.playMusic();
				owner.updateMusicButtons();
				break;
		}
	}
}
