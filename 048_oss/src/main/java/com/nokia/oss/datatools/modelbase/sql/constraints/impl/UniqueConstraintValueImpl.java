package com.nokia.oss.datatools.modelbase.sql.constraints.impl;

import com.nokia.oss.common.utility.NestingSupportAttributeManager;
import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.constraints.UniqueConstraintKey;
import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.constraints.UniqueConstraintValue;
import com.nokia.oss.ods.odsoci.AttributeManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.oss.ManagedEntityKey;

/**
 * Unique constraint value that holds the list of ForeignKeyValues it defines. The list is handled
 * as a nested attribute of class ForeignKeyValueImpl.
 */
public class UniqueConstraintValueImpl extends ReferenceConstraintValueImpl
                                   implements UniqueConstraintValue, Serializable {

//***** Static Attributes

    private static final long serialVersionUID = 1L;

    public static final Class FOREIGN_KEY_VALUES_CLASS =
      com.nokia.oss.datatools.modelbase.sql.constraints.impl.ForeignKeyValueImpl.class;

//***** Instance Attributes

    private java.util.List foreignKeyValues;


//***** Methods for Attribute Handling

    private static AttributeManager myAttributeManager;

    private static String[] attributeNames = {
        "foreignKeyValues"
    };

    private static String[] settableAttributeNames = attributeNames;

    private static String[] nestedMEVAttributeNames = {
        "foreignKeyValues"
    };

    /**
     * Must stay index-aligned with nestedMEVAttributeNames.
     */
    private static Class[] nestedMEVAttributeClasses = {
        FOREIGN_KEY_VALUES_CLASS
    };

    private static String[] derivedAttributeNames = {};

    /**
     * This method obtains the AttributeManager for this object.
     * @return the AttributeManager for this object.
     */
    public AttributeManager getAttributeManager() {
      // Shared by all instances and null until makeAttributeManager has been called; each later
      // call replaces it.
      return myAttributeManager;
   }

    /**
     * This method creates the AttributeManager, associated with this object.
     * It is meant to be called only by the getAttributeManager() method
     * of subclasses of this class.
     */
    protected AttributeManager makeAttributeManager() {
        myAttributeManager = new NestingSupportAttributeManager();
        return myAttributeManager;
    }

    /**
     * This method adds the attributes of this MEV to an existing
     * AttributeManager.  It is meant to be called only by the
     * getAttributeManager() method of subclasses of this class.
     * @param anAttributeManager the AttributeManager to which
     *    the attributes are to be added.
     */
    protected void addAttributesTo(AttributeManager anAttributeManager) {
       anAttributeManager.addAttributes(attributeNames);
       super.addAttributesTo(anAttributeManager);
    }

    /**
     * This method configures the attributes in an AttributeManager.
     * It is meant to be called only by the getAttributeManager() method
     * of subclasses of this class.
     */
    protected void configureAttributes(AttributeManager anAttributeManager) {

        anAttributeManager.setSettableAttributes(settableAttributeNames);

        // Only a NestingSupportAttributeManager learns which attribute is nested; other managers
        // get only the settable list.
        if (anAttributeManager instanceof NestingSupportAttributeManager) {
           NestingSupportAttributeManager attributeManager =
                 (NestingSupportAttributeManager) anAttributeManager;
           attributeManager.setNestedMEVAttributes(
                                       nestedMEVAttributeNames,
                                       nestedMEVAttributeClasses);
           attributeManager.setDerivedAttributes(derivedAttributeNames);
        }

        super.configureAttributes(anAttributeManager);
    }


//***** Methods for Attribute foreignKeyValues

    /**
     * This methods retrieves a copy of the list of ForeignKeyValues that are defined
     * by this UniqueConstraintValue.
     */
    public List getForeignKeyValues() {
        // Never returns null. An unset list yields a new empty list, and otherwise a copy is
        // returned, so adding to or removing from the result leaves the stored list unchanged.
        if (foreignKeyValues == null) return new ArrayList();
        return new ArrayList(foreignKeyValues);
    }

    /**
     * This methods sets the list of ForeignKeyValues that are defined by
     * this UniqueConstraintValue.
     */
    public void setForeignKeyValues(List newForeignKeyValues) {
        // Marked dirty before any change, even when the new list is null or holds the same
        // entries.
        setDirtyAttribute("foreignKeyValues");
        if (newForeignKeyValues == null) {
            // After null the getter returns an empty list, so callers cannot tell null from an
            // empty list.
            foreignKeyValues = null;
        } else if (foreignKeyValues == null) {
            // The caller's list is copied, so later changes to it do not reach this object.
            // Passing [a, b] and then adding c to the caller's list still leaves two entries here.
            foreignKeyValues = new ArrayList(newForeignKeyValues);
        } else {
            // The existing list is reused: it is cleared, then filled with the new entries in the
            // caller's order.
            foreignKeyValues.clear();
            foreignKeyValues.addAll(newForeignKeyValues);
        }
    }



//***** Methods for key


    public ManagedEntityKey makeManagedEntityKey() {
		return makeUniqueConstraintKey();
	}

	public ManagedEntityKey getManagedEntityKeyInstance() {
		return makeUniqueConstraintKey();
	}
    /**
    * This method creates an instance of the associated key class.
    */
    public UniqueConstraintKey makeUniqueConstraintKey () {
        UniqueConstraintKeyImpl uniqueConstraintKeyImpl = new UniqueConstraintKeyImpl();
        uniqueConstraintKeyImpl.checkKeyImplemented();
        return uniqueConstraintKeyImpl;
    }

    /**
    *  This method obtains the key for this object.
    */
    public UniqueConstraintKey getUniqueConstraintKey() {
        // Throws ClassCastException if the stored key is not a UniqueConstraintKey.
        return (UniqueConstraintKey) getManagedEntityKey();
    }

    /**
    * This method set the key for this object.
    */
    public void setUniqueConstraintKey (UniqueConstraintKey newUniqueConstraintKey) {
        setManagedEntityKey(newUniqueConstraintKey);
    }
}
