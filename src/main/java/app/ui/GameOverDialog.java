/*
 * Builds an end-of-game panel over a 65% black full-screen overlay, with a language-specific
 * title, score label and menu and play buttons, all starting transparent. show fades in the score
 * and title, and after the title's 0.3s fade GameOverFadeTask brings in menu, then play 0.15s
 * later. hide fades all but the overlay and runs the caller's action when the title's fade ends.
 * show does not refresh the text, so updateScore must run first for the label to show
 * spawner.score.
 */
package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Disposable;

import net.galtavan.sonic.match3.MatchGame;

public final class GameOverDialog extends Group implements Disposable {
	/**
	 * Package-private so GameOverFadeTask can fade the buttons in.
	 */
	SkinButton menuButton;
	SkinButton playButton;
	private Label scoreLabel;
	private Image title;
	private Texture texture;
	private Pixmap pixmap;
	private MatchGame game;

	public GameOverDialog(MatchGame game) {
		super();
		
		this.game = game;
		pixmap = new Pixmap(1, 1, Pixmap.Format.RGB888);
		pixmap.setColor(Color.BLACK);
		pixmap.drawPixel(0, 0);
		texture = new Texture(pixmap);
		Image overlay = new Image(texture);
		overlay.setSize(1080f, 1920f);
		overlay.addAction(Actions.alpha(.65f));
		
		title = new Image(game.skins.getUiSkin().getDrawable("game_over" + game.getLanguageSuffix()));
		title.setPosition(283f, 730f);
		title.addAction(Actions.alpha(0f));
		
		// This text shows until updateScore replaces it.
		scoreLabel = new Label("14582", game.fonts.getThirdStyle());
		scoreLabel.setAlignment(Align.center);
		scoreLabel.setBounds(340f, 925f, 400f, 75f);
		scoreLabel.addAction(Actions.alpha(0f));
		menuButton = new SkinButton(game.skins.getUiSkin(), "menu");
		menuButton.setPosition(600f, 750f);
		menuButton.addAction(Actions.alpha(0f));
		playButton = new SkinButton(game.skins.getUiSkin(), "play_small");
		playButton.setPosition(345f, 750f);
		playButton.addAction(Actions.alpha(0f));
		this.getChildren().addAll(overlay, title, menuButton, playButton, scoreLabel);
	}

	@Override
	public void dispose() {
		pixmap.dispose();
		texture.dispose();
	}

	public final void addMenuListener(ClickListener listener) {
		menuButton.addListener(listener);
	}

	public final void addPlayListener(ClickListener listener) {
		playButton.addListener(listener);
	}

	public final void show() {
		scoreLabel.addAction(Actions.fadeIn(0.3f));
		// Both tasks run together right after the title fade; the play button's own 0.15s delay
		// staggers the two.
		title.addAction(Actions.sequence(
	     Actions.fadeIn(0.3f),
		 Actions.run(new GameOverFadeTask(this, 0)),
		 Actions.run(new GameOverFadeTask(this, 1))
		));
	}

	/**
	 * The action runs 0.3s later, once the title has faded; the overlay is left as is.
	 */
	public final void hide(Runnable action) {
		scoreLabel.addAction(Actions.fadeOut(0.3f));
		menuButton.addAction(Actions.fadeOut(0.3f));
		playButton.addAction(Actions.fadeOut(0.3f));

		title.addAction(Actions.sequence(
		  Actions.fadeOut(0.3f),
		  Actions.run(new RunnableWrapper(action))
		));
	}

	public final void updateScore() {
		// resolveMatches raises spawner.score by 10 per cleared cell.
		scoreLabel.setText(String.valueOf(game.spawner.score));
	}
}
