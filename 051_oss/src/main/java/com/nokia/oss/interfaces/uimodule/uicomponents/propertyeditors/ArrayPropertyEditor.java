/*
 * Edits an Object[] property as comma-separated text and as Java source, firing a property change
 * whenever a value is accepted. Text goes through the inner convertor, which splits on commas and
 * asks the subclass for the array via newArray and for each element via newValue. setValue then
 * runs validateValue before storing the array. The Java initialization string comes from a
 * replaceable builder, the default one unless a subclass swaps it with
 * setArrayJavaInitializationStringBuilder. Painting and custom-editor hooks are left unsupported.
 */
package com.nokia.oss.interfaces.uimodule.uicomponents.propertyeditors;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyEditor;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * base property editor for arrays which support concrete array property types. Since subclasses may of course modify the
 * propertyeditor javainitializationstring
 * 
 */
public abstract class ArrayPropertyEditor implements PropertyEditor {

    /**
     * Text that setAsText matches exactly, case-sensitive, and that getAsText returns when there
     * is no value.
     */
    private static final String NULL_STR = "null";

    protected Object[] editorValue;
    private PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    /**
     * Used by getJavaInitializationString; subclasses can replace it to change the generated
     * source.
     */
    private ArrayJavaInitializationStringBuilder initializationStringBuilder = new DefaultArrayJavaInitializationStringBuilder();

    
    @Override
    public void setValue(Object value) {
        // Values that are not Object[], including null, are ignored and fire no event.
        // validateValue may throw before any state changes, so a rejected array leaves the old one
        // in place.
        if (value instanceof Object[]) {
            validateValue((Object[]) value);
            Object oldValue = editorValue;
            editorValue = (Object[]) value;
            // The event has no property name, and PropertyChangeSupport skips it when old and new
            // are the same array instance, because arrays compare by identity.
            propertyChangeSupport.firePropertyChange(null, oldValue, editorValue);
        }
    }

    
    @Override
    public Object getValue() {
        return editorValue;
    }

    
    @Override
    public boolean isPaintable() {
        return false;
    }

    
    @Override
    public void paintValue(Graphics gfx, Rectangle box) {
    }

    
    @Override
    public boolean supportsCustomEditor() {
        return false;
    }

    
    @Override
    public Component getCustomEditor() {
        return null;
    }

    
    @Override
    public String[] getTags() {
        return null;
    }

   
    @Override
    public String getAsText() {
        if (editorValue == null) {
            return "null";
        }
        // Elements are joined with bare commas, e.g. {1,2,3} gives "1,2,3", which setAsText can
        // read back.
        ArrayPropertyEditor.CommaSeparatedArrayConvertor arrayConvertor = new ArrayPropertyEditor.CommaSeparatedArrayConvertor();
        return arrayConvertor.toString(editorValue);
    }

    
    @Override
    public void setAsText(String text) throws IllegalArgumentException {
        if (isNullString(text)) {
            setValue(null);
        } else {
            ArrayPropertyEditor.CommaSeparatedArrayConvertor arrayConvertor = new ArrayPropertyEditor.CommaSeparatedArrayConvertor();
            // For "1, 2,3" the convertor calls newArray(3) and then newValue on "1", "2" and "3".
            // A NumberFormatException from newValue or an IllegalArgumentException from
            // validateValue reaches the caller.
            setValue(arrayConvertor.toArray(text));
        }
    }

    
    @Override
    public String getJavaInitializationString() {
        return initializationStringBuilder.getJavaInitializationString(editorValue);
    }

   
    @Override
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    
    @Override
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }

    

    /**
     * Converts one trimmed text part into an array element; it is called once per comma-separated
     * part.
     */
    protected abstract Object newValue(String str) throws NumberFormatException;

    /**
     * Should return an array of the concrete element type, because the stored array's class names
     * the array in the default Java initialization string.
     */
    protected abstract Object[] newArray(int size);

    /**
     * Lets subclasses wrap each element themselves. For example, {a, b} with a double quote as
     * both prefix and postfix gives "a","b" with no braces around it.
     */
    protected String stringifyArrayValue(Object[] values, String valuePrefix, String valuePostfix) {
        DefaultArrayJavaInitializationStringBuilder stringBuilder = new DefaultArrayJavaInitializationStringBuilder();
        return stringBuilder.constructArrayElementsInitialization(values, valuePrefix, valuePostfix);
    }

    /**
     * Called by setValue before storing; throwing here rejects the array.
     */
    protected abstract void validateValue(Object[] values) throws IllegalArgumentException;

    protected void setArrayJavaInitializationStringBuilder(ArrayJavaInitializationStringBuilder arrayJavaInitializationStringBuilder) {
        this.initializationStringBuilder = arrayJavaInitializationStringBuilder;
    }

    private void checkArgumentValidity(String text) {
        if (text == null) {
            throw new IllegalArgumentException("Text cannot be null");
        }
    }

    private boolean isNullString(String text) {
        return NULL_STR.equals(text);
    }

    private class CommaSeparatedArrayConvertor {
        public String toString(Object[] values) {
            StringBuffer buffer = new StringBuffer();
            List<Object> asList = Arrays.asList(values);

            for (Iterator<Object> iter = asList.iterator(); iter.hasNext();) {
                Object object = iter.next();
                buffer.append(object);
                if (iter.hasNext()) buffer.append(',');
            }

            return buffer.toString();
        }

        public Object[] toArray(String text) {
            checkArgumentValidity(text);

            // String.split drops trailing empty parts, so "1,2," yields two elements. An empty
            // text yields one empty element, which is passed to newValue.
            String[] values = text.split(",");
            Object[] newValue = newArray(values.length);

            for (int i = 0; i < values.length; i++) {
                newValue[i] = newValue(values[i].trim());
            }

            return newValue;
        }
    }

}
