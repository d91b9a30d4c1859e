package game.board.listener;

import app.ui.Tile;

/**
 * Lets a listener veto a swap at row, col and hear about moved cells.
 */
public interface BoardListener {
	public boolean canSwap(Tile[][] tiles, int row, int col);
	public void onCellMoved(Tile[][] tiles, int row, int col);
}
