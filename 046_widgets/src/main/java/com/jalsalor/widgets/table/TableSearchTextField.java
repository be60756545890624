package com.jalsalor.widgets.table;

import com.jalsalor.widgets.tree.AbstractSearchTextField;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * The TableSearchTextField searches cell values in JTables. It sorts the search
 * results according to the view order. Note, that searching is orthogonal to
 * sorting. Sorting a table neither invalides nor updates its search results. To
 * keep search results up to date, call the search() method.
 * 
 * Here is a simple example of using TableSearchBar and TableSearchTextField:
 * 
 * <pre>
 * Object[][] data = { { &quot;apple&quot;, &quot;banana&quot;, &quot;cherry&quot; }, { &quot;apple&quot;, &quot;banana&quot;, &quot;cherry&quot; }, { &quot;apple&quot;, &quot;banana&quot;, &quot;cherry&quot; } };
 * JTable table = new JTable(data, new String[] { &quot;Column1&quot;, &quot;Column2&quot;, &quot;Column3&quot; });
 * 
 * // create the search bar, that includes everything
 * TableSearchBar searchBar = new TableSearchBar(table);
 * 
 * // alternatively, by creating just the search field, you can script its
 * // search() method yourself.
 * 
 * TableSearchTextField searchField = new TableSearchTextField(table);
 * searchField.search(false);
 * </pre>
 * 
 * 
 * @see TableSearchBar
 */
public class TableSearchTextField extends AbstractSearchTextField implements TableSortListener {

	protected JTable myTable;
	/**
	 * This list is kept in view order: it is sorted after each search and on every sort event.
	 * search() clears and refills this same instance, so holders of getMatches() see new results.
	 */
	private List<TableHighlight> myMatches = new LinkedList<TableHighlight>();

	private StringConverter myStringConverter;
	
	
	public TableSearchTextField(JTable table) {
		setName("JTableSearchTextField");
    
		// register for table events
		myTable = table;
		myTable.addPropertyChangeListener("model", this);
    
		// if the table supports sorter, we register for sort events,
	    // by enabling he alwayNotifySortListener
		// If we do not explicitely mark the sortlistener as notifying on model update,
	    // search will be done in the sortorder of the model.
		if (myTable.getModel() instanceof PTableModelSorter) {
			final PTableModelSorter newSortModel = (PTableModelSorter) myTable.getModel();
			newSortModel.setAlwaysNotifySortListeners(true);
			newSortModel.addTableSortListener(this);

		}
	}

	public JTable getTable() {
		return myTable;
	}

	public List<TableHighlight> getMatches() {
		return myMatches;
	}

	protected ActionListener createSearchAction() {
		return new SearchAction();
	}
	
	protected void collectMatches(Pattern pattern) {
		collectMatches(pattern, -1, true);
	}

	/**
	 * When toScrollVisible is -1, the view scrolls to the first match, but only if
	 * scrollFirstMatchVisible is set. Otherwise the view scrolls to the given row.
	 */
	protected void collectMatches(Pattern pattern, int toScrollVisible, boolean scrollFirstMatchVisible) {
		String patternStr = pattern.pattern();
		// This removes the backslashes that search() put before punctuation, so the highlight
		// carries the typed text. For example, A\.B becomes A.B.
		String boldPatternString = patternStr.replaceAll("(\\\\)(\\p{Punct})", "$2");

		// memry current selection state
		int currentlySelectedRow = myTable.getSelectedRow();
		int nodeToScrollVisible = -1;
		
		// The limit is checked before each row; -1 disables it. Rows are walked in view order, but
		// each highlight stores model indices.
		for (int currentRow = 0; currentRow < myTable.getRowCount()
		        && (myMaxSearchCount == -1 || getMatches().size() <= myMaxSearchCount); ++currentRow) {
			int modelRow = getModelRow(currentRow);
	      	
			for (int col = 0; col < myTable.getColumnCount(); ++col) {
				int modelCol = myTable.convertColumnIndexToModel(col);
				String value = convertValueToText(modelRow, modelCol);

				// The pattern is already upper case, so upper-casing the value makes the match
				// case-insensitive. start() is the offset within the upper-cased text.
				Matcher matcher = pattern.matcher(value.toUpperCase());
				while (matcher.find()) {
					// create a new highlight object for every match
					// NOTE: bold string with backslashes remved
					TableHighlight hl = new TableHighlight(boldPatternString, modelRow, modelCol, matcher.start());
					
					// remember the node to scroll visible
					if (nodeToScrollVisible == -1 && toScrollVisible == -1) {
						nodeToScrollVisible = currentRow;
					}
					getMatches().add(hl);
				}
			}
		}

	    // Sorting here makes the list follow view order no matter in which order the cells were
	    // visited.
	    sortMatchesToViewOrder();

		int pathToScrollVisible = toScrollVisible;
		if (pathToScrollVisible == -1 && getMatches().size() > 0) {
			TableHighlight firstMatch = getMatches().get(0);
            pathToScrollVisible = firstMatch.getRow();
		}
        // The first match stores a model row, so it is converted before scrolling.
        int rowToScrollVisible = getViewRow(pathToScrollVisible);
		// scroll first match visible if demanded
		if (rowToScrollVisible >= 0 && (toScrollVisible != -1 || scrollFirstMatchVisible)) {
			myTable.scrollRectToVisible(myTable.getCellRect(rowToScrollVisible, myTable.convertColumnIndexToView(0), false));
		}

		// set the selection
		if (currentlySelectedRow >= 0) {
			myTable.getSelectionModel().addSelectionInterval(currentlySelectedRow, currentlySelectedRow);
		}
	}


	public void search(boolean scrollFirstMatchVisible) {
		search(-1, scrollFirstMatchVisible);
	}

	public void search() {
		search(-1, true);
	}

	public void search(int nodeToScrollVisible, boolean scrollFirstMatchVisible) {
		fireSearchStarted();
		myMatches.clear();

		// The edit is committed first so the search sees the edited value. If the editor refuses
		// to stop, the edit is discarded instead.
		if (myTable.isEditing()) {
			// stop cell editing, cancel it if stopping is vetoed
			if (!myTable.getCellEditor().stopCellEditing()) {
				myTable.getCellEditor().cancelCellEditing();
			}
		}

		String searchText = getText();
		// This is published before the empty-text check, so the highlight property always follows
		// the current text.
		myTable.putClientProperty("OrangeTouch.highlightText", searchText);

		if (searchText != null && searchText.length() != 0) {
			// Pattern does not support escaping unknown chars ("\\Z"), thus the search string has to be escaped manually
			// Every meta character (punctuation) gets an additional "\"

			searchText = searchText.replaceAll("(\\p{Punct})", "\\\\$1");

			// compile search pattern
			final Pattern pattern = Pattern.compile(searchText.toUpperCase());

			try {
				collectMatches(pattern, nodeToScrollVisible, scrollFirstMatchVisible);
			} catch (final NullPointerException e) {
				// the search is ended silently
			}
			fireSearchFinished();
			return;
		}
		// With empty text the list stays cleared and only a repaint is needed.
		myTable.repaint();
		fireSearchFinished();
	}

	public final class SearchAction implements ActionListener {
		public void actionPerformed(ActionEvent it) {
			search();
		}
	}

	// ----------------------------------------------------------------------------------------
	// table change management
	// ----------------------------------------------------------------------------------------

	public void propertyChange(final PropertyChangeEvent evt) {
		// The superclass handles the other properties first.
		super.propertyChange(evt);

		// we are only interested in the model property
		if (!"model".equals(evt.getPropertyName())) {
			return;
		}

		// handle table sorting
		final Object oldModel = evt.getOldValue();
		final Object newModel = evt.getNewValue();
        
		if (oldModel instanceof PTableModelSorter) {
			final PTableModelSorter oldSortModel = (PTableModelSorter) oldModel;
			oldSortModel.removeTableSortListener(this);
		}

		if (newModel instanceof PTableModelSorter) {
			final PTableModelSorter newSortModel = (PTableModelSorter) newModel;
			newSortModel.setAlwaysNotifySortListeners(true);
			newSortModel.addTableSortListener(this);
		}

		// View order may differ under the new model, so the existing matches are reordered. They
		// are not recollected.
		sortMatchesToViewOrder();
	}

	private String convertValueToText(int row, int col) {
		final TableModel model = myTable.getModel();
		// A sortable model supplies its own text, and the converter applies only to other models.
		// A null value becomes an empty string, so the matcher never receives null.
		if (model instanceof PSortableTableModel) {
			return ((PSortableTableModel) model).getStringValueAt(row, col);
		} else {
			Object valueObj = model.getValueAt(row, col);
			if (myStringConverter != null) {
				return myStringConverter.toString(valueObj, row, col, model);
			}
			return valueObj != null ? valueObj.toString() : "";
		}
	}

	private int getModelRow(int rowIdx) {
		if (rowIdx < 0) {
			return rowIdx;
		}

		// if the table is not sortable, just return the index
		final PSortableTableModel sortModel = getSortableModel();
		return (sortModel == null) ? rowIdx : sortModel.getOriginalIndex(rowIdx);
	}

	private int getViewRow(int modelRow) {
		if (modelRow < 0) {
			return modelRow;
		}

		// if the table is not sortable, just return the index
		final PSortableTableModel sortModel = getSortableModel();
		return (sortModel == null) ? modelRow : sortModel.getSortedIndex(modelRow);
	}


	private PSortableTableModel getSortableModel() {
		return (myTable.getModel() instanceof PSortableTableModel) ? (PSortableTableModel) myTable.getModel() : null;
	}

	private void sortMatchesToViewOrder() {
		Collections.sort(getMatches(), new ViewOrderComparator(getSortableModel()));	    
	}
	
	/**
	 * Orders matches by view row, then view column, then character offset. For example, two hits
	 * in the same cell at offsets 7 and 2 come out as 2, then 7.
	 */
	private class ViewOrderComparator implements Comparator<TableHighlight> {

		private final PSortableTableModel mySortModel;

		public ViewOrderComparator(PSortableTableModel sortModel) {
			mySortModel = sortModel;
		}

		public int compare(TableHighlight o1, TableHighlight o2) {
			int row1 = o1.getRow();
			int row2 = o2.getRow();
			int sortedRow1 = (mySortModel == null) ? row1 : mySortModel.getSortedIndex(row1);
			int sortedRow2 = (mySortModel == null) ? row2 : mySortModel.getSortedIndex(row2);
			// sort by sorted row first
			if (sortedRow1 != sortedRow2) {
				return sortedRow1 - sortedRow2;
			}
			
			// sort by column next
			int col1 = myTable.convertColumnIndexToView(o1.getColumn());
			int col2 = myTable.convertColumnIndexToView(o2.getColumn());
			if (col1 != col2) {
			    return col1 - col2;
			}
			
			// Fallback: sort by highlight index if row and column are identical
			return o1.getIndex() - o2.getIndex();
		}
	}

	public void tableWillBeSorted(TableSortEvent e) {
		// do nothing
	}

	/**
	 * This only reorders the existing matches to the new view order. Call search() to recompute
	 * them.
	 */
	public void tableSorted(TableSortEvent e) {
		sortMatchesToViewOrder();
	}

	/**
	 * This mechanism can translate {@code TableModel} values using this
	 * {@code StringConverter} instead of using the value's
	 * {@code toString()} text. Note,
	 * that the search is done only in model/view order.
	 * 
	 * <p>
	 * Caching values is not recommended because string conversion might be
	 * expensive. Instead, override {@code StringConverter.toString()} and
	 * return a cached conversion directly.
	 */
	StringConverter getStringConverter() {
		return this.myStringConverter;
	}

	/**
	 * This mechanism can translate {@code TableModel} values using this
	 * {@code StringConverter} instead of using the value's
	 * {@code toString()} text. Note,
	 * that the search is done only in model/view order.
	 * 
	 * <p>
	 * Caching values is not recommended because string conversion might be
	 * expensive. Instead, override {@code StringConverter.toString()} and
	 * return a cached conversion directly.
	 * 
	 * @param stringConverter
	 */
	void setStringConverter(StringConverter stringConverter) {
		this.myStringConverter = stringConverter;
	}

}
