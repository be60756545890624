package ilog.cpl.tree.internal;

import ilog.cpl.model.AttributeValueEvent;
import ilog.cpl.model.AttributeValueListener;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeGroup;
import ilog.cpl.model.IlpExtendedAttributeGroup;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObjectSupport;
import ilog.cpl.model.edit.IlpRepresentationObjectEditor;

/** Internal class. */
public class IlpDefaultTreeBranch
	implements IlpTreeBranch
{	

	// --------------------------------------------------------------------- //
	// Attributes of class IlpDefaultTreeBranch 
	// --------------------------------------------------------------------- //

	/** <code>IlpRepresentationObjectSupport</code> object that brings out basic
	 * methods used by object implementing the IlpTreeBranch interface.
	 */
	protected IlpRepresentationObjectSupport support;

   /**
    * Basic constructor.
    * @param model The <code>IlpObject</code> corresponding to the branch.
    * @param attrGroup The attribute group corresponding to the level of the
    * branch.
    */
   public IlpDefaultTreeBranch(IlpObject model,
                               IlpExtendedAttributeGroup attrGroup) {
		// A branch backed by a model object. All state lives in support; this class only forwards
		// to it.
		support = new IlpRepresentationObjectSupport(this,
                                                   attrGroup,
                                                   model);
   }

   /**
    * Basic constructor.
    * @param attrGroup The attribute group hunderlying the branch.
    */
   public IlpDefaultTreeBranch(IlpAttributeGroup attrGroup) {
		// A branch with only an attribute group and no IlpObject.
		support = new IlpRepresentationObjectSupport(this, attrGroup);
   }

    
	// --------------------------------------------------------------------- //
	// Redefinition of methods from interface IlpRepresentationObject
	// --------------------------------------------------------------------- //

   public IlpObject getIlpObject() {
		return support.getIlpObject();
	}
    
   public IlpAttributeGroup getAttributeGroup() {
		return support.getAttributeGroup();
	}
    
   public Object getAttributeValue(IlpAttribute property) {
		return support.getAttributeValue(property);
   }
    
   public boolean hasAttributeValue(IlpAttribute property) {
		return support.hasAttributeValue(property);
   }
    
   /**
    * Writes go through support, which is also where the listeners below are registered.
    */
   public void setAttributeValue(IlpAttribute property, Object value) {
		support.setAttributeValue(property, value);
	}

   public Object getAttributeValue(String attName) {
		return support.getAttributeValue(attName);
	}

   public void setAttributeValue(String attName, Object value) {
		support.setAttributeValue(attName, value);
	}

   public void addAttributeValueListener(AttributeValueListener listener) {
		support.addAttributeValueListener(listener);
	}

   public void removeAttributeValueListener(AttributeValueListener listener) {
		support.removeAttributeValueListener(listener);
	}

   /**
    * Forwards to the listeners registered through addAttributeValueListener.
    */
   public void fireEvent(AttributeValueEvent event) {
		support.fireEvent(event);
	}

	/**
	 * The editor comes from support, so it acts on the same attribute values as the accessors
	 * above.
	 */
	public IlpRepresentationObjectEditor getEditor() {
		return support.getEditor();
	}
}
