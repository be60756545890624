// Stand-in for ilog.views.graphlayout.internalutil.genericquadtree.IlvGenericIndexedSet of the graphics framework: only what this project calls.
package ilog.views.graphlayout.internalutil.genericquadtree;

import ilog.views.IlvRect;

public class IlvGenericIndexedSet {

    public IlvGenericIndexedSet() {
    }

    public IlvGenericIndexedSet(int n1, int n2, IlvGenericQuadtreeObjectInterface genericQuadtreeObjectInterface3) {
    }

    public void deleteAll() {
    }

    public void addObject(Object object11) {
    }

    public void mapIntersects(IlvRect rect1, IlvGenericApplyObject genericApplyObject2, Object object13) {
    }
}
