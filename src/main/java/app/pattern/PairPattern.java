/*
 * Models two cells in consecutive rows of one column, (row, col) and (row+1, col). Its preview is
 * two same-type tiles placed side by side at 108-unit spacing. canPlace and pulseCells apply one
 * test, so cells pulse only where a drop would be accepted.
 */
package app.pattern;

import app.graphics.TileDrawables;
import app.ui.Piece;
import app.ui.Tile;
import net.galtavan.sonic.match3.MatchGame;

public final class PairPattern extends BasePattern {
    public PairPattern(MatchGame game, float x) {
        super(game, x, 177);
    }

    @Override
    protected final void init() {
        this.slots = new Piece[2];
        initSlots();
        this.patternId = 1;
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
        this.tiles[1].setPosition(216.0f, 216.0f);
        addActor(this.tiles[1]);
    }

    @Override
    public final void pulseCells(Tile[][] grid, int row, int col) {
        // row < 9 keeps row+1 at most 9 and is tested first, so the && chain never reads past it;
        // col is used as given. Both cells pulse, or neither does.
        if (row < 9 && !grid[row][col].isHighlighted()
            && !grid[row + 1][col].isHighlighted()) {
            grid[row][col].startPulse();
            grid[row + 1][col].startPulse();
        }
    }

    @Override
    public final boolean canPlace(Tile[][] grid, int row, int col) {
        // A highlighted cell counts as taken.
        return row < 9
            && !grid[row][col].isHighlighted()
            && !grid[row + 1][col].isHighlighted();
    }
}
