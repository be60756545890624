/*
 * Helpers for an Outline tree table. They turn a node into a TreePath of its visualizer tree
 * nodes, expand every ancestor of a path and fetch the toolbar actions registered under a fixed
 * ExtensibleActions path.
 */
package com.nokia.oss.desexp.utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.Action;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.netbeans.api.enode.ExtensibleActions;
import org.netbeans.swing.outline.Outline;
import org.openide.explorer.view.Visualizer;
import org.openide.nodes.Node;

public class EntityTreeTableViewUtil {

	public static String OBJECTS_COLUMN = "Objects";

	public static TreePath getTreePath(final Node node) {
		TreeNode treeNode = Visualizer.findVisualizer(node);
		TreePath treePath = null;
		if (treeNode != null) {
			final List<TreeNode> nodeList = new ArrayList<TreeNode>();
			// Parents are collected from the node up to the root and then reversed, because
			// TreePath expects the root first. A node without a visualizer yields null.
			while (treeNode != null) {
				nodeList.add(treeNode);
				treeNode = treeNode.getParent();
			}
			Collections.reverse(nodeList);
			final Object[] treeNodePath = nodeList.toArray();
			treePath = new TreePath(treeNodePath);
		}
		return treePath;
	}

	public static void expandPath(final TreePath path, final Outline outline) {
		// Recursing before expanding opens the outermost ancestor first, so each level is expanded
		// only after its parent has been expanded.
		if (path.getParentPath() != null)
			expandPath(path.getParentPath(), outline);
		outline.expandPath(path);
	}

	public static Action[] getActions() {
		final String actionPath = "Explorer_com_nokia_oss_mofcli_client_mof_explorer_Toolbar_Actions";
		final ExtensibleActions extensibleActions = EntityTreeTableViewUtil.getExtensibleActions(actionPath);
		return extensibleActions.getActions();
	}

	public static ExtensibleActions getExtensibleActions(final String actionPath) {
		return ExtensibleActions.getInstance(actionPath, false);
	}

}
