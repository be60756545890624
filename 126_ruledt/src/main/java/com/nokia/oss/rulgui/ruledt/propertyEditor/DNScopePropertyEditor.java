/*
 * Edits a DN scope as one of three localized labels, which map in order to "THIS",
 * "THIS_AND_SUBORDINATES" and "SUBORDINATES". The only instance state is the display text:
 * setValue turns a value into text and getValue recomputes the value from that text, both through
 * EditorsHelper with the two parallel arrays. getCustomEditor builds a radio-button editor and
 * registers this object as its listener, so propertyChange copies that editor's display string
 * back and fires a change. Non-empty text that matches no label is reported and rejected.
 */
package com.nokia.oss.rulgui.ruledt.propertyEditor;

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
 * PropertyEditor for a DN scope
 */
public class DNScopePropertyEditor extends PropertyEditorSupport
    implements PropertyChangeListener {
    // ~ Static fields/initializers
    // ------------------------------------------------------------------------------------------

    private static String[] myPossibleStrings;
    /**
     * Parallel to myPossibleStrings, so the label at index i maps to the value at index i.
     */
    private static Object[] myPossibleValues;

    static {
        myPossibleStrings = new String[] {
                PropertiesHandler.getMessage(
                    DNScopePropertyEditor.class, "ObjectOnly"),
                PropertiesHandler.getMessage(
                    DNScopePropertyEditor.class, "ObjectAndChildren"),
                PropertiesHandler.getMessage(
                    DNScopePropertyEditor.class, "Children")
            };

        myPossibleValues = new Object[] { "THIS", "THIS_AND_SUBORDINATES",
                "SUBORDINATES" };
    }

    // ~ Instance fields
    // --------------------------------------------------------------------------------------------

    private String myDisplayText = null;

    // the custom editor
    private NegatableStringCustomEditorForRButtons myCustomEditor = null;

    // ~ Constructors
    // -------------------------------------------------------------------------------------------

    public DNScopePropertyEditor() throws IllegalStateException {
    }

    // ~ Methods -------------------------------------------------------------------------------------------------------

    public String getAsText() {
        return getDisplayText();
    }

    /**
     * Text is converted to a value and back to text, so invalid text throws before the display
     * text changes.
     */
    public void setAsText(String text) throws IllegalArgumentException {
        setValue(textToValue(text));
    }

    /**
     * @see java.beans.PropertyChangeListener#propertyChange
     */
    public void propertyChange(PropertyChangeEvent evt) {
        // set members display string from custom editor
        setDisplayText(myCustomEditor.getDisplayString());
        // Relies on getCustomEditor having set myCustomEditor first, since the display string is
        // read from it.
        firePropertyChange();
    }

    public void setValue(Object newValue) {
        // The cast means a non-String value throws ClassCastException.
        setDisplayText(valueToText((String) newValue));
        firePropertyChange();
    }

    public Object getValue() {
        // No value is stored; it is derived from the display text on each call, so null text gives
        // null.
        return textToValue(getDisplayText());
    }

    private Object textToValue(String text) {
        boolean matches = false;
        String pattern = null;

        if ((text != null) && !text.equals("")) {
            pattern = getPattern();
            // String.matches needs the whole text to equal one label, so a label with extra words
            // fails. "<Not Set>" is accepted separately below.
            matches = text.matches(pattern);

            if ("<Not Set>".equals(text)) {
                matches = true;
            }
        }

        if (matches) {
            return EditorsHelper.textToValue(text, myPossibleStrings,
                myPossibleValues, " ");
        } else if ((text != null) && !text.equals("")) {
            String localizedMessage = PropertiesHandler.getMessage(
                    ActionRelationCustomEditor.class,
                    "UseCustomEditor");
            IllegalArgumentException exception = new IllegalArgumentException(
                    localizedMessage);

            ErrorManager.getDefault().annotate(exception, localizedMessage);
            ErrorManager.getDefault().notify(ErrorManager.ERROR,
                    exception);
            getLogger().log(Level.SEVERE, "pattern =" + pattern);
            getLogger().log(Level.SEVERE, "text =" + text);
            throw exception;
        }

        return null;
    }

    private static String getPattern() {
        // Joins the labels with "|" into one alternation, so labels A, B and C give "A|B|C".
        final StringBuilder patternBuf = new StringBuilder(myPossibleStrings[0]);

        for (int i = 1; i < myPossibleStrings.length; i++) {
            patternBuf.append("|");
            patternBuf.append(myPossibleStrings[i]);
        }

        return patternBuf.toString();
    }

    private String valueToText(Object value) {
        String text = "";

        if (value != null) {
            text = EditorsHelper.valueToText(value, myPossibleStrings,
                myPossibleValues, " ");

            // If EditorsHelper returns the first and third labels joined by "_AND_", the text is
            // replaced with the second label.
            if ((text != null)
                    && text.equals(myPossibleStrings[0] + "_AND_"
                        + myPossibleStrings[2])) {
                text = myPossibleStrings[1];
            }
        } else {
            // A null value gives null text, which setDisplayText stores as null.
            text = null;
        }

        return text;
    }

    public boolean isPaintable() {
        // Returning false makes a property sheet show the getAsText string instead of calling
        // paintValue.
        return false;
    }

    public boolean supportsCustomEditor() {
        return true;
    }

    public Component getCustomEditor() {
        // Each call creates a new editor and replaces the field, so propertyChange reads from the
        // most recently created one.
        myCustomEditor = new NegatableStringCustomEditorForRButtons(myPossibleStrings);

        myCustomEditor.setDisplayString(getDisplayText());
        myCustomEditor.addPropertyChangeListener(this);
        return myCustomEditor;
    }

    public String getDisplayText() {
        return myDisplayText;
    }

    public void setDisplayText(String string) {
        // Empty strings are stored as null, so getAsText returns null rather than "".
        if ((string != null) && !string.equals("")) {
            myDisplayText = string;
        } else {
            myDisplayText = null;
        }
    }
    private static final Logger getLogger() {
        // Named logger used here only for the pattern and text details of a rejected input.
        return Logger.getLogger("com.nokia.oss.rulgui");
    }
}
