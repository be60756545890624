/*
 * Operations every attribute value editor view offers: clear, view, refresh, validity.
 */
package com.nokia.oss.desser.serreg.properties;

import javax.swing.JComponent;

public interface AttributeValueEditorController
{
    void unset();
    JComponent getView();
    void propertyEditorValueChanged();
    boolean isValid();
}
