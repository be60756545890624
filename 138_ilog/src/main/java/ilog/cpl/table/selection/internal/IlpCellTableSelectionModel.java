package ilog.cpl.table.selection.internal;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.table.selection.IlpArea;
import ilog.cpl.table.selection.IlpTableSelectionModel;

import java.util.Iterator;

/**
 * An implementation of a selection model
 * that can only have a selection of one cell.
 */
public class IlpCellTableSelectionModel extends IlpCellsTableSelectionModel
{
	/**
	 * Creates an empty cell table selection model with an eventSource selection model.
	 * @param eventSource The selection model who is notified of changes.
	 */
	public IlpCellTableSelectionModel(IlpTableSelectionModel eventSource)
	{
		super(eventSource);
	}

	/**
	 * Creates an empty cell table selection model.
	 */
	public IlpCellTableSelectionModel()
	{
		super();
	}

	/**
	 * Selects only the last cell of the specified area.
	 * {@inheritDoc}
	 */
	public void setSelection(IlpArea cells)
	{
		// An area lacking rows or attributes is ignored, leaving the selection unchanged.
		if(cells.getRepresentationObjects().isEmpty() || cells.getAttributes().isEmpty())
			return;
		// get last cell of the area
		Iterator it = cells.getRepresentationObjects().iterator();
		Object lastRO = null;
		while(it.hasNext())
			lastRO = it.next();
		it = cells.getAttributes().iterator();
		Object lastAtt = null;
		while(it.hasNext())
			lastAtt = it.next();
		// Keeps the last row and the last attribute in iteration order, so exactly one cell is
		// selected.
		super.setSelection(new IlpArea((IlpRepresentationObject)lastRO, (IlpAttribute)lastAtt));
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
		// The lead is the single selected cell area, or null.
		return this.selection.isEmpty() ? null : (IlpArea) this.selection.iterator().next();
	}

	/* (non-Javadoc)
	 * @see ilog.cpl.table.selection.internal.IlpAbstractTableSelectionModel#addSelection(ilog.cpl.table.selection.IlpArea)
	 */
	public void addSelection(IlpArea area) {
		// Adding replaces the selection, keeping the one-cell rule.
		this.setSelection(area);
	}
	
}
