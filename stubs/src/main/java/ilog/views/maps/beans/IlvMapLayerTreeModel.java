// Stand-in for ilog.views.maps.beans.IlvMapLayerTreeModel of the graphics framework: only what this project calls.
package ilog.views.maps.beans;

import java.util.Enumeration;

public class IlvMapLayerTreeModel {

    /**
     * Gives null, and the changes below do nothing, unlike the library's tree model.
     */
    public Object getRoot() {
        return null;
    }

    public void removeNodeFromParent(IlvMapLayerTreeNode mapLayerTreeNode1) {
    }

    public Enumeration getEnumeration() {
        return null;
    }

    public IlvMapLayer getMapLayer(Object object11) {
        return null;
    }

    public void addChild(Object object11, IlvMapLayer mapLayer2) {
    }

    public void removeChild(IlvMapLayer mapLayer1) {
    }

    public void setAutoRearrange(boolean flag1) {
    }
}
