package com.nokia.oss.desfil.flclie.filter;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Provides self-contained PropertyChangeListener management and firing.
 */
public abstract class AbstractEventSupport {

    /** The thing that makes this class work. */
    private PropertyChangeSupport myChangeSupport = new PropertyChangeSupport(this);

    /**
     * Pass-through PropertyChangeListener support.
     *
     * @param listener
     *            to add
     *
     * @see PropertyChangeSupport#addPropertyChangeListener(PropertyChangeListener)
     */
    public synchronized void addPropertyChangeListener(final PropertyChangeListener listener) {
        // The listener methods lock on this instance. Firing does not take the lock, and
        // PropertyChangeSupport guards its own listener list.
        myChangeSupport.addPropertyChangeListener(listener);
    }

    /**
     * Pass-through PropertyChangeListener support.
     *
     * @param propertyName
     *            property to listen to
     * @param listener
     *            to add
     *
     * @see PropertyChangeSupport#addPropertyChangeListener(String,
     *      PropertyChangeListener)
     */
    public synchronized void addPropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
        myChangeSupport.addPropertyChangeListener(propertyName, listener);
    }

    /**
     * Pass-through PropertyChangeListener support.
     *
     * @param propertyName
     *            changed property
     * @param oldValue
     *            previous value
     * @param newValue
     *            current value
     */
    protected void firePropertyChange(final String propertyName, final Object oldValue, final Object newValue) {
        // Listeners run on the calling thread. No event is fired when the old and new values are
        // equal and non-null, or when both are null.
        myChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
    }

    /**
     * Pass-through PropertyChangeListener support.
     *
     * @return all registered listeners
     *
     * @see PropertyChangeSupport#getPropertyChangeListeners()
     */
    public synchronized PropertyChangeListener[] getPropertyChangeListeners() {
        // The returned array is a snapshot, so later adds or removes do not change it.
        return myChangeSupport.getPropertyChangeListeners();
    }

    /**
     * Pass-through PropertyChangeListener support.
     *
     * @param listener
     *            to remove
     *
     * @see PropertyChangeSupport#removePropertyChangeListener(PropertyChangeListener)
     */
    public synchronized void removePropertyChangeListener(final PropertyChangeListener listener) {
        // The source of every event is this object, because the support is created with this.
        myChangeSupport.removePropertyChangeListener(listener);
    }

    /**
     * Pass-through PropertyChangeListener support.
     *
     * @param propertyName
     *            property listened to
     * @param listener
     *            to remove
     *
     * @see PropertyChangeSupport#removePropertyChangeListener(String,
     *      PropertyChangeListener)
     */
    public synchronized void removePropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
        myChangeSupport.removePropertyChangeListener(propertyName, listener);
    }
}
