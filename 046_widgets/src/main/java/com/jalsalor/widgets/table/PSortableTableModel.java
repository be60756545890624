package com.jalsalor.widgets.table;

import javax.swing.table.TableModel;

/**
 * A table model that shows the rows of another model in a sorted order.
 */
public interface PSortableTableModel extends TableModel {
	/** The row at which the given row of the underlying model is shown. */
	int getSortedIndex(int row);

	/** The underlying model's row shown at the given row. */
	int getOriginalIndex(int sortedRow);

	/** The text of the underlying model's value at the row and column, "" for null. */
	String getStringValueAt(int row, int column);
}
