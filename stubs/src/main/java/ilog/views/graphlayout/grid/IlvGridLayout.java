// Stand-in for ilog.views.graphlayout.grid.IlvGridLayout of the graphics framework: only what this project calls.
package ilog.views.graphlayout.grid;

import ilog.views.IlvGraphic;

public class IlvGridLayout extends ilog.views.graphlayout.IlvGraphLayout {


    /**
     * Gives 0 whatever setIndex stored, unlike the framework's grid layout.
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

    public int getHorizontalAlignment(IlvGraphic graphic1) {
        return 0;
    }

    public void setHorizontalAlignment(IlvGraphic graphic1, int n2) {
    }
}
