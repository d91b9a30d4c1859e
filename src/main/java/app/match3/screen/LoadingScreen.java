/*
 * Shows a background, a logo that scales up over 0.6 s and a blinking loading label while the
 * asset manager loads. render eases a shown progress toward the real one. Once loading is done and
 * the eased value has caught up, it runs the one-time setup and lifts the logo, and DelayedTask 3
 * then switches screens. This screen owns its own texture, atlas and skin, apart from the game's
 * assets, and dispose frees them.
 */
package app.match3.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import game.core.GameColors;
import net.galtavan.sonic.match3.MatchGame;

/**
 * First screen. It starts asset loading and animates the logo. Once loading settles, it inits
 * skins, fonts, sound and particle managers 1 to 7, then moves to the main menu.
 */
public final class LoadingScreen implements Screen {
	private boolean loaded;

	private Stage stage;
	private Stage overlayStage;
	private Texture background;
	private Image backgroundImage;
	private Image logoImage;
	private Image loadingImage;
	/**
	 * The eased progress kept between frames, starting at 0.
	 */
	private float progress;
	private TextureAtlas atlas;
	private Skin loadSkin;

	MatchGame game;

	public LoadingScreen (MatchGame game) {
		this.game = game;
	}

	@Override
	public final void show () {
		this.game.assets.loadAll();
		stage = new Stage(game.fitViewport);
		overlayStage = new Stage(game.stretchViewport);
		background = new Texture(Gdx.files.internal("bg_game.jpg"));
		background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		backgroundImage = new Image(background);
		backgroundImage.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		atlas = new TextureAtlas(Gdx.files.internal("load.atlas"));
		loadSkin = new Skin(this.atlas);
		// _ru and _ua pick logo_ru, as LogoScreen does, while the loading label has its own _ua
		// image.
		logoImage = new Image(loadSkin.getDrawable(this.game.getLanguageSuffix().equals("_ru") || this.game.getLanguageSuffix().equals("_ua") ? "logo_ru" : "logo_en"));
		logoImage.setPosition(190.0f, 850.0f);
		logoImage.setOrigin(350.0f, 263.0f);
		logoImage.setScale(0.0f);
		logoImage.addAction(Actions.scaleTo(1.0f, 1.0f, 0.6f));
		loadingImage = new Image(loadSkin.getDrawable(this.game.getLanguageSuffix().equals("_ru") ? "loading_ru" : (this.game.getLanguageSuffix().equals("_ua") ? "loading_ua" : "loading_en")));
		loadingImage.setPosition(340.0f, 425.0f);
		loadingImage.addAction(Actions.sequence(Actions.alpha(0.0f), Actions.forever(Actions.sequence(Actions.fadeIn(0.3f), Actions.fadeOut(0.3f)))));
		overlayStage.addActor(backgroundImage);
		stage.getActors().addAll(loadingImage, logoImage);
	}

	@Override
	public final void render (float delta) {
		// Each frame moves progress 10% of the way to the real value: toward 1 it reads 0.1, then
		// 0.19, then 0.271.
		progress = MathUtils.lerp(progress, this.game.assets.getProgress(), 0.1f);
		// The gate needs update() to report done and the eased value within 0.05 of the real one.
		// If the real value is 1 from the start, the eased value passes 0.95 on the 29th frame.
		// loaded keeps the setup to one run, because the condition stays true on later frames.
		if (this.game.assets.update() && progress >= this.game.assets.getProgress() - 0.05f && !loaded) {
			loaded = true;
			this.game.skins.init();
			this.game.fonts.init();
			this.game.audio.init();
			for (int i = 1; i <= 7; i++) {
				this.game.particleManagers[i].load();
			}
			// clearActions ends the endless blink, so the loop does not override the 0.6 s
			// fade-out.
			loadingImage.clearActions();
			loadingImage.addAction(Actions.fadeOut(0.6f));
			// After the 0.75 s rise, DelayedTask 3 sets the main menu screen and disposes this
			// one; hide is empty, so nothing else frees these resources.
			logoImage.addAction(Actions.sequence(Actions.moveTo(190.0f, 1300.0f, 0.75f), Actions.run(new DelayedTask(this, 3))));
		}
		Gdx.gl.glClearColor(GameColors.green.r, GameColors.green.g, GameColors.green.b, 1.0f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		overlayStage.act();
		overlayStage.getViewport().apply();
		overlayStage.draw();
		stage.act();
		stage.getViewport().apply();
		stage.draw();
	}

	@Override
	public final void hide () {}

	@Override
	public final void pause () {}

	@Override
	public final void resume () {}

	@Override
	public final void dispose () {
		stage.dispose();
		overlayStage.dispose();
		background.dispose();
		loadSkin.dispose();
		atlas.dispose();
	}

	@Override
	public final void resize (int width, int height) {
		// Only the logo stage centers its camera; the background stage stretches to the window as
		// it is.
		stage.getViewport().update(width, height, true);
		overlayStage.getViewport().update(width, height);
	}
}
