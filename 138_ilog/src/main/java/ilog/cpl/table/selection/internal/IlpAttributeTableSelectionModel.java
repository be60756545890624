package ilog.cpl.table.selection.internal;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.table.selection.IlpArea;
import ilog.cpl.table.selection.IlpTableSelectionModel;

import java.util.Iterator;

/**
 * A selection model for selecting only columns of a table.
 */
public class IlpAttributeTableSelectionModel extends IlpCellsTableSelectionModel
{
	/**
	 * Creates an attribute table selection model with an eventSource listener.
	 * @param eventSource The selection model who is notified of changes.
	 */
	public IlpAttributeTableSelectionModel(IlpTableSelectionModel eventSource)
	{
		super(eventSource);
	}

	/**
	 * Creates an attribute table selection model.
	 */
	public IlpAttributeTableSelectionModel()
	{
		super();
	}

	/**
	 * Selects only the last column specified in the area.
	 * Changes the area into a column area.
	 * {@inheritDoc}
	 */
	public void setSelection(IlpArea cells)
	{
		// An area with no attributes is ignored and the selection stays as it was.
		if(cells.getAttributes().isEmpty())
			return;
		// get last column of the area
		Iterator it = cells.getAttributes().iterator();
		Object obj = null;
		while(it.hasNext())
			obj = it.next();
		// Keeps only the last attribute in iteration order, as a column area with no rows, so at
		// most one column is selected.
		super.setSelection(new IlpArea(null, (IlpAttribute)obj));
	}

	/* (non-Javadoc)
	 * @see ilog.cpl.table.selection.internal.IlpAbstractTableSelectionModel#setLeadSelection(ilog.cpl.table.selection.IlpArea)
	 */
	public void setLeadSelection(IlpArea lead) {
		this.setSelection(lead);
	}

	/* (non-Javadoc)
	 * @see ilog.cpl.table.selection.internal.IlpAbstractTableSelectionModel#getLeadSelection()
	 */
	public IlpArea getLeadSelection() {
		// The lead is whichever selected area the set returns first. setSelection leaves at most
		// one area here.
		return this.selection.isEmpty() ? null : (IlpArea) this.selection.iterator().next();
	}

	/* (non-Javadoc)
	 * @see ilog.cpl.table.selection.internal.IlpAbstractTableSelectionModel#addSelection(ilog.cpl.table.selection.IlpArea)
	 */
	public void addSelection(IlpArea area) {
		// Adding replaces the selection, keeping the single-column rule.
		this.setSelection(area);
	}

	/* (non-Javadoc)
	 * @see ilog.cpl.table.selection.internal.IlpAbstractTableSelectionModel#removeSelection(ilog.cpl.table.selection.IlpArea)
	 */
	public void removeSelection(IlpArea area) {
		// Only the columns of the given area are removed. Its rows are ignored.
		super.removeSelection(area.getAttributesArea());
	}
	
	
}
