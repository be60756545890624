// Stand-in for ilog.views.util.beans.editor.IlvEndCapPropertyEditor of the graphics framework: only what this project calls.
package ilog.views.util.beans.editor;

public class IlvEndCapPropertyEditor {
}
