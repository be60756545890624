/*
 * Read-only property editor that always holds the string "Under Maintenance". The constructor,
 * setAsText and setValue all store that constant whatever they are given, and getValue returns it.
 * When a PropertyEnv whose class name does not end in ReusablePropertyEnv is attached, a read-only
 * text in-place editor is registered.
 */
package com.nokia.oss.mofcli.client.types;

import com.nokia.oss.desser.serreg.properties.ReadOnlyTextInplaceEditor;

import java.beans.PropertyEditorSupport;

import org.openide.explorer.propertysheet.ExPropertyEditor;
import org.openide.explorer.propertysheet.PropertyEnv;

public class WorkingSetMaintenanceModeEditor
    extends PropertyEditorSupport
    implements ExPropertyEditor
{
    private static final String VALUE = "Under Maintenance";

    public WorkingSetMaintenanceModeEditor()
    {
        setValue(VALUE);
    }

    @Override
    public boolean supportsCustomEditor()
    {
        return false;
    }

    @Override
    public Object getValue()
    {
        return VALUE;
    }

    @Override
    public void attachEnv(PropertyEnv env)
    {
        if (env.getClass().getName().endsWith("ReusablePropertyEnv") == false) {
            env.registerInplaceEditorFactory(ReadOnlyTextInplaceEditor.FACTORY);
        }
    }

    @Override
    public void setAsText(String text)
        throws java.lang.IllegalArgumentException
    {
        setValue(VALUE);
    }

    @Override
    public void setValue(Object value)
    {
        // The argument is ignored, but super.setValue still notifies listeners each time.
        super.setValue(VALUE);
    }
}
