package com.nokia.oss.monfmt.fmtevl.util;

/**
 * This event is used to propagate the "attribute values on the model object is
 * changed" event.
 */
public class AttributeValueChangeEvent {

    /**
     * The array is stored and returned without copying, so whoever holds it can change what the
     * event reports.
     */
    private final ModelObject myModelObject;
    private final String[] myAttributeNames;

    /**
     * Finalizable constructor.
     * 
     * @param object
     *            model object where the values have changed
     * @param attributeNames
     *            names of changed attribute values
     */
    public AttributeValueChangeEvent(ModelObject object, String[] attributeNames) {
        myModelObject = object;
        myAttributeNames = attributeNames;
    }

    /**
     * If the event is about a single attribute value change. This is just a
     * helper method that wraps the one-item single name array and calls the
     * other constructor.
     * 
     * @param object
     *            the model object where the attributes have changed
     * @param attributeName
     *            name of changed attribute
     */
    public AttributeValueChangeEvent(ModelObject object, String attributeName) {
        // A null name produces a one-element array holding null, not a null array.
        this(object, new String[] { attributeName });
    }

    /**
     * @return the value of myAttributeNames
     */
    public String[] getAttributeNames() {
        return myAttributeNames;
    }

    /**
     * @return the value of model object
     */
    public ModelObject getModelObject() {
        return myModelObject;
    }
}
