/*
 * Builds a five-tile plus shape, a centre tile of the second shuffled type with four arms of the
 * first, laid out in 108-pixel steps around (216, 216). On the board it uses a 3-by-3 block
 * anchored at (x, y): the centre and the four edge-middle cells, leaving the corners free.
 */
package app.pattern;

import app.graphics.TileDrawables;
import app.ui.Piece;
import app.ui.Tile;
import net.galtavan.sonic.match3.MatchGame;

public final class FivePattern extends BasePattern {

    public FivePattern(MatchGame game, float x) {
        super(game, x, 177);
    }

    @Override
    protected final void init() {
        patternId = 42;
        slots = new Piece[5];
        initSlots();
        tiles = new Tile[5];

        tiles[0] = new Tile(TileDrawables.getDrawable(tileTypes, 0, game.skins.getBlockSkin()));
        tiles[0].setType(tileTypes.get(0));
        tiles[0].setSize(108, 108);
        tiles[0].setOrigin(54, 54);
        tiles[0].setPosition(108, 216);
        addActor(tiles[0]);
        tiles[1] = new Tile(TileDrawables.getDrawable(tileTypes, 0, game.skins.getBlockSkin()));
        tiles[1].setType(tileTypes.get(0));
        tiles[1].setSize(108, 108);
        tiles[1].setOrigin(54, 54);
        tiles[1].setPosition(216, 108);
        addActor(tiles[1]);
        // The centre tile is the one that reads position 1 of tileTypes; the four arms all read
        // position 0.
        tiles[2] = new Tile(TileDrawables.getDrawable(tileTypes, 1, game.skins.getBlockSkin()));
        tiles[2].setType(tileTypes.get(1));
        tiles[2].setSize(108, 108);
        tiles[2].setOrigin(54, 54);
        tiles[2].setPosition(216, 216);
        addActor(tiles[2]);
        tiles[3] = new Tile(TileDrawables.getDrawable(tileTypes, 0, game.skins.getBlockSkin()));
        tiles[3].setType(tileTypes.get(0));
        tiles[3].setSize(108, 108);
        tiles[3].setOrigin(54, 54);
        tiles[3].setPosition(216, 324);
        addActor(tiles[3]);
        tiles[4] = new Tile(TileDrawables.getDrawable(tileTypes, 0, game.skins.getBlockSkin()));
        tiles[4].setType(tileTypes.get(0));
        tiles[4].setSize(108, 108);
        tiles[4].setOrigin(54, 54);
        tiles[4].setPosition(324, 216);
        addActor(tiles[4]);
    }

    @Override
    public final void pulseCells(Tile[][] cells, int x, int y) {
        // x < 8 and y < 8 keep x + 2 and y + 2 at most 9. For anchor (7, 7) the cells checked are
        // (7, 8), (8, 7), (8, 8), (8, 9) and (9, 8). A single highlighted cell among them cancels
        // the whole pulse.
        if (x >= 8 || y >= 8 || cells[x][y + 1].isHighlighted() || cells[x + 1][y].isHighlighted() ||
                cells[x + 1][y + 1].isHighlighted() || cells[x + 1][y + 2].isHighlighted() ||
                cells[x + 2][y + 1].isHighlighted())
            return;
        cells[x][y + 1].startPulse();
        cells[x + 1][y].startPulse();
        cells[x + 1][y + 1].startPulse();
        cells[x + 1][y + 2].startPulse();
        cells[x + 2][y + 1].startPulse();
    }

    @Override
    public final boolean canPlace(Tile[][] cells, int x, int y) {
        // Keep this in step with pulseCells; a true result means the same five cells would be
        // pulsed.
        return x < 8 && y < 8 && !cells[x][y + 1].isHighlighted() &&
                !cells[x + 1][y].isHighlighted() && !cells[x + 1][y + 1].isHighlighted() &&
                !cells[x + 1][y + 2].isHighlighted() && !cells[x + 2][y + 1].isHighlighted();

    }
}
