package com.jalsalor.widgets.table;

import java.util.EventObject;

/**
 * Tells that a PTableModelSorter sorts, or sorted, by a column in an order.
 */
public class TableSortEvent extends EventObject {
	private final int myColumn;

	private final int mySortOrder;

	public TableSortEvent(PTableModelSorter source, int column, int sortOrder) {
		super(source);
		myColumn = column;
		mySortOrder = sortOrder;
	}

	/** The model column sorted by, -1 when unsorted. */
	public int getColumn() {
		return myColumn;
	}

	/** One of PTableModelSorter's UNSORTED, ASCENDING, DESCENDING. */
	public int getSortOrder() {
		return mySortOrder;
	}
}
