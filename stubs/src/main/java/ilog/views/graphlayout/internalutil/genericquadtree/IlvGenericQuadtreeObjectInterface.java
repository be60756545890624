// Stand-in for ilog.views.graphlayout.internalutil.genericquadtree.IlvGenericQuadtreeObjectInterface of the graphics framework: only what this project calls.
package ilog.views.graphlayout.internalutil.genericquadtree;

public interface IlvGenericQuadtreeObjectInterface {
}
