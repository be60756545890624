package ilog.cpl.table.selection.internal;

import ilog.cpl.table.selection.IlpArea;
import ilog.cpl.table.selection.IlpTableSelectionModel;

import java.util.Collections;

/**
 * A table selection model for selecting only rows of a table.
 */
public class IlpObjectsTableSelectionModel extends IlpCellsTableSelectionModel {

	
	/**
	 * Creates an objects table selection model.
	 */
	public IlpObjectsTableSelectionModel() {
		super();
	}

	/**
	 * Creates an objects table selection model with an eventSource model.
	 * @param eventSource The selection model who is notified of changes.
	 */
	public IlpObjectsTableSelectionModel(IlpTableSelectionModel eventSource) {
		super(eventSource);
	}

	/* (non-Javadoc)
	 * @see ilog.cpl.table.selection.internal.IlpAbstractTableSelectionModel#setSelection(ilog.cpl.table.selection.IlpArea)
	 */
	public void setSelection(IlpArea cells) {
		// The columns are dropped, so the selection becomes whole rows.
		super.setSelection(cells.getRepresentationObjectsArea());
	}

	/* (non-Javadoc)
	 * @see ilog.cpl.table.selection.internal.IlpAbstractTableSelectionModel#setLeadSelection(ilog.cpl.table.selection.IlpArea)
	 */
	public void setLeadSelection(IlpArea lead) {
		// The lead is reduced to its rows. The lead must not be null.
		super.setLeadSelection(new IlpArea(lead.getRepresentationObjects(), Collections.EMPTY_SET));
	}

	/* (non-Javadoc)
	 * @see ilog.cpl.table.selection.internal.IlpAbstractTableSelectionModel#addSelection(ilog.cpl.table.selection.IlpArea)
	 */
	public void addSelection(IlpArea area) {
		// Only the rows of the added area are kept.
		super.addSelection(area.getRepresentationObjectsArea());
	}

	/* (non-Javadoc)
	 * @see ilog.cpl.table.selection.internal.IlpAbstractTableSelectionModel#removeSelection(ilog.cpl.table.selection.IlpArea)
	 */
	public void removeSelection(IlpArea area) {
		// Only the rows of the given area are removed.
		super.removeSelection(area.getRepresentationObjectsArea());
	}
}
