/*
 * Cuts by running a copy action and then a remove action, both built at construction over the same
 * table; the remove action also receives the working-set model. Like the copy action, it always
 * reports itself disabled.
 */
package com.nokia.oss.tpftpt.tptmos.action;

import com.nokia.oss.desexp.explor.table.EntityTable;
import com.nokia.oss.tpftpt.tptmos.model.WorkingSetModel;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.SwingUtilities;

public class CutSelectedNodesAction extends AbstractAction implements Action{
	private static final long serialVersionUID = 2918704304695856570L;

	private Action myCopyAction;
	private Action myRemoveAction;
	
	public CutSelectedNodesAction(EntityTable table, WorkingSetModel myModel)
	{
	      myRemoveAction = new RemoveSelectedNodesAction(table, myModel);
	      myCopyAction = new CopySelectedNodesAction(table);

	      setEnabled(isEnabled());
	}

	/**
	 * Invoked when an action occurs.
	 */
	public void actionPerformed(final ActionEvent event) {
		// Re-posts itself to the event thread when called from elsewhere, so both inner actions
		// always run there.
		if (!SwingUtilities.isEventDispatchThread()) {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					actionPerformed(event);
				}
			});
		} else {
			// Both run synchronously with the same event, copy first and remove second.
			myCopyAction.actionPerformed(event);
			myRemoveAction.actionPerformed(event);
		}
	}
	
	/**
	 * Returns true if this Action is enabled.
	 */
       public boolean isEnabled() {
          return false;
       }


}
