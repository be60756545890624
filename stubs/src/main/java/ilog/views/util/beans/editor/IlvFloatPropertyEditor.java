// Stand-in for ilog.views.util.beans.editor.IlvFloatPropertyEditor of the graphics framework: only what this project calls.
package ilog.views.util.beans.editor;

public class IlvFloatPropertyEditor {
}
