package com.nokia.oss.desfil.fledit.propertyeditor;

import com.nokia.oss.desfil.flclie.validator.Validator;

import javax.swing.JComponent;

/**
 * Defines public interface for all components that want to visualizes and validate
 * AttributeValue object
 */
public interface AttributeValueEditorController {

    void setValidator(Validator validator);

    void unset();

    JComponent getView();

    /**
     * Called after the property editor's value changes, so the view re-reads it.
     */
    void propertyEditorValueChanged();

}
