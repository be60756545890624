package com.nokia.oss.datatools.modelbase.sql.tables.impl;

import com.nokia.oss.common.utility.NestingSupportAttributeManager;
import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.tables.PersistentTableKey;
import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.tables.PersistentTableValue;
import com.nokia.oss.ods.odsoci.AttributeManager;

import java.io.Serializable;

import javax.oss.ManagedEntityKey;

/**
 * Adds no attributes of its own. It gives persistent tables their own key type and their own
 * attribute manager.
 */
public class PersistentTableValueImpl extends BaseTableValueImpl implements PersistentTableValue, Serializable {

    /**
     * Serializable: This field is included so that the Java compiler will not
     * automatically add it.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The superclass's manager field is private, so this class keeps its own. getAttributeManager
     * here returns only this one.
     */
    private static AttributeManager myAttributeManager = null;

    /**
     * Empty: all attributes come from the superclasses through addAttributesTo.
     */
    private static String [] attributeNames =
        { 
        };

    private static String [] settableAttributeNames = attributeNames;

    private static String [] nestedMEVAttributeNames =
        {
        };

    /**
     * Still passed to the manager, so it must stay the same length as nestedMEVAttributeNames,
     * which is zero.
     */
    private static Class [] nestedMEVAttributeClasses =
        {
        };

    private static String [] derivedAttributeNames = {};

    /**
     * @return The attribute manager.
     */
    @Override
    public AttributeManager getAttributeManager() {
        return myAttributeManager;
    }

    /**
     * @return The attribute manager that is created.
     */
    @Override
    protected AttributeManager makeAttributeManager() {
        // Replaces the static field on each call. All instances of this class share the last
        // manager made.
        myAttributeManager = new com.nokia.oss.common.utility.NestingSupportAttributeManager();

        return myAttributeManager;
    }

    /**
     * @param anAttributeManager  The AttributeManager that has been created.
     */
    @Override
    protected void addAttributesTo(AttributeManager anAttributeManager) {
        // Adds nothing. The superclass call registers every attribute.
        anAttributeManager.addAttributes(attributeNames);

        super.addAttributesTo(anAttributeManager);
    }

    /**
     * @param anAttributeManager AttributeManager instance to configure.
     */
    @Override
    protected void configureAttributes(AttributeManager anAttributeManager) {
        // Set all of the settable attributes.
        anAttributeManager.setSettableAttributes( settableAttributeNames );

        if( anAttributeManager instanceof NestingSupportAttributeManager ) {
            // NestingSupportAttributeManager supports nested attributes.
            NestingSupportAttributeManager attributeManager = (NestingSupportAttributeManager) anAttributeManager;

            // Called with empty arrays. The superclass calls that follow set the base-table and
            // table attributes after these.
            attributeManager.setNestedMEVAttributes( nestedMEVAttributeNames, nestedMEVAttributeClasses );

            attributeManager.setDerivedAttributes( derivedAttributeNames );
        }

        // Make this call after the ones above to this class.
        super.configureAttributes(anAttributeManager);
    }

	// *****************************************************************************************************
    // * Constructor
    // *****************************************************************************************************
	/**
	 * No-argument public constructor.
	 */
	public PersistentTableValueImpl() {
	}

    // *****************************************************************************************************
    // * Implements ManagedEntityValue interface (as a class)...
    // *****************************************************************************************************
    /**
     * @return A new empty <code>PersistentTableKey</code>.
     */
    @Override
    public ManagedEntityKey makeManagedEntityKey() {
        // Because this is overridden, a persistent table gets a PersistentTableKey rather than a
        // BaseTableKey. The key is new on each call.
        return makePersistentTableKey();
    }
    /**
     * @return An instance of <code>PersistentTableKey</code>.
     */
    @Override
    public ManagedEntityKey getManagedEntityKeyInstance() {
        return makePersistentTableKey();
    }

    // *****************************************************************************************************
    // * Other Methods from PersistentTableValue interface
    // *****************************************************************************************************

    /**
     * @return a new <code>PersistentTableKey</code>
     */
    public PersistentTableKey makePersistentTableKey() {
    	PersistentTableKeyImpl persistentTableKeyImpl;
    	
    	persistentTableKeyImpl = new PersistentTableKeyImpl();
    	persistentTableKeyImpl.checkKeyImplemented();
    	
        return persistentTableKeyImpl;
    }
    /**
     * @return the <code>PersistentTableKey</code>
     */
    public PersistentTableKey getPersistentTableKey() {
        // Throws ClassCastException if the stored key is not a PersistentTableKey.
        return (PersistentTableKey) getManagedEntityKey();
    }
    /**
     * @param newPersistentTableKey The new key to associate with this value
     */
    public void setPersistentTableKey(PersistentTableKey newPersistentTableKey) {
        setManagedEntityKey(newPersistentTableKey);
    }

} // end of class PersistentTableValueImpl
