/*
 * Opens the explorer tree's context menu from the keyboard, when isExplorerSelected() allows it,
 * by overriding the getPoint and getSelection hooks of AbstractExplorerPopupAction for the JTree
 * given at construction.
 */
package com.nokia.oss.desexp.explor;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

import org.openide.explorer.ExplorerManager;
import org.openide.nodes.Node;

/**
 * Implements the action performed when the tree view is focused and the user
 * presses shift+F10 or the context menu key on the keyboard.
 * 
 */
public class EntityTreeViewPopupAction extends AbstractExplorerPopupAction {

    private static final long serialVersionUID = 3380331254881223320L;
    private JTree treeView;

    public EntityTreeViewPopupAction(JTree treeView) {
        this.treeView = treeView;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        if (isExplorerSelected()) {
            showPopupMenu(treeView);
        }
    }

    @Override
    protected Point getPoint() {
        Point point = null;
        // With nothing selected the menu goes 5 pixels from the left edge at half the tree height.
        if (isSelectionEmpty(treeView)) {
            point = getCoordinates(treeView, 5, treeView.getHeight() / 2);
        } else {
            TreePath path = treeView.getAnchorSelectionPath();
            Rectangle rectangle = treeView.getPathBounds(path);
            if (rectangle == null) {
                // Without bounds for the anchor row, it opens as for an empty selection.
                point = getCoordinates(treeView, 5, treeView.getHeight() / 2);
            } else {
                // Otherwise it opens at the lower-left corner of the anchor row's bounds, just
                // under that row.
                point = getCoordinates(treeView, rectangle.x, rectangle.y + rectangle.height);
            }
        }
        return point;
    }

    @Override
    protected Node[] getSelection() {
        Node[] selectedNodes = null;
        ExplorerManager manager = getExplorerManager(treeView);
        // An empty selection targets the root context, matching a mouse click on empty space in
        // EntityTreeView.openPopup.
        if (isSelectionEmpty(treeView)) {
            selectedNodes = new Node[] { manager.getRootContext() };
        } else {
            selectedNodes = manager.getSelectedNodes();
        }
        return selectedNodes;
    }

    private boolean isSelectionEmpty(JTree treeView) {
        return treeView.isSelectionEmpty();
    }
}
