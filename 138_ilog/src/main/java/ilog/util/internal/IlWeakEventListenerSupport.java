/*
 * Tracks event listeners as keys of a WeakHashMap with null values, so a listener reachable only
 * from here can be garbage-collected and then drops out on its own.
 */
package ilog.util.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EventListener;
import java.util.Set;
import java.util.WeakHashMap;

public class IlWeakEventListenerSupport 
    extends IlAbstractEventListenerSupport 
{

    protected WeakHashMap listeners;

    public void addListener(EventListener eventListener) {
        if (listeners == null) {
            listeners = new WeakHashMap();
        }
        // Adding the same listener twice keeps a single entry, since listeners are map keys.
        listeners.put(eventListener, null);
    }

    public void removeListener(EventListener eventListener) {
        if (listeners != null) {
            listeners.remove(eventListener);
        }
    }

    public boolean hasListeners() {
        if (listeners == null)
            return false;
        else
            return listeners.size() > 0;
    }

    public Collection getListeners() {
        if (listeners == null) {
            return Collections.EMPTY_LIST;
        }
        // Drop a Boolean.FALSE key from the listener keys
        listeners.remove(Boolean.FALSE);
        Set keys = listeners.keySet();
        // Returns an unmodifiable snapshot, so listeners added or removed later do not change it.
        return Collections.unmodifiableList(new ArrayList(keys));
    }

    public Object clone() {
        final IlWeakEventListenerSupport clone 
            = (IlWeakEventListenerSupport) super.clone();
        // The clone starts with no listeners instead of sharing the original's map.
        clone.listeners = null;
        return clone;
    }
    
}
