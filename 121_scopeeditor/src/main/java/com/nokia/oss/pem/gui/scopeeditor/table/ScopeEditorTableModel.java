/*
 * Serves a one-column Swing table listing ScopeRowObject rows kept in a synchronized list, with
 * the column heading read from the NetBeans resource bundle. The cell value comes from the row's
 * NE display value, falling back to its MR object when no NE is set. Rows can be added, removed by
 * index, cleared, or removed when their MR id matches. Each change fires a whole-table event, and
 * getCloneOfRowObjects gives deep copies of the rows.
 */
package com.nokia.oss.pem.gui.scopeeditor.table;

import com.nokia.oss.pem.gui.scopeeditor.GeneratedNBTool;
import com.nokia.oss.pem.gui.scopeeditor.tree.mr.ScopeTreeMRDataObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import org.openide.util.NbBundle;

public class ScopeEditorTableModel extends AbstractTableModel   {

	private static final long serialVersionUID = 4566529500736204111L;
	private String[] columnNames = { NbBundle.getMessage(GeneratedNBTool.class, "tableNEColName")};
	/**
	 * The live list is handed out by getRowObjects; edits made through it raise no table event.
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

	public List<ScopeRowObject> getRowObjects()  {
		return data; 
	} 

	public void sort(final int column) { }

	/**
	 * Clones row by row; a row of a type ScopeRowObject.clone does not handle aborts the whole
	 * copy with a RuntimeException.
	 */
	public List<ScopeRowObject> getCloneOfRowObjects()  {
		final ArrayList<ScopeRowObject> al = new ArrayList<ScopeRowObject>();
		final Iterator<ScopeRowObject> it = data.iterator();
		while (  it.hasNext()) {
			final ScopeRowObject row = it.next();
			try {
				al.add( (ScopeRowObject) row.clone() );
			} catch (final CloneNotSupportedException e) {
				throw new RuntimeException("clone not supported: " + e, e);
			}
		}
		return al;
	}

	public ScopeRowObject getRowByIndex(final int ind) {
		return data.get(ind);
	}

	public List<ScopeRowObject> getRowObjectsByIndexes(final int[] indexes)   {
		final List<ScopeRowObject> retval = new ArrayList<ScopeRowObject>();
		for (int i = 0; i < indexes.length; i++) 
		{
			retval.add(getRowByIndex(indexes[i]));
		}
		return retval;
	}

	@Override
	public synchronized Object getValueAt(final int rowIndex, final int columnIndex) 	{
		// The column index is ignored since only one column exists.
		final ScopeRowObject row = data.get(rowIndex);
		return getValueToDisplayAtNeCol(row);
	}

	/**
	 * Replaces an MR object whose scope type is "parentElement" with an empty string; every other
	 * value, including root objects, is passed through.
	 */
	private Object getValueToDisplayAtMrCol(final ScopeRowObject row) {
		final Object obj = row.getValueToDisplayAtMrCol();
		if (obj instanceof ScopeTreeMRDataObject) {
			if ("parentElement".equals(((ScopeTreeMRDataObject)obj).getScopeType())) {
				return "";
			}
			return obj;
		}
		return obj;
	}

	/**
	 * When the MR display value is an MR object, the NE value is shown if present and the MR
	 * object otherwise. When a root or view root is set, both display getters return that same
	 * object, so the final line yields it.
	 */
	private Object getValueToDisplayAtNeCol(final ScopeRowObject row) {
		final Object mo = row.getValueToDisplayAtMrCol();
		if (mo instanceof ScopeTreeMRDataObject) {
			final Object ne = row.getValueToDisplayAtNeCol();
			if (ne == null) {
				return mo;
			} else  {
				return ne;
			} 
		}
		return row.getValueToDisplayAtNeCol();
	}

	public String getColumnName(final int column) {
		return columnNames[column];
	}

	public synchronized void addScopeRow(final ScopeRowObject scopeRow) {
		data.add(scopeRow);
		fireTableModelChanged();
	}

	public synchronized void deleteRows(final int[] rowsToDelete) 	{
		// Removes from the highest listed position first so that earlier indexes in an ascending
		// array stay valid; List.remove drops the first row that is equal, as ScopeRowObject
		// defines equality.
		for (int i = rowsToDelete.length - 1; i >= 0; i--) {
			final int ind = rowsToDelete[i];
			final ScopeRowObject row = data.get(ind);
			data.remove(row);
			fireTableModelChanged();
		}
	}

	public synchronized void deleteAll() 	{
		data.clear();
		fireTableModelChanged();
	}

	/**
	 * Only rows that carry an MR object are checked; rows without one, such as root rows, are
	 * always kept.
	 */
	public synchronized void removeIfMrIdMatches(final String mrId) {
		final List<ScopeRowObject> toRemove = new ArrayList<ScopeRowObject>();
		final Iterator<ScopeRowObject> it = data.iterator();
		while (it.hasNext()) {
			final ScopeRowObject row = it.next() ;
			final ScopeTreeMRDataObject mrDo = row.getMrCol();
			if (mrDo != null) {
				if (mrDo.getId().equals(mrId)) {
					toRemove.add(row);	
				}
			} 
		}

		// Removal goes by equals, so any other row equal to a matched one is removed as well.
		data.removeAll(toRemove);
		fireTableModelChanged();
	}

	public synchronized void fireTableModelChanged() {
		super.fireTableDataChanged();
	}

}
