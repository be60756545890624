package com.nokia.oss.desexp.explor;

import java.util.Enumeration;

import javax.swing.tree.TreePath;

import org.openide.nodes.Node;

/**
 * Interface of explorer view
 * 
 */
public interface EntityTreeViewIF {

	/**
	 * Make selected entity node visible in explorer view.
	 * 
	 * @param selectedNode
	 */
	public void expandNode(Node selectedNode);
	
	/**
	 * Gets the tree path of the given node
	 * @param node
	 */

	public TreePath getTreePath(Node node);

	/**
	 * get default action is allowed or not
	 * 
	 * @return default flag
	 */
	public boolean isDefaultActionEnabled();
	
	/**
	 * set defaultActionAllowed
	 */
	public void setDefaultActionAllowed(boolean isDefaultActionAllowed);
	
	/***
	 * Select All the the visible nodes , when control+A is pressed on 
	 * explorer
	 */
	void selectAllVisibleNodes();
	/*
	 * Sets the renderer of the tree
	 */
	void setRenderer(final Object domainEntityTreeRenderer);
	/**
	 * Returns all paths in the tree that are expanded beneath the root path.
	 */
	Enumeration getExpandedPaths();

	/**
	 * Expands a node in the view.
	 */
	void expandPath(TreePath path);

	/**
	 * Get selection count of rows
	 */
	public int getSelectedRows();
	
	/**
	 * Get row count
	 */
	public int getRowCount();
	/**
	 * set name of tree 
	 * @param componentName
	 */
	public void setTreeName(String componentName);
	/**
	 * Sets the default Renderer
	 * 
	 */
	public void setDefaultRenderer();
}
