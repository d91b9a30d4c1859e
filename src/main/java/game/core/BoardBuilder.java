/*
 * Builds the 10 by 10 grid of board tiles from the layout game state returns, passing fresh
 * through to createGrid. Each cell value picks the block skin drawable of the same name and sets
 * the tile type; non-zero cells are marked highlighted. Tiles sit 108 units apart, indexed
 * [column][row], and appear in a staggered grow and fade.
 */
package game.core;

import app.ui.Tile;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

import net.galtavan.sonic.match3.MatchGame;

public final class BoardBuilder {
    private int[][] layout;
    private MatchGame game;

    public final Tile[][] buildBoard(boolean fresh) {
        Tile[][] tiles = new Tile[10][10];
        this.layout = this.game.state.createGrid(fresh);

        for(int column = 0; column < 10; ++column) {
            for(int row = 0; row < 10; ++row) {
                Drawable drawable = this.game.skins.getBlockSkin().getDrawable(String.valueOf(this.layout[column][row]));
                Tile tile = new Tile(drawable);
                tile.setHighlighted(this.layout[column][row] != 0);
                tile.setType(this.layout[column][row]);
                tile.setSize(108.0F, 108.0F);
                tile.setOrigin(54.0F, 54.0F);
                tile.setPosition((float)column * 108.0F, (float)row * 108.0F);
                tile.setVisible(false);
                // The delay grows with column plus row, producing a diagonal wave: cell (0, 0)
                // starts at once and (9, 9) waits 18/65, about 0.28 s, before its 0.3 s grow.
                tile.addAction(Actions.sequence(Actions.alpha(0.0F), Actions.scaleTo(0.0F, 0.0F), Actions.delay((float)(column + row) / 65.0F), Actions.visible(true), Actions.parallel(Actions.scaleTo(1.0F, 1.0F, 0.3F), Actions.fadeIn(0.3F))));
                tiles[column][row] = tile;
            }
        }

        return tiles;
    }

    public BoardBuilder(MatchGame gameInstance) {
        super();
        this.game = gameInstance;
    }
}
