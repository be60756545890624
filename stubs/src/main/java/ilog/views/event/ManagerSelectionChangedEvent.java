// Stand-in for ilog.views.event.ManagerSelectionChangedEvent of the graphics framework: only what this project calls.
package ilog.views.event;

import ilog.views.IlvGraphic;
import ilog.views.IlvManager;

/** An object of the manager was selected or deselected (type 1 selected, 2 deselected). */
public class ManagerSelectionChangedEvent extends java.util.EventObject {

    private final IlvGraphic graphic;

    private final int type;

    private final boolean adjusting;

    private final boolean adjustmentEnd;

    public ManagerSelectionChangedEvent(IlvManager manager, IlvGraphic graphic, int type, boolean adjusting, boolean adjustmentEnd) {
        super(manager);
        this.graphic = graphic;
        this.type = type;
        this.adjusting = adjusting;
        this.adjustmentEnd = adjustmentEnd;
    }

    public IlvManager getManager() {
        return (IlvManager) getSource();
    }

    public IlvGraphic getGraphic() {
        return graphic;
    }

    public boolean isAdjusting() {
        return adjusting;
    }

    public boolean isAdjustmentEnd() {
        return adjustmentEnd;
    }

    public int getType() {
        return type;
    }
}
