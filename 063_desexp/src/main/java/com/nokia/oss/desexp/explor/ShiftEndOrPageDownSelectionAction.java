package com.nokia.oss.desexp.explor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.openide.ErrorManager;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.windows.TopComponent;

/**
 * Item selection enabler/processor class for Object Explorer.
 */
public class ShiftEndOrPageDownSelectionAction extends AbstractAction {

    /**
     * Default constructor for selecting last/bottom visible nodes starting from selection.
     */
    public ShiftEndOrPageDownSelectionAction() {
        super();
    }

    /**
     * Informs Object Explorer view to process the selection.
     * 
     * @param event    event
     * @see javax.swing.AbstractAction#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent event) {
        // Precondition: isEnabled() is true. With no active explorer this throws
        // NullPointerException.
        DomainEntityExplorer explorer = getActiveExplorer(); // get the object explorer active instance
        // The view must be an EntityTreeView, not just an EntityTreeViewIF; any other
        // implementation throws ClassCastException.
        EntityTreeView view = (EntityTreeView) explorer.getView(); // get view of object explorer
        view.selectShiftEndOrPageDown(); // ask the view to select last/bottom visible nodes starting from
        // selection.
    }

    /**
     * Causes the action to enable (activated) only when the root context has one or more Nodes.
     * 
     * @return    true if the action should be enabled, false if disabled
     * @see javax.swing.Action#isEnabled()
     */
    public boolean isEnabled() {
        boolean nodesVisible = false;
        try {
            DomainEntityExplorer explorer = getActiveExplorer(); // get the active explorer, if not active,
            // return false
            if (explorer == null) {
                return nodesVisible;
            }
            String type = explorer.getCurrentType(); // get the current explorer type if it loading the
            // hence data not complete
            if (!type.equals(DomainEntityExplorer.objectType) || !explorer.isLoading()) {
                Node context = getRootContextNode(explorer); // get the root contest of the explorer.
                Children roots = context.getChildren(); // get the all the children/nodes

                nodesVisible = isNodesVisible(roots); // see if any node is available.
            }
        } catch (Exception e) {
            ErrorManager.getDefault().getInstance("com.nokia.oss.desexp").notify(ErrorManager.INFORMATIONAL, e);
        }
        return nodesVisible;
    }

    /**
     * Is there nodes in global context.
     * 
     * @param roots    roots
     * @return    boolean nodes visible
     */
    protected boolean isNodesVisible(Children roots) {
        // Counts only the root's direct children; zero children disables the action.
        return (roots.getNodesCount() > 0);
    }

    /**
     * Get the root context node of the explorer.
     * 
     * @param explorer    explorer
     * @return    root context node
     */
    protected Node getRootContextNode(DomainEntityExplorer explorer) {
        return explorer.getExplorerManager().getRootContext();
    }

    /**
     * Gets the explorer which is active.
     * 
     * @return    active explorer
     */
    protected DomainEntityExplorer getActiveExplorer() {
        TopComponent activeTool = TopComponent.getRegistry().getActivated();

        // Null when nothing is activated or the activated component is not an explorer.
        return (activeTool instanceof DomainEntityExplorer) ? (DomainEntityExplorer) activeTool : null;
    }
}
