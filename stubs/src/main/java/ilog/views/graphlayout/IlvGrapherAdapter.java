// Stand-in for ilog.views.graphlayout.IlvGrapherAdapter of the graphics framework: only what this project calls.
package ilog.views.graphlayout;

import ilog.views.IlvGrapher;
import ilog.views.IlvManagerLayer;
import ilog.views.IlvTransformer;

public class IlvGrapherAdapter extends ilog.views.graphlayout.IlvGraphModel {

    public void removeLayer(IlvManagerLayer managerLayer1) {
    }

    public void addLayer(IlvManagerLayer managerLayer1) {
    }


    public void setFilter(IlvLayoutGraphicFilter layoutGraphicFilter1) {
    }

    public IlvGrapherAdapter() {
    }

    public IlvGrapherAdapter(IlvGrapher grapher1) {
    }

    public void setCoordinatesMode(int n1) {
    }


    public void moveNode(Object object11, float d2, float d3, boolean flag4) {
    }

    /**
     * Always 0 here, since setCoordinatesMode stores nothing, unlike the framework's adapter,
     * which returns the mode last set.
     */
    public int getCoordinatesMode() {
        return 0;
    }

    public IlvTransformer getReferenceTransformer() {
        return null;
    }

    public void saveParametersToNamedProperties(IlvGraphLayout graphLayout1, String string2, boolean flag3) {
    }

    public void loadParametersFromNamedProperties(IlvGraphLayout graphLayout1, String string2) {
    }

    public void removeParametersFromNamedProperties(String string1) {
    }
}
