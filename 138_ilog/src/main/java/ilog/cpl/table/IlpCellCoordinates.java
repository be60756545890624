package ilog.cpl.table;

/**
 * This helper class represents the coordinates identifying a cell.
 *
 */
public class IlpCellCoordinates {

    /**
     * -1 stands for no row or column; the no-argument constructor gives (-1,-1).
     */
    private int rowIndex = -1, columnIndex = -1;

    /**
     * Constructor.
     */
    public IlpCellCoordinates() {

    }

    /**
     * Constructor.
     * @param rowIndex the cell row index.
     * @param columnIndex the cell column index.
     */
    public IlpCellCoordinates(int rowIndex, int columnIndex) {
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
    }

    /**
     * Gets the cell row index.
     * @return the cell row index.
     */
    public int getRowIndex() {
        return rowIndex;
    }

    /**
     * Gets the cell column index.
     * @return the cell column index.
     */
    public int getColumnIndex() {
        return columnIndex;
    }

    /**
     * @see Object#equals(Object)
     */
    public boolean equals(Object object) {
        // Two coordinates are equal when both the row and the column index match.
        if (object == null || !(object instanceof IlpCellCoordinates)) {
            return false;
        }
        IlpCellCoordinates coordinates = (IlpCellCoordinates)object;
        return getColumnIndex() == coordinates.getColumnIndex() && getRowIndex() == coordinates.getRowIndex();
    }

    /**
     * @see Object#hashCode()
     */
    public int hashCode() {
        return 31 * rowIndex + columnIndex;
    }

    /**
     * @see Object#toString()
     */
    public String toString() {
        // Formats as "(row,column)"; for example, row 3, column 0 gives "(3,0)".
        return "(" + rowIndex + "," + columnIndex + ")";
    }

}
