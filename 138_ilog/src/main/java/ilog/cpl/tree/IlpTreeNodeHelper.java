/*
 * Contract for tree nodes that report whether they are expanded and which expansion strategy they
 * use, and that expose their children as a list read or replaced whole.
 */
package ilog.cpl.tree;

import ilog.cpl.util.IlpExpansionStrategy;

import java.util.List;

import javax.swing.tree.MutableTreeNode;

public interface  IlpTreeNodeHelper extends MutableTreeNode{
	
	public boolean isExpanded();

	public List getChildren();

	public void setChildren(List list);
	
	public IlpExpansionStrategy getExpansionStrategy();
}
