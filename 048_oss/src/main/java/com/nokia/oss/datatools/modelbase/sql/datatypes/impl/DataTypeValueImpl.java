package com.nokia.oss.datatools.modelbase.sql.datatypes.impl;

import com.nokia.oss.common.utility.NestingSupportAttributeManager;
import com.nokia.oss.datatools.modelbase.sql.schema.impl.SQLObjectValueImpl;
import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.datatypes.DataTypeKey;
import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.datatypes.DataTypeValue;
import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.schema.TypedElementValue;
import com.nokia.oss.ods.odsoci.AttributeManager;

import java.io.Serializable;

import javax.oss.ManagedEntityKey;

/**
 * Data type value with no attributes of its own; all its attributes come from SQLObjectValueImpl.
 */
public class DataTypeValueImpl extends SQLObjectValueImpl
                                   implements DataTypeValue, Serializable {

//***** Static Attributes

    private static final long serialVersionUID = 1L;

//***** Methods for Attribute Handling

    private static AttributeManager myAttributeManager;

    /**
     * All these arrays are empty, so addAttributesTo and configureAttributes register nothing for
     * this class and only pass the manager on to the superclass.
     */
    private static String[] attributeNames = {
    };

    private static String[] settableAttributeNames = attributeNames;

    private static String[] nestedMEVAttributeNames = {
    };

    private static Class[] nestedMEVAttributeClasses = {
    };

    private static String[] derivedAttributeNames = {};

    /**
     * This method obtains the AttributeManager for this object.
     * @return the AttributeManager for this object.
     */
    public AttributeManager getAttributeManager() {
      // Static and shared by all instances. It is null until makeAttributeManager has run, and
      // each run replaces it.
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


//***** Methods for key


    public ManagedEntityKey makeManagedEntityKey() {
		// Both key methods create a new, empty DataTypeKey on every call.
		return makeDataTypeKey();
	}

	public ManagedEntityKey getManagedEntityKeyInstance() {
		return makeDataTypeKey();
	}
    /**
    * This method creates an instance of the associated key class.
    */
    public DataTypeKey makeDataTypeKey () {
        DataTypeKeyImpl dataTypeKeyImpl = new DataTypeKeyImpl();
        dataTypeKeyImpl.checkKeyImplemented();
        return dataTypeKeyImpl;
    }

    /**
    *  This method obtains the key for this object.
    */
    public DataTypeKey getDataTypeKey() {
        // Throws ClassCastException if the stored key is not a DataTypeKey.
        return (DataTypeKey) getManagedEntityKey();
    }

    /**
    * This method set the key for this object.
    */
    public void setDataTypeKey (DataTypeKey newDataTypeKey) {
        setManagedEntityKey(newDataTypeKey);
    }
//***** Container Methods
    public void setContainer (TypedElementValue newContainer) {
        // A container can never be set on a data type value; every call throws, whatever the
        // argument.
        throw new UnsupportedOperationException();
    }
}
