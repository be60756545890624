// Stand-in for ilog.views.graphlayout.bus.beans.editor.IlvBusGlobalVerticalAlignmentEditor of the graphics framework: only what this project calls.
package ilog.views.graphlayout.bus.beans.editor;

public class IlvBusGlobalVerticalAlignmentEditor {
}
