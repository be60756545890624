package com.nokia.oss.monfmc.fmclie.types;

import com.nokia.oss.interfaces.uimodule.uicomponents.propertyeditors.EnumerationArrayPropertyEditor;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * An AlarmSeverityArrayPropertyEditor is a PropertyEditor for working with
 * arrays of alarm severity values.
 */
public class AlarmSeverityArrayPropertyEditor extends
                                  EnumerationArrayPropertyEditor
{
    private Map myTagToValueMap = new HashMap();

    /**
     * Create a new instance of a AlarmSeverityArrayPropertyEditor.
     */
    public AlarmSeverityArrayPropertyEditor()
    {
        // The element editor's tags and values are copied into myTagToValueMap so that the
        // comparator can order labels by their severity value.
        super(new SeverityPropertyEditor());
        setListComparator(new SeverityComparator());

        SeverityPropertyEditor enumEditor =
                          (SeverityPropertyEditor)getEnumerationEditor();
        String[] tags= enumEditor.getTags();
        Object[] values = enumEditor.getValues();
        for (int i =0; i < tags.length; i++)
        {
            // Tags must be unique. A duplicate label keeps only the last value put for it.
            myTagToValueMap.put(tags[i], values[i]);
        }
    }

    /**
     * Creates a new array Object instance that can be used for returning a new
     * array of alarm severity values. The data type of the array Object is
     * Short.
     * 
     * @param length the length of the array to create.
     * @return a new empty array instance. The type of the array instance is
     *         Short.
     */
    protected Object[] newArray(int length)
    {
        // Short matches the type of the values this editor compares by.
        return new Short[length];
    }

    /**
     * The SeverityComparator class orders the severity text labels by the
     * Short severity values they are mapped to.
     */
    private class SeverityComparator implements Comparator
    {
        /**
         * Compare two objects (which must be the type associated with
         * the text labels for severity values -- in other words, String
         * objects).
         */
        public int compare(Object left, Object right)
        {
            // Both arguments must be labels present in the map with Short values. An unknown label
            // gives null here, and compareTo then throws NullPointerException.
            Short leftValue = (Short)myTagToValueMap.get(left);
            Short rightValue = (Short)myTagToValueMap.get(right);
            return leftValue.compareTo(rightValue);
        }
    }
}
