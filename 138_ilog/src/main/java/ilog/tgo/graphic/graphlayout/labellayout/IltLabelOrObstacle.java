package ilog.tgo.graphic.graphlayout.labellayout;

import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltGraphic;
import ilog.views.IlvRect;

public class IltLabelOrObstacle {

    public IltLabelOrObstacle() {
    }

    public IltLabelOrObstacle(IltCompositeGraphic iltCompositeGraphic1, int n2) {
    }

    public IltGraphic cg;

    public IlvRect boundingBox() {
        return null;
    }

    public Object getDecoration() {
        return null;
    }

    public void setProperty(String string1, Object object12) {
    }

    public Object getProperty(String string1) {
        return null;
    }
}
