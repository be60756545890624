// Stand-in for ilog.views.maps.datasource.IlvMapDataSource of the graphics framework: only what this project calls.
package ilog.views.maps.datasource;
import ilog.views.maps.IlvFeatureRenderer;

import ilog.views.IlvManager;
import ilog.views.maps.IlvMapFeatureIterator;
import ilog.views.maps.beans.IlvMapLayer;

public class IlvMapDataSource {

    public IlvMapLayer getInsertionLayer() {
        return null;
    }

    public void setName(String string1) {
    }

    public void setManager(IlvManager manager1) {
    }

    /**
     * Does nothing here, while the library's source loads its features into the manager.
     */
    public void start() {
    }

    public IlvMapFeatureIterator getFeatureIterator() {
        return null;
    }

    public void setFeatureRenderer(IlvFeatureRenderer featureRenderer1) {
    }
}
