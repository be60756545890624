package ilog.cpl.network;

import ilog.cpl.graph.IlpGraphSelectionModel;

/**
 * A selection model for a network.
 */
public interface IlpNetworkSelectionModel extends IlpGraphSelectionModel {
	/**
	 * Adds a listener that will be notified when the selection changes.
	 * @param listener The selection listener to be added.
	 * @see NetworkSelectionListener
	 */
	void addNetworkSelectionListener(NetworkSelectionListener listener);

	/**
	 * Removes a listener to the model.
	 * @param listener The selection listener.
	 * @see NetworkSelectionListener
	 */
	void removeNetworkSelectionListener(NetworkSelectionListener listener);
}
