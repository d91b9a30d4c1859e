/*
 * Describes a four-tile piece, two tiles of one type and two of another, that init draws as a
 * preview and that pulseCells and canPlace test against the board at anchor (row, col). Both board
 * methods read the same four cells, and pulseCells pulses them only when canPlace would return
 * true. Each preview tile sits at (108 × (row offset + 1), 108 × (column offset + 1)), so tiles[2]
 * at (324, 108) stands for cell [row + 2][col].
 */
package app.pattern;

import app.graphics.TileDrawables;
import app.ui.Piece;
import app.ui.Tile;
import net.galtavan.sonic.match3.MatchGame;

final public class FourTileCornerPattern extends BasePattern {

    /**
     * ID: 26
     * Pattern: 2 tiles of the first type side by side, and 2 tiles of the second type
     * above and below the column after them
     */
    public FourTileCornerPattern(MatchGame game, float startX) {
        super(game, startX, 177);
    }

    @Override
    protected final void init() {
        patternId = 26;
        slots = new Piece[4];
        initSlots();
        tiles = new Tile[4];
        // The drawable and the type come from the same tileTypes index, so picture and type agree;
        // tiles[2] and tiles[3] use index 1, so tileTypes needs at least two entries.
        tiles[0] = new Tile(TileDrawables.getDrawable(tileTypes,0, game.skins.getBlockSkin()));
        tiles[0].setType(tileTypes.get(0));
        tiles[0].setSize(108, 108);
        tiles[0].setOrigin(54,54);
        tiles[0].setPosition(108, 216);
        addActor(tiles[0]);
        tiles[1] = new Tile(TileDrawables.getDrawable(tileTypes,0, game.skins.getBlockSkin()));
        tiles[1].setType(tileTypes.get(0));
        tiles[1].setSize(108, 108);
        tiles[1].setOrigin(54,54);
        tiles[1].setPosition(216, 216);
        addActor(tiles[1]);
        tiles[2] = new Tile(TileDrawables.getDrawable(tileTypes,1, game.skins.getBlockSkin()));
        tiles[2].setType(tileTypes.get(1));
        tiles[2].setSize(108, 108);
        tiles[2].setOrigin(54,54);
        tiles[2].setPosition(324, 108);
        addActor(tiles[2]);
        tiles[3] = new Tile(TileDrawables.getDrawable(tileTypes,1, game.skins.getBlockSkin()));
        tiles[3].setType(tileTypes.get(1));
        tiles[3].setSize(108, 108);
        tiles[3].setOrigin(54,54);
        tiles[3].setPosition(324, 324);
        addActor(tiles[3]);
    }

    @Override
    public final void pulseCells(Tile[][] cells, int row, int col) {
        // The bounds are tested before any cell is read, and && short-circuits, so a passing guard
        // keeps row + 2 and col + 2 at 9 or less; only upper bounds are checked, so row and col
        // must not be negative.
        if (row < 8 && col < 8 &&
                !cells[row][col + 1].isHighlighted() &&
                !cells[row + 1][col + 1].isHighlighted() &&
                !cells[row + 2][col].isHighlighted() &&
                !cells[row + 2][col + 2].isHighlighted() ) {
            cells[row][col + 1].startPulse();
            cells[row + 1][col + 1].startPulse();
            cells[row + 2][col].startPulse();
            cells[row + 2][col + 2].startPulse();
        }
    }

    @Override
    public final boolean canPlace(Tile[][] cells, int row, int col) {
        // This must stay identical to the pulseCells guard, so a drop is allowed exactly where
        // the hint pulses.
        return row < 8 && col < 8 &&
                !cells[row][col + 1].isHighlighted() &&
                !cells[row + 1][col + 1].isHighlighted() &&
                !cells[row + 2][col].isHighlighted() &&
                !cells[row + 2][col + 2].isHighlighted();
    }

}
