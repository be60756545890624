// Stand-in for ilog.views.graphlayout.link.beans.editor.IlvLinkConnectionPointModeEditor of the graphics framework: only what this project calls.
package ilog.views.graphlayout.link.beans.editor;

public class IlvLinkConnectionPointModeEditor {
}
