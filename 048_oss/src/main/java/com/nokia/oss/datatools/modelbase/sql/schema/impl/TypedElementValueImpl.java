/*
 * Value object for a typed element that adds no attributes of its own: its attribute, settable,
 * nested and derived lists are all empty, so registration contributes only what SQLObjectValueImpl
 * adds. It keeps a separate static AttributeManager for typed element values and overrides key
 * creation to produce TypedElementKeyImpl instances, while the stored key is reached through
 * getTypedElementKey and setTypedElementKey.
 */
package com.nokia.oss.datatools.modelbase.sql.schema.impl;

import com.nokia.oss.common.utility.NestingSupportAttributeManager;
import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.schema.TypedElementKey;
import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.schema.TypedElementValue;
import com.nokia.oss.ods.odsoci.AttributeManager;

import java.io.Serializable;

import javax.oss.ManagedEntityKey;

@SuppressWarnings("rawtypes")
public class TypedElementValueImpl extends SQLObjectValueImpl
    implements TypedElementValue, Serializable
{

    private static final long serialVersionUID = 1L;

    /**
     * Hides the superclass field; each of the value classes keeps its own shared manager, and
     * makeAttributeManager here fills only this one.
     */
    private static AttributeManager myAttributeManager;

    private static String[] attributeNames =
    {
    };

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

    @Override
    protected AttributeManager makeAttributeManager() {
        myAttributeManager = new NestingSupportAttributeManager();
        return myAttributeManager;
    }

    @Override
    protected void addAttributesTo(AttributeManager anAttributeManager) {
        // Adding the empty array contributes nothing; description, label and name come from the
        // superclass call that follows.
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

    @Override
    public ManagedEntityKey makeManagedEntityKey() {
        // Each call creates a new key rather than returning the one stored on this value.
        return makeTypedElementKey();
    }

    @Override
	public ManagedEntityKey getManagedEntityKeyInstance() {
        return makeTypedElementKey();
    }

	public TypedElementKey makeTypedElementKey() {
        TypedElementKeyImpl typedElementKeyImpl = new TypedElementKeyImpl();
        typedElementKeyImpl.checkKeyImplemented();
        return typedElementKeyImpl;
    }

	public TypedElementKey getTypedElementKey(){
        // Throws ClassCastException if the stored key is not a TypedElementKey, for example a
        // plain SQLObjectKeyImpl set through the inherited setSQLObjectKey.
        return((TypedElementKey) getManagedEntityKey());
    }

	public void setTypedElementKey(TypedElementKey newTypedElementKey){
        setManagedEntityKey(newTypedElementKey);
    }
}
