package com.nokia.oss.tpftpt.tptmos.model;

import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.util.EntityList;
import com.nokia.oss.desser.serreg.properties.AttributeValue;
import com.nokia.oss.mofcli.client.properties.AgentPropertyEditor;
import com.nokia.oss.mofcli.client.properties.MaintenancePropertyEditor;
import com.nokia.oss.mofcli.client.properties.SiteRelPropertyEditor;

/**
 * Class contains methods to model the property and set the editor for Domain Attributes in the moSearch property.
 */
public class DomainEntityPropertyModelAdapter extends PropertyModelAdapter {

    private MOSearchModel myModel;
    private AttributeType myAttributeType;
    /**
     * Constructor.
     *
     * @param attributeType AttributeType instance.
     * @param model moSearch Model.
     */
    public DomainEntityPropertyModelAdapter(AttributeType attributeType, MOSearchModel model) {
        super(attributeType, model);
        myModel = model;
        myAttributeType = attributeType;

    }

    /**
     * Returns the property editor class name to be assigned to the Domain Attribute.
     *
     * @return A Class instance describing the property editor to be used.
     */
    @Override
    public final Class getPropertyEditorClass() {
        // Only the three relationship names below have editors, and any other name returns null.
        // They are the same names that AttributeOperators limits to IN.
        Class propertyType = null;
        if (getAttributeDef().getName().equals("Relationship.SiteRel.site")) {
            propertyType = SiteRelPropertyEditor.class;
        } else if (getAttributeDef().getName().equals("Relationship.Maintenance.maintenanceRegion")) {
            propertyType = MaintenancePropertyEditor.class;
        } else if (getAttributeDef().getName().equals("Relationship.AgentRel.agent")) { 
            propertyType = AgentPropertyEditor .class;
        }
        return propertyType; 
    }

    /**
     * Sets the value of Domain Attribute's to the corresponding Attribute Type.
     *
     * @param entity Value of the Domain Attributes.
     */
    @Override
    public void setValue(Object entity) {
        // Wraps the raw value in an AttributeValue for this attribute. getValue relies on this
        // wrapping.
        AttributeValue value = new AttributeValue(makeAttributeValue(myAttributeType), entity);
        super.setValue(value);
    }

    /**
     * Returns the Domain Attribute value from its Attribute Type.
     *
     * @return Domain Attribute value.
     */
    @Override
    public Object getValue() {
        // A stored value that is not an AttributeValue throws ClassCastException; null throws
        // NullPointerException.
        AttributeValue value = (AttributeValue) super.getValue();
        return value.getValue();
    }

    /**
     * Returns property type of Domain Attributes.
     *
     * @return Class instance of Domain Attributes.
     */
    @Override
    public Class getPropertyType() {
        // Values of these attributes are handled as an EntityList.
        return EntityList.class;
        }
}
