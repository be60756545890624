// Stand-in for ilog.views.util.beans.IlvPropertyEditorManager of the graphics framework: only what this project calls.
package ilog.views.util.beans;

import java.beans.PropertyEditor;

public class IlvPropertyEditorManager {

    public static PropertyEditor findEditor(Class class11) {
        return null;
    }

    public static void registerEditor(Class class11, Class class12) {
    }
}
