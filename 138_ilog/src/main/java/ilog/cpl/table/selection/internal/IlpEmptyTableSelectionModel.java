package ilog.cpl.table.selection.internal;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.table.selection.IlpArea;
import ilog.cpl.table.selection.IlpTableSelectionModel;

import java.util.Collection;
import java.util.Vector;

/**
 * A model that can not be modified.
 * The getSelection method always returns
 * an empty collection.
 */
public class IlpEmptyTableSelectionModel
extends IlpAbstractTableSelectionModel
{
	/**
	 * Creates an empty cell table selection model with an eventSource model.
	 * @param eventSource The selection model who is notified of changes.
	 */
	public IlpEmptyTableSelectionModel(IlpTableSelectionModel eventSource)
	{
		super(eventSource);
	}

	/**
	 * Creates an empty table selection model.
	 */
	public IlpEmptyTableSelectionModel()
	{
		super();
	}

	/**
	 * Does nothing; the selection always stays empty.
	 * {@inheritDoc}
	 */
	public void setSelection(IlpArea cells)
	{
		// Do nothing
	}

	/**
	 * Set the lead selection. Does nothing.
	 * @param lead The lead selection.
	 */
	public void setLeadSelection(IlpArea lead) {
		// Do nothing
	}
	
	/**
	 * Does nothing.
	 * @param area The area to be added to the selection.
	 */
	public void addSelection(IlpArea area) {
		// Do nothing
	}
	
	/**
	 * Does nothing.
	 */
	protected void fireSelectionChange()
	{
		// Do nothing
	}

	/**
	 * Does nothing; selection changes are not notified.
	 * @param changes The changes collection contains {@link ilog.cpl.table.selection.IlpArea}
	 */
	protected void fireSelectionChange(Collection changes)
	{
		// Do nothing
	}

	/**
	 * Sets the anchor and notifies the listeners of the old and new anchor cells.
	 */
	public void setAnchor(IlpRepresentationObject anchorObject, IlpAttribute anchorAttribute) {
		// Built before the super call, so the first entry holds the old anchor.
		Vector changes = new Vector(2);
		changes.add(new IlpArea(this.getAnchorObject(), this.getAnchorAttribute()));
		changes.add(new IlpArea(anchorObject, anchorAttribute));

		// The event fired inside super.setAnchor reaches the no-op override below and is dropped.
		super.setAnchor(anchorObject, anchorAttribute);

		// Calls the inherited method directly to get past the no-op override, so anchor changes
		// are still reported.
		super.fireSelectionChange(changes);
	}
}
