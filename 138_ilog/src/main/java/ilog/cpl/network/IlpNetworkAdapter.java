/*
 * Turns business objects into network nodes and links for a mutable network model, and applies CSS
 * style sheets to them. Nodes and links are built by replaceable factories: both constructors
 * install the default ones, and a configuration map can replace both. Each created object gets an
 * expansion strategy for its business object and is registered through addRepresentation.
 * Style-sheet calls, property listeners and per-object customization all go to one support object
 * that is built on first use. Removing or clearing representations also clears that support's
 * state for the affected business objects.
 */
package ilog.cpl.network;

import ilog.cpl.css.IlpMutableStyleSheet;
import ilog.cpl.datasource.IlpStylableAdapter;
import ilog.cpl.datasource.css.IlpBusinessObjectCustomization;
import ilog.cpl.datasource.css.internal.IlpStylableAdapterSupport;
import ilog.cpl.graph.IlpAbstractNodeAdapter;
import ilog.cpl.graph.IlpDefaultNodeExpansionStrategyFactory;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.model.container.IlpMutableRepresentationLink;
import ilog.cpl.model.container.IlpRepresentationLink;
import ilog.cpl.model.container.IlpRepresentationNode;
import ilog.cpl.network.css.internal.IlpNetworkAdapterCSSContext;
import ilog.cpl.service.IlpContext;
import ilog.cpl.util.IlpExpansionStrategy;
import ilog.views.util.styling.IlvStylingException;

import java.beans.PropertyChangeListener;
import java.util.Map;
import java.util.logging.Level;

/**
 * An adapter to create a network representation of business objects
 * organized according to a hierarchy.
 */
public class IlpNetworkAdapter
        extends IlpAbstractNodeAdapter
        implements IlpStylableAdapter {

    /**
     * Read through getNodeFactory when a node is created.
     */
    private IlpNetworkNodeFactory nodeFactory;
    /**
     * Read directly by createLink, so a null value makes link creation fail with a
     * NullPointerException.
     */
    private IlpNetworkLinkFactory linkFactory;
    /**
     * Only ever read through getExcludedClassesFilter, which creates it on demand.
     */
    private IlpStylableAdapterSupport stylableSupport;

    /**
     * Both constructors install the same defaults; the expansion strategy factory is given this
     * adapter.
     */
    public IlpNetworkAdapter() {
        setNodeFactory(new IlpDefaultNetworkNodeFactory());
        setLinkFactory(new IlpDefaultNetworkLinkFactory());
        setExpansionStrategyFactory(new IlpDefaultNodeExpansionStrategyFactory(this)); 
    }

    public IlpNetworkAdapter(IlpContext context) {
        super(context);
        setNodeFactory(new IlpDefaultNetworkNodeFactory());
        setLinkFactory(new IlpDefaultNetworkLinkFactory());
        setExpansionStrategyFactory(new IlpDefaultNodeExpansionStrategyFactory(this));
        
    }

    /**
     * Option value 3 includes the bit worth 2, so by default every existing object is
     * re-customized at once.
     */
    public void setStyleSheets(String[] css) throws IlvStylingException {
        setStyleSheets(css, 3);
    }

    public void setStyleSheets(String[] css, int options) throws IlvStylingException {
        getExcludedClassesFilter().setStyleSheets(css, options);
        // Without the bit worth 2 (for example options 1), the sheets are stored but objects
        // already present keep their current customization.
        if ((options & 2) == 2) {
            customizeAllObjects();
        }
    }

    /**
     * Sets the sheet for one scope index only, with the same default options as the array form.
     */
    public void setStyleSheets(int scopeIndex, String css) throws IlvStylingException {
        setStyleSheets(scopeIndex, css, 3);
    }

    public void setStyleSheets(int scopeIndex, String css, int options) throws IlvStylingException {
        getExcludedClassesFilter().setStyleSheets(scopeIndex, css, options);
        if ((options & 2) == 2) {
            customizeAllObjects();
        }
    }

    public String getStyleSheets(int scopeIndex) {
        return getExcludedClassesFilter().getStyleSheets(scopeIndex);
    }

    public String[] getStyleSheets() {
        return getExcludedClassesFilter().getStyleSheets();
    }

    public boolean hasStyleSheets() {
        return getExcludedClassesFilter().hasStyleSheets();
    }

    public void setStyleSheetDebugMask(int mask) {
        getExcludedClassesFilter().setStyleSheetDebugMask(mask);
    }

    public int getStyleSheetDebugMask() {
        return getExcludedClassesFilter().getStyleSheetDebugMask();
    }

    /**
     * Registering on the support too lets the listener hear style-sheet property changes as well
     * as adapter ones; removal undoes both registrations in reverse order.
     */
    public void addPropertyChangeListener(PropertyChangeListener pl) {
        super.addPropertyChangeListener(pl);
        getExcludedClassesFilter().addPropertyChangeListener(pl);
    }

    public void removePropertyChangeListener(PropertyChangeListener pl) {
        getExcludedClassesFilter().removePropertyChangeListener(pl);
        super.removePropertyChangeListener(pl);
    }

    public IlpMutableStyleSheet getMutableStyleSheet() {
        return getExcludedClassesFilter().getMutableStyleSheet();
    }

    /**
     * The CSS context wraps this adapter, so the support can reach back into it when customizing
     * objects.
     */
    private IlpStylableAdapterSupport getExcludedClassesFilter() {
        if (null == stylableSupport) {
            stylableSupport = new IlpStylableAdapterSupport(new IlpNetworkAdapterCSSContext(this));
        }
        return stylableSupport;
    }

    /**
     * Called for each business object being represented; the result comes entirely from the
     * current style sheets.
     */
    protected IlpBusinessObjectCustomization applyObjectCustomization(IlpObject object) {
        return getExcludedClassesFilter().customizeObject(object);
    }

    protected boolean hasConfigurationChanged(Map configuration) {
        boolean result;
        result = super.hasConfigurationChanged(configuration);
        return result;
    }

    /**
     * The map must hold both "nodeFactory" and "linkFactory", because a missing key sets that
     * factory to null.
     */
    protected void doApplyConfiguration(Map configuration) {
        IlpNetworkNodeFactory nodeFactory = (IlpNetworkNodeFactory) configuration.get(
                "nodeFactory");
        IlpNetworkLinkFactory linkFactory = (IlpNetworkLinkFactory) configuration.get(
                "linkFactory");
        setNodeFactory(nodeFactory);
        setLinkFactory(linkFactory);
        super.doApplyConfiguration(configuration);
    }

    /**
     * The node is registered before logging; the isLoggable check avoids building the log argument
     * array when FINEST is off.
     */
    protected IlpRepresentationNode createNode(IlpObject object) {
        IlpExpansionStrategy strategy = createExpansionStrategy(object);
        IlpNetworkNode node = getNodeFactory().createNetworkNode(object, strategy);
        addRepresentation(node);
        if (IlpNetworkLoggers.ilog_cpl_network_adapter.isLoggable(Level.FINEST)) {
            IlpNetworkLoggers.ilog_cpl_network_adapter.log(Level.FINEST,
                                                             "Creating node for BO {0}",
                                                             //NOI18N
                                                             new Object[]{
                                                                     object});
        }
        return node;
    }

    protected IlpRepresentationLink createLink(IlpObject object,
                                               IlpRepresentationNode fromNode,
                                               IlpRepresentationNode toNode) {
        IlpExpansionStrategy strategy = createExpansionStrategy(object);
        // The factory's result must be an IlpMutableNetworkLink, or this cast throws
        // ClassCastException.
        IlpMutableRepresentationLink l =
                (IlpMutableNetworkLink) linkFactory.createNetworkLink(object, strategy);
        // Both ends are set before addRepresentation, so the link is already connected when it is
        // registered.
        l.setFromNode(fromNode);
        l.setToNode(toNode);
        addRepresentation(l);
        if (IlpNetworkLoggers.ilog_cpl_network_adapter.isLoggable(Level.FINEST)) {
            IlpNetworkLoggers.ilog_cpl_network_adapter.log(Level.FINEST,
                                                             "Creating link for BO {0}",
                                                             //NOI18N
                                                             new Object[]{
                                                                     object});
        }
        return l;
    }

    /**
     * Passing the adapter itself clears the support's state kept for the adapter as a whole.
     */
    protected void clearRepresentationObjects() {
        super.clearRepresentationObjects();
        getExcludedClassesFilter().clearObject(this);
    }

    protected IlpRepresentationObject removeRepresentation(
            Object key) {
        IlpRepresentationObject removedObject = super.removeRepresentation(key);
        // The superclass returns null for an unknown key, and then there is nothing to clear.
        if (null != removedObject) {
            getExcludedClassesFilter().clearObject(removedObject.getIlpObject());
        }
        return removedObject;
    }

    /**
     * The representation model must be an IlpMutableNetworkModel, or this cast throws
     * ClassCastException.
     */
    public IlpMutableNetworkModel getModel() {
        return (IlpMutableNetworkModel) getRepresentationModel();
    }

    public void setModel(IlpMutableNetworkModel model) {
        setRepresentationModel(model);
    }

    /**
     * The lookup can be by business object or, in the overload below, by identifier; the result is
     * cast to a network node.
     */
    public IlpNetworkNode getNetworkNode(IlpObject bo) {
        return (IlpNetworkNode) getRepresentationObject(bo);
    }

    public IlpNetworkNode getNetworkNode(Object id) {
        return (IlpNetworkNode) getRepresentationObject(id);
    }

    public void setLinkFactory(IlpNetworkLinkFactory linkFactory) {
        this.linkFactory = linkFactory;
    }

    public IlpNetworkLinkFactory getLinkFactory() {
        return linkFactory;
    }

    public void setNodeFactory(IlpNetworkNodeFactory nodeFactory) {
        this.nodeFactory = nodeFactory;
    }

    public IlpNetworkNodeFactory getNodeFactory() {
        return nodeFactory;
    }
    
    /**
     * Brackets a series of model changes as one batch; each call should be paired with
     * endChangingNetworkModel.
     */
    public void startChangingNetworkModel() {
    	startBatch();
    }
    
    public void endChangingNetworkModel() {
    	endBatch();
    }

}
