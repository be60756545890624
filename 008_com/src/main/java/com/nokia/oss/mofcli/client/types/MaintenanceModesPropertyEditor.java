/*
 * Property editor that offers the MaintenanceModes values through MofEnumerationPropertyEditor.
 */
package com.nokia.oss.mofcli.client.types;

import com.nokia.oss.mofcli.client.properties.MofEnumerationPropertyEditor;

public class MaintenanceModesPropertyEditor
    extends MofEnumerationPropertyEditor
{

    public MaintenanceModesPropertyEditor()
    {
        super(MaintenanceModes.getEnumeration());
    }

}
