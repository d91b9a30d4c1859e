/*
 * Builds a horizontal three-tile bar whose two left tiles share the first shuffled type and whose
 * right tile takes the second. It covers board cells (x, y), (x + 1, y) and (x + 2, y).
 */
package app.pattern;

import app.graphics.TileDrawables;
import app.ui.Piece;
import app.ui.Tile;
import net.galtavan.sonic.match3.MatchGame;

public final class TripleXPattern extends BasePattern {

    public TripleXPattern(MatchGame game, float x) {
        super(game, x, 177);
    }

    @Override
    protected final void init() {
        patternId = 41;
        slots = new Piece[3];
        initSlots();
        tiles = new Tile[3];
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
        tiles[1].setPosition(216, 216);
        addActor(tiles[1]);
        // The right-hand tile reads position 1 of tileTypes, which after the shuffle differs from
        // position 0.
        tiles[2] = new Tile(TileDrawables.getDrawable(tileTypes, 1, game.skins.getBlockSkin()));
        tiles[2].setType(tileTypes.get(1));
        tiles[2].setSize(108, 108);
        tiles[2].setOrigin(54, 54);
        tiles[2].setPosition(324, 216);
        addActor(tiles[2]);
    }

    @Override
    public final void pulseCells(Tile[][] cells, int x, int y) {
        // Only x is bounded: x < 8 keeps x + 2 at most 9, and y is used as given, so the caller
        // must pass a valid row. Anchor (7, 3) tests (7, 3), (8, 3) and (9, 3).
        if (x >= 8 || cells[x][y].isHighlighted() || cells[x + 1][y].isHighlighted() || cells[x + 2][y].isHighlighted())
            return;
        cells[x][y].startPulse();
        cells[x + 1][y].startPulse();
        cells[x + 2][y].startPulse();
    }

    @Override
    public final boolean canPlace(Tile[][] cells, int x, int y) {
        // Mirrors pulseCells: any cell that is already highlighted blocks the pattern.
        return x < 8 && !cells[x][y].isHighlighted() && !cells[x + 1][y].isHighlighted() &&
                !cells[x + 2][y].isHighlighted();
    }
}
