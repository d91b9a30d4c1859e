/*
 * Moves a tray block with the pointer, then either sets it onto the board or sends it back.
 * dragStart grows the block from its 0.65 tray scale to full size, and drag repositions it and
 * calls board.placeCandidates on every event. dragStop accepts the drop only when its origin lies
 * in a vertical band and every slot piece has a row and column. An accepted block slides to a
 * per-shape origin and then hands off to RemoveActorTask, which reads this listener's
 * package-level fields; a refused one returns its pieces and shrinks. All three handlers consult
 * the shared spawner.gameOver flag.
 */
package game.core;

import app.pattern.BentQuadPattern;
import app.pattern.BasePattern;
import app.pattern.CornerTriplePattern;
import app.pattern.DiagonalTriplePattern;
import app.pattern.FivePattern;
import app.pattern.FourTileCornerPattern;
import app.pattern.FourTileSPattern;
import app.pattern.FourTileSquarePattern;
import app.pattern.LShapePattern;
import app.pattern.PairPattern;
import app.pattern.PairYPattern;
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
import app.ui.Piece;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

import net.galtavan.sonic.match3.MatchGame;

public final class BlockDragListener extends DragListener {
    /**
     * Drop origin from the latest dragStop, shifted in place by the per-shape offsets before the
     * move.
     */
    private Vector2 dragPosition;
    /**
     * Package-private so RemoveActorTask can read the placed block, game, board and tray group
     * once the move animation ends.
     */
    BasePattern draggedBlock;
    MatchGame game;
    Board board;
    Group group;



    @Override
    public final void drag(InputEvent event, float x, float y, int pointer) {
        try {
            // Once the game is over no move is possible, so blocks stay put.
            if (this.game.spawner.gameOver) return;

            this.draggedBlock = (BasePattern)event.getListenerActor();
            this.board.placeCandidates(this.draggedBlock);
            Actor block = this.draggedBlock;
            // x and y are local to the block, so adding their offset from the touch-down point
            // keeps the grabbed spot on the pointer horizontally and 125 units above it
            // vertically, and the position does not drift across events.
            block.setPosition(block.getX() + x - this.getTouchDownX(), this.draggedBlock.getY() + y - this.getTouchDownY() + 125.0F);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    @Override
    public final void dragStart(InputEvent event, float x, float y, int pointer) {

        // The sound is skipped once the game is over, but the block still grows to full size.
        if (!this.game.spawner.gameOver) this.game.audio.playDrag();
        this.draggedBlock = (BasePattern)event.getListenerActor();
        this.draggedBlock.addAction(Actions.scaleTo(1.0F, 1.0F, 0.1F));
    }

    @Override
    public final void dragStop(InputEvent event, float x, float y, int pointer) {
        Vector2 position;
        if (this.game.spawner.gameOver) return;

        this.draggedBlock = (BasePattern)event.getListenerActor();
        this.dragPosition = this.board.findDropOrigin(this.draggedBlock);
        position = this.dragPosition;
        // The origin is accepted only when its y lies within 550 to 1630 inclusive; outside that
        // band control falls through to the refusal path.
        if (!(position.y > 1630.0F) && !(position.y < 550.0F)) {
            Piece[] slots = this.draggedBlock.slots;
            // A single slot piece still at row or column -1 refuses the whole drop, while an empty
            // slots array counts as fully placed.
            boolean allPlaced = true;
            for (Piece it : slots) {
                if (it.getRow() == -1 || it.getCol() == -1) {
                    allPlaced = false;
                    break;
                }
            }

            if (allPlaced) {
                this.game.audio.playPut();
                // Offsets are multiples of the 108-unit tile size and depend only on the concrete
                // shape class, tested in this order; for example a SingleTilePattern with origin
                // (540, 1000) moves to (324, 784).
                Actor block = this.draggedBlock;
                if (block instanceof SingleTilePattern) {
                    position.x -= 216.0F;
                    position.y -= 216.0F;

                } else if (block instanceof PairPattern || block instanceof TwoTileStraightPattern) {
                    position.x -= 108.0F;
                    position.y -= 216.0F;
                } else if (block instanceof PairYPattern) {
                    position.x -= 216.0F;
                    position.y -= 108.0F;
                } else if (!(block instanceof SquarePattern) && !(block instanceof SquareBlockPattern)) {
                    if (block instanceof LShapePattern) {
                        position.x -= 108.0F;
                        position.y -= 216.0F;
                    } else if (!(block instanceof CornerTriplePattern) && !(block instanceof DiagonalTriplePattern) && !(block instanceof ZigzagTriplePattern) && !(block instanceof ZigzagQuadPattern)) {
                        // FourTileCorner, ThreeTileBent, ThreeTileHook and ThreeTileZigzag
                        // patterns skip to the else subtracting (108, 216).
                        if (!(block instanceof FourTileCornerPattern) && !(block instanceof ThreeTileBentPattern) && !(block instanceof ThreeTileHookPattern) && !(block instanceof ThreeTileZigzagPattern)) {
                            if (block instanceof ThreeTileCornerPattern) {
                                position.x -= 216.0F;
                                position.y -= 108.0F;
                            } else if (!(block instanceof FourTileSPattern) && !(block instanceof FourTileSquarePattern)) {
                                if (block instanceof BentQuadPattern) {
                                    // Its first tile sits at (108, 324) like CornerTriplePattern's,
                                    // so it moves back one tile on x and three on y.
                                    position.x -= 108.0F;
                                    position.y -= 324.0F;

                                } else if (!(block instanceof TripleXPattern) && !(block instanceof FivePattern)) {
                                    if (block instanceof TripleYPattern) {
                                        position.x -= 216.0F;
                                        position.y -= 108.0F;

                                    } else if (!(block instanceof TeePattern)) {
                                        position.x -= 108.0F;
                                        position.y -= 108.0F;

                                    } else {
                                        position.x -= 108.0F;
                                        position.y -= 216.0F;
                                    }
                                } else {
                                    position.x -= 108.0F;
                                    position.y -= 216.0F;
                                }
                            } else {
                                position.x -= 108.0F;
                                position.y -= 216.0F;
                            }
                        } else {
                            position.x -= 108.0F;
                            position.y -= 216.0F;
                        }
                    } else {
                        position.x -= 108.0F;
                        position.y -= 324.0F;
                    }
                } else {
                    position.x -= 108.0F;
                    position.y -= 216.0F;
                }
                // The 0.1 s move completes before RemoveActorTask runs, and the return skips the
                // refusal steps below.
                block.addAction(Actions.sequence(Actions.moveTo(position.x, position.y, 0.1F), Actions.run(new RemoveActorTask(this))));
                return;
            }
        }

        // Reached for an origin outside the band or an unplaced slot; the block shrinks back to
        // the 0.65 scale that BlockSpawner gives tray blocks.
        this.board.returnPieces(this.draggedBlock);
        this.draggedBlock.addAction(Actions.scaleTo(0.65F, 0.65F, 0.1F));
        this.game.audio.playWrong();
    }

    /**
     * Stores the shared game, the board blocks drop onto, and the tray group holding the blocks.
     */
    public BlockDragListener(MatchGame gameInstance, Board boardInstance, Group blockGroup) {
        super();
        this.game = gameInstance;
        this.board = boardInstance;
        this.group = blockGroup;
    }
}
