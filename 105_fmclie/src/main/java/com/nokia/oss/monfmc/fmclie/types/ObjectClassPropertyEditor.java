package com.nokia.oss.monfmc.fmclie.types;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditorSupport;

/**
 * A custom property editor to show two list boxes. Available object classes and agent 
 * classes on the one side and selected object class, agent class pairs on the other side.
 *
 */
public class ObjectClassPropertyEditor extends PropertyEditorSupport 
implements PropertyChangeListener
{

    /**
     * Kept so that propertyChange can read the values chosen in the editor that was last returned.
     */
    private ObjectClassCustomPropertyEditor myCustomEditor = null;
    private static final String COLON = ":";
    private static final String COMMA = ",";
    /**
     * Shown when no value is set. Passing this text to setAsText changes only the display text;
     * the stored values stay as they are.
     */
    private static final String NOT_SET = "<Not Set>";
    private String myDisplayText = null;
    private String[] myValues = null;

    // Returns the text displayed for the current values.
    @Override
    public String getAsText()
    {
        return myDisplayText;
    }

    @Override
    public Object getValue()
    {
        if(myValues != null)
        {
            // Returns a copy of the array, so callers cannot replace entries in the stored array.
            return myValues.clone();
        }
        else
        {
            return null;
        }
    }

    @Override
    public void setAsText(String text)
    {       
        // If the property has not been set, then we wont have a display text.
        if (text != null && text.equals(NOT_SET))
        {
            setDisplayText(NOT_SET);
            return;
        }
        // Null or empty text keeps the previous values. setValue then re-applies them, which
        // rebuilds the display text and fires a change, or shows NOT_SET when there are none.
        if(text != null && !text.equals(""))
        {
            setValues(textToValues(text));
        }
        setValue(getValues());
    }

    // Returns user selected values
    private String[] getValues()
    {
        if (myValues != null)
        {
            return myValues.clone();
        }
        return null;
    }

    // Used to update selected values after ok/cancel button pressed 
    private void setValues(String[] values)
    {
        myValues = values;  
    }

    // Used to update text after ok/cancel button pressed 
    public void setDisplayText(String displayText)
    {
        if (displayText != null 
            && !(displayText.equals("")))
        {
            myDisplayText = displayText;
        }
        else
        {
            myDisplayText = "";
        }
    }

    /**
     * A String is parsed with textToValues. Any other non-null value must be a String[]. Null
     * shows NOT_SET but leaves the stored values unchanged.
     */
    @Override
    public void setValue(Object value)
    {
        // This process Handles values set by custom editor and by loading default values, 
        // after following operations:
        // 1.  Loading properties in attributes window
        // 2.  applying object classes from custom editor  
        if (value != null)
        {
            if (value instanceof String)
            {
                setDisplayText((String)value);
                setValues(textToValues((String)value));
                firePropertyChange();
            }
            else
            {
                setDisplayText(valuesToText((String[])value));                   
                // The array is stored as passed, without copying.
                setValues((String[])value);
                firePropertyChange();
            }
        }
        else
        {
            setDisplayText(NOT_SET);
            firePropertyChange();
        }
    }

    // Used to get values selected by user in custom editor 
    public void propertyChange(PropertyChangeEvent evt)
    {
        // Copies the custom editor's live list into a new array, so later edits in the editor
        // change nothing here until the next event.
        String[] newValues = myCustomEditor.getValues()
                                          .toArray(new String[myCustomEditor
                                                                      .getValues()
                                                                      .size()]);
        setDisplayText(valuesToText(newValues));
        setValues(newValues);
        firePropertyChange();
    }
 
    /**
     * Determines whether this <code>PropertyEditor</code> supports
     * a custom editor which is a visual component which can be
     * displayed inside a property sheet.
     *
     * @return true if this class supports a custom editor
     */
    public boolean supportsCustomEditor()
    {
        return true;
    }

    /**
     * Returns a component which can be displayed inside a property sheet.
     *
     * @return Returns a component representing this property editor displaying
     *         object class and agent class pairs
     */
    public Component getCustomEditor()
    {
        // Each call creates a fresh editor seeded from the current values and registers this
        // editor as its listener.
        myCustomEditor = getCustomPropertyEditor();
        myCustomEditor.addPropertyChangeListener(this);
        return myCustomEditor;
    }
   
    // Used to create custom editor object
    protected ObjectClassCustomPropertyEditor getCustomPropertyEditor()
    {
        return new ObjectClassCustomPropertyEditor(myValues);
    }

    // converts values to text to display in attribute window
    protected String valuesToText(String[] values)
    {
        // Format is:
        // ObjectClass1 [agent class1], ObjectClass2 [agent class2], .............. , ObjectClassN [agent classN]
        if( values != null)
        {
            final StringBuilder text = new StringBuilder();
            for(String value : values)
            {
                if( value != null )
                {
                    // Each entry is split at its colons, and only the first two parts are used.
                    // For example, {"A:X","B:Y"} becomes "A [X] ,B [Y] ".
                    String[] valuesToBeConverted = value.split(COLON);
                    // The comma is added only between entries, never before the first one.
                    if (text.length() > 0)
                    {
                        text.append(COMMA);
                        convertValuesToText(text, valuesToBeConverted);
                    }
                    else
                    {
                        convertValuesToText(text, valuesToBeConverted);
                    }
                }
            }           
            return text.toString();
        }        
        return NOT_SET;  
     }        

    private void convertValuesToText(final StringBuilder text,
            String[] valuesToBeConverted) {
        // Each entry ends with a space after the closing bracket.
        text.append(valuesToBeConverted[0]);
        text.append(" ["+valuesToBeConverted[1]+"] ");
    }

    // Converts text from attribute window to actual values
    protected String[] textToValues(String text)
    {
        // Format is:
        // ObjectClass1 [agent class1], ObjectClass2 [agent class2], .............. , ObjectClassN [agent classN]
        String[] returnArray = {null};
        // Reverses valuesToText: the text is split at commas, the first word is the object class,
        // and the second word loses its first and last character (the brackets). "A [X] ,B [Y] "
        // gives "A:X" and "B:Y". Null, blank or NOT_SET input returns a one-element array holding
        // null.
        if(text != null && !(text.trim().isEmpty()) && !(text.equals(NOT_SET)))
        {
            String[] tmp = text.split(COMMA);
            returnArray = new String[tmp.length];

            int i=0;
            for(String objAgentClass:tmp)
            {  
                final String[] ocacArray = objAgentClass.trim().split(" ", 2);
                final StringBuilder value = new StringBuilder();
                value.append(ocacArray[0].trim()).append(COLON).append(ocacArray[1].trim().substring(1,ocacArray[1].trim().length()-1));
                returnArray[i++] = value.toString();
            }
            return returnArray;
        }
        return returnArray;
    }

    // Sets the custom editor whose values are read on property change.
    protected void setCustomEditor(ObjectClassCustomPropertyEditor customEditor)
    {
        // Lets a caller set the editor whose values propertyChange reads, instead of going through
        // getCustomEditor.
        myCustomEditor = customEditor;
    }
}
