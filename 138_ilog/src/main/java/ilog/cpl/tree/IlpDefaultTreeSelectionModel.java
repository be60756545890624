/*
 * Swing tree selection model that adds selection by representation object and by business object,
 * forwarding each such call to one IlpTreeSelectionModelSupport helper built with this model as
 * its owner. TreePath-based selection comes unchanged from DefaultTreeSelectionModel. The
 * representation-object mapper is stored through the helper as well, so callers read and write it
 * through this model but the helper holds it.
 */
package ilog.cpl.tree;

import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.tree.internal.IlpTreeSelectionModelSupport;
import ilog.cpl.util.IlpRepresentationObjectMapper;

import java.util.Collection;

import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;

public class IlpDefaultTreeSelectionModel extends DefaultTreeSelectionModel implements IlpTreeSelectionModel{

	/**
	 * Marked transient so the helper is left out when the model is serialized; it is created by
	 * this field initializer.
	 */
	private transient IlpTreeSelectionModelSupport selectionSupport = new IlpTreeSelectionModelSupport(this);

	/**
	 * Adds one representation object to the selection through the helper; the plural form below
	 * does the same for a whole collection.
	 */
	public void addSelectionRepresentationObject(
			IlpRepresentationObject object) {
			selectionSupport.addSelectionRepresentationObject(object);

	}
	public void addSelectionRepresentationObjects(Collection collection) {
			selectionSupport.addSelectionRepresentationObjects(collection);
	
	}

	/**
	 * Removal counterparts of the add methods, also handled entirely by the helper.
	 */
	public void removeSelectionRepresentationObject(
			IlpRepresentationObject object) {
			selectionSupport.removeSelectionRepresentationObject(object);
	
	}
	public void removeSelectionRepresentationObjects(Collection collection) {
			selectionSupport.removeSelectionRepresentationObjects(collection);
	
	}
	/**
	 * setSelectionRepresentationObject and setSelectedRepresentationObject are aliases; the first
	 * forwards to the second, so only one route reaches the helper and overriding the second
	 * changes both.
	 */
	public void setSelectionRepresentationObject(IlpRepresentationObject object) {
		setSelectedRepresentationObject(object);
	}
	public void setSelectedRepresentationObject(IlpRepresentationObject object) {
			selectionSupport.setSelectedRepresentationObject(object);
	
	}

	/**
	 * Reads the current selection as representation objects; the helper also answers single,
	 * membership and lead queries below.
	 */
	public Collection getSelectedRepresentationObjects() {
		return selectionSupport.getSelectedRepresentationObjects();
	}
	public IlpRepresentationObject getSelectedRepresentationObject() {
		return selectionSupport.getSelectedRepresentationObject();
	}

	/**
	 * Same alias pattern as the single-object setter: the Selection spelling forwards to the
	 * Selected spelling.
	 */
	public void setSelectionRepresentationObjects(Collection objects) {
		setSelectedRepresentationObjects(objects);
	}
	public void setSelectedRepresentationObjects(Collection objects) {
			selectionSupport.setSelectedRepresentationObjects(objects);
	
	}

	public boolean isRepresentationObjectSelected(IlpRepresentationObject object) {
		return selectionSupport.isRepresentationObjectSelected(object);
	}
	public IlpRepresentationObject getLeadSelectionRepresentationObject() {
		return selectionSupport.getLeadSelectionRepresentationObject();
	}
	/**
	 * Converts representation objects to tree paths through the helper, so Swing path-based code
	 * can act on them.
	 */
	public TreePath getTreePathFor(IlpRepresentationObject representationObject) {
		return selectionSupport.getTreePathFor(representationObject);
	}
	public TreePath[] getTreePathsFor(Collection representationObjects) {
		return selectionSupport.getTreePathsFor(representationObjects);
	}

	/**
	 * Business-object (IlpObject) variants, distinct from the representation-object methods above;
	 * all go to the same helper.
	 */
	public IlpObject getSelectedObject() {
		return selectionSupport.getSelectedObject();
	}
	public Collection getSelectedObjects() {
		return selectionSupport.getSelectedObjects();
	}
	public void setSelectedObject(IlpObject object) {
		selectionSupport.setSelectedObject(object);
	}
	public void setSelectedObjects(Collection objects) {
		selectionSupport.setSelectedObjects(objects);
	}
	public boolean isObjectSelected(IlpObject object) {
		return selectionSupport.isObjectSelected(object);
	}
	public void addSelectionObject(IlpObject object) {
		selectionSupport.addSelectionObject(object);
	}
	public void removeSelectionObject(IlpObject object) {
		selectionSupport.removeSelectionObject(object);
	}
	/**
	 * The mapper is kept by the helper, not by this class, and the getter below reads it back from
	 * there.
	 */
	public void setRepresentationObjectMapper(IlpRepresentationObjectMapper mapper) {
		selectionSupport.setRepresentationObjectMapper(mapper);
	}
	public IlpRepresentationObjectMapper getRepresentationObjectMapper() {
		return selectionSupport.getRepresentationObjectMapper();
	}
	
}
