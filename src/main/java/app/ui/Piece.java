/*
 * Slot holding the board cell a pattern tile covers and the drawable to place there; row and col
 * are -1 when no cell is assigned. Board.placeCandidates fills it and resolveMatches reads it.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public final class Piece {
  private int row = -1;
  private int col = -1;
  private Drawable drawable;

  public Drawable getDrawable() {
    return this.drawable;
  }

  public int getRow() {
    return this.row;
  }

  public int getCol() {
    return this.col;
  }

  public void setDrawable(Drawable d) {
    this.drawable = d;
  }

  public void setCell(int row, int col) {
    this.row = row;
    this.col = col;
  }
}
