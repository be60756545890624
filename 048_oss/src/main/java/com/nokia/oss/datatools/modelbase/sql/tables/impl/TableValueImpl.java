package com.nokia.oss.datatools.modelbase.sql.tables.impl;

import com.nokia.oss.common.utility.NestingSupportAttributeManager;
import com.nokia.oss.datatools.modelbase.sql.schema.impl.SQLObjectValueImpl;
import com.nokia.oss.datatools.modelbase.sql.schema.impl.SchemaValueImpl;
import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.schema.SchemaValue;
import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.tables.TableKey;
import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.tables.TableValue;
import com.nokia.oss.ods.odsoci.AttributeManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.oss.ManagedEntityKey;

/**
 * Value object for a table. It holds the table's columns and the schema that contains it, in
 * addition to the SQL object attributes.
 */
public class TableValueImpl extends SQLObjectValueImpl implements TableValue, Serializable {

    /**
     * Serializable: This field is included so that the Java compiler will not
     * automatically add it.
     */
    private static final long serialVersionUID = 1L;

    // Classes of the nested attribute values.
    public static final Class COLUMN_VALUES_CLASS = ColumnValueImpl.class;
    /**
     * Both the column list and the schema are nested values of these classes.
     */
    public static final Class SCHEMA_VALUE_CLASS = SchemaValueImpl.class;

    private List columnValues;
    private SchemaValue schemaValue;

    /**
     * One manager per class, shared by every instance. It is null until makeAttributeManager runs.
     */
    private static AttributeManager myAttributeManager = null;

    /**
     * Each name must match the string the matching setter passes to setDirtyAttribute.
     */
    private static String [] attributeNames = {
        "columnValues",
        "schemaValue" };

    /**
     * This is the same array object, so both attributes are settable.
     */
    private static String [] settableAttributeNames = attributeNames;

    private static String [] nestedMEVAttributeNames =
        {
            "columnValues",
            "schemaValue"
        };

    /**
     * Parallel to nestedMEVAttributeNames: the class at index i belongs to the name at index i.
     */
    private static Class [] nestedMEVAttributeClasses =
        {
            COLUMN_VALUES_CLASS,
            SCHEMA_VALUE_CLASS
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
        // The table names are added before the SQL object names from the superclass.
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

        // Any other manager type gets only the settable list.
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
	public TableValueImpl() {
	}

    // *****************************************************************************************************
    // * Accessor Methods for Associations
    // *****************************************************************************************************


    // * Columns
    /**
     * This method returns a List containing all of the
     * <code>ColumnValue</code>s for this
     * <code>TableValue</code> object.
     *
     * <blockquote><pre>
     * For example:
     * </pre>
     * <code>
     * Collection cvs = tv.getColumnValues();
     * </code>
     * </blockquote>
     * @return columns a List of <code>ColumnValue</code> instances of this table.
     */
    public List getColumnValues() {
        // Never returns null. A null field gives a new empty list, otherwise a copy that callers
        // may change freely.
        if (columnValues == null) {
            return new ArrayList();
        } else {
            return new ArrayList(columnValues);
        }
    }
    /**
     * This method sets all of the
     * <code>ColumnValue</code>s for this
     * <code>TableValue</code> object.  Any pre-existing value will be replaced.
     * Setting this to null is allowed.
     *
     * @param newColumnValues  List of <code>ColumnValue</code> to associate with this <code>TableValue</code> object.
     */
    public void setColumnValues(List newColumnValues) {
        // Marked dirty on every call, even when the argument is null or equal to the current list.
        setDirtyAttribute("columnValues");
        if (newColumnValues == null) {
            // Null is stored as null. The getter still turns it into an empty list.
            columnValues = null;
        } else if (columnValues == null) {
            // Copies the argument, so later changes to the caller's list are not seen here.
            columnValues = new ArrayList(newColumnValues);
        } else {
            // Reuses the existing list object. Copies handed out earlier by the getter stay
            // unchanged.
            columnValues.clear();
            columnValues.addAll(newColumnValues);
        }
    }
    // * Schema
    /**
     * This method returns the
     * <code>SchemaValue</code> containing this table.
     *
     * @return the schema containing it.
     */
    public SchemaValue getSchemaValue() {
        return schemaValue;
    }
    /**
     * This method sets the
     * <code>Schema</code> value containing this table.  Any pre-existing value will be replaced.
     * Setting this to null is allowed.
     * @param newSchemaValue  A <code>SchemaValue</code> object containing the value attributes of the <code>Schema</code> object.
     */
    public void setSchemaValue(SchemaValue newSchemaValue) {
        setDirtyAttribute("schemaValue");
        // Stores the given reference without copying. Setting the schema does not add this table
        // to it.
        schemaValue = newSchemaValue;
    }
    // *****************************************************************************************************
    // * Implements ManagedEntityValue interface (as a class)...
    // *****************************************************************************************************
    /**
     * @return A new empty <code>TableKey</code>.
     */
    @Override
    public ManagedEntityKey makeManagedEntityKey() {
        // Returns a new key on each call, not the key stored on this value. Subclasses override
        // this to return their own key type.
        return makeTableKey();
    }
    /**
     * @return An instance of <code>TableKey</code>.
     */
    @Override
    public ManagedEntityKey getManagedEntityKeyInstance() {
        return makeTableKey();
    }

    // *****************************************************************************************************
    // * Other Methods from TableValue interface
    // *****************************************************************************************************

    /**
     * @return a new <code>TableKey</code>
     */
    public TableKey makeTableKey() {
    	TableKeyImpl tableKeyImpl;
    	
    	tableKeyImpl = new TableKeyImpl();
    	tableKeyImpl.checkKeyImplemented();
    	
        return tableKeyImpl;
    }
    /**
     * @return the <code>TableKey</code>
     */
    public TableKey getTableKey() {
        // Throws ClassCastException if the stored key is not a TableKey. A null key is returned as
        // null.
        return (TableKey) getManagedEntityKey();
    }
    /**
     * @param newTableKey The new key to associate with this value
     */
    public void setTableKey(TableKey newTableKey) {
        setManagedEntityKey(newTableKey);
    }

} // end of class TableValueImpl
