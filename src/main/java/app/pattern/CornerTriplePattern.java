/*
 * Models a three-cell shape that fills three corners of a 3x3 block anchored at grid cell (row,
 * col); the anchor cell itself stays empty. init builds the preview as three 108-unit tiles, each
 * with its own type index. canPlace and pulseCells both test the grid cells (row, col+2), (row+2,
 * col) and (row+2, col+2) against the board.
 */
package app.pattern;

import app.graphics.TileDrawables;
import app.ui.Piece;
import app.ui.Tile;
import net.galtavan.sonic.match3.MatchGame;

public final class CornerTriplePattern extends BasePattern {
    public CornerTriplePattern(MatchGame game, float x) {
        super(game, x, 177);
    }

    @Override
    protected final void init() {
        this.patternId = 14;
        this.slots = new Piece[3];
        initSlots();
        this.tiles = new Tile[3];
        this.tiles[0] = new Tile(TileDrawables.getDrawable(
            this.tileTypes, 0, this.game.skins.getBlockSkin()));
        this.tiles[0].setType(this.tileTypes.get(0));
        this.tiles[0].setSize(108.0f, 108.0f);
        // An origin at half of the 108 size centres rotation and scaling on the tile.
        this.tiles[0].setOrigin(54.0f, 54.0f);
        this.tiles[0].setPosition(108.0f, 324.0f);
        addActor(this.tiles[0]);
        this.tiles[1] = new Tile(TileDrawables.getDrawable(
            this.tileTypes, 1, this.game.skins.getBlockSkin()));
        this.tiles[1].setType(this.tileTypes.get(1));
        this.tiles[1].setSize(108.0f, 108.0f);
        this.tiles[1].setOrigin(54.0f, 54.0f);
        this.tiles[1].setPosition(324.0f, 108.0f);
        addActor(this.tiles[1]);
        this.tiles[2] = new Tile(TileDrawables.getDrawable(
            this.tileTypes, 2, this.game.skins.getBlockSkin()));
        this.tiles[2].setType(this.tileTypes.get(2));
        this.tiles[2].setSize(108.0f, 108.0f);
        this.tiles[2].setOrigin(54.0f, 54.0f);
        this.tiles[2].setPosition(324.0f, 324.0f);
        addActor(this.tiles[2]);
    }

    @Override
    public final void pulseCells(Tile[][] grid, int row, int col) {
        // Same predicate as canPlace. All three cells pulse, or none do.
        if (row < 8) {
            // Offsets reach +2, so row < 8 and col < 8 cap every index at 9: row 7, col 7 tests
            // grid[7][9], grid[9][7] and grid[9][9].
            if (col < 8 && !grid[row][col + 2].isHighlighted()
                && !grid[row + 2][col].isHighlighted()
                && !grid[row + 2][col + 2].isHighlighted()) {
                grid[row][col + 2].startPulse();
                grid[row + 2][col].startPulse();
                grid[row + 2][col + 2].startPulse();
            }
        }
    }

    @Override
    public final boolean canPlace(Tile[][] grid, int row, int col) {
        // A highlighted cell counts as taken. The bounds tests come first, so the && chain stops
        // before it would index past 9.
        return row < 8 && col < 8
            && !grid[row][col + 2].isHighlighted()
            && !grid[row + 2][col].isHighlighted()
            && !grid[row + 2][col + 2].isHighlighted();
    }
}
