package ilog.cpl.graph;

import ilog.cpl.datasource.DataSourceEvent;
import ilog.cpl.datasource.DataSourceObjectEvent;
import ilog.cpl.datasource.IlpAbstractHierarchyAdapter;
import ilog.cpl.datasource.IlpDataSource;
import ilog.cpl.datasource.IlpDataSourceLoggers;
import ilog.cpl.datasource.css.IlpBusinessObjectCustomization;
import ilog.cpl.datasource.internal.IlpModelUpdate;
import ilog.cpl.datasource.internal.IlpModelUpdateSupport;
import ilog.cpl.datasource.structure.IlpChild;
import ilog.cpl.datasource.structure.IlpContainer;
import ilog.cpl.datasource.structure.IlpLink;
import ilog.cpl.datasource.structure.IlpLinkExtremity;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpClass;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.model.container.IlpMutableRepresentationLink;
import ilog.cpl.model.container.IlpMutableRepresentationNode;
import ilog.cpl.model.container.IlpRepresentationLink;
import ilog.cpl.model.container.IlpRepresentationNode;
import ilog.cpl.service.IlpContext;
import ilog.cpl.util.IlpExpansionStrategy;
import ilog.cpl.util.IlpExpansionType;
import ilog.cpl.util.IlpFilter;
import ilog.views.util.IlvBatchable;
import ilog.views.util.internal.IlvReflection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.logging.Level;

/**
 * This class is a base implementation of an adapter that adapts a flat list of BusinessObjects into a hierarchical
 * tree of representation objects in an IlpMutableGraphModel.
 */
public abstract class IlpAbstractNodeAdapter
	extends IlpAbstractHierarchyAdapter
{
    /**
     * When not -1 and the data source holds at least this many objects, the refiltering of the superclass is used
     * instead of the refiltering implemented in this class.<br>
     * The default value for this variable is -1.
     */
    public static int FILTER_BREADTH_FIRST_THRESHOLD = -1;

    private IlpMutableGraphModel representationModel;

    private Map pendingLinks = new HashMap();
    private List tempRepresentations = new ArrayList();
    /**
     * Nesting depth of beginUpdate/endUpdate. Pending links are resolved only when the outermost
     * update ends, so a burst of nested changes resolves them once.
     */
    private int depth;
    /**
     * Maps a business object identifier to its explicitly stored expansion type. The entry is
     * cleared when the object's representation is removed.
     */
    private Map expansionTypes = new HashMap();
    /**
     * Position attribute set explicitly per class through setPositionAttribute, also with weak
     * class keys.
     */
    private Map positionAttributes = new WeakHashMap();
    /**
     * Resolved position attribute per class. Only non-null results are stored. Weak keys let an
     * entry go once its class is no longer strongly referenced elsewhere.
     */
    private Map positionCache = new WeakHashMap();

    /**
     * Constructs a new AbstractNodeAdapter
     */
    public IlpAbstractNodeAdapter() {
    }

    /**
     * Constructs a new AbstractNodeAdapter
     */
    public IlpAbstractNodeAdapter(IlpContext context) {
        super(context);
    }

    /**
     * Returns the expansion type of the business object: the explicitly stored one if there is one, otherwise the
     * default expansion type.
     */
    @Override
    public synchronized IlpExpansionType getExpansionType(IlpObject ilpObject) {
        IlpExpansionType expansionType = getStoredExpansionType(ilpObject);
        if (null != expansionType) {
            return expansionType;
        }

        return getDefaultExpansionType(ilpObject);
    }

    /**
     * @param ilpObject
     * @return the default expansion for supplied <tt>IlpObject</tt>.
     */
    protected IlpExpansionType getDefaultExpansionType(IlpObject ilpObject) {
        // check if customization has not been overriden
        IlpExpansionType expansionType = super.getExpansionType(ilpObject);

        // A customization found by the superclass takes precedence over the built-in defaults
        // below.
        if (null != expansionType) {
            return expansionType;
        }

        // Classes we are expanding
        if (IlvReflection.InstanceOf(ilpObject, "ilog.tgo.model.IltBTS")
            || IlvReflection.InstanceOf(ilpObject, "ilog.tgo.model.IltShelf")
            || IlvReflection.InstanceOf(ilpObject, "ilog.tgo.model.IltCard")
            || IlvReflection.InstanceOf(ilpObject, "ilog.tgo.model.IltLinkBundle")
            || IlvReflection.InstanceOf(ilpObject, "ilog.tgo.model.IltLinkSet")
            || IlvReflection.InstanceOf(ilpObject, "ilog.tgo.model.IltCardCarrier")) {

            // These model types expand in place by default; the test is by class name.
            return IlpExpansionType.IN_PLACE;
        }

        // This method never returns null.
        return IlpExpansionType.NO_EXPANSION;
    }

    /**
     * Stores the explicit expansion type of the supplied business object.
     */
    private synchronized void setExpansionType2(IlpObject ilpObject, IlpExpansionType expansionType) {
        // A null type leaves the key in place with a null value, which getStoredExpansionType
        // reads as no stored type, so the default applies again.
        expansionTypes.put(ilpObject.getIdentifier(), expansionType);
    }

    /**
     * Return the explicit expansion type of the supplied <tt>IlpObject</tt>. When the explicit expansion type has not
     * been set on the supplied <tt>IlpObject</tt>, <tt>null</tt> is returned.
     *
     * @return The explicitly set expansion type of the supplied <tt>IlpObject</tt>, <tt>null</tt> otherwise.
     */
    private synchronized IlpExpansionType getStoredExpansionType(IlpObject ilpObject) {
        return (IlpExpansionType) expansionTypes.get(ilpObject.getIdentifier());
    }

    /**
     * Returns the representation node corresponding to a data source business object. For the node adapter, every
     * representation object is a node, and this method returns the same as getRepresentationObject.
     *
     * @param ilpObject The business object for which to return the representation node
     */
    public IlpRepresentationNode getRepresentationNode(IlpObject ilpObject) {
        // A null business object has no node.
        if (null == ilpObject) {
            return null;
        }
        return (IlpRepresentationNode) getRepresentationObject(ilpObject.getIdentifier());
    }

    /**
     * Returns the representation node given the object's id
     *
     * @param id the object's id
     */
    public IlpRepresentationNode getRepresentationNode(Object id) {
        // Links are nodes too, so this lookup serves both.
        return (IlpRepresentationNode)getRepresentationObject(id);
    }

    /**
     * Creates a new node based on <tt>ilpObject</tt>.
     *
     * @param ilpObject The <tt>IlpObject</tt> from which to construct the new <tt>IlpMutableRepresentationNode</tt>
     * @return the newly created node or null if it cannot be created
     */
    protected abstract IlpRepresentationNode createNode(IlpObject ilpObject);

    /**
     * Creates a new link.
     *
     * @param ilpObject The <tt>IlpObject</tt> from which to construct the new <tt>IlpMutableRepresentationNode</tt>
     * @param fromNode  the starting <tt>IlpMutableRepresentationNode</tt>
     * @param toNode    the ending <tt>IlpMutableRepresentationNode</tt>
     * @return the newly created link.
     */
    protected abstract IlpRepresentationLink createLink(IlpObject ilpObject,
                                                        IlpRepresentationNode fromNode,
                                                        IlpRepresentationNode toNode);
    
    /**
     * Builds the link node for a link object. It returns null when the link cannot be drawn, and
     * records the outcome in pendingLinks unless both real endpoints are usable.
     */
    private IlpRepresentationLink createLinkRepresentation(IlpObject ilpObject, IlpLink link) {
        IlpRepresentationLink linkRep = null;

        Object toObject = link.getTo(ilpObject);
        Object fromObject = link.getFrom(ilpObject);

        // A null endpoint id yields no node, which hasValidEndpoint then rejects.
        IlpRepresentationNode fromNode = (null != fromObject) ? getRepresentationNode(fromObject) : null;
        IlpRepresentationNode toNode = (null != toObject) ? getRepresentationNode(toObject) : null;

        // 1) We are sure we have correct endpoints
        if (hasValidEndpoint(ilpObject, fromNode)
            && hasValidEndpoint(ilpObject, toNode)) {

            // Construct the represented link of the correct subcategory
            linkRep = createLink(ilpObject, fromNode, toNode);

            // If they have been explicitly set then that's that, so we remove any pending links.
            if (IlpDataSourceLoggers.ilog_cpl_datasource_adapter.isLoggable(Level.FINEST)
                && pendingLinks.containsKey(ilpObject.getIdentifier())) {
                IlpDataSourceLoggers.ilog_cpl_datasource_adapter.log(Level.FINEST,
                                                     "Removing pending link for BO {0}",
                                                     new Object[]{ilpObject});
            }
            // Both real endpoints are represented and neither is a BTS, so the link is drawn as is
            // and is no longer pending.
            pendingLinks.remove(ilpObject.getIdentifier());
        } else { // 2) At least one endpoint is not correctly set toward a valid link endpoint
            IlpChild childInterface = getDataSource().getChildInterface(ilpObject);
            Object parent = (null != childInterface) ? childInterface.getParent(ilpObject) : null;

            // Check the endpoints to see that they are set correctly from the perspective of the parent
            IlpRepresentationNode targetFromNode = resolveEndpoint(ilpObject, parent, fromObject);
            IlpRepresentationNode targetToNode = resolveEndpoint(ilpObject, parent, toObject);

            if (hasValidEndpoint(ilpObject, targetFromNode) && hasValidEndpoint(ilpObject, targetToNode)) {
                linkRep = createLink(ilpObject, targetFromNode, targetToNode);
            }

            pendingLinks.put(ilpObject.getIdentifier(), linkRep);
            if (IlpDataSourceLoggers.ilog_cpl_datasource_adapter.isLoggable(Level.FINEST)) {
                IlpDataSourceLoggers.ilog_cpl_datasource_adapter.log(Level.FINEST,
                                                     "Pending link for BO {0}",
                                                     new Object[] {ilpObject});
            }
        }
        return linkRep;
    }

    private IlpRepresentationNode createRepresentationNode(IlpObject ilpObject) {

        IlpRepresentationNode mnode = null;

        // If it is a link we will not be creating an IlpNode but rather an IlpLink.
        IlpDataSource ds = getDataSource();
        IlpLink linkInterface = ds.getLinkInterface(ilpObject);
        if (null != linkInterface) {
            mnode = createLinkRepresentation(ilpObject, linkInterface);
        } else {
            mnode = createNode(ilpObject);
        }

        return mnode;
    }

    /**
     * Places an object again after its parent changed. Depending on the new parent, its node is
     * moved, created, made a root or removed.
     */
    private void onChildChanged(IlpObject ilpObject) {
        boolean isLoggable = IlpDataSourceLoggers.ilog_cpl_datasource_adapter.isLoggable(Level.FINEST);

        IlpRepresentationNode node = getRepresentationNode(ilpObject.getIdentifier());
        IlpDataSource ds = getDataSource();
        IlpChild childInterface = ds.getChildInterface(ilpObject);
        // If there is no interface then parent will be null and we will remove from the root.
        Object parent = (childInterface != null) ? childInterface.getParent(ilpObject) : null;
        IlpMutableRepresentationNode parentNode = (IlpMutableRepresentationNode)getRepresentationNode(parent);
        // A represented parent without an expansion strategy cannot hold children, so it is
        // treated as not represented.
        if ((null != parentNode) && (null == parentNode.getExpansionStrategy())) {
            parentNode = null;
        }

        IlpModelUpdate batch = createBatch();

        if (null != parentNode) {
            if (null != node) {
                if (node.getParent() != parentNode) {
                    // We moved the node from one parent to another
                    // and we need to remove and re-add the node
                    // since the parent is represented
                    if (isLoggable) {
                        IlpDataSourceLoggers.ilog_cpl_datasource_adapter.log(Level.FINEST,
                                                             "Structure Changed Event: Parent object changed for {0}. Old={1}, New={2}",
                                                             new Object[] {node, node.getParent(), parentNode});
                    }
                    // The node may have been a root, so it leaves the roots list before it moves
                    // under its new parent.
                    getRoots().remove(node);
                    moveRepresentationNode(batch, node, parentNode);
                }
            } else {
                // Do not represent an object that does not pass the filter.
                if (testObject(ilpObject)) {
                    IlpRepresentationNode newNode = createRepresentationNode(ilpObject);
                    if (null != newNode) {
                        if (isLoggable) {
                            IlpDataSourceLoggers.ilog_cpl_datasource_adapter.log(Level.FINEST,
                                                                 "Structure Changed Event: Creating object {0} under parent {1}.",
                                                                 new Object[]{newNode, parentNode});
                        }
                        addRepresentationNode(batch, newNode, parentNode);
                    }
                }
            }
        } else {
            if (null != node) {
                // The parent of the node is not represented
                if (!testRootObject(ilpObject)) {
                    if (isLoggable) {
                        IlpDataSourceLoggers.ilog_cpl_datasource_adapter.log(Level.FINEST,
                                                             "Structure Changed Event: Parent object changed for {0}, but parent {1} is not represented. Removing object {0}",
                                                             new Object[] {node, parent});
                    }
                    removeObjectRepresentation(ilpObject, batch, null);
                } else {
                    if (!getRoots().contains(node)) {
                        if (isLoggable) {
                            IlpDataSourceLoggers.ilog_cpl_datasource_adapter.log(Level.FINEST,
                                                                 "Structure Changed Event: Parent object changed for {0}. Object is now a root.",
                                                                 new Object[] {node});
                        }
                        getRoots().add(node);
                        moveRepresentationNode(batch, node, null);
                    }
                }
            } else if (testRootObject(ilpObject) && testObject(ilpObject)) {
                addObjectRepresentation(ilpObject, batch);
            } else {
                if (isLoggable) {
                    IlpDataSourceLoggers.ilog_cpl_datasource_adapter.log(Level.FINEST,
                                                         "Structure Changed Event: Parent object changed for {0}. " +
                                                             "Parent={1}, ignoring event as objects are not being represented",
                                                         new Object[] {ilpObject.getIdentifier(), parent});
                }
            }
        }
        batch.syncRun();  // flush on demand
    }

    /**
     * Handles a change of a link's endpoints. A pending link is re-routed or attached. A drawn
     * link gets new ends. A plain node that has become a link is replaced, or removed and made
     * pending.
     */
    private void onLinkChanged(IlpObject ilpObject) {
        IlpModelUpdate batch = createBatch();
        // If it was a pending link ...
        if (pendingLinks.containsKey(ilpObject.getIdentifier())) {
            IlpMutableRepresentationLink linkRep = (IlpMutableRepresentationLink) pendingLinks.get(ilpObject.getIdentifier());
            // If it was null then pending link is considered an IlpObject not represented
            if (null != linkRep) {
                // Reattach the link
                IlpLink linkInterface = getDataSource().getLinkInterface(ilpObject);
                updateLinkEndpoints(linkRep, linkInterface, batch);
            } else {
                // Attach it to the correct parent so that it is now represented.
                attachLink(ilpObject, batch, true);
            }
        } else { // 2) Otherwise we had a valid link
            IlpRepresentationNode node = getRepresentationNode(ilpObject);
            if (null != node) {
                IlpLink link = getDataSource().getLinkInterface(ilpObject);
                IlpMutableRepresentationNode parent = (IlpMutableRepresentationNode) node.getParent();
                if (node instanceof IlpRepresentationLink) {
                    IlpMutableRepresentationLink linkRep = (IlpMutableRepresentationLink) node;
                    updateLinkEndpoints(linkRep, link, batch);
                } else {
                    // The node becomes a link: replace it, or make it a pending link
                    IlpRepresentationLink newLinkNode = createLinkRepresentation(ilpObject, link);
                    if (null != newLinkNode) {
                        // Constructing these operations is what queues them. The removal comes
                        // first, so the old node leaves its parent before the link node takes its
                        // place there.
                        DoRemove doRemove = new DoRemove(batch, node);
                        DoAdd doAdd = new DoAdd(batch, newLinkNode, parent);
                    } else {
                        // The pending entry is put after the removal, because
                        // removeObjectRepresentation clears it.
                        removeObjectRepresentation(ilpObject, batch, null);
                        pendingLinks.put(ilpObject.getIdentifier(), null);
                        if (IlpDataSourceLoggers.ilog_cpl_datasource_adapter.isLoggable(Level.FINEST)) {
                            IlpDataSourceLoggers.ilog_cpl_datasource_adapter.log(Level.FINEST,
                                                                 "Pending link for BO {0}",
                                                                 new Object[] {ilpObject});
                        }
                    }
                }
            }
        }
        batch.syncRun();
    }

    /**
     * Queues the add and loads the children eagerly unless the strategy loads on demand. The
     * begin/end pair defers pending-link resolution until that loading is done.
     */
    private void addRepresentationNode(IlpModelUpdate batch, IlpRepresentationNode node, IlpMutableRepresentationNode parent) {
        beginUpdate();
        DoAdd doAdd = new DoAdd(batch, node, parent);
        IlpExpansionStrategy strategy = node.getExpansionStrategy();
        if (strategy != null && !strategy.isLoadingOnDemand() && !strategy.areChildrenLoaded(node)) {
            strategy.loadChildren(node);
        }
        endUpdate(batch, false);
    }

    /**
     * Links are detached only for nodes that have a business object. With a collector, the node
     * joins the collective removal instead of getting its own DoRemove.
     */
    private void removeRepresentationNode(IlpModelUpdate batch, IlpRepresentationNode node, DoRemoveCollection collectedRemove) {
        if (node.getIlpObject() != null) {
            removeNodeLinks(node, batch);
        }
        if (collectedRemove == null) {
            DoRemove doRemove = new DoRemove(batch, node);
        } else {
            collectedRemove.addRemovedObject(node);
        }
    }

    /**
     * The same node object is removed and then added again, and both steps are queued in that
     * order in one batch.
     */
    private void moveRepresentationNode(IlpModelUpdate batch, IlpRepresentationNode node, IlpMutableRepresentationNode newParent) {
        new DoRemove(batch, node);
        new DoAdd(batch, node, newParent);
    }

    /**
     * Indicates whether this objectId corresponds to a link object whose endpoints are not represented. For an
     * IlpLink, this means at lest one of the endpoint is currently not represented in the hierarchy. For an adapter
     * that represents only some object categories, this is useful for detecting that all the information necessary for
     * visualization of the link are not present.
     *
     * @param objectId The object id
     */
    public boolean isPendingLink(Object objectId) {
        return pendingLinks.containsKey(objectId);
    }

    /**
     * Return the number of pending links waiting for at least one link endpoint to be available before being
     * represented. This is mostly useful when debugging, to make sure that the amount of pending links does not become
     * unreasonnably large, which may indicate a problem with proper completeness of the data.
     */
    public int getPendingLinksCount() {
        return pendingLinks.size();
    }

    private void beginUpdate() {
        ++depth;
    }

    private void endUpdate(IlpModelUpdate batch, boolean refilter) {
        // Every endUpdate must pair with a beginUpdate; pending links are resolved only when the
        // count comes back to zero.
        if (--depth == 0) {
            resolvePendingLinks(batch, refilter);
        }
    }

    /**
     * Handles every pending link. Links gone from the data source are dropped. Links already drawn
     * are re-routed. Links with no representation are attached if their endpoints now allow it.
     */
    private void resolvePendingLinks(IlpModelUpdate batch, boolean refilter) {
        if (pendingLinks.isEmpty()) {
            // No pending links to resolve.
            return;
        }
        IlpDataSource ds = getDataSource();

        // Cloned to prevent modifying the collection during iteration.
        HashMap clone = new HashMap(pendingLinks);

        for (Iterator it = clone.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            Object linkId = entry.getKey();
            IlpRepresentationLink linkRep = (IlpRepresentationLink) entry.getValue();
            IlpObject link = ds.getObject(linkId);
            if (null == link) {
                if (IlpDataSourceLoggers.ilog_cpl_datasource_adapter.isLoggable(Level.FINEST)) {
                    if (pendingLinks.containsKey(linkId)) {
                        IlpDataSourceLoggers.ilog_cpl_datasource_adapter.
                            log(Level.FINEST,
                                "Removing pending link for BO {0}. Link is no longer in datasource.",
                                new Object[] {linkId});
                    }
                }
                pendingLinks.remove(linkId);
                if (null != linkRep) {
                    removeObjectRepresentation(linkRep.getIlpObject(), batch, null);
                }
                continue;
            } else if (linkRep instanceof IlpMutableRepresentationLink) {
                IlpLink linkInterface = ds.getLinkInterface(link);
                updateLinkEndpoints((IlpMutableRepresentationLink) linkRep, linkInterface, batch);
            } else {
                IlpRepresentationNode node = getRepresentationNode(linkId);
                if (null == node) {
                    // A link whose entry is null but which already has a node is left as it is.
                    attachLink(link, batch, refilter);
                }
            }
        }
    }

    /**
     * Like resolvePendingLinks, but it never attaches unrepresented links. It only re-routes drawn
     * links and drops vanished ones.
     */
    private void updatePendingLinks(IlpModelUpdate batch) {
        if (pendingLinks.isEmpty()) {
            // No pending links to resolve.
            return;
        }
        IlpDataSource ds = getDataSource();

        // Copied for the same reason as in resolvePendingLinks: the calls below add and remove
        // pendingLinks entries.
        HashMap clone = new HashMap(pendingLinks);

        for (Iterator it = clone.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            Object linkId = entry.getKey();
            IlpRepresentationLink linkRep = (IlpRepresentationLink) entry.getValue();
            IlpObject link = ds.getObject(linkId);
            if (null == link) {
                if (IlpDataSourceLoggers.ilog_cpl_datasource_adapter.isLoggable(Level.FINEST)) {
                    if (pendingLinks.containsKey(linkId)) {
                        IlpDataSourceLoggers.ilog_cpl_datasource_adapter.
                            log(Level.FINEST,
                                "Removing pending link for BO {0}. Link is no longer in datasource.",
                                new Object[] {linkId});
                    }
                }
                pendingLinks.remove(linkId);
                if (null != linkRep) {
                    removeObjectRepresentation(linkRep.getIlpObject(), batch, null);
                }
            } else if (linkRep instanceof IlpMutableRepresentationLink) {
                IlpLink linkInterface = ds.getLinkInterface(link);
                updateLinkEndpoints((IlpMutableRepresentationLink) linkRep, linkInterface, batch);
            }
        }
    }

    private void updateLinkEndpoints(IlpMutableRepresentationLink linkRep, IlpLink linkInterface, IlpModelUpdate batch) {
        IlpObject linkObject = linkRep.getIlpObject();
        IlpRepresentationNode oldFromNode = linkRep.getFromNode();
        IlpRepresentationNode oldToNode = linkRep.getToNode();
        IlpDataSource ds = getDataSource();
        IlpChild childInterface = ds.getChildInterface(linkObject);
        // Endpoints are resolved relative to the link's own parent, as in
        // createLinkRepresentation.
        Object parent = (null != childInterface) ? childInterface.getParent(linkObject) : null;

        // Resolve endpoints for the link the way they are supposed to be mapped in the tree.
        Object fromObject = linkInterface.getFrom(linkObject);
        Object toObject = linkInterface.getTo(linkObject);
        IlpRepresentationNode fromNode = resolveEndpoint(linkObject, parent, fromObject);
        IlpRepresentationNode toNode = resolveEndpoint(linkObject, parent, toObject);

        // Validate that the endpoints are not BTS.
        if (!hasValidEndpoint(linkObject, fromNode)) {
            fromNode = null;
        }
        if (!hasValidEndpoint(linkObject, toNode)) {
            toNode = null;
        }

        // We remove and draw back the link because at least one of the endpoints is not in the hierarchy currently.
        if (null == fromNode || null == toNode) {
            // removeObjectRepresentation clears the pending entry, so the null entry must be put
            // after it, not before.
            removeObjectRepresentation(linkObject, batch, null);
            pendingLinks.put(linkObject.getIdentifier(), null);
            if (IlpDataSourceLoggers.ilog_cpl_datasource_adapter.isLoggable(Level.FINEST)) {
                IlpDataSourceLoggers.ilog_cpl_datasource_adapter.
                    log(Level.FINEST,
                        "Pending link for BO {0}",
                        new Object[] {linkObject});
            }
        } else {
            // The link is correctly connected to the tree and only it's model instance needs updating.
            // If the endpoints are the same, nothing to be done.
            if (oldFromNode != fromNode) {
                DoSetFrom doSetFrom = new DoSetFrom(batch, fromNode, linkRep);
            }
            if (oldToNode != toNode) {
                DoSetTo doSetTo = new DoSetTo(batch, toNode, linkRep);
            }

            // The link stops being pending only when both resolved endpoints are the nodes of its
            // real endpoints. While an ancestor still stands in for one end, the entry stays, so
            // later updates can move that end to the real endpoint.
            IlpRepresentationNode dsFromNode = getRepresentationNode(fromObject);
            IlpRepresentationNode dsToNode = getRepresentationNode(toObject);
            if (dsFromNode == fromNode && dsToNode == toNode) {
                if (IlpDataSourceLoggers.ilog_cpl_datasource_adapter.isLoggable(Level.FINEST)) {
                    if (pendingLinks.containsKey(linkObject.getIdentifier())) {
                        IlpDataSourceLoggers.ilog_cpl_datasource_adapter.
                            log(Level.FINEST,
                                "Removing pending link for BO {0}. Link is promoted to the real datasource link.",
                                new Object[] {linkObject});
                    }
                }
                pendingLinks.remove(linkObject.getIdentifier());
            }
        }
    }

    /**
     * Represents a link that has no node yet, either under its parent or as a root. It returns
     * null when the parent is not represented, not expanded or not in the data source, or when the
     * link cannot be drawn.
     */
    private IlpRepresentationLink attachLink(IlpObject link, IlpModelUpdate batch, boolean refilter) {
        if (null == link) {
            return null;
        }

        IlpDataSource ds = getDataSource();

        IlpLink linkInterface = ds.getLinkInterface(link);
        if (null == linkInterface) {
            return null;
        }
        IlpRepresentationLink newLinkRep = null;

        if (!testRootObject(link)) {
            IlpChild childInterface = ds.getChildInterface(link);
            Object parent = (null != childInterface) ? childInterface.getParent(link) : null;

            IlpRepresentationNode parentNode = getRepresentationNode(parent);
            if (null != parentNode && isExpanded(parentNode)) {
                IlpObject parentObject = ds.getObject(parent);
                if (null != parentObject) {
                    newLinkRep = createLinkRepresentation(link, linkInterface);
                    // When refilter is set, the link is attached to the parent node directly
                    // instead of through a queued DoAdd, so no add is recorded in the update
                    // support for it.
                    if (null != newLinkRep) {
                        // We are becoming represented
                        if (refilter) {
                            ((IlpMutableRepresentationNode) parentNode).addChild(newLinkRep);
                        } else {
                            DoAdd doAdd = new DoAdd(batch, newLinkRep, (IlpMutableRepresentationNode) parentNode);
                        }
                    }
                }
            }
        }
        // We are a root link
        else {
            newLinkRep = createLinkRepresentation(link, linkInterface);
            if (null != newLinkRep) {
                // The roots list is updated immediately; the model is updated only when the batch
                // runs.
                getRoots().add(newLinkRep);
                DoAdd doAdd = new DoAdd(batch, newLinkRep, (IlpMutableRepresentationNode) null);
            }
        }

        return newLinkRep;
    }

    /**
     * Rebuilds an object's node from scratch. The old node and its subtree go, a new node is
     * created where the object now belongs, links ending on the old node are re-pointed, and drawn
     * pending links are refreshed.
     */
    private void refreshNode(IlpRepresentationNode oldRepObject, IlpModelUpdate batch) {

        IlpObject oldIlpObject = oldRepObject.getIlpObject();
        Object oldIlpObjectId = oldIlpObject.getIdentifier();
        // The current mapping, not oldRepObject, decides whether there is a representation to
        // remove.
        IlpRepresentationNode newRepObject = getRepresentationNode(oldIlpObject);

        // Remove the current representation first
        if (null != newRepObject) {
            removeSubNodes(batch, newRepObject);
            removeRepresentation(oldIlpObjectId);
            removeRootIfOrphan(newRepObject);
            DoRemove doRemove = new DoRemove(batch, oldRepObject);
        }

        newRepObject = null;

        IlpDataSource ds = getDataSource();

        // Add object if root and can be represented
        if (testRootObject(oldIlpObject)) {
            newRepObject = createRepresentationNode(oldIlpObject);
            if (null != newRepObject) {
                getRoots().add(newRepObject);
                DoAdd doAdd = new DoAdd(batch, newRepObject, (IlpMutableRepresentationNode) null);
            }
        } else {
            // Add object to parent if it has one and can be represented
            IlpChild childInterface = ds.getChildInterface(oldIlpObject);
            Object parent = (null != childInterface) ? childInterface.getParent(oldIlpObject) : null;
            IlpRepresentationNode parentNode = getRepresentationNode(parent);
            if (null != parentNode && isExpanded(parentNode)) {
                IlpObject parentObject = ds.getObject(parent);
                if (null != parentObject) {
                    newRepObject = createRepresentationNode(oldIlpObject);
                    if (null != newRepObject) {
                        // We are becoming represented
                        DoAdd doAdd = new DoAdd(batch, newRepObject, (IlpMutableRepresentationNode) parentNode);
                    }
                }
            }
        }

        // Load the children of the new node if they are not loaded on demand
        if (newRepObject != null) {
            IlpExpansionStrategy strategy = newRepObject.getExpansionStrategy();
            // Children are loaded eagerly unless the strategy loads on demand, as in
            // addRepresentationNode.
            if (strategy != null && !strategy.isLoadingOnDemand() && !strategy.areChildrenLoaded(newRepObject)) {
                strategy.loadChildren(newRepObject);
            }
        }

        IlpLinkExtremity linkExtremInterface = ds.getLinkExtremityInterface(oldIlpObject);
        if (null != linkExtremInterface) {
            // Update the connecting links of the new node rep object
            Collection links = linkExtremInterface.getLinks(oldIlpObject);
            for (Iterator iterator = links.iterator(); iterator.hasNext();) {
                Object linkId = iterator.next();
                IlpMutableRepresentationLink link = (IlpMutableRepresentationLink) getRepresentationNode(linkId);
                if (null != link) {
                    if (link.getToNode() == oldRepObject) {
                        DoSetTo doSetTo = new DoSetTo(batch, newRepObject, link);
                    }
                    if (link.getFromNode() == oldRepObject) {
                        DoSetFrom doSetFrom = new DoSetFrom(batch, newRepObject, link);
                    }
                }
            }
        }
        // Only drawn pending links are refreshed here; links with no representation wait for the
        // next resolvePendingLinks.
        updatePendingLinks(batch);
    }

    /**
     * Order matters here. The mapping goes first, which also clears the stored expansion type.
     * Then come the sub-nodes, the roots list entry, and finally the node with its links. The
     * pending entry is dropped even when no node existed, since a pending link may have none.
     */
    private void removeObjectRepresentation(IlpObject ilpObject,
                                            IlpModelUpdate batch,
                                            DoRemoveCollection collectRemove) {
        // If it is a representation node remove it from the adapted object collection.
        IlpRepresentationNode node = (IlpRepresentationNode) removeRepresentation(ilpObject.getIdentifier());

        if (null != node) {
            removeSubNodes(batch, node);
            removeRootIfOrphan(node);
            removeRepresentationNode(batch, node, collectRemove);
            if (IlpDataSourceLoggers.ilog_cpl_datasource_adapter.isLoggable(Level.FINEST)) {
                IlpDataSourceLoggers.ilog_cpl_datasource_adapter.log(Level.FINEST,
                                                     "Removing {0} for BO {1}",
                                                     new Object[]{node, ilpObject});
            }
        }
        if (IlpDataSourceLoggers.ilog_cpl_datasource_adapter.isLoggable(Level.FINEST)) {
            if (pendingLinks.containsKey(ilpObject.getIdentifier())) {
                IlpDataSourceLoggers.ilog_cpl_datasource_adapter.
                    log(Level.FINEST,
                        "Removing pending link for BO {0}. Link is being removed.",
                        new Object[] {ilpObject});
            }
        }
        pendingLinks.remove(ilpObject.getIdentifier());
    }

    /**
     * Represents an object that has no node yet. It is added as a root when it passes
     * testRootObject. Otherwise it is added only under a represented parent whose children are
     * loaded; if there is no such parent, nothing is created.
     */
    private void addObjectRepresentation(IlpObject object, IlpModelUpdate batch) {
        boolean objectAdded = true;
        if (null == getRepresentationNode(object)) {
            if (!testRootObject(object)) {
                // Check to see if we can represent this object or not and figure out the corresponding parent.
                IlpDataSource ds = getDataSource();
                IlpChild childInterface = ds.getChildInterface(object);
                Object parent = (null != childInterface) ? childInterface.getParent(object) : null;

                IlpRepresentationNode parentNode = getRepresentationNode(parent);
                if (null != parentNode && isExpanded(parentNode)) {
                    IlpObject parentObject = ds.getObject(parent);
                    if (null != parentObject) {
                        IlpRepresentationNode node = createRepresentationNode(object);
                        if (null != node) {
                            addRepresentationNode(batch, node, (IlpMutableRepresentationNode) parentNode);
                            objectAdded = true;
                        }
                    }
                }
            } else {
                IlpRepresentationNode node = createRepresentationNode(object);
                if (null != node) {
                    getRoots().add(node);
                    objectAdded = true;
                    addRepresentationNode(batch, node, (IlpMutableRepresentationNode) null);
                }
            }
        }

        // The object is still not represented: try to resolve the pending links anyway.
        if (objectAdded && null == getRepresentationNode(object)) {
            beginUpdate();
            endUpdate(batch, false);
        }
    }

    /**
     * Removes the representations of the sub-nodes of a node, with their own sub-nodes and links;
     * the node itself stays. The sub-nodes leave the node together, after the operations queued
     * for them.
     */
    private void removeSubNodes(IlpModelUpdate batch, IlpRepresentationNode node) {
        Collection children = node.getChildren();
        if (children == null || children.isEmpty()) {
            return;
        }
        DoRemoveChildren removeChildren = new DoRemoveChildren(batch, node);
        for (Object child : new ArrayList(children)) {
            IlpObject childObject = ((IlpRepresentationNode) child).getIlpObject();
            if (childObject != null) {
                removeObjectRepresentation(childObject, batch, removeChildren);
            }
        }
        batch.addToDo(removeChildren);
    }

    private void removeRootIfOrphan(IlpRepresentationNode node) {
        // A node without parent is a root node and is removed from the list of roots.
        if (null == node.getParent()) {
            getRoots().remove(node);
        }
    }

    /**
     * Removes every represented link attached to the node's business object and marks it pending
     * with no representation. It can then be drawn again once an endpoint, or an ancestor of one,
     * is represented.
     */
    private void removeNodeLinks(IlpRepresentationNode node, IlpModelUpdate batch) {
        beginUpdate();

        IlpObject ilpObject = node.getIlpObject();
        IlpDataSource ds = getDataSource();
        IlpLinkExtremity linkExtremInterface = ds.getLinkExtremityInterface(ilpObject);
        if (null != linkExtremInterface) {
            Collection links = linkExtremInterface.getLinks(ilpObject);
            for (Iterator iterator = links.iterator(); iterator.hasNext();) {
                Object linkId = iterator.next();

                IlpMutableRepresentationLink link = (IlpMutableRepresentationLink) getRepresentationNode(linkId);
                if (null != link) {
                    // remove the link within the tree representation structure
                    IlpObject tmpLinkObject = link.getIlpObject();
                    // removeObjectRepresentation clears the link's pending entry, so the put below
                    // has to come after this call.
                    removeObjectRepresentation(tmpLinkObject, batch, null);
                    // Only add this one if it was not already in pending links.
                    if (!pendingLinks.containsKey(linkId)) {
                        pendingLinks.put(linkId, null); // so next step knows it is a pending link

                        if (IlpDataSourceLoggers.ilog_cpl_datasource_adapter.isLoggable(Level.FINEST)) {
                            IlpDataSourceLoggers.ilog_cpl_datasource_adapter.log(Level.FINEST,
                                                                 "Pending link for BO {0}",
                                                                 new Object[] {linkId});
                        }
                    }
                }
            }
        }

        // At the outermost level this resolves the links just made pending. When called from
        // removeObjectRepresentation, this node is already unmapped, so the links may be redrawn
        // to its represented ancestors.
        endUpdate(batch, false);
    }

    /**
     * A parent with no expansion strategy, or whose children are not loaded yet, counts as
     * collapsed. Children of a collapsed parent are not created here; loadChildren creates them
     * later.
     */
    private boolean isExpanded(IlpRepresentationNode parentNode) {
        IlpExpansionStrategy strategy = parentNode.getExpansionStrategy();
        if (null != strategy) {
            return strategy.areChildrenLoaded(parentNode);
        }
        return false;
    }

    // Used to detect whether endpoint is a BTS and if it is we do NOT want to represent the object
    // Also used to detect if the object is present in the graph.
    private boolean hasValidEndpoint(IlpObject ilpObject, IlpRepresentationObject endpoint) {
        if (null != endpoint) {
            IlpObject from = endpoint.getIlpObject();
            if (isBtsEndpoint(ilpObject, from)) {
                return false;
            }
            return true;
        }
        return false;
    }

    // Used to detect whether endpoint is a BTS and if it is we do NOT want to represent the object
    private boolean isBtsEndpoint(IlpObject linkObject, IlpObject endpointObject) {
        // The test is done by class name through IlvReflection, so no reference to that class is
        // compiled into this adapter.
        if (IlvReflection.InstanceOf(endpointObject, "ilog.tgo.model.IltBTS")) {
            if (IlpDataSourceLoggers.ilog_cpl_datasource_adapter.isLoggable(Level.FINEST)) {
                IlpDataSourceLoggers.ilog_cpl_datasource_adapter.
                    log(Level.FINEST,
                        "IltBTS Object {0} cannot be set as an endpoint of link {1}",
                        new Object[]{endpointObject, linkObject});
            }
            return true;
        } else {
            return false;
        }
    }


    /**
     * @see IlpAbstractHierarchyAdapter#initializeExcludedClasses()
     */
    @Override
    protected void initializeExcludedClasses() {
        replaceExcludedClasses(Collections.singletonList(getContext().getClassManager().getClass("ilog.tgo.model.IltAlarm")));
    }

    /**
     * True when parentId is found strictly above objectId in the data-source parent chain.
     * Identifiers are compared by reference, and an object is not its own ancestor.
     */
    private boolean isAncestor(Object parentId, Object objectId) {
        if (parentId == objectId) {
            return false;
        }
        IlpDataSource ds = getDataSource();
        IlpObject objectToCheck = ds.getObject(objectId);
        if (null == objectToCheck) {
            return false;
        }

        // check if parentId is an ancestor of the object
        IlpChild childInterface = ds.getChildInterface(objectToCheck);
        Object parentToObject = (null != childInterface) ? childInterface.getParent(objectToCheck) : null;

        if (parentId == parentToObject) {
            return true;
        } else {
            return isAncestor(parentId, parentToObject);
        }
    }

    /**
     * The endpoint is considered to be the endpoint through the path that contains the subject if the endpoint is not
     * itself represented.
     *
     * @param subjectId  the link object
     * @param parentId   the id of the parent of the link
     * @param endpointId the id of the endpoint
     * @return the representation node of the endpoint, or of its closest represented ancestor below the parent
     */
    private IlpRepresentationNode resolveEndpoint(IlpObject subjectId, Object parentId, Object endpointId) {
        // Example: a link whose parent is P goes to port X, which lies in card C, which lies in
        // shelf S, and S is a child of P. If X is not represented but C is, the search goes from X
        // to C and returns C's node. It stops before reaching P and returns null if nothing
        // strictly below P is represented.
        IlpRepresentationNode endpointNode = getRepresentationNode(endpointId);
        if (null == endpointNode) {
            IlpDataSource ds = getDataSource();
            IlpObject endpoint = ds.getObject(endpointId);
            if (null != endpoint) {
                IlpChild childInterface = ds.getChildInterface(endpoint);
                Object newEndpointId = (null != childInterface) ? childInterface.getParent(endpoint) : null;
                // Assume only one parent
                if (isAncestor(parentId, newEndpointId)) {
                    return resolveEndpoint(subjectId, parentId, newEndpointId);
                }
            }
        }
        return endpointNode;
    }

    /**
     * Reapplies the filter to the model without necessarily going through the source data
     * structure. This method is only useful when the filter changes, and only applies to adapters whose filtering
     * criteria is based on the source business objects or on representation nodes.
     * <p>It is not expected that you would need to call this method directly, as filter changes are normally detected
     * and updated by the adapter</p>
     */
    @Override
    protected void refilterObjects() {
        // Example: with the threshold at 5000, a data source holding 5000 objects or more uses the
        // superclass refiltering. At -1, the code below is always used.
        if ((FILTER_BREADTH_FIRST_THRESHOLD != -1)
            && (FILTER_BREADTH_FIRST_THRESHOLD <= getDataSource().getObjects().size())) {
            super.refilterObjects();
        } else {
            Collection possibleRoots = getPossibleRoots();
            List matchedRoots = new ArrayList(); // list of revealed matched roots in filter
            List roots = getRoots();
            int nbOfRoots = roots.size();
            // Holds the business objects of the current roots. Whatever is left in it after the
            // loop no longer passes the root tests and is removed.
            List filteredRoots = new ArrayList(nbOfRoots);
            for (int i = 0; i < nbOfRoots; i++) {
                filteredRoots.add(((IlpRepresentationObject) roots.get(i)).getIlpObject());
            }
            if (!possibleRoots.isEmpty()) {
                IlpModelUpdate batch = createBatch();
                for (Iterator iterator = possibleRoots.iterator(); iterator.hasNext();) {
                    IlpObject root = (IlpObject) iterator.next();
                    if (testRootObject(root) && testObject(root)) {
                        // List membership here uses equals on the business objects.
                        if (filteredRoots.contains(root)) {
                            // Keep root, it didn't change state
                            matchedRoots.add(root);
                            filteredRoots.remove(root);
                        } else {
                            // Add new root
                            IlpRepresentationNode node = getRepresentationNode(root);
                            if (node != null) {
                                // The object already has a node but is not a current root, so that
                                // node is rebuilt, this time as a root.
                                refreshNode(node, batch);
                            } else {
                                addObjectRepresentation(root, batch);
                            }
                        }
                    }
                }
                /*
                 * All the matched roots were moved in the previous
                 * block to the matchedRoots collection. All the
                 * roots that remain in the filteredRoots collection
                 * should be removed.
                 */
                for (Iterator iterator = filteredRoots.iterator(); iterator.hasNext();) {
                    IlpObject rep = (IlpObject) iterator.next();
                    removeObjectRepresentation(rep, batch, null);
                }
                batch.syncRun();

                // Now that the roots are filtered, go through the subtrees of the matched roots.
                batch = createBatch();
                List objectsToFilter = new ArrayList();
                // matchedRoots works as a queue: refilterSubtree appends the children that kept
                // their node, so the walk goes level by level. objectsToFilter keeps any object
                // from being walked twice.
                while (matchedRoots.size() != 0) {
                    IlpObject root = (IlpObject) matchedRoots.get(0);
                    if (!objectsToFilter.contains(root)) {
                        refilterSubtree(root, matchedRoots, objectsToFilter, batch);
                    }
                    matchedRoots.remove(0);
                }
                batch.syncRun();
            } else { // Mirror the standard IlpAbstractAdapter computation.
                clearRepresentationObjects();
            }

        }
    }

    /**
     * Refilters the loaded children of one node. New matching children are added, children
     * represented elsewhere are rebuilt, and children that fail are removed. Kept children are
     * appended to filteredRoots so their own subtrees are refiltered in turn.
     */
    private void refilterSubtree(IlpObject objectToFilter, List filteredRoots, List objectsToFilter, IlpModelUpdate batch) {
        objectsToFilter.add(objectToFilter);
        IlpRepresentationNode root = getRepresentationNode(objectToFilter);
        if (root != null) {
            IlpExpansionStrategy strategy = root.getExpansionStrategy();
            // Unloaded children are left alone; loadChildren applies the filter when it creates
            // them.
            if (strategy != null && strategy.areChildrenLoaded(root)) {
                // Children that still match the filter are moved to the filteredRoots list,
                // so that their own subtrees are refiltered in their turn.
                IlpDataSource ds = getDataSource();
                Collection children = ds.getContainerInterface(objectToFilter).getChildren(objectToFilter);
                // Copy of the current child nodes. Whatever is not matched below, including
                // children that fail the filter, is removed afterwards.
                List newFilteredRoots = new ArrayList(root.getChildren());
                for (Iterator iterator = children.iterator(); iterator.hasNext();) {
                    IlpObject newRoot = ds.getObject(iterator.next());
                    if (newRoot != null && testObject(newRoot)) {
                        IlpRepresentationNode node = getRepresentationNode(newRoot);
                        if (node != null) {
                            if (newFilteredRoots.contains(node)) {
                                // Keep root, it didn't change state
                                newFilteredRoots.remove(node);
                                filteredRoots.add(newRoot);
                            } else {
                                refreshNode(node, batch);
                            }
                        } else {
                            // Add new root
                            addObjectRepresentation(newRoot, batch);
                        }
                    }
                }	
                /* Every remaining root in newFilteredRoots list should be
                 * removed.
                 */
                for (Iterator iterator = newFilteredRoots.iterator(); iterator.hasNext();) {
                    IlpRepresentationNode r = (IlpRepresentationNode)iterator.next();
                    removeObjectRepresentation(r.getIlpObject(), batch, null);
                }
            }
        }
    }

    private IlpModelUpdate createBatch() {
        return new DoBatch(this);
    }

    /**
     * Lookup order for class C with superclass S and root class R: first the explicit settings of
     * C, then S, then up to R; then the attribute named "position" on R, then down through S to C.
     * So any explicit setting up the chain wins over a "position" attribute.
     */
    private IlpAttribute findPositionAttribute(IlpClass ilpClass) {
        IlpAttribute ilpAttr = (IlpAttribute) positionAttributes.get(ilpClass);

        if (null != ilpAttr) {
            return ilpAttr;
        }

        IlpClass superClass = ilpClass.getSuperClass();
        if (null != superClass) {
            ilpAttr = findPositionAttribute(superClass);
            if (null != ilpAttr) {
                return ilpAttr;
            }
        }

        ilpAttr = ilpClass.getAttribute("position");
        if (null != ilpAttr) {
            return ilpAttr;
        }

        return null;
    }

    public synchronized IlpAttribute getPositionAttribute(IlpClass ilpClass) {
        IlpAttribute ilpAttr = (IlpAttribute) positionCache.get(ilpClass);
        if (null != ilpAttr) {
            return ilpAttr;
        }

        ilpAttr = findPositionAttribute(ilpClass);

        if (IlpDataSourceLoggers.ilog_cpl_datasource_adapter.isLoggable(Level.FINE)) {
            IlpDataSourceLoggers.ilog_cpl_datasource_adapter.log(Level.FINE,
                                                 "getPositionAttribute for {0} returns {1}",
                                                 new Object[] {ilpClass, ilpAttr});
        }

        // A null result is not cached, so a class without a position attribute is searched again
        // on every call.
        if (null != ilpAttr) {
            positionCache.put(ilpClass, ilpAttr);
        }

        return ilpAttr;
    }

    public IlpAttribute getPositionAttribute(IlpObject ilpObject) {
        return getPositionAttribute(ilpObject.getIlpClass());
    }

    /**
     * A class counts as a subclass of itself.
     */
    private boolean isSubclassOf(IlpClass ilpChildClass, IlpClass ilpParentClass) {
        for (IlpClass ilpClass = ilpChildClass; null != ilpClass; ilpClass = ilpClass.getSuperClass()) {
            if (ilpClass == ilpParentClass) {
                return true;
            }
        }
        return false;
    }

    private void evictPositionAttribute(IlpClass ilpClass, Iterator cacheIterator) {
        if (null != cacheIterator) {
            cacheIterator.remove();
        } else {
            positionCache.remove(ilpClass);
        }
    }

    /**
     * Evicts the cached result of this class and of every cached subclass, since their lookups
     * pass through this class. Removal goes through the iterator so the key-set iteration stays
     * valid.
     */
    public synchronized void setPositionAttribute(IlpClass ilpClass, IlpAttribute ilpAttr) {
        Iterator cacheIterator = positionCache.keySet().iterator();
        while (cacheIterator.hasNext()) {
            IlpClass ilpClassFromCache = (IlpClass) cacheIterator.next();
            if (isSubclassOf(ilpClassFromCache, ilpClass)) {
                evictPositionAttribute(ilpClassFromCache, cacheIterator);
            }
        }
        positionAttributes.put(ilpClass, ilpAttr);
    }

    /**
     * Adds a temporary representation object to the model. This allows to augment the model by adding a representation
     * object that does not come from the underlying Datasource. The temporary object gets removed as soon as the
     * supplied business filter detects an 'compatible' object in the updates sent by the Datasource.
     *
     * @param rep       the representation object to add
     * @param parent    the parent node, or null to add the object as a root
     * @param bizFilter A filter that removes the temporary node when it is replaced by a 'compatible' business object
     *                  coming from the datasource.
     */
    public void storeTemporaryRepresentationObject(IlpRepresentationNode rep,
                                                   IlpMutableRepresentationNode parent,
                                                   IlpFilter bizFilter) {
        if (!hasModel())
            throw new IllegalStateException("adapter doesn't have a model, can not store temporary rep. object");


        // The entry is recorded before the add, so hasTemporaryRepresentationObject already
        // reports the node while it is being added.
        tempRepresentations.add(new IlpTempRepresentation(rep, bizFilter));
        IlpModelUpdate batch = createBatch();
        addRepresentationNode(batch, rep, parent);
        batch.syncRun();
    }

    /**
     * Removes a temporary representation object from the model
     *
     * @param rep   the representation object to remove
     */
    public void removeTemporaryRepresentationObject(IlpRepresentationNode rep) {
        for (Iterator it = tempRepresentations.iterator(); it.hasNext();) {
            IlpTempRepresentation temp = (IlpTempRepresentation) it.next();
            // Entries are matched by identity. Only the first match is removed, and a node that is
            // not temporary is ignored.
            if (temp.rep == rep) {
                it.remove();
                IlpModelUpdate batch = createBatch();
                removeRepresentationNode(batch, rep, null);
                batch.syncRun();
                break;
            }
        }
    }

    /**
     * Removes all the temporary representation objects from the model
     */
    public void clearTemporaryRepresentationObjects() {
        if (!tempRepresentations.isEmpty()) {
            IlpModelUpdate batch = createBatch();
            for (Iterator it = tempRepresentations.iterator(); it.hasNext();) {
                IlpTempRepresentation temp = (IlpTempRepresentation) it.next();
                removeRepresentationNode(batch, temp.rep, null);
            }
            tempRepresentations.clear();
            batch.syncRun();
        }
    }

    /**
     * Tells whether this representation object is temporary
     *
     * @return true if the representation object is temporary, false otherwise.
     */
    public boolean hasTemporaryRepresentationObject(IlpRepresentationNode rep) {
        for (Iterator it = tempRepresentations.iterator(); it.hasNext();) {
            IlpTempRepresentation temp = (IlpTempRepresentation) it.next();
            if (temp.rep == rep)
                return true;
        }
        return false;
    }

    private void removeTemporaryOnArrival(IlpObject object, IlpModelUpdate batch) {
        Iterator it = tempRepresentations.iterator();
        // One arriving object can replace several temporary nodes.
        while (it.hasNext()) {
            IlpTempRepresentation temp = (IlpTempRepresentation) it.next();
            if (temp.bizFilter.accept(object)) {
                if (IlpDataSourceLoggers.ilog_cpl_datasource_adapter.isLoggable(Level.FINEST)) {
                    IlpDataSourceLoggers.ilog_cpl_datasource_adapter.
                        log(Level.FINEST,
                            "Removing temporary representation object when BO {0} arrived",
                            new Object[] {object});
                }
                it.remove();
                removeRepresentationNode(batch, temp.rep, null);
            }
        }
    }

    /**
     * Represents the added objects that match the filter, removing the temporary representation objects they replace.
     */
    public void objectsAdded(DataSourceEvent event) {
        if (!isRepresenting()) {
            return;
        }

        IlpModelUpdate batch = createBatch();

        List objects = event.getObjects();
        for (Iterator iterator = objects.iterator(); iterator.hasNext();) {
            IlpObject object = (IlpObject) iterator.next();
            // Only objects that pass the filter are represented, and only those can replace a
            // temporary object.
            if (testObject(object)) {
                // Temporary objects replaced by this one are removed in the same batch in which
                // the real object is added, so the model sees the swap in one update.
                removeTemporaryOnArrival(object, batch);
                addObjectRepresentation(object, batch);
            }
        }
        batch.syncRun();
    }

    /**
     * Removes the representation of the removed objects and of all the objects that are contained below.
     */
    public void objectsRemoved(DataSourceEvent event) {
        if (!isRepresenting()) {
            return;
        }

        IlpModelUpdate batch = createBatch();

        List eventObjects = event.getObjects();
        List matchedObjectsToRemove = null;
        List unmatchedObjectsToRemove = null;
        // Copy of the event list. Roots are taken out of it below, which leaves only the non-root
        // objects.
        List objectsToRemove = new ArrayList(eventObjects);
        for (Iterator iterator = eventObjects.iterator(); iterator.hasNext();) {
            IlpObject object = (IlpObject) iterator.next();
            IlpRepresentationNode node = getRepresentationNode(object);
            // Root nodes are removed together
            if (node != null && node.getParent() == null) {
                if (matchedObjectsToRemove == null) { // lazy create
                    matchedObjectsToRemove = new ArrayList();
                    unmatchedObjectsToRemove = new ArrayList();
                }

                matchedObjectsToRemove.add(node);
                unmatchedObjectsToRemove.add(object);
                objectsToRemove.remove(object);
            }
        }
        if (matchedObjectsToRemove != null) {
            DoRemoveRoots batchRemove = new DoRemoveRoots(batch);
            for (Iterator iterator = unmatchedObjectsToRemove.iterator(); iterator.hasNext();) {
                IlpObject object = (IlpObject) iterator.next();
                // Each root's sub-nodes and links are queued now, and the root node itself is
                // collected into batchRemove.
                removeObjectRepresentation(object, batch, batchRemove);
            }
            // The collective root removal is queued only now, after the loop. It therefore runs
            // after the link and sub-node removals that removeObjectRepresentation queued above,
            // in construction order.
            batch.addToDo(batchRemove);
        }

        // leftovers: objects that are not roots
        for (Iterator iterator = objectsToRemove.iterator(); iterator.hasNext();) {
            IlpObject object = (IlpObject) iterator.next();
            removeObjectRepresentation(object, batch, null);
        }
        batch.syncRun();
    }

    public void objectAttributeChanged(DataSourceObjectEvent event) {
        if (!isRepresenting()) {
            return;
        }

        IlpObject object = event.getObject();
        IlpRepresentationNode node = getRepresentationNode(object);

        // Make sure the object is still available in the data source.
        if (node == null && getDataSource().getObject(object.getIdentifier()) == null) {
            if (IlpDataSourceLoggers.ilog_cpl_datasource_adapter.isLoggable(Level.FINE)) {
                IlpDataSourceLoggers.ilog_cpl_datasource_adapter.
                    log(Level.FINE,
                        "Ignoring attribute value change for object {0}. Object is no longer in datasource.",
                        new Object[] {object});
            }
            return;
        }

        boolean objectFilterMatches = testObject(object);

        // A represented object that still matches the filter needs nothing here.
        if (node != null) {
            if (!objectFilterMatches) {
                // If it is a representation object and it does not match the filter anymore, remove always
                IlpModelUpdate batch = createBatch();
                removeObjectRepresentation(object, batch, null);
                batch.syncRun();
            }
        } else if (objectFilterMatches) {
            // Not displayed but needs to be, matches the filter.
            IlpModelUpdate batch = createBatch();
            addObjectRepresentation(object, batch);
            batch.syncRun();
        }
    }

    public void objectStructureChanged(DataSourceObjectEvent event) {
        if (!isRepresenting()) {
            return;
        }

        IlpObject object = event.getObject();
        // The structural interface tells which relation changed; any other interface is ignored.
        if (event.getStructuralInterface() == IlpLink.class) {
            if (IlpDataSourceLoggers.ilog_cpl_datasource_adapter.isLoggable(Level.FINEST)) {
                IlpDataSourceLoggers.ilog_cpl_datasource_adapter.log(Level.FINEST,
                                                     "Structure Changed Event: Link Changed {0}",
                                                     new Object[] {object});
            }
            onLinkChanged(object);
        } else if (event.getStructuralInterface() == IlpContainer.class) {
            // Only a switch between having and not having an expansion strategy triggers a
            // rebuild. An unrepresented object is ignored.
            IlpRepresentationNode node = getRepresentationNode(object);
            // The node is rebuilt when it starts or stops being a container
            IlpExpansionStrategy strategy = createExpansionStrategy(object);
            if (null == strategy) {
                if (null != node && null != node.getExpansionStrategy()) {
                    if (IlpDataSourceLoggers.ilog_cpl_datasource_adapter.isLoggable(Level.FINEST)) {
                        IlpDataSourceLoggers.ilog_cpl_datasource_adapter.log(Level.FINEST,
                                                             "Structure Changed Event: Object {0} is no longer a container",
                                                             new Object[]{node});
                    }
                    IlpModelUpdate batch = createBatch();
                    refreshNode(node, batch);
                    batch.syncRun();
                } // else nothing to be done
            } else {
                if (null != node && null == node.getExpansionStrategy()) {
                    if (IlpDataSourceLoggers.ilog_cpl_datasource_adapter.isLoggable(Level.FINEST)) {
                        IlpDataSourceLoggers.ilog_cpl_datasource_adapter.log(Level.FINEST,
                                                             "Structure Changed Event: Object {0} is now a container",
                                                             new Object[]{node});
                    }
                    IlpModelUpdate batch = createBatch();
                    refreshNode(node, batch);
                    batch.syncRun();
                } // else nothing to be done
            }
        } else if (event.getStructuralInterface() == IlpChild.class) {
            onChildChanged(object);
        }
    }

    /**
     * Loads the children of the given representation node that are not yet represented and match the filter.
     *
     * @param repObject The representation object whose children are loaded
     */
    @Override
    public void loadChildren(IlpRepresentationObject repObject) {
        if (!(repObject instanceof IlpMutableRepresentationNode)) {
            if (IlpDataSourceLoggers.ilog_cpl_datasource_adapter.isLoggable(Level.FINE)) {
                IlpDataSourceLoggers.ilog_cpl_datasource_adapter.log(Level.FINE, 
                                                     "Can not load children objects from invalid node {0}.",
                                                     new Object[] {repObject});
            }	
            return;
        }
        IlpMutableRepresentationNode node = (IlpMutableRepresentationNode) repObject;

        IlpObject object = node.getIlpObject();
        IlpDataSource ds = getDataSource();
        IlpContainer containerInterface = ds.getContainerInterface(object);
        if (containerInterface != null) {
            Collection children = containerInterface.getChildren(object);
            if (IlpDataSourceLoggers.ilog_cpl_datasource_adapter.isLoggable(Level.FINEST)) {
                IlpDataSourceLoggers.ilog_cpl_datasource_adapter.
                    log(Level.FINEST,
                        "Loading the {0} children of BO {1}",
                        new Object[] {children.size(), object});
            }
            ArrayList validChildren = new ArrayList();
            for (Iterator iterator = children.iterator(); iterator.hasNext();) {
                Object next = iterator.next();
                IlpObject ilpObject = ds.getObject(next);
                // Children already represented are skipped, so a repeated call does not add them
                // twice.
                if (ilpObject != null && getRepresentationNode(next) == null && testObject(ilpObject)) {
                    IlpRepresentationNode newNode = createRepresentationNode(ilpObject);
                    if (null != newNode) {
                        validChildren.add(newNode);
                    }
                }
            }
            if (IlpDataSourceLoggers.ilog_cpl_datasource_adapter.isLoggable(Level.FINEST)) {
                IlpDataSourceLoggers.ilog_cpl_datasource_adapter.
                    log(Level.FINEST,
                        "Finally loading the {0} children of BO {1}",
                        new Object[] {validChildren.size(), object});
            }
            if (validChildren.size() != 0) {
                beginUpdate();
                IlpModelUpdate batch = createBatch();
                DoAddCollection tmpDo = new DoAddCollection(batch, validChildren, node);
                // The update ends before the batch runs. At the outermost level, the pending-link
                // work is then queued after the children's add, so links find their endpoints
                // already in place.
                endUpdate(batch, false);
                batch.syncRun();
            }
        }
    }

    /**
     * Releases the subtree of the given representation node, to save memory.
     *
     * @param repObject The representation object from which the subtree should be released
     */
    @Override
    public void releaseChildren(IlpRepresentationObject repObject) {
        if (!(repObject instanceof IlpMutableRepresentationNode)) {
            return;

        }
        IlpObject object = repObject.getIlpObject();
        IlpDataSource ds = getDataSource();
        IlpContainer containerInterface = ds.getContainerInterface(object);
        if (containerInterface != null) {
            Collection children = containerInterface.getChildren(object);
            if (!children.isEmpty()) {
                IlpModelUpdate batch = createBatch();
                for (Iterator iterator = children.iterator(); iterator.hasNext();) {
                    Object objectId = iterator.next();
                    IlpObject next = ds.getObject(objectId);
                    if (next != null) {
                        // Removing a child also removes its sub-nodes and its links; the parent
                        // node itself stays.
                        removeObjectRepresentation(next, batch, null);
                    }
                }
                batch.syncRun();
            }
        }
    }

    /**
     * Builds an {@link IlpBusinessObjectCustomization} for the given business object.
     * This implementation returns <tt>null</tt>.
     *
     * @param ilpObject The given business object
     * @return the customization object built
     */
    protected IlpBusinessObjectCustomization applyObjectCustomization(IlpObject ilpObject) {
        return null;
    }

    @Override
    protected void customizeObject(IlpObject object) {
        IlpBusinessObjectCustomization ilpObjectCustomization = applyObjectCustomization(object);
        // The expansion held by the customization, possibly null, becomes the stored expansion
        // type. A null customization stores no expansion type.
        setExpansionType2(object, (null != ilpObjectCustomization) ? ilpObjectCustomization.getExpansion() : null);
    }

    @Override
    protected void customizeAllObjects() {
        // Nodes are collected first and refreshed afterwards, because refreshNode changes the
        // roots list and the children that are being walked.
        List reps = new ArrayList();
        for (Iterator iterator = getRoots().iterator(); iterator.hasNext();) {
            IlpRepresentationNode node = (IlpRepresentationNode) iterator.next();
            collectCustomizedNodes(reps, node);
        }
        if (!reps.isEmpty()) {
            IlpModelUpdate batch = new DoBatch(this);
            for (Iterator iterator = reps.iterator(); iterator.hasNext();) {
                IlpRepresentationNode node = (IlpRepresentationNode) iterator.next();
                refreshNode(node, batch);
            }
            batch.syncRun();
        }
        reps.clear();
    }

    private void collectCustomizedNodes(List reps, IlpRepresentationNode node) {
        IlpObject ilpObject = node.getIlpObject();
        IlpBusinessObjectCustomization ilpObjectCustomization = applyObjectCustomization(ilpObject);
        boolean changed;
        // With no expansion in the customization, a node counts as changed only when a stored type
        // differs from the default. Otherwise it counts as changed when the new expansion differs
        // from the stored one. Both comparisons are by reference.
        IlpExpansionType expansion = (null != ilpObjectCustomization) ? ilpObjectCustomization.getExpansion() : null;
        if (null == expansion) {
            changed = (getDefaultExpansionType(ilpObject) != getExpansionType(ilpObject));
        } else {
            changed = expansion != getStoredExpansionType(ilpObject);
        }
        if (changed) {
            reps.add(node);
        }
        for (Iterator iterator = node.getChildren().iterator(); iterator.hasNext();) {
            IlpRepresentationNode child = (IlpRepresentationNode)iterator.next();
            collectCustomizedNodes(reps, child);
        }
    }
    
    static class DoRemoveChildren extends DoRemoveCollection {
        IlpRepresentationNode parent;

        public DoRemoveChildren(IlpAbstractNodeAdapter model, IlpRepresentationNode parent) {
            super(model);
            this.parent = parent;
        }

        public DoRemoveChildren(IlpModelUpdate batch, IlpRepresentationNode parent) {
            super(batch);
            this.parent = parent;
        }

        private IlpRepresentationNode[] toNodeArray() {
            IlpRepresentationNode[] repNodes = null;
            int nbOfRemovedNodes = removedObjects.size();
            // Returns null when nothing was collected, and doIt then leaves the parent untouched.
            if (nbOfRemovedNodes > 0) {
                repNodes = new IlpRepresentationNode[nbOfRemovedNodes];
                for (int i = 0; i < nbOfRemovedNodes; i++) {
                    repNodes[i] = (IlpRepresentationNode)removedObjects.get(i);
                }
            }
            return repNodes;
        }

        @Override
        public void doIt(IlpMutableGraphModel model) {
            IlpRepresentationNode[] repNodes = toNodeArray();
            if (repNodes != null) {
                ((IlpMutableRepresentationNode) parent).removeChildren(repNodes);
            }
        }

    }

    static abstract class DoRemoveCollection extends Doable {

        List<IlpRepresentationObject> removedObjects;

        public DoRemoveCollection(IlpAbstractNodeAdapter model) {
            super(model);
            this.removedObjects = new ArrayList<IlpRepresentationObject>();
        }

        /**
         * Unlike the other batch constructors, this one does not add the operation to the batch.
         * Callers queue it with addToDo once every removed object has been collected, so it runs
         * after the operations queued in the meantime.
         */
        public DoRemoveCollection(IlpModelUpdate batch) {
            this.support = batch.getSupport();
            this.removedObjects = new ArrayList<IlpRepresentationObject>();
        }

        public void addRemovedObject(IlpRepresentationNode rep) {
            removedObjects.add(rep);
        }

    }

    static class DoRemove extends Doable {

        IlpRepresentationNode rep;

        public DoRemove(IlpAbstractNodeAdapter model, IlpRepresentationNode rep) {
            super(model);
            this.rep = rep;
            // The removal is recorded for the events at construction, before doIt touches the
            // model.
            support.addRORemoved(rep);
            syncRun();
        }

        public DoRemove(IlpModelUpdate batch, IlpRepresentationNode rep) {
            super(batch);
            this.rep = rep;
            support.addRORemoved(rep);
        }

        @Override
        public void doIt(IlpMutableGraphModel model) {
            // Root or child is decided when the operation runs, not when it is queued. A node
            // moved earlier in the same batch is therefore removed from where it is at that point.
            if (rep.getParent() == null) {
                model.removeRootObject(rep);
            } else {
                ((IlpMutableRepresentationNode) rep.getParent()).removeChild(rep);
            }
        }

    }

    static class DoSetTo extends Doable {

        IlpRepresentationNode to;
        IlpMutableRepresentationLink link;

        public DoSetTo(IlpAbstractNodeAdapter model, IlpRepresentationNode to, IlpMutableRepresentationLink link) {
            super(model);
            this.to = to;
            this.link = link;
            syncRun();
        }

        public DoSetTo(IlpModelUpdate batch, IlpRepresentationNode to, IlpMutableRepresentationLink link) {
            super(batch);
            this.to = to;
            this.link = link;
        }

        @Override
        public void doIt(IlpMutableGraphModel model) {
            link.setToNode(to);
        }

    }

    static class DoSetFrom extends Doable {

        IlpRepresentationNode from;
        IlpMutableRepresentationLink link;

        public DoSetFrom(IlpAbstractNodeAdapter model, IlpRepresentationNode from, IlpMutableRepresentationLink link) {
            super(model);
            this.from = from;
            this.link = link;
            syncRun();
        }

        public DoSetFrom(IlpModelUpdate batch, IlpRepresentationNode from, IlpMutableRepresentationLink link) {
            super(batch);
            this.from = from;
            this.link = link;
        }

        @Override
        public void doIt(IlpMutableGraphModel model) {
            link.setFromNode(from);
        }

    }

    static class DoAddCollection extends Doable {

        List<IlpRepresentationObject> nodes;

        IlpMutableRepresentationNode parent;

        public DoAddCollection(IlpAbstractNodeAdapter model, List<IlpRepresentationObject> nodes, IlpMutableRepresentationNode parent) {
            super(model);
            this.nodes = nodes;
            this.parent = parent;
            super.support.addROsAdded(nodes);
            syncRun();
        }

        public DoAddCollection(IlpModelUpdate batch, List<IlpRepresentationObject> nodes, IlpMutableRepresentationNode parent) {
            super(batch);
            this.nodes = nodes;
            this.parent = parent;
            super.support.addROsAdded(nodes);
        }

        @Override
        public void doIt(IlpMutableGraphModel model) {
            if (parent == null) {
                model.addRootObjects(nodes);
            } else if (getSupport().getAdapter().hasRepresentationObject(parent)) {
                IlpRepresentationNode[] newNodes = new IlpRepresentationNode[nodes.size()];
                // addChildren takes an array, so the list is copied into a node array of the same
                // size.
                System.arraycopy(nodes.toArray(), 0, newNodes, 0, nodes.size());
                parent.addChildren(newNodes);
            } else {
                if (IlpDataSourceLoggers.ilog_cpl_datasource_adapter.isLoggable(Level.FINER)) {
                    IlpDataSourceLoggers.ilog_cpl_datasource_adapter.
                        log(Level.FINER,
                            "Ignoring call to add {0} children objects in parent {1}. Parent is no longer in adapter.",
                            new Object[] {nodes.size(), parent});
                }
            }
        }

    }

    static class DoAdd extends Doable {

        IlpRepresentationNode rep;
        IlpMutableRepresentationNode parent;

        public DoAdd(IlpAbstractNodeAdapter model, IlpRepresentationNode rep, IlpMutableRepresentationNode parent) {
            super(model);
            this.rep = rep;
            this.parent = parent;
            super.support.addROAdded(rep);
            syncRun();
        }

        public DoAdd(IlpModelUpdate batch, IlpRepresentationNode rep, IlpMutableRepresentationNode parent) {
            super(batch);
            this.rep = rep;
            this.parent = parent;
            super.support.addROAdded(rep);
        }

        @Override
        public void doIt(IlpMutableGraphModel model) {
            if (parent == null) {
                model.addRootObject(rep);
            } else if (getSupport().getAdapter().hasRepresentationObject(parent)) {
                parent.addChild(rep);
            } else {
                if (IlpDataSourceLoggers.ilog_cpl_datasource_adapter.isLoggable(Level.FINER)) {
                    IlpDataSourceLoggers.ilog_cpl_datasource_adapter.
                        log(Level.FINER,
                            "Ignoring call to add child object {0} in parent {1}. Parent is no longer in adapter.",
                            new Object[] {rep, parent});
                }
            }
        }

    }

    static class DoRemoveRoots extends DoRemoveCollection {

        public DoRemoveRoots(IlpAbstractNodeAdapter model) {
            super(model);
        }

        public DoRemoveRoots(IlpModelUpdate batch) {
            super(batch);
        }

        @Override
        public void addRemovedObject(IlpRepresentationNode node) {
            // Unlike the base collection, each root is also recorded in the update support, so a
            // removal event is fired for it.
            super.addRemovedObject(node);
            support.addRORemoved(node);
        }

        @Override
        public void doIt(IlpMutableGraphModel model) {
            model.removeRootObjects(removedObjects);
        }

    }

    /**
     * Groups operations so that they run under one write lock, inside one startBatch/endBatch
     * pair, and fire their events together.
     */
    class DoBatch extends Doable
        implements IlpModelUpdate {

        List<Doable> batch = new ArrayList<Doable>();

        public DoBatch(IlpAbstractNodeAdapter model) {
            super(model);
        }

        public DoBatch(IlpModelUpdate superBatch) {
            super(superBatch);
        }

        @Override
        public void doIt(IlpMutableGraphModel model) {
            // Operations run in the order they were queued, which is the order of their
            // constructor calls in the adapter code.
            for (Iterator<Doable> iterator = batch.iterator(); iterator.hasNext();) {
                Doable doable = iterator.next();
                doable.doIt(model);
            }
        }

        @Override
        public void syncRun() {
            // An empty batch takes no write lock and fires no events.
            if (batch.size() != 0) {
                super.syncRun();
            }
        }

        public void addToDo(Object updateDoDo) {
            batch.add((Doable) updateDoDo);
        }

    }

    /**
     * An update of the representation model, run under the write lock of the sync strategy.
     */
    static abstract class Doable
        implements Runnable {

        IlpMutableGraphModel model;
        IlpModelUpdateSupport support;

        protected Doable() {
        }

        /**
         * A standalone operation gets its own update support bound to the adapter's sync strategy.
         * The subclasses built this way run at once by calling syncRun from their constructor.
         */
        Doable(IlpAbstractNodeAdapter model) {
            this.model = model.getRepresentationModel();
            this.support = new IlpModelUpdateSupport(model, model.getSyncStrategy());
        }

        /**
         * The operation registers itself with the batch here, so constructing it is what schedules
         * it. The model field stays unset because DoBatch.doIt passes its own model to each queued
         * operation.
         */
        Doable(IlpModelUpdate batch) {
            batch.addToDo(this);
            // Sharing the batch's update support gathers the add and remove notices of every
            // queued operation, and the batch fires them together once it has run.
            this.support = batch.getSupport();
        }

        /**
         * Hands this Runnable, with the model, to the sync strategy's write lock; run is what
         * executes under it.
         */
        public void syncRun() {
            support.getSyncStrategy().writeLock(this, model);
        }

        public void run() {
            if (model instanceof IlvBatchable) {
                ((IlvBatchable) model).startBatch();
            }
            doIt(model);
            if (model instanceof IlvBatchable) {
                ((IlvBatchable) model).endBatch();
            }

            // Events are fired only after doIt and endBatch, so listeners see the model after the
            // whole operation.
            support.fireEvents();
        }

        public IlpModelUpdateSupport getSupport() {
            return support;
        }

        public abstract void doIt(IlpMutableGraphModel model);

    }


    /**
     * @see IlpRepresentationObject
     */
    @Override
    protected IlpRepresentationObject createRepresentationObject(IlpObject ilpObject) {
        return createRepresentationNode(ilpObject);
    }

    /**
     * Removes all the root representation objects, and their content, from the model.
     */
    @Override
    protected void clearRepresentationObjects() {
        IlpDataSourceLoggers.ilog_cpl_datasource_adapter.log(Level.FINEST, "Clearing all representation objects");

        if (representationModel != null) {
            List roots = getRoots();
            if (!roots.isEmpty()) {
                IlpModelUpdate batch = createBatch();
                // Copied because removeObjectRepresentation drops roots from the live list.
                List rootsClone = new ArrayList(roots);
                DoRemoveRoots tmpDo = new DoRemoveRoots(batch);
                for (Iterator iterator = rootsClone.iterator(); iterator.hasNext();) {
                    IlpRepresentationObject node = (IlpRepresentationObject) iterator.next();
                    removeObjectRepresentation(node.getIlpObject(), batch, tmpDo);
                }
                // This is queued last for the same reason as in objectsRemoved: the removals
                // queued for each root's content run before the roots leave the model.
                batch.addToDo(tmpDo);
                batch.syncRun();
            }
        }
    }

    @Override
    protected IlpRepresentationObject removeRepresentation(Object oid) {
        IlpRepresentationObject rep = super.removeRepresentation(oid);
        if (null != rep) {
            // Clears the stored expansion type, so a later representation of the object starts
            // from the default or from a new customization.
            setExpansionType2(rep.getIlpObject(), null);
        }
        return rep;
    }

    /**
     * @see IlpAbstractHierarchyAdapter#fillModel()
     */
    @Override
    protected void fillModel() {
        if (hasRepresentationObjects()) {
            // fill the top nodes
            List roots = getRoots();
            // If the roots are still empty, lets fill them with the non-link representationobjects.
            if (roots.size() == 0) {
                // Nodes and links are separated so that the single DoAddCollection adds every node
                // before any link that may connect them.
                List links = new ArrayList();
                for (Iterator iterator = getRepresentationObjects().iterator(); iterator.hasNext();) {
                    Object next = iterator.next();
                    // Separate link from node.
                    if (next instanceof IlpRepresentationLink) {
                        links.add(next);
                    } else {
                        roots.add(next);
                    }
                }
                // Links are added after the nodes.
                roots.addAll(links);
            }
            // The update is held open across all loadChildren calls, so pending links are resolved
            // once, with refilter set, after every root's children are loaded.
            beginUpdate();
            List rootsClone = new ArrayList(roots);
            IlpModelUpdate batch = createBatch();
            DoAddCollection tmpDo = new DoAddCollection(batch, rootsClone, null);
	    Iterator iterator = rootsClone.iterator();
            while (iterator.hasNext()) {
                IlpMutableRepresentationNode node = (IlpMutableRepresentationNode) iterator.next();
                IlpExpansionStrategy strategy = node.getExpansionStrategy();
                // Unlike addRepresentationNode, children are loaded here even when the strategy
                // loads on demand.
                if (strategy != null)
                    strategy.loadChildren(node);
            }
            endUpdate(batch, true);
            batch.syncRun();
        }
    }

    /**
     * Returns the graph model containing the representation objects for this adapter.
     *
     * @return the representation model
     */
    protected synchronized IlpMutableGraphModel getRepresentationModel() {
        return representationModel;
    }

    /**
     * Sets the representation model. Changing the model stops the current representation, then starts it again on
     * the new model and fires a "model" property change.
     *
     * @param representationModel The graph model in which to translate the internal data model
     */
    protected synchronized void setRepresentationModel(final IlpMutableGraphModel representationModel) {
        IlpMutableGraphModel oldValue = this.representationModel;
        if (this.representationModel != representationModel) {
            // The representation is stopped before the field changes, so stopRepresentation still
            // works on the old model.
            stopRepresentation();
            this.representationModel = representationModel;
            // Batching is used only when the new model supports it; otherwise it is turned off.
            if (representationModel instanceof IlvBatchable) {
                setBatchable((IlvBatchable) representationModel);
            } else {
                setBatchable(null);
            }
            beginRepresentation();
            firePropertyChange("model", oldValue, representationModel);
        }
    }

    /**
     * Indicates whether this source has been initialized with a GraphModel.
     *
     * @return <code>true</code>, if there is a GraphModel associated
     */
    @Override
    public boolean hasModel() {
        return representationModel != null;
    }

    private static class IlpTempRepresentation {

        public IlpRepresentationNode rep;
        public IlpFilter bizFilter;

        public IlpTempRepresentation(IlpRepresentationNode node, IlpFilter filter) {
            rep = node;
            bizFilter = filter;
        }

    }

}
