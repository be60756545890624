// Stand-in for ilog.views.event.ManagerContentChangedEvent of the graphics framework: only what this project calls.
package ilog.views.event;

import ilog.views.IlvManager;

/** A change of a manager's contents; the type is 1 inserted, 2 removed, 4 box changed, 8 visibility changed, 16 layer changed. */
public class ManagerContentChangedEvent extends java.util.EventObject {

    public static final int OBJECT_ADDED = 1;
    public static final int OBJECT_REMOVED = 2;
    public static final int OBJECT_BBOX_CHANGED = 4;
    public static final int OBJECT_VISIBILITY_CHANGED = 8;
    public static final int OBJECT_LAYER_CHANGED = 16;

    private final int type;

    private final boolean adjusting;

    public ManagerContentChangedEvent(IlvManager manager, int type) {
        super(manager);
        this.type = type;
        this.adjusting = manager.isContentsAdjusting();
    }

    public int getType() {
        return type;
    }

    public IlvManager getManager() {
        return (IlvManager) getSource();
    }

    public boolean isAdjusting() {
        return adjusting;
    }
}
