// Stand-in for ilog.views.graphic.composite.IlvCompositeGraphic of the graphics framework: only what this project calls.
package ilog.views.graphic.composite;

import ilog.views.IlvGraphic;
import ilog.views.IlvRect;

public class IlvCompositeGraphic extends ilog.views.IlvGraphic {

    public IlvRect boundingBox(Object object11) {
        return null;
    }

    public ilog.views.IlvGraphic getChildren(int n1) {
        return null;
    }

    public IlvGraphic[] getChildren() {
        return null;
    }
}
