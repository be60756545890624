/*
 * Property editor that offers the AdministrativeStates values by passing that enumeration to
 * MofEnumerationPropertyEditor.
 */
package com.nokia.oss.mofcli.client.types;

import com.nokia.oss.mofcli.client.properties.MofEnumerationPropertyEditor;

public class AdministrativeStatesPropertyEditor
    extends MofEnumerationPropertyEditor
{

    public AdministrativeStatesPropertyEditor()
    {
        super(AdministrativeStates.getEnumeration());
    }

}
