package com.nokia.oss.desexp.explor;

import com.nokia.oss.desexp.utility.EntityTreeTableViewUtil;

import java.awt.event.ActionEvent;
import java.beans.PropertyVetoException;

import javax.swing.tree.TreePath;

import org.netbeans.swing.outline.Outline;
import org.openide.explorer.ExplorerManager;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.actions.CallableSystemAction;

/**
 * Collapse the selected node.
 * 
 */

public class CollapseNodeAction extends CallableSystemAction {

    private static final long serialVersionUID = 1L;

    private Outline outline;

    /**
     * Constructor with outline
     */
    public CollapseNodeAction(Outline outline) {
        this.outline = outline;
    }

    /**
     * Default Constructor
     */
    public CollapseNodeAction() {
    }

    /**
     * Implements the fold node functionality. It collapses the path of the
     * last selected node in the explorer when triggered via context menu
     * action.
     */
    @Override
    public void actionPerformed(ActionEvent event) {
        // An action built with the default constructor has no outline and does nothing.
        if (outline != null) {
            Node[] selectedNodes = getSelectedNodes();
            // Collapsing happens only when at least one node is selected and the selected column
            // is the objects column.
            if (isSelected(selectedNodes) && isObjectTreeSelected()) {
                TreePath path = getTreePath(selectedNodes);
                collapsePath(path);
                // The selection read before collapsing is set again on the explorer manager
                // afterwards.
                setSelection(selectedNodes);
            }
        }
    }

    TreePath getTreePath(Node[] selectedNodes) {
        // Only the path of the last selected node is collapsed; the other selected nodes keep
        // their expansion state.
        return EntityTreeTableViewUtil.getTreePath(selectedNodes[selectedNodes.length - 1]);
    }

    void setSelection(Node[] selectedNodes) {
        try {
            // A vetoed selection is only printed; the collapse has already taken place.
            ExplorerManager.find(this.outline).setSelectedNodes(selectedNodes);
        } catch (PropertyVetoException exception) {
            exception.printStackTrace();
        }
    }

    Node[] getSelectedNodes() {
        return ExplorerManager.find(this.outline).getSelectedNodes();
    }

    private void collapsePath(TreePath path) {
        outline.collapsePath(path);
    }

    /**
     * It checks if the selection is empty or not.
     * 
     * @param selectedNodes
     * @return true if at least one node is selected
     */
    private boolean isSelected(Node[] selectedNodes) {
        return selectedNodes.length > 0;
    }

    /**
     * return true if root or Object node | tree is selected
     * 
     * @return true if the selected column is the objects column
     */
    private boolean isObjectTreeSelected() {
        // The column is matched by name, ignoring case, against the objects column name.
        return EntityTreeTableViewUtil.OBJECTS_COLUMN.equalsIgnoreCase(this.outline.getColumnName(this.outline.getSelectedColumn()));
    }

    /**
     * does nothing because we employ the recommended way to override
     * performAction() by overriding actionPerformed().
     */
    @Override
    public void performAction() {
    }

    /**
     * @return help ctx for this action.
     */
    public HelpCtx getHelpCtx() {
        return null;
    }

    /**
     * @return name.
     */
    public String getName() {
        // The name comes from the bundle of SwitchHierarchyAction's package, which is the same
        // package as this class.
        return NbBundle.getMessage(SwitchHierarchyAction.class, "CollapseNodeAction.Name");
    }

}
