/*
 * Base for screens built on two scene2d stages: show makes a UI stage on the game's fit viewport
 * and a background stage on its stretch viewport, with a full-window background image. render
 * clears to green, then acts and draws the background stage before the UI stage, so the UI sits on
 * top. uiStage and bgStage stay null until show runs, so subclasses call super.show first, and
 * resize and dispose need show to have run.
 */
package app.match3.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import game.core.GameColors;
import game.core.PointerInputFilter;
import net.galtavan.sonic.match3.MatchGame;

public class BaseScreen extends InputAdapter implements Screen {
	private boolean ready = false;
	protected MatchGame game;
	protected Stage uiStage;
	protected Stage bgStage;
	private Image bgImage;

	public BaseScreen (MatchGame game) {
		this.game = game;
	}

	@Override
	public void show () {
		// A screen shown again drops the stages of its last show.
		if (uiStage != null) dispose();
		uiStage = new Stage(game.fitViewport);
		bgStage = new Stage(game.stretchViewport);
		Gdx.input.setCatchBackKey(true);
		// setup input processors
		PointerInputFilter inputFilter = new PointerInputFilter();
		// The multiplexer offers each event to this screen first, then to the filter, then to the
		// UI stage. A processor that returns true stops the later ones from seeing the event.
		Gdx.input.setInputProcessor(new InputMultiplexer(this, inputFilter, uiStage));
		// background
		bgImage = new Image((Texture)game.assets.getAsset("bg_game.jpg", Texture.class));
		bgImage.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		bgStage.addActor(bgImage);
		ready  = true;
	}

	public final boolean isReady () { return ready; }

	@Override
	public final void hide () {}

	@Override
	public void pause () {}

	@Override
	public final void resume () {}

	@Override
	public final void dispose () {
		uiStage.dispose();
		bgStage.dispose();
	}

	@Override
	public void render (float delta) {
		Gdx.gl.glClearColor(GameColors.green.r, GameColors.green.g, GameColors.green.b, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		bgStage.act();
		// Each stage applies its own viewport right before drawing, because the two viewports set
		// different projections.
		bgStage.getViewport().apply();
		bgStage.draw();
		uiStage.act();
		uiStage.getViewport().apply();
		uiStage.draw();
	}

	@Override
	public final void resize (int width, int height) {
		uiStage.getViewport().update(width, height);
		bgStage.getViewport().update(width, height);
	}
}
