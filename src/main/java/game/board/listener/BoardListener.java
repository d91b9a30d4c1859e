package game.board.listener;

import app.ui.Tile;

/**
 * Lets a block say whether it fits with its anchor at row, col, and pulse the cells it would take.
 */
public interface BoardListener {
	public boolean canPlace(Tile[][] tiles, int row, int col);
	public void pulseCells(Tile[][] tiles, int row, int col);
}
