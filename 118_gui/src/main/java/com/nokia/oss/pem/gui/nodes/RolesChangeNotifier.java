package com.nokia.oss.pem.gui.nodes;

import com.nokia.oss.interfaces.pemmanagement.PEMRole;
import com.nokia.oss.pem.gui.roleexp.RoleExplorerTool;
import com.nokia.oss.pem.gui.utils.CommonUtils;

import java.beans.PropertyVetoException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.openide.nodes.Node;
import org.openide.windows.WindowManager;

/**
 * This class implements a generic solution to notifying node explorers when a change occurs that requires them to reload.
 */

public class RolesChangeNotifier {
	/**
	 * One shared set for all callers. Adding the same listener twice keeps a single entry.
	 */
	private static Set listeners = new HashSet();

	private static volatile PEMRole nodeToBeSelected = null; // specifies the node that must be selected once the change has been notified

	public static void addChangeListener(ChangeListener listener) {
		listeners.add(listener);
	}

	public static void removeChangeListener(ChangeListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Notifies all the Node Explorers or GUI Components who are interested in getting a change in Roles (By sending a ChangeEvent) to get updated with the changes.
	 */
	public static void changed() {
		CommonUtils.logTrace("RolesChangeNotifier- changed() called");
		ChangeEvent ev = new ChangeEvent(RolesChangeNotifier.class);
		// Listeners are called synchronously on the caller's thread, in HashSet order.
		for (Iterator it = listeners.iterator(); it.hasNext();) {
			((ChangeListener) it.next()).stateChanged(ev);
		}
		CommonUtils.logTrace("RolesChangeNotifier- changed() executed succesfully.");
	}

	/**
	 * Convenience method that lets you pass in the newly added role
	 */
	public static void addedRole(PEMRole role) {
		CommonUtils.logTrace("RolesChangeNotifier- addedRole(" + role + ") called");
		// The role is stored before notifying. A later selectNodes call consumes it.
		nodeToBeSelected = role;
		changed();
	}

	public static boolean isNodeSelectionSet() {
		return nodeToBeSelected != null;
	}

	/**
	 * If a node selection has been set, then select it in the RoleExplorerTool
	 */
	public static void selectNodes() {
		if (isNodeSelectionSet()) {
			CommonUtils.logTrace("RolesChangeNotifier- selectNodes() called");
			RoleExplorerTool ret = (RoleExplorerTool) WindowManager.getDefault().findTopComponent("com-nokia-oss-pem-gui-roleexp-RoleExplorerTool");
			String toFind = CommonUtils.getRolePresentationName(nodeToBeSelected);
			// It is cleared before the lookup, so a role that is not found is not looked for
			// again.
			nodeToBeSelected = null; // reset it because it can only be selected once
			// Will select the first sub-node under Role View
			Node selection = ret.getExplorerManager().getRootContext().getChildren().getNodes()[0].getChildren().findChild(toFind);
			CommonUtils.logTrace("RolesChangeNotifier- selectNodes() found node " + selection);
			if (selection != null) {
				Node[] selections = new Node[1];
				selections[0] = selection;
				try {
					ret.getExplorerManager().setSelectedNodes(selections);
				}
				catch (PropertyVetoException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
