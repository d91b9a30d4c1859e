package app.pattern;

import app.ui.Piece;
import app.ui.Tile;
import net.galtavan.sonic.match3.MatchGame;

final public class TwoTileStraightPattern extends BasePattern {

    /**
     * ID: 2
     * Pattern: 2 tiles of the same type in one row, with one cell between them
     */
    public TwoTileStraightPattern(MatchGame game, float startX) {
        super(game, startX, 177);
    }

    @Override
    public final void pulseCells(Tile[][] cells, int row, int col) {
        // Only row is bounded (row + 2 is at most 9), so col must already be a valid index.
        // Nothing pulses if either cell is highlighted.
        if (row < 8 && !cells[row][col].isHighlighted() && !cells[row + 2][col].isHighlighted()) {
            cells[row][col].startPulse();
            cells[row + 2][col].startPulse();
        }
    }

    @Override
    public final boolean canPlace(Tile[][] cells, int row, int col) {
        // This is the same test as pulseCells.
        return row < 8 && !cells[row][col].isHighlighted() && !cells[row + 2][col].isHighlighted();
    }

    @Override
    protected final void init() {
        slots = new Piece[2];
        initSlots();
        patternId = 2;
        tiles = new Tile[2];
        // Both tiles take tileTypes' first type, which serialize() saves and load() restores.
        int level = tileTypes.get(0);
        // The drawable is looked up by the number as text, so level 4 uses "4", and the skin needs
        // drawables "1" to "7".
        tiles[0] = new Tile(game.skins.getBlockSkin().getDrawable(String.valueOf(level)));
        tiles[0].setType(level);
        tiles[0].setSize(108, 108);
        tiles[0].setOrigin(54,54);
        tiles[0].setPosition(108, 216);
        addActor(tiles[0]);
        tiles[1] = new Tile(game.skins.getBlockSkin().getDrawable(String.valueOf(level)));
        tiles[1].setType(level);
        tiles[1].setSize(108, 108);
        tiles[1].setOrigin(54,54);
        tiles[1].setPosition(324, 216);
        addActor(tiles[1]);
    }

}
