/*
 * Tree selection contract joining Swing TreePath selection with selection by representation object
 * and by business object. It adds bulk operations on collections, the lead selection as a
 * representation object, and access to a representation-object mapper.
 */
package ilog.cpl.tree;

import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.util.IlpRepresentationObjectMapper;
import ilog.cpl.util.selection.IlpObjectSelectionModel;
import ilog.cpl.util.selection.IlpRepresentationObjectSelectionModel;

import java.util.Collection;

import javax.swing.tree.TreeSelectionModel;

public interface IlpTreeSelectionModel extends TreeSelectionModel,
		IlpRepresentationObjectSelectionModel, IlpObjectSelectionModel {

	public IlpRepresentationObject getLeadSelectionRepresentationObject();
	public void addSelectionRepresentationObjects(Collection representationObjects);
	public void removeSelectionRepresentationObjects(Collection representationObject);
	public void setSelectionRepresentationObjects(Collection representationObjects);
	/**
	 * Both the Selected and Selection spellings are declared; IlpDefaultTreeSelectionModel makes
	 * the Selection one forward to the Selected one.
	 */
	public void setSelectedRepresentationObject(IlpRepresentationObject selectedRepresentationObject);
	public void setSelectionRepresentationObject(IlpRepresentationObject selectedRepresentationObject);
	public void setRepresentationObjectMapper(IlpRepresentationObjectMapper mapper);
	public IlpRepresentationObjectMapper getRepresentationObjectMapper();
}
