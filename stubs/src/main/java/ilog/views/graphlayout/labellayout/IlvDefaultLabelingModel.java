// Stand-in for ilog.views.graphlayout.labellayout.IlvDefaultLabelingModel of the graphics framework: only what this project calls.
package ilog.views.graphlayout.labellayout;

import ilog.views.IlvManager;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;

public class IlvDefaultLabelingModel extends ilog.views.graphlayout.labellayout.IlvLabelingModel {

    public IlvDefaultLabelingModel() {
    }

    public IlvDefaultLabelingModel(IlvManager manager1) {
    }

    public void setCoordinatesMode(int n1) {
    }

    public void moveLabel(Object object11, float d2, float d3, boolean flag4) {
    }

    public IlvRect boundingBox(Object object11) {
        return null;
    }

    public float getPolylineWidth(Object object11) {
        return 0f;
    }

    public IlvPoint[] getPolylinePoints(Object object11) {
        return null;
    }

    public void setProperty(Object object11, String string2, Object object13) {
    }

    /**
     * Gives null even after setProperty with the same key, unlike the framework's model.
     */
    public Object getProperty(Object object11, String string2) {
        return null;
    }
}
