package com.nokia.oss.tpfvwt.vwtvie.view;

/**
 * Interface to be implemeted by extension bundles for network map view.
 *
 *
 */
public interface ViewExtension {
    /**
     * Get the view item factories provided by this extension.
     * @return view item factories provided by this extension
     */
    ViewItemFactory[] getFactories();

    /**
     * Returns whether a model adapter is provided for a given item type
     * @param itemType Item type supported by the adapter
     * @return <code>true</code> if this adapter provides a model adapter
     * <code>false</code> otherwise
     */
    boolean providesModelAdapter( String itemType );

    /**
     * Allows the factory to create a new model adapter.
     *
     * @param itemType Item type supported by the adapter
     * @return Model adapter if <code>itemType</code> matches an extension,
     *  <code>null</code> otherwise
     */
    ModelAdapter createModelAdapter( String itemType );

    /**
     * Get the controller adapters contributed by this extension.
     * @return the controller adapters contributed by this extension
     */
    ControllerAdapter[] getControllerAdapters();

    /**
     * Get the view adapter contributed by this extension.
     * @return the view adapter contributed by this extension
     */
    ViewAdapter[] getViewAdapters();
}
