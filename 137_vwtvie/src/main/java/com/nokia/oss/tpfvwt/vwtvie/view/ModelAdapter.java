package com.nokia.oss.tpfvwt.vwtvie.view;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.tpfvwt.vwtvie.NetworkViewLoader;
import com.nokia.oss.tpfvwt.vwtvie.NetworkViewModel;

import ilog.cpl.model.IlpAttribute;

/**
 * Interface for model extensions enabling creating new domain entity items
 * from an external source.
 *
 *
 */
public interface ModelAdapter {
    /**
     * Special name referring to all factories
     */
    public String ALL_FACTORIES = "VWTVIE_ALL_FACTORIES";

    /**
     * Get the name of the adapter
     * @return the name of the adapter
     */
    String getName();

    /**
     * Callback invoked when the view is opened
     *
     * @param model Model associated with this view, never <code>null</code>
     * @param loader View loader, never <code>null</code>
     * @throws AgentException if an agent communication exception occurs
     * @throws InterruptedException if the loading was interrupted
     */
    void addNotify( NetworkViewModel model,
                    NetworkViewLoader loader )
            throws AgentException, InterruptedException;

    /**
     * Callback invoked when the view is closed
     *
     * @param model Model associated with this view, never <code>null</code>
     * @throws AgentException if an agent communication exception occurs
     * @throws InterruptedException if the removal was interrupted
     */
    void removeNotify( NetworkViewModel model )
            throws AgentException, InterruptedException;

    /**
     * Callback invoked when a view item is added
     * @param item Item added, never <code>null</code>
     * @throws AgentException if an agent communication exception occurs
     */
    void itemAdded( ViewItem item )
            throws AgentException;

    /**
     * Callback invoked when view items are added
     * @param items Items added, never <code>null</code>
     * @throws AgentException if an agent communication exception occurs
     */
    void itemsAdded( ViewItem[] items )
            throws AgentException;

    /**
     * Callback invoked when a view item is updated
     * @param item Item updated, never <code>null</code>
     * @param updatedAttr State attribute that changed
     * @param oldValue Old value for that attribute,never <code>null</code>
     * @param newValue New value for that attribute,never <code>null</code>
     * @throws AgentException if an agent communication exception occurs
     */
    void itemUpdated( ViewItem item,
                      IlpAttribute updatedAttr,
                      Object oldValue,
                      Object newValue )
            throws AgentException;

    /**
     * Callback invoked when a view item is removed
     * @param item Item removed, never <code>null</code>
     * @throws AgentException if an agent communication exception occurs
     */
    void itemRemoved( ViewItem item )
            throws AgentException;

    /**
     * Callback invoked when view items are removed
     * @param items Items removed, never <code>null</code>
     * @throws AgentException if an agent communication exception occurs
     */
    void itemsRemoved( ViewItem[] items )
            throws AgentException;
}
