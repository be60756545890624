// Stand-in for ilog.views.maps.srs.coordtrans.IlvMapAffineTransform of the graphics framework: only what this project calls.
package ilog.views.maps.srs.coordtrans;

public class IlvMapAffineTransform {
}
