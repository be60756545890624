// Stand-in for ilog.views.graphlayout.internalutil.genericquadtree.IlvGenericApplyObject of the graphics framework: only what this project calls.
package ilog.views.graphlayout.internalutil.genericquadtree;

public interface IlvGenericApplyObject {
}
