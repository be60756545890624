package com.nokia.oss.desfil.flclie.filter;

import com.nokia.oss.desfil.flclie.visitors.FilterVisitor;

import java.beans.PropertyChangeListener;

/**
 * Base for event matching classes.
 *
 * @see FilterBase
 */
public interface Filter {

    /**
     * Visitor support required for meaningful translation of event criteria into
     * desired formats for accessing other parts of the system.
     *
     * @param visitor
     *            to be notified
     */
    public void accept(FilterVisitor visitor);

    /**
     * Pass-through PropertyChangeListener support.
     *
     * @param listener
     *            to add
     */
    public void addPropertyChangeListener(PropertyChangeListener listener);

    /**
     * Pass-through PropertyChangeListener support.
     *
     * @param propertyName
     *            to add to
     * @param listener
     *            to add
     */
    public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener);

    /**
     * Pass-through PropertyChangeListener support.
     *
     * @return all listeners on this object
     */
    public PropertyChangeListener[] getPropertyChangeListeners();

    /**
     * Pass-through PropertyChangeListener support.
     *
     * @param listener
     *            to remove
     */
    public void removePropertyChangeListener(PropertyChangeListener listener);

    /**
     * Pass-through PropertyChangeListener support.
     *
     * @param propertyName
     *            to remove from
     * @param listener
     *            to remove
     */
    public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener);

    /**
     * @see Object#equals(Object)
     */
    @Override
	public boolean equals(final Object obj);

    /**
     * @see Object#hashCode()
     */
    @Override
	public int hashCode();
}
