// Stand-in for ilog.views.maps.graphic.style.IlvGraphicPathStyle of the graphics framework: only what this project calls.
package ilog.views.maps.graphic.style;

import java.awt.Color;

public class IlvGraphicPathStyle extends ilog.views.maps.graphic.style.IlvMapStyle {

    public void setPaint(Color color1) {
    }
}
