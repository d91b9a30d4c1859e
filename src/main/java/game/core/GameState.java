/*
 * Persists the sound and music settings, one saved round per board and a running total in the
 * libGDX Preferences store "match3", and reads every board's starting layout from boards.json once
 * at construction. setBoard picks the index that createGrid, getTray, getScore, saveState and
 * clearState share, so it must be called before them; getBoardState takes its index directly.
 * Per-board keys are a prefix plus the decimal board number, and every write flushes at once.
 */
package game.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Json;

import net.galtavan.sonic.match3.MatchGame;

/**
 * The settings, one saved game per board and the total score, kept in libGDX Preferences. The 32
 * board layouts come from boards.json: 10x10 grids indexed [column][row], 0 a free cell and -1 a
 * blocked one.
 */
public final class GameState {
    private MatchGame game;
    private Preferences preferences;
    private Json json = new Json();
    private int[][][] layouts;
    private int board;

    public GameState(MatchGame gameInstance) {
        this.game = gameInstance;
        this.preferences = Gdx.app.getPreferences("match3");
        this.layouts = this.json.fromJson(int[][][].class, Gdx.files.internal("boards.json"));
    }

    public final boolean isSoundOn() {
        return this.preferences.getBoolean("sound", true);
    }

    public final void setSoundOn(boolean on) {
        this.preferences.putBoolean("sound", on);
        this.preferences.flush();
    }

    public final boolean isMusicOn() {
        return this.preferences.getBoolean("music", true);
    }

    public final void setMusicOn(boolean on) {
        this.preferences.putBoolean("music", on);
        this.preferences.flush();
    }

    /**
     * Picks the board that the other members read and write.
     */
    public final void setBoard(int board) {
        this.board = board;
    }

    /**
     * Board i's saved cells if it has a saved game, else its layout.
     */
    public final int[][] getBoardState(int board) {
        if (this.preferences.contains("cells" + board)) {
            // Board 3, for example, reads key cells3; a saved grid is decoded afresh on each call.
            return this.json.fromJson(int[][].class, this.preferences.getString("cells" + board));
        }
        // Returns the loaded layout array itself, so a caller that writes into it changes what
        // later calls return for that board.
        return this.layouts[board];
    }

    /**
     * fresh gives the picked board's layout even when it has a saved game.
     */
    public final int[][] createGrid(boolean fresh) {
        return fresh ? this.layouts[this.board] : this.getBoardState(this.board);
    }

    /**
     * The picked board's saved tray rows. Element 0 of a row is -1 where no block is saved.
     */
    public final int[][] getTray() {
        if (this.preferences.contains("tray" + this.board)) {
            return this.json.fromJson(int[][].class, this.preferences.getString("tray" + this.board));
        }
        // Three rows, one per tray slot, each marked empty by -1 at element 0.
        return new int[][] { { -1 }, { -1 }, { -1 } };
    }

    public final long getScore() {
        return this.preferences.getLong("score" + this.board, 0L);
    }

    /**
     * Stores the cells, the tray and the live score for the picked board.
     */
    public final void saveState(String cells, String tray) {
        this.preferences.putString("cells" + this.board, cells);
        this.preferences.putString("tray" + this.board, tray);
        // The score is not passed in: it is read from the spawner, which must hold the round's
        // current score when this runs.
        this.preferences.putLong("score" + this.board, this.game.spawner.score);
        this.preferences.flush();
    }

    /**
     * Ends the picked board's round: its save is dropped and the live score joins the total.
     */
    public final void clearState() {
        this.preferences.remove("cells" + this.board);
        this.preferences.remove("tray" + this.board);
        this.preferences.remove("score" + this.board);
        // Adds the spawner's score to the total without resetting it, so each call adds it again;
        // the total starts from 0 when absent.
        this.preferences.putLong("total", this.preferences.getLong("total", 0L) + this.game.spawner.score);
        this.preferences.flush();
    }

    public final String getTotalScore() {
        // Returned as text for the HUD, "0" before any round has ended.
        return String.valueOf(this.preferences.getLong("total", 0L));
    }

    public final void flush() {
        this.preferences.flush();
    }
}
