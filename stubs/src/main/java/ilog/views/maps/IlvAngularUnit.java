// Stand-in for ilog.views.maps.IlvAngularUnit of the graphics framework: only what this project calls.
package ilog.views.maps;

public class IlvAngularUnit {

    public static final Object DEGREE = null;

    public static final Object RADIAN = null;
}
