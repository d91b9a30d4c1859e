/*
 * Builds a four-tile piece in 108-pixel steps, three tiles of the first shuffled type and one, at
 * (324, 324), of the second. Placement and highlighting both cover board cells (x, y + 1), (x + 1,
 * y + 1), (x + 2, y) and (x + 2, y + 1).
 */
package app.pattern;

import app.graphics.TileDrawables;
import app.ui.Piece;
import app.ui.Tile;
import net.galtavan.sonic.match3.MatchGame;

public final class BentQuadPattern extends BasePattern {

    public BentQuadPattern(MatchGame game, float x) {
        super(game, x, 177);
    }

    @Override
    protected final void init() {
        patternId = 39;
        slots = new Piece[4];
        initSlots();
        tiles = new Tile[4];

        tiles[0] = new Tile(TileDrawables.getDrawable(tileTypes, 0, game.skins.getBlockSkin()));
        tiles[0].setType(tileTypes.get(0));
        tiles[0].setSize(108, 108);
        // Centres the pivot in the 108-pixel tile so any scaling or rotation happens about its
        // middle.
        tiles[0].setOrigin(54, 54);
        tiles[0].setPosition(108, 324);
        addActor(tiles[0]);

        tiles[1] = new Tile(TileDrawables.getDrawable(tileTypes, 0, game.skins.getBlockSkin()));
        tiles[1].setType(tileTypes.get(0));
        tiles[1].setSize(108, 108);
        tiles[1].setOrigin(54, 54);
        tiles[1].setPosition(216, 324);
        addActor(tiles[1]);

        tiles[2] = new Tile(TileDrawables.getDrawable(tileTypes, 0, game.skins.getBlockSkin()));
        tiles[2].setType(tileTypes.get(0));
        tiles[2].setSize(108, 108);
        tiles[2].setOrigin(54, 54);
        tiles[2].setPosition(324, 216);
        addActor(tiles[2]);

        // This is the one tile that reads position 1 of tileTypes, so after the shuffle its type
        // differs from the other three.
        tiles[3] = new Tile(TileDrawables.getDrawable(tileTypes, 1, game.skins.getBlockSkin()));
        tiles[3].setType(tileTypes.get(1));
        tiles[3].setSize(108, 108);
        tiles[3].setOrigin(54, 54);
        tiles[3].setPosition(324, 324);
        addActor(tiles[3]);
    }

    @Override
    public final void pulseCells(Tile[][] cells, int x, int y) {
        // All or nothing: if the anchor is out of range or any of the four cells is already
        // highlighted, nothing pulses. x < 8 keeps x + 2 at most 9 and y < 9 keeps y + 1 at most
        // 9; the caller must pass non-negative x and y.
        if (x >= 8 || y >= 9 || cells[x][y + 1].isHighlighted() || cells[x + 1][y + 1].isHighlighted() ||
                cells[x + 2][y].isHighlighted() || cells[x + 2][y + 1].isHighlighted())
            return;
        cells[x][y + 1].startPulse();
        cells[x + 1][y + 1].startPulse();
        cells[x + 2][y].startPulse();
        cells[x + 2][y + 1].startPulse();
    }

    @Override
    public final boolean canPlace(Tile[][] cells, int x, int y) {
        // Same bounds and cells as pulseCells, so true here means pulseCells would light all four
        // cells.
        return x < 8 && y < 9 && !cells[x][y + 1].isHighlighted() &&
                !cells[x + 1][y + 1].isHighlighted() && !cells[x + 2][y].isHighlighted() &&
                !cells[x + 2][y + 1].isHighlighted();
    }


}
