// Stand-in for ilog.views.graphlayout.bus.IlvBusLayout of the graphics framework: only what this project calls.
package ilog.views.graphlayout.bus;

import ilog.views.IlvGraphic;
import ilog.views.IlvPolyPointsInterface;

public class IlvBusLayout extends ilog.views.graphlayout.IlvGraphLayout {


    public Object getBus() {
        return null;
    }

    public void setBus(IlvPolyPointsInterface polyPointsInterface1) {
    }

    /**
     * Gives 0 whatever setIndex stored, unlike the framework's bus layout.
     */
    public int getIndex(IlvGraphic graphic1) {
        return 0;
    }

    public void setIndex(IlvGraphic graphic1, int n2) {
    }

    public int getVerticalAlignment(IlvGraphic graphic1) {
        return 0;
    }

    public void setVerticalAlignment(IlvGraphic graphic1, int n2) {
    }
}
