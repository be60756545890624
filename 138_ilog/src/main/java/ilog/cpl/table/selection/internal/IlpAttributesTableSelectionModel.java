package ilog.cpl.table.selection.internal;

import ilog.cpl.table.selection.IlpArea;
import ilog.cpl.table.selection.IlpTableSelectionModel;

import java.util.Collections;

/**
 * A table selection model for selecting only columns of a table.
 */
public class IlpAttributesTableSelectionModel extends
IlpCellsTableSelectionModel {

	/**
	 * Creates an attribute table selection model.
	 */
	public IlpAttributesTableSelectionModel() {
		super();
	}

	/**
	 * Creates an attribute table selection model with an eventSource listener.
	 * @param eventSource The selection model who is notified of changes.
	 */
	public IlpAttributesTableSelectionModel(IlpTableSelectionModel eventSource) {
		super(eventSource);
	}

	/* (non-Javadoc)
	 * @see ilog.cpl.table.selection.internal.IlpAbstractTableSelectionModel#setSelection(ilog.cpl.table.selection.IlpArea)
	 */
	public void setSelection(IlpArea cells) {
		// The rows are dropped, so the selection becomes whole columns.
		super.setSelection(cells.getAttributesArea());
	}

	/* (non-Javadoc)
	 * @see ilog.cpl.table.selection.internal.IlpAbstractTableSelectionModel#setLeadSelection(ilog.cpl.table.selection.IlpArea)
	 */
	public void setLeadSelection(IlpArea lead) {
		// The lead is reduced to its columns. The lead must not be null.
		super.setLeadSelection(new IlpArea(Collections.EMPTY_SET, lead.getAttributes()));
	}

	/* (non-Javadoc)
	 * @see ilog.cpl.table.selection.internal.IlpAbstractTableSelectionModel#addSelection(ilog.cpl.table.selection.IlpArea)
	 */
	public void addSelection(IlpArea area) {
		// Only the columns of the added area are kept.
		super.addSelection(area.getAttributesArea());
	}

	/* (non-Javadoc)
	 * @see ilog.cpl.table.selection.internal.IlpAbstractTableSelectionModel#removeSelection(ilog.cpl.table.selection.IlpArea)
	 */
	public void removeSelection(IlpArea area) {
		// Only the columns of the given area are removed.
		super.removeSelection(area.getAttributesArea());
	}
}
