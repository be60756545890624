// Stand-in for ilog.views.graphlayout.GraphModelEvent of the graphics framework: only what this project calls.
package ilog.views.graphlayout;

public class GraphModelEvent {

    public boolean isAdjusting() {
        return false;
    }
}
