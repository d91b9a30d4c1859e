/*
 * Models two diagonally adjacent grid cells, (row, col+1) and (row+1, col). Its preview is two
 * same-type tiles at (108,216) and (216,108). canPlace and pulseCells share one test, so both
 * cells pulse only where a drop would be accepted.
 */
package app.pattern;

import app.graphics.TileDrawables;
import app.ui.Piece;
import app.ui.Tile;
import net.galtavan.sonic.match3.MatchGame;

public final class SquareBlockPattern extends BasePattern {
    public SquareBlockPattern(MatchGame game, float x) {
        super(game, x, 177);
    }

    @Override
    protected final void init() {
        this.patternId = 10;
        this.slots = new Piece[2];
        initSlots();
        this.tiles = new Tile[2];
        this.tiles[0] = new Tile(TileDrawables.getDrawable(
            this.tileTypes, 0, this.game.skins.getBlockSkin()));
        this.tiles[0].setType(this.tileTypes.get(0));
        this.tiles[0].setSize(108.0f, 108.0f);
        this.tiles[0].setOrigin(54.0f, 54.0f);
        this.tiles[0].setPosition(108.0f, 216.0f);
        addActor(this.tiles[0]);
        this.tiles[1] = new Tile(TileDrawables.getDrawable(
            this.tileTypes, 0, this.game.skins.getBlockSkin()));
        this.tiles[1].setType(this.tileTypes.get(0));
        this.tiles[1].setSize(108.0f, 108.0f);
        this.tiles[1].setOrigin(54.0f, 54.0f);
        this.tiles[1].setPosition(216.0f, 108.0f);
        addActor(this.tiles[1]);
    }

    @Override
    public final void pulseCells(Tile[][] grid, int row, int col) {
        // Same predicate as canPlace. Both cells pulse, or neither does.
        if (row < 9) {
            // Offsets reach +1, so row < 9 and col < 9 cap every index at 9: row 8, col 8 tests
            // grid[8][9] and grid[9][8].
            if (col < 9 && !grid[row][col + 1].isHighlighted()
                && !grid[row + 1][col].isHighlighted()) {
                grid[row][col + 1].startPulse();
                grid[row + 1][col].startPulse();
            }
        }
    }

    @Override
    public final boolean canPlace(Tile[][] grid, int row, int col) {
        // The anchor (row, col) and the opposite corner (row+1, col+1) are not tested; only the
        // two diagonal cells must be unhighlighted.
        return row < 9 && col < 9
            && !grid[row][col + 1].isHighlighted()
            && !grid[row + 1][col].isHighlighted();
    }
}
