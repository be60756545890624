// Stand-in for ilog.views.maps.beans.IlvMapLayer of the graphics framework: only what this project calls.
package ilog.views.maps.beans;
import ilog.views.maps.graphic.style.IlvMapStyle;

import ilog.views.IlvManagerLayer;

public class IlvMapLayer {

    public IlvManagerLayer getManagerLayer() {
        return null;
    }

    public Object getManagerLayers() {
        return null;
    }

    public void setStyle(IlvMapStyle mapStyle1) {
    }

    public IlvMapStyle getStyle() {
        return null;
    }
}
