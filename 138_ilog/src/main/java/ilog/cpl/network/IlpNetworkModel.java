package ilog.cpl.network;

import ilog.cpl.graph.IlpGraphModel;

/**
 * The interface defining methods to access to network model content.
 */
public interface IlpNetworkModel extends IlpGraphModel {

    /**
     * Adds or removes a listener notified of events in the network model.
     */
	
    public void addNetworkModelListener(NetworkModelListener listener);
    /**
     * Counterpart of addNetworkModelListener. Pass the same listener instance that was added.
     */
    public void removeNetworkModelListener(NetworkModelListener listener);
}
