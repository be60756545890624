/*
 * Wraps a table model and serves its rows through a permutation: myViewToModel gives the model row
 * shown at each view row, myModelToView is its inverse, and row access goes through them. reorder
 * rebuilds both arrays from scratch at construction, on each sort call and on model changes that
 * cannot be forwarded unchanged. sort informs the TableSortListeners before and after reordering.
 */
package com.jalsalor.widgets.table;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * Shows the rows of a table model sorted by one column, ascending or descending. Values are
 * compared with the comparator added for their column, else as Comparables of one class, else by
 * their text. Rows with equal values keep their model order. When the model changes, the rows
 * are sorted again.
 */
public class PTableModelSorter extends AbstractTableModel implements PSortableTableModel, TableModelListener {
	public static final int UNSORTED = 0;

	public static final int ASCENDING = 1;

	public static final int DESCENDING = 2;

	private final TableModel myModel;

	private final Map<Integer, Comparator<?>> myComparators = new HashMap<Integer, Comparator<?>>();

	private final List<TableSortListener> mySortListeners = new ArrayList<TableSortListener>();

	private int mySortColumn = -1;

	private int mySortOrder = UNSORTED;

	private boolean myAlwaysNotifySortListeners;

	/**
	 * Boxed Integers let Arrays.sort take a Comparator; that object sort is stable, so rows with
	 * equal values keep their model order.
	 */
	private Integer[] myViewToModel = new Integer[0];

	private int[] myModelToView = new int[0];

	public PTableModelSorter(TableModel model) {
		myModel = model;
		// The sorter listens before the first reorder, which yields the identity order because
		// nothing is sorted yet.
		model.addTableModelListener(this);
		reorder();
	}

	public TableModel getModel() {
		return myModel;
	}

	public void addSortColumn(int column, Comparator<?> comparator) {
		myComparators.put(Integer.valueOf(column), comparator);
	}

	public void addTableSortListener(TableSortListener listener) {
		mySortListeners.add(listener);
	}

	public void removeTableSortListener(TableSortListener listener) {
		mySortListeners.remove(listener);
	}

	/**
	 * Whether the sort listeners also hear of the re-sorting that follows a change of the model
	 * (else only of sort calls).
	 */
	public void setAlwaysNotifySortListeners(boolean always) {
		myAlwaysNotifySortListeners = always;
	}

	public int getSortColumn() {
		return mySortColumn;
	}

	public int getSortOrder() {
		return mySortOrder;
	}

	/**
	 * Sorts by the model column in the order (UNSORTED, ASCENDING or DESCENDING).
	 */
	public void sort(int sortOrder, int column) {
		// A negative column forces UNSORTED, and UNSORTED forces column -1; for example,
		// sort(ASCENDING, -1) ends as UNSORTED with column -1.
		mySortOrder = column < 0 ? UNSORTED : sortOrder;
		mySortColumn = mySortOrder == UNSORTED ? -1 : column;
		TableSortEvent evt = new TableSortEvent(this, mySortColumn, mySortOrder);
		// The listeners are iterated over a copy, so a callback may add or remove listeners.
		for (TableSortListener l : new ArrayList<TableSortListener>(mySortListeners)) {
			l.tableWillBeSorted(evt);
		}
		reorder();
		fireTableDataChanged();
		for (TableSortListener l : new ArrayList<TableSortListener>(mySortListeners)) {
			l.tableSorted(evt);
		}
	}

	private void reorder() {
		int rows = myModel.getRowCount();
		Integer[] viewToModel = new Integer[rows];
		for (int i = 0; i < rows; i++) {
			viewToModel[i] = Integer.valueOf(i);
		}
		// A sort column at or past the model's column count leaves the identity order, without
		// clearing mySortColumn.
		if (mySortOrder != UNSORTED && mySortColumn >= 0 && mySortColumn < myModel.getColumnCount()) {
			final Comparator<Object> values = valueComparator(mySortColumn);
			final boolean descending = mySortOrder == DESCENDING;
			Arrays.sort(viewToModel, new Comparator<Integer>() {
				public int compare(Integer r1, Integer r2) {
					int c = values.compare(myModel.getValueAt(r1.intValue(), mySortColumn),
							myModel.getValueAt(r2.intValue(), mySortColumn));
					return descending ? -c : c;
				}
			});
		}
		int[] modelToView = new int[rows];
		for (int i = 0; i < rows; i++) {
			// This builds the inverse: if view row 0 shows model row 2, then modelToView[2] = 0.
			modelToView[viewToModel[i].intValue()] = i;
		}
		// Both arrays are replaced only after both are complete.
		myViewToModel = viewToModel;
		myModelToView = modelToView;
	}

	@SuppressWarnings("unchecked")
	private Comparator<Object> valueComparator(int column) {
		final Comparator<Object> custom = (Comparator<Object>) myComparators.get(Integer.valueOf(column));
		final Collator collator = Collator.getInstance();
		return new Comparator<Object>() {
			public int compare(Object a, Object b) {
				if (a == null || b == null) {
					// Nulls sort before any non-null value, and two nulls are equal, before a
					// custom comparator sees them.
					return a == b ? 0 : (a == null ? -1 : 1);
				}
				if (custom != null) {
					return custom.compare(a, b);
				}
				// compareTo is used only for two values of the same exact class; an Integer
				// against a Long falls through to comparing their text with the default locale's
				// Collator.
				if (a instanceof Comparable && a.getClass() == b.getClass()) {
					return ((Comparable<Object>) a).compareTo(b);
				}
				return collator.compare(a.toString(), b.toString());
			}
		};
	}

	public void tableChanged(TableModelEvent e) {
		// While unsorted and the row count is unchanged, view rows equal model rows, so the event
		// is passed on with this sorter as its source.
		if (mySortOrder == UNSORTED && e.getFirstRow() != TableModelEvent.HEADER_ROW
				&& myModel.getRowCount() == myViewToModel.length) {
			fireTableChanged(new TableModelEvent(this, e.getFirstRow(), e.getLastRow(), e.getColumn(), e.getType()));
			return;
		}
		// With always-notify on, the re-sort goes through sort so that listeners get both
		// callbacks; sort already fires a data change, and a header event adds a structure change.
		if (myAlwaysNotifySortListeners && mySortOrder != UNSORTED) {
			sort(mySortOrder, mySortColumn);
			if (e.getFirstRow() == TableModelEvent.HEADER_ROW) {
				fireTableStructureChanged();
			}
			return;
		}
		reorder();
		if (e.getFirstRow() == TableModelEvent.HEADER_ROW) {
			fireTableStructureChanged();
		} else {
			fireTableDataChanged();
		}
	}

	public int getSortedIndex(int row) {
		// A row outside the permutation maps to itself; for example, -1 stays -1.
		return row >= 0 && row < myModelToView.length ? myModelToView[row] : row;
	}

	public int getOriginalIndex(int sortedRow) {
		return sortedRow >= 0 && sortedRow < myViewToModel.length ? myViewToModel[sortedRow].intValue() : sortedRow;
	}

	public String getStringValueAt(int row, int column) {
		// This reads the underlying model directly, so row is a model row, not a view row.
		Object value = myModel.getValueAt(row, column);
		return value != null ? value.toString() : "";
	}

	public int getRowCount() {
		return myViewToModel.length;
	}

	public int getColumnCount() {
		return myModel.getColumnCount();
	}

	public String getColumnName(int column) {
		return myModel.getColumnName(column);
	}

	public Class<?> getColumnClass(int column) {
		return myModel.getColumnClass(column);
	}

	public Object getValueAt(int row, int column) {
		// The view row is turned into its model row first; isCellEditable and setValueAt do the
		// same.
		return myModel.getValueAt(getOriginalIndex(row), column);
	}

	public boolean isCellEditable(int row, int column) {
		return myModel.isCellEditable(getOriginalIndex(row), column);
	}

	public void setValueAt(Object value, int row, int column) {
		myModel.setValueAt(value, getOriginalIndex(row), column);
	}
}
