// Stand-in for ilog.views.util.swing.IlvSwingUtil of the graphics framework: only what this project calls.
package ilog.views.util.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;

public class IlvSwingUtil {

    public static Point getLocationOnScreen(Container container1) {
        return null;
    }

    public static void convertPointFromScreen(Point point1, Container container2) {
    }

    public static void convertPointToScreen(Point point1, Container container2) {
    }

    public static Point convertPoint(Component component1, Point point2, Container container3) {
        return null;
    }

    /**
     * Never runs the runnable; the library runs it on the event thread.
     */
    public static void invokeNowOrLater(Runnable runnable1) {
    }

    public static boolean isDispatchThread() {
        return false;
    }

    public static void cleanupApplet() {
    }

    public static void invokeLater(Runnable runnable1) {
    }
}
