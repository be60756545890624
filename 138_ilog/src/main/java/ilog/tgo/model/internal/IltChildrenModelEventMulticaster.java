package ilog.tgo.model.internal;

import ilog.tgo.model.IltChildrenModelEvent;
import ilog.tgo.model.IltChildrenModelListener;

/**
 * <code>IltChildrenModelEventMulticaster</code> manages a set of
 * <code>IltChildrenModelListener</code> listeners. This class
 * implements the <code>IltChildrenModelListener</code> interface.
 */
public class IltChildrenModelEventMulticaster
    implements IltChildrenModelListener {

    /**
     * When built through add, both fields are non-null. Nested multicasters form a tree of
     * listeners.
     */
    private IltChildrenModelListener first;
    private IltChildrenModelListener second;

    /**
     * Build a multicaster that manages the two listeners
     * specified in argument.
     * Each time this multicaster receives an event, it
     * rethrows the event to the listeners managed in argument by its
     * constructor.
     */
    public IltChildrenModelEventMulticaster(IltChildrenModelListener a,
                                            IltChildrenModelListener b) {
        first = a;
        second = b;
    }

    /**
     * Rethrows an IltChildrenModelEvent#ChildAdded event.
     */
    public void childAdded(IltChildrenModelEvent e) {
        // first is always notified before second. An exception thrown by first keeps second from
        // being called.
        first.childAdded(e);
        second.childAdded(e);
    }

    /**
     * Rethrows an IltChildrenModelEvent#ChildRemoved event.
     */
    public void childRemoved(IltChildrenModelEvent e) {
        first.childRemoved(e);
        second.childRemoved(e);
    }

    /**
     * Rethrows an IltChildrenModelEvent#ChildRelationChanged event.
     */
    public void childRelationChanged(IltChildrenModelEvent e) {
        first.childRelationChanged(e);
        second.childRelationChanged(e);
    }

    /**
     * Rethrows an IltChildrenModelEvent#AllChildrenChanged event.
     */
    public void allChildrenChanged(IltChildrenModelEvent e) {
        first.allChildrenChanged(e);
        second.allChildrenChanged(e);
    }

    /**
     * Combines the two listeners specified in argument.
     * @param a the first <code>IltChildrenModelListener</code>
     *          object to be added.
     * @param b the second <code>IltChildrenModelListener</code>
     *          object to be added.
     * @return b if a is null;
     *         a if b is null;
     *         a new multicaster managing a and b if neither a
     *         nor b is null.
     */
    public static IltChildrenModelListener add(IltChildrenModelListener a,
                                               IltChildrenModelListener b) {
        // Adding to an empty set returns the other listener itself, with no wrapper. Two nulls
        // give null.
        if (a == null) {

            return b;
        }
        if (b == null) {
            return a;
        }
        return new IltChildrenModelEventMulticaster(a, b);
    }

    /**
     * Removes a listener from a listener or multicaster.
     * @param l the listener or multicaster from which the listener
     *          is removed.
     * @param toRemove the listener to be removed.
     * @return The resulting set of listeners.
     */
    public static IltChildrenModelListener remove(IltChildrenModelListener l,
                                                  IltChildrenModelListener toRemove) {
        // Removal recurses into both halves, so every occurrence of toRemove anywhere in the tree
        // is dropped.
        if(l instanceof IltChildrenModelEventMulticaster)
        {
            IltChildrenModelEventMulticaster m = 
                (IltChildrenModelEventMulticaster)l;
            IltChildrenModelListener aa = remove(m.first, toRemove);
            IltChildrenModelListener bb = remove(m.second,toRemove);
            // Only rebuilds when a half changed. Otherwise l is returned unchanged, so callers can
            // detect a no-op by identity.
            if ( aa != m.first || bb != m.second)
            {
                return add(aa, bb);
            }
        } 
        else if (l == toRemove)
        {
            // Removing the only listener leaves an empty set, represented as null.
            return null;
        }
        return l;
    }
}
