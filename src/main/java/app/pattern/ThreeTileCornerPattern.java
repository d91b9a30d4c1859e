/*
 * Describes a three-tile piece of one type, the first tileTypes entry, with a preview built in
 * init and a board test shared by pulseCells and canPlace. The cells read are [row][col], [row +
 * 1][col + 1] and [row][col + 2]; the preview has the same shape with row offsets one higher, as
 * tiles[0] at (216, 108) and tiles[2] at (216, 324) share the middle x column while tiles[1] sits
 * one column further at (324, 216).
 */
package app.pattern;

import app.graphics.TileDrawables;
import app.ui.Piece;
import app.ui.Tile;
import net.galtavan.sonic.match3.MatchGame;

final public class ThreeTileCornerPattern extends BasePattern {

    /**
     * ID: 32
     * Pattern: 3 tiles of the same type, two in one column with a gap between them
     * and the third beside that gap
     */
    public ThreeTileCornerPattern(MatchGame game, float startX) {
        super(game, startX, 177);
    }

    @Override
    protected final void init() {
        patternId = 32;
        slots = new Piece[3];
        initSlots();
        tiles = new Tile[3];
        tiles[0] = new Tile(TileDrawables.getDrawable(tileTypes, 0, game.skins.getBlockSkin()));
        tiles[0].setType(tileTypes.get(0));
        tiles[0].setSize(108, 108);
        tiles[0].setOrigin(54,54);
        tiles[0].setPosition(216, 108);
        addActor(tiles[0]);
        tiles[1] = new Tile(TileDrawables.getDrawable(tileTypes, 0, game.skins.getBlockSkin()));
        tiles[1].setType(tileTypes.get(0));
        tiles[1].setSize(108, 108);
        tiles[1].setOrigin(54,54);
        tiles[1].setPosition(324, 216);
        addActor(tiles[1]);
        tiles[2] = new Tile(TileDrawables.getDrawable(tileTypes, 0, game.skins.getBlockSkin()));
        tiles[2].setType(tileTypes.get(0));
        tiles[2].setSize(108, 108);
        tiles[2].setOrigin(54,54);
        tiles[2].setPosition(216, 324);
        addActor(tiles[2]);
    }

    @Override
    public final void pulseCells(Tile[][] cells, int row, int col) {
        // This piece spans two rows and three columns, so the bounds flip to row < 9 and col < 8,
        // keeping row + 1 and col + 2 at 9 or less before any cell is read.
        if (row < 9 && col < 8 &&
                !cells[row][col].isHighlighted() &&
                !cells[row + 1][col + 1].isHighlighted() &&
                !cells[row][col + 2].isHighlighted()) {
            cells[row][col].startPulse();
            cells[row + 1][col + 1].startPulse();
            cells[row][col + 2].startPulse();
        }
    }

    @Override
    public final boolean canPlace(Tile[][] cells, int row, int col) {
        // This is the same guard as pulseCells.
        return row < 9 && col < 8 &&
                !cells[row][col].isHighlighted() &&
                !cells[row + 1][col + 1].isHighlighted() &&
                !cells[row][col + 2].isHighlighted();
    }

}
