package ilog.cpl.table.selection.internal;

import ilog.cpl.table.selection.IlpArea;
import ilog.cpl.table.selection.IlpTableSelectionModel;

import java.util.Vector;

/**
 * This class is an implementation of a 
 * selection on cells contained in a table.
 * The selection is a set of {@link ilog.cpl.table.selection.IlpArea}.
 */
public class IlpCellsTableSelectionModel
extends IlpAbstractTableSelectionModel
{
	/**
	 * Creates an empty cell table selection model with an eventSource model.
	 * @param eventSource The selection model who is notified of changes.
	 */
	public IlpCellsTableSelectionModel(IlpTableSelectionModel eventSource)
	{
		super(eventSource);
	}

	/**
	 * Creates an empty cell table selection model.
	 */
	public IlpCellsTableSelectionModel()
	{
		super();
	}

	/**
	 * Replaces the selection by the given cells.
	 */
	public void setSelection(IlpArea cells)
	{
		// Re-selecting the area that is already the only selection is a no-op and fires no event.
		if (this.selection.size() == 1) {
			IlpArea currentSelectionArea = (IlpArea) this.selection.iterator().next();
			if (cells != null && cells.equals(currentSelectionArea)) {
				return;
			}
		}
		
		// The change list starts with every area being removed.
		Vector changes = new Vector(this.selection);
		this.selection.clear();
		
		// A null or empty area just clears. An event is still fired, even if nothing was selected
		// before.
		if (cells != null && !cells.isEmpty()) {
			this.selection.add(cells);
			changes.add(cells);
		}
		this.fireSelectionChange(changes);
	}

	/* (non-Javadoc)
	 * @see ilog.cpl.table.selection.internal.IlpAbstractTableSelectionModel#setLeadSelection(ilog.cpl.table.selection.IlpArea)
	 */
	public void setLeadSelection(IlpArea leadSelection) {
		// Setting the same lead again does nothing.
		if (leadSelection != null && leadSelection.equals(this.leadSelection)) {
			return;
		}
		
		Vector changes = new Vector();
		
		if (this.leadSelection != null) {
			changes.add(this.leadSelection);
			// Only the old lead is removed from the selection. Other selected areas stay.
			this.selection.remove(this.leadSelection);
			this.leadSelection = null;
		}
		
		if (leadSelection != null && !leadSelection.isEmpty()) {
			this.leadSelection = leadSelection;
			this.selection.add(leadSelection);
			changes.add(this.leadSelection);
		}

		// Changes hold the old and the new lead. An event fires even when both are null.
		this.fireSelectionChange(changes);
	}

	/* (non-Javadoc)
	 * @see ilog.cpl.table.selection.internal.IlpAbstractTableSelectionModel#addSelection(ilog.cpl.table.selection.IlpArea)
	 */
	public void addSelection(IlpArea area) {
		// An empty area is ignored. A null area throws here.
		if (area.isEmpty()) {
			return;
		}
		// Added only when some cell is not yet covered. Otherwise no event fires.
		if (!this.isSelected(area)) {
			this.selection.add(area);
			
			Vector changes = new Vector(1);
			changes.add(area);
			this.fireSelectionChange(changes);
		}
	}
}
