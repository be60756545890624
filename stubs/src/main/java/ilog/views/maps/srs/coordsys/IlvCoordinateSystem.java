// Stand-in for ilog.views.maps.srs.coordsys.IlvCoordinateSystem of the graphics framework: only what this project calls.
package ilog.views.maps.srs.coordsys;

public class IlvCoordinateSystem {
}
