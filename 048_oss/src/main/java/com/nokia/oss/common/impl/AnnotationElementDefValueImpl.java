/*
 * A managed-entity value for an annotation element definition, adding a default value, occurrence
 * bounds, a pattern and a TypeId type to the named-item value it extends. Each setter marks its
 * attribute dirty before assigning, and static tables configure one attribute manager shared by
 * all instances, with no nested or derived attributes at this level. Key factories return new
 * AnnotationElementDefKeyImpl objects, while building a key from the value's fields and applying a
 * key back to them are left to the inherited getManagedEntityKey and setManagedEntityKey.
 */
package com.nokia.oss.common.impl;

import com.nokia.oss.common.TypeId;
import com.nokia.oss.common.utility.NestingSupportAttributeManager;
import com.nokia.oss.interfaces.commonapi.AnnotationElementDefKey;
import com.nokia.oss.interfaces.commonapi.AnnotationElementDefValue;
import com.nokia.oss.ods.odsoci.AttributeManager;

import java.io.Serializable;

import javax.oss.ManagedEntityKey;

/********************************************************************** 
 * Value implementation for an AnnotationElementDef.
 *********************************************************************/


public class AnnotationElementDefValueImpl extends NamedItemValueImpl implements AnnotationElementDefValue, Serializable { 
   
   private static final long serialVersionUID = 0x1L;
   
    private String    defaultValue;
    /**
     * The int bounds start at 0; no check keeps minOccurs at most maxOccurs.
     */
    private int      maxOccurs;
    private int      minOccurs;
    private String    pattern;
    /**
     * Held as a TypeId object, not a plain string as in the transfer object.
     */
    private TypeId    type;

    /**
     * Private static, so it is separate from the superclass's manager field and is null until
     * makeAttributeManager runs.
     */
    private static AttributeManager myAttributeManager;
    /**
     * Names the five fields declared in this class; inherited names are added by the superclass.
     */
    private static String[] attributeNames = {
        "defaultValue",
        "maxOccurs",
        "minOccurs",
        "pattern",
        "type"
    };
	
	
    /**
     * The same array object as attributeNames, so all five attributes are settable.
     */
    private static String[] settableAttributeNames = attributeNames;

    /**
     * Empty, and nestedMEVAttributeClasses below is empty too; the two arrays are paired by
     * position and must stay the same length.
     */
    private static String[] nestedMEVAttributeNames = {
    };
	
    
    
    private static Class[] nestedMEVAttributeClasses = {
    };
	
    private static String[] derivedAttributeNames = {
    };
	
    /**
     * Default constructor
     */
    public AnnotationElementDefValueImpl() {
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
        // Each call replaces the manager shared by every instance of this class.
        myAttributeManager = new NestingSupportAttributeManager();
		return myAttributeManager;
    }

/**
 * Add the attributeNames for this class to the specified AttributeManager.
 * Subclass implementations should call super.addAttributesTo(anAttributeManager).
 * @param anAttributeManager the attributeManager to add the attributes to
 */
    protected void addAttributesTo(AttributeManager anAttributeManager) {
        // This class's names go in before the superclass adds its own to the same manager.
        anAttributeManager.addAttributes(attributeNames);
        super.addAttributesTo(anAttributeManager);
    }

/**
 * Configure the attributeManager for this class
 * Subclass implementations should call super.configureAttributes(anAttributeManager)
 * @param anAttributeManager the attributeManager to configure
 */
protected void configureAttributes(AttributeManager anAttributeManager) {
	// Settable names apply to any manager; the empty nested and derived tables are still passed on
	// to a NestingSupportAttributeManager.
	anAttributeManager.setSettableAttributes(settableAttributeNames);
    if (anAttributeManager instanceof NestingSupportAttributeManager) {
    NestingSupportAttributeManager attributeManager = (NestingSupportAttributeManager) anAttributeManager;
        attributeManager.setNestedMEVAttributes(nestedMEVAttributeNames, nestedMEVAttributeClasses);
        attributeManager.setDerivedAttributes(derivedAttributeNames);
    }
	super.configureAttributes(anAttributeManager);
}

   
        
    // ---------------------------------------------------
    // Attribute getDefaultValue
    // ---------------------------------------------------
    public java.lang.String getDefaultValue(){
        return defaultValue;
    }
    
    // ---------------------------------------------------
    // Attribute setDefaultValue
    // ---------------------------------------------------
    public void setDefaultValue(java.lang.String newDefaultValue){
        setDirtyAttribute("defaultValue");
        this.defaultValue = newDefaultValue;
    }
    
    // ---------------------------------------------------
    // Attribute getMaxOccurs
    // ---------------------------------------------------
    public int getMaxOccurs(){
        return maxOccurs;
    }
    
    // ---------------------------------------------------
    // Attribute setMaxOccurs
    // ---------------------------------------------------
    public void setMaxOccurs(int newMaxOccurs){
        // Any int is accepted: setting minOccurs 3 and maxOccurs 1 stores both without complaint.
        setDirtyAttribute("maxOccurs");
        this.maxOccurs = newMaxOccurs;
    }
    
    // ---------------------------------------------------
    // Attribute getMinOccurs
    // ---------------------------------------------------
    public int getMinOccurs(){
        return minOccurs;
    }
    
    // ---------------------------------------------------
    // Attribute setMinOccurs
    // ---------------------------------------------------
    public void setMinOccurs(int newMinOccurs){
        setDirtyAttribute("minOccurs");
        this.minOccurs = newMinOccurs;
    }
    
    // ---------------------------------------------------
    // Attribute getPattern
    // ---------------------------------------------------
    public java.lang.String getPattern(){
        return pattern;
    }
    
    // ---------------------------------------------------
    // Attribute setPattern
    // ---------------------------------------------------
    public void setPattern(java.lang.String newPattern){
        setDirtyAttribute("pattern");
        this.pattern = newPattern;
    }
    
    // ---------------------------------------------------
    // Attribute getType
    // ---------------------------------------------------
    public com.nokia.oss.common.TypeId getType(){
        return type;
    }
    
    // ---------------------------------------------------
    // Attribute setType
    // ---------------------------------------------------
    public void setType(com.nokia.oss.common.TypeId newType){
        // Marks type dirty even when the new TypeId is null.
        setDirtyAttribute("type");
        this.type = newType;
    }
    
   // -----------------------------------------------------------
   // Method for value Object -- makeManagedEntityKey
   // -----------------------------------------------------------
	public ManagedEntityKey makeManagedEntityKey() {
		// Both this and getManagedEntityKeyInstance return a new key with no fields filled in.
		return makeAnnotationElementDefKey();
	}

   // -----------------------------------------------------------
   // Method for value Object -- getManagedEntityKeyInstance
   // -----------------------------------------------------------
	public ManagedEntityKey getManagedEntityKeyInstance() {
		return makeAnnotationElementDefKey();
	}
	
	
   // -----------------------------------------------------------
   // Method for value Object-- makeAnnotationElementDefKey
   // -----------------------------------------------------------
	public AnnotationElementDefKey makeAnnotationElementDefKey() {
	    AnnotationElementDefKeyImpl annotationElementDefKeyImpl = new AnnotationElementDefKeyImpl();
	    // checkKeyImplemented is called on each new key before returning it.
	    annotationElementDefKeyImpl.checkKeyImplemented();
	    return annotationElementDefKeyImpl;
	}

   // -----------------------------------------------------------
   // Method for value Object -- getAnnotationElementDefKey
   // -----------------------------------------------------------
	public AnnotationElementDefKey getAnnotationElementDefKey() {
		// Casts whatever the inherited getManagedEntityKey returns to the element-definition key
		// type.
		return (AnnotationElementDefKey) this.getManagedEntityKey();
	}
	
	   // -----------------------------------------------------------
	   // Method for value Object -- setAnnotationElementDefKey
	   // -----------------------------------------------------------
		public void setAnnotationElementDefKey(AnnotationElementDefKey newAnnotationElementDefKey){
			// Delegates to the inherited setManagedEntityKey, since this class does not override
			// it.
			setManagedEntityKey((ManagedEntityKey) newAnnotationElementDefKey);
		}


}
