package ilog.cpl.tree.internal;

import ilog.cpl.model.IlpRepresentationObject;

/**
 * This interface defines a tree branch
 * 
 */
public interface IlpTreeBranch extends IlpRepresentationObject {

}
