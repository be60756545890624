/*
 * Timestamp property editor that, once attached to a property sheet environment, registers a
 * read-only text in-place editor and marks the environment valid.
 */
package com.nokia.oss.mofcli.client.properties;

import com.nokia.oss.desser.serreg.properties.ReadOnlyTextInplaceEditor;
import com.nokia.oss.interfaces.uimodule.uicomponents.propertyeditors.TimestampPropertyEditor;

import org.openide.explorer.propertysheet.PropertyEnv;

public class TimeStampPropertyEditor extends TimestampPropertyEditor {

    @Override
    public void attachEnv(PropertyEnv propertyEnv) {
        super.attachEnv(propertyEnv);
        propertyEnv.registerInplaceEditorFactory(ReadOnlyTextInplaceEditor.FACTORY);
        // The state is set only after the factory is registered.
        propertyEnv.setState(PropertyEnv.STATE_VALID);
    }
}
