package com.nokia.oss.datatools.modelbase.sql.tables.impl;

import com.nokia.oss.common.utility.NestingSupportAttributeManager;
import com.nokia.oss.datatools.modelbase.sql.constraints.impl.ForeignKeyValueImpl;
import com.nokia.oss.datatools.modelbase.sql.constraints.impl.TableConstraintValueImpl;
import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.tables.BaseTableKey;
import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.tables.BaseTableValue;
import com.nokia.oss.ods.odsoci.AttributeManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.oss.ManagedEntityKey;

/**
 * Value object for a base table. It adds the table's constraints and the foreign keys that
 * reference it to the column and schema attributes of TableValueImpl.
 */
public class BaseTableValueImpl extends TableValueImpl implements BaseTableValue, Serializable {

    /**
     * Serializable: This field is included so that the Java compiler will not
     * automatically add it.
     */
    private static final long serialVersionUID = 1L;

    // Classes of the nested attribute values.
    public static final Class CONSTRAINT_VALUES_CLASS = TableConstraintValueImpl.class;
    public static final Class REFERENCING_FOREIGN_KEY_VALUES_CLASS = ForeignKeyValueImpl.class;

    private List constraintValues;
    private List referencingForeignKeyValues;

    /**
     * One manager per class, shared by every instance. It stays null until makeAttributeManager
     * runs, and getAttributeManager returns that null before then.
     */
    private static AttributeManager myAttributeManager = null;

    /**
     * Each name must match the string the matching setter passes to setDirtyAttribute.
     */
    private static String [] attributeNames = {
        "constraintValues",
        "referencingForeignKeyValues" };

    /**
     * This is the same array object, so every attribute is settable. A change to one array changes
     * both.
     */
    private static String [] settableAttributeNames = attributeNames;

    private static String [] nestedMEVAttributeNames =
        {
            "constraintValues",
            "referencingForeignKeyValues"
        };

    /**
     * Parallel to nestedMEVAttributeNames: the class at index i belongs to the name at index i.
     * Both arrays must keep the same length and order.
     */
    private static Class [] nestedMEVAttributeClasses =
        {
            CONSTRAINT_VALUES_CLASS,
            REFERENCING_FOREIGN_KEY_VALUES_CLASS
        };

    /**
     * Empty, so no attribute of this class is derived.
     */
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
        // Replaces the static field on each call. The last manager made is the one that all
        // instances return.
        myAttributeManager = new com.nokia.oss.common.utility.NestingSupportAttributeManager();

        return myAttributeManager;
    }

    /**
     * @param anAttributeManager  The AttributeManager that has been created.
     */
    @Override
    protected void addAttributesTo(AttributeManager anAttributeManager) {
        // This class's names are added before the superclass adds its own.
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

        // Any other manager type gets only the settable list. The nested and derived settings are
        // skipped for it.
        if( anAttributeManager instanceof NestingSupportAttributeManager ) {
            // NestingSupportAttributeManager supports nested attributes.
            NestingSupportAttributeManager attributeManager = (NestingSupportAttributeManager) anAttributeManager;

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
	public BaseTableValueImpl() {
	}

    // *****************************************************************************************************
    // * Accessor Methods for Attributes
    // *****************************************************************************************************

    // * Constraint Values
    /**
     * This method returns a List containing all of the
     * <code>ConstraintValue</code>s for this
     * <code>BaseTableValue</code>.
     *
     * @return a List of <code>ConstraintValue</code> instances for this table.
     */
    public List getConstraintValues() {
        // Never returns null. A null field gives a new empty list, otherwise a copy, so changes to
        // the returned list do not reach this value.
        if (constraintValues == null) {
            return new ArrayList();
        } else {
            return new ArrayList(constraintValues);
        }
    }
    /**
     * This method sets the
     * <code>ConstraintValue</code>s for this
     * <code>BaseTableValue</code>.  Any pre-existing value will be replaced.
     * Setting this to null is allowed.
     *
     * @param newConstraintValues  List of <code>ConstraintValue</code>'s that are constraints of this <code>BaseTableValue</code>.
     */
    public void setConstraintValues(List newConstraintValues) {
        // Marked dirty on every call, even when the argument is null or equal to the current list.
        setDirtyAttribute("constraintValues");
        if (newConstraintValues == null) {
            // Null is stored as null, not as an empty list. The getter still turns it into an
            // empty list.
            constraintValues = null;
        } else if (constraintValues == null) {
            // Copies the argument, so later changes to the caller's list are not seen here.
            constraintValues = new ArrayList(newConstraintValues);
        } else {
            // Reuses the existing list object, so earlier copies handed out by the getter are not
            // affected.
            constraintValues.clear();
            constraintValues.addAll(newConstraintValues);
        }
    }
    // * Referencing Foreign Key Values
    /**
     * This method returns a List containing all of the
     * <code>ForeignKeyValue</code>s that reference this
     * <code>BaseTableValue</code>.
     *
     * @return a List of <code>ForeignKeyValue</code> instances that reference this table.
     */
    public List getReferencingForeignKeyValues() {
        // Same rule as getConstraintValues: an empty list for null, otherwise a copy.
        if (referencingForeignKeyValues == null) {
            return new ArrayList();
        } else {
            return new ArrayList(referencingForeignKeyValues);
        }
    }
    /**
     * This method sets the
     * <code>ForeignKeyValue</code>s that reference this
     * <code>BaseTableValue</code>.  Any pre-existing value will be replaced.
     * Setting this to null is allowed.
     *
     * @param newReferencingForeignKeyValues  List of <code>ForeignKeyValue</code>'s that reference this <code>BaseTableValue</code>.
     */
    public void setReferencingForeignKeyValues(List newReferencingForeignKeyValues) {
        // Dirty on every call, null included. The list is copied as in setConstraintValues.
        setDirtyAttribute("referencingForeignKeyValues");
        if (newReferencingForeignKeyValues == null) {
            referencingForeignKeyValues = null;
        } else if (referencingForeignKeyValues == null) {
            referencingForeignKeyValues = new ArrayList(newReferencingForeignKeyValues);
        } else {
            referencingForeignKeyValues.clear();
            referencingForeignKeyValues.addAll(newReferencingForeignKeyValues);
        }
    }
    // *****************************************************************************************************
    // * Implements ManagedEntityValue interface (as a class)...
    // *****************************************************************************************************
    /**
     * @return A new empty <code>BaseTableKey</code>.
     */
    @Override
    public ManagedEntityKey makeManagedEntityKey() {
        // Returns a new key on each call, not the key stored on this value.
        return makeBaseTableKey();
    }
    /**
     * @return An instance of <code>BaseTableKey</code>.
     */
    @Override
    public ManagedEntityKey getManagedEntityKeyInstance() {
        return makeBaseTableKey();
    }

    // *****************************************************************************************************
    // * Other Methods from BaseTableValue interface
    // *****************************************************************************************************

    /**
     * @return a new <code>BaseTableKey</code>
     */
    public BaseTableKey makeBaseTableKey() {
    	BaseTableKeyImpl baseTableKeyImpl;
    	
    	baseTableKeyImpl = new BaseTableKeyImpl();
    	baseTableKeyImpl.checkKeyImplemented();
    	
        return baseTableKeyImpl;
    }
    /**
     * @return the <code>BaseTableKey</code>
     */
    public BaseTableKey getBaseTableKey() {
        // Throws ClassCastException if the stored key is not a BaseTableKey. A null key is
        // returned as null.
        return (BaseTableKey) getManagedEntityKey();
    }
    /**
     * @param newBaseTableKey The new key to associate with this value
     */
    public void setBaseTableKey(BaseTableKey newBaseTableKey) {
        setManagedEntityKey(newBaseTableKey);
    }

} // end of class BaseTableValueImpl
