package ilog.cpl.network;

import ilog.cpl.IlpNetwork;
import ilog.cpl.graph.IlpGraphHandlerWithoutDataSource;
import ilog.cpl.model.IlpAttributeGroup;
import ilog.cpl.model.IlpDefaultClass;
import ilog.cpl.util.IlpIDGenerator;

import java.util.Map;
import java.util.logging.Logger;

/**
 * A default network handler <b>without a data source </b> that defines the default
 * behaviors of the user interface components.
 */
public class IlpNetworkHandlerWithoutDataSource
        extends IlpGraphHandlerWithoutDataSource
        implements IlpNetworkHandler {

    protected Logger getHandlerLogger() {
        return IlpNetworkLoggers.ilog_cpl_network_handler;
    }

    /**
     * Creates a handler from the specified network.
     *
     * @param network The network.
     */
    public IlpNetworkHandlerWithoutDataSource(IlpNetwork network) {
        // Passes the network together with its controller. The controller-only constructor below
        // passes a null network instead.
        super(network.getController(), network);
    }

    protected IlpDefaultClass createDefaultClass() {
        return new IlpDefaultClass("NetworkHandler Class Default");   // NOI18N
    }

    protected String getClassName(IlpAttributeGroup attributeGroup) {
        return "NetworkHandler Class for " + attributeGroup.getName(); // NOI18N
    }

    protected Object createObjectId(Class objectClass,
                                    IlpAttributeGroup attributeGroup,
                                    Map values) {
        // Must stay in step with the id format in IlpNetworkHandlerWithDataSource so objects
        // created by either handler look alike.
        return "IlpNetwork created " + objectClass.getName() + " " +  // NOI18N
                IlpIDGenerator.GetID();
    }
    
    public IlpNetworkHandlerWithoutDataSource(IlpNetworkController networkController) {
        // No network is available here; the superclass receives null for it.
        super(networkController, null);
    }
}
