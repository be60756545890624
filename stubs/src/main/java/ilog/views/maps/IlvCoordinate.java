// Stand-in for ilog.views.maps.IlvCoordinate of the graphics framework: only what this project calls.
package ilog.views.maps;

public class IlvCoordinate {

    public IlvCoordinate() {
    }

    public IlvCoordinate(double d1, double d2) {
    }

    public float x;

    public float y;
}
