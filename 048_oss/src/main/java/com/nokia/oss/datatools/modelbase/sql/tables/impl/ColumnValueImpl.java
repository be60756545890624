package com.nokia.oss.datatools.modelbase.sql.tables.impl;

import com.nokia.oss.common.utility.NestingSupportAttributeManager;
import com.nokia.oss.datatools.modelbase.sql.schema.ReferentialActionType;
import com.nokia.oss.datatools.modelbase.sql.schema.impl.TypedElementValueImpl;
import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.tables.ColumnKey;
import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.tables.ColumnValue;
import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.tables.TableValue;
import com.nokia.oss.ods.odsoci.AttributeManager;

import java.io.Serializable;

import javax.oss.ManagedEntityKey;

/**
 * Value object for one column. It holds the default value, the nullable and scope-check settings
 * and the owning table, in addition to the typed-element attributes.
 */
public class ColumnValueImpl extends TypedElementValueImpl implements ColumnValue, Serializable {

    /**
     * Serializable: This field is included so that the Java compiler will not
     * automatically add it.
     */
    private static final long serialVersionUID = 1L;

    // Class of the nested attribute value.
    public static final Class TABLE_VALUE_CLASS = TableValueImpl.class;

    /**
     * The fields start at the Java defaults: null for references and false for booleans. A new
     * column is therefore not nullable until setNullable(true) is called.
     */
    private String defaultValue;
    private boolean isImplementationDependent;
    private boolean isNullable;
    private boolean isScopeChecked;
    private ReferentialActionType scopeCheck;
    private TableValue tableValue;

    private static AttributeManager myAttributeManager = null;

    /**
     * The boolean names drop the "is" prefix of their fields; for example, "nullable" is held in
     * isNullable. Each name must match the string its setter passes to setDirtyAttribute.
     */
    private static String [] attributeNames = {
        "defaultValue",
        "implementationDependent",
        "nullable",
        "scopeChecked",
        "scopeCheck",
        "tableValue" };

    /**
     * This is the same array object, so every attribute, tableValue included, is settable.
     */
    private static String [] settableAttributeNames = attributeNames;

    /**
     * Only tableValue is a nested value. The other attributes are plain fields.
     */
    private static String [] nestedMEVAttributeNames =
        {
            "tableValue"
        };

    /**
     * Parallel to nestedMEVAttributeNames, so the lengths and order must match.
     */
    private static Class [] nestedMEVAttributeClasses =
        {
            TABLE_VALUE_CLASS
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
        // Replaces the static field on each call. Every ColumnValueImpl instance shares the last
        // manager made.
        myAttributeManager = new com.nokia.oss.common.utility.NestingSupportAttributeManager();

        return myAttributeManager;
    }

    /**
     * @param anAttributeManager  The AttributeManager that has been created.
     */
    @Override
    protected void addAttributesTo(AttributeManager anAttributeManager) {
        // The column names are added before the typed-element names from the superclass.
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

        // Any other manager type gets only the settable list. The nesting and derived settings are
        // skipped.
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
	public ColumnValueImpl() {
	}

    // *****************************************************************************************************
    // * Accessor Methods for Attributes
    // *****************************************************************************************************
    /**
     * A default value to store in this column value if no value is given when a row is added.
     *
     * @return The default value for the column.
     */
    public String getDefaultValue() {
        // Null unless setDefaultValue has been called. The value is kept as a String, whatever the
        // column's type.
        return defaultValue;
    }
    /**
     * A default value to store in this column value if no value is given when a row is added.
     *
     * @param newDefaultValue  The default value for this column.
     */
    public void setDefaultValue(String newDefaultValue) {
        // Marked dirty on every call, even when the value does not change or is null.
        setDirtyAttribute("defaultValue");
        defaultValue = newDefaultValue;
    }
    /**
     * Whether the value of this column is implementation dependent for this column value.
     *
     * @return true if it is implementation dependent, false if not.
     */
    public boolean isImplementationDependent() {
        return isImplementationDependent;
    }
    /**
     * Whether the value of this column is implementation dependent for this column value.
     *
     * @param newIsImplementationDependent  true or false.
     */
    public void setImplementationDependent(boolean newIsImplementationDependent) {
        // The dirty name is "implementationDependent", the attribute name, not the field name.
        setDirtyAttribute("implementationDependent");
        isImplementationDependent = newIsImplementationDependent;
    }
    /**
     * This method indicates whether the column value permits null values.
     *
     * @return true if values are nullable, false otherwise.
     */
    public boolean isNullable() {
        return isNullable;
    }
    /**
     * This method indicates whether the column value permits null values.
     *
     * @param newIsNullable  true if values are nullable, false otherwise.
     */
    public void setNullable(boolean newIsNullable) {
        setDirtyAttribute("nullable");
        isNullable = newIsNullable;
    }
    /**
     * This method indicates whether the column value has scope checking.
     *
     * @return true if values require scope checking, false otherwise.
     */
    public boolean isScopeChecked() {
        return isScopeChecked;
    }
    /**
     * This method indicates whether the column value has scope checking.
     *
     * @param newIsScopeChecked  true if values require scope checking, false otherwise.
     */
    public void setScopeChecked(boolean newIsScopeChecked) {
        setDirtyAttribute("scopeChecked");
        isScopeChecked = newIsScopeChecked;
    }
    /**
     * This method is used to return what action to take if scope checking is
     * used in this column value.
     *
     * @return the value of the scope check action, or null if none is set.
     */
    public ReferentialActionType getScopeCheck() {
        // Null until setScopeCheck is called. It is set independently of isScopeChecked; neither
        // setter changes the other.
        return scopeCheck;
    }
    /**
     * This method is used to set what action to take if scope checking is
     * used in this column value.
     *
     * @param newScopeCheck  value to set the scope check action to.
     */
    public void setScopeCheck(ReferentialActionType newScopeCheck) {
        setDirtyAttribute("scopeCheck");
        scopeCheck = newScopeCheck;
    }
    // *****************************************************************************************************
    // * Accessor Methods for Associations
    // *****************************************************************************************************
    // * Table
    /**
     * This method is used to access the table owning this column value.
     *
     * @return the table owning it.
     */
    public TableValue getTableValue() {
        return tableValue;
    }
    /**
     * This method sets the
     * <code>Table</code> value containing this column.  Any pre-existing value will be replaced.
     * Setting this to null is allowed.
     * @param newTableValue  A <code>TableValue</code> object containing the value attributes of the <code>Table</code> object.
     */
    public void setTableValue(TableValue newTableValue) {
        setDirtyAttribute("tableValue");
        // Stores the given reference without copying. Setting the table here does not add this
        // column to that table's column list.
        tableValue = newTableValue;
    }
    // *****************************************************************************************************
    // * Implements ManagedEntityValue interface (as a class)...
    // *****************************************************************************************************
    /**
     * @return A new empty <code>ColumnKey</code>.
     */
    @Override
    public ManagedEntityKey makeManagedEntityKey() {
        // Returns a new key on each call, not the key stored on this value.
        return makeColumnKey();
    }
    /**
     * @return An instance of <code>ColumnKey</code>.
     */
    @Override
    public ManagedEntityKey getManagedEntityKeyInstance() {
        return makeColumnKey();
    }

    // *****************************************************************************************************
    // * Other Methods from ColumnValue interface
    // *****************************************************************************************************

    /**
     * @return a new <code>ColumnKey</code>
     */
    public ColumnKey makeColumnKey() {
    	ColumnKeyImpl columnKeyImpl;
    	
    	columnKeyImpl = new ColumnKeyImpl();
    	columnKeyImpl.checkKeyImplemented();
    	
        return columnKeyImpl;
    }
    /**
     * @return the <code>ColumnKey</code>
     */
    public ColumnKey getColumnKey() {
        // Throws ClassCastException if the stored key is not a ColumnKey.
        return (ColumnKey) getManagedEntityKey();
    }
    /**
     * @param newColumnKey The new key to associate with this value
     */
    public void setColumnKey(ColumnKey newColumnKey) {
        setManagedEntityKey(newColumnKey);
    }

    /** Not supported by this value class. */
    public boolean isPartOfForeignKey()
    {
        // Always throws, so callers cannot get this flag from this class. The same holds for the
        // two methods below.
        throw new UnsupportedOperationException();
    }
    /** Not supported by this value class. */
    public boolean isPartOfUniqueConstraint()
    {
        throw new UnsupportedOperationException();
    }
    /** Not supported by this value class. */
    public boolean isPartOfPrimaryKey()
    {
        throw new UnsupportedOperationException();
    }

} // end of class ColumnValueImpl
