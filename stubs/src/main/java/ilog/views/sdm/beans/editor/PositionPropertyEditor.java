// Stand-in for ilog.views.sdm.beans.editor.PositionPropertyEditor of the graphics framework: only what this project calls.
package ilog.views.sdm.beans.editor;

public class PositionPropertyEditor {
}
