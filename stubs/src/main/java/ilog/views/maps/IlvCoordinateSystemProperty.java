// Stand-in for ilog.views.maps.IlvCoordinateSystemProperty of the graphics framework: only what this project calls.
package ilog.views.maps;

import ilog.views.IlvManager;
import ilog.views.maps.srs.coordsys.IlvCoordinateSystem;

public class IlvCoordinateSystemProperty extends ilog.views.IlvNamedProperty {

    public static IlvCoordinateSystem GetCoordinateSystem(IlvManager manager1) {
        return null;
    }

    public IlvCoordinateSystemProperty() {
    }

    public IlvCoordinateSystemProperty(IlvCoordinateSystem coordinateSystem1) {
    }
}
