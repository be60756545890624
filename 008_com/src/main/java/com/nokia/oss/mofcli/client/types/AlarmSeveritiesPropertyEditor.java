/*
 * Property editor that offers the AlarmSeverities values through MofEnumerationPropertyEditor.
 */
package com.nokia.oss.mofcli.client.types;

import com.nokia.oss.mofcli.client.properties.MofEnumerationPropertyEditor;

public class AlarmSeveritiesPropertyEditor
    extends MofEnumerationPropertyEditor
{

    public AlarmSeveritiesPropertyEditor()
    {
        super(AlarmSeverities.getEnumeration());
    }

}
