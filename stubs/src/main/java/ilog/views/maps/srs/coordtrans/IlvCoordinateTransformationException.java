// Stand-in for ilog.views.maps.srs.coordtrans.IlvCoordinateTransformationException of the graphics framework: only what this project calls.
package ilog.views.maps.srs.coordtrans;

public class IlvCoordinateTransformationException extends Exception {
}
