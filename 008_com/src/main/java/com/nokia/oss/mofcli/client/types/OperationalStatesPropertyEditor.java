/*
 * Property editor that offers the OperationalStates values through MofEnumerationPropertyEditor.
 */
package com.nokia.oss.mofcli.client.types;

import com.nokia.oss.mofcli.client.properties.MofEnumerationPropertyEditor;

public class OperationalStatesPropertyEditor
    extends MofEnumerationPropertyEditor
{

    public OperationalStatesPropertyEditor()
    {
        super(OperationalStates.getEnumeration());
    }

}
