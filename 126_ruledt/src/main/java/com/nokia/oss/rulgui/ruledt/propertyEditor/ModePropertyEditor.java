/*
 * Edits a two-valued mode, NORMAL or EXCEPTION, which is shown to the user as a localized label.
 * The only state is the display text. setValue turns a value into text and getValue turns the text
 * back, both through EditorsHelper with the parallel label and value arrays, so the value and the
 * text cannot drift apart. The radio-button custom editor reports each click through
 * propertyChange, which copies the chosen label into the display text and fires a change.
 */
package com.nokia.oss.rulgui.ruledt.propertyEditor;

import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.ruledt.util.EditorsHelper;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditorSupport;

/**
 * The Modes property editor.  It gives the choice between the normal and
 * exception modes, one of which is chosen with radio buttons.
 */
public class ModePropertyEditor
    extends PropertyEditorSupport
    implements PropertyChangeListener
{

    /**
     * The labels and values are parallel: label i stands for value i.
     */
    private static String[] myPossibleStrings = new String[] {
            PropertiesHandler.getMessage(ModePropertyEditor.class, "NormalMode"),
            PropertiesHandler.getMessage(ModePropertyEditor.class, "ExceptionMode")
    };
    private static Object[] myPossibleValues = new Object[] {
        "NORMAL",
        "EXCEPTION"
    };

    private String myDisplayText = null;
    private NegatableStringCustomEditorForRButtons myCustomEditor = null;

    /**
     * Default constructor.
     * @throws IllegalStateException
     */
    public ModePropertyEditor()
        throws IllegalStateException
    {
    }

    public String getAsText()
    {
        return getDisplayText();
    }
    
    public void setAsText(String text)
        throws IllegalArgumentException
    {
        // A single space is the separator handed to EditorsHelper, the same one used in setValue
        // and getValue.
        setValue(EditorsHelper.textToValue(text, myPossibleStrings, myPossibleValues," "));
    }
    
    /**
     * Notified when there's a change in the customizer value.
     * @param evt
     */
    public void propertyChange(PropertyChangeEvent evt)
    {
        // myCustomEditor is assigned, and this listener registered, only in getCustomEditor, so
        // the field is set whenever this method is called.
        setDisplayText(myCustomEditor.getDisplayString());
        firePropertyChange();
    }
    
    public void setValue(Object newValue)
    {
        // The cast requires newValue to be a String or null; any other type throws
        // ClassCastException.
        setDisplayText(
            EditorsHelper.valueToText((String)newValue, myPossibleStrings, myPossibleValues," "));
        firePropertyChange();
    }
    
    public Object getValue()
    {
        return EditorsHelper.textToValue(getDisplayText(), myPossibleStrings, myPossibleValues," ");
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
        myCustomEditor = new NegatableStringCustomEditorForRButtons(myPossibleStrings);
        // When the display text is null, the panel selects its first label without firing a
        // change, so the value stays null until the user clicks a button.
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
        // Empty text is stored as null, so "" and null mean the same unset state.
        if (string != null && !string.equals(""))
            myDisplayText = string;
        else
            myDisplayText = null;
    }
}
