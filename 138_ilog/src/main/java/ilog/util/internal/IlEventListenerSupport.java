/*
 * Stores listeners in a Swing EventListenerList that is created on the first add, with each
 * listener registered under its own runtime class. getListeners exposes the registered listeners
 * as a read-only list view over the list's internal array.
 */
package ilog.util.internal;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Collections;
import java.util.EventListener;

import javax.swing.event.EventListenerList;

public class IlEventListenerSupport extends IlAbstractEventListenerSupport {
    protected EventListenerList listeners;

    @Override
    public void addListener(EventListener eventListener) {
        if (this.listeners == null) {
            this.listeners = new EventListenerList();
        }
        // Uses the listener's concrete class as the tag, and removeListener computes the same
        // class, so the two calls match.
        this.listeners.add((Class<EventListener>) eventListener.getClass(), eventListener);
    }

    @Override
    public void removeListener(EventListener eventListener) {
        if (this.listeners != null) {
            this.listeners.remove((Class<EventListener>) eventListener.getClass(), eventListener);
        }
    }

    @Override
    public boolean hasListeners() {
        if (this.listeners == null) {
            return false;
        }
        return this.listeners.getListenerCount() > 0;
    }

    @Override
    public Collection getListeners() {
        if (this.listeners == null) {
            return Collections.EMPTY_LIST;
        }
        // The array alternates class and listener entries, so the view has half as many elements
        // and maps index i to slot 2i+1. E.g. 3 listeners give 6 slots, size 3, and get(0) reads
        // slot 1.
        final Object[] listeners = this.listeners.getListenerList();
        return new AbstractList() {

            public int size() {
                return listeners.length >> 1;
            }

            public Object get(int i) {
                return listeners[(2 * i) + 1];
            }
        };
    }

    public Object clone() {
        IlEventListenerSupport lsupport = (IlEventListenerSupport) super.clone();
        // A clone starts with no listeners.
        lsupport.listeners = null;
        return lsupport;
    }
}
