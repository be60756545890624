// Stand-in for ilog.views.graphlayout.IlvLayoutGraphicFilter of the graphics framework: only what this project calls.
package ilog.views.graphlayout;

import ilog.views.IlvGraphic;

public class IlvLayoutGraphicFilter {

    public boolean accept(IlvGraphic graphic1) {
        return false;
    }
}
