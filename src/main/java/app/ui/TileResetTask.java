/*
 * Runnable that resolveMatches runs while a cleared tile is scaled to zero, so the swap to block
 * "0" is not seen. It reads Board's package-private tiles and game.
 */
package app.ui;

final class TileResetTask implements Runnable {
	final Board board;
	final int row;
	final int col;
	
	TileResetTask(final Board board, final int row, final int col) {
		super();
		this.board = board;
		this.row = row;
		this.col = col;
	}

	@Override
	public final void run() {
		board.tiles[row][col].setDrawable(board.game.skins.getBlockSkin().getDrawable("0"));
	}
}
