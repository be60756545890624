package com.nokia.oss.common.impl;

import com.nokia.oss.common.utility.NestingSupportAttributeManager;
import com.nokia.oss.interfaces.commonapi.AnnotationElementKey;
import com.nokia.oss.interfaces.commonapi.AnnotationElementValue;
import com.nokia.oss.ods.odsoci.AttributeManager;

import java.io.Serializable;

import javax.oss.ManagedEntityKey;

public class AnnotationElementValueImpl 
    extends RootValueImpl 
    implements AnnotationElementValue, Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String value;


    // ATTRIBUTE MANANGEMENT
    private static AttributeManager myAttributeManager;
    /**
     * Each name must match the string passed to setDirtyAttribute in the matching setter.
     */
    private static String[] attributeNames = {
        "name",
        "value",
    } ;
    /**
     * This is the same array as attributeNames, so every attribute is settable, and a change to
     * one is a change to the other.
     */
    private static String[] settableAttributeNames = attributeNames;
    private static String[] nestedMEVAttributeNames = new String[] { } ;
    private static Class[] nestedMEVAttributeClasses = new Class[] { } ;
    private static String[] derivedAttributeNames = new String[] { } ;

    /**
     * Return the AttributeManager for this Managed Entity Value.
     *
     * @return  AttributeManager containing the attribute names
     */
    public AttributeManager getAttributeManager() {
        // The field is static, so all instances share one manager. It stays null until
        // makeAttributeManager has run.
        return myAttributeManager;
    }


    /**
     * 
     * @see com.nokia.oss.common.impl.RootValueImpl#makeAttributeManager()
     */
    protected AttributeManager makeAttributeManager() {
        // Overwrites the shared static field, so the most recent call decides the manager for
        // every instance.
        myAttributeManager
            = new NestingSupportAttributeManager();
        return myAttributeManager;
    }


    /**
     * Adds this entity's attribute names to the given AttributeManager.
     *
     * @param anAttributeManager an AttributeManager
     */
    protected void addAttributesTo(AttributeManager anAttributeManager) {
        // This class's names are added before the superclass adds its own.
        anAttributeManager.addAttributes(attributeNames);
        super.addAttributesTo(anAttributeManager);
    }


    /**
     * Configures the settable, nested and derived attributes of this entity.
     *
     * @param anAttributeManager an AttributeManager
     */
    protected void configureAttributes(AttributeManager anAttributeManager) {
        anAttributeManager.setSettableAttributes(settableAttributeNames);
        // Nested and derived settings reach only a NestingSupportAttributeManager. Any other
        // manager gets the settable list alone.
        if (anAttributeManager instanceof NestingSupportAttributeManager) {
        	NestingSupportAttributeManager attributeManager
                = (NestingSupportAttributeManager) anAttributeManager;
            attributeManager
                .setNestedMEVAttributes(nestedMEVAttributeNames,
                    nestedMEVAttributeClasses);
            attributeManager
                .setDerivedAttributes(derivedAttributeNames);
        }
        super.configureAttributes(anAttributeManager);
    }


    /* 
     * ACCESSOR METHODS - Primitives 
     */

    public String getName() {
        return name;
    }

    public void setName(String newName) {
        // Marked dirty before the assignment, even when the new value equals the old one.
        setDirtyAttribute("name");
        this.name = newName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String newValue) {
        setDirtyAttribute("value");
        this.value = newValue;
    }


    /* 
     * RELATIONSHIP METHODS - Getter/Setter
     */

    /**
     * Create an instance of the ManagedEntityKey associated
     * with this ManagedEntityValue type.
     *
     * @return an instance of the appropriate key
     */
    public ManagedEntityKey makeManagedEntityKey() {
        // Returns a new, unattached key on each call. getAnnotationElementKey returns the attached
        // one.
        return makeAnnotationElementKey();
    }

    /**
     * Create an instance of the ManagedEntityKey associated
     * with this ManagedEntityValue type.
     *
     * @return an instance of the appropriate key
     */
    public ManagedEntityKey getManagedEntityKeyInstance() {
        return makeAnnotationElementKey();
    }

    /**
     * Create an instance of the AnnotationElementKey associated
     * with this ManagedEntityValue type.
     *
     * @return an instance of the AnnotationElementKey
     */
    public AnnotationElementKey makeAnnotationElementKey() {
        AnnotationElementKeyImpl annotationElementKeyImpl =
            new AnnotationElementKeyImpl();
        // The result is ignored. Only an exception from the check would stop the key from being
        // returned.
        annotationElementKeyImpl.checkKeyImplemented();
        return annotationElementKeyImpl;
    }

    /**
     * Returns the AnnotationElementKey of this value.
     * @return the attached AnnotationElementKey
     */
    public AnnotationElementKey getAnnotationElementKey() {
        // Throws ClassCastException if the attached key is not an AnnotationElementKey.
        return (AnnotationElementKey) this.getManagedEntityKey();
    }

    /**
     * Sets the AnnotationElementKey of this value.
     *
     * @param newAnnotationElementKey the associated AnnotationElementKey
     */
    public void setAnnotationElementKey(AnnotationElementKey newAnnotationElementKey) {
        setManagedEntityKey(newAnnotationElementKey);
    }
}
