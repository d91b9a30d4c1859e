/*
 * Unit-tests Board on board 0's layout, built without any screen, with the game from GameHarness
 * supplying the spawner, score and skins. Cells are set by hand as earlier drops would leave them,
 * and one-tile blocks get their slot cell set as a drag would, so resolveMatches, findDropOrigin,
 * canPlace and hasMove can be called directly and their results read off the tiles and the
 * spawner's score.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.pattern.BasePattern;

import com.badlogic.gdx.math.Vector2;

import net.galtavan.sonic.match3.GameHarness;
import net.galtavan.sonic.match3.MatchGame;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BoardTest {
    @Rule public TemporaryFolder prefs = new TemporaryFolder();
    private MatchGame game;
    private Board board;
    private Tile[][] t;

    @Before
    public void boardZero() {
        game = GameHarness.start(prefs.getRoot()).game;
        board = new Board(game, false);
        t = board.getTiles();
    }

    /** Placed cells, given as x, y pairs, as earlier drops leave them. */
    private void put(int type, int... xy) {
        for (int i = 0; i < xy.length; i += 2) {
            // A placed cell carries both its type and the highlight, as assertCleared checks in
            // reverse.
            t[xy[i]][xy[i + 1]].setType(type);
            t[xy[i]][xy[i + 1]].setHighlighted(true);
        }
    }

    /** A one-tile block whose slot a drag has put on cell (x, y). */
    private BasePattern dropped(int x, int y, int type) {
        // Shape 0 at tray x 18 is a one-tile block.
        BasePattern block = game.spawner.createBlock(18, 0);
        // The slot holds the cell a drag put the block on; resolveMatches gets the block and works
        // from there.
        block.slots[0].setCell(x, y);
        block.slots[0].setDrawable(game.skins.getBlockSkin().getDrawable(String.valueOf(type)));
        return block;
    }

    private void assertCleared(int... xy) {
        for (int i = 0; i < xy.length; i += 2) {
            Tile tile = t[xy[i]][xy[i + 1]];
            assertFalse(xy[i] + "," + xy[i + 1], tile.getType() != 0 || tile.isHighlighted());
        }
    }

    @Test
    public void resolveMatchesClearsRunsOfThreeOrMoreOnceAtTenPointsACell() {
        // A type-2 pair ending at (1, 0), a blocked row along y 9 and a type-5 pair, so only the
        // drop of type 2 at (2, 0) makes a run of three.
        put(2, 0, 0, 1, 0);
        put(-1, 0, 9, 1, 9, 2, 9);
        put(5, 7, 7, 8, 7);
        board.resolveMatches(dropped(2, 0, 2));
        assertCleared(0, 0, 1, 0, 2, 0);
        // 3 cells at 10 points each.
        assertEquals(30, game.spawner.score);
        // Blocked cells never match and a run of two stays.
        for (int x = 0; x < 3; x++) assertEquals(-1, t[x][9].getType());
        assertEquals(5, t[8][7].getType());

        // A column and a row run meeting in the dropped cell: five cells, the shared one once.
        put(6, 4, 1, 4, 2, 5, 3, 6, 3);
        board.resolveMatches(dropped(4, 3, 6));
        assertCleared(4, 1, 4, 2, 4, 3, 5, 3, 6, 3);
        // Five cells add 50 to the earlier 30, giving 80.
        assertEquals(80, game.spawner.score);
    }

    @Test
    public void findDropOriginGivesTheCellUnderTheFirstTileElseTheBlocksTrayPlace() {
        BasePattern block = game.spawner.createBlock(18, 0);
        Tile first = block.getTiles()[0];
        // Puts the first tile 20 px right of and 20 px below cell (3, 5)'s corner; the origin
        // still snaps to that cell's corner.
        block.setPosition(t[3][5].getX() - first.getX() + 20, t[3][5].getY() - first.getY() - 20);
        assertEquals(new Vector2(t[3][5].getX(), t[3][5].getY()), board.findDropOrigin(block));
        block.setPosition(2000, 2000);
        // Far off the board the result is the block's tray place: x 18 as given to createBlock, y
        // 177.
        assertEquals(new Vector2(18, 177), board.findDropOrigin(block));
    }

    @Test
    public void canPlaceAndHasMoveTestEachShapesCellsOnTheBoard() {
        // Highlighting every cell marks the whole board as taken.
        for (Tile[] column : t) for (Tile tile : column) tile.setHighlighted(true);
        BasePattern single = game.spawner.createBlock(18, 0);
        BasePattern pair = game.spawner.createBlock(18, 1);
        BasePattern corner = game.spawner.createBlock(18, 14);
        assertFalse(board.hasMove(single));
        t[3][5].setHighlighted(false);
        assertTrue(board.hasMove(single));
        assertTrue(single.canPlace(t, 3, 5));
        assertFalse(board.hasMove(pair));
        t[4][5].setHighlighted(false);
        assertTrue(pair.canPlace(t, 3, 5));
        // From (4, 5) the pair also needs (5, 5), which is taken; from (9, 9) its second tile
        // would be off the board.
        assertFalse(pair.canPlace(t, 4, 5));
        assertFalse(pair.canPlace(t, 9, 9));
        assertTrue(board.hasMove(pair));
        // The corner triple takes (x, y + 2), (x + 2, y) and (x + 2, y + 2).
        t[6][2].setHighlighted(false);
        t[8][0].setHighlighted(false);
        // With (8, 2) still taken, no origin has all three of its cells free.
        assertFalse(board.hasMove(corner));
        t[8][2].setHighlighted(false);
        assertTrue(corner.canPlace(t, 6, 0));
        // From (8, 0) the cells at x 10 fall off the board.
        assertFalse(corner.canPlace(t, 8, 0));
        assertTrue(board.hasMove(corner));
    }
}
