// Stand-in for ilog.views.maps.graphic.style.IlvMapStyle of the graphics framework: only what this project calls.
package ilog.views.maps.graphic.style;

public class IlvMapStyle {

    public void setVisibleInOverview(boolean flag1) {
    }
}
