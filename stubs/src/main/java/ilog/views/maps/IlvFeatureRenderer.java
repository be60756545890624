// Stand-in for ilog.views.maps.IlvFeatureRenderer of the graphics framework: only what this project calls.
package ilog.views.maps;

import ilog.views.IlvGraphic;
import ilog.views.maps.srs.coordtrans.IlvCoordinateTransformation;

public class IlvFeatureRenderer {

    public IlvGraphic makeGraphic(IlvMapFeature mapFeature1, IlvCoordinateTransformation coordinateTransformation2) throws IlvMapRenderException, ilog.views.maps.srs.coordtrans.IlvCoordinateTransformationException {
        return null;
    }
}
