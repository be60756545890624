/*
 * Copies a table's selection by re-issuing the event to Swing's shared TransferHandler copy action
 * with the table as source, always on the event thread. It always reports itself disabled.
 */
package com.nokia.oss.tpftpt.tptmos.action;

import com.nokia.oss.desexp.explor.table.EntityTable;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;

public class CopySelectedNodesAction extends AbstractAction implements Action {
	private static final long serialVersionUID = -2966111315622439168L;

	private EntityTable myTable;
	
	public CopySelectedNodesAction(EntityTable table)
	{
		myTable = table;
		// Stores the enabled flag as false, matching the override below.
		setEnabled(isEnabled());
	}
	

	/**
	 * Invoked when an action occurs.
	 */
	public void actionPerformed(final ActionEvent event) {
		// Off the event thread the call re-posts itself and returns at once; the later run takes
		// the else branch.
		if (!SwingUtilities.isEventDispatchThread()) {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					actionPerformed(event);
				}
			});
		} else {
			final Action copy = TransferHandler.getCopyAction();
			// The standard copy action acts on the event's source component, so the event is
			// rebuilt with the table as source while keeping its id and command.
			ActionEvent clone = new ActionEvent(myTable, event.getID(), event.getActionCommand());
			copy.actionPerformed(clone);
		}
	}
	
	/**
	 * Returns true if this Action is enabled.
	 */
       public boolean isEnabled() {
          return false;
       }
}
