// Stand-in for ilog.views.IlvUtil of the graphics framework: only what this project calls.
package ilog.views;

public class IlvUtil {

    public static Object GetDeltaLine() {
        return null;
    }
}
