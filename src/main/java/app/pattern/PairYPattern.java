/*
 * Builds a two-tile vertical piece, both tiles of the first shuffled type, set two cells apart
 * with an empty gap between them.
 */
package app.pattern;

import app.graphics.TileDrawables;
import app.ui.Piece;
import app.ui.Tile;
import net.galtavan.sonic.match3.MatchGame;

public final class PairYPattern extends BasePattern {

    public PairYPattern(MatchGame game, float x) {
        super(game, x, 177);
    }

    @Override
    protected final void init() {
        slots = new Piece[2];
        initSlots();
        patternId = 4;
        tiles = new Tile[2];
        tiles[0] = new Tile(TileDrawables.getDrawable(tileTypes, 0, game.skins.getBlockSkin()));
        tiles[0].setType(tileTypes.get(0));
        tiles[0].setSize(108, 108);
        tiles[0].setOrigin(54, 54);
        tiles[0].setPosition(216, 108);
        addActor(tiles[0]);
        tiles[1] = new Tile(TileDrawables.getDrawable(tileTypes, 0, game.skins.getBlockSkin()));
        tiles[1].setType(tileTypes.get(0));
        tiles[1].setSize(108, 108);
        tiles[1].setOrigin(54, 54);
        tiles[1].setPosition(216, 324);
        addActor(tiles[1]);
    }

    @Override
    public final void pulseCells(Tile[][] cells, int x, int y) {
        // Only the two ends, (x, y) and (x, y + 2), are tested, so the middle cell (x, y + 1) may
        // already be highlighted. y < 8 keeps y + 2 at most 9, and x is used as given.
        if (y >= 8 || cells[x][y].isHighlighted() || cells[x][y + 2].isHighlighted()) return;
        cells[x][y].startPulse();
        cells[x][y + 2].startPulse();
    }

    @Override
    public final boolean canPlace(Tile[][] cells, int x, int y) {
        // Same test as pulseCells.
        return y < 8 && !cells[x][y].isHighlighted() && !cells[x][y + 2].isHighlighted();
    }
}
