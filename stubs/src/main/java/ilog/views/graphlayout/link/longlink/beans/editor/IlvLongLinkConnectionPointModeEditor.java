// Stand-in for ilog.views.graphlayout.link.longlink.beans.editor.IlvLongLinkConnectionPointModeEditor of the graphics framework: only what this project calls.
package ilog.views.graphlayout.link.longlink.beans.editor;

public class IlvLongLinkConnectionPointModeEditor {
}
