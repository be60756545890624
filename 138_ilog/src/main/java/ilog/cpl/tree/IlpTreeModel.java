/*
 * Swing tree model whose root is an always-expanded node with a static expansion strategy. It adds
 * a full reload when the first child goes under an empty root, and a clear method that empties the
 * root.
 */
package ilog.cpl.tree;

import ilog.cpl.util.IlpExpansionStrategy;
import ilog.cpl.util.IlpStaticExpansionStrategy;

import java.util.Collections;
import java.util.List;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeModel;

public class IlpTreeModel extends DefaultTreeModel implements TreeModel {

	public IlpTreeModel() {
		this(false);
	}

	public IlpTreeModel(boolean asksAllowsChildren) {
		super(new RootNode(), asksAllowsChildren);
	}

	public void insertNodeInto(MutableTreeNode newChild,
			MutableTreeNode parent, int index) {
		// Tested before the insert because the insert changes the count; for example, a root with
		// 0 children gets wasEmpty true, so reload() fires a structure change for the whole tree
		// after the first child is inserted.
		boolean wasEmpty = (parent == getRoot() && parent.getChildCount() == 0);
		super.insertNodeInto(newChild, parent, index);
		if (wasEmpty) {
			reload();
		}
	}

	public void clear() {
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) getRoot();
		root.removeAllChildren();
		// Listeners are notified after removal, so they see the root with no children.
		nodeStructureChanged(root);
	}
	
	static class RootNode extends DefaultMutableTreeNode implements IlpTreeNodeHelper{

		public RootNode() {
			super();
		}

		public boolean isExpanded() {
			return true;
		}

		public IlpExpansionStrategy getExpansionStrategy() {
			return IlpStaticExpansionStrategy.STATIC;
		}

		@Override
		public List getChildren() {

			// Children stay null until a first child is added, hence the empty-list branch; the
			// unmodifiable wrapper stops callers from editing children without going through
			// setChildren.
			if(children != null){
				return Collections.unmodifiableList(children);
			}else{
				return Collections.EMPTY_LIST;
			}
			
		}
		
		@Override
		public void setChildren(List list) {

		   // Old children are detached first, so none keep a parent link to this root after being
		   // replaced.
		   if(children != null){
				for (int i = 0; i < children.size(); i++) {
					((MutableTreeNode) children.get((i))).setParent(null);
				}
			}
			// Copies the given list into a new Vector, so later changes to the caller's list do
			// not alter the root's children.
			children = new Vector(list);
			if(list != null){
				for (int i = 0; i < list.size(); i++) {
					((MutableTreeNode) list.get((i))).setParent(this);
				}
			}
	
		
		}
		
	}
}
