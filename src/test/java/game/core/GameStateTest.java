/*
 * Checks what GameState keeps in Preferences across app restarts: the sound and music switches,
 * the saved round of a board, and the total score. restart() builds a new harness on the same
 * folder and a bare MatchGame with only its spawner and state, and never calls create(), so each
 * new state sees only what an earlier one left in Preferences. Saving sets the board first and the
 * score on the spawner, then hands grid and tray over as JSON.
 */
package game.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Json;

import net.galtavan.sonic.match3.GameHarness;
import net.galtavan.sonic.match3.MatchGame;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GameStateTest {
    @Rule public TemporaryFolder prefs = new TemporaryFolder();
    private final int[][] cells = new int[10][10];
    /**
     * Three tray rows; the middle one begins with -1, an empty slot.
     */
    private final int[][] tray = { { 2, 0, 4, 1, 2, 3, 5, 6 }, { -1, -1, 1, 2, 3, 4, 5, 6 }, { 39, 2, 7, 1, 2, 3, 4, 5 } };

    /** A new app on the same preferences folder, with the store and the spawner whose score it saves. */
    private MatchGame restart() {
        new GameHarness(prefs.getRoot());
        MatchGame game = new MatchGame();
        game.spawner = new BlockSpawner(game);
        game.state = new GameState(game);
        return game;
    }

    private static int[][] layout(int board) {
        return new Json().fromJson(int[][][].class, Gdx.files.internal("boards.json"))[board];
    }

    private void save(MatchGame game, int board, long score) {
        game.state.setBoard(board);
        // saveState takes the score from the spawner, so it is set there first.
        game.spawner.score = score;
        game.state.saveState(new Json().toJson(cells), new Json().toJson(tray));
    }

    @Test
    public void soundAndMusicSettingsStartOnAndPersist() {
        GameState state = restart().state;
        assertTrue(state.isSoundOn() && state.isMusicOn());
        state.setSoundOn(false);
        state.setMusicOn(false);
        state = restart().state;
        assertFalse(state.isSoundOn() || state.isMusicOn());
        state.setMusicOn(true);
        state = restart().state;
        assertFalse(state.isSoundOn());
        assertTrue(state.isMusicOn());
    }

    @Test
    public void aSavedRoundContinuesAfterARestartAndOtherwiseBoardsGiveTheirLayouts() {
        cells[3][4] = 5;
        save(restart(), 3, 90);
        GameState state = restart().state;
        state.setBoard(3);
        // Board 3 has a save, so createGrid(false) resumes its cells while createGrid(true) starts
        // over from the layout.
        assertArrayEquals(cells, state.createGrid(false));
        assertArrayEquals(cells, state.getBoardState(3));
        assertArrayEquals(tray, state.getTray());
        assertEquals(90, state.getScore());
        assertArrayEquals(layout(3), state.createGrid(true));

        state.setBoard(4);
        // Board 4 has none: it gets the layout grid, three empty tray rows and score 0.
        assertArrayEquals(layout(4), state.createGrid(false));
        assertArrayEquals(layout(4), state.getBoardState(4));
        assertEquals(3, state.getTray().length);
        for (int[] row : state.getTray()) assertEquals(-1, row[0]);
        assertEquals(0, state.getScore());
    }

    @Test
    public void clearStateDropsTheSaveAndAddsTheScoreToTheTotal() {
        MatchGame game = restart();
        cells[0][0] = 3;
        save(game, 3, 90);
        game.state.clearState();
        assertEquals(0, game.state.getScore());
        assertEquals(-1, game.state.getTray()[0][0]);
        assertArrayEquals(layout(3), game.state.createGrid(false));
        // Clearing adds the dropped score to the total, which is returned as a String.
        assertEquals("90", game.state.getTotalScore());
        save(game, 5, 40);
        game.state.clearState();
        game.state.flush();
        // Totals add up across clears and boards, 90 + 40 = 130, and reach a restarted app after
        // flush.
        assertEquals("130", restart().state.getTotalScore());
    }
}
