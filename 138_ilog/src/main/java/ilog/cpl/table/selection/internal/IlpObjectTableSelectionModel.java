package ilog.cpl.table.selection.internal;

import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.table.selection.IlpArea;
import ilog.cpl.table.selection.IlpTableSelectionModel;

import java.util.Iterator;

/**
 * A selection model where the lead selection always contains all the
 * attributes of its representation objects.
 */
public class IlpObjectTableSelectionModel extends IlpCellsTableSelectionModel
{
	/**
	 * Creates an object table selection model with an eventSource model.
	 * @param eventSource The selection model who is notified of changes.
	 */
	public IlpObjectTableSelectionModel(IlpTableSelectionModel eventSource)
	{
		super(eventSource);
	}

	/**
	 * Creates an object table selection model.
	 */
	public IlpObjectTableSelectionModel()
	{
		super();
	}

	/**
	 * Selects only the last representation object specified in the area.
	 * Changes the area into a object area (all attributes of the object are selected).
	 * {@inheritDoc}
	 */
	public void setSelection(IlpArea cells)
	{
		// An area with no rows is ignored and the selection stays as it was.
		if(cells.getRepresentationObjects().isEmpty())
			return;
		// get last object of the area
		Iterator it = cells.getRepresentationObjects().iterator();
		Object obj = null;
		while(it.hasNext())
			obj = it.next();
		
		// Keeps only the last row in iteration order. The null attribute makes it a whole-row
		// area, so every attribute of that object is selected.
		super.setSelection(new IlpArea((IlpRepresentationObject)obj, null));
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
		// The lead is the single selected row area, or null.
		return this.selection.isEmpty() ? null : (IlpArea) this.selection.iterator().next();
	}

	/* (non-Javadoc)
	 * @see ilog.cpl.table.selection.internal.IlpAbstractTableSelectionModel#addSelection(ilog.cpl.table.selection.IlpArea)
	 */
	public void addSelection(IlpArea area) {
		// Adding replaces the selection, keeping one row at most.
		this.setSelection(area);
	}

	/* (non-Javadoc)
	 * @see ilog.cpl.table.selection.internal.IlpAbstractTableSelectionModel#removeSelection(ilog.cpl.table.selection.IlpArea)
	 */
	public void removeSelection(IlpArea area) {
		// Only the rows of the given area are removed. Its columns are ignored.
		super.removeSelection(area.getRepresentationObjectsArea());
	}
}
