/*
 * Models four cells around the centre (row+1, col+1) of a 3x3 block anchored at (row, col), one
 * step from the centre in each direction; the centre itself is not filled. init lays out four
 * preview tiles at 108-unit steps, each with its own type index 0 to 3. canPlace and pulseCells
 * test the same four grid cells, so feedback and acceptance agree.
 */
package app.pattern;

import app.graphics.TileDrawables;
import app.ui.Piece;
import app.ui.Tile;
import net.galtavan.sonic.match3.MatchGame;

public final class LShapePattern extends BasePattern {
    public LShapePattern(MatchGame game, float x) {
        super(game, x, 177);
    }

    @Override
    protected final void init() {
        this.patternId = 12;
        this.slots = new Piece[4];
        initSlots();
        this.tiles = new Tile[4];
        // The preview tiles sit at (108,216), (216,324), (324,216) and (216,108). These are the
        // edge midpoints of a 3x3 block of 108-unit cells, and the centre (216,216) stays empty.
        this.tiles[0] = new Tile(TileDrawables.getDrawable(
            this.tileTypes, 0, this.game.skins.getBlockSkin()));
        this.tiles[0].setType(this.tileTypes.get(0));
        this.tiles[0].setSize(108.0f, 108.0f);
        this.tiles[0].setOrigin(54.0f, 54.0f);
        this.tiles[0].setPosition(108.0f, 216.0f);
        addActor(this.tiles[0]);
        this.tiles[1] = new Tile(TileDrawables.getDrawable(
            this.tileTypes, 1, this.game.skins.getBlockSkin()));
        this.tiles[1].setType(this.tileTypes.get(1));
        this.tiles[1].setSize(108.0f, 108.0f);
        this.tiles[1].setOrigin(54.0f, 54.0f);
        this.tiles[1].setPosition(216.0f, 324.0f);
        addActor(this.tiles[1]);
        this.tiles[2] = new Tile(TileDrawables.getDrawable(
            this.tileTypes, 2, this.game.skins.getBlockSkin()));
        this.tiles[2].setType(this.tileTypes.get(2));
        this.tiles[2].setSize(108.0f, 108.0f);
        this.tiles[2].setOrigin(54.0f, 54.0f);
        this.tiles[2].setPosition(324.0f, 216.0f);
        addActor(this.tiles[2]);
        this.tiles[3] = new Tile(TileDrawables.getDrawable(
            this.tileTypes, 3, this.game.skins.getBlockSkin()));
        this.tiles[3].setType(this.tileTypes.get(3));
        this.tiles[3].setSize(108.0f, 108.0f);
        this.tiles[3].setOrigin(54.0f, 54.0f);
        this.tiles[3].setPosition(216.0f, 108.0f);
        addActor(this.tiles[3]);
    }

    @Override
    public final void pulseCells(Tile[][] grid, int row, int col) {
        // All four cells must be free before any of them pulses, so a partly blocked placement
        // shows nothing. The test matches canPlace.
        if (row < 8) {
            // Offsets reach +2, so row 7, col 7 tests grid[7][8], grid[8][7], grid[8][9] and
            // grid[9][8]. A row or col of 8 is rejected before any cell is read.
            if (col < 8 && !grid[row][col + 1].isHighlighted()
                && !grid[row + 1][col].isHighlighted()
                && !grid[row + 1][col + 2].isHighlighted()
                && !grid[row + 2][col + 1].isHighlighted()) {
                grid[row][col + 1].startPulse();
                grid[row + 1][col].startPulse();
                grid[row + 1][col + 2].startPulse();
                grid[row + 2][col + 1].startPulse();
            }
        }
    }

    @Override
    public final boolean canPlace(Tile[][] grid, int row, int col) {
        // A highlighted cell blocks the drop. The centre cell (row+1, col+1) is not tested, so it
        // may be highlighted.
        return row < 8 && col < 8
            && !grid[row][col + 1].isHighlighted()
            && !grid[row + 1][col].isHighlighted()
            && !grid[row + 1][col + 2].isHighlighted()
            && !grid[row + 2][col + 1].isHighlighted();
    }
}
