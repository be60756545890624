package com.nokia.oss.rulgui.ruledt.propertyEditor;

import com.nokia.oss.rulgui.rulcli.util.RuleEditorHelpID;
import com.nokia.oss.rulgui.ruledt.util.EditorsHelper;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditorSupport;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * An editor of an action relation. The action relation consists of a list of
 * values delivered to the action and a display text.
 */
public abstract class ActionRelationPropertyEditor extends PropertyEditorSupport
        implements PropertyChangeListener {

    /**
     * All prefixes which describe the values.
     */
    private String[] myPrefixes = null;
    /**
     * All suffixes which describe the values.
     */
    private String[] mySuffixes = null;
    /**
     * All types of the values to ensure correctness.
     */
    private String[] myTypes = null;
    /**
     * All values.
     */
    private String[] myValues = null;
    /**
     * Info text.
     */
    private String myInfoText = null;
    /**
     * Last text.
     */
    private String myDisplayText = null;
    /**
     * Custom editor.
     */
    private ActionRelationCustomEditor myCustomEditor = null;

    /**
     * logger object that refers to tool logger
     */
    private Logger toolLogger = Logger.getLogger("com.nokia.oss.acgui");

    /**
     * The help id
     */
    private String helpID;

    /**
     * Creates the editor using the prefixes, suffixes, types and info text.
     * 
     * @param prefixes
     *            prefixes of the values.
     * @param suffixes
     *            suffixes of the values.
     * @param types
     *            types of the values.
     * @param infoString
     *            info text to be displayed.
     */
    public ActionRelationPropertyEditor(String[] prefixes, String[] suffixes, String[] types,
            String infoString) throws IllegalStateException {
        // The arrays are kept by reference, not copied. They are later handed as they are to each
        // custom editor.
        myPrefixes = prefixes;
        mySuffixes = suffixes;
        myTypes = types;
        myInfoText = infoString;

    }

    /**
     * Returns the display text.
     * 
     * @return <code>String</code> for display text
     */
    public String getAsText() {
        return getDisplayText();
    }

    /**
     * Sets the text and calls the setValue methode.
     * 
     * @param text
     *            the text to be set.
     */
    public void setAsText(String text) throws IllegalArgumentException {
        // Text is parsed only once values exist. With null values the next step shows the text
        // derived from null.
        if (getValues() != null) {
            setValues(text2values(text));
        }
        // Passing the array, not the text, makes setValue rebuild the display text from the parsed
        // values.
        setValue(getValues());
    }

    /**
     * Callback for result from the editor.
     * 
     * @param evt
     *            the property change event received.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        try {
            // myCustomEditor is set only by getCustomEditor, so this callback expects that call to
            // have run first.
            String value = values2text(myCustomEditor.getValues());
            setDisplayText(value);
        }
        // Catch the IllegalArgumentException from values2text()
        catch (Exception e) {
            // If the values cannot be turned into text, the previous display text is kept, and
            // listeners are still notified below.
            setDisplayText(myDisplayText);
        }
        firePropertyChange();
    }

    /**
     * Sets the <code>value</code> as the current value. This value needs to
     * be either <code>String</code> or <code>String[]</code>.
     * 
     * @param newValue
     *            the value to be set
     */
    public void setValue(Object newValue) {
        // A String replaces both the text and the values. A String[] only rebuilds the text and
        // leaves the stored values as they are. Any other type fails the cast and is only logged.
        if (newValue != null) {
            if (newValue instanceof String) {
                setDisplayText((String) newValue);
                setValues(text2values((String) newValue));
                firePropertyChange();
            }
            else {
                try {
                    setDisplayText(values2text(((String[]) newValue)));
                    firePropertyChange();
                }
                catch (Exception e) {
                    toolLogger.log(Level.SEVERE, e.getMessage());
                }
            }
        }
        else {
            // Null clears the display text through values2text(null) but keeps the stored values.
            setDisplayText(values2text(null));
            firePropertyChange();

        }
    }

    /**
     * Returns the current value.
     * 
     * @return <code>Object</code> the value to be returned.
     */
    public Object getValue() {
        // The value is the display text, so this never returns the String[] that setValue accepts.
        return getDisplayText();
    }

    /**
     * Indicates if the editor can paint an icon.
     * 
     * @return <code>true</code> if it can paint, otherwise <code>false</code>.
     */
    public boolean isPaintable() {
        return false;
    }

    /**
     * Indicates if the editor supports a custom editor. This implementation
     * always returns <code>true</code>.
     * 
     * @return <code>true</code> if there is a supported custom editor.
     */
    public boolean supportsCustomEditor() {
        return true;
    }

    /**
     * The custom editor to be used.
     * 
     * @return the editor component for action relation.
     */
    public Component getCustomEditor() {
        // Every call builds a fresh editor from the current values and registers this editor as
        // its listener.
        myCustomEditor = getActionRelationCustomEditor();
        myCustomEditor.addPropertyChangeListener(this);
        myCustomEditor.putClientProperty(RuleEditorHelpID.HELP_ID.getValue(), helpID);

        return myCustomEditor;
    }

    /**
     * Creates the ActionRelationCustomEditor with the values of this editor.
     * 
     * @return the created ActionRelationCustomEditor
     */
    ActionRelationCustomEditor getActionRelationCustomEditor() {
        return new ActionRelationCustomEditor(myPrefixes, mySuffixes, myTypes, myInfoText, myValues);
    }

    /**
     * Returns the text to be displayed in the property editor.
     * 
     * @return displayed text information of a property change
     */
    public String getDisplayText() {
        return myDisplayText;
    }

    /**
     * Sets the display text of an object
     * 
     * @param string
     *            property editor display text
     */
    public void setDisplayText(String string) {
        // Empty text is stored as null, so callers need only test for null.
        if ((string != null) && !string.equals("")) {
            myDisplayText = string;
        }
        else {
            myDisplayText = null;
        }
    }

    /**
     * Returns the entered values on the custom editor
     * 
     * @return all values from the properties entered fields by user
     */
    public String[] getValues() {
        return myValues;
    }

    /**
     * Sets all given values to the entered field in property editor.
     * 
     * @param strings
     *            values from the property fields
     */
    public void setValues(String[] strings) {
        myValues = strings;
        EditorsHelper.checkForMismatch(myValues, myTypes);
    }

    /**
     * Converts the values from the CustomEditor into display text.
     * 
     * @param values
     *            all values from the properties entered fields by user
     * @return string concatenated values from the properties entered fields by
     *         user.
     */
    protected abstract String values2text(String[] values);

    /**
     * Parses the display text into values.
     * 
     * @param text
     *            the dispay text in rule editor
     * @return values the values after parsing string
     */
    protected abstract String[] text2values(String text);

    /**
     * Sets the helpID for the particular Custom PropertyEditor
     * 
     * @param helpID
     *            the help id
     */
    protected void setHelpID(String helpID) {
        this.helpID = helpID;
    }

}
