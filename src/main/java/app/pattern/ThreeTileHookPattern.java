/*
 * Describes a three-tile piece of the first tileTypes entry: init lays out the preview, and
 * pulseCells and canPlace test the same three board cells at anchor (row, col). Preview position
 * maps straight to offsets, x = 108 × (row offset + 1) and y = 108 × (column offset + 1); tiles[2]
 * at (216, 108) is cell [row + 1][col] and tiles[1] at (216, 324) is [row + 1][col + 2].
 */
package app.pattern;

import app.graphics.TileDrawables;
import app.ui.Piece;
import app.ui.Tile;
import net.galtavan.sonic.match3.MatchGame;

final public class ThreeTileHookPattern extends BasePattern {

    /**
     * ID: 30
     * Pattern: 3 tiles of the same type, one tile followed by two tiles above and below the next column
     */
    public ThreeTileHookPattern(MatchGame game, float startX) {
        super(game, startX, 177);
    }

    @Override
    protected final void init() {
        patternId = 30;
        slots = new Piece[3];
        initSlots();
        tiles = new Tile[3];
        tiles[0] = new Tile(TileDrawables.getDrawable(tileTypes, 0, game.skins.getBlockSkin()));
        tiles[0].setType(tileTypes.get(0));
        tiles[0].setSize(108, 108);
        tiles[0].setOrigin(54,54);
        tiles[0].setPosition(108, 216);
        addActor(tiles[0]);
        tiles[1] = new Tile(TileDrawables.getDrawable(tileTypes, 0, game.skins.getBlockSkin()));
        tiles[1].setType(tileTypes.get(0));
        tiles[1].setSize(108, 108);
        tiles[1].setOrigin(54,54);
        tiles[1].setPosition(216, 324);
        addActor(tiles[1]);
        tiles[2] = new Tile(TileDrawables.getDrawable(tileTypes, 0, game.skins.getBlockSkin()));
        tiles[2].setType(tileTypes.get(0));
        tiles[2].setSize(108, 108);
        tiles[2].setOrigin(54,54);
        tiles[2].setPosition(216, 108);
        addActor(tiles[2]);
    }

    @Override
    public final void pulseCells(Tile[][] cells, int row, int col) {
        // row < 9 and col < 8 bound row + 1 and col + 2 to 9; the anchor cell [row][col] itself is
        // not read, only [row][col + 1].
        if (row < 9 && col < 8 &&
                !cells[row][col + 1].isHighlighted() &&
                !cells[row + 1][col + 2].isHighlighted() &&
                !cells[row + 1][col].isHighlighted()) {
            cells[row][col + 1].startPulse();
            cells[row + 1][col + 2].startPulse();
            cells[row + 1][col].startPulse();
        }
    }

    @Override
    public final boolean canPlace(Tile[][] cells, int row, int col) {
        // This is the same guard as pulseCells, and true is returned exactly when it holds.
        boolean result = row < 9 && col < 8 &&
                !cells[row][col + 1].isHighlighted() &&
                !cells[row + 1][col + 2].isHighlighted() &&
                !cells[row + 1][col].isHighlighted();
        if (result) {
            return true;
        }

        return false;
    }

}
