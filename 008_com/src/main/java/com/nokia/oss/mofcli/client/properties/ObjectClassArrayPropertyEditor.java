/*
 * Edits arrays of class definitions by handing each element to an ObjectClassPropertyEditor, and
 * creates new arrays typed as ClassDef.
 */
package com.nokia.oss.mofcli.client.properties;

import com.nokia.oss.interfaces.uimodule.uicomponents.propertyeditors.EnumerationArrayPropertyEditor;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;

public class ObjectClassArrayPropertyEditor extends EnumerationArrayPropertyEditor {

    public ObjectClassArrayPropertyEditor() {
        super(new ObjectClassPropertyEditor());
    }

    protected Object[] newArray(int size) {
        return new ClassDef[size];
    }
}
