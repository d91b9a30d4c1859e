/*
 * Immutable pair of board indices; the constructor takes the row first, then the column.
 */
package game.core;

public final class GridCoord {
    private int row;
    private int column;

    public final int getRow() {
        return this.row;
    }

    public final int getColumn() {
        return this.column;
    }

    public GridCoord(int row, int column) {

        this.row = row;
        this.column = column;
    }
}
