/*
 * Models a one-cell shape: the preview is a single 108-unit tile centred at (216,216), and
 * placement needs only grid cell (row, col) to be free of highlight.
 */
package app.pattern;

import app.graphics.TileDrawables;
import app.ui.Piece;
import app.ui.Tile;
import net.galtavan.sonic.match3.MatchGame;

public final class SingleTilePattern extends BasePattern {
    public SingleTilePattern(MatchGame game, float x) {
        super(game, x, 177);
    }

    @Override
    protected final void init() {
        this.slots = new Piece[1];
        initSlots();
        this.patternId = 0;
        this.tiles = new Tile[1];
        // Type index 0 is the only entry of tileTypes this shape reads.
        this.tiles[0] = new Tile(TileDrawables.getDrawable(
            this.tileTypes, 0, this.game.skins.getBlockSkin()));
        this.tiles[0].setType(this.tileTypes.get(0));
        this.tiles[0].setSize(108.0f, 108.0f);
        this.tiles[0].setOrigin(54.0f, 54.0f);
        this.tiles[0].setPosition(216.0f, 216.0f);
        addActor(this.tiles[0]);
    }

    @Override
    public final void pulseCells(Tile[][] grid, int row, int col) {
        // Uses the same test as canPlace, so the pulse appears only where a drop would be accepted.
        if (!grid[row][col].isHighlighted()) {
            grid[row][col].startPulse();
        }
    }

    @Override
    public final boolean canPlace(Tile[][] grid, int row, int col) {
        // There is no bounds test here: the caller's (row, col) is indexed directly, so it must
        // already lie on the grid.
        return !grid[row][col].isHighlighted();
    }
}
