package com.jalrorio.oss.fm.mofd.objectstatus.tool.model;

import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusData;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.util.ObjectStatusHelper;

import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 * 
 * Tree node for the object status tool
 */
public class ObjectStatusTreeNode extends DefaultMutableTreeNode {

	
	private static final long serialVersionUID = -299773936586782564L;

	public ObjectStatusTreeNode(ObjectStatusData object) {
		super(object);
	}

	public String getDisplayText() {
		return ObjectStatusHelper.getDisplayName(getGuiObject());
	}

	public ObjectStatusData getGuiObject() {
		return (ObjectStatusData) getUserObject();
	}

	@Override
	public boolean isLeaf() {
		// The table model reports every node as non-leaf, so this override matters only to callers
		// that ask the node directly.
		return !getAllowsChildren() || getChildCount() <= 0;
	}

	/**
	 * Removes children of a node
	 * 
	 * @param model the tree model the children are removed from
	 */
	public void removeChildren(ObjectStatusTreeTableModel model) {
		int childCount = getChildCount();
		if (childCount > 0) {
			// Children are copied into an array first, because removing them while enumerating
			// would disturb the enumeration.
			Enumeration<TreeNode> children = children();
			MutableTreeNode[] childNodesArray = new MutableTreeNode[childCount];
			int index = 0;
			while (children.hasMoreElements()) {
				childNodesArray[index] = (MutableTreeNode) children.nextElement();
				index++;
			}
			model.removeNodesFromParent(childNodesArray);
		}
	}

	/**
	 * set ObjectStatusGuiModel objects which are added to the tree
	 * 
	 * @param guiObject the object shown by this node
	 */
	public void setGuiObject(ObjectStatusData guiObject) {
		setUserObject(guiObject);
	}

	@Override
	public String toString() {
		return ObjectStatusHelper.getDisplayName(getGuiObject());
	}

}
