// Stand-in for ilog.views.maps.IlvMapFeatureIterator of the graphics framework: only what this project calls.
package ilog.views.maps;

import ilog.views.maps.srs.coordsys.IlvCoordinateSystem;

public class IlvMapFeatureIterator {

    public IlvFeatureRenderer getDefaultFeatureRenderer() {
        return null;
    }

    public IlvMapFeature getNextFeature() throws java.io.IOException {
        return null;
    }

    public void dispose() {
    }

    public IlvCoordinateSystem getCoordinateSystem() {
        return null;
    }
}
