package com.nokia.oss.common.impl;

import com.nokia.oss.common.utility.NestingSupportAttributeManager;
import com.nokia.oss.interfaces.commonapi.AnnotationKey;
import com.nokia.oss.interfaces.commonapi.AnnotationTypeDefValue;
import com.nokia.oss.interfaces.commonapi.AnnotationValue;
import com.nokia.oss.ods.odsoci.AttributeManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.oss.ManagedEntityKey;

public class AnnotationValueImpl 
    extends RootValueImpl 
    implements AnnotationValue, Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The attribute manager is given these classes for the elementValues entries and for
     * typeValue.
     */
    public static final Class ELEMENT_VALUES_CLASS =
            AnnotationElementValueImpl.class;
    public static final Class TYPE_VALUE_CLASS =
            AnnotationTypeDefValueImpl.class;


    private List elementValues;
    private AnnotationTypeDefValue typeValue;


    // ATTRIBUTE MANANGEMENT
    private static AttributeManager myAttributeManager;
    private static String[] attributeNames = {
        "elementValues",
        "typeValue",
    } ;
    private static String[] settableAttributeNames = attributeNames;
    /**
     * Both attributes are nested. They are listed in the same order as nestedMEVAttributeClasses.
     */
    private static String[] nestedMEVAttributeNames 
        = new String[] {
            "elementValues",
            "typeValue",
        };
    /**
     * Index i pairs with nestedMEVAttributeNames[i]: elementValues with
     * AnnotationElementValueImpl, and typeValue with AnnotationTypeDefValueImpl.
     */
    private static Class[] nestedMEVAttributeClasses 
        = new Class[] { 
            ELEMENT_VALUES_CLASS,
            TYPE_VALUE_CLASS,
        };
    private static String[] derivedAttributeNames = new String[] { } ;

    /**
     * Return the AttributeManager for this Managed Entity Value.
     *
     * @return  AttributeManager containing the attribute names
     */
    public AttributeManager getAttributeManager() {
        // The field is static and shared by all instances. It stays null until
        // makeAttributeManager has run.
        return myAttributeManager;
    }


    /**
     * 
     * @see com.nokia.oss.common.impl.RootValueImpl#makeAttributeManager()
     */
    protected AttributeManager makeAttributeManager() {
        // Replaces the shared static manager for every instance.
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
        // This class's names go in before RootValueImpl adds its own.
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
     * ACCESSOR METHODS - ManagedEntityValueImpl Instances 
     */

    /**
     * @see com.nokia.oss.interfaces.commonapi.AnnotationValue#getElementValues()
     */
    public List getElementValues() {
        // Never returns null. Callers get a copy, so changes to it do not reach this value.
        if ( elementValues == null ) {
            return new ArrayList();
        } else {
            return new ArrayList(elementValues);
        }
    }

    /* 
     * @see com.nokia.oss.interfaces.commonapi.AnnotationValue#setElementValues(java.util.List)
     */
    public void setElementValues(List newElementValues) {
        setDirtyAttribute("elementValues");
        // Passing null clears the list. Otherwise the contents are copied rather than the caller's
        // list being kept.
        if ( newElementValues == null ) {
            this.elementValues = null;
        } else if ( elementValues == null) {
            this.elementValues = new ArrayList( newElementValues);
        } else {
            // Keep the existing list instance and replace its contents.
            elementValues.clear();
            elementValues.addAll(newElementValues);
        }
    }

    /**
     * @see com.nokia.oss.interfaces.commonapi.AnnotationValue#getTypeValue()
     */
    public AnnotationTypeDefValue getTypeValue() {
        return typeValue;
    }

    /* 
     * @see com.nokia.oss.interfaces.commonapi.AnnotationValue#setTypeValue(com.nokia.oss.interfaces.commonapi.AnnotationTypeDefValue)
     */
    public void setTypeValue(AnnotationTypeDefValue newTypeValue) {
        setDirtyAttribute("typeValue");
        // Stored by reference, unlike the element list, which is copied.
        this.typeValue = newTypeValue;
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
        return makeAnnotationKey();
    }

    /**
     * Create an instance of the ManagedEntityKey associated
     * with this ManagedEntityValue type.
     *
     * @return an instance of the appropriate key
     */
    public ManagedEntityKey getManagedEntityKeyInstance() {
        return makeAnnotationKey();
    }

    /**
     * Create an instance of the AnnotationKey associated
     * with this ManagedEntityValue type.
     *
     * @return an instance of the AnnotationKey
     */
    public AnnotationKey makeAnnotationKey() {
        AnnotationKeyImpl annotationKeyImpl =
            new AnnotationKeyImpl();
        // AnnotationKeyImpl.checkKeyImplemented always returns true, so this call never blocks the
        // return.
        annotationKeyImpl.checkKeyImplemented();
        return annotationKeyImpl;
    }

    /**
     * Returns the AnnotationKey of this value.
     * @return the attached AnnotationKey
     */
    public AnnotationKey getAnnotationKey() {
        return (AnnotationKey) this.getManagedEntityKey();
    }

    /* 
     * Sets the AnnotationKey of this value.
     *
     * @param newAnnotationKey the associated AnnotationKey
     */
    public void setAnnotationKey(AnnotationKey newAnnotationKey) {
        setManagedEntityKey(newAnnotationKey);
    }

    /*
     * convenience functions
     */
    public String getTypeId() {
    	// Requires a type value. With none set, this throws NullPointerException.
    	return getTypeValue().getId();
    }
}
