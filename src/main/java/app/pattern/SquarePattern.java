/*
 * Builds a three-tile corner piece, all tiles of the first shuffled type, filling three cells of a
 * 2-by-2 block and leaving one corner empty.
 */
package app.pattern;

import app.graphics.TileDrawables;
import app.ui.Piece;
import app.ui.Tile;
import net.galtavan.sonic.match3.MatchGame;

public final class SquarePattern extends BasePattern {

    public SquarePattern(MatchGame game, float x) {
        super(game, x, 177);
    }

    @Override
    protected final void init() {
        // slots has to be sized before initSlots(), which fills each entry with a new Piece.
        slots = new Piece[3];
        initSlots();
        patternId = 6;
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
        tiles[1].setPosition(216, 108);
        addActor(tiles[1]);
        tiles[2] = new Tile(TileDrawables.getDrawable(tileTypes, 0, game.skins.getBlockSkin()));
        tiles[2].setType(tileTypes.get(0));
        tiles[2].setSize(108, 108);
        tiles[2].setOrigin(54, 54);
        tiles[2].setPosition(216, 216);
        addActor(tiles[2]);
    }


    @Override
    public final void pulseCells(Tile[][] cells, int x, int y) {
        // x < 9 and y < 9 keep x + 1 and y + 1 at most 9. Anchor (8, 8), for instance, checks (9,
        // 8), (8, 9) and (9, 9). Any highlighted cell among them cancels the pulse and leaves
        // every cell unchanged.
        if (x >= 9 || y >= 9 || cells[x + 1][y].isHighlighted() || cells[x][y + 1].isHighlighted() ||
                cells[x + 1][y + 1].isHighlighted())
            return;
        cells[x + 1][y].startPulse();
        cells[x][y + 1].startPulse();
        cells[x + 1][y + 1].startPulse();
    }

    @Override
    public final boolean canPlace(Tile[][] cells, int x, int y) {
        // Uses the same cells as pulseCells. The (x, y) cell itself is not examined.
        return x < 9 && y < 9 && !cells[x + 1][y].isHighlighted() && !cells[x][y + 1].isHighlighted() &&
                !cells[x + 1][y + 1].isHighlighted();
    }
}
