package ilog.cpl.network;

import ilog.cpl.graph.IlpMutableGraphModel;

/**
 * The interface defining methods to change the content of the network model.
 */

public interface IlpMutableNetworkModel extends IlpNetworkModel, IlpMutableGraphModel {

    /**
     * Starts a batch of model changes that endChangingNetworkModel closes.
     */
    public void startChangingNetworkModel();
    
    public void endChangingNetworkModel();
}
