// Stand-in for ilog.views.graphlayout.hierarchical.beans.editor.IlvHierarchicalLinkStyleEditor of the graphics framework: only what this project calls.
package ilog.views.graphlayout.hierarchical.beans.editor;

public class IlvHierarchicalLinkStyleEditor {
}
