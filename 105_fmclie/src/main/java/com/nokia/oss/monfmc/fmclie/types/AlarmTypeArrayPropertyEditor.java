package com.nokia.oss.monfmc.fmclie.types;

import com.nokia.oss.interfaces.uimodule.uicomponents.propertyeditors.EnumerationArrayPropertyEditor;

/**
 * An AlarmTypeArrayPropertyEditor is a PropertyEditor for working with
 * arrays of alarm type values.
 */
public class AlarmTypeArrayPropertyEditor extends
                                  EnumerationArrayPropertyEditor
{
    /**
     * Create a new instance of a AlarmTypeArrayPropertyEditor.
     */
    public AlarmTypeArrayPropertyEditor()
    {
        // The element editor supplies the labels and Integer values for each array entry.
        super(new AlarmTypePropertyEditor());
    }

    /**
     * Creates a new array Object instance that can be used for returning a new
     * array of alarm type values. The data type of the array Object is
     * Integer.
     * 
     * @param length the length of the array to create.
     * @return a new empty array instance. The type of the array instance is
     *         Integer.
     */
    protected Object[] newArray(int length)
    {
        // Integer matches the values of AlarmTypePropertyEditor, so its values can be stored in
        // this array without an ArrayStoreException.
        return new Integer[length];
    }
}
