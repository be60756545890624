// Stand-in for ilog.views.graphlayout.link.longlink.beans.editor.IlvLongLinkStyleEditor of the graphics framework: only what this project calls.
package ilog.views.graphlayout.link.longlink.beans.editor;

public class IlvLongLinkStyleEditor {
}
