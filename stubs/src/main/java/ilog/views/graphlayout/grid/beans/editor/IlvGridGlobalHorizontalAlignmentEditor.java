// Stand-in for ilog.views.graphlayout.grid.beans.editor.IlvGridGlobalHorizontalAlignmentEditor of the graphics framework: only what this project calls.
package ilog.views.graphlayout.grid.beans.editor;

public class IlvGridGlobalHorizontalAlignmentEditor {
}
