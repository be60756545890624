/*
 * A managed-entity value for an adaptation, adding two nested value lists and six string
 * attributes to the annotatable value it extends. Each setter marks its attribute dirty through
 * setDirtyAttribute before storing, and the list getters hand out fresh copies. Static tables of
 * attribute names, settable names, nested value classes and derived names feed one attribute
 * manager shared by all instances, through addAttributesTo and configureAttributes, each of which
 * passes the same manager on to the superclass. The key is tied to id and release:
 * getManagedEntityKey builds a key from them plus the OID, and setManagedEntityKey copies them
 * back from a key.
 */
package com.nokia.oss.common.impl;

import com.nokia.oss.common.OIDKey;
import com.nokia.oss.common.utility.NestingSupportAttributeManager;
import com.nokia.oss.interfaces.commonapi.AdaptationKey;
import com.nokia.oss.interfaces.commonapi.AdaptationValue;
import com.nokia.oss.ods.odsoci.AttributeManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.oss.ManagedEntityKey;

/*****************************************************************
 * Value implementation for an Adaptation.
 *****************************************************************/


public class AdaptationValueImpl extends AnnotatableValueImpl implements AdaptationValue, Serializable { 

   
   
   private static final long serialVersionUID = 0x1L;
   
   
    /**
     * Null until first set with a non-null list; the getter turns null into a new empty list, so
     * callers never see null.
     */
    private List      adaptationDependencyValues;
    private List      annotationTypeDefValues;
    private String    dbSchemaPrefix;
    private String    description;
    private String    id;
    private String    presentation;
    private String    release;
    private String    vendor;
    
    

    /**
     * Private static, so this is a separate field from the superclass's manager of the same name;
     * it stays null until makeAttributeManager runs.
     */
    private static AttributeManager myAttributeManager;
    /**
     * Lists exactly the eight instance fields declared in this class; superclass attributes are
     * added separately by super.addAttributesTo.
     */
    private static String[] attributeNames = {
        "adaptationDependencyValues",
        "annotationTypeDefValues",
        "dbSchemaPrefix",
        "description",
        "id",
        "presentation",
        "release",
        "vendor"
    };
	
	
    /**
     * The same array object as attributeNames, so every attribute of this class is settable and a
     * change to one array shows in the other.
     */
    private static String[] settableAttributeNames = attributeNames;

    /**
     * Paired by position with nestedMEVAttributeClasses: index 0 adaptationDependencyValues goes
     * with AdaptationDependencyValueImpl, index 1 annotationTypeDefValues with
     * AnnotationTypeDefValueImpl, so reordering one array without the other mismatches them.
     */
    private static String[] nestedMEVAttributeNames = {
        "adaptationDependencyValues",
        "annotationTypeDefValues",
    };
	
    public static final Class ADAPTATION_DEPENDENCY_VALUES_CLASS = 
			com.nokia.oss.common.impl.AdaptationDependencyValueImpl.class;
	
    public static final Class ANNOTATION_TYPE_DEF_VALUES_CLASS = 
			com.nokia.oss.common.impl.AnnotationTypeDefValueImpl.class;
	
    
    private static Class[] nestedMEVAttributeClasses = {
        ADAPTATION_DEPENDENCY_VALUES_CLASS,
        ANNOTATION_TYPE_DEF_VALUES_CLASS,
    };
	
    /**
     * Empty, so this class adds no derived attributes to the manager.
     */
    private static String[] derivedAttributeNames = {
    };
	
    /**
     * Default constructor
     */
    public AdaptationValueImpl() {
        super();
    }

/**
 * Returns the attribute manager shared by all instances of this class
 */
   public AttributeManager getAttributeManager(){
          // Returns the shared static manager, which is null until makeAttributeManager has been
          // called.
          return myAttributeManager ;
   }

/**
 * Make the attributeManager and save it in the static variable
 * @return AttributeManager
 */
    protected AttributeManager makeAttributeManager() {
        // Each call replaces the manager for every instance of this class, not just the caller.
        myAttributeManager = new NestingSupportAttributeManager();
		return myAttributeManager;
    }

/**
 * Add the attributeNames for this class to the specified AttributeManager.
 * Subclass implementations should call super.addAttributesTo(anAttributeManager).
 * @param anAttributeManager the attributeManager to add the attributes to
 */
    protected void addAttributesTo(AttributeManager anAttributeManager) {
        // This class's names go in first, then the superclass adds its own to the same manager.
        anAttributeManager.addAttributes(attributeNames);
        super.addAttributesTo(anAttributeManager);
    }

/**
 * Configure the attributeManager for this class
 * Subclass implementations should call super.configureAttributes(anAttributeManager)
 * @param anAttributeManager the attributeManager to configure
 */
protected void configureAttributes(AttributeManager anAttributeManager) {
	// Settable names are applied to any manager; the nested and derived tables only to a
	// NestingSupportAttributeManager, which is the kind makeAttributeManager creates.
	anAttributeManager.setSettableAttributes(settableAttributeNames);
    if (anAttributeManager instanceof NestingSupportAttributeManager) {
    NestingSupportAttributeManager attributeManager = (NestingSupportAttributeManager) anAttributeManager;
        attributeManager.setNestedMEVAttributes(nestedMEVAttributeNames, nestedMEVAttributeClasses);
        attributeManager.setDerivedAttributes(derivedAttributeNames);
    }
	super.configureAttributes(anAttributeManager);
}

   
        
    // ---------------------------------------------------
    // Attribute getAdaptationDependencyValues
    // ---------------------------------------------------
    public java.util.List getAdaptationDependencyValues(){
    // Return a new List having the values in the "adaptationDependencyValues" instance variable.
        if (adaptationDependencyValues == null)
            return new ArrayList();
        else
            return new ArrayList(adaptationDependencyValues);        
    }
    
    // ---------------------------------------------------
    // Attribute setAdaptationDependencyValues
    // ---------------------------------------------------
    public void setAdaptationDependencyValues(java.util.List newAdaptationDependencyValues){
        // Marked dirty unconditionally, even when the new list is null or holds the same elements.
        setDirtyAttribute("adaptationDependencyValues");
    
    // Replace the values in the "adaptationDependencyValues" instance variable.
        if (newAdaptationDependencyValues == null) {
            // Three cases: null clears the field; a first non-null list is copied into a new
            // ArrayList; otherwise the existing list is cleared and refilled in place. Example:
            // setting [a, b] then [c] leaves the same ArrayList object holding [c]; the caller's
            // list is never stored.
            adaptationDependencyValues = null;
        } else if (this.adaptationDependencyValues == null) {
            adaptationDependencyValues = new ArrayList(newAdaptationDependencyValues);
        } else {
            // Replace the values in the "adaptationDependencyValues" instance variable.
            this.adaptationDependencyValues.clear();
            this.adaptationDependencyValues.addAll(newAdaptationDependencyValues);
        }
    }
    
    // ---------------------------------------------------
    // Attribute getAnnotationTypeDefValues
    // ---------------------------------------------------
    public java.util.List getAnnotationTypeDefValues(){
    // Return a new List having the values in the "annotationTypeDefValues" instance variable.
        if (annotationTypeDefValues == null)
            return new ArrayList();
        else
            return new ArrayList(annotationTypeDefValues);        
    }
    
    // ---------------------------------------------------
    // Attribute setAnnotationTypeDefValues
    // ---------------------------------------------------
    public void setAnnotationTypeDefValues(java.util.List newAnnotationTypeDefValues){
        // Same dirty-then-replace rules as setAdaptationDependencyValues: null clears, the first
        // list is copied, and later lists refill the existing one in place.
        setDirtyAttribute("annotationTypeDefValues");
    
    // Replace the values in the "annotationTypeDefValues" instance variable.
        if (newAnnotationTypeDefValues == null) {
            annotationTypeDefValues = null;
        } else if (this.annotationTypeDefValues == null) {
            annotationTypeDefValues = new ArrayList(newAnnotationTypeDefValues);
        } else {
            // Replace the values in the "annotationTypeDefValues" instance variable.
            this.annotationTypeDefValues.clear();
            this.annotationTypeDefValues.addAll(newAnnotationTypeDefValues);
        }
    }
    
    // ---------------------------------------------------
    // Attribute getDbSchemaPrefix
    // ---------------------------------------------------
    public java.lang.String getDbSchemaPrefix(){
        return dbSchemaPrefix;
    }
    
    // ---------------------------------------------------
    // Attribute setDbSchemaPrefix
    // ---------------------------------------------------
    public void setDbSchemaPrefix(java.lang.String newDbSchemaPrefix){
        // The scalar setters mark the attribute dirty and then assign the value as given, with no
        // null or format check.
        setDirtyAttribute("dbSchemaPrefix");
        this.dbSchemaPrefix = newDbSchemaPrefix;
    }
    
    // ---------------------------------------------------
    // Attribute getDescription
    // ---------------------------------------------------
    public java.lang.String getDescription(){
        return description;
    }
    
    // ---------------------------------------------------
    // Attribute setDescription
    // ---------------------------------------------------
    public void setDescription(java.lang.String newDescription){
        setDirtyAttribute("description");
        this.description = newDescription;
    }
    
    // ---------------------------------------------------
    // Attribute getId
    // ---------------------------------------------------
    public java.lang.String getId(){
        return id;
    }
    
    // ---------------------------------------------------
    // Attribute setId
    // ---------------------------------------------------
    public void setId(java.lang.String newId){
        // Together with release, the id is what getManagedEntityKey copies into each key it
        // builds.
        setDirtyAttribute("id");
        this.id = newId;
    }
    
    // ---------------------------------------------------
    // Attribute getPresentation
    // ---------------------------------------------------
    public java.lang.String getPresentation(){
        return presentation;
    }
    
    // ---------------------------------------------------
    // Attribute setPresentation
    // ---------------------------------------------------
    public void setPresentation(java.lang.String newPresentation){
        setDirtyAttribute("presentation");
        this.presentation = newPresentation;
    }
    
    // ---------------------------------------------------
    // Attribute getRelease
    // ---------------------------------------------------
    public java.lang.String getRelease(){
        return release;
    }
    
    // ---------------------------------------------------
    // Attribute setRelease
    // ---------------------------------------------------
    public void setRelease(java.lang.String newRelease){
        setDirtyAttribute("release");
        this.release = newRelease;
    }
    
    // ---------------------------------------------------
    // Attribute getVendor
    // ---------------------------------------------------
    public java.lang.String getVendor(){
        return vendor;
    }
    
    // ---------------------------------------------------
    // Attribute setVendor
    // ---------------------------------------------------
    public void setVendor(java.lang.String newVendor){
        setDirtyAttribute("vendor");
        this.vendor = newVendor;
    }
    
   // -----------------------------------------------------------
   // Method for value Object -- makeManagedEntityKey
   // -----------------------------------------------------------
	public ManagedEntityKey makeManagedEntityKey() {
		// Both this and getManagedEntityKeyInstance return a new, empty AdaptationKeyImpl; neither
		// fills in id, release or OID.
		return makeAdaptationKey();
	}

   // -----------------------------------------------------------
   // Method for value Object -- getManagedEntityKeyInstance
   // -----------------------------------------------------------
	public ManagedEntityKey getManagedEntityKeyInstance() {
		return makeAdaptationKey();
	}
	
	
   // -----------------------------------------------------------
   // Method for value Object-- makeAdaptationKey
   // -----------------------------------------------------------
	public AdaptationKey makeAdaptationKey() {
	    AdaptationKeyImpl adaptationKeyImpl = new AdaptationKeyImpl();
	    // checkKeyImplemented is called on every new key before it is handed out.
	    adaptationKeyImpl.checkKeyImplemented();
	    return adaptationKeyImpl;
	}

   // -----------------------------------------------------------
   // Method for value Object -- getAdaptationKey
   // -----------------------------------------------------------
	public AdaptationKey getAdaptationKey() {
		// Casts whatever getManagedEntityKey returns, which is null while id or release is unset.
		return (AdaptationKey) this.getManagedEntityKey();
	}
	
	   // -----------------------------------------------------------
	   // Method for value Object -- setAdaptationKey
	   // -----------------------------------------------------------
		public void setAdaptationKey(AdaptationKey newAdaptationKey){
			// Goes through setManagedEntityKey, so its type check and the copying of id and
			// release apply here too.
			setManagedEntityKey((ManagedEntityKey) newAdaptationKey);
		}

    /** Get the Key from this Value
     * @return the Key for this Value.
     */
    public ManagedEntityKey getManagedEntityKey() {
        String keyId = this.getId();
        String keyRelease = this.getRelease();
        // Both parts are required: for example id "X" with release null yields no key at all
        // rather than a partial one.
        if ((keyId == null) || (keyRelease == null)) {
            return null;
        }
        
        // A new key is built on every call, so changing the returned key does not change this
        // value.
        AdaptationKey key = (AdaptationKey) this.makeManagedEntityKey();      
        key.setId(keyId);
        
        // After id and release, the OID of this value is copied in by casting the key to OIDKey,
        // which the key class from makeManagedEntityKey has to implement for this cast to succeed.
        key.setRelease(keyRelease);
            
        ((OIDKey)key).setOID(this.getOID());

        return key;
    }

	   // -----------------------------------------------------------
	   // Method to set the Key for this Value instance via the key (ManagedEntityKey).  ManagedEntityKey should be an AdaptationKey.
	   // -----------------------------------------------------------
	public void setManagedEntityKey(ManagedEntityKey managedEntityKey) throws IllegalArgumentException {
	    // A null key also fails this instanceof test, so null is rejected with the exception
	    // before any state changes.
	    if (!(managedEntityKey instanceof AdaptationKey)) {
			throw new IllegalArgumentException("managedEntityKey must be a AdaptationKey");
	    }
	    // The superclass takes the key first; id and release are then copied through their
	    // setters, so both attributes are marked dirty.
	    super.setManagedEntityKey(managedEntityKey);
	    AdaptationKey adaptationKey = (AdaptationKey)managedEntityKey;
	    this.setId(adaptationKey.getId());
	    this.setRelease(adaptationKey.getRelease());
	    
	}

}
