/*
 * Builds a vertical three-tile bar whose middle tile takes the second shuffled type and whose two
 * ends take the first. It covers board cells (x, y) through (x, y + 2).
 */
package app.pattern;

import app.graphics.TileDrawables;
import app.ui.Piece;
import app.ui.Tile;
import net.galtavan.sonic.match3.MatchGame;

public final class TripleYPattern extends BasePattern {

    public TripleYPattern(MatchGame game, float x) {
        super(game, x, 177);
    }

    @Override
    protected final void init() {
        patternId = 43;
        slots = new Piece[3];
        initSlots();
        tiles = new Tile[3];
        tiles[0] = new Tile(TileDrawables.getDrawable(tileTypes, 0, game.skins.getBlockSkin()));
        tiles[0].setType(tileTypes.get(0));
        tiles[0].setSize(108, 108);
        tiles[0].setOrigin(54, 54);
        tiles[0].setPosition(216, 108);
        addActor(tiles[0]);
        // The middle tile reads position 1 of tileTypes, unlike the two ends.
        tiles[1] = new Tile(TileDrawables.getDrawable(tileTypes, 1, game.skins.getBlockSkin()));
        tiles[1].setType(tileTypes.get(1));
        tiles[1].setSize(108, 108);
        tiles[1].setOrigin(54, 54);
        tiles[1].setPosition(216, 216);
        addActor(tiles[1]);
        tiles[2] = new Tile(TileDrawables.getDrawable(tileTypes, 0, game.skins.getBlockSkin()));
        tiles[2].setType(tileTypes.get(0));
        tiles[2].setSize(108, 108);
        tiles[2].setOrigin(54, 54);
        tiles[2].setPosition(216, 324);
        addActor(tiles[2]);
    }

    @Override
    public final void pulseCells(Tile[][] cells, int x, int y) {
        // Only y is bounded: y < 8 keeps y + 2 at most 9, and x is used as given. Anchor (4, 7)
        // tests (4, 7), (4, 8) and (4, 9); any highlighted one cancels the pulse.
        if (y >= 8 || cells[x][y].isHighlighted() || cells[x][y + 1].isHighlighted() ||
                cells[x][y + 2].isHighlighted())
            return;
        cells[x][y].startPulse();
        cells[x][y + 1].startPulse();
        cells[x][y + 2].startPulse();
    }

    @Override
    public final boolean canPlace(Tile[][] cells, int x, int y) {
        // This must stay the same test as pulseCells.
        return y < 8 && !cells[x][y].isHighlighted() && !cells[x][y + 1].isHighlighted() &&
                !cells[x][y + 2].isHighlighted();
    }
}
