/*
 * Holds operation rows as Object arrays in a Vector and caps their number at a maximum given at
 * construction. addRow(Object[]) puts a row on top, and any overflow is cut from the bottom. Cells
 * are read-only, and each column's class is taken from the value in row 0. Rows are identified by
 * the Long in column 0. The vector itself is handed out so the controller can sort it in place.
 */
package com.jalrorio.oss.opmprt.opmprd.tool;

import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

public class OperationViewTableModel extends AbstractTableModel {
    private static final long serialVersionUID = 1L;

    private int maximumRowsInOperationsHistory;

    private String[] columnHeaders;

    private Vector<Object[]> operationRowsVector;

    public OperationViewTableModel(String[] colHeaders, int maximumRowsInOperationsHistory) {
        super();
        columnHeaders = colHeaders;
        operationRowsVector = new Vector<Object[]>();
        this.maximumRowsInOperationsHistory = maximumRowsInOperationsHistory;
    }

    public int getColumnCount() {
        return columnHeaders.length;
    }

    public int getRowCount() {
        return operationRowsVector.size();
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        Object[] rowDataObjects = operationRowsVector.get(rowIndex);
        // A row array shorter than the header count throws ArrayIndexOutOfBoundsException for the
        // missing columns.
        return rowDataObjects[columnIndex];
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        Object value;
        // Row 0 decides the column class. An empty table or a null cell gives Object.
        if (getRowCount() == 0)
            return Object.class;
        value = getValueAt(0, columnIndex);
        return (value == null) ? Object.class : value.getClass();
    }

    @Override
    public String getColumnName(int col) {

        return columnHeaders[col];
    }

    public boolean isCellEditable(int row, int col) {
        return false;
    }

    public void addRow(Vector<Object> rowData) {
        // Appends at the end, unlike the Object[] variant. With a cap of 3 and 3 rows, the new row
        // lands at index 3 and is trimmed off straight away.
        insertRow(getRowCount(), convertToArray(rowData));
    }

    public void addRow(Object[] rowData) {
        insertRow(0, rowData);
    }

    public boolean contains(Object[] rowData) {
        return indexOf(rowData) != -1;
    }

    public int indexOf(Object[] rowData) {
        int index;
        Vector<Object[]> operationVector = getOperationRowsVector();
        boolean found = false;
        for (index = 0; index < getRowCount(); index++) {
            Object[] data = operationVector.get(index);
            // Both column 0 values must be non-null Longs, or the cast or unboxing throws.
            if (((Long) data[0]).longValue() == ((Long) rowData[0]).longValue()) {
                found = true;
                break;
            }
        }

        if (!found)
            return -1;
        else
            return index;
    }

    /**
     * This will only be called from the class via the addRow variants.
     * 
     * @param row
     *            The row index.
     * @param objects
     *            The row data.
     */
    private void insertRow(int row, Object[] objects) {
        operationRowsVector.insertElementAt(objects, row);
        fireTableRowsInserted(row, row);
        // With a cap of 5 and 5 rows, inserting at 0 gives 6 rows. Trimming brings it back to 5,
        // and rows 5 to 5 are reported deleted.
        int rowsBeforeTrim = getRowCount();
        justifyRows();
        if (getRowCount() < rowsBeforeTrim)
            fireTableRowsDeleted(getRowCount(), rowsBeforeTrim - 1);
    }

    private void justifyRows() {
        // Cut the history down to the maximum number of rows
        int numberOfRows = getRowCount();
        if (numberOfRows > maximumRowsInOperationsHistory) {
            // setSize drops rows from the end, which are the oldest when rows are added on top.
            operationRowsVector.setSize(maximumRowsInOperationsHistory);

        }
    }

    /**
     * A null vector gives an empty array, not null.
     */
    protected static Object[] convertToArray(Vector<Object> aVector) {
        Object[] array = null;
        if (aVector == null)
            return (new Object[0]);
        array = new Object[aVector.size()];
        for (int count = 0; count < aVector.size(); count++)
            array[count] = aVector.get(count);

        return (array);
    }

    protected void removeRowIfMaxLimitIsExceeded(JTable myTable) {
        int numberOfRows = getRowCount();
        if (numberOfRows > maximumRowsInOperationsHistory) {
            // Removes the bottom row and then trims to the cap, but reports only that one index as
            // deleted.
            operationRowsVector.removeElementAt(numberOfRows - 1);
            justifyRows();
            fireTableRowsDeleted(numberOfRows - 1, numberOfRows - 1);
        }
    }

    public Vector<Object[]> getOperationRowsVector() {
        return operationRowsVector;
    }
}
