// Stand-in for ilog.views.graphlayout.link.shortlink.beans.editor.IlvShortLinkBundlesModeEditor of the graphics framework: only what this project calls.
package ilog.views.graphlayout.link.shortlink.beans.editor;

public class IlvShortLinkBundlesModeEditor {
}
