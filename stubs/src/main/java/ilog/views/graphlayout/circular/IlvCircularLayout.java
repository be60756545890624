// Stand-in for ilog.views.graphlayout.circular.IlvCircularLayout of the graphics framework: only what this project calls.
package ilog.views.graphlayout.circular;

import ilog.views.IlvGraphic;

public class IlvCircularLayout extends ilog.views.graphlayout.IlvGraphLayout {


    /**
     * Always false here, even after setStarCenter(node, true), unlike the framework.
     */
    public boolean isStarCenter(IlvGraphic graphic1) {
        return false;
    }

    public void setStarCenter(IlvGraphic graphic1, boolean flag2) {
    }

    public void removeClusterId(IlvGraphic graphic1, IlvClusterId clusterId2) {
    }

    public void addClusterId(IlvGraphic graphic1, IlvClusterId clusterId2, int n3) {
    }

    public void addClusterId(IlvGraphic graphic1, IlvClusterId clusterId2) {
    }
}
