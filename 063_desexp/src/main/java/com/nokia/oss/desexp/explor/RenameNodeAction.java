package com.nokia.oss.desexp.explor;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;

import org.openide.actions.RenameAction;
import org.openide.nodes.Node;
import org.openide.util.NbBundle;
import org.openide.windows.TopComponent;

/**
 * Action class used to enable Renaming of Nodes in Explorer from Menu/ToolBar.
 */
public class RenameNodeAction extends RenameAction {
	/**
	 * Logger
	 */
	private static Logger LOGGER =
		Logger.getLogger(RenameNodeAction.class.getPackage().getName());

	/**
	 * Request focus after rename
	 * @param activatedNodes
	 * @see org.openide.actions.RenameAction#performAction(org.openide.nodes.Node[])
	 */
	protected void performAction(Node[] activatedNodes) {
		super.performAction(activatedNodes);
		// Runs after the rename has begun, so that focus goes back to the explorer's tree view.
		requestFocus();
	}

	/**
	 * request focus after renaming has started
	 */
	void requestFocus() {

		//get the active Object-Explorer or TopComponent
		TopComponent activeComponent = getActivatedComponent();
		// Focus is requested only for an explorer whose view is a JComponent. Any other active
		// component, including null, is just logged at FINEST.
		if (activeComponent instanceof DomainEntityExplorer) {
			DomainEntityExplorer domainEntityExplorer =
				(DomainEntityExplorer)activeComponent;
			//get the objecttreeview of the object-explorer 
			EntityTreeViewIF entityTreeView = domainEntityExplorer.getView();
			if (entityTreeView instanceof JComponent) {
				//casting to jcomponent and restore the focus
				((JComponent)entityTreeView).requestFocusInWindow();
			}
		} else
			//Log it for time being
			LOGGER.log(Level.FINEST, "Activated component is : {0} ",
			activeComponent);

	}

	/**
	 * get the active TopComponent
	 */
	TopComponent getActivatedComponent() {
		// Null when no top component is activated.
		return TopComponent.getRegistry().getActivated();
	}

	/**
	 * Gets the Actual name from Bundle.
	 * @return name - action name
	 */
	public String getName() {
		return NbBundle.getMessage(RenameNodeAction.class,
			"RenameNodeAction.Name");
	}
}
