// Stand-in for ilog.views.maps.srs.coordtrans.IlvCoordinateTransformation of the graphics framework: only what this project calls.
package ilog.views.maps.srs.coordtrans;

import ilog.views.maps.srs.coordsys.IlvCoordinateSystem;

public class IlvCoordinateTransformation {

    public IlvCoordinateTransformation() {
    }

    public IlvCoordinateTransformation(Object object11, Object object12, IlvMapAffineTransform mapAffineTransform3) {
    }

    /**
     * Gives null here, where the library creates a transformation between the two systems.
     */
    public static IlvCoordinateTransformation CreateTransformation(IlvCoordinateSystem coordinateSystem1, IlvCoordinateSystem coordinateSystem2) {
        return null;
    }

    public IlvMathTransform getTransform() {
        return null;
    }
}
