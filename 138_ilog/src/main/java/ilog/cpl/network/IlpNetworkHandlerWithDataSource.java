package ilog.cpl.network;

import ilog.cpl.IlpNetwork;
import ilog.cpl.datasource.IlpMutableDataSource;
import ilog.cpl.graph.IlpAbstractNodeAdapter;
import ilog.cpl.graph.IlpGraphHandlerWithDataSource;
import ilog.cpl.graph.IlpGraphHandlerWithoutDataSource;
import ilog.cpl.model.IlpAttributeGroup;
import ilog.cpl.model.IlpDefaultClass;
import ilog.cpl.util.IlpIDGenerator;

import java.util.Map;
import java.util.logging.Logger;

/**
 * A default network handler with a default data source.
 */
public class IlpNetworkHandlerWithDataSource
        extends IlpGraphHandlerWithDataSource
        implements IlpNetworkHandler {

    /**
     * Set by the constructors that take an IlpNetwork. The model, view and controller constructor
     * leaves it null, so getNetwork then returns null.
     */
    IlpNetwork network;

    protected Logger getHandlerLogger() {
        return IlpNetworkLoggers.ilog_cpl_network_handler;
    }

    protected IlpGraphHandlerWithoutDataSource createSimpleHandler() {
        // Uses the network controller cast below, so the controller must be an
        // IlpNetworkController.
        return new IlpNetworkHandlerWithoutDataSource(getNetworkController());
    }

    protected String getClassName(IlpAttributeGroup attributeGroup) {
        return "NetworkHandler Class for " + attributeGroup.getName();   // NOI18N
    }

    protected Object createObjectId(Class objectClass,
                                    IlpAttributeGroup attributeGroup,
                                    Map values) {
        // Builds an id string of the form "IlpNetwork created", the class name, a space and the
        // generator's next value. This is the same format as IlpNetworkHandlerWithoutDataSource.
        return "IlpNetwork created " + objectClass.getName() + " " +   // NOI18N
                IlpIDGenerator.GetID();
    }

    protected IlpDefaultClass createDefaultClass() {
        return new IlpDefaultClass("NetworkHandler Class Default");   // NOI18N
    }

    /**
     * Creates a handler from the specified network.
     *
     * @param network The network.
     */
    public IlpNetworkHandlerWithDataSource(IlpNetwork network) {
        // The network's data source is cast to IlpMutableDataSource, so a network with a read-only
        // data source fails here.
        super(network.getModel(),
              network.getView(),
              network.getController(),
              network.getAdapter(),
              (IlpMutableDataSource) network.getDataSource(),
              network);
        this.network = network;
    }

    /**
     * Creates a handler from the specified network, adapter and data source.
     *
     * @param network The network.
     * @param adapter The adapter.
     * @param dataSource The data source.
     */
    public IlpNetworkHandlerWithDataSource(IlpNetwork network,
                                  IlpAbstractNodeAdapter adapter,
                                  IlpMutableDataSource dataSource) {
        super(network.getModel(),
              network.getView(),
              network.getController(),
              adapter,
              dataSource,
              network);
        this.network = network;
    }

    /**
     * Creates a handler from the specified model, view, controller and adapter
     * and data source.
     *
     * @param model The network model.
     * @param view The network view.
     * @param controller The network controller.
     * @param adapter The adapter.
     * @param dataSource The data source.
     */
    public IlpNetworkHandlerWithDataSource(IlpMutableNetworkModel model,
                                  IlpNetworkView view,
                                  IlpNetworkController controller,
                                  IlpAbstractNodeAdapter adapter,
                                  IlpMutableDataSource dataSource) {
        super(model, view, controller, adapter, dataSource);
    }
    
    /**
     * Returns the network.
     * @return the network.
     */
    public IlpNetwork getNetwork() {
        return network;
    }

    /**
     * Convenience method that delegates to {@link #getGraphModel()}.
     */
    public IlpMutableNetworkModel getNetworkModel() {
        return (IlpMutableNetworkModel) getGraphModel();
    }

    /**
     * Convenience method that delegates to {@link #getGraphView()}.
     */
    public IlpNetworkView getNetworkView() {
        return (IlpNetworkView) getGraphView();
    }

    /**
     * Convenience method that delegates to {@link #getGraphController()}.
     */
    public IlpNetworkController getNetworkController() {
        return (IlpNetworkController) getGraphController();
    }
}
