/*
 * Abstract base editor for a string built by combining one or more of a fixed set of tags, each
 * tag mapped to a value. The only state is the display text. setValue turns a value into text
 * through EditorsHelper, joining tags with the localized "or" word padded by spaces. getValue
 * parses the text back, but first checks it against a severity regex built from AlarmSeverity
 * names or a regex built from the subclass's tags. The check-box custom editor writes its display
 * string back through propertyChange.
 */
package com.nokia.oss.rulgui.ruledt.propertyEditor;

import com.nokia.oss.rulejb.rulirp.data.AlarmSeverity;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.ruledt.util.EditorsHelper;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditorSupport;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;

/**
 * A property editor that supports custom editors that let you choose
 * negatable alternatives for a text string.
 */

public abstract class NegatableStringPropertyEditor
    extends PropertyEditorSupport
    implements PropertyChangeListener
{
    /*The local string representations of severities */
    private static final String strCritical =
        AlarmSeverity.SEVERITY_CRITICAL.getSeverityName();
    private static final String strMajor =
        AlarmSeverity.SEVERITY_MAJOR.getSeverityName();
    private static final String strMinor =
        AlarmSeverity.SEVERITY_MINOR.getSeverityName();
    private static final String strWarning =
        AlarmSeverity.SEVERITY_WARNING.getSeverityName();

    /**
     * The constructor fills the tags and values, which are parallel, and never changes them
     * afterwards.
     */
    private String[] myPossibleStrings = null;
    private Object[] myPossibleValues = null;

    private String myDisplayText = null;
    private NegatableStringCustomEditor myCustomEditor = null;

    /**
     * Constructor.  You should provide an array of strings that are the tags,
     * and array of values that correspond to those tags.
     * 
     * @param tags
     * @param values
     * @throws IllegalStateException
     */
    public NegatableStringPropertyEditor(String[] tags, Object[] values)
        throws IllegalStateException
    {
        myPossibleStrings = tags;
        myPossibleValues = values;

        EditorsHelper.checkForMismatch(myPossibleStrings, myPossibleValues);
    }

    public String getAsText()
    {
        return getDisplayText();
    }

    public void setAsText(String text)
        throws IllegalArgumentException
    {
        setValue(textToValue(text));
    }

    /**
     * Notified when there's a change in the customizer value.
     * @param evt
     */
    public void propertyChange(PropertyChangeEvent evt)
    {
        // myCustomEditor is set, and this listener registered, in getCustomEditor before any event
        // can arrive.
        setDisplayText(myCustomEditor.getDisplayString());
        firePropertyChange();        
    }

    public void setValue(Object newValue)
    {
        // The separator is the localized word with a space on each side, the same string
        // textToValue strips out.
        setDisplayText(EditorsHelper.valueToText((String)newValue,
            myPossibleStrings,
            myPossibleValues, 
            " " + PropertiesHandler.getMessage(NegatableStringPropertyEditor.class, 
                "OrDisplayString") + " "));
        firePropertyChange();
    }

    public Object getValue()
    {
        // The text is parsed again on every call, so this throws IllegalArgumentException if the
        // display text matches neither regex.
        return textToValue(getDisplayText());
    }

    private Object textToValue(String text)
    {
         Object value = text;
         boolean matchesSeverity = false;
         boolean matchesType = false;
         //Separator between the selected alternatives in the text
         String toBeReplaced = " " + PropertiesHandler.getMessage(NegatableStringPropertyEditor.class,"OrDisplayString") + " ";
         String pattern = null;
         String patterntype = null;
         //Each alternative in the patterns ends with a space, so add one at the end
         if( value != null && value !="")
         {
             String valuecopy = (String)value;
             // Taking the separator as " or ", the text "Critical or Minor" becomes "Critical
             // Minor ", which fits the severity regex when the severity names are those words.
             valuecopy = valuecopy.replaceAll(toBeReplaced," ");
             valuecopy += " ";
             // Check for String Severity
             pattern = getSeverityRegex();
             matchesSeverity = valuecopy.matches(pattern);
             //Now check for String AlarmType
             patterntype = getAlarmTypeRegex();
             matchesType = valuecopy.matches(patterntype);
             // "<Not Set>" is forced through as a severity match and converted by EditorsHelper.
             if ("<Not Set>".equals(text))
                 matchesSeverity=true;
        }
        if (matchesSeverity || matchesType)
       {
             // The conversion uses the original text, not the space-normalized copy.
             return EditorsHelper.textToValue(text, myPossibleStrings, myPossibleValues, toBeReplaced);
       }
       else
       {
           // Null or empty text gives a null value. Any other text is reported, logged at SEVERE
           // with both patterns, and thrown.
           if (text != null && (!text.equals("")))
           {
              String localizedMessage = PropertiesHandler.getMessage(ActionRelationCustomEditor.class, "UseCustomEditor");
              IllegalArgumentException exception = new IllegalArgumentException(localizedMessage);
              ErrorManager.getDefault().annotate(exception, localizedMessage);
              ErrorManager.getDefault().notify(65536, exception);
              getLogger().log(Level.SEVERE, "Pattern1 =" + pattern);
              getLogger().log(Level.SEVERE, "Pattern2 =" + patterntype);
              getLogger().log(Level.SEVERE, "text =" + text);
              throw exception;
           }
           else
               return null;
        }
    }  

    //Regex for alarm severity
    private static String getSeverityRegex()
    {
        // Each severity is an optional group ending in a space, in the fixed order critical,
        // major, minor, warning. Text that lists them in another order does not match, while an
        // empty string does.
        StringBuilder severityBuf = new StringBuilder("("); 
        severityBuf.append(strCritical); 
        severityBuf.append(" )?"); 
        severityBuf.append("(");
        severityBuf.append(strMajor); 
        severityBuf.append(" )?"); 
        severityBuf.append("(");
        severityBuf.append(strMinor); 
        severityBuf.append(" )?"); 
        severityBuf.append("("); 
        severityBuf.append( strWarning); 
        severityBuf.append(" )?");
        return severityBuf.toString();
    }
    //Regex for alarm type; the tags are used unescaped
    private String getAlarmTypeRegex()
    {
         // One optional "tag " group per tag, in array order, so the same ordering rule applies.
         // Regex metacharacters inside a tag change the pattern.
         StringBuilder typeBuf = new StringBuilder("");
         for (String value : myPossibleStrings){
             typeBuf.append("(");
             typeBuf.append(value); 
             typeBuf.append(" )?"); 
         }
        return typeBuf.toString();
    }

    public boolean isPaintable()
    {
        return false;
    }
    
    public boolean supportsCustomEditor()
    {
        return true;
    }
	
    public Component getCustomEditor()
    {
        // Every call builds a new panel and points myCustomEditor at it, so propertyChange always
        // reads from the latest panel.
        myCustomEditor = new NegatableStringCustomEditor(myPossibleStrings);
        myCustomEditor.setDisplayString(getDisplayText());
        myCustomEditor.addPropertyChangeListener(this);
        return myCustomEditor;
    }

    public String getDisplayText()
    {
        return myDisplayText;
    }

    public void setDisplayText(String string)
    {
        // Empty text is stored as null, matching the null returned for unset values.
        if (string != null && !string.equals(""))
            myDisplayText = string;
        else
            myDisplayText = null;
    }

    /**
     * Uses the same fixed logger name as MORelationPropertyEditor.
     */
    private static final Logger getLogger()
    {
        return Logger.getLogger("com.nokia.oss.rulgui");
    }

}
