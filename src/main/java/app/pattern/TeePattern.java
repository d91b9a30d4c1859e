/*
 * Builds a four-tile T piece: a row of three tiles with a stem tile off the middle, in 108-pixel
 * steps. On the board the row sits at y + 1 from x to x + 2, with the stem at (x + 1, y).
 */
package app.pattern;

import app.graphics.TileDrawables;
import app.ui.Piece;
import app.ui.Tile;
import net.galtavan.sonic.match3.MatchGame;

public final class TeePattern extends BasePattern {

    public TeePattern(MatchGame game, float x) {
        super(game, x, 177);
    }

    @Override
    protected final void init() {
        patternId = 45;
        slots = new Piece[4];
        initSlots();
        tiles = new Tile[4];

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

        tiles[2] = new Tile(TileDrawables.getDrawable(tileTypes, 0, game.skins.getBlockSkin()));
        tiles[2].setType(tileTypes.get(0));
        tiles[2].setSize(108, 108);
        tiles[2].setOrigin(54, 54);
        tiles[2].setPosition(216, 216);
        addActor(tiles[2]);

        // The right end of the row reads position 1 of tileTypes, so after the shuffle it differs
        // in type from the other three tiles.
        tiles[3] = new Tile(TileDrawables.getDrawable(tileTypes, 1, game.skins.getBlockSkin()));
        tiles[3].setType(tileTypes.get(1));
        tiles[3].setSize(108, 108);
        tiles[3].setOrigin(54, 54);
        tiles[3].setPosition(324, 216);
        addActor(tiles[3]);
    }

    @Override
    public final void pulseCells(Tile[][] cells, int x, int y) {
        // x < 8 allows x + 2 up to 9 and y < 9 allows y + 1 up to 9. Anchor (0, 0) checks (0, 1),
        // (1, 0), (1, 1) and (2, 1). Nothing pulses unless all four are free.
        if (x >= 8 || y >= 9 || cells[x][y + 1].isHighlighted() || cells[x + 1][y].isHighlighted() ||
                cells[x + 1][y + 1].isHighlighted() || cells[x + 2][y + 1].isHighlighted())
            return;
        cells[x][y + 1].startPulse();
        cells[x + 1][y].startPulse();
        cells[x + 1][y + 1].startPulse();
        cells[x + 2][y + 1].startPulse();
    }

    @Override
    public final boolean canPlace(Tile[][] cells, int x, int y) {
        // Uses the same cells and bounds as pulseCells.
        return x < 8 && y < 9 && !cells[x][y + 1].isHighlighted() && !cells[x + 1][y].isHighlighted() &&
                !cells[x + 1][y + 1].isHighlighted() && !cells[x + 2][y + 1].isHighlighted();
    }
}
