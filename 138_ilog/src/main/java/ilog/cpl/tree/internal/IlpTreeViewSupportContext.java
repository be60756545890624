package ilog.cpl.tree.internal;

import ilog.cpl.model.IlpRepresentationObject;

import java.awt.Color;

import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeSelectionModel;

/**
 * Callbacks from the tree support (IlpTreeViewSupport) into the tree view
 * that uses it, so that the support does not depend on a particular tree view.
 */
public interface IlpTreeViewSupportContext {
	
    /**
     * A selection model that is not an IlpRepresentationObjectSelectionModel makes the support
     * report no representation object selection model.
     */
    TreeSelectionModel getSelectionModel();

	Color getDefaultBackground();

	void setBackground(Color color);
	
	void invalidateLayoutCache();

	void invalidateLayoutCache(
			IlpRepresentationObject object);
	/**
	 * This model is the support's lock object, and it is cast to IlpTreeModel on style changes.
	 */
	TreeModel getModel();

}
