// Stand-in for ilog.views.graphlayout.tree.beans.editor.IlvTreeLinkStyleEditor of the graphics framework: only what this project calls.
package ilog.views.graphlayout.tree.beans.editor;

public class IlvTreeLinkStyleEditor {
}
