// Stand-in for ilog.views.graphlayout.grid.beans.editor.IlvGridGlobalVerticalAlignmentEditor of the graphics framework: only what this project calls.
package ilog.views.graphlayout.grid.beans.editor;

public class IlvGridGlobalVerticalAlignmentEditor {
}
