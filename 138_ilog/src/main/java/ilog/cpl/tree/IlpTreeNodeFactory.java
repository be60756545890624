/*
 * Builds an IlpTreeNode from an IlpObject under a given IlpExpansionStrategy.
 */
package ilog.cpl.tree;

import ilog.cpl.model.IlpObject;
import ilog.cpl.util.IlpExpansionStrategy;

public interface IlpTreeNodeFactory {

    IlpTreeNode createTreeNode(IlpObject ilpObject1, IlpExpansionStrategy ilpExpansionStrategy2);
}
