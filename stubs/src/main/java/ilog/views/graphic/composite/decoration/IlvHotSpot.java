// Stand-in for ilog.views.graphic.composite.decoration.IlvHotSpot of the graphics framework: only what this project calls.
package ilog.views.graphic.composite.decoration;

import ilog.views.IlvPoint;

public class IlvHotSpot {

    public IlvPoint getHotSpot() {
        return null;
    }
}
