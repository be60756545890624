/*
 * Value object for a schema that adds a list of table values to the SQL object attributes
 * inherited from SQLObjectValueImpl. The tableValues attribute is registered as settable and as
 * nested, with TableValueImpl as its element class, before the superclass registers description,
 * label and name. The list is copied on the way in and on the way out, so callers never hold the
 * stored list. Key creation is overridden to produce SchemaKeyImpl instances.
 */
package com.nokia.oss.datatools.modelbase.sql.schema.impl;

import com.nokia.oss.common.utility.NestingSupportAttributeManager;
import com.nokia.oss.datatools.modelbase.sql.tables.impl.TableValueImpl;
import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.schema.SchemaKey;
import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.schema.SchemaValue;
import com.nokia.oss.ods.odsoci.AttributeManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.oss.ManagedEntityKey;

@SuppressWarnings("rawtypes")
public class SchemaValueImpl extends SQLObjectValueImpl
    implements SchemaValue, Serializable
{

    private static final long serialVersionUID = 1L;

    public static final Class TABLE_VALUES_CLASS =
        TableValueImpl.class;

    private List tableValues;

    /**
     * Hides the superclass field of the same name; schema values share this manager, separate from
     * the one plain SQL object values use.
     */
    private static AttributeManager myAttributeManager;

    private static String[] attributeNames =
    {
        "tableValues"
    };

    private static String[] settableAttributeNames =
        attributeNames;

    private static String[] nestedMEVAttributeNames =
    {
        "tableValues",
    };
    /**
     * Matched by position with nestedMEVAttributeNames, so both arrays must keep the same length
     * and order.
     */
    private static Class[] nestedMEVAttributeClasses =
    {
        TABLE_VALUES_CLASS,
    };
    private static String[] derivedAttributeNames =
    {};

    @Override
    public AttributeManager getAttributeManager(){
        return myAttributeManager;
    }

    @Override
    protected AttributeManager makeAttributeManager() {
        myAttributeManager = new NestingSupportAttributeManager();
        return myAttributeManager;
    }

    @Override
    protected void addAttributesTo(AttributeManager anAttributeManager) {
        anAttributeManager.addAttributes(attributeNames);
        super.addAttributesTo(anAttributeManager);
    }

    @Override
    protected void configureAttributes(AttributeManager anAttributeManager) {
        anAttributeManager.setSettableAttributes(settableAttributeNames);
        if (anAttributeManager instanceof NestingSupportAttributeManager) {
            NestingSupportAttributeManager attributeManager =
                (NestingSupportAttributeManager) anAttributeManager;
            attributeManager.setNestedMEVAttributes(nestedMEVAttributeNames,
                nestedMEVAttributeClasses);
            attributeManager.setDerivedAttributes(derivedAttributeNames);
        }
        super.configureAttributes(anAttributeManager);
    }

    public List getTableValues() {
        // A null list and an empty list look the same to callers: both come back as a new empty
        // ArrayList.
        if (tableValues == null) {
            return new ArrayList();
        }
        return new ArrayList(tableValues);
    }

    @SuppressWarnings("unchecked")
    public void setTableValues(List newTableValues) {
        // Marked dirty before the null check, so clearing the list with null also counts as a
        // change.
        setDirtyAttribute("tableValues");
        if (newTableValues == null) {
            tableValues = null;
        }
        else if (tableValues == null) {
            tableValues = new ArrayList(newTableValues);
        }
        else {
            // Reuses the existing list; for stored [a, b] and an argument [c], clear then addAll
            // leave [c].
            tableValues.clear();
            tableValues.addAll(newTableValues);
        }
    }

    @Override
    public ManagedEntityKey makeManagedEntityKey() {
        // Returns a fresh SchemaKey on each call; getSchemaKey returns the stored key.
        return makeSchemaKey();
    }

    @Override
	public ManagedEntityKey getManagedEntityKeyInstance() {
        return makeSchemaKey();
    }

	public SchemaKey makeSchemaKey() {
        SchemaKeyImpl schemaKeyImpl = new SchemaKeyImpl();
        schemaKeyImpl.checkKeyImplemented();
        return schemaKeyImpl;
    }

	public SchemaKey getSchemaKey(){
        return((SchemaKey) getManagedEntityKey());
    }

	public void setSchemaKey(SchemaKey newSchemaKey){
        setManagedEntityKey(newSchemaKey);
    }
}
