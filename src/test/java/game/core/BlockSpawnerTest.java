/*
 * Checks how the block spawner refills the tray and builds blocks by index, on a real game started
 * by GameHarness with Preferences in a per-test temporary folder. Each refill hands the spawner a
 * new empty Group and Board, so the Group's children are exactly what that one call added. The
 * restore flag chooses between the tray saved for the current board and three new blocks. Saved
 * rows come from the spawner's own serialize, so a restore test is a round trip.
 */
package game.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.pattern.BasePattern;
import app.pattern.BentQuadPattern;
import app.pattern.PatternBoard;
import app.pattern.SingleTilePattern;
import app.pattern.TwoTileStraightPattern;
import app.ui.Board;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Json;

import java.util.Arrays;

import net.galtavan.sonic.match3.GameHarness;
import net.galtavan.sonic.match3.MatchGame;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BlockSpawnerTest {
    @Rule public TemporaryFolder prefs = new TemporaryFolder();
    private MatchGame game;

    @Before
    public void loaded() {
        game = GameHarness.start(prefs.getRoot()).game;
    }

    private Group refill(boolean restore) {
        Group tray = new Group();
        game.spawner.refill(tray, new Board(game, false), restore);
        return tray;
    }

    private static int[] types(BasePattern block) {
        return Arrays.stream(block.getTiles()).mapToInt(tile -> tile.getType()).toArray();
    }

    @Test
    public void refillRestoresSavedBlocksInTheirSlotsWithTheirColoursAndLeavesEmptySlotsEmpty() {
        BasePattern straight = game.spawner.createBlock(18, 2), bent = game.spawner.createBlock(720, 39);
        // The middle row stands for an empty slot: a row starting with -1 gets no block.
        int[][] rows = { straight.serialize(), { -1, -1, 1, 2, 3, 4, 5, 6 }, bent.serialize() };
        game.state.setBoard(0);
        game.state.saveState(new Json().toJson(new int[10][10]), new Json().toJson(rows));

        Group tray = refill(true);
        // Two blocks, not three, and the third slot's block is child 1, since the empty slot adds
        // nothing.
        assertEquals(2, tray.getChildren().size);
        BasePattern first = (BasePattern) tray.getChildren().get(0), third = (BasePattern) tray.getChildren().get(1);
        assertTrue(first instanceof TwoTileStraightPattern && third instanceof BentQuadPattern);
        // Restored blocks keep their saved x, 18 and 720.
        assertEquals(18f, first.getX(), 0f);
        assertEquals(720f, third.getX(), 0f);
        assertArrayEquals(types(straight), types(first));
        assertArrayEquals(types(bent), types(third));
        assertArrayEquals(Arrays.copyOf(rows[0], 8), Arrays.copyOf(first.serialize(), 8));

        // Without restore, or with nothing saved, the tray gets three new blocks.
        assertEquals(3, refill(false).getChildren().size);
        game.state.clearState();
        tray = refill(true);
        assertEquals(3, tray.getChildren().size);
        // With nothing saved, restore falls back to new blocks, and the middle slot's block is at
        // x 370.
        assertEquals(370f, tray.getChildren().get(1).getX(), 0f);
    }

    @Test
    public void createBlockGivesTheShapeWhoseSavedIdIsTheIndexAndSingleTilesOutOfRange() {
        // Indexes 0 to 47 each give a block whose patternId is that index.
        for (int index = 0; index < 48; index++) assertEquals(index, game.spawner.createBlock(18, index).patternId);
        assertTrue(game.spawner.createBlock(18, 0) instanceof SingleTilePattern);
        assertTrue(game.spawner.createBlock(18, 2) instanceof TwoTileStraightPattern);
        assertTrue(game.spawner.createBlock(18, 39) instanceof BentQuadPattern);
        assertEquals(0, ((PatternBoard) game.spawner.createBlock(18, 11)).patternKind);
        // Indexes outside 0..47, here 48 and -1, give a single tile instead of failing.
        assertTrue(game.spawner.createBlock(18, 48) instanceof SingleTilePattern);
        assertTrue(game.spawner.createBlock(18, -1) instanceof SingleTilePattern);
    }
}
