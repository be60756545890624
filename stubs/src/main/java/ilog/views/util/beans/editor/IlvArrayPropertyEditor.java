// Stand-in for ilog.views.util.beans.editor.IlvArrayPropertyEditor of the graphics framework: only what this project calls.
package ilog.views.util.beans.editor;

public class IlvArrayPropertyEditor {

    public Object getValue() {
        return null;
    }

    public Object getAsText() {
        return null;
    }
}
