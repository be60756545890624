package com.jalsalor.widgets.treetable;

import javax.swing.event.EventListenerList;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Base of the tree table models: it holds the root and the listeners and fires the tree model
 * events. Only the tree column is editable (so that clicks reach the tree).
 */
public abstract class AbstractTreeTableModel implements TreeTableModel {
	protected Object root;

	protected EventListenerList myListeners = new EventListenerList();

	public AbstractTreeTableModel(Object root) {
		this.root = root;
	}

	public Object getRoot() {
		return root;
	}

	public boolean isLeaf(Object node) {
		return getChildCount(node) == 0;
	}

	public void valueForPathChanged(TreePath path, Object newValue) {
	}

	public int getIndexOfChild(Object parent, Object child) {
		for (int i = 0; i < getChildCount(parent); i++) {
			if (getChild(parent, i).equals(child)) {
				return i;
			}
		}
		return -1;
	}

	public void addTreeModelListener(TreeModelListener l) {
		myListeners.add(TreeModelListener.class, l);
	}

	public void removeTreeModelListener(TreeModelListener l) {
		myListeners.remove(TreeModelListener.class, l);
	}

	public Class<?> getColumnClass(int column) {
		return Object.class;
	}

	public boolean isCellEditable(Object node, int column) {
		return getColumnClass(column) == TreeTableModel.class;
	}

	public void setValueAt(Object value, Object node, int column) {
	}

	protected void fireTreeNodesChanged(Object source, Object[] path, int[] childIndices, Object[] children) {
		TreeModelEvent e = new TreeModelEvent(source, path, childIndices, children);
		TreeModelListener[] listeners = myListeners.getListeners(TreeModelListener.class);
		for (int i = listeners.length - 1; i >= 0; i--) {
			listeners[i].treeNodesChanged(e);
		}
	}

	protected void fireTreeNodesInserted(Object source, Object[] path, int[] childIndices, Object[] children) {
		TreeModelEvent e = new TreeModelEvent(source, path, childIndices, children);
		TreeModelListener[] listeners = myListeners.getListeners(TreeModelListener.class);
		for (int i = listeners.length - 1; i >= 0; i--) {
			listeners[i].treeNodesInserted(e);
		}
	}

	protected void fireTreeNodesRemoved(Object source, Object[] path, int[] childIndices, Object[] children) {
		TreeModelEvent e = new TreeModelEvent(source, path, childIndices, children);
		TreeModelListener[] listeners = myListeners.getListeners(TreeModelListener.class);
		for (int i = listeners.length - 1; i >= 0; i--) {
			listeners[i].treeNodesRemoved(e);
		}
	}

	protected void fireTreeStructureChanged(Object source, Object[] path, int[] childIndices, Object[] children) {
		TreeModelEvent e = new TreeModelEvent(source, path, childIndices, children);
		TreeModelListener[] listeners = myListeners.getListeners(TreeModelListener.class);
		for (int i = listeners.length - 1; i >= 0; i--) {
			listeners[i].treeStructureChanged(e);
		}
	}

	/**
	 * Tells the listeners that the children of the node at the given indices changed (their
	 * values, not the structure).
	 */
	protected void treeNodesChanged(TreeNode node, int[] childIndices) {
		if (node != null && childIndices != null && childIndices.length > 0) {
			Object[] children = new Object[childIndices.length];
			for (int i = 0; i < childIndices.length; i++) {
				children[i] = node.getChildAt(childIndices[i]);
			}
			fireTreeNodesChanged(this, getPathToRoot(node, 0), childIndices, children);
		}
	}

	/**
	 * The nodes from the root down to the node, in an array with depth free places in front
	 * (the recursion's count of the nodes below); null for a null node.
	 */
	protected TreeNode[] getPathToRoot(TreeNode node, int depth) {
		if (node == null) {
			return depth == 0 ? null : new TreeNode[depth];
		}
		TreeNode[] path;
		if (node == root) {
			path = new TreeNode[depth + 1];
		} else {
			path = getPathToRoot(node.getParent(), depth + 1);
		}
		path[path.length - depth - 1] = node;
		return path;
	}
}
