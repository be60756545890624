package ilog.cpl.network;

import ilog.cpl.graph.IlpGraphController;
import ilog.cpl.graph.IlpGraphHandler;
import ilog.cpl.graph.IlpNodeHandler;
import ilog.cpl.network.renderer.IlpBackgroundsRenderer;
import ilog.cpl.network.renderer.IlpGraphLayoutRenderer;
import ilog.cpl.network.renderer.IlpInteractorRenderer;
import ilog.cpl.network.renderer.IlpLabelLayoutRenderer;
import ilog.cpl.network.renderer.IlpLinkLayoutRenderer;
import ilog.cpl.network.renderer.IlpOverviewRenderer;
import ilog.cpl.network.renderer.IlpPositioningRenderer;
import ilog.cpl.network.renderer.IlpToolBarRenderer;
import ilog.cpl.network.renderer.IlpViewRenderer;
import ilog.cpl.network.renderer.IlpZoomingRenderer;
import ilog.cpl.service.IlpContext;

import java.util.logging.Logger;

/**
 * A controller for a network Manager.
 */
public class IlpNetworkController
        extends IlpGraphController {

    protected Logger getControllerLogger() {
        return IlpNetworkLoggers.ilog_cpl_network_controller;
    }

    /**
     * This must name the class that getDefaultHandler instantiates, so keep the two methods in
     * sync.
     */
    protected Class getDefaultHandlerClass() {
        return IlpNetworkHandlerWithoutDataSource.class;
    }

    protected IlpGraphHandler getDefaultHandler() {
        return new IlpNetworkHandlerWithoutDataSource(this);
    }

    /**
     * Creates a controller for a network Manager.
     * @param context The network context.
     */
    public IlpNetworkController(IlpContext context) {
        super(context);
    }

    /**
     * Returns the network handler of the controller.
     */
    public IlpNetworkHandler getHandler() {
        // Throws ClassCastException if the graph handler was set through the superclass API with a
        // type that is not an IlpNetworkHandler.
        return (IlpNetworkHandler) getGraphHandler();
    }

    /**
     * Sets the network handler of the controller.
     */
    public void setHandler(IlpNetworkHandler handler) {
        setGraphHandler(handler);
    }

    /**
     * Sets a handler whose purpose is to edit the current selection
     * 
     * @param handler The handler to set.
     */
    public void setEditingHandler(IlpNetworkEditingHandler handler) {
        // The same object becomes both the node handler and the position handler. A later
        // setObjectHandler or setPositionHandler replaces only one of these roles.
        super.setNodeHandler(handler);
        super.setPositionHandler(handler);
    }

    /**
     * Returns the tool bar renderer associated with the controller.
     */
    public IlpToolBarRenderer getToolBarRenderer() {
        // Each renderer getter casts the graph view's renderer. The view must therefore supply the
        // network renderer types, or the cast throws.
        return (IlpToolBarRenderer) getGraphView().getToolBarRenderer();
    }

    /**
     * Returns the view renderer associated with the controller.
     */
    public IlpViewRenderer getViewRenderer() {
        return (IlpViewRenderer) getGraphView().getViewRenderer();
    }

    /**
     * Returns the overview renderer associated with the controller.
     */
    public IlpOverviewRenderer getOverviewRenderer() {
        return (IlpOverviewRenderer) getGraphView().getOverviewRenderer();
    }

    /**
     * Returns the interactor renderer associated with the controller.
     */
    public IlpInteractorRenderer getInteractorRenderer() {
        return (IlpInteractorRenderer) getGraphView().getInteractorRenderer();
    }

    /**
     * Returns the zooming renderer associated with the controller.
     */
    public IlpZoomingRenderer getZoomingRenderer() {
        return (IlpZoomingRenderer) getGraphView().getZoomingRenderer();
    }

    /**
     * Returns the graph layout renderer associated with the controller.
     */
    public IlpGraphLayoutRenderer getGraphLayoutRenderer() {
        return (IlpGraphLayoutRenderer) getGraphView().getGraphLayoutRenderer();
    }

    /**
     * Returns the link layout renderer associated with the controller.
     */
    public IlpLinkLayoutRenderer getLinkLayoutRenderer() {
        return (IlpLinkLayoutRenderer) getGraphView().getLinkLayoutRenderer();
    }

    /**
     * Returns the label layout renderer associated with the controller.
     */
    public IlpLabelLayoutRenderer getLabelLayoutRenderer() {
        return (IlpLabelLayoutRenderer) getGraphView().getLabelLayoutRenderer();
    }

    /**
     * Returns the backgrounds renderer associated with the controller.
     */
    public IlpBackgroundsRenderer getBackgroundsRenderer() {
        return (IlpBackgroundsRenderer) getGraphView().getBackgroundsRenderer();
    }

    /**
     * Returns the positioning renderer associated with the controller.
     */
    public IlpPositioningRenderer getPositioningRenderer() {
        return (IlpPositioningRenderer) getGraphView().getPositioningRenderer();
    }

    /**
     * Returns the object handler associated with this controller.
     */
    public IlpNetworkObjectHandler getObjectHandler() {
        // Returns null when the node handler is not an IlpNetworkObjectHandler. This includes an
        // editing handler installed through setEditingHandler that does not also implement this
        // interface.
        IlpNodeHandler handler = getNodeHandler();
        if (handler instanceof IlpNetworkObjectHandler) {
            return ((IlpNetworkObjectHandler) handler);
        }
        return null;
    }

    public void setObjectHandler(IlpNetworkObjectHandler handler) {
        setNodeHandler(handler);
    }

    /**
     * Sets a handler whose purpose is to handle user actions that cause changes
     * to the position of objects
     * 
     * @param handler The handler to set.
     */
    public void setPositionHandler(IlpNetworkPositionHandler handler) {
        // This overload narrows the accepted type to the network handler interface and otherwise
        // only delegates to the superclass.
        super.setPositionHandler(handler);
    }

    /**
     * Sets a handler whose purpose is to handle user actions that cause changes
     * to the expansion of objects.
     * 
     * @param handler The handler to set.
     */
    public void setExpansionHandler(IlpNetworkExpansionHandler handler) {
        super.setExpansionHandler(handler);
    }

    /**
     * Sets a handler whose purpose is to handle user actions that cause changes
     * to the loading of data.
     * 
     * @param handler The handler to set.
     */
    public void setLoadHandler(IlpNetworkLoadHandler handler) {
        super.setLoadHandler(handler);
    }
}
