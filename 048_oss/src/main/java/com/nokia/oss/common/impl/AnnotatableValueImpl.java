package com.nokia.oss.common.impl;

import com.nokia.oss.common.utility.NestingSupportAttributeManager;
import com.nokia.oss.interfaces.commonapi.AnnotatableKey;
import com.nokia.oss.interfaces.commonapi.AnnotatableValue;
import com.nokia.oss.interfaces.commonapi.AnnotationValue;
import com.nokia.oss.ods.odsoci.AttributeManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.oss.ManagedEntityKey;

/*****************************************************************
 * Value implementation for entities that can carry Annotations.
 *****************************************************************/


public class AnnotatableValueImpl extends RootValueImpl implements AnnotatableValue, Serializable { 

   
   
   private static final long serialVersionUID = 0x1L;
   
   
    /**
     * Private list. The getter returns a fresh copy and returns an empty list when unset, so
     * callers cannot tell null from empty.
     */
    private List      annotationValues;
    

    /**
     * Shared by every instance and null until makeAttributeManager runs. Subclasses keep their own
     * static field of this name.
     */
    private static AttributeManager myAttributeManager;
    private static String[] attributeNames = {
        "annotationValues"
    };
	
	
    /**
     * Same array object as attributeNames, so every attribute is settable and the two arrays
     * change together.
     */
    private static String[] settableAttributeNames = attributeNames;

    /**
     * Paired by index with nestedMEVAttributeClasses, so both must keep the same length and order.
     */
    private static String[] nestedMEVAttributeNames = {
        "annotationValues",
    };
	
    public static final Class ANNOTATION_VALUES_CLASS = 
			com.nokia.oss.common.impl.AnnotationValueImpl.class;
	
    
    private static Class[] nestedMEVAttributeClasses = {
        ANNOTATION_VALUES_CLASS
    };
	
    private static String[] derivedAttributeNames = {
    };
	
    /**
     * Default constructor
     */
    public AnnotatableValueImpl() {
        super();
    }

/**
 * Returns the attribute manager shared by all instances of this class
 */
   public AttributeManager getAttributeManager(){
          return myAttributeManager ;
   }

/**
 * Make the attributeManager and save it in the static variable
 * @return AttributeManager
 */
    protected AttributeManager makeAttributeManager() {
        // Overwrites the shared static on every call.
        myAttributeManager = new NestingSupportAttributeManager();
		return myAttributeManager;
    }

/**
 * Add the attributeNames for this class to the specified AttributeManager.
 * Subclass implementations should call super.addAttributesTo(anAttributeManager).
 * @param anAttributeManager the attributeManager to add the attributes to
 */
    protected void addAttributesTo(AttributeManager anAttributeManager) {
        // This class's names are added before the superclass's.
        anAttributeManager.addAttributes(attributeNames);
        super.addAttributesTo(anAttributeManager);
    }

/**
 * Configure the attributeManager for this class
 * Subclass implementations should call super.configureAttributes(anAttributeManager)
 * @param anAttributeManager the attributeManager to configure
 */
protected void configureAttributes(AttributeManager anAttributeManager) {
	anAttributeManager.setSettableAttributes(settableAttributeNames);
    // Nesting and derived settings apply only to a NestingSupportAttributeManager; any other
    // manager gets the settable names alone.
    if (anAttributeManager instanceof NestingSupportAttributeManager) {
    NestingSupportAttributeManager attributeManager = (NestingSupportAttributeManager) anAttributeManager;
        attributeManager.setNestedMEVAttributes(nestedMEVAttributeNames, nestedMEVAttributeClasses);
        attributeManager.setDerivedAttributes(derivedAttributeNames);
    }
	super.configureAttributes(anAttributeManager);
}

   
        
    // ---------------------------------------------------
    // Attribute getAnnotationValues
    // ---------------------------------------------------
    public java.util.List getAnnotationValues(){
    // Return a new List having the values in the "annotationValues" instance variable.
        if (annotationValues == null)
            return new ArrayList();
        else
            return new ArrayList(annotationValues);        
    }
    
    // ---------------------------------------------------
    // Attribute setAnnotationValues
    // ---------------------------------------------------
    public void setAnnotationValues(java.util.List newAnnotationValues){
        // The attribute is marked dirty before the value changes, even when nothing differs.
        setDirtyAttribute("annotationValues");
    
    // Replace the values in the "annotationValues" instance variable.
        if (newAnnotationValues == null) {
            annotationValues = null;
        } else if (this.annotationValues == null) {
            // The first assignment copies the caller's list, so later changes to that list do not
            // reach this value.
            annotationValues = new ArrayList(newAnnotationValues);
        } else {
            // Replace the values in the "annotationValues" instance variable.
            this.annotationValues.clear();
            // An existing list is refilled in place, so the caller's list is never kept by
            // reference.
            this.annotationValues.addAll(newAnnotationValues);
        }
    }
    
    
   // -----------------------------------------------------------
   // Method for value Object -- makeManagedEntityKey
   // -----------------------------------------------------------
	public ManagedEntityKey makeManagedEntityKey() {
		// Returns a new key with no fields set.
		return makeAnnotatableKey();
	}

   // -----------------------------------------------------------
   // Method for value Object -- getManagedEntityKeyInstance
   // -----------------------------------------------------------
	public ManagedEntityKey getManagedEntityKeyInstance() {
		return makeAnnotatableKey();
	}
	
	
   // -----------------------------------------------------------
   // Method for value Object-- makeAnnotatableKey
   // -----------------------------------------------------------
	public AnnotatableKey makeAnnotatableKey() {
	    AnnotatableKeyImpl annotatableKeyImpl = new AnnotatableKeyImpl();
	    annotatableKeyImpl.checkKeyImplemented();
	    return annotatableKeyImpl;
	}

   // -----------------------------------------------------------
   // Method for value Object -- getAnnotatableKey
   // -----------------------------------------------------------
	public AnnotatableKey getAnnotatableKey() {
		return (AnnotatableKey) this.getManagedEntityKey();
	}
	
	   // -----------------------------------------------------------
	   // Method for value Object -- setAnnotatableKey
	   // -----------------------------------------------------------
		public void setAnnotatableKey(AnnotatableKey newAnnotatableKey){
			setManagedEntityKey((ManagedEntityKey) newAnnotatableKey);
		}

	   // -----------------------------------------------------------
	   // Method to return list of values for a specific type.
	   // -----------------------------------------------------------
	public java.util.List getAnnotationValues(String typeId) {
		List returnList = new ArrayList();
		// Without stored annotations the result is an empty list, never null.
		if (annotationValues != null) {
			// Iterates over a copy, so the stored list is not touched.
			Iterator annotationsIt = getAnnotationValues().iterator();
		    while (annotationsIt.hasNext()) {
			    AnnotationValue annotationValue = (AnnotationValue) annotationsIt.next();
			    // Every stored element must be an AnnotationValue with a non-null type id, since
			    // equals is called on it. Matching is by equals on the type id.
			    if (annotationValue.getTypeId().equals(typeId)) {
			    	returnList.add(annotationValue);
			    }
		    }
		}
		return returnList;
	}

}
