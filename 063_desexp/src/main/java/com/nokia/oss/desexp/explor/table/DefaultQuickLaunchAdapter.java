package com.nokia.oss.desexp.explor.table;

import javax.swing.Action;

import org.openide.nodes.Node;
import org.openide.nodes.NodeOp;

public class DefaultQuickLaunchAdapter extends QuickLaunchAdapter {

	/**
	 * Returns the first action common to the selected Nodes when at most
	 * one row is selected, otherwise null.
	 */
	protected Action getQuickLaunchAction(EntityTable entityTable) {
		Node[] selection = entityTable.getSelectedNodes();
		Action[] actions = NodeOp.findActions(selection);
        // With more than one row selected, null is returned even when the nodes share actions.
        if (entityTable.getSelectedRowCount() <= 1 && actions.length > 0) {
            return actions[0];
        }
        return null;                    
	}
}
