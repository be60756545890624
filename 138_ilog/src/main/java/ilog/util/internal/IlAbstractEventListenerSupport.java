/*
 * Delivers events to listeners that subclasses store, and can instead buffer events for later
 * delivery. While buffering, each event and its type are stored as two consecutive entries of a
 * list. endBufferization hands that list back and turns buffering off, and the list-taking notify
 * replays it to the listeners present at that moment. Both notify methods read the listeners while
 * holding a lock on an object the caller supplies, then call the listeners after releasing it.
 */
package ilog.util.internal;

import ilog.util.IlEventType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EventListener;
import java.util.EventObject;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class IlAbstractEventListenerSupport implements Cloneable {
    protected boolean bufferizing;
    protected List events;

    public abstract void addListener(EventListener eventListener);

    public abstract void removeListener(EventListener eventListener);

    public abstract boolean hasListeners();

    public abstract Collection<EventListener> getListeners();

    public void startBufferization() {
        this.bufferizing = true;
    }

    public List endBufferization() {
        List list = this.events;
        // Returns null when nothing was buffered.
        this.events = null;
        this.bufferizing = false;
        return list;
    }

    public void notify(Object obj, IlEventType elementType, EventObject elementEventObject) {
        Collection<EventListener> collection;
        // Only the buffer and the listener lookup run under the caller's lock; listener callbacks
        // run after it is released.
        synchronized (obj) {
            if (this.bufferizing) {
                if (this.events == null) {
                    this.events = new ArrayList();
                }
                // The event is added first, then its type; the replay reads each pair in that
                // order.
                this.events.add(elementEventObject);
                this.events.add(elementType);
                return;
            }
            if (!hasListeners()) {
                return;
            }
            collection = getListeners();
        }
        Iterator<EventListener> it = collection.iterator();
        while (it.hasNext()) {
            elementType.notify(it.next(), elementEventObject);
        }
    }

    public void notify(Object obj, List list, Logger logger) {
        Object[] array = null;
        synchronized (obj) {
            Collection<EventListener> collection = getListeners();
            if (collection == null || collection.isEmpty()) {
                return;
            }
            // Copies the listeners to an array so that delivery does not use the collection after
            // the lock is released.
            array = collection.toArray();
        }
        int length = array.length;
        if (logger != null && logger.isLoggable(Level.FINE)) {
            // The list must be non-null and alternate EventObject and IlEventType entries, as
            // endBufferization produces; each event reaches every listener before the next event
            // is sent.
            Iterator it = list.iterator();
            while (it.hasNext()) {
                EventObject eventObject = (EventObject) it.next();
                IlEventType elementType = (IlEventType) it.next();
                for (int i = 0; i < length; i++) {
                    EventListener eventListener = (EventListener) array[i];
                    logger.log(Level.FINE, ">> release event {0}", new Object[]{ eventObject });
                    elementType.notify(eventListener, eventObject);
                    logger.log(Level.FINE, "<< release event {0}", new Object[]{ eventObject });
                }
            }
            return;
        }
        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
            EventObject eventObject2 = (EventObject) it2.next();
            IlEventType elementType2 = (IlEventType) it2.next();
            for (int i2 = 0; i2 < length; i2++) {
                elementType2.notify((EventListener) array[i2], eventObject2);
            }
        }
    }

    public Object clone() {
        try {
            IlAbstractEventListenerSupport support = (IlAbstractEventListenerSupport) super.clone();
            // A clone starts without buffering and without any buffered events.
            support.bufferizing = false;
            support.events = null;
            return support;
        } catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
    }
}
