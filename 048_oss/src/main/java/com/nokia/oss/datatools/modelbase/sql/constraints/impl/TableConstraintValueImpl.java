package com.nokia.oss.datatools.modelbase.sql.constraints.impl;

import com.nokia.oss.common.utility.NestingSupportAttributeManager;
import com.nokia.oss.datatools.modelbase.sql.tables.impl.BaseTableValueImpl;
import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.constraints.TableConstraintKey;
import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.constraints.TableConstraintValue;
import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.tables.BaseTableValue;
import com.nokia.oss.ods.odsoci.AttributeManager;

import java.io.Serializable;

import javax.oss.ManagedEntityKey;

/**
 * Constraint value tied to one base table. Its only own attribute, baseTableValue, is handled as a
 * nested value of class BaseTableValueImpl.
 */
public class TableConstraintValueImpl extends ConstraintValueImpl
                                   implements TableConstraintValue, Serializable {

//***** Static Attributes

    private static final long serialVersionUID = 1L;

    public static final Class BASE_TABLE_VALUE_CLASS =
      BaseTableValueImpl.class;

//***** Instance Attributes

    private BaseTableValue baseTableValue;


//***** Methods for Attribute Handling

    private static AttributeManager myAttributeManager;

    /**
     * Only this class's own attribute names go here; the superclass adds the inherited ones in
     * addAttributesTo.
     */
    private static String[] attributeNames = {
        "baseTableValue"
    };

    /**
     * This is the same array object as attributeNames, so every own attribute is settable and a
     * change to one array shows in the other.
     */
    private static String[] settableAttributeNames = attributeNames;

    private static String[] nestedMEVAttributeNames = {
        "baseTableValue"
    };

    /**
     * This array runs parallel to nestedMEVAttributeNames: the class at each index belongs to the
     * name at the same index.
     */
    private static Class[] nestedMEVAttributeClasses = {
        BASE_TABLE_VALUE_CLASS
    };

    private static String[] derivedAttributeNames = {};

    /**
     * This method obtains the AttributeManager for this object.
     * @return the AttributeManager for this object.
     */
    public AttributeManager getAttributeManager() {
      // The manager is static and shared by all instances. It stays null until
      // makeAttributeManager has run.
      return myAttributeManager;
   }

    /**
     * This method creates the AttributeManager, associated with this object.
     * It is meant to be called only by the getAttributeManager() method
     * of subclasses of this class.
     */
    protected AttributeManager makeAttributeManager() {
        // Each call replaces the shared manager for every instance of this class.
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

        // Only a NestingSupportAttributeManager receives the nested and derived settings; any
        // other manager gets only the settable list.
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


//***** Methods for Attribute baseTableValue

    public BaseTableValue getBaseTableValue () {
        return baseTableValue;
    }

    public void setBaseTableValue (BaseTableValue newBaseTableValue) {
        // The attribute is marked dirty even when the new value equals the old one or is null.
        setDirtyAttribute("baseTableValue");
        baseTableValue = newBaseTableValue;
    }

//***** Methods for key


    public ManagedEntityKey makeManagedEntityKey() {
		// Both key methods return a new, empty key on every call; neither reads the key already
		// held.
		return makeTableConstraintKey();
	}

	public ManagedEntityKey getManagedEntityKeyInstance() {
		return makeTableConstraintKey();
	}
    /**
    * This method creates an instance of the associated key class.
    */
    public TableConstraintKey makeTableConstraintKey () {
        TableConstraintKeyImpl tableConstraintKeyImpl = new TableConstraintKeyImpl();
        tableConstraintKeyImpl.checkKeyImplemented();
        return tableConstraintKeyImpl;
    }

    /**
    *  This method obtains the key for this object.
    */
    public TableConstraintKey getTableConstraintKey() {
        // Throws ClassCastException if the stored key is not a TableConstraintKey.
        return (TableConstraintKey) getManagedEntityKey();
    }

    /**
    * This method set the key for this object.
    */
    public void setTableConstraintKey (TableConstraintKey newTableConstraintKey) {
        setManagedEntityKey(newTableConstraintKey);
    }
}
