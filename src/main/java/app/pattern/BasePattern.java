/*
 * A hidden 540-pixel-square scene2d group that draws a board piece from a shuffled list of tile
 * types. The constructor fills that list and then calls init(), where each subclass builds its
 * slots and Tile actors. canPlace and pulseCells test board cells, and serialize and load carry
 * the type list across.
 */
package app.pattern;

import app.ui.Piece;
import app.ui.Tile;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.IntArray;
import game.board.listener.BoardListener;
import net.galtavan.sonic.match3.MatchGame;

public abstract class BasePattern extends Group implements BoardListener {
    public float originX;
    public float originY;
    public Piece[] slots;
    public int patternId;
    protected MatchGame game;
    /**
     * Holds 1 to 7 in random order once the constructor finishes; the subclasses read positions 0
     * and 1.
     */
    IntArray tileTypes = new IntArray(7);
    Tile[] tiles;

    public BasePattern(MatchGame game, float originX, float originY) {
        this.game = game;
        this.originX = originX;
        this.originY = originY;
        setPosition(originX, originY);
        // Keeps the position just set and sizes the group to five 108-pixel tile steps.
        setBounds(getX(), getY(), 540, 540);
        setVisible(false);
        for (int i = 1; i <= 7; ++i) {
            tileTypes.add(i);
        }
        tileTypes.shuffle();
        // Must follow the shuffle because overrides read tileTypes; it runs before any subclass
        // constructor body.
        init();
    }

    public final void startPulse() {
        for (Tile tile : tiles) tile.startPulse();
    }

    public final Tile[] getTiles() {
        return tiles;
    }

    protected final void initSlots() {
        for (int i = 0; i < slots.length; ++i) {
            slots[i] = new Piece();
        }
    }

    protected void init() {
    }

    public final void stopPulse() {
        for (Tile tile : tiles) tile.stopPulse();
    }

    // Layout: pattern id, slot index derived from the x position, then the tile types
    public final int[] serialize() {
        IntArray serialized = new IntArray(8);
        serialized.add(patternId);
        // A BentQuadPattern at x 370 yields 39, then 1, then the seven types, for nine ints in
        // all.
        serialized.add(originX == 370 ? 1 : (originX == 720 ? 2 : 0));
        serialized.addAll(tileTypes);
        return serialized.toArray();
    }

    // Skips the pattern id and slot index written by serialize()
    public final void load(int[] serialized) {
        // Drops the old tiles so the repeated init() does not stack a second set of actors.
        getChildren().clear();
        tileTypes.clear();
        for (int i = 2; i < 8; ++i)
            tileTypes.add(serialized[i]);
        init();
    }

}
