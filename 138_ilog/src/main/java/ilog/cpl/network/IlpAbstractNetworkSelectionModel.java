package ilog.cpl.network;

import ilog.cpl.graph.IlpAbstractGraphSelectionModel;

/**
 * Default abstract class for the selection network model of a network.
 */
public abstract class IlpAbstractNetworkSelectionModel 
						extends IlpAbstractGraphSelectionModel 
						implements IlpNetworkSelectionModel {

	/**
	 * Posts a NetworkSelectionEvent to the listeners of the model.
	 * 
	 * @param selectionEvent The event to post
	 */
	public void fireNetworkSelectionEvent(NetworkSelectionEvent selectionEvent) {
		// Selection events travel through the graph selection model machinery.
		super.fireGraphSelectionEvent(selectionEvent);
	}

	/**
	 * Adds a model listener to get notified of selection model events.
	 * 
	 * @param l The listener to add
	 */
	public void addNetworkSelectionListener(NetworkSelectionListener l) {
		// Shares the listener list of the graph selection model.
		super.addSelectionListener(l);
	}

	/**
	 * Removes a model listener from the list of listeners that get notified
	 * of network selection model events.
	 * 
	 * @param l The listener to remove
	 */
	public void removeNetworkSelectionListener(NetworkSelectionListener l) {
		super.removeSelectionListener(l);
	}

}
