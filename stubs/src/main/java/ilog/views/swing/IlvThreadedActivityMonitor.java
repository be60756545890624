// Stand-in for ilog.views.swing.IlvThreadedActivityMonitor of the graphics framework: only what this project calls.
package ilog.views.swing;

public class IlvThreadedActivityMonitor {

    public interface ActivityListener {
    }

    public static Object ActivityListener;

    public void addActivityListener(ActivityListener activityListener1) {
    }
}
