/*
 * Single node type that is at once a Swing mutable tree node, a representation object and a node
 * reporting its expansion state and children.
 */
package ilog.cpl.tree;

import ilog.cpl.model.IlpRepresentationObject;

import javax.swing.tree.MutableTreeNode;

public interface IlpTreeNode extends MutableTreeNode, IlpRepresentationObject, IlpTreeNodeHelper {

}
