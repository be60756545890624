package ilog.cpl.table.selection.internal;

import ilog.cpl.table.selection.IlpTableSelectionModel;
import ilog.cpl.table.selection.TableSelectionEvent;
import ilog.cpl.table.selection.TableSelectionListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * This class is a helper class that stores the information
 * used when there is a selection change on the selection model.
 * The selection change contains the new selection and the changed areas.
 */
public class IlpTableSelectionChangeSupport
{
	/**
	 * Duplicates are allowed. A listener added twice gets each event twice.
	 */
	protected List listeners = new ArrayList();

	/**
	 * Add a {@link TableSelectionListener selection change listener}.
	 * @param listener The listener to be added.
	 */
	public void addSelectionListener(TableSelectionListener listener)
	{
		this.listeners.add(listener);
	}

	/**
	 * Remove a selection change listener.
	 * @param listener The listener to be removed.
	 */
	public void removeSelectionListener(TableSelectionListener listener)
	{
		// Removes every entry identical to the listener. Walking backwards keeps the unvisited
		// indexes valid after each removal.
		for (int i = this.listeners.size() - 1; i >= 0; i--)
			if (this.listeners.get(i) == listener)
				this.listeners.remove(i);
	}

	/**
	 * Fires a selection change.
	 * @param model The selection model that handles the table
	 * events.
	 * @param newSelection The new selection.
	 * @param changes The table changes collection contains
	 * {@link ilog.cpl.table.selection.IlpArea}.
	 * @param isAdjusting True if it handles some
	 * adjustments.
	 */
	public void fireSelectionChange(IlpTableSelectionModel model, Collection newSelection, Collection changes, boolean isAdjusting)
	{
		// Created lazily, so nothing is built when there are no listeners. All listeners share one
		// event.
		TableSelectionEvent event = null;
		// Last-added listeners are notified first. A listener removing itself during notification
		// does not shift the ones still to be called.
		for (int i = this.listeners.size() - 1; i >= 0; i--)
		{
			if (event == null)
				event = new TableSelectionEvent(model, newSelection, changes, isAdjusting);
			((TableSelectionListener)this.listeners.get(i)).selectionChange(event);
		}
	}
}
