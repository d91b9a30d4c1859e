/*
 * Runs one round on a 10 by 10 board. Each show rebuilds the HUD, board, pattern group, three
 * figure slots, pause panel and game over dialog on fresh stages, and restore picks between the
 * saved game and a new one. render polls the spawner for game over. Touches reset an idle timer
 * whose task asks the board for a hint after 8 s. Listener and task objects call the package-level
 * members to pause, to end the round through endRound, or to restart by calling show again.
 */
package app.match3.screen;

import app.pattern.BasePattern;
import app.ui.Board;
import app.ui.GameOverDialog;
import app.ui.PausePanel;
import app.ui.SkinButton;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.Timer.Task;

import net.galtavan.sonic.match3.MatchGame;

/**
 * Board screen for a 10 by 10 tile grid. The HUD slides in from above on restore and back out in
 * endRound.
 */
public final class GameplayScreen extends BaseScreen {

	Board board;
	Group boardGroup;
	Image[] figureImages;
	GameOverDialog gameOverDialog;
	PausePanel pausePanel;
	/**
	 * Read by show, where true continues the saved score and slides the HUD in. DelayedTask sets
	 * it to false for a fresh round, and endRound sets it back to true.
	 */
	boolean restore = true;

	private Image topPanel;
	private SkinButton menuButton;
	private SkinButton shuffleButton;
	private Label scoreLabel;
	private Label totalLabel;
	private boolean gameOverShown;
	/**
	 * Three rows of eight ints, one row per figure slot, rebuilt on each saveState call.
	 */
	private int[][] figureLayout;
	private Json json;
	private int[][] cellStates = new int[10][10];
	/**
	 * This timer belongs to the screen alone, so clear() here drops only the idle hint task. show
	 * replaces it each time.
	 */
	private Timer idleTimer;
	private Task idleTask;

	public GameplayScreen (MatchGame game) {
		super(game);
	}

	@Override
	public final void show () {
		super.show();
		this.json = new Json();
		// restore brings back the saved score; otherwise the score starts from 0.
		this.game.spawner.score = this.restore ? this.game.state.getScore() : 0;
		this.game.spawner.gameOver = false;
		this.idleTask = new IdleTask(this);
		this.idleTimer = new Timer();
		// The first hint is due 8 s after show. resetIdle cancels it on touch down or drag, and
		// touchUp schedules it again.
		this.idleTimer.scheduleTask(this.idleTask, 8.0f);
		this.gameOverShown = false;
		scoreLabel = new Label("0", game.fonts.getFirstStyle());
		scoreLabel.setAlignment(Align.center);
		// On restore the HUD starts 285 units higher (2085 vs 1800, 2055 vs 1770) and slides down
		// in 0.3 s. Otherwise moveTo changes nothing.
		scoreLabel.setBounds(160.0f, this.restore ? 2085.0f : 1800.0f, 200.0f, 75.0f);
		scoreLabel.addAction(Actions.moveTo(160.0f, 1800.0f, 0.3f));
		totalLabel = new Label(this.game.state.getTotalScore(), this.game.fonts.getFirstStyle());
		totalLabel.setAlignment(Align.center);
		totalLabel.setBounds(725.0f, this.restore ? 2085.0f : 1800.0f, 200.0f, 75.0f);
		totalLabel.addAction(Actions.moveTo(725.0f, 1800.0f, 0.3f));
		topPanel = new Image(this.game.skins.getUiSkin().getDrawable("top_panel" + this.game.getLanguageSuffix()));
		topPanel.setPosition(0.0f, this.restore ? 1920.0f : 1635.0f);
		topPanel.addAction(Actions.moveTo(0.0f, 1635.0f, 0.3f));
		// Board takes !restore while the spawner's refill below takes restore itself, so the two
		// get opposite flags in the same round.
		board = new Board(this.game, !this.restore);
		board.setPosition(0.0f, 550.0f);
		boardGroup = new Group();
		this.game.spawner.refill(boardGroup, board, this.restore);
		figureImages = new Image[3];
		for (int figure = 0; figure < 3; figure++) {
			Image figureImage;
			figureImages[figure] = figureImage = new Image(this.game.skins.getUiSkin().getDrawable("figure_place"));
			// Slots sit 353 units apart: x = 21, 374 and 727, all at y = 180.
			figureImage.setPosition(21.0f + (float)figure * 353.0f, 180.0f);
			figureImage.setVisible(false);
			// Alpha is set to 0 before visible(true), so the slot never shows at full opacity
			// before its 0.3 s fade-in.
			figureImage.addAction(Actions.sequence(Actions.alpha(0.0f), Actions.visible(true), Actions.fadeIn(0.3f)));
			this.uiStage.addActor(figureImage);
		}
		menuButton = new SkinButton(this.game.skins.getUiSkin(), "menu");
		menuButton.setPosition(0.0f, this.restore ? 2055.0f : 1770.0f);
		menuButton.addAction(Actions.moveTo(0.0f, 1770.0f, 0.3f));
		menuButton.addListener(new ButtonListener(this, 0));
		shuffleButton = new SkinButton(this.game.skins.getUiSkin(), "shuffle");
		shuffleButton.setPosition(930.0f, this.restore ? 2055.0f : 1770.0f);
		shuffleButton.addAction(Actions.moveTo(930.0f, 1770.0f, 0.3f));
		shuffleButton.addListener(new ButtonListener(this, 1));
		pausePanel = new PausePanel(this.game);
		pausePanel.setVisible(false);
		pausePanel.setTouchable(Touchable.disabled);
		// The panel ends up visible at alpha 0 and untouchable, so opening it only needs a fade-in
		// and touch enable.
		pausePanel.addAction(Actions.sequence(Actions.alpha(0.0f), Actions.visible(true)));
		pausePanel.addPlayListener(new ButtonListener(this, 2));
		pausePanel.addMenuListener(new ButtonListener(this, 3));
		pausePanel.setTransform(false);
		gameOverDialog = new GameOverDialog(this.game);
		gameOverDialog.setVisible(false);
		gameOverDialog.setTouchable(Touchable.disabled);
		gameOverDialog.addMenuListener(new ButtonListener(this, 4));
		gameOverDialog.addPlayListener(new ButtonListener(this, 5));
		gameOverDialog.addAction(Actions.sequence(Actions.alpha(0.0f), Actions.visible(true)));
		// Add order is draw order, so the pause panel and game over dialog cover the board and
		// buttons.
		this.uiStage.getActors().addAll(this.topPanel, this.board, this.boardGroup, this.menuButton, this.shuffleButton, this.scoreLabel, this.totalLabel, this.pausePanel, this.gameOverDialog);
	}

	@Override
	public final void render (float delta) {
		scoreLabel.setText(String.valueOf(this.game.spawner.score));
		// gameOverShown latches, so the state clear, the dialog fade and the end sound happen once
		// per show even though gameOver stays true on later frames.
		if (this.game.spawner.gameOver && !this.gameOverShown) {
			this.idleTimer.clear();
			this.gameOverShown = true;
			this.game.state.clearState();
			this.gameOverDialog.updateScore();
			gameOverDialog.addAction(Actions.sequence(Actions.parallel(Actions.fadeIn(0.3f), Actions.touchable(Touchable.enabled)), Actions.run(new ScreenTask(this, 1))));
			this.game.audio.playEnd();
		}
		// Particles from managers 1 to 7 are drawn with the game's batch after both stages, so
		// they appear above the UI.
		super.render(delta);
		this.game.batch.begin();
		for (int particle = 1; particle <= 7; particle++) {
			this.game.particleManagers[particle].draw(delta);
		}
		this.game.batch.end();
	}

	@Override
	public final void pause () {
		// Board and figures are saved every time the app pauses, except after game over cleared them.
		if (!this.gameOverShown) this.saveState();
	}

	@Override
	public final boolean keyDown (int keyCode) {
		// During play, Back and Escape toggle pause. After game over they fade the dialog and end
		// the round without saving through ScreenTask 3. Returning true for every key keeps keys
		// away from the filter and UI stage.
		if (keyCode == Input.Keys.BACK || keyCode == Input.Keys.ESCAPE) {
			this.game.audio.playClick();
			if (!this.game.spawner.gameOver) {
				this.togglePause();
			} else {
				this.fadeOutThen(new ScreenTask(this, 3));
			}
		}
		return true;
	}

	/**
	 * Calls the board's resetAll with the pattern group and cancels the pending hint task. touchUp
	 * schedules it again.
	 */
	final void resetIdle () {
		this.board.resetAll(this.boardGroup);
		this.idleTimer.clear();
	}

	final void togglePause () {
		if (this.pausePanel.isPaused()) {
			this.hidePausePanel();
		} else {
			this.resetIdle();
			// Opening first stops the idle hint, then fades the panel in with touch enabled, and
			// then ScreenTask 0 animates its contents in.
			this.pausePanel.addAction(Actions.sequence(Actions.parallel(Actions.fadeIn(0.3f), Actions.touchable(Touchable.enabled)), Actions.run(new ScreenTask(this, 0))));
		}
	}

	final void hidePausePanel () {
		this.game.audio.playClick();
		// ScreenTask 4 starts the panel's out animation at once. After a 0.3 s delay the panel
		// fades for 0.3 s, and only then stops taking touches.
		this.pausePanel.addAction(Actions.sequence(Actions.parallel(Actions.run(new ScreenTask(this, 4)), Actions.delay(0.3f)), Actions.sequence(Actions.fadeOut(0.3f), Actions.touchable(Touchable.disabled))));
	}

	/**
	 * The game over dialog's hide receives runnable while the dialog fades over 0.3 s and loses
	 * touch.
	 */
	final void fadeOutThen (Runnable runnable) {
		this.gameOverDialog.addAction(Actions.sequence(Actions.parallel(Actions.run(new ScreenSwitchTask(this, runnable, 0)), Actions.delay(0.3f)), Actions.sequence(Actions.fadeOut(0.3f), Actions.touchable(Touchable.disabled))));
	}

	/**
	 * Tile (9,9) finishes its fade at ≈ 0.58 s and switches to the level select screen. save true
	 * saves board state; false only flushes saves.
	 */
	static void endRound (GameplayScreen gameplay, boolean save) {
		gameplay.game.levelSelectScreen.showHeader = true;
		for (int row = 0; row < 10; ++row) {
			for (int col = 0; col < 10; ++col) {
				if (row == 9 && col == 9) {
					// This is the same diagonal wave as shuffle, so ScreenTask 2 switches screens
					// only after every tile has faded.
					gameplay.board.getTiles()[row][col].addAction(Actions.sequence(Actions.delay((row + col) / 65.0f), Actions.fadeOut(0.3f), Actions.run(new ScreenTask(gameplay, 2))));
					continue;
				}
				gameplay.board.getTiles()[row][col].addAction(Actions.sequence(Actions.delay((row + col) / 65.0f), Actions.fadeOut(0.3f)));
			}
		}
		for (Actor children : gameplay.boardGroup.getChildren()) {
			children.addAction(Actions.fadeOut(0.3f));
		}
		for (int i = 0; i < 3; i++) {
			gameplay.figureImages[i].addAction(Actions.fadeOut(0.3f));
		}
		// The targets equal the raised start positions that show uses on restore, so the next
		// restored show slides the HUD back from here.
		gameplay.topPanel.addAction(Actions.moveTo(0.0f, 1920.0f, 0.3f));
		gameplay.menuButton.addAction(Actions.moveTo(0.0f, 2055.0f, 0.3f));
		gameplay.scoreLabel.addAction(Actions.moveTo(160.0f, 2085.0f, 0.3f));
		gameplay.shuffleButton.addAction(Actions.moveTo(930.0f, 2055.0f, 0.3f));
		gameplay.totalLabel.addAction(Actions.moveTo(725.0f, 2085.0f, 0.3f));
		gameplay.idleTimer.clear();
		// The next show comes from level select, where a picked board continues its saved game.
		gameplay.restore = true;
		if (save) {
			gameplay.saveState();
		} else {
			gameplay.game.state.flush();
		}
	}

	/**
	 * Copies each tile's type into cellStates and each pattern in boardGroup into figureLayout,
	 * then passes both as JSON to game.state.
	 */
	private void saveState () {
		for (int i = 0; i < 10; i++) {
			for (int j = 0; j < 10; j++) {
				this.cellStates[i][j] = this.board.getTiles()[i][j].getType();
			}
		}
		// A slot with no pattern keeps this default row. A pattern's serialize() output replaces
		// the row given by its element 1, and if two patterns share that index the later child
		// wins.
		this.figureLayout = new int[][] { { -1, -1, 1, 2, 3, 4, 5, 6, }, { -1, -1, 1, 2, 3, 4, 5, 6, }, { -1, -1, 1, 2, 3, 4, 5, 6, }, };
		for (int i = 0; i < this.boardGroup.getChildren().size; i++) {
			this.figureLayout[((BasePattern)this.boardGroup.getChildren().get(i)).serialize()[1]] = ((BasePattern)this.boardGroup.getChildren().get(i)).serialize();
		}
		this.game.state.saveState(this.json.toJson(this.cellStates), this.json.toJson(this.figureLayout));
	}

	@Override
	public final boolean touchDown (int screenX, int screenY, int pointer, int button) {
		// Touch down and drag only cancel the hint and return false, so the event still reaches
		// the filter and the UI stage.
		this.resetIdle();
		return false;
	}

	@Override
	public final boolean touchDragged (int screenX, int screenY, int pointer) {
		this.resetIdle();
		return false;
	}

	@Override
	public final boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// restart the idle timer once the pointer is released
		try {
			// The task is scheduled only when the timer holds none, so only one 8 s countdown is
			// pending at a time.
			if (idleTimer.isEmpty()) {
				this.idleTimer.scheduleTask(this.idleTask, 8.0f);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}
}
