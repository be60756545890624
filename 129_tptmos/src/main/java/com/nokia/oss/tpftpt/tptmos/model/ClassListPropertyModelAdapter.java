package com.nokia.oss.tpftpt.tptmos.model;

import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desser.serreg.properties.AttributeValue;
import com.nokia.oss.mofcli.client.properties.ClassDefArrayPropertyEditor;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;

/**
 * Class contains methods to model the property and set the editor for Object Class Attribute in the moSearch property.
 */
public class ClassListPropertyModelAdapter extends PropertyModelAdapter {

    /**
     * Kept so setValue can wrap each value with this attribute.
     */
    private AttributeType myAttributeType;

    /**
     * Constructs PropertyModelAdapter with the given moSearch Model and Attribute Type instance.
     *
     * @param attributeType AttributeType instance.
     * @param model moSearch Model.
     */
    public ClassListPropertyModelAdapter(AttributeType attributeType, MOSearchModel model) {
        super(attributeType, model);
        myAttributeType = attributeType;
    }

    /**
     * Returns the property editor class name to be assigned to the Object Class Attribute.
     *
     * @return A Class instance describing the property editor to be used.
     */
    @Override
    public Class getPropertyEditorClass() {
        return ClassDefArrayPropertyEditor.class;
    }

    /**
     * Returns property type of Object Class Attribute.
     *
     * @return Class instance of Object Class Attribute.
     */
    @Override
    public Class getPropertyType() {
        // Must agree with the editor class returned by getPropertyEditorClass.
        return ClassDef[].class;
    }

    /**
     * Sets the value of Object Class Attribute to the corresponding Attribute Type.
     *
     * @param entity Value of the Object Class Attribute.
     */
    @Override
    public void setValue(Object entity) {
        // Wraps the raw editor value in an AttributeValue for this attribute before storing it.
        // getValue unwraps it, so the two methods must change together.
        AttributeValue value = new AttributeValue(makeAttributeValue(myAttributeType), entity);
        super.setValue(value);
    }

    /**
     * Returns the Object Class Attribute value from its Attribute Type.
     *
     * @return Object Class Attribute value.
     */
    @Override
    public Object getValue() {
        // Expects the value written by setValue. Any other stored type throws ClassCastException,
        // and a null stored value throws NullPointerException.
        AttributeValue value = (AttributeValue) super.getValue();
        return value.getValue();
    }

}
