/*
 * Describes a three-tile piece of the first tileTypes entry, previewed by init and checked against
 * board cells by pulseCells and canPlace under one guard. Each preview tile maps to a cell by x =
 * 108 × (row offset + 1) and y = 108 × (column offset + 1), so tiles[0] (108, 216), tiles[1] (216,
 * 108) and tiles[2] (324, 216) give [row][col + 1], [row + 1][col] and [row + 2][col + 1].
 */
package app.pattern;

import app.graphics.TileDrawables;
import app.ui.Piece;
import app.ui.Tile;
import net.galtavan.sonic.match3.MatchGame;

final public class ThreeTileZigzagPattern extends BasePattern {

    /**
     * ID: 31
     * Pattern: 3 tiles of the same type in three columns, the middle one a row lower
     */
    public ThreeTileZigzagPattern(MatchGame game, float startX) {
        super(game, startX, 177);
    }

    @Override
    protected final void init() {
        patternId = 31;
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
        tiles[1].setPosition(216, 108);
        addActor(tiles[1]);
        tiles[2] = new Tile(TileDrawables.getDrawable(tileTypes, 0, game.skins.getBlockSkin()));
        tiles[2].setType(tileTypes.get(0));
        tiles[2].setSize(108, 108);
        tiles[2].setOrigin(54,54);
        tiles[2].setPosition(324, 216);
        addActor(tiles[2]);
    }

    @Override
    public final void pulseCells(Tile[][] cells, int row, int col) {
        // row < 8 and col < 9 keep row + 2 and col + 1 within 9; the anchor cell [row][col] is not
        // read, and one highlighted cell of the three blocks every pulse.
        if (row < 8 && col < 9 &&
                !cells[row][col + 1].isHighlighted() &&
                !cells[row + 1][col].isHighlighted() &&
                !cells[row + 2][col + 1].isHighlighted()) {
            cells[row][col + 1].startPulse();
            cells[row + 1][col].startPulse();
            cells[row + 2][col + 1].startPulse();
        }
    }

    @Override
    public final boolean canPlace(Tile[][] cells, int row, int col) {
        // This must stay identical to the pulseCells guard.
        return row < 8 && col < 9 &&
                !cells[row][col + 1].isHighlighted() &&
                !cells[row + 1][col].isHighlighted() &&
                !cells[row + 2][col + 1].isHighlighted();
    }

}
