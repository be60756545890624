package ilog.tgo.composite.internal;

import ilog.tgo.composite.IltcZoomEvent;
import ilog.tgo.composite.IltcZoomListener;

/**
 * Internal class only.
 * It is used to chain multiple zoom event listeners together.
 * It forwards an event to two listeners.
 */
public class IltcZoomEventMulticaster implements IltcZoomListener {
    private IltcZoomListener first;
    private IltcZoomListener second;
    
    /**
     * Either listener may itself be a multicaster, so the chain forms a binary tree.
     */
    public IltcZoomEventMulticaster(IltcZoomListener additem, IltcZoomListener newitem) {
        this.first = additem;
        this.second = newitem;
    }

    /**
     * Forwards the zoom event to the listeners.
     */
    public void zoomChanged(IltcZoomEvent e) {
        // First listener then second. If the first throws, the second is not notified.
        this.first.zoomChanged(e);
        this.second.zoomChanged(e);
    }
    
    /**
     * Adds additem to list and returns the list.
     */
    public static IltcZoomListener add(IltcZoomListener list, IltcZoomListener additem) {
        // A null on either side returns the other, so add never builds a node with a null leaf.
        if (list == null) return additem;
        if (additem == null) return list;
        return new IltcZoomEventMulticaster(list, additem);
    }
    
    /**
     * Removes item from list and returns the list.
     */
    public static IltcZoomListener remove(IltcZoomListener list, IltcZoomListener item) {
        if (list instanceof IltcZoomEventMulticaster) {
            IltcZoomEventMulticaster l = (IltcZoomEventMulticaster)list;
            // Every occurrence of item is removed. Removing b from (a, (b, c)) gives (a, c).
            IltcZoomListener newfirst = remove(l.first, item);
            IltcZoomListener newsecond = remove(l.second, item);
            if (newfirst != l.first || newsecond != l.second) // otherwise nothing changes
                return add(newfirst, newsecond);
        } else if (list == item) {
            return null;
        }
        // When nothing matched, the same list instance is returned, so callers can test for a
        // no-op by identity.
        return list;
    }
}
