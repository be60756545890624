/*
 * Expands, in an Outline, the tree path of the last node in the ExplorerManager selection. It acts
 * only when something is selected and the selected column's name matches
 * EntityTreeTableViewUtil.OBJECTS_COLUMN ignoring case. After expanding it sets the same nodes as
 * the selection again.
 */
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
 * This class expands the selected node in the objects column of the outline
 * 
 */
public class ExpandNodeAction extends CallableSystemAction {
    private static final long serialVersionUID = 1L;

    public ExpandNodeAction(Outline outline) {
        this.outline = outline;
    }
    /**
     * Leaves outline null, so actionPerformed does nothing for an instance built this way.
     */
    public ExpandNodeAction() {
        // blank constructor
    }

    private Outline outline;
    @Override
    public void actionPerformed(ActionEvent e) {
        if (outline != null) {
            Node[] selectedNodes = getSelectedNodes();
            // Both checks must pass; an empty selection or any other selected column leaves the
            // outline unchanged.
            if (isSelected(selectedNodes) && isObjectTreeSelected()) {
                TreePath path = getTreePath(selectedNodes);
                expandPath(path);
                setSelection(selectedNodes);
            }
        }
    }

    TreePath getTreePath(Node[] selectedNodes) {
        // Only the last selected node is expanded; with three nodes selected, index 2 is used.
        return EntityTreeTableViewUtil.getTreePath(selectedNodes[selectedNodes.length - 1]);
    }

    void setSelection(Node[] selectedNodes) {
        try {
            // A veto is printed and otherwise ignored, leaving the path expanded.
            ExplorerManager.find(outline).setSelectedNodes(selectedNodes);
        } catch (PropertyVetoException exception) {
            exception.printStackTrace();
        }
    }

    Node[] getSelectedNodes() {
        return ExplorerManager.find(outline).getSelectedNodes();
    }

    private void expandPath(TreePath path) {
        outline.expandPath(path);
    }

    private boolean isSelected(Node[] selectedNodes) {
        if (selectedNodes.length > 0) {
            return true;
        }
        return false;
    }

    private boolean isObjectTreeSelected() {
        return EntityTreeTableViewUtil.OBJECTS_COLUMN.equalsIgnoreCase(outline.getColumnName(outline.getSelectedColumn()));
    }

    @Override
    public void performAction() {
        // no action takes as of now
    }

    @Override
    public HelpCtx getHelpCtx() {
        return null;
    }

    @Override
    public String getName() {
        return NbBundle.getMessage(SwitchHierarchyAction.class, "ExpandNodeAction.Name");
    }

}
