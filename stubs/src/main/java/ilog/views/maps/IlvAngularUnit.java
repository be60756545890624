// Stand-in for ilog.views.maps.IlvAngularUnit of the graphics framework: only what this project calls.
package ilog.views.maps;

public class IlvAngularUnit {

    public static final IlvAngularUnit DEGREE = new IlvAngularUnit(Math.PI / 180);

    public static final IlvAngularUnit RADIAN = new IlvAngularUnit(1);

    /**
     * Radians in one of this unit.
     */
    private final double toRadians;

    private IlvAngularUnit(double toRadians) {
        this.toRadians = toRadians;
    }

    /**
     * The angle in radians.
     */
    public double toKernel(double value) {
        return value * toRadians;
    }

    public double fromKernel(double radians) {
        return radians / toRadians;
    }
}
