// Stand-in for ilog.views.graphic.IlvGraphicHandle of the graphics framework: only what this project calls.
package ilog.views.graphic;

import ilog.views.IlvGraphic;

public class IlvGraphicHandle {

    public IlvGraphicHandle() {
    }

    public IlvGraphicHandle(IlvGraphic graphic1, boolean flag2) {
    }
}
