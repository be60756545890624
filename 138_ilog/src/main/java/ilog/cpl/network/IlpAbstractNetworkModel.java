package ilog.cpl.network;

import ilog.cpl.graph.IlpAbstractGraphModel;
import ilog.cpl.model.AttributeValueEvent;

import java.util.logging.Logger;

/**
 * Abstract base class for model implementations. It implements the basic 
 * requirements of a model. It does not contain any specific data structure for 
 * storing the nodes of the graph, its roots and their properties.
 */
public abstract class IlpAbstractNetworkModel 
					extends IlpAbstractGraphModel
					implements IlpNetworkModel {
	
	/**
	 * Delegates to the graph model batch. Each call should be paired with endChangingNetworkModel.
	 */
	public void startChangingNetworkModel() {
		startBatch();
	}

	public void endChangingNetworkModel() {
		endBatch();
	}

	/**
	 * Posts a NetworkModelEvent to the listeners of the model.
	 * 
	 * @param networkModelEvent The event to post
	 */
	public void fireNetworkModelEvent(NetworkModelEvent networkModelEvent) {
		// Network events go through the generic model event path, so every registered model
		// listener receives them.
		fireModelEvent(networkModelEvent);
	}

	@Override
	public void fireAttributeValueEvent(AttributeValueEvent ev) {
		super.fireAttributeValueEvent(ev);
	}

	/**
	 * Adds a model listener to get notified of network model events.
	 * 
	 * @param l The listener to add
	 */
	public void addNetworkModelListener(NetworkModelListener l) {
		// Network listeners share the same listener list as the generic model listeners.
		super.addModelListener(l);
	}

	/**
	 * Removes a model listener from the list of listeners that get 
	 * notified of network model events.
	 * 
	 * @param l The listener to remove
	 */	
	public void removeNetworkModelListener(NetworkModelListener l) {
		super.removeModelListener(l);
	}
	
	/**
	 * Constructs an abstract network model.
	 * @param specificLogger the package specific logger for logging
	 *        IlpNetworkModel events.
	 */
	protected IlpAbstractNetworkModel(Logger specificLogger) {
		// The logger is handed to the graph model for network model events.
		super(specificLogger);
	}
	
}
