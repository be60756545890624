/*
 * Bean tree view that exposes its inner JTree, so callers can name it, attach listeners or start
 * editing the selected node.
 */
package com.nokia.oss.pem.gui.scopeeditor.commontools;

import javax.swing.JTree;

import org.openide.explorer.view.BeanTreeView;

public class ExtendedBeanTreeView extends BeanTreeView {

	/**
	 * Seral UID 
	 */
	private static final long serialVersionUID = 1L;
	
	public void startEditingSelected(){
		tree.startEditingAtPath(tree.getSelectionPath());
	}

	public JTree getJTree(){
		return super.tree;
	}
	
	public void setTreeName(String name){
		tree.setName(name);
	}
}
