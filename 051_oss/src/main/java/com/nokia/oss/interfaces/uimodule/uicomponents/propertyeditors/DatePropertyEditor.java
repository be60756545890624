package com.nokia.oss.interfaces.uimodule.uicomponents.propertyeditors;

import com.nokia.oss.interfaces.uimodule.uicomponents.dateandtime.DateAndTimeSelector;
import com.nokia.oss.interfaces.uimodule.uicomponents.dateandtime.DateAndTimeSelectorModel;
import com.nokia.oss.interfaces.uimodule.uicomponents.dateandtime.DateEditorModel;
import com.nokia.oss.interfaces.uimodule.uicomponents.dateandtime.SameDateCreator;
import com.nokia.oss.interfaces.uimodule.uicomponents.dateutils.OESDateFormat;
import com.nokia.oss.interfaces.uimodule.uicomponents.listener.DateChangeEvent;
import com.nokia.oss.interfaces.uimodule.uicomponents.listener.DateChangeListener;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.FeatureDescriptor;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyEditor;
import java.text.ParseException;
import java.util.Date;

import org.openide.explorer.propertysheet.ExPropertyEditor;
import org.openide.explorer.propertysheet.PropertyEnv;
import org.openide.nodes.Node;

/**
 * Default date editor. by default will use 'java date and time' custom editor<br>
 * <i>Override</i>: <code>getCustomEditor()</code> to override custom editor class<br>
 * <i>Override</i>: Default dataModel can be override by calling '<code>DatePropertyEditor(DateAndTimeSelector customEdit, DateEditorModel dateModel)</code>'
 * constructor<br>
 * 
 * Text is formatted and parsed with OESDateFormat.
 * 
 */
public class DatePropertyEditor implements PropertyEditor, ExPropertyEditor, DateChangeListener {

    /**
     * Set by attachEnv from the property's write access.
     */
    protected boolean isEditable = true; // default

    /**
     * Will notify if date has been changed
     */
    protected PropertyChangeSupport propertyChangeSupport;

    /**
     * editors date
     */
    protected Date date;

    /**
     * custom GUI layout editor
     */
    protected DateAndTimeSelector customEditor;

    /**
     * Data model used by the layout component (customEditor). <br>
     * <i>override</i>: pass another model in constructor to change data model to a
     * custom datamodel
     */
    protected DateEditorModel model;

    private OESDateFormat oesDateFormat = new OESDateFormat();


    /**
     * Default constructor
     */
    public DatePropertyEditor() {
        this(new DateAndTimeSelectorModel(new SameDateCreator()));
    }


    /**
     * CONSTRUCTOR
     */
    public DatePropertyEditor(DateEditorModel dataModel) {
        model = dataModel;
        // The model reports user edits back through dateStateChanged and timeStateChanged.
        model.addDateChangeListener(this);
        propertyChangeSupport = new PropertyChangeSupport(this);
    }


    /**
     * CONSTRUCTOR customEdit used as editor component default <code>dateModel</code> can be overriden<br>
     */
    public DatePropertyEditor(DateAndTimeSelector customEdit, DateEditorModel dateModel) {
        this(dateModel);
        customEditor = customEdit;
    }


    /**
     * ({@link PropertyEditor}) return value
     */
    public Object getValue() {
        return date;
    }


    public void setValue(Object valattr) {
        if (valattr instanceof Date) {
            Date oldDate = date;
            Date newDate = (Date) valattr;
            date = newDate;
            // With no previous date, listeners still get a non-null old value, one second before
            // the new one.
            if (oldDate == null) {
                oldDate = (Date) newDate.clone();
                oldDate.setTime(oldDate.getTime() - 1000);
            }
            propertyChangeSupport.firePropertyChange(null, oldDate, newDate);
            // Keeps the model, and with it the custom editor, in step with the value.
            model.setDate(date);
        }
    }


    public String getAsText() {
        // Returns null when no date is set, while getJavaInitializationString returns the literal
        // "null".
        return date == null ? null : oesDateFormat.format(date);
    }


    public String getJavaInitializationString() {
        return date == null ? "null" : "new Date( " + date.getTime() + ")";
    }


    public String[] getTags() {
        return null;
    }


    /**
     * SETS attribute value<br>
     * sets <code>value</code> as editors text this value must be String containing a pattern
     * usable by the date format used in property editor<br>
     */
    public void setAsText(String value) throws IllegalArgumentException {
        setValue(parseValueFromText(value));

    }


    /**
     * Overrideable method to parse the value from a string representation to a valid value object. By default, this method
     * parses a string with OESDateFormat
     * 
     * @return The value parsed from the string representation
     * @exception IllegalArgumentException Usually this is the case when string representation might be malformed
     */
    protected Object parseValueFromText(String text) {
        Date date;
        try {
            date = oesDateFormat.parse(text);
        } catch (ParseException ex) {
            // Wraps the parse failure as IllegalArgumentException, the exception the
            // PropertyEditor contract uses for bad text.
            throw new IllegalArgumentException(ex.getMessage());
        }
        return date;
    }


    public Component getCustomEditor() {
        // The editor is built once with the editability known at that moment. The model is
        // refreshed on every call, so the editor shows the current date.
        if (customEditor == null) {
            customEditor = new DateAndTimeSelector(model, isEditable);
        }
        model.setDate(date);
        return customEditor;
    }


    public boolean supportsCustomEditor() {
        // A read-only property with no date gets no custom editor.
        if (date == null && !isEditable) {
            return false;
        }
        return true;
    }


    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }


    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }


    public boolean isPaintable() {
        return false;
    }


    public void paintValue(Graphics gfx, Rectangle box) {

    }

    public void attachEnv(PropertyEnv env) {
        FeatureDescriptor desc = env.getFeatureDescriptor();
        // Only a Node.Property reports write access. Any other descriptor is treated as editable.
        if (desc instanceof Node.Property) {
            Node.Property prop = (Node.Property) desc;
            isEditable = prop.canWrite();
        } else {
            isEditable = true;
        }
    }


    /**
     * Invalid model dates only disable OK and leave the field unchanged.
     */
    public void dateStateChanged(DateChangeEvent e) {

        if (dateIsValid()) {
            fireEventToEnableOkButton();
            fireEventThatDatePropertyIsChanged();
            // Assigned after firing, so the change event still carries the previous date as its
            // old value.
            date = model.getDate();
        } else {
            fireEventToDisableOkButton();
        }
    }


    public void timeStateChanged(DateChangeEvent e) {
        // Treat as a date change
        dateStateChanged(e);

    }


    private boolean dateIsValid() {
        return model.isDateValid();

    }


    private void fireEventThatDatePropertyIsChanged() {

        // Fired under the name "dateHasChanged" with the current field as old and the model's date
        // as new.
        PropertyChangeEvent propertyChangeEvent = new PropertyChangeEvent(this, "dateHasChanged", date, model.getDate());
        propertyChangeSupport.firePropertyChange(propertyChangeEvent);
    }


    private void fireEventToDisableOkButton() {
        // Disable the OK button
        propertyChangeSupport.firePropertyChange("propertyValueValid", Boolean.TRUE, Boolean.FALSE);
    }


    private void fireEventToEnableOkButton() {
        // Enable the OK button
        propertyChangeSupport.firePropertyChange("propertyValueValid", Boolean.FALSE, Boolean.TRUE);
    }
}
