// Stand-in for ilog.views.IlvDrawSelection of the graphics framework: only what this project calls.
package ilog.views;

import ilog.views.graphic.IlvRectangle;

public class IlvDrawSelection extends ilog.views.IlvSelection {

    public IlvDrawSelection() {
    }

    public IlvDrawSelection(IlvRectangle rectangle1) {
    }

    public void setHandlesSize(float d1) {
    }


}
