/*
 * Holds the rows of a one-column Swing table as ScopeRowObject entries in a synchronized list and
 * serves them to a JTable. Rows are appended, removed by index, cleared, or removed by matching an
 * MR id or a "/"-separated name path. Each of these changes ends with a full data-changed event so
 * the table rereads every row. getValueAt picks the row's MR or NE display value according to its
 * type tag, and getCloneOfRowObjects gives a copy of all rows that can be changed without touching
 * the table.
 */
package com.nokia.oss.pem.gui.scopeeditor.table;

import com.nokia.oss.pem.gui.scopeeditor.tree.mr.ScopeTreeMRDataObject;
import com.nokia.oss.pem.gui.scopeeditor.tree.ne.ScopeTreeNEDataObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import org.openide.util.NbBundle;

public class NetworkViewScopeEditorTableModel extends AbstractTableModel  {

	private static final long serialVersionUID = 4566529500736204111L;
	private String[] columnNames = { NbBundle.getMessage(NetworkViewScopeEditorTableModel.class, "NetworkViewScopeEditorTableModel.TableColName")};
	/**
	 * Shared with callers through getRowObjects, so it is the live backing list and not a copy.
	 */
	private final List<ScopeRowObject> data = Collections.synchronizedList(new ArrayList<ScopeRowObject>() );

	@Override
	public int getColumnCount() {
		return columnNames.length;
	}

	@Override
	public int getRowCount() {
		{
			return data.size();
		}
	}

	/**
	 * Changes made through the returned list fire no table event; callers must call
	 * fireTableModelChanged themselves.
	 */
	public List<ScopeRowObject> getRowObjects()  {
		return data;
	}

	public void sort(int column) { }

	/**
	 * Each row is copied through ScopeRowObject.clone; a row whose type that method rejects ends
	 * the copy with a RuntimeException wrapping the cause.
	 */
	public List<ScopeRowObject> getCloneOfRowObjects()  {
		final ArrayList<ScopeRowObject> al = new ArrayList<ScopeRowObject>();
		final Iterator<ScopeRowObject> it = data.iterator();
		while (  it.hasNext()) {
			final ScopeRowObject row = it.next();
			try {
				al.add( (ScopeRowObject) row.clone() );
			} catch (final CloneNotSupportedException e) {
				throw new RuntimeException("clone not supported for class: " + e.getMessage(), e);
			}
		}
		return al;
	}

	public ScopeRowObject getRowByIndex(final int ind) {
		return data.get(ind);
	}

	/**
	 * Rows come back in the order of the given indexes; an index outside the list throws from
	 * List.get.
	 */
	public List<ScopeRowObject> getRowObjectsByIndexes(final int[] indexes)  {
		final List<ScopeRowObject> retval = new ArrayList<ScopeRowObject>();
		for (int i = 0; i < indexes.length; i++) {
			retval.add(getRowByIndex(indexes[i]));
		}
		return retval;
	}	

	@Override
	public synchronized Object getValueAt(final int rowIndex, final int columnIndex) {
		final ScopeRowObject row = data.get(rowIndex);
		if  (row.getType().equals(ScopeRowObject.TYPE_MR))   {
			return row.getValueToDisplayAtMrCol(); 
		} else if  (row.getType().equals(ScopeRowObject.TYPE_NE))   {
			return row.getValueToDisplayAtNeCol();
		} else  {	return row.getValueToDisplayAtMrCol(); }
	}

	public String getColumnName(final int column) {
		return columnNames[column];
	}

	public synchronized void addScopeRow(final ScopeRowObject scopeRow)  {
		data.add(scopeRow);
		fireTableModelChanged();
	}

	public synchronized void deleteRows(final int[] rowsToDelete)  {
		// Walks the index array from its end so that, for ascending indexes such as {1, 3}, row 3
		// goes before row 1 and the lower index still points at the intended row; one event is
		// fired per removed row.
		for (int i = rowsToDelete.length - 1; i >= 0; i--) {
			final int ind = rowsToDelete[i];
			final ScopeRowObject row = data.get(ind);
			data.remove(row);
			fireTableModelChanged();
		}
	}

	public synchronized void deleteAll()  {
		data.clear();
		fireTableModelChanged();
	}

	/**
	 * VIEW rows go when their MR id equals mrId. NE rows go on the same id match, or, when they
	 * have a parent NE, when their NE display name path matches mrName. A VIEW_ROOT row stops the
	 * scan and empties the whole table.
	 */
	public synchronized void removeIfMrIdMatches(final String mrId, final String mrName) {
		final Collection<ScopeRowObject> toRemove = new ArrayList<ScopeRowObject>();
		boolean isViewRoot = false;

		final Iterator<ScopeRowObject> it = data.iterator();
		while (it.hasNext()) {
			final ScopeRowObject row = it.next();
			if (row.getType().equals(ScopeRowObject.TYPE_VIEW) ) {
				final ScopeTreeMRDataObject mrDo = row.getMrCol();
				if (mrDo != null) {
					if (mrId.equals(mrDo.getId())) {
						toRemove.add(row);	
					}
				}  
			} else if (row.getType().equals(ScopeRowObject.TYPE_NE))  {
				final ScopeTreeMRDataObject mrDo = row.getMrCol();
				if (mrDo != null) {
					System.out.println(" Mr id "   + mrDo.getId());
				}

				if (mrDo != null && mrId.equals(mrDo.getId())) {
					toRemove.add(row);
				} else {
					final ScopeTreeNEDataObject parentNeDo = row.getParentNeCol();
					if (parentNeDo != null) {
						// The NE column is read without a null check, so rows built with a parent
						// NE are expected to carry an NE as well.
						if(isMrIdMatching(mrName,  row.getNeCol().getDisplayName())) {
							toRemove.add(row);
						}
					}
				}
			} else if(row.getType().equals(ScopeRowObject.TYPE_VIEW_ROOT))  {
				isViewRoot = true;
				break;
			}
		}

		if (isViewRoot)  {
			// After a clear, the removeAll below finds nothing and only the change event has an
			// effect.
			data.clear();	
		}

		data.removeAll(toRemove);
		fireTableModelChanged();
	}

	// Compares the "/"-separated path segments (from the second on) over the shorter of both paths, ignoring case.
	public boolean isMrIdMatching(final String mrName, final String rowName)  {
		int length;
		boolean match = true;
		final String[] mrFolderNames = mrName.split("/");
		final String[] rowFolderNames = rowName.split("/");
		// Worked example: "a/B/c" against "x/b/c/d" compares segments 1 and 2 only, "B" with "b"
		// and "c" with "c", and gives true; a name with no "/" makes the loop empty and always
		// matches.
		length = (mrFolderNames.length < rowFolderNames.length) ? mrFolderNames.length:rowFolderNames.length;
		for (int i = 1; i<length; i++) {
			if(!(rowFolderNames[i].trim().equalsIgnoreCase(mrFolderNames[i].trim()))) {
				match = false;
				break;
			}
		}
		return match;
	}

	/**
	 * Signals a whole-table data change, so listeners drop any cached rows rather than updating
	 * single cells.
	 */
	public synchronized void fireTableModelChanged() {
		super.fireTableDataChanged();
	}

}
