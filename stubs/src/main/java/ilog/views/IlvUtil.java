// Stand-in for ilog.views.IlvUtil of the graphics framework: only what this project calls.
package ilog.views;

public class IlvUtil {

    /**
     * The margin, in view units, kept round a line so that a pen's width is drawn and picked.
     */
    public static float GetDeltaLine() {
        return DELTA_LINE;
    }

    private static final float DELTA_LINE = 1f;
}
