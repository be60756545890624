package com.jalsalor.widgets.table;

import java.util.EventListener;

/**
 * Listens to the sorting of a PTableModelSorter.
 */
public interface TableSortListener extends EventListener {
	void tableWillBeSorted(TableSortEvent e);

	void tableSorted(TableSortEvent e);
}
