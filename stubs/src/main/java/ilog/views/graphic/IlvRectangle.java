// Stand-in for ilog.views.graphic.IlvRectangle of the graphics framework: only what this project calls.
package ilog.views.graphic;

import ilog.views.IlvRect;

public class IlvRectangle extends ilog.views.IlvGraphic {

    public IlvRectangle() {
    }

    public IlvRectangle(IlvRect rect1) {
    }

    public Object drawrect;
}
