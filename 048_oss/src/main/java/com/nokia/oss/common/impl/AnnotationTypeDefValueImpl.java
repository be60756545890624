package com.nokia.oss.common.impl;

import com.nokia.oss.common.utility.NestingSupportAttributeManager;
import com.nokia.oss.interfaces.commonapi.AnnotationTypeDefKey;
import com.nokia.oss.interfaces.commonapi.AnnotationTypeDefValue;
import com.nokia.oss.ods.odsoci.AttributeManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.oss.ManagedEntityKey;

public class AnnotationTypeDefValueImpl
    extends NamedItemValueImpl
    implements AnnotationTypeDefValue, Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The attribute manager is given this class for the entries of elementDefValues.
     */
    public static final Class ELEMENT_DEF_VALUES_CLASS =
            AnnotationElementDefValueImpl.class;


    private List annotatableTypeValues;
    private List elementDefValues;


    // ATTRIBUTE MANANGEMENT
    private static AttributeManager myAttributeManager;
    /**
     * Each name must match the string passed to setDirtyAttribute in the matching setter.
     */
    private static String[] attributeNames = {
        "annotatableTypeValues",
        "elementDefValues",
    } ;
    /**
     * This is the same array as attributeNames, so both list attributes are settable.
     */
    private static String[] settableAttributeNames = attributeNames;
    /**
     * Only elementDefValues is nested. annotatableTypeValues is settable but not nested.
     */
    private static String[] nestedMEVAttributeNames
        = new String[] {
            "elementDefValues",
        };
    /**
     * Parallel to nestedMEVAttributeNames: the class at index i belongs to the name at index i, so
     * both arrays must change together.
     */
    private static Class[] nestedMEVAttributeClasses
        = new Class[] {
            ELEMENT_DEF_VALUES_CLASS,
        };
    private static String[] derivedAttributeNames = new String[] { } ;

    /**
     * Return the AttributeManager for this Managed Entity Value.
     *
     * @return  AttributeManager containing the attribute names
     */
    public
    AttributeManager getAttributeManager() {
        // The field is static and shared by all instances. It stays null until
        // makeAttributeManager has run.
        return myAttributeManager;
    }


    /**
     *
     * @see com.nokia.oss.common.impl.NamedItemValueImpl#makeAttributeManager()
     */
    protected
    AttributeManager makeAttributeManager() {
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
    protected
    void addAttributesTo( final AttributeManager anAttributeManager) {
        // This class's names go in before NamedItemValueImpl adds its own.
        anAttributeManager.addAttributes(attributeNames);
        super.addAttributesTo(anAttributeManager);
    }


    /**
     * Configures the settable, nested and derived attributes of this entity.
     *
     * @param anAttributeManager an AttributeManager
     */
    protected
    void configureAttributes( final AttributeManager anAttributeManager) {
        anAttributeManager.setSettableAttributes(settableAttributeNames);
        // Nested and derived settings reach only a NestingSupportAttributeManager. Other managers
        // get the settable list alone.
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
     * ACCESSOR METHODS - List of ManagedEntityValueImpl Instances
     */


    /**
     * @see com.nokia.oss.interfaces.commonapi.AnnotationTypeDefValue#getAnnotatableTypeValues()
     */
    public List getAnnotatableTypeValues() {
        // Never returns null: an unset list reads as empty. The copy keeps callers from changing
        // the stored list.
        if ( annotatableTypeValues == null ) {
            return new ArrayList();
        }
        return new ArrayList( annotatableTypeValues);
    }

    /*
     * @see com.nokia.oss.interfaces.commonapi.AnnotationTypeDefValue#setAnnotatableTypeValues(java.util.List)
     */
    public void setAnnotatableTypeValues(final List newAnnotatableTypeValues) {
        // Marked dirty before the update, including when null is passed.
        setDirtyAttribute("annotatableTypeValues");
        // Passing null clears the attribute. For any other list the contents are copied, so later
        // changes to the caller's list are not seen here.
        if ( newAnnotatableTypeValues == null ) {
            this.annotatableTypeValues = null;
        } else if ( annotatableTypeValues == null) {
            this.annotatableTypeValues = new ArrayList( newAnnotatableTypeValues);
        } else {
            // Keep the existing list instance and replace its contents.
            annotatableTypeValues.clear();
            annotatableTypeValues.addAll(newAnnotatableTypeValues);
        }
    }

    /**
     * @see com.nokia.oss.interfaces.commonapi.AnnotationTypeDefValue#getElementDefValues()
     */
    public List getElementDefValues() {
        // Never returns null. Callers get a copy, so changes to it do not reach this value.
        if ( elementDefValues == null ) {
            return new ArrayList();
        }
        return new ArrayList( elementDefValues);
    }

    /*
     * @see com.nokia.oss.interfaces.commonapi.AnnotationTypeDefValue#setElementDefValues(java.util.List)
     */
    public void setElementDefValues(final List newElementDefValues) {
        setDirtyAttribute("elementDefValues");
        // Passing null clears the attribute. Otherwise the contents are copied, not the caller's
        // list itself.
        if ( newElementDefValues == null ) {
            this.elementDefValues = null;
        } else if ( elementDefValues == null) {
            this.elementDefValues = new ArrayList( newElementDefValues);
        } else {
            // Keep the existing list instance and replace its contents.
            elementDefValues.clear();
            elementDefValues.addAll(newElementDefValues);
        }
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
        return makeAnnotationTypeDefKey();
    }

    /**
     * Create an instance of the ManagedEntityKey associated
     * with this ManagedEntityValue type.
     *
     * @return an instance of the appropriate key
     */
    public ManagedEntityKey getManagedEntityKeyInstance() {
        return makeAnnotationTypeDefKey();
    }

    /**
     * Create an instance of the AnnotationTypeDefKey associated
     * with this ManagedEntityValue type.
     *
     * @return an instance of the AnnotationTypeDefKey
     */
    public AnnotationTypeDefKey makeAnnotationTypeDefKey() {
        AnnotationTypeDefKeyImpl annotationTypeDefKeyImpl =
            new AnnotationTypeDefKeyImpl();
        annotationTypeDefKeyImpl.checkKeyImplemented();
        return annotationTypeDefKeyImpl;
    }

    /**
     * Returns the AnnotationTypeDefKey of this value.
     * @return the attached AnnotationTypeDefKey
     */
    public AnnotationTypeDefKey getAnnotationTypeDefKey() {
        // Throws ClassCastException if the attached key is not an AnnotationTypeDefKey.
        return (AnnotationTypeDefKey) this.getManagedEntityKey();
    }

    /*
     * Sets the AnnotationTypeDefKey of this value.
     *
     * @param newAnnotationTypeDefKey the associated AnnotationTypeDefKey
     */
    public void setAnnotationTypeDefKey(AnnotationTypeDefKey newAnnotationTypeDefKey) {
        setManagedEntityKey(newAnnotationTypeDefKey);
    }
}
