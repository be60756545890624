package com.nokia.oss.monfmc.fmclie.types;

import com.nokia.oss.interfaces.uimodule.uicomponents.propertyeditors.EnumerationPropertyEditor;

import java.util.Locale;

import org.openide.util.NbBundle;

/**
 * A PropertyEditor to handle the alarm type values for OssjAlarmType by
 * mapping the OSS/J values to user-friendly text labels.
 */
public class AlarmTypePropertyEditor extends EnumerationPropertyEditor
{

    /**
     * The natural language labels for the OSS/J alarm type values.
     */
    private static final String[] TAGS =
        {
        NbBundle.getBundle("com.nokia.oss.monfmc.fmclie.types.Bundle", Locale.ENGLISH).getString(com.nokia.oss.fm.types.AlarmType.INDETERMINATE_LITERAL.getName()),
        NbBundle.getBundle("com.nokia.oss.monfmc.fmclie.types.Bundle", Locale.ENGLISH).getString(com.nokia.oss.fm.types.AlarmType.COMMUNICATION_LITERAL.getName()),
        NbBundle.getBundle("com.nokia.oss.monfmc.fmclie.types.Bundle", Locale.ENGLISH).getString(com.nokia.oss.fm.types.AlarmType.ENVIRONMENTAL_LITERAL.getName()),
        NbBundle.getBundle("com.nokia.oss.monfmc.fmclie.types.Bundle", Locale.ENGLISH).getString(com.nokia.oss.fm.types.AlarmType.EQUIPMENT_LITERAL.getName()),
        NbBundle.getBundle("com.nokia.oss.monfmc.fmclie.types.Bundle", Locale.ENGLISH).getString(com.nokia.oss.fm.types.AlarmType.PROCESSING_LITERAL.getName()),
        NbBundle.getBundle("com.nokia.oss.monfmc.fmclie.types.Bundle", Locale.ENGLISH).getString(com.nokia.oss.fm.types.AlarmType.QUALITY_OF_SERVICE_LITERAL.getName()),
        NbBundle.getBundle("com.nokia.oss.monfmc.fmclie.types.Bundle", Locale.ENGLISH).getString(com.nokia.oss.fm.types.AlarmType.INTEGRITY_VIOLATION_LITERAL.getName()),
        NbBundle.getBundle("com.nokia.oss.monfmc.fmclie.types.Bundle", Locale.ENGLISH).getString(com.nokia.oss.fm.types.AlarmType.OPERATIONAL_VIOLATION_LITERAL.getName()),
        NbBundle.getBundle("com.nokia.oss.monfmc.fmclie.types.Bundle", Locale.ENGLISH).getString(com.nokia.oss.fm.types.AlarmType.PHYSICAL_VIOLATION_LITERAL.getName()),
        NbBundle.getBundle("com.nokia.oss.monfmc.fmclie.types.Bundle", Locale.ENGLISH).getString(com.nokia.oss.fm.types.AlarmType.SECURITY_VIOLATION_LITERAL.getName()),
        NbBundle.getBundle("com.nokia.oss.monfmc.fmclie.types.Bundle", Locale.ENGLISH).getString(com.nokia.oss.fm.types.AlarmType.TIME_DOMAIN_VIOLATION_LITERAL.getName())
        };

    /**
     * The OSS/J values represented by the natural language labels. This is
     * returned by the <CODE>getValues</CODE> method in the order of the
     * TAGS array.
     */
    private static final Integer[] VALUES = {
        Integer.valueOf(0),
        Integer.valueOf(1),
        Integer.valueOf(2),
        Integer.valueOf(3),
        Integer.valueOf(4),
        Integer.valueOf(5),
        Integer.valueOf(6),
        Integer.valueOf(7),
        Integer.valueOf(8),
        Integer.valueOf(9),
        Integer.valueOf(10)
        };

    /**
     * Creates a new <code>AlarmTypePropertyEditor</code> instance.
     */
    public AlarmTypePropertyEditor() throws IllegalStateException
    {
        // The labels are read from the English bundle at class load, keyed by the OSS/J literal
        // names. A missing key throws MissingResourceException during class initialization.
        super();
    }
   
    /**
     * Gets the natural language labels for the alarm type values.
     * 
     * @return the labels as a String[] with one label per state value but in
     *         the same order as the associated state values returned by
     *         {@link #getValues} .
     */
    public String[] getTags()
    {
        // TAGS[i] labels VALUES[i] = i, which follows the key order in AlarmType's name map. For
        // example, index 5 is quality of service in both.
        return TAGS;
    }

    /**
     * Gets the OSS/J values represented by the natural language labels.
     * 
     * @return the values which are just Integer objects wrapped around the
     *         alarm type values.
     */
    protected Object[] getValues()
    {
        // VALUES is declared Integer[] but exposed as Object[], and the same static array is
        // returned on every call.
        return VALUES;
    }
    
    /**
     * If the value is null, the first value (indeterminate) is set instead.
     * @see com.nokia.oss.interfaces.uimodule.uicomponents.propertyeditors.EnumerationPropertyEditor#setValue(java.lang.Object)
     */
    public void setValue(Object value)
    {
        Object valObject = value;
        if(value == null) {
            // Null is replaced with VALUES[0], the value 0 (indeterminate), so the superclass
            // never receives null from here.
            valObject = getValues()[0];
        }
        super.setValue(valObject);
    }
}
