/*
 * Property editor that offers the AlarmAckStates values through MofEnumerationPropertyEditor.
 */
package com.nokia.oss.mofcli.client.types;

import com.nokia.oss.mofcli.client.properties.MofEnumerationPropertyEditor;

public class AlarmAckStatesPropertyEditor
    extends MofEnumerationPropertyEditor
{

    public AlarmAckStatesPropertyEditor()
    {
        super(AlarmAckStates.getEnumeration());
    }

}
