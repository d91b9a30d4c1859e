/*
 * Picks and builds the three tray blocks the player drags onto the board. A random block comes
 * from rejection sampling over 0 to 47 against a fixed list of allowed indices. createBlock turns
 * an index into a concrete shape, many of them PatternBoard variants chosen by a number.
 * fillInitial and refill place blocks at x 18, 370 and 720, and refill can rebuild them from the
 * tray saved in game state. Both then fade every block in at tray scale with a BlockDragListener
 * attached, and the public gameOver and score fields are shared with the drag code.
 */
package game.core;

import app.pattern.BasePattern;
import app.pattern.BentQuadPattern;
import app.pattern.CornerTriplePattern;
import app.pattern.DiagonalTriplePattern;
import app.pattern.FivePattern;
import app.pattern.FourTileCornerPattern;
import app.pattern.FourTileSPattern;
import app.pattern.FourTileSquarePattern;
import app.pattern.LShapePattern;
import app.pattern.PairPattern;
import app.pattern.PairYPattern;
import app.pattern.PatternBoard;
import app.pattern.SingleTilePattern;
import app.pattern.SquareBlockPattern;
import app.pattern.SquarePattern;
import app.pattern.TeePattern;
import app.pattern.ThreeTileBentPattern;
import app.pattern.ThreeTileCornerPattern;
import app.pattern.ThreeTileHookPattern;
import app.pattern.ThreeTileZigzagPattern;
import app.pattern.TripleXPattern;
import app.pattern.TripleYPattern;
import app.pattern.TwoTileStraightPattern;
import app.pattern.ZigzagQuadPattern;
import app.pattern.ZigzagTriplePattern;
import app.ui.Board;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.IntArray;

import java.util.Iterator;

import net.galtavan.sonic.match3.MatchGame;

/**
 * Builds the three tray blocks and owns the gameOver flag that locks input when no move is left.
 */
public final class BlockSpawner {
    private MatchGame game;
    private int spawnState;
    public boolean gameOver;
    public long score;
    /**
     * Indices spawnRandomBlock may return: 21 of the 48 values, fixed in the constructor.
     */
    private final IntArray allowedIndices;

    /**
     * Maps a shape index to a new block built at tray x startX. Gaps in the numbering are filled
     * by PatternBoard with its own variant number, so index 3 gives variant 16 while index 11
     * gives variant 0. Indices outside 0 to 47, including negatives, fall back to a single tile.
     */
    public final BasePattern createBlock(float startX, int index) {
        switch(index) {
            case 0:
                return new SingleTilePattern(game, startX);
            case 1:
                return new PairPattern(game, startX);
            case 2:
                return new TwoTileStraightPattern(game, startX);
            case 3:
                return new PatternBoard(game, startX, 16);
            case 4:
                return new PairYPattern(game, startX);
            case 5:
                return new PatternBoard(game, startX, 21);
            case 6:
                return new SquarePattern(game, startX);
            case 7:
                return new PatternBoard(game, startX, 22);
            case 8:
                return new PatternBoard(game, startX, 23);
            case 9:
                return new PatternBoard(game, startX, 24);
            case 10:
                return new SquareBlockPattern(game, startX);
            case 11:
                return new PatternBoard(game, startX, 0);
            case 12:
                return new LShapePattern(game, startX);
            case 13:
                return new PatternBoard(game, startX, 1);
            case 14:
                return new CornerTriplePattern(game, startX);
            case 15:
                return new PatternBoard(game, startX, 2);
            case 16:
                return new PatternBoard(game, startX, 3);
            case 17:
                return new PatternBoard(game, startX, 4);
            case 18:
                return new DiagonalTriplePattern(game, startX);
            case 19:
                return new PatternBoard(game, startX, 5);
            case 20:
                return new PatternBoard(game, startX, 6);
            case 21:
                return new PatternBoard(game, startX, 7);
            case 22:
                return new ZigzagTriplePattern(game, startX);
            case 23:
                return new PatternBoard(game, startX, 8);
            case 24:
                return new PatternBoard(game, startX, 9);
            case 25:
                return new ZigzagQuadPattern(game, startX);
            case 26:
                return new FourTileCornerPattern(game, startX);
            case 27:
                return new PatternBoard(game, startX, 10);
            case 28:
                return new PatternBoard(game, startX, 11);
            case 29:
                return new ThreeTileBentPattern(game, startX);
            case 30:
                return new ThreeTileHookPattern(game, startX);
            case 31:
                return new ThreeTileZigzagPattern(game, startX);
            case 32:
                return new ThreeTileCornerPattern(game, startX);
            case 33:
                return new PatternBoard(game, startX, 12);
            case 34:
                return new PatternBoard(game, startX, 13);
            case 35:
                return new FourTileSPattern(game, startX);
            case 36:
                return new PatternBoard(game, startX, 14);
            case 37:
                return new PatternBoard(game, startX, 15);
            case 38:
                return new FourTileSquarePattern(game, startX);
            case 39:
                return new BentQuadPattern(game, startX);
            case 40:
                return new PatternBoard(game, startX, 17);
            case 41:
                return new TripleXPattern(game, startX);
            case 42:
                return new FivePattern(game, startX);
            case 43:
                return new TripleYPattern(game, startX);
            case 44:
                return new PatternBoard(game, startX, 18);
            case 45:
                return new TeePattern(game, startX);
            case 46:
                return new PatternBoard(game, startX, 19);
            case 47:
                return new PatternBoard(game, startX, 20);
            default:
                return new SingleTilePattern(game, startX);
        }
    }

    /**
     * MathUtils.random(0, 47) includes both ends, and draws repeat until one is allowed. With 21
     * allowed values a draw is kept with chance 21/48, about 2.3 draws per block on average, and
     * the loop ends only because the list is non-empty.
     */
    private BasePattern spawnRandomBlock(float startX) {
        int index;
        do {
            index = MathUtils.random(0, 47);
        } while(!this.allowedIndices.contains(index));

        return this.createBlock(startX, index);
    }

    /**
     * Acts on every current child of the group, including any already there before the call, so
     * each one restarts the fade and gains another BlockDragListener.
     */
    private void addListeners(Group group, Board board) {
        Iterator iterator = group.getChildren().iterator();
        while(iterator.hasNext()) {
            Actor actor = (Actor)iterator.next();
            // Instantly hides the block and sets the 0.65 tray scale that BlockDragListener
            // restores on a refused drop, then shows it and fades it in over 0.75 s.
            actor.addAction(Actions.sequence(Actions.alpha(0.0F), Actions.scaleTo(0.65F, 0.65F), Actions.visible(true), Actions.fadeIn(0.75F)));
            actor.addListener(new BlockDragListener(this.game, board, group));
        }

    }

    public final void fillInitial(Group group, Board board) {
        // The three x positions are the tray slots in increasing x, the same ones refill uses.
        group.addActor(this.spawnRandomBlock(18.0F));
        group.addActor(this.spawnRandomBlock(370.0F));
        group.addActor(this.spawnRandomBlock(720.0F));
        this.addListeners(group, board);
    }

    /**
     * With restore set, each tray row from game state holds the shape index in element 0, with -1
     * meaning an empty slot, and the whole row goes to load. If all three slots are -1 the tray is
     * filled at random, as when restore is false; otherwise only the saved blocks come back. For
     * example, rows starting 12, -1 and 5 rebuild an LShapePattern at 18 and PatternBoard variant
     * 21 at 720, and leave x 370 empty.
     */
    public final void refill(Group group, Board board, boolean restore) {
        int index = 0;
        if (restore) {
            if (game.state.getTray()[0][0] != -1 || game.state.getTray()[1][0] != -1 || game.state.getTray()[2][0] != -1) {
                // Slots stay null for -1 rows and are skipped when adding, so saved blocks keep
                // their x positions.
                BasePattern[] blocks = new BasePattern[3];
                if (game.state.getTray()[0][0] != -1) {
                    // createBlock accepts any saved index, so shapes outside allowedIndices can
                    // come back from a save.
                    BasePattern first = this.createBlock(18.0F, game.state.getTray()[0][0]);
                    first.load(game.state.getTray()[0]);
                    blocks[0] = first;
                }

                if (game.state.getTray()[1][0] != -1) {
                    BasePattern second = this.createBlock(370.0F, game.state.getTray()[1][0]);
                    second.load(game.state.getTray()[1]);
                    blocks[1] = second;
                }

                if (game.state.getTray()[2][0] != -1) {
                    BasePattern third = this.createBlock(720.0F, game.state.getTray()[2][0]);
                    third.load(game.state.getTray()[2]);
                    blocks[2] = third;
                }

                int count = blocks.length;

                for(; index < count; ++index) {
                    BasePattern block = blocks[index];
                    if (block != null) {
                        group.addActor(block);
                    }
                }
            } else {
                group.addActor(this.spawnRandomBlock(18.0F));
                group.addActor(this.spawnRandomBlock(370.0F));
                group.addActor(this.spawnRandomBlock(720.0F));
            }
        } else {
            group.addActor(this.spawnRandomBlock(18.0F));
            group.addActor(this.spawnRandomBlock(370.0F));
            group.addActor(this.spawnRandomBlock(720.0F));
        }

        this.addListeners(group, board);
    }

    public final int getSpawnState() {
        return this.spawnState;
    }

    public final void setSpawnState(int spawnState) {
        this.spawnState = spawnState;
    }

    public BlockSpawner(MatchGame gameInstance) {
        super();
        // Only these indices can be drawn at random; for instance 5 yields PatternBoard variant 21
        // and 43 a TripleYPattern.
        this.allowedIndices = new IntArray(new int[]{0, 1, 2, 4, 5, 6, 7, 8, 9, 10, 17, 18, 21, 24, 29, 30, 31, 32, 36, 43, 47});
        this.game = gameInstance;
        this.score = 0L;
        this.gameOver = false;
    }
}
