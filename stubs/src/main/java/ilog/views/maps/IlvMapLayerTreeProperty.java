// Stand-in for ilog.views.maps.IlvMapLayerTreeProperty of the graphics framework: only what this project calls.
package ilog.views.maps;

import ilog.views.IlvManager;
import ilog.views.maps.beans.IlvMapLayerTreeModel;

public class IlvMapLayerTreeProperty {

    public static IlvMapLayerTreeModel GetMapLayerTreeModel(IlvManager manager1) {
        return null;
    }
}
