/*
 * Adapts a tree of MutableTreeNode objects to the Swing TreeModel interface by passing each
 * structural query straight to the node it is asked about. The model stores only the root handed
 * to the constructor and keeps no copy of the tree, so whatever the nodes report is what the tree
 * shows.
 */
package com.nokia.oss.mofcli.client.filter.model;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * This class represents the model of the tree for filtering the object classes.
 * 
 */
public class ObjectClassTreeModel implements TreeModel {

    private MutableTreeNode root;

    public ObjectClassTreeModel(MutableTreeNode root) {
        this.root = root;
    }

    @Override
    public void addTreeModelListener(TreeModelListener l) {
    }

    @Override
    public Object getChild(Object parent, int index) {
        // DefaultMutableTreeNode.getChildAt does not load children itself, so for lazily filled
        // ObjectClassTreeNode instances getChildCount must have run on this parent first.
        MutableTreeNode thisNode = (MutableTreeNode) parent;
        return thisNode.getChildAt(index);
    }

    @Override
    public int getChildCount(Object parent) {
        MutableTreeNode thisNode = (MutableTreeNode) parent;
        return thisNode.getChildCount();
    }

    @Override
    public int getIndexOfChild(Object parent, Object child) {
        MutableTreeNode thisNode = (MutableTreeNode) parent;
        MutableTreeNode thisChild = (MutableTreeNode) child;
        // For an ObjectClassTreeNode, getIndex loads the children first and returns -1 when the
        // child is not found.
        return thisNode.getIndex(thisChild);
    }

    @Override
    public Object getRoot() {
        return root;
    }

    @Override
    public boolean isLeaf(Object node) {
        // A null node is reported as not a leaf.
        boolean isLeaf = false;
        if (null != node) {
            MutableTreeNode thisNode = (MutableTreeNode) node;
            // DefaultMutableTreeNode.isLeaf tests getChildCount() == 0, so on an
            // ObjectClassTreeNode this call triggers loading of its children.
            isLeaf = thisNode.isLeaf();
        }
        return isLeaf;
    }

    @Override
    public void removeTreeModelListener(TreeModelListener l) {
    }

    @Override
    public void valueForPathChanged(TreePath path, Object newValue) {

    }
}
