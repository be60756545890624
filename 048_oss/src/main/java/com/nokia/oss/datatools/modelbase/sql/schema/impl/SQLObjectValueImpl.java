/*
 * Value object for a SQL model object holding description, label and name, plus two adaptation
 * references kept outside the attribute list. It registers its attribute names with an
 * AttributeManager through addAttributesTo and configureAttributes, each adding this class's
 * entries before delegating to RootValueImpl. The manager sits in a static field shared by all
 * instances. Keys come from makeSQLObjectKey, while the stored key is read and written through the
 * inherited managed entity key.
 */
package com.nokia.oss.datatools.modelbase.sql.schema.impl;

import com.nokia.oss.common.impl.AdaptationFragmentValueImpl;
import com.nokia.oss.common.impl.AdaptationValueImpl;
import com.nokia.oss.common.impl.RootValueImpl;
import com.nokia.oss.common.utility.NestingSupportAttributeManager;
import com.nokia.oss.interfaces.commonapi.AdaptationFragmentValue;
import com.nokia.oss.interfaces.commonapi.AdaptationValue;
import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.schema.SQLObjectKey;
import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.schema.SQLObjectValue;
import com.nokia.oss.ods.odsoci.AttributeManager;

import java.io.Serializable;

import javax.oss.ManagedEntityKey;

@SuppressWarnings("rawtypes")
public class SQLObjectValueImpl extends RootValueImpl
    implements SQLObjectValue, Serializable
{

    private static final long serialVersionUID = 1L;

    public static final String NAME = "name";

    public static final Class ADAPTATION_FRAGMENT_VALUE_CLASS =
        AdaptationFragmentValueImpl.class;
    public static final Class ADAPTATION_VALUE_CLASS =
        AdaptationValueImpl.class;

    private AdaptationFragmentValue adaptationFragmentValue;
    private AdaptationValue adaptationValue;
    private String description;
    private String label;
    private String name;

    /**
     * Static, so every instance of this class shares one manager; subclasses declare their own
     * field of the same name, which hides this one, and override getAttributeManager to return
     * theirs.
     */
    private static AttributeManager myAttributeManager;

    private static String[] attributeNames =
    {
        "description",
        "label",
        "name",
    };

    /**
     * Same array object as attributeNames, not a copy, so all three listed attributes are settable
     * and editing one array changes both.
     */
    private static String[] settableAttributeNames =
        attributeNames;

    private static String[] nestedMEVAttributeNames =
    {};
    private static Class[] nestedMEVAttributeClasses =
    {};
    private static String[] derivedAttributeNames =
    {};

    @Override
    public AttributeManager getAttributeManager(){
        return myAttributeManager;
    }

    protected AttributeManager makeAttributeManager() {
        // Each call replaces the shared static manager, so a manager obtained earlier through
        // getAttributeManager is no longer the one returned afterwards.
        myAttributeManager = new NestingSupportAttributeManager();
        return myAttributeManager;
    }

    @Override
    protected void addAttributesTo(AttributeManager anAttributeManager) {
        // This class's names are added before the superclass adds its own.
        anAttributeManager.addAttributes(attributeNames);
        super.addAttributesTo(anAttributeManager);
    }

    @Override
    protected void configureAttributes(AttributeManager anAttributeManager) {
        anAttributeManager.setSettableAttributes(settableAttributeNames);
        // Nested and derived settings exist only on NestingSupportAttributeManager; other managers
        // get just the settable list. For this class both lists are empty.
        if (anAttributeManager instanceof NestingSupportAttributeManager) {
            NestingSupportAttributeManager attributeManager =
                (NestingSupportAttributeManager) anAttributeManager;
            attributeManager.setNestedMEVAttributes(nestedMEVAttributeNames,
                nestedMEVAttributeClasses);
            attributeManager.setDerivedAttributes(derivedAttributeNames);
        }
        super.configureAttributes(anAttributeManager);
    }

    public AdaptationFragmentValue getAdaptationFragmentValue(){
        return adaptationFragmentValue;
    }

    public void setAdaptationFragmentValue(AdaptationFragmentValue newAdaptationFragmentValue){
        this.adaptationFragmentValue = newAdaptationFragmentValue;
    }

    public AdaptationValue getAdaptationValue(){
        return adaptationValue;
    }

    public void setAdaptationValue(AdaptationValue newAdaptationValue){
        this.adaptationValue = newAdaptationValue;
    }

    public String getDescription(){
        return description;
    }

    public void setDescription(String newDescription) {
        // The attribute is marked dirty even when the new value equals the current one.
        setDirtyAttribute("description");
        this.description = newDescription;
    }

    public String getLabel(){
        return label;
    }

    public void setLabel(String newLabel) {
        setDirtyAttribute("label");
        this.label = newLabel;
    }

    public String getName(){
        return name;
    }

	public void setName(String newName) {
        setDirtyAttribute("name");
        this.name = newName;
    }

    @Override
    public ManagedEntityKey makeManagedEntityKey() {
        // Returns a new key on each call rather than the key stored on this value; getSQLObjectKey
        // reads the stored one.
        return makeSQLObjectKey();
    }

	public ManagedEntityKey getManagedEntityKeyInstance() {
        return makeSQLObjectKey();
    }

	public SQLObjectKey makeSQLObjectKey() {
        SQLObjectKeyImpl sqlObjectKeyImpl = new SQLObjectKeyImpl();
        sqlObjectKeyImpl.checkKeyImplemented();
        return sqlObjectKeyImpl;
    }

	public SQLObjectKey getSQLObjectKey(){
        // Throws ClassCastException if the stored key is not a SQLObjectKey.
        return((SQLObjectKey) getManagedEntityKey());
    }

	public void setSQLObjectKey(SQLObjectKey newSQLObjectKey){
        setManagedEntityKey(newSQLObjectKey);
    }

}
