// Stand-in for ilog.views.maps.srs.coordtrans.IlvMathTransform of the graphics framework: only what this project calls.
package ilog.views.maps.srs.coordtrans;

import ilog.views.maps.IlvCoordinate;

public class IlvMathTransform {

    public IlvMathTransform getInverse() {
        return null;
    }

    public IlvCoordinate transform(IlvCoordinate coordinate1, Object object12) throws IlvCoordinateTransformationException {
        return null;
    }
}
