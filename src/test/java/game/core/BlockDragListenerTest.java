/*
 * Tests BlockDragListener.dragStop directly, without real pointer input: a block is scaled to full
 * size, set with its first tile over a cell, previewed with placeCandidates and then released, and
 * ten act steps of 0.05 s let its actions finish. The board sits at y 550 with 108-pixel cells and
 * the tray blocks live in the listener's group, so placing, returning, refilling and game over can
 * all be read off the tiles, the group and the spawner.
 */
package game.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.pattern.BasePattern;
import app.ui.Board;
import app.ui.Tile;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import net.galtavan.sonic.match3.GameHarness;
import net.galtavan.sonic.match3.MatchGame;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BlockDragListenerTest {
    @Rule public TemporaryFolder prefs = new TemporaryFolder();
    private MatchGame game;

    @Before
    public void loaded() {
        game = GameHarness.start(prefs.getRoot()).game;
    }

    /** Board 0 and a tray as GameplayScreen lays them out, with one drop listener for the tray. */
    private BlockDragListener play() {
        Board board = new Board(game, false);
        // dropAt's cell arithmetic assumes this y 550 offset.
        board.setPosition(0, 550);
        return new BlockDragListener(game, board, new Group());
    }

    private BasePattern add(BlockDragListener drop, int index, float x) {
        BasePattern block = game.spawner.createBlock(x, index);
        // The block must be in the listener's group, which a drop empties by placing it or refills
        // by returning it.
        drop.group.addActor(block);
        return block;
    }

    /** Holds the block at full size with its first tile over cell (x, y), previews it, lets go. */
    private void dropAt(BlockDragListener drop, BasePattern block, int x, int y) {
        // Tray blocks rest at scale 0.65; at scale 1 tile offsets match whole cells.
        block.setScale(1);
        Tile first = block.getTiles()[0];
        // Cell (x, y) has its corner at (x * 108, 550 + y * 108); subtracting the first tile's
        // offset in the block lines that tile up with the cell.
        block.setPosition(x * 108 - first.getX(), 550 + y * 108 - first.getY());
        drop.board.placeCandidates(block);
        InputEvent event = new InputEvent();
        // dragStop works on the event's listener actor, so the event carries the block.
        event.setListenerActor(block);
        drop.dragStop(event, 0, 0, 0);
        // Half a second of act steps lets a return or placement run to its end.
        for (int i = 0; i < 10; i++) block.act(0.05f);
    }

    @Test
    public void aDropOnFreeCellsPlacesTheBlockOtherDropsReturnItAndNoFitEndsTheGame() {
        BlockDragListener drop = play();
        Tile[][] t = drop.board.getTiles();
        for (Tile[] column : t) {
            for (Tile tile : column) {
                tile.setType(-1);
                tile.setHighlighted(true);
            }
        }
        // Every cell is blocked and taken except (4, 6) and (8, 8).
        t[4][6].setHighlighted(false);
        t[8][8].setHighlighted(false);
        BasePattern a = add(drop, 0, 18), b = add(drop, 0, 370);

        // (0, 0) is taken, so a goes back to its tray place (18, 177) at scale 0.65, and the free
        // cell it previewed is left unhighlighted.
        dropAt(drop, a, 0, 0);
        assertSame(drop.group, a.getParent());
        assertEquals(18f, a.getX(), 0f);
        assertEquals(177f, a.getY(), 0f);
        assertEquals(0.65f, a.getScaleX(), 0f);
        assertFalse(t[4][6].isHighlighted());

        dropAt(drop, a, 4, 6);
        assertTrue(t[4][6].isHighlighted());
        // The cell takes the type of the block's first tile, and a leaves the group.
        assertEquals(a.getTiles()[0].getType(), t[4][6].getType());
        assertEquals(1, drop.group.getChildren().size);
        assertFalse(game.spawner.gameOver);

        // The last free cell: the tray refills with three blocks and none of them fits.
        dropAt(drop, b, 8, 8);
        assertEquals(3, drop.group.getChildren().size);
        assertTrue(game.spawner.gameOver);
        BasePattern c = (BasePattern) drop.group.getChildren().get(0);
        dropAt(drop, c, 4, 6);
        // Once the game is over a drop neither places nor returns c: it stays where it was let go.
        assertEquals(4 * 108 - c.getTiles()[0].getX(), c.getX(), 0f);
    }

    @Test
    public void everyShapeLandsOnTheCellsItPreviewed() {
        // Shape indices 0 to 47, each on a fresh board 0 with a second single in the tray so
        // placing the block does not empty the tray.
        for (int index = 0; index < 48; index++) {
            BlockDragListener drop = play();
            BasePattern block = add(drop, index, 18);
            add(drop, 0, 370);
            dropAt(drop, block, 4, 4);
            // A null parent means the block left the tray group, so it was placed.
            assertEquals("shape " + index, null, block.getParent());
            for (int i = 0; i < block.slots.length; i++) {
                Tile tile = block.getTiles()[i];
                // Each tile ends over the cell its slot names, getRow giving the column and getCol
                // the row here; a slot with row 4 and col 4 lands at (432, 982).
                assertEquals("shape " + index, block.slots[i].getRow() * 108f, block.getX() + tile.getX(), 0.01f);
                assertEquals("shape " + index, 550 + block.slots[i].getCol() * 108f, block.getY() + tile.getY(), 0.01f);
            }
        }
    }
}
