// Stand-in for ilog.views.maps.beans.IlvMapLayerTreeNode of the graphics framework: only what this project calls.
package ilog.views.maps.beans;

public class IlvMapLayerTreeNode {

    public Object getParent() {
        return null;
    }

    public Object getUserObject() {
        return null;
    }
}
