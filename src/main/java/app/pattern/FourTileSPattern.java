/*
 * Describes a four-tile piece with three tiles of the first tileTypes entry and one of the second,
 * drawn as a preview by init and matched to board cells by pulseCells and canPlace, which share
 * one guard. A preview tile at (x, y) stands for cell [row + x/108 − 1][col + y/108 − 1]; tiles[3]
 * at (324, 108) is [row + 2][col], the lone second-type cell.
 */
package app.pattern;

import app.graphics.TileDrawables;
import app.ui.Piece;
import app.ui.Tile;
import net.galtavan.sonic.match3.MatchGame;

final public class FourTileSPattern extends BasePattern {

    /**
     * ID: 35
     * Pattern: 3 tiles of the first type forming a corner, and 1 tile of the second type
     * at the lower right
     */
    public FourTileSPattern(MatchGame game, float startX) {
        super(game, startX, 177);
    }

    @Override
    protected final void init() {
        patternId = 35;
        slots = new Piece[4];
        initSlots();
        tiles = new Tile[4];
        tiles[0] = new Tile(TileDrawables.getDrawable(tileTypes, 0, game.skins.getBlockSkin()));
        tiles[0].setType(tileTypes.get(0));
        tiles[0].setSize(108, 108);
        // An origin of half the 108 size puts the origin at the tile centre.
        tiles[0].setOrigin(54,54);
        // Positions step by 108, the tile size, so neighbouring tiles touch edge to edge.
        tiles[0].setPosition(108, 216);
        addActor(tiles[0]);
        tiles[1] = new Tile(TileDrawables.getDrawable(tileTypes, 0, game.skins.getBlockSkin()));
        tiles[1].setType(tileTypes.get(0));
        tiles[1].setSize(108, 108);
        tiles[1].setOrigin(54,54);
        tiles[1].setPosition(108, 324);
        addActor(tiles[1]);
        tiles[2] = new Tile(TileDrawables.getDrawable(tileTypes, 0, game.skins.getBlockSkin()));
        tiles[2].setType(tileTypes.get(0));
        tiles[2].setSize(108, 108);
        tiles[2].setOrigin(54,54);
        tiles[2].setPosition(216, 324);
        addActor(tiles[2]);
        tiles[3] = new Tile(TileDrawables.getDrawable(tileTypes, 1, game.skins.getBlockSkin()));
        tiles[3].setType(tileTypes.get(1));
        tiles[3].setSize(108, 108);
        tiles[3].setOrigin(54,54);
        tiles[3].setPosition(324, 108);
        addActor(tiles[3]);
    }

    @Override
    public final void pulseCells(Tile[][] cells, int row, int col) {
        // row < 8 and col < 8 keep row + 2 and col + 2 at 9 or less before any cell is read; if
        // any of the four cells is highlighted, none of them pulses.
        if (row < 8 && col < 8 &&
                !cells[row][col + 1].isHighlighted() &&
                !cells[row][col + 2].isHighlighted() &&
                !cells[row + 1][col + 2].isHighlighted() &&
                !cells[row + 2][col].isHighlighted() ) {
            cells[row][col + 1].startPulse();
            cells[row][col + 2].startPulse();
            cells[row + 1][col + 2].startPulse();
            cells[row + 2][col].startPulse();
        }
    }

    @Override
    public final boolean canPlace(Tile[][] cells, int row, int col) {
        // This must stay identical to the pulseCells guard.
        return row < 8 && col < 8 &&
                !cells[row][col + 1].isHighlighted() &&
                !cells[row][col + 2].isHighlighted() &&
                !cells[row + 1][col + 2].isHighlighted() &&
                !cells[row + 2][col].isHighlighted();
    }

}
