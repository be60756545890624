package com.nokia.oss.desexp.explor;

import com.nokia.oss.desexp.utility.PopupSupportHelper;

import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Action;
import javax.swing.JPopupMenu;

import org.netbeans.api.enode.ExtensibleActions;
import org.netbeans.api.tableview.NodePopupFactory;
import org.openide.nodes.Node;
import org.openide.util.Utilities;
import org.openide.windows.WindowManager;

/**
 * This class will create the popup menu for explorer
 * 
 */
public class ExplorerNodePopupFactory extends NodePopupFactory {

	/**
	 * Create the popup depending on selection
	 */
	public JPopupMenu createPopupMenu(int row, int column, Node[] selectedNodes,
			Component component) {
		// Row and column are ignored; only the nodes and component matter.
		return createPopup(selectedNodes, component);
	}

	/**
	 * Create the popup
	 * 
	 * @param selectedNodes
	 * @param component
	 */
	public static JPopupMenu createPopup(Node[] selectedNodes, Component component) {
		// The component must be a DomainEntityExplorer or lie inside one. Otherwise the parent
		// walk reaches null and throws NullPointerException.
		DomainEntityExplorer explorer = getDomainEntityExplorer(component);
		Action[] actions = createActions(selectedNodes, explorer);
		return Utilities.actionsToPopup(actions, explorer);
	}

	/**
	 * Adds the actions to be created for the popup menu
	 * 
	 * @param selectedNodes
	 * @param explorer
	 */
	private static Action[] createActions(Node[] selectedNodes, DomainEntityExplorer explorer) {
		final List<Action> actionList = new ArrayList<Action>();
		final Map<String, Action> actionMap = new HashMap<String, Action>();
		
		PopupSupportHelper helper = new PopupSupportHelper();

		// Menu order is node actions, configured actions, view switch, then last actions. The same
		// actionMap is shared by both helper calls.
		actionList.addAll(helper.addNodeSpecificActions(selectedNodes, actionMap));
		actionList.addAll(addConfiguredActions());
		actionList.addAll(addSwitchViewAction(explorer));
		actionList.addAll(helper.addLastActions(actionMap));

		// A zero-length array lets toArray allocate one of the right size.
		Action[] actions = new Action[0];
		actions = actionList.toArray(actions);

		return actions;
	}
	/**
	 * This method will add any extensibility action for mof explorer
	 */
	private static List<Action> addConfiguredActions() {
		final List<Action> actionList = new ArrayList<Action>();
		// Null entries become separators in Utilities.actionsToPopup.
		actionList.add(null);
		// Configured actions are added only when the activated top component has this exact name.
		// A null array from the folder adds nothing.
		if ("com_nokia_oss_mofcli_client_mof_explorer".equals(WindowManager
				.getDefault().getRegistry().getActivated()
				.getName())) {
			Action[] actionsObj = getConfiguredActions("ObjectExplorer");
			if (actionsObj != null) {
				for (Action actionObj : actionsObj) {
					actionList.add(actionObj);
				}
			}
		}
		return actionList;
	}

	/**
	 * This method will return the explorer containing the given component
	 * 
	 * @param c
	 */
	private static DomainEntityExplorer getDomainEntityExplorer(Component c) {
		Component p = c;
		while (!(p instanceof DomainEntityExplorer)) {
			p = p.getParent();
		}
		return (DomainEntityExplorer) p;
	}

	/**
	 * This method will add switch view action
	 * 
	 * @param explorer
	 */
	private static List<Action> addSwitchViewAction(DomainEntityExplorer explorer) {
		final List<Action> actionList = new ArrayList<Action>();
		if (explorer.isViewSwitchAllowed()) {
			actionList.add(new SwitchViewAction(explorer));
		}
		// The closing separator is added even when view switching is not allowed.
		actionList.add(null);
		return actionList;
	}

	/**
	 * Returns actions on specified folder in System FileSystem.
	 * 
	 * @param folder
	 */
	private static Action[] getConfiguredActions(String folder) {
		ExtensibleActions lookup = ExtensibleActions.getInstance(folder, false);
		return lookup.getActions();
	}
}
