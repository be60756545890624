package ilog.tgo.composite;

import ilog.cpl.IlpSystem;
import ilog.cpl.service.IlpContext;
import ilog.tgo.composite.internal.IltcCompositeLayoutProxy;
import ilog.tgo.composite.internal.IltcCompositeLinkLayoutProxy;
import ilog.tgo.composite.internal.IltcGraphicElement;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.internal.base.IltLinkBase;
import ilog.tgo.util.internal.FilteredEnumerator;
import ilog.tgo.util.internal.UnaryPredicate;
import ilog.views.IlvApplyObject;
import ilog.views.IlvGrapher;
import ilog.views.IlvGraphic;
import ilog.views.IlvManager;
import ilog.views.IlvPolyPointsInterface;
import ilog.views.IlvRect;
import ilog.views.graphic.IlvPolylineLinkImage;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Overview of Composite package
 * 
 * <code>IltcCompositeGrapher</code> extends <code>IltcCompositeManager</code> by
 * handling {@link IltcCompositeGraphic}s as nodes and links and
 * synchronizing the associated layout proxy objects with an
 * underlying <code>IlvGrapher</code>.
 */
public class IltcCompositeGrapher extends IltcCompositeManager
{
    private static final boolean DEBUG = false;
    
    /**
     * Maps each node to the vector of its adjacent links, and each link to its two ends, as {from,
     * to}. A graphic is registered in at most one of the two.
     */
    private Dictionary nodeLinks = new Hashtable();
    private Dictionary linkEnds  = new Hashtable();

    /**
     * Constructs a new composite grapher with the specified context in the
     * given manager. The parameter  <code>autoDragAndDrop</code> specifies
     * whether the grapher automatically supports "drag and drop" operations.
     * @param context The context of the created grapher.
     * @param manager The associated  <code>IlvManager</code>.
     * @param autoDragAndDrop <code>true</code> if the manager supports
     *   automatic "drag and drop" operations.
     */
    public IltcCompositeGrapher(IlpContext context, IlvManager manager, boolean autoDragAndDrop) {
        super(context, manager, autoDragAndDrop);
    }
    
    /** Constructs a new <code>IltcCompositeGrapher</code> for the
     * default context in the given manager.
     * @param manager The associated  <code>IlvManager</code>.
     */
    public IltcCompositeGrapher(IlvManager manager) {
        // Uses the default context, with automatic drag and drop turned off.
        this(IlpSystem.GetDefaultContext(), manager, false);
    }
    
    /**
     * Adds the specified composite graphic to the grapher as a node in the
     * first layer. If the node is a link, an error is thrown.
     * @see #addLink
     * @param theNode The composite graphic to be added.
     */
    public void addNode(IltcCompositeGraphic theNode) {
        addNode(theNode, null);
    }

    /**
     * Adds the specified composite graphic to the grapher as a node in the
     * layer specified by  <code>theLayer</code>. If <code>theLayer</code> is <code>null</code>,
     * the node is added to the first layer. If the node is actually a link, an
     * error is thrown.
     * @see #addLink
     * @param theNode The node to be added.
     * @param theLayer The requested node layer.
     */
    public void addNode(IltcCompositeGraphic theNode, IltcLayer theLayer) {
        // Adding the same node twice, or adding a registered link as a node, throws an Error.
        if(nodeLinks.get(theNode) != null)
            throw new Error("node already contained in IltcCompositeGrapher: " + theNode);
        if(linkEnds.get(theNode) != null)
            throw new Error("this is a link, not a node: " + theNode);
        // The node is registered before addObject, so that isNode is already true when the
        // addObject and addLayoutProxyObject overrides run.
        nodeLinks.put(theNode, new Vector(4));
        if(theLayer == null) {
            addObject(theNode);
        } else {
        	addObject(theNode, theLayer);
        }
    }

    /**
     * Adds the specified composite graphic to the grapher as a link from
     * node <code>theFrom</code> to node <code>theTo</code>.
     * The two link nodes must already have been added with a call to
     * <code>addNode</code>. The link is added to the first layer.
     * If the parameter <code>theLink</code> does not denote a link
     * an exception is raised.
     * @see #addNode
     * @param theLink The link to be added.
     * @param theFrom The first end of the link.
     * @param theTo The second end of the link.
     */
    public void addLink(IltcCompositeGraphic theLink, IltcCompositeGraphic theFrom, IltcCompositeGraphic theTo) {
        addLink(theLink, theFrom, theTo, null);
    }

    /**
     * Adds the specified composite graphic to the grapher as a link from
     * node <code>theFrom</code> to node <code>theTo</code>.
     * The two link nodes must already have been added with a call to
     * <code>addNode</code>. The link is added to the layer specified with
     * the parameter <code>theLayer</code>. If <code>theLayer</code> is
     * <code>null</code> the link is added to the first layer.
     * If the parameter <code>theLink</code> does not denote a link
     * an exception is raised.
     * @see #addNode
     * @param theLink The link to be added.
     * @param theFrom The first end of the link.
     * @param theTo The second end of the link.
     * @param theLayer The requested link layer.
     */
    public void addLink(IltcCompositeGraphic theLink, IltcCompositeGraphic theFrom, IltcCompositeGraphic theTo, IltcLayer theLayer) {
        // A graphic registered as a node cannot also be added as a link. Both end nodes must
        // already be registered through addNode.
        if(nodeLinks.get(theLink) != null)
            throw new Error("this is a node, not a link: " + theLink);
        if(linkEnds.get(theLink) != null)
            throw new Error("link already contained in IltcCompositeGrapher: " + theLink);
        // The end nodes may belong to another grapher, so their link lists are looked up through
        // their own manager. A manager that is not an IltcCompositeGrapher fails the cast.
        Vector fromLinks = (Vector) ((IltcCompositeGrapher)theFrom.manager).nodeLinks.get(theFrom);
        if(fromLinks == null)
            throw new Error("not known as a node: " + theFrom);
        Vector toLinks = (Vector) ((IltcCompositeGrapher)theTo.manager).nodeLinks.get(theTo);
        if(toLinks == null)
            throw new Error("not known as a node: " + theTo);
        fromLinks.addElement(theLink);
        // For a self-loop both ends share one vector, so the link is stored only once. The second
        // removeElement in removeLink then finds nothing to remove.
        if(theFrom != theTo)
            toLinks.addElement(theLink);
        // The ends are recorded before addObject, so that isLink, getFrom and getTo already work
        // when the link's layout proxy is created.
        linkEnds.put(theLink, new IltcCompositeGraphic [] { theFrom, theTo });
        if(theLayer == null) {
        	addObject(theLink);
        } else {
        	addObject(theLink, theLayer);
        }
    }

    /**
     * Returns all nodes.
     * @return An enumeration of all nodes.
     */
    public Enumeration getAllNodes() {
        // The enumeration comes from a Hashtable, so the order of the nodes is unspecified.
        return nodeLinks.keys();
    }

    /**
     * Returns all links.
     * @return An enumeration of all links.
     */
    public Enumeration getAllLinks() {
        return linkEnds.keys();
    }

    /**
     * Retrieves the first end of the specified link or null.
     * @param theLink The specified link.
     * @return The first end node of the link or null.
     */
    public IltcCompositeGraphic getFrom(IltcCompositeGraphic theLink) {
        IltcCompositeGraphic [] ends = (IltcCompositeGraphic [])linkEnds.get(theLink);
        if(ends == null)
            return null;
        return ends[0];
    }
	
    /**
     * Retrieves the second end of the specified link or null.
     * @param theLink The specified link.
     * @return The second end node of the link or null.
     */
    public IltcCompositeGraphic getTo(IltcCompositeGraphic theLink) {
        IltcCompositeGraphic [] ends = (IltcCompositeGraphic [])linkEnds.get(theLink);
        if(ends == null)
            return null;
        return ends[1];
    }
	
    /**
     * Returns the adjacent links of the specified node.
     * @param theNode The requested node.
     * @return An enumeration of links adjacent to <code>theNode</code>.
     */
    public Enumeration getLinks(IltcCompositeGraphic theNode) {
        Vector vector = (Vector) nodeLinks.get(theNode);
        // An unknown node yields null, not an empty enumeration.
        if(vector == null)
            return null;
        return vector.elements();
    }

    /**
     * Returns a filtered enumeration of links starting from
     * the specified node <code>from</code>.
     * @param from The requested from node.
     * @return An enumeration of links starting from <code>from</code>.
     */
    public Enumeration getLinksFrom(final IltcCompositeGraphic from) {
        Vector vector = (Vector) ((IltcCompositeGrapher)from.manager).nodeLinks.get(from);
        if(vector == null)
            return null;
        return new FilteredEnumerator(vector.elements(), new UnaryPredicate() {
            public boolean apply(Object o) {
                // The ends of each adjacent link are read from this grapher's linkEnds, while the
                // list of candidates comes from the node's own manager.
                return ((IltcCompositeGraphic [])linkEnds.get(o))[0] == from;
            }
        });
    }

    /**
     * Returns a filtered enumeration of links ending
     * at the specified node <code>to</code>.
     * @param to The requested to node.
     * @return An enumeration of links ending at <code>to</code>.
     */
    public Enumeration getLinksTo(final IltcCompositeGraphic to) {
        Vector vector = (Vector) ((IltcCompositeGrapher)to.manager).nodeLinks.get(to);
        if(vector == null)
            return null;
        return new FilteredEnumerator(vector.elements(), new UnaryPredicate() {
            public boolean apply(Object o) {
                return ((IltcCompositeGraphic [])linkEnds.get(o))[1] == to;
            }
        });
    }

    /**
     * Removes the specified link.
     * @param theLink The link to be removed.
     */
    public void removeLink(IltcCompositeGraphic theLink) {
    	// theLink must be a link registered in this grapher, otherwise ends is null. The object is
    	// removed first, while the link is still registered, so the removeObject override still
    	// sees it as a link.
    	removeObject(theLink);
        IltcCompositeGraphic [] ends = (IltcCompositeGraphic [])linkEnds.get(theLink);
        IltcCompositeGraphic from = ends[0];
        Vector fromLinks = (Vector) ((IltcCompositeGrapher)from.manager).nodeLinks.get(from);
        if(fromLinks == null)
            throw new Error("not known as a node: " + from);
        fromLinks.removeElement(theLink);
        IltcCompositeGraphic to = ends[1];
        Vector toLinks = (Vector) ((IltcCompositeGrapher)to.manager).nodeLinks.get(to);
        if(toLinks == null)
            throw new Error("not known as a node: " + to);
        toLinks.removeElement(theLink);
        linkEnds.remove(theLink);
    }
    
    /**
     * Removes the specified link. Called for each adjacent link when a node
     * is removed; by default it delegates to <code>removeLink</code>.
     * @param theLink The link to be removed.
     */
    public void removeLinkNotify(IltcCompositeGraphic theLink) {
        // removeAdjacentLinks relies on this removing the link from the node's list. An override
        // that does not do so makes removeNode fail.
        removeLink(theLink);
    }
    
    /**
     * Removes all links adjacent to the specified node. 
     * @param theNode The node whose adjacent links must be removed.
     * @param theAdjacentLinks The adjacent links.
     */
    protected void removeAdjacentLinks(IltcCompositeGraphic theNode, Vector theAdjacentLinks) {
        // Walk the list backwards because each removeLinkNotify normally calls removeLink, which
        // removes the link from this same vector. Going forward would skip the element that shifts
        // into the freed index.
        for (int i=theAdjacentLinks.size()-1; i>=0; i--) {
            removeLinkNotify((IltcCompositeGraphic)theAdjacentLinks.elementAt(i));
        }
    }

    /**
     * Removes the specified node and all adjacent links.
     * @param theNode The node to be removed.
     */
    public void removeNode(IltcCompositeGraphic theNode) {
        Vector vector = (Vector) nodeLinks.get(theNode);
        if(vector == null)
            return;
        // Layout optimization is deferred while the node and its links are removed. The finally
        // block resumes it even when removal fails.
        startDelayingOptimizeLayout();
        try {
            // Remember that removeObject can be redefined in a subclass to do other stuff like removing
            // other dependent things and that it might have been called already.
            // Therefore, we continue to remove objects and links they still exist.
            removeAdjacentLinks(theNode, vector);
            removeObject(theNode);
            // A subclass's removeLinkNotify may leave a link in place. In that case the node still
            // has adjacent links and removal stops with an Error.
            if(vector.isEmpty() == false)
                throw new Error("IltcCompositeGrapher.removeNode internal error");
            // The node stays registered until after removeObject, so the removeObject override
            // still classifies it as a node and nodeRemoved is called.
            nodeLinks.remove(theNode);
        } catch(RuntimeException e) { 
            e.printStackTrace();
            throw e;
        } finally {
            endDelayingOptimizeLayout();
        }
    }
    
    /**
     * Returns <code>true</code> if the specified composite graphic is a node.
     * @param theGraphic The composite graphic.
     * @return <code>true</code> if the given composite graphic is a node.
     * @see #isLink
     */
    public boolean isNode(IltcCompositeGraphic theGraphic) {
        // This checks the registry of the graphic's own manager, not necessarily this grapher. A
        // graphic without a manager is neither a node nor a link.
        IltcCompositeGrapher manager = (IltcCompositeGrapher)theGraphic.manager;
        if(manager == null) return false;
        return manager.nodeLinks.get(theGraphic) != null;
    }

    /**
     * Returns <code>true</code> if the specified composite graphic is a link.
     * @param theGraphic The composite graphic.
     * @return <code>true</code> if the given composite graphic is a link.
     * @see #isNode
     */
    public boolean isLink(IltcCompositeGraphic theGraphic) {
        IltcCompositeGrapher manager = (IltcCompositeGrapher)theGraphic.manager;
        if(manager == null) return false;
        return manager.linkEnds.get(theGraphic) != null;
    }

    private void printNode(IltcCompositeGraphic theNode, String theMessage) {
        IlvGraphic proxy = theNode.layoutProxy;
        System.out.println(theMessage+" node: "+proxy+", bbox = "+proxy.boundingBox(null));
    }
    
    private void printLink(IltcCompositeGraphic theLink, String theMessage) {
        IlvGraphic proxy = theLink.layoutProxy;
        IltcGraphicElement base = ((IltCompositeGraphic)theLink).getBase();
        System.out.println(theMessage+" link: "+proxy+", bbox = "+proxy.boundingBox(null)+", basebbox = "+base.getGraphic().boundingBox(null)+", base = @"+base.hashCode()+" = "+((IltLinkBase)base).getSkeleton());
    }
    
    // Overriden to insert the layout proxy in the underlying grapher.
    @Override
    protected void addLayoutProxyObject(IltcCompositeGraphic theGraphic) {
        if(_manager instanceof IlvGrapher) {
            IlvGrapher grapher = (IlvGrapher)_manager;
            if(isNode(theGraphic)) {
                // A node proxy that is itself an IlvManager is not inserted as a grapher node
                // here. removeLayoutProxyObject skips it the same way.
                if(theGraphic.layoutProxy instanceof IlvManager == false) {
                    // A proxy that is already in the manager cannot be swapped out. This is
                    // checked before a new proxy may be created.
                    if(_manager.isManaged(theGraphic.layoutProxy)) {
                        throw new Error("ilog.tgo.composite.IltcCompositeGrapher internal error: cannot replace _layoutProxy");
                    }
                    // Any other proxy type is replaced by a new node layout proxy before
                    // insertion.
                    if(theGraphic.layoutProxy instanceof IltcCompositeLayoutProxy == false) {
                        theGraphic.layoutProxy = theGraphic.createNodeLayoutProxy();
                    }
                    grapher.addNode(theGraphic.layoutProxy, getProxyLayer().getIndex(), false);
                }
            } else if(isLink(theGraphic)) {
                if(_manager.isManaged(theGraphic.layoutProxy)) {
                        throw new Error("ilog.tgo.composite.IltcCompositeGrapher internal error: cannot replace _layoutProxy");
                }
                // An existing link proxy is reused only if it is a link proxy whose ends are the
                // current layout proxies of both end nodes. Otherwise a new one is created. This
                // requires the end nodes' proxies to be set before the link's.
                if((theGraphic.layoutProxy instanceof IltcCompositeLinkLayoutProxy == false) ||
                   ((IltcCompositeLinkLayoutProxy)theGraphic.layoutProxy).getFrom() != getFrom(theGraphic).layoutProxy ||
                   ((IltcCompositeLinkLayoutProxy)theGraphic.layoutProxy).getTo() != getTo(theGraphic).layoutProxy) {
                    theGraphic.layoutProxy = theGraphic.createLinkLayoutProxy(getFrom(theGraphic), getTo(theGraphic));
                }
                grapher.addLink((IltcCompositeLinkLayoutProxy)theGraphic.layoutProxy, getProxyLayer().getIndex(), false);
            } else {
                // A graphic that is neither a node nor a link gets its proxy added as a plain
                // object.
                _manager.addObject(theGraphic.layoutProxy, getProxyLayer().getIndex(), false);
            }
        } else {
            _manager.addObject(theGraphic.layoutProxy, getProxyLayer().getIndex(), false);
        }
    }

    // Overriden to remove the layout proxy in the underlying grapher.
    @Override
    protected void removeLayoutProxyObject(IltcCompositeGraphic theGraphic) {
        if(_manager instanceof IlvGrapher) {
            IlvGrapher grapher = (IlvGrapher)_manager;
            if(isNode(theGraphic)) {
                // This mirrors addLayoutProxyObject: a proxy that is an IlvManager was never added
                // as a node, so it is not removed as one.
                if(theGraphic.layoutProxy instanceof IlvManager == false) {
                    grapher.removeNode(theGraphic.layoutProxy, false);
                }
            } else if(isLink(theGraphic)) {
                grapher.removeLink((IltcCompositeLinkLayoutProxy)theGraphic.layoutProxy, false);
            } else {
                _manager.removeObject(theGraphic.layoutProxy, false);
            }
        } else {
            _manager.removeObject(theGraphic.layoutProxy, false);
        }
    }

    /**
     * Applies the given object to the layout proxy. If a node's bounding box
     * changes as a result, the intermediate points of its adjacent links are reset.
     *
     * @param cgraph The composite graphic.
     * @param proxy The layout proxy.
     * @param applyObject The object to apply.
     * @param arg The argument passed to the apply object.
     */
    @Override
    protected void applyToLayoutProxy(IltcCompositeGraphic cgraph,
                                      IlvGraphic proxy,
                                      IlvApplyObject applyObject,
                                      Object arg) {
        if (proxy != null && isNode(cgraph) && mustUpdateAdjacentLinks(cgraph)) {
            // The bounding box is captured before the apply, so that a size change can be detected
            // afterwards.
            IlvRect bbox = proxy.boundingBox(null);

            super.applyToLayoutProxy(cgraph, proxy, applyObject, arg);

            // Adjacent links are touched only when the bounding box actually changed, not on every
            // apply.
            if (!bbox.equals(proxy.boundingBox(null))) {
                // The node changed size, thus we have to update
                // the adjacent links:
                // remove all intermediate points except the first and last one.
                Enumeration links = getLinks(cgraph);
                while( links.hasMoreElements() ) {
                    IltcCompositeGraphic link = (IltcCompositeGraphic)links.nextElement();
                    // Links without a layout proxy, or whose proxy is not a link layout proxy, are
                    // left unchanged.
                    if (link.isLayoutProxyPresent()) {
                        Object obj = link.getLayoutProxy();
                        if (obj instanceof IltcCompositeLinkLayoutProxy) {
                            IltcCompositeLinkLayoutProxy linkLayout = (IltcCompositeLinkLayoutProxy) obj;
                            int nbPoints = ((IlvPolylineLinkImage)linkLayout).getPointsCardinal();
                            if (nbPoints > 2) {
                                linkLayout.setLinkPointsInternal(null, null, linkLayout.getLinkPointsInternal(), 1, nbPoints - 2);
                            } else {
                                // A link with two or fewer points has no intermediate points to
                                // keep, so none are passed.
                                linkLayout.setLinkPointsInternal(null, null, null, 0, 0);
                            }
                        }
                    }
                }
                
            }

        } else {
            super.applyToLayoutProxy(cgraph, proxy, applyObject, arg);
        }
    }

    /**
     * Tells whether the adjacent links of the given node must be updated
     * when its layout proxy changes size.
     *
     * @param cgraph The node.
     * @return <code>true</code> by default.
     */
    protected boolean mustUpdateAdjacentLinks(IltcCompositeGraphic cgraph) {
        // Subclasses can return false to keep the link points of adjacent links when a node is
        // resized.
        return true;
    }

    // Overriden to insert the interactive proxy in the underlying grapher if needed.
    @Override
    protected void addInteractiveProxyObject(IltcCompositeGraphic theGraphic) {
        if(isLink(theGraphic)) {
            // A link needs an interactive proxy that implements IlvPolyPointsInterface, so any
            // other kind is replaced.
            if(theGraphic.interactiveProxy instanceof IlvPolyPointsInterface == false) {
                theGraphic.interactiveProxy = theGraphic.createLinkInteractiveProxy();
            }
        } else {
            // A node must not keep a polypoints interactive proxy, for example one left over from
            // use as a link, so it is replaced by a node proxy.
            if(theGraphic.interactiveProxy instanceof IlvPolyPointsInterface) {
                theGraphic.interactiveProxy = theGraphic.createNodeInteractiveProxy();
            }
        }
        super.addInteractiveProxyObject(theGraphic);
    }

    // Overriden to remove the interactive proxy in the underlying grapher.
    @Override
    protected void removeInteractiveProxyObject(IltcCompositeGraphic theGraphic) {
        super.removeInteractiveProxyObject(theGraphic);
    }

    // Overriden to call the CompositeGraphic notification methods.
    @Override
    protected void addObject(IltcCompositeGraphic theObject, IltcLayer theLayer, boolean theNotify) {
        super.addObject(theObject, theLayer, theNotify);
        // The node and link hooks are called only when theNotify is false.
        if(theNotify == false) {
            if(isNode(theObject)) {
                nodeAdded(theObject);
            } else if(isLink(theObject)) {
                linkAdded(theObject);
            }
        }
    }

    // Overriden to call the CompositeGraphic notification methods.
    @Override
    protected void removeObject(IltcCompositeGraphic theObject, boolean theNotify) {
        // The classification is taken before super.removeObject, so it does not depend on state
        // that the removal may change.
        boolean isNode = isNode(theObject);
        boolean isLink = isLink(theObject);
        super.removeObject(theObject, theNotify);
        if(theNotify == false) {
            if(isNode) {
                nodeRemoved(theObject);
            } else if(isLink) {
                linkRemoved(theObject);
            }
        }
    }
    
    // Overriden to call the CompositeGraphic notification methods.
    @Override
    public void objectChanged(IltcCompositeGraphic theObject, boolean theNotify) {
        // A graphic that is neither a node nor a link gets no change notification.
        if(isNode(theObject)) {
            nodeChanged(theObject, theNotify);
        } else if(isLink(theObject)) { 
            linkChanged(theObject, theNotify);
        }
    }
    
    /**
     * Invoked automatically when the specified node has been added.
     * @param theNode The node that was added.
     */
    public void nodeAdded(IltcCompositeGraphic theNode) {
    }
    
    /**
     * Invoked automatically when the specified node has changed.
     * @param theNode The node that was changed.
     * @param theNotify The flag passed to <code>objectChanged</code>.
     */
    public void nodeChanged(IltcCompositeGraphic theNode, boolean theNotify) {
    }
    
    /**
     * Invoked automatically when the specified node has been removed.
     * @param theNode The node that was removed.
     */
    public void nodeRemoved(IltcCompositeGraphic theNode) {
    }

    /**
     * Invoked automatically when the specified link has been added.
     * @param theLink The link that was added.
     */
    public void linkAdded(IltcCompositeGraphic theLink) {
    }
    
    /**
     * Invoked automatically when the specified link has changed.
     * @param theLink The link that was changed.
     * @param theNotify The flag passed to <code>objectChanged</code>.
     */
    public void linkChanged(IltcCompositeGraphic theLink, boolean theNotify) {
    }
    
    /**
     * Invoked automatically when the specified link has been removed.
     * @param theLink The link that was removed.
     */
    public void linkRemoved(IltcCompositeGraphic theLink) {
    }
}
