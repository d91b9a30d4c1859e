/*
 * Models four cells of a 3x3 block anchored at (row, col): (row, col+2), (row+1, col), (row+1,
 * col+1) and (row+2, col+2). init builds the preview from two type indices: 0 for tiles 0 and 3,
 * and 1 for tiles 1 and 2. canPlace and pulseCells test the same four cells, so feedback and
 * acceptance match.
 */
package app.pattern;

import app.graphics.TileDrawables;
import app.ui.Piece;
import app.ui.Tile;
import net.galtavan.sonic.match3.MatchGame;

public final class ZigzagQuadPattern extends BasePattern {
    public ZigzagQuadPattern(MatchGame game, float x) {
        super(game, x, 177);
    }

    @Override
    protected final void init() {
        this.slots = new Piece[4];
        initSlots();
        this.patternId = 25;
        this.tiles = new Tile[4];
        this.tiles[0] = new Tile(TileDrawables.getDrawable(
            this.tileTypes, 0, this.game.skins.getBlockSkin()));
        this.tiles[0].setType(this.tileTypes.get(0));
        this.tiles[0].setSize(108.0f, 108.0f);
        this.tiles[0].setOrigin(54.0f, 54.0f);
        this.tiles[0].setPosition(108.0f, 324.0f);
        addActor(this.tiles[0]);
        // The tiles are filled out of index order, but all four array slots are set before init
        // returns. The addActor order decides only which tile draws later.
        this.tiles[3] = new Tile(TileDrawables.getDrawable(
            this.tileTypes, 0, this.game.skins.getBlockSkin()));
        this.tiles[3].setType(this.tileTypes.get(0));
        this.tiles[3].setSize(108.0f, 108.0f);
        this.tiles[3].setOrigin(54.0f, 54.0f);
        this.tiles[3].setPosition(324.0f, 324.0f);
        addActor(this.tiles[3]);
        this.tiles[1] = new Tile(TileDrawables.getDrawable(
            this.tileTypes, 1, this.game.skins.getBlockSkin()));
        this.tiles[1].setType(this.tileTypes.get(1));
        this.tiles[1].setSize(108.0f, 108.0f);
        this.tiles[1].setOrigin(54.0f, 54.0f);
        this.tiles[1].setPosition(216.0f, 108.0f);
        addActor(this.tiles[1]);
        this.tiles[2] = new Tile(TileDrawables.getDrawable(
            this.tileTypes, 1, this.game.skins.getBlockSkin()));
        this.tiles[2].setType(this.tileTypes.get(1));
        this.tiles[2].setSize(108.0f, 108.0f);
        this.tiles[2].setOrigin(54.0f, 54.0f);
        this.tiles[2].setPosition(216.0f, 216.0f);
        addActor(this.tiles[2]);
    }

    @Override
    public final void pulseCells(Tile[][] grid, int row, int col) {
        // Same predicate as canPlace. All four cells must be free before any of them pulses.
        if (row < 8) {
            // Offsets reach +2, so row 7, col 7 tests grid[7][9], grid[8][7], grid[8][8] and
            // grid[9][9]. A row or col of 8 fails before any read.
            if (col < 8 && !grid[row][col + 2].isHighlighted()
                && !grid[row + 1][col].isHighlighted()
                && !grid[row + 1][col + 1].isHighlighted()
                && !grid[row + 2][col + 2].isHighlighted()) {
                grid[row][col + 2].startPulse();
                grid[row + 1][col].startPulse();
                grid[row + 1][col + 1].startPulse();
                grid[row + 2][col + 2].startPulse();
            }
        }
    }

    @Override
    public final boolean canPlace(Tile[][] grid, int row, int col) {
        // The bounds tests sit first in the && chain, so no cell past index 9 is read.
        return row < 8 && col < 8
            && !grid[row][col + 2].isHighlighted()
            && !grid[row + 1][col].isHighlighted()
            && !grid[row + 1][col + 1].isHighlighted()
            && !grid[row + 2][col + 2].isHighlighted();
    }
}
