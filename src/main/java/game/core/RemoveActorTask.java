package game.core;

import app.pattern.BasePattern;
import app.ui.Board;

import com.badlogic.gdx.scenes.scene2d.Group;

import java.util.Iterator;

/**
 * Runs once the dropped block's move animation ends. It resolves matches, removes the block,
 * refills an empty tray, then checks whether any move is left.
 */
final class RemoveActorTask implements Runnable {

    final BlockDragListener owner;

    @Override
    public final void run() {
        try {
            owner.board.resolveMatches(owner.draggedBlock);
            owner.draggedBlock.remove();
            // The refill happens before the stuck check, so a fresh set of three is what gets
            // tested.
            if (owner.group.getChildren().size == 0) owner.game.spawner.fillInitial(owner.group, owner.board);
            Board board = owner.board;
            Group group = owner.group;

            // the game is stuck when none of the remaining blocks can be placed
            boolean canMove = false;
            Iterator iterator = group.getChildren().iterator();
            while (iterator.hasNext()) {
                if (board.hasMove((BasePattern) iterator.next())) {
                    canMove = true;
                    break;
                }
            }

            // gameOver blocks every later drag in BlockDragListener. Nothing here clears it again.
            if (!canMove) owner.game.spawner.gameOver = true;

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    RemoveActorTask(BlockDragListener listener) {

        owner = listener;
    }

}
