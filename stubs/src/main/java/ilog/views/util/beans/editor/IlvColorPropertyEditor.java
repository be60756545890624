// Stand-in for ilog.views.util.beans.editor.IlvColorPropertyEditor of the graphics framework: only what this project calls.
package ilog.views.util.beans.editor;

import java.awt.Color;

public class IlvColorPropertyEditor {

    public void setValue(Color color1) {
    }
}
