// Stand-in for ilog.views.util.internal.IlvComparatorUtil of the graphics framework: only what this project calls.
package ilog.views.util.internal;

public class IlvComparatorUtil {

    public static int compare(Object object11, Object object12) {
        return 0;
    }
    public static int compare(Number number1, Number number2) {
        return 0;
    }
}
