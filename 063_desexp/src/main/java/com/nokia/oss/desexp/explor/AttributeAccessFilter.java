package com.nokia.oss.desexp.explor;

import java.beans.PropertyChangeListener;

import javax.oss.AttributeAccess;

/**
 * Interface for filtering attributes in an {@link EntityTableModel}
 * 
 */
public interface AttributeAccessFilter {

    /**
     * checks is the attributeAccess elements is accepted by this filter.
     * 
     * @param attrs
     *            elements array containing attributes which need to be filtered
     * @return true if this element is accepted by the filter
     */
    boolean accept(final AttributeAccess[] attrs);

    /**
     * The display name of the filter which will be shown in the toolbar
     * 
     * @return name of the filter
     */
    String getDisplayName();

    /**
     * Adds a component to PropertyChangeListener
     * 
     * @param propertyChangeListener
     *            last notifier of the attribute changes
     */
    public void addPropertyChangeListener(PropertyChangeListener propertyChangeListener);

    /**
     * gets all of the components in the named property change listener array.
     * 
     * @return all of the PropertyChangeListeners added.
     */
    public PropertyChangeListener[] getPropertyChangeListeners();

    /**
     * Removes PropertyChange Listener from the filter
     * 
     * @param pacl
     *            The PropertyChangeListener to be removed
     */
    public void removePropertyChangeListener(PropertyChangeListener pacl);
}
