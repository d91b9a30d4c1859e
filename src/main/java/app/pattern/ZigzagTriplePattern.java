/*
 * Models three cells of a 3x3 block anchored at (row, col): (row, col+2), (row+1, col) and (row+2,
 * col+2). init builds a preview of three same-type tiles at (108,324), (216,108) and (324,324).
 * canPlace and pulseCells test the same cells, so the pulse shows only where a drop would be
 * accepted.
 */
package app.pattern;

import app.graphics.TileDrawables;
import app.ui.Piece;
import app.ui.Tile;
import net.galtavan.sonic.match3.MatchGame;

public final class ZigzagTriplePattern extends BasePattern {
    public ZigzagTriplePattern(MatchGame game, float x) {
        super(game, x, 177);
    }

    @Override
    protected final void init() {
        this.patternId = 22;
        this.slots = new Piece[3];
        initSlots();
        this.tiles = new Tile[3];
        // Every tile in this shape uses type index 0.
        this.tiles[0] = new Tile(TileDrawables.getDrawable(
            this.tileTypes, 0, this.game.skins.getBlockSkin()));
        this.tiles[0].setType(this.tileTypes.get(0));
        this.tiles[0].setSize(108.0f, 108.0f);
        this.tiles[0].setOrigin(54.0f, 54.0f);
        this.tiles[0].setPosition(108.0f, 324.0f);
        addActor(this.tiles[0]);
        this.tiles[1] = new Tile(TileDrawables.getDrawable(
            this.tileTypes, 0, this.game.skins.getBlockSkin()));
        this.tiles[1].setType(this.tileTypes.get(0));
        this.tiles[1].setSize(108.0f, 108.0f);
        this.tiles[1].setOrigin(54.0f, 54.0f);
        this.tiles[1].setPosition(216.0f, 108.0f);
        addActor(this.tiles[1]);
        this.tiles[2] = new Tile(TileDrawables.getDrawable(
            this.tileTypes, 0, this.game.skins.getBlockSkin()));
        this.tiles[2].setType(this.tileTypes.get(0));
        this.tiles[2].setSize(108.0f, 108.0f);
        this.tiles[2].setOrigin(54.0f, 54.0f);
        this.tiles[2].setPosition(324.0f, 324.0f);
        addActor(this.tiles[2]);
    }

    @Override
    public final void pulseCells(Tile[][] grid, int row, int col) {
        // Same predicate as canPlace. All three cells pulse, or none do.
        if (row < 8) {
            // With offsets up to +2, row 7, col 7 reads grid[7][9], grid[8][7] and grid[9][9]. A
            // row or col of 8 is rejected before any read.
            if (col < 8 && !grid[row][col + 2].isHighlighted()
                && !grid[row + 1][col].isHighlighted()
                && !grid[row + 2][col + 2].isHighlighted()) {
                grid[row][col + 2].startPulse();
                grid[row + 1][col].startPulse();
                grid[row + 2][col + 2].startPulse();
            }
        }
    }

    @Override
    public final boolean canPlace(Tile[][] grid, int row, int col) {
        // A highlighted cell counts as taken. The anchor cell (row, col) is not part of the shape
        // and is not tested.
        return row < 8 && col < 8
            && !grid[row][col + 2].isHighlighted()
            && !grid[row + 1][col].isHighlighted()
            && !grid[row + 2][col + 2].isHighlighted();
    }
}
