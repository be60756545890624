/*
 * A property editor built entirely on the inherited base classes editor, constructed with 2.
 */
package com.nokia.oss.mofcli.client.explorer;

public class NoInclusionClassPropertyEditor extends ObjectExplorerSettingsBeanInfo.BaseClassesEditor {

    public NoInclusionClassPropertyEditor() {
        super(2);
    }

}
