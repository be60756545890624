/*
 * An empty component used as an enhanced custom property editor, whose property value is always
 * null.
 */
package com.nokia.oss.mofcli.client.properties;

import javax.swing.JComponent;

import org.openide.explorer.propertysheet.editors.EnhancedCustomPropertyEditor;

public class ObjectSelectionCustomEditor extends JComponent implements 
        EnhancedCustomPropertyEditor {

    @Override
    public Object getPropertyValue() throws IllegalStateException {
        return null;
    }

}
