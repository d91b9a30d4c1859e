/*
 * Drives the whole game through GameHarness, with preferences in a temporary folder, to check the
 * play screen end to end: drops onto the board, clearing runs, tray refills, game over, saving on
 * pause or from the pause menu, continuing a saved board and restarting one. Helpers store a round
 * the way the pause menu does and then reach the board through the main menu and level select, so
 * each test starts on a known grid, tray and score. Stage coordinates assume 108-pixel cells on a
 * board whose bottom edge sits at y 550.
 */
package app.match3.screen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.pattern.BasePattern;
import app.ui.Tile;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;

import java.io.File;
import java.util.Arrays;

import net.galtavan.sonic.match3.GameHarness;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GameplayScreenTest {
    @Rule public TemporaryFolder prefs = new TemporaryFolder();

    /** Stores a round for board b as the pause menu does. */
    private static void save(GameHarness h, int b, int[][] cells, int[][] tray, long score) {
        // The board is picked first because saveState keys everything by the picked board, and the
        // score is set beforehand because saveState reads it from the spawner.
        h.game.state.setBoard(b);
        h.game.spawner.score = score;
        h.game.state.saveState(new Json().toJson(cells), new Json().toJson(tray));
    }

    /** Saves a round for board b (on the first page) and picks that board on level select. */
    private static GameplayScreen continueBoard(GameHarness h, int b, int[][] cells, int[][] tray, long score) {
        save(h, b, cells, tray, score);
        LevelSelectScreenTest.open(h);
        return LevelSelectScreenTest.pick(h, b);
    }

    /** Drags the block by its first tile until that tile is over cell (x, y), lets go and waits. */
    private static void drop(GameHarness h, BasePattern block, int x, int y) {
        // Stage point at the centre of the first tile: (54, 54) is half of a 108-pixel cell.
        Vector2 from = block.getTiles()[0].localToStageCoordinates(new Vector2(54, 54));
        // Centre of cell (x, y) on the stage; cell (2, 0), for example, gives (270, 604).
        h.drag(from.x, from.y, x * 108 + 54, 550 + y * 108 + 54);
        // Runs half a second of frames so the drop and the actions it starts finish before
        // anything is asserted.
        h.frames(0.5f);
    }

    private static BasePattern tray(GameplayScreen s, int i) {
        // Tray blocks are the boardGroup's children in tray order, so after one is placed the
        // later ones move down an index.
        return (BasePattern) s.boardGroup.getChildren().get(i);
    }

    private static int[][] filled(int type) {
        int[][] cells = new int[10][10];
        for (int[] column : cells) Arrays.fill(column, type);
        return cells;
    }

    private static int[][] types(GameplayScreen s) {
        int[][] cells = new int[10][10];
        for (int x = 0; x < 10; x++) for (int y = 0; y < 10; y++) cells[x][y] = s.board.getTiles()[x][y].getType();
        return cells;
    }

    private static int[][] trayRows(GameplayScreen s) {
        int[][] rows = new int[s.boardGroup.getChildren().size][];
        // Copies each block's serialized row to eight ints, cutting or padding with zeros, so it
        // compares with saved rows of shape, slot and six tile types.
        for (int i = 0; i < rows.length; i++) rows[i] = Arrays.copyOf(tray(s, i).serialize(), 8);
        return rows;
    }

    /** The HUD's score and total labels, in that order. */
    private static Array<Label> hud(GameplayScreen s) {
        Array<Label> labels = new Array<>();
        // Relies on the score label being added to the stage before the total label.
        for (Actor a : s.uiStage.getActors()) if (a instanceof Label) labels.add((Label) a);
        return labels;
    }

    @Test
    public void dropsPlaceOrReturnBlocksRunsOfThreeClearAndAnEmptyTrayRefills() {
        GameHarness h = GameHarness.start(prefs.getRoot());
        int[][] cells = new int[10][10];
        // Two type-3 cells in row 0, so a type-3 single dropped at (2, 0) completes a run of
        // three.
        cells[0][0] = cells[1][0] = 3;
        // Three singles (shape 0) of types 3, 5 and 6 in slots 0, 1 and 2, with score 0.
        GameplayScreen s = continueBoard(h, 0, cells,
                new int[][] { { 0, 0, 3, 3, 3, 3, 3, 3 }, { 0, 1, 5, 5, 5, 5, 5, 5 }, { 0, 2, 6, 6, 6, 6, 6, 6 } }, 0);
        Tile[][] t = s.board.getTiles();
        BasePattern three = tray(s, 0), five = tray(s, 1), six = tray(s, 2);

        drop(h, three, 2, 0);
        // The run clears to type 0 without highlight, and 3 cells at 10 points each gives 30.
        for (int x = 0; x < 3; x++) assertFalse(t[x][0].getType() != 0 || t[x][0].isHighlighted());
        assertEquals(30, h.game.spawner.score);

        drop(h, five, 5, 5);
        // A placed tile that matches nothing stays highlighted and keeps its type.
        assertTrue(t[5][5].isHighlighted());
        assertEquals(5, t[5][5].getType());
        // Both placed blocks left the tray; one block remains, so no refill yet.
        assertEquals(1, s.boardGroup.getChildren().size);

        // Cell (5, 5) is taken, so the six goes back into the tray at its slot place, x 720,
        // shrunk to tray scale 0.65, and the cell keeps type 5.
        drop(h, six, 5, 5);
        assertSame(s.boardGroup, six.getParent());
        assertEquals(720f, six.getX(), 0f);
        assertEquals(0.65f, six.getScaleX(), 0f);
        assertEquals(5, t[5][5].getType());

        drop(h, six, 7, 7);
        assertEquals(6, t[7][7].getType());
        // Placing the last block empties the tray, which then fills with three new blocks.
        assertEquals(3, s.boardGroup.getChildren().size);
        assertFalse(s.boardGroup.getChildren().contains(six, true));
    }

    /** Board 0 saved full but for cell (9, 9) with two singles and 120 points; one drop ends it. */
    private static GameplayScreen gameOver(GameHarness h) {
        // Every cell blocked except (9, 9), so once a single fills it no block can fit anywhere.
        int[][] cells = filled(-1);
        cells[9][9] = 0;
        // A type-3 single in slot 0, a type-4 single in slot 1, slot 2 empty and 120 points.
        GameplayScreen s = continueBoard(h, 0, cells,
                new int[][] { { 0, 0, 3, 3, 3, 3, 3, 3 }, { 0, 1, 4, 4, 4, 4, 4, 4 }, { -1 } }, 120);
        // Score label first, then the total, which is 0 because no round has ended yet.
        assertEquals("120", hud(s).get(0).getText().toString());
        assertEquals("0", hud(s).get(1).getText().toString());
        drop(h, tray(s, 0), 9, 9);
        // A further second lets the game-over check run and the dialog fade in to full alpha.
        h.frames(1f);
        assertTrue(h.game.spawner.gameOver);
        assertEquals(1f, s.gameOverDialog.getColor().a, 0f);
        return s;
    }

    @Test
    public void gameOverShowsTheScoreInTheDialogAndHudAndPlayRestartsFresh() {
        GameHarness h = GameHarness.start(prefs.getRoot());
        GameplayScreen s = gameOver(h);
        // Pausing the app with the dialog up keeps the lost round dropped, on disk too.
        h.game.pause();
        // Reads the preferences file straight from the temporary folder, so the check covers what
        // reached disk and not only memory.
        assertFalse(new HeadlessPreferences(new FileHandle(new File(prefs.getRoot(), "match3"))).contains("cells0"));
        for (Actor a : s.gameOverDialog.getChildren()) if (a instanceof Label) assertEquals("120", ((Label) a).getText().toString());
        // The round's 120 moved into the total and the board's score key is gone, so getScore
        // falls back to 0.
        assertEquals("120", h.game.state.getTotalScore());
        assertEquals(0, h.game.state.getScore());

        // play_small restarts board 0 from its layout, which is all free cells, with three new
        // blocks and score 0 while the total keeps 120.
        h.tap(GameHarness.button(s.gameOverDialog, "play_small"));
        h.frames(1.5f);
        assertFalse(h.game.spawner.gameOver);
        assertEquals(0, h.game.spawner.score);
        assertArrayEquals(new int[10][10], types(s));
        assertEquals(3, s.boardGroup.getChildren().size);
        assertEquals("0", hud(s).get(0).getText().toString());
        assertEquals("120", hud(s).get(1).getText().toString());
    }

    @Test
    public void gameOverMenuGoesToLevelSelectWhereAnotherSavedBoardStillContinues() {
        GameHarness h = GameHarness.start(prefs.getRoot());
        int[][] saved = new int[10][10];
        saved[2][2] = 4;
        // Board 1 gets its own save first: one type-4 cell at (2, 2), a single in slot 0 and 40
        // points.
        save(h, 1, saved, new int[][] { { 0, 0, 3, 3, 3, 3, 3, 3 }, { -1 }, { -1 } }, 40);
        GameplayScreen s = gameOver(h);
        // The menu button leaves for level select; two seconds cover the screen change.
        h.tap(GameHarness.button(s.gameOverDialog, "menu"));
        h.frames(2f);
        assertSame(h.game.levelSelectScreen, h.game.getScreen());

        // Board 1's save outlived board 0's game over because clearState removes only the picked
        // board's keys.
        s = LevelSelectScreenTest.pick(h, 1);
        assertEquals(4, s.board.getTiles()[2][2].getType());
        assertEquals(40, h.game.spawner.score);
        // Only slot 0 was saved, so the continued tray holds one block and does not refill.
        assertEquals(1, s.boardGroup.getChildren().size);
    }

    @Test
    public void appPauseAndThePauseMenuSaveTheRoundAndPickingTheBoardContinuesIt() {
        GameHarness h = GameHarness.start(prefs.getRoot());
        LevelSelectScreenTest.open(h);
        GameplayScreen s = LevelSelectScreenTest.pick(h, 0);
        // A fresh board 0 with one block placed leaves two tray blocks to save.
        drop(h, tray(s, 0), 4, 4);
        int[][] cells = types(s);
        int[][] rows = trayRows(s);
        assertEquals(2, rows.length);

        // Pausing the app saves the round; each saved tray row is looked up by its slot number,
        // element 1 of the row.
        h.game.pause();
        assertArrayEquals(cells, h.game.state.getBoardState(0));
        for (int[] row : rows) assertArrayEquals(row, Arrays.copyOf(h.game.state.getTray()[row[1]], 8));

        // A new live score tells the pause menu's save apart from the app pause's.
        h.game.spawner.score = 70;
        // BACK opens the pause panel, whose menu button saves and goes to level select.
        h.key(Input.Keys.BACK);
        h.frames(1f);
        assertTrue(s.pausePanel.isPaused());
        h.tap(GameHarness.button(s.pausePanel, "menu"));
        h.frames(2f);
        LevelSelectScreen select = h.game.levelSelectScreen;
        assertSame(select, h.game.getScreen());
        // Child 1 of board 0's preview holds 100 cell images in column order, index x * 10 + y.
        Group preview = (Group) select.tiles[0].getChildren().get(1);
        for (int x = 0; x < 10; x++) {
            for (int y = 0; y < 10; y++) {
                Image cell = (Image) preview.getChildren().get(x * 10 + y);
                // The preview shows the saved round, not the layout: free cells draw with drawable
                // "99", all others with "-1".
                assertEquals(cells[x][y] == 0 ? "99" : "-1", cell.getDrawable().toString());
            }
        }

        // Continuing restores the cells, the tray rows and the 70 stored by the pause menu.
        s = LevelSelectScreenTest.pick(h, 0);
        assertArrayEquals(cells, types(s));
        assertArrayEquals(rows, trayRows(s));
        assertEquals(70, h.game.spawner.score);
    }

    @Test
    public void shuffleRestartsTheBoardFreshWithANewTrayAndScoreZero() {
        GameHarness h = GameHarness.start(prefs.getRoot());
        // Copied column by column because, with no save for board 1, getBoardState returns the
        // loaded layout array itself.
        int[][] layout = h.game.state.getBoardState(1);
        int[][] cells = new int[10][];
        for (int x = 0; x < 10; x++) cells[x] = layout[x].clone();
        // Two type-4 cells make the save differ from the layout.
        cells[4][4] = cells[5][4] = 4;
        // Slot 1 empty and score 50, so the restart's effect shows in both tray and score.
        GameplayScreen s = continueBoard(h, 1, cells,
                new int[][] { { 0, 0, 3, 3, 3, 3, 3, 3 }, { -1 }, { 0, 2, 6, 6, 6, 6, 6, 6 } }, 50);
        // Kept to prove the restart deals new blocks instead of reusing this one.
        Actor kept = tray(s, 0);
        Stage shown = s.uiStage;

        h.tap(GameHarness.button(s.uiStage.getRoot(), "shuffle"));
        h.frames(1.5f);
        // The show that restarts the board disposed the stage of the last one.
        assertEquals(0, shown.getActors().size);
        assertEquals(0, h.game.spawner.score);
        // The restart goes back to the layout, dropping the saved cells.
        assertArrayEquals(layout, types(s));
        assertEquals(3, s.boardGroup.getChildren().size);
        assertNotSame(kept, tray(s, 0));
    }

    @Test
    public void afterIdlingTheFirstTrayBlockThatFitsPulsesWhereItWouldGo() {
        GameHarness h = GameHarness.start(prefs.getRoot());
        int[][] cells = filled(-1);
        // (6, 2) is the only free cell.
        cells[6][2] = 0;
        // A pair (shape 1) does not fit into the one free cell; the single (shape 0) does.
        GameplayScreen s = continueBoard(h, 0, cells,
                new int[][] { { 1, 0, 3, 3, 3, 3, 3, 3 }, { 0, 1, 4, 4, 4, 4, 4, 4 }, { -1 } }, 0);
        Tile[][] t = s.board.getTiles();
        // A tap at (540, 100), below the board's bottom edge at y 550, so no block is touched.
        h.down(540, 100);
        h.up(540, 100);
        // What libGDX's Timer runs on the app thread once 8 s pass without a touch.
        new IdleTask(s).run();
        // After 0.3 s only (6, 2) has shrunk below scale 0.9: the pair in slot 0 is passed over
        // and the single's target cell pulses.
        h.frames(0.3f);
        for (int x = 0; x < 10; x++) {
            for (int y = 0; y < 10; y++) assertEquals(x == 6 && y == 2, t[x][y].getScaleX() < 0.9f);
        }
        // A new touch ends the pulse within one frame and puts the cell back at scale 1.
        h.down(540, 100);
        h.frames(GameHarness.FRAME);
        assertEquals(1f, t[6][2].getScaleX(), 0f);
    }
}
