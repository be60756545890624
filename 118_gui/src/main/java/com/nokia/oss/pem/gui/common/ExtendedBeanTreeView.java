package com.nokia.oss.pem.gui.common;

import javax.swing.JTree;

import org.openide.explorer.view.BeanTreeView;

/**
 * This is SubClass of BeanTreeView to start editing of selected path;
 * It is a common treeview component for PEMGUI
 */

public class ExtendedBeanTreeView extends BeanTreeView {

    private static final long serialVersionUID = 1L;

    /**
     * Starts in-place editing on the first selected path of the tree.
     */
    public void startEditingSelected() {
        tree.startEditingAtPath(tree.getSelectionPath());
    }

    /**
     * Exposes the protected tree field inherited from BeanTreeView.
     */
    public JTree getJTree() {
        return super.tree;
    }

    public void setTreeName(String name) {
        tree.setName(name);
    }
}
