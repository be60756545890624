package com.nokia.oss.monfmt.fmtevl.util;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;

/**
 * This interface models a row as shown in the <code>JNETable</code>.
 * This interface expects the key used in the system representing
 * the object be shown in one of the <code>JTable</code> columns, and
 * the column is represented using <code>CellControl</code> to enhance
 * the performance of the table refilling.<p>
 * The generic methods for the object would be the key, methods to access
 * object attributes, and method to access control values.
 */
public interface ModelObject {

    /**
     * Resolved once when the interface is initialized. The cell renderer compares against it by
     * identity, so a loading placeholder must be this exact instance, not an equal string.
     */
    public static final String LOADING_VALUE =
        PropertiesHandler.getMessage(ModelObject.class,
        "ModelObject.LoadingValue");

    /**
     * This method returns the key used to store in the system
     * for this model object.
     *
     * @return key used to store in the system for this model object
     */
    public DomainEntityKey getKey();

    /**
     * This method returns the value for a particular attribute
     * indicated by the attribute name.
     *
     * @param name name of the attribute
     *
     * @return value for a particular attribute indicated by the name
     */
    public Object getAttributeValue(String name);

    /**
     * This method returns an attribute for a particular column. The column
     * number does not need to be the model column. Implementors of this
     * class might either provide this method as the column is the model
     * column or as an indirection column to be converted by the model.
     *
     * @param viewColumn the column of the Jtable when asking for the
     * attribute
     *
     * @return an attribute for a particular column
     */
    public Object getAttributeValue(int viewColumn);

    /**
     * This method returns sets an attribute for a particular column.
     *
     *
     * @param viewColumn the table column
     * @param value the attribute value
     */
    public void setAttributeValue(int viewColumn, Object value) ;

    /**
     * This method asks the class to fire attribute value change event. This
     * allows <code>AttributeValueChangeListener</code> to act accordingly.
     *
     * @param event event containing information about change attribute
     */
    public void fireEvent(AttributeValueChangeEvent event);
}
