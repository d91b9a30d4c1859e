/*
 * Models three cells on a diagonal of a 3x3 block anchored at (row, col): (row, col+2), (row+1,
 * col+1) and (row+2, col). init builds a matching preview of three 108-unit tiles that step 108 in
 * both x and y. canPlace and pulseCells share one test, so the pulse appears only where a drop
 * would be accepted.
 */
package app.pattern;

import app.graphics.TileDrawables;
import app.ui.Piece;
import app.ui.Tile;
import net.galtavan.sonic.match3.MatchGame;

public final class DiagonalTriplePattern extends BasePattern {
    public DiagonalTriplePattern(MatchGame game, float originX) {
        super(game, originX, 177);
    }

    @Override
    protected final void init() {
        this.patternId = 18;
        this.slots = new Piece[3];
        initSlots();
        this.tiles = new Tile[3];
        // All three tiles use type index 0, so the whole shape shares one type.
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
        this.tiles[1].setPosition(216.0f, 216.0f);
        addActor(this.tiles[1]);
        this.tiles[2] = new Tile(TileDrawables.getDrawable(
            this.tileTypes, 0, this.game.skins.getBlockSkin()));
        this.tiles[2].setType(this.tileTypes.get(0));
        this.tiles[2].setSize(108.0f, 108.0f);
        this.tiles[2].setOrigin(54.0f, 54.0f);
        this.tiles[2].setPosition(324.0f, 108.0f);
        addActor(this.tiles[2]);
    }

    @Override
    public final void pulseCells(Tile[][] grid, int row, int col) {
        // Same predicate as canPlace. All three cells pulse, or none do.
        if (row < 8) {
            // With offsets up to +2, the row < 8 and col < 8 tests keep every index at most 9: row
            // 7, col 0 tests grid[7][2], grid[8][1] and grid[9][0].
            if (col < 8 && !grid[row][col + 2].isHighlighted()
                && !grid[row + 1][col + 1].isHighlighted()
                && !grid[row + 2][col].isHighlighted()) {
                grid[row][col + 2].startPulse();
                grid[row + 1][col + 1].startPulse();
                grid[row + 2][col].startPulse();
            }
        }
    }

    @Override
    public final boolean canPlace(Tile[][] grid, int row, int col) {
        // The bounds tests come first, so the && chain stops before any grid access that would
        // overrun.
        return row < 8 && col < 8
            && !grid[row][col + 2].isHighlighted()
            && !grid[row + 1][col + 1].isHighlighted()
            && !grid[row + 2][col].isHighlighted();
    }
}
