// Stand-in for ilog.views.event.ManagerSelectionChangedEvent of the graphics framework: only what this project calls.
package ilog.views.event;

import ilog.views.IlvGraphic;
import ilog.views.IlvManager;

public class ManagerSelectionChangedEvent {

    public IlvManager getManager() {
        return null;
    }

    public IlvGraphic getGraphic() {
        return null;
    }

    public boolean isAdjusting() {
        return false;
    }

    public boolean isAdjustmentEnd() {
        return false;
    }

    public int getType() {
        return 0;
    }
}
