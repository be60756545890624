// Stand-in for ilog.views.graphlayout.link.shortlink.beans.editor.IlvShortLinkConnectionPointModeEditor of the graphics framework: only what this project calls.
package ilog.views.graphlayout.link.shortlink.beans.editor;

public class IlvShortLinkConnectionPointModeEditor {
}
