package com.nokia.oss.rulgui.ruledt.propertyEditor;

import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.ruledt.util.EditorsHelper;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditorSupport;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;

/**
 * PropertyEditor for setting Days field for a relative schedule.
 *
 */
public class DaysPropertyEditor extends PropertyEditorSupport
    implements PropertyChangeListener {
    /** String displayed by property editor. */
    private String myDisplayText = null;

    /** Persistent reference to the custom editor for the property. */
    private DaysCustomEditor myCustomEditor = null;

    /**
     * Custom property editor for days in a relative schedule.
     */

    public DaysPropertyEditor() throws IllegalStateException {
    }

    /** Returns string to be displayed by the text field.*/
    public String getAsText() {
        // Returns null when no day is set.
        return getDisplayText();
    }
    
    /**
     * Its a user initiative to use custom editor.
     */
    private void showNotification() {
        String localizedMessage =
        PropertiesHandler.getMessage(ActionRelationCustomEditor.class,
                                     "UseCustomEditor");
        NotifyDescriptor d = new NotifyDescriptor.Message(localizedMessage);
        DialogDisplayer.getDefault().notify(d);
    }

    /** Set the display text to text. */
    public void setAsText(String text) throws IllegalArgumentException {
        if (text != null) {
            if (!text.equals(getAsText())) {
                // Only empty text or "<Not Set>" is converted. Other typed text just shows the
                // notification, since days are chosen in the custom editor.
                if (!text.equals("") && !("<Not Set>".equals(text))) {
                    showNotification();
                } else {
                    setValue(EditorsHelper.textToValue(text, myPossibleStrings,
                                                       myPossibleValues,
                                                       " "));
                }
            }
        }
    }

    /**
     * Method called when the event happen in custom editor and representing
     * changes to propagate.
     * @param evt property chnage event for this editor.
     */
    public void propertyChange(final PropertyChangeEvent evt) {
        // The check boxes are the source of truth. An empty selection becomes null through
        // setDisplayText.
        setDisplayText(myCustomEditor.getDisplayString());
        firePropertyChange();
    }

    /** Sets the provided value and fires appropriate event. */
    public void setValue(Object newValue) {
        // Non-String values fail the cast. The display separator is the OrDisplayString message
        // padded with spaces, and getValue splits on that same separator.
        setDisplayText(EditorsHelper.valueToText((String)newValue,
                                                 myPossibleStrings,
                                                 myPossibleValues,
                                                 " " +
                                                 PropertiesHandler.getMessage(NegatableStringPropertyEditor.class,
                                                                              "OrDisplayString") +
                                                 " "));
        // Fired after the display text is updated, so listeners read the new value.
        firePropertyChange();
    }

    /** Gets the value converted from the display text. */
    public Object getValue() {
        return EditorsHelper.textToValue(getDisplayText(), myPossibleStrings,
                                         myPossibleValues,
                                         " " +
                                         PropertiesHandler.getMessage(NegatableStringPropertyEditor.class,
                                                                     "OrDisplayString") +
                                         " ");
    }

    /** Returns false because we do not paint a value. */
    public boolean isPaintable() {
        return false;
    }

    /** Returns true because custom editor will be used for this property. */
    public boolean supportsCustomEditor() {
        return true;
    }

    /** Get the custom property editor provided for this editor. */
    public Component getCustomEditor() {
        // A fresh editor is built on each request. myCustomEditor keeps the latest so that
        // propertyChange reads the panel being shown.
        myCustomEditor = new DaysCustomEditor(myPossibleStrings);
        myCustomEditor.setDisplayString(getDisplayText());
        // Any bound property change on the panel triggers propertyChange.
        myCustomEditor.addPropertyChangeListener(this);
        return myCustomEditor;
    }

    /** Get the text displayed by the field. */
    public String getDisplayText() {
        return myDisplayText;
    }

    /** Set the text dispalyed by the field. */
    public void setDisplayText(String string) {
        // Empty text is stored as null, so "no days set" has a single representation.
        if (string == null || string.equals("")) { // no parameters set 
            myDisplayText = null;
        } else {
            myDisplayText = string;
        }
    }
    
    /**
     * Localized names and stored values are parallel by index. The order also sets check box order
     * and display order. They are resolved once, at class load.
     */
    private static String[] myPossibleStrings = {
    PropertiesHandler.getMessage(DaysPropertyEditor.class, "Sunday"),
    PropertiesHandler.getMessage(DaysPropertyEditor.class, "Monday"),
    PropertiesHandler.getMessage(DaysPropertyEditor.class, "Tuesday"),
    PropertiesHandler.getMessage(DaysPropertyEditor.class, "Wednesday"),
    PropertiesHandler.getMessage(DaysPropertyEditor.class, "Thursday"),
    PropertiesHandler.getMessage(DaysPropertyEditor.class, "Friday"),
    PropertiesHandler.getMessage(DaysPropertyEditor.class, "Saturday")
    }; 
    
    /**
     * These upper-case day names are the values persisted for the property.
     */
    private static Object[] myPossibleValues = { "SUNDAY",
                                              "MONDAY",
                                              "TUESDAY",
                                              "WEDNESDAY",
                                              "THURSDAY",
                                              "FRIDAY",
                                              "SATURDAY" };

} // end of DaysPropertyEditor
