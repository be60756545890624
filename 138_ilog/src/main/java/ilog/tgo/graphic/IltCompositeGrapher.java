package ilog.tgo.graphic;

import ilog.cpl.IlpSystem;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.graphic.IlpPositionSource;
import ilog.cpl.graphic.views.IlpPolyline;
import ilog.cpl.service.IlpContext;
import ilog.cpl.service.internal.IlpServiceUtilities;
import ilog.cpl.style.key.IlpObjectKeys;
import ilog.tgo.IltSystem;
import ilog.tgo.composite.IltcCompositeGrapher;
import ilog.tgo.composite.IltcCompositeGraphic;
import ilog.tgo.composite.IltcCompositeManager;
import ilog.tgo.composite.IltcLayer;
import ilog.tgo.composite.IltcLayerPolicy;
import ilog.tgo.composite.IltcLayerPolicyFactory;
import ilog.tgo.graphic.graphlayout.IltLinkLayout;
import ilog.tgo.graphic.graphlayout.IltShortLinkLayout;
import ilog.tgo.graphic.graphlayout.labellayout.IltAnnealingLabelLayout;
import ilog.tgo.graphic.graphlayout.labellayout.IltLabelingModel;
import ilog.tgo.graphic.internal.IltCompositeLinkLayoutProxy;
import ilog.tgo.graphic.internal.IltComputeAmount;
import ilog.tgo.graphic.internal.IltDefaultLinkConnectorPolicy;
import ilog.tgo.graphic.internal.IltLinkConnectorPolicy;
import ilog.tgo.graphic.internal.IltSelectionEventMulticaster;
import ilog.tgo.model.IltAbstractLink;
import ilog.tgo.model.IltCardItem;
import ilog.tgo.model.IltContainer;
import ilog.tgo.model.IltGroup;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltShelf;
import ilog.tgo.model.IltShelfItem;
import ilog.tgo.resource.internal.IltrString;
import ilog.tgo.util.internal.FilteredEnumerator;
import ilog.tgo.util.internal.UnaryPredicate;
import ilog.tgo.util.internal.UnionEnumerator;
import ilog.views.IlvApplyObject;
import ilog.views.IlvGrapher;
import ilog.views.IlvGraphic;
import ilog.views.IlvLinkImage;
import ilog.views.IlvManager;
import ilog.views.IlvManagerLayer;
import ilog.views.IlvNamedProperty;
import ilog.views.event.ManagerContentChangedEvent;
import ilog.views.event.ManagerContentChangedListener;
import ilog.views.event.ObjectBBoxChangedEvent;
import ilog.views.graphlayout.IlvDefaultLayoutProvider;
import ilog.views.graphlayout.IlvGraphLayout;
import ilog.views.graphlayout.IlvGraphLayoutException;
import ilog.views.graphlayout.IlvGraphLayoutReport;
import ilog.views.graphlayout.IlvGraphModel;
import ilog.views.graphlayout.IlvGrapherAdapter;
import ilog.views.graphlayout.IlvLayoutGraphicFilter;
import ilog.views.graphlayout.IlvLayoutProvider;
import ilog.views.graphlayout.hierarchical.IlvHierarchicalLayout;
import ilog.views.graphlayout.labellayout.IlvLabelLayout;
import ilog.views.graphlayout.link.IlvLinkLayout;
import ilog.views.graphlayout.link.longlink.IlvLongLinkLayout;
import ilog.views.graphlayout.link.shortlink.IlvShortLinkLayout;
import ilog.views.graphlayout.multiple.IlvMultipleLayout;
import ilog.views.graphlayout.recursive.IlvRecursiveLayout;
import ilog.views.graphlayout.recursive.IlvRecursiveMultipleLayout;
import ilog.views.util.internal.IlvReflection;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.WeakHashMap;

/**
 * An {@link IltGraphicManager} implementation based on the {@link
 * IltcCompositeGrapher}.
 * 
 */
public class IltCompositeGrapher
extends IltcCompositeGrapher
implements IltGraphicManager
{
    //////////////////////////////////////////////////////////////////
    // Attributes & Defaults

    private static final boolean traceEnabled = false;
    private static final boolean strictChecks = false;

    /**
     * Keeps only IltCompositeGraphic elements, so the cast in FromGraphicEnumerator holds.
     */
    private static final UnaryPredicate compositeGraphicFilter = new UnaryPredicate() {
        public boolean apply(Object arg) {
            return arg instanceof IltCompositeGraphic;
        }
    };

    /**
     * Used by getLayerPolicy when no policy is set. Replacing this factory affects every grapher
     * whose policy is still unset.
     */
    protected static IltcLayerPolicyFactory DefaultLayerPolicy =
        new IltcLayerPolicyFactory() {
            public IltcLayerPolicy create(IltcCompositeManager manager)
            {
                return new LayerPolicy(manager);
            }
        };

    /**
     * One instance shared by every grapher that does not set its own policy.
     */
    protected static IltLinkConnectorPolicy DefaultLinkConnectorPolicy =
        new IltDefaultLinkConnectorPolicy();

    //////////////////////////////////////////////////////////////////
    // Instance fields

    protected IltLinkConnectorPolicy _linkConnectorPolicy =
        DefaultLinkConnectorPolicy;

    /**
     * Starts empty. Indices are those of the auto layout index, and entries may be null.
     */
    protected IlvGraphLayout[] _graphLayouts = new IlvGraphLayout[0];
    protected IlvGraphLayout _linkLayout;
    /**
     * 0 by default. disposeLayout sets -1, which, like any out-of-range index, selects no node
     * layout.
     */
    private int autoLayoutIndex;
    protected IlvGraphLayout _internalNodeLayout;
    /**
     * Link half of the automatic pair currently attached to the graph model.
     */
    protected IlvGraphLayout _internalLinkLayout;
    /**
     * Created on first need by combineLayouts.
     */
    protected IlvLinkLayout _defaultLinkLayout;

    /**
     * The layout provider associated with this context.
     */
    protected IlvDefaultLayoutProvider _layoutProvider;

    protected boolean _useGraphLayoutPerObjectParameters;
    protected boolean _useLinkLayoutPerObjectParameters;
    
    protected IltGrapherAdapter _grapherAdapter;
    protected Map _grapherAdapters = new WeakHashMap();

    // Whether the layouts print status messages.
    private boolean layoutVerbosity = false;
    boolean hasMarkedGraphics;

    // -----------------------------------------------------------------
    // Various internal flags
    // -----------------------------------------------------------------

    private boolean nodesChanged = false;
    private boolean suppressAdjacentLinks = false;
    /**
     * start/endDelayingOptimizeLayout change only the top-level grapher's counter;
     * doOptimizeLayout also raises it while running.
     */
    private int optimizeDelayCount;
    private boolean optimizePending = false;
    private boolean optimizeSuspended = false;
    /**
     * Queue used by AdjustmentListenerProperty when this is the top-level grapher of an
     * IltNetwork.
     */
    private Vector pendingGraphers = new Vector(1);
    /**
     * Key of the shared AdjustmentListenerProperty; both initSelectionSupport and queueForOptimize
     * find the listener by it.
     */
    private static String listenerPropertyName =
        "ilog.tgo.graphic.IltCompositeGrapher ManagerContentChangedListener";

    // -----------------------------------------------------------------
    // Registry table: maps an IltObject to its IltCompositeGrapher

    protected Map _graphers = new WeakHashMap();

    // -----------------------------------------------------------------
    // Selection listener

    private IltSelectionListener selectionListener;
    private IltSelectionListener treeSelectionListener;

    /**
     * Whether a selection series is active. That is true after
     * <code>fireSelectionEventSeriesBegin</code> but before
     * <code>fireSelectionEventSeriesEnd</code> of this composite grapher
     * (but not of any of its subgraphers).
     */
    private boolean selectionSeriesActive = false;

    /**
     * Set when <code>fireSelectionEventSeriesBegin</code> of this grapher
     * was called, but before any selection state change is fired.
     * After each selection state change,
     * this value is set back to <code>false</code>.
     */
    private boolean selectionBeginPending = false;

    /**
     * Number of tree selection series currently open, that is, of
     * <code>fireTreeSelectionEventSeriesBegin</code> calls not yet matched by
     * <code>fireTreeSelectionEventSeriesEnd</code> calls.
     */
    private int treeSelectionDepth = 0;

    /**
     * Set when <code>fireTreeSelectionEventSeriesBegin</code> of this grapher
     * was called, but before any tree selection state change is fired.
     * After each selection state change,
     * this value is set back to <code>false</code>.
     */
    private boolean treeSelectionBeginPending = false;

    // label layout stuff
    protected IlvRecursiveMultipleLayout _labelLayout;

    //////////////////////////////////////////////////////////////////
    // Constructors

    public IltCompositeGrapher(IlvGrapher manager) {
        this(IlpSystem.GetDefaultContext(), manager);
    }

    public IltCompositeGrapher(IlpContext context, IlvGrapher manager) {
        this(context, manager, false);
    }

    /**
     * Creates an IltCompositeGrapher associated with an IlvGrapher.
     * @param context the context associated with this {@link IltCompositeGrapher}.
     * @param manager the IlvGrapher associated with this ManagerLayer.
     * @param isTree Whether to build a tree structure.
     */
    public IltCompositeGrapher(IlpContext context,
                               IlvGrapher manager,
                               boolean isTree) {
        super(context, manager, isTree);
        // The provider must exist before initializeLayout, which reads the top-level grapher's
        // _layoutProvider. Selection support then installs the shared adjustment listener on the
        // manager.
        _layoutProvider = new IlvDefaultLayoutProvider();
        IlvGraphModel grapherAdapter = createDefaultGraphModel();
        initializeLayout(grapherAdapter);
        initSelectionSupport(manager);
    }

    //////////////////////////////////////////////////////////////////
    // Object initialization and layout management

    /**
     * Disposes this composite grapher layout.
     */
    public void disposeLayout() {
        if (_grapherAdapter != null) {
            changeAutoLayoutIndex(-1, false);
            setGraphLayouts(new IlvGraphLayout[0]);
            setLinkLayout(new IlvGraphLayout() {
                    public void layout(boolean b) {
                        // do nothing
                    }
                    public IlvGraphLayout copy() {
                        return this;
                    }
                }, false);
            _grapherAdapter.dispose();
            _grapherAdapter = null;
        }
    }

    /**
     * Applies the specified graph model for this composite grapher, and
     * returns the previous graph model.
     * <p>The graph model passed to this method must be a
     * {@link IltGrapherAdapter}.
     * Call this method to use a customized graph model: you must call
     * it before creating any grapher or network in this object.
     * @param graphModel the new graph model to use.
     * @exception IllegalArgumentException the graph model passed must be an instance
     * of IltGrapherAdapter.
     */
    public IlvGraphModel initializeLayout(IlvGraphModel graphModel) {
        IltGrapherAdapter old = _grapherAdapter;
        if (graphModel instanceof IltGrapherAdapter) {
            // Layouts are detached from the old model before the swap and reattached to the new
            // one, so attached layouts follow _grapherAdapter. Any other model type throws and
            // leaves everything unchanged. The pair is registered in the top-level grapher's
            // provider.
            detachAllLayouts();
            detachInternalLinkLayout();
            // this will alter the behavior of getGraphModel()  so that
            // getGraphModel().getGraphModel(manager) will return
            // a valid graph model.
            _grapherAdapter = (IltGrapherAdapter)graphModel;
            attachAllLayouts();
            setInternalLayouts(getTopLevelGrapher()._layoutProvider);
            
            return old;
        }
        throw new IllegalArgumentException(
            "Graph model must be an instance of ilog.tgo.graphic.IltGrapherAdapter.");
    }
    
    /**
     * Updates the graph layout for this {@link
     * IltCompositeGrapher}  with the specified graph model; this
     * allows for using different graph layouts (for example to
     * perform computations on a subnetwork).
     * Please call this method instead of
     * {@link #initializeLayout(IlvGraphModel)} when you want to
     * temporarily change the backend graph model for a subnetwork.
     * @param graphModel the new graph model to use
     * @exception IllegalArgumentException the graph model passed must be an instance
     * of IltGrapherAdapter.
     */
    public void updateSubnetworkLayout(IlvGraphModel graphModel) {
        if (graphModel instanceof IltGrapherAdapter) {
            IlvGraphModel old =
                initializeLayout((IltGrapherAdapter)graphModel);
            // The previous model is disposed here; initializeLayout alone returns it without
            // disposing it.
            if (old != null) {
                old.dispose();
            }
            // Layout methods read getTopLevelGrapher()._layoutProvider, so a subgrapher never uses
            // its own provider. On the top-level grapher, however, those methods would then meet
            // null.
            _layoutProvider = null;
        }
        else {
            throw new IllegalArgumentException(
                    "Graph model must be an instance of ilog.tgo.graphic.IltGrapherAdapter.");
        }
    }
    
    /**
     * Replaces the graph model of this <code>IltCompositeGrapher</code> object
     * with the given graphModel, and disposes the old graph model.
     * <p>
     * Note that this method can be used to change a <code>IltCompositeGrapher</code>'s
     * graph model, but it does not replace the associated <code>LayoutProvider</code> objects.
     * @param graphModel the new graph model to use.
     * 
     */
    public void replaceGraphModel(IlvGraphModel graphModel) {
        IlvGraphModel grapherAdapter = getGraphModel();
        // Same model: nothing happens. The old model is disposed only after the new one is in
        // place.
        if(grapherAdapter != graphModel) {
          if(graphModel instanceof IltGrapherAdapter) {
              replaceChildGraphModel(graphModel, this);
              grapherAdapter.dispose();
          } else {
            throw new IllegalArgumentException(
                               "Graph model must be an instance of ilog.tgo.graphic.IltGrapherAdapter");
          }
          
        }
    }
    
    protected void replaceChildGraphModel(IlvGraphModel graphModel, IltCompositeGrapher tcg) {
        tcg.initializeLayout(graphModel.getGraphModel(tcg.getManager()));
    for (Enumeration e = tcg.getManagers(); e.hasMoreElements(); ) {
      replaceChildGraphModel(graphModel, (IltCompositeGrapher)e.nextElement());
    }
  }

    //////////////////////////////////////////////////////////////////////
    // Objects enumeration
    //////////////////////////////////////////////////////////////////////

    /**
     * Returns an enumeration of the node objects in this <code>IltCompositeGrapher</code>.
     * @return an enumeration of the graphic objects contained in this
     * CompositeGrapher.
     */
    public Enumeration getNodes() {
        // Yields business objects, not graphics.
        return new FromGraphicEnumerator(new FilteredEnumerator(getAllNodes(),
                                                      compositeGraphicFilter));
    }

    /**
     * Returns an enumeration of the link objects in this <code>IltCompositeGrapher</code>.
     * @return an enumeration of the graphic objects contained in this
     * CompositeGrapher.
     */
    public Enumeration getLinks() {
        return new FromGraphicEnumerator(new FilteredEnumerator(getAllLinks(),
                                                      compositeGraphicFilter));
    }

    /**
     * Returns an enumeration of the node and link objects in this
     * <code>IltCompositeGrapher</code>.
     * @return an enumeration of the graphic objects contained in this
     * CompositeGrapher.
     */
    public Enumeration getObjects() {
        return new FromGraphicEnumerator(
           new FilteredEnumerator(new UnionEnumerator(getAllNodes(),
                                                      getAllLinks()),
                                  compositeGraphicFilter));
    }

    public IltCompositeGraphic getFrom(IltCompositeGraphic l) {
        return (IltCompositeGraphic) super.getFrom(l);
    }

    public IltCompositeGraphic getTo(IltCompositeGraphic l) {
        return (IltCompositeGraphic) super.getTo(l);
    }

    /**
     * Removes all the graphic objects of this manager, and their
     * composite model.
     */
    public void removeAllGraphics() {
        // Objects are gathered first so that removing them does not disturb the live enumerations;
        // links are removed before nodes. Updates stay delayed until the end, even on failure.
        Vector graphics = new Vector();
        for (Enumeration e = getLinks(); e.hasMoreElements(); ) {
            graphics.addElement(e.nextElement());
        }
        for (Enumeration e = getNodes(); e.hasMoreElements(); ) {
            graphics.addElement(e.nextElement());
        }

        startDelayingUpdates();
        try {
            for (int i = 0, nb = graphics.size(); i < nb; i++) {
                IltObject o = (IltObject) graphics.elementAt(i);
                o.removeGraphic(this);
            }
        } finally {
            endDelayingUpdates();
        }
    }

    /**
     * Disposes this IltGraphicManager.
     * Calling dispose() indicates you want to discard this grapher.
     * This method breaks all relationships between the IlvGrapher and IltGrapher.
     * This method also removes the layouts listeners from the graph.
     */
    public void dispose() {
        // Graphics and layouts are removed while the manager is still present, before the base
        // class disposes.
        if (getManager() != null) {
            // remove all graphics
            removeAllGraphics();
            disposeLayout();
        }
        super.dispose();
    }

    //////////////////////////////////////////////////////////////////
    // Layer policy and link connectors

    public IltcLayerPolicy getLayerPolicy() {
        if (_layerPolicy == null) {
            // set a default layer policy for this manager
            setLayerPolicy(DefaultLayerPolicy.create(this));
        }
        return _layerPolicy;
    }

    public IltLinkConnectorPolicy getLinkConnectorPolicy() {
        return _linkConnectorPolicy;
    }

    public void setLinkConnectorPolicy(IltLinkConnectorPolicy policy) {
        _linkConnectorPolicy = policy;
    }

    // -----------------------------------------------------------------
    //  Layout management
    // -----------------------------------------------------------------

    public IlvGraphLayout getNodeLayout() {
            // Reads the pair that the top-level provider holds for this grapher's model, or
            // returns null when it holds none. The node layout is the first half of the
            // IlvMultipleLayout, the link layout the second.
            IlvMultipleLayout mlayout =
                (IlvMultipleLayout)getTopLevelGrapher()._layoutProvider
                .getGraphLayout(getGraphModel());
            if (mlayout != null) {
                         return (IlvGraphLayout)mlayout.getFirstGraphLayout();
            }
            return null; 
    }

    public IlvGraphLayout getLinkLayout() {
            IlvMultipleLayout mlayout =
                (IlvMultipleLayout)getTopLevelGrapher()._layoutProvider
                .getGraphLayout(getGraphModel());
            if (mlayout != null) {
                    return (IlvGraphLayout)mlayout.getSecondGraphLayout();
            }
            return null;
    }

    /**
     * Attach a layout to this IltGraphicManager.
     */
    protected void attachLayout(IlvGraphLayout l) {
        // Layouts work on an IlvGrapher; a plain IlvManager is an error.
        if (!(getManager() instanceof IlvGrapher)) {
            throw new Error("ilog.tgo.graphic.IltCompositeGrapher: " +
                            "graph layout requires an IlvGrapher instead of an IlvManager");
        }

        l.attach(getGraphModel());
    }

    /**
     * Detach a previously attached layout from this IltGraphicManager.
     */
    protected void detachLayout(IlvGraphLayout l) {
        l.detach();
    }
    
    /**
     * Layouts paired here are run through performAndReport, so their own auto layout is switched
     * off. The first matching branch wins. The Ilt link layouts also get a new
     * IltDefaultNodeSideFilter, which replaces any filter set earlier.
     */
    private void disableAutoLayout(IlvGraphLayout layout) {
            if (layout instanceof IlvLinkLayout) {
                       ((IlvLinkLayout)layout).setAutoLayout(false);
            } else if (layout instanceof IlvShortLinkLayout) {
                       ((IlvShortLinkLayout)layout).setAutoLayout(false);
            } else if (layout instanceof IltLinkLayout) {
                        ((IltLinkLayout)layout).setAutoLayout(false);
                        ((IltLinkLayout)layout).setNodeSideFilter(new IltDefaultNodeSideFilter());
            } else if (layout instanceof IltShortLinkLayout) {
                        ((IltShortLinkLayout)layout).setAutoLayout(false);
                        ((IltShortLinkLayout)layout).setNodeSideFilter(new IltDefaultNodeSideFilter());
            }  
    }

    /**
     * Rebuilds the automatic pair for the current auto layout index and registers it as the
     * preferred layout of this grapher's model in the given provider. Only the link half is
     * attached here; node layouts are attached when they enter _graphLayouts. The previous
     * internal link layout is detached when it is replaced or when no pair remains. Legend fixed
     * flags are pushed only when a layout object changes.
     */
    protected void setInternalLayouts(IlvDefaultLayoutProvider layoutProvider) {
       IlvMultipleLayout mlayout = combineLayouts(getGraphLayouts(getAutoLayoutIndex()), _linkLayout);

        // No layouts at all: the provider gets null for this model.
        if (mlayout == null) {
             _internalNodeLayout = null;
             if (_internalLinkLayout != null) {
                 detachLayout(_internalLinkLayout);
                 _internalLinkLayout = null;
             }
             layoutProvider.setPreferredLayout(getGraphModel(), mlayout);
             return;
        }
        if (mlayout.getFirstGraphLayout() != _internalNodeLayout) {
             _internalNodeLayout = (IlvGraphLayout)mlayout.getFirstGraphLayout();
             if (_internalNodeLayout != null) {
                        applyLegendFixedFlags(_internalNodeLayout);
             }
        }
        if (mlayout.getSecondGraphLayout() != _internalLinkLayout) {
                    if (_internalLinkLayout != null) {
                              detachLayout(_internalLinkLayout);
                    }
                    if (mlayout.getSecondGraphLayout() != null) {
                                 _internalLinkLayout = (IlvGraphLayout)mlayout.getSecondGraphLayout();
                                 attachLayout(_internalLinkLayout);
                                 if (_internalLinkLayout != null) {
                                         applyLegendFixedFlags(_internalLinkLayout);
                                 }    
                    } else {
                          _internalLinkLayout = null;
                    }
        }
        layoutProvider.setPreferredLayout(getGraphModel(),mlayout,false,false);
    }

 /**
  * Same pairing as setInternalLayouts, but for any provider and without touching the _internal
  * fields. The link layout of the provider's previous preference is detached only when the new
  * pair uses a different one, so an unchanged link layout stays attached. Fixed flags are pushed
  * on every call.
  */
 private void setPreferredLayouts(IlvDefaultLayoutProvider layoutProvider,
                                                IlvGraphLayout nodeLayout,
                                                IlvGraphLayout linkLayout) {
        IlvMultipleLayout newPreferredLayout = combineLayouts(nodeLayout, linkLayout);
        IlvMultipleLayout oldPreferredLayout = (IlvMultipleLayout)layoutProvider.getPreferredLayout(getGraphModel());
        IlvGraphLayout oldNodeLayout = oldPreferredLayout!= null? (IlvGraphLayout)oldPreferredLayout.getFirstGraphLayout():null;
        IlvGraphLayout oldLinkLayout = oldPreferredLayout!= null ? (IlvGraphLayout)oldPreferredLayout.getSecondGraphLayout():null;
        IlvGraphLayout nodeLayoutToAttach = newPreferredLayout!=null ? (IlvGraphLayout)newPreferredLayout.getFirstGraphLayout():null;
        IlvGraphLayout linkLayoutToAttach = newPreferredLayout!=null ? (IlvGraphLayout)newPreferredLayout.getSecondGraphLayout():null;
        if (nodeLayoutToAttach != null) {
            applyLegendFixedFlags(nodeLayoutToAttach);
        }
        if (oldLinkLayout!=null) {
            if (linkLayoutToAttach!=oldLinkLayout) {
                 detachLayout(oldLinkLayout);
            }
        }
        if (linkLayoutToAttach!=null) {
                if (linkLayoutToAttach!=oldLinkLayout) {
                    attachLayout(linkLayoutToAttach);
                }
                applyLegendFixedFlags(linkLayoutToAttach);
        }
        layoutProvider.setPreferredLayout(getGraphModel(),newPreferredLayout,false,false);
    }

    /**
     * Builds the node/link pair handed to a layout provider. An IlvMultipleLayout node layout is
     * used as it is, and linkLayout is ignored. A link layout identical to the node layout is
     * dropped when the node layout reshapes links, and otherwise replaced by the default link
     * layout. A missing link layout also gets the default. The default applies on the top-level
     * grapher always, and on subgraphers only when they have a node layout. Returns null when
     * neither half remains.
     */
    private IlvMultipleLayout combineLayouts(IlvGraphLayout nodeLayout, IlvGraphLayout linkLayout) {
        
        IlvGraphLayout graphLayout = linkLayout;
        boolean useDefaultLinkLayout = false;
        if (nodeLayout instanceof IlvMultipleLayout) {
            IlvGraphLayout nLayout =
                        (IlvGraphLayout)((IlvMultipleLayout)nodeLayout).getFirstGraphLayout();
            if (nLayout != null) {
                          disableAutoLayout(nLayout);
            }
            nLayout =
                (IlvGraphLayout)((IlvMultipleLayout)nodeLayout).getSecondGraphLayout();
            if (nLayout != null) {
                         disableAutoLayout(nLayout);
            }
            return (IlvMultipleLayout)nodeLayout;
        }
        if (graphLayout != null) {
            if (graphLayout == nodeLayout) {
                if (hasReshapeStyle(nodeLayout)) {
                    graphLayout = null;
                } else {
                    useDefaultLinkLayout = true;
                }
            }
        } else { // linkLayout == null
            useDefaultLinkLayout = true;
        }
        if (useDefaultLinkLayout &&
                (getTopLevelGrapher() == this ||
                    (getTopLevelGrapher() != this &&  nodeLayout != null))) {
            // The default link layout is created once per grapher and reused. Only its combined
            // inter-graph links mode is recomputed on each call, and it is on exactly when the
            // node layout does not reshape links.
            if (_defaultLinkLayout == null) {
                _defaultLinkLayout = new IlvLinkLayout();
                _defaultLinkLayout.setGlobalLinkStyle(4);
                _defaultLinkLayout.setInterGraphLinksMode(true);
            }
            _defaultLinkLayout.setCombinedInterGraphLinksMode(!hasReshapeStyle(nodeLayout));
            graphLayout = _defaultLinkLayout;
        }
        if (nodeLayout != null) {
            disableAutoLayout(nodeLayout);
        }
        if (graphLayout != null) {
                disableAutoLayout(graphLayout);
        }
        if ((nodeLayout == null) && (graphLayout==null)) {
            return null;
        } else {
            return new IlvMultipleLayout(nodeLayout, graphLayout, null);
        }
    }

    /**
     * Depth-first over the subtree. Each subgrapher registers its own pair in the one provider;
     * callers here pass the top-level grapher's provider.
     */
    private void applyInternalLayouts(IltCompositeGrapher grapher,
                                      IlvDefaultLayoutProvider layoutProvider) {
        grapher.setInternalLayouts(layoutProvider);
        for (Enumeration e = grapher.getManagers(); e.hasMoreElements();) {
            IltcCompositeManager child = (IltcCompositeManager) e.nextElement();
            if (child instanceof IltCompositeGrapher) {
                applyInternalLayouts((IltCompositeGrapher) child,layoutProvider);
            }
        }
    }

  /**
   * Recurses through every child manager, grapher or not, but only graphers receive a pair. The
   * manager passed in does not itself receive one.
   */
  private void applyLayoutsAtIndex(IltcCompositeManager manager, int index, IlvDefaultLayoutProvider layoutProvider) {
    for (Enumeration e = manager.getManagers(); e.hasMoreElements();) {
      IltcCompositeManager child = (IltcCompositeManager) e.nextElement();
      if (child instanceof IltCompositeGrapher) {
        IltCompositeGrapher childGrapher = (IltCompositeGrapher)child;
        childGrapher.setPreferredLayouts(layoutProvider, childGrapher.getGraphLayouts(index), childGrapher._linkLayout);
      }
      applyLayoutsAtIndex(child, index, layoutProvider);
    }
  }

    // @overrides
    public void setLayerPolicy(IltcLayerPolicy layerPolicy) {
        // The subnetwork layer moves with the policy. It is removed from every adapter in
        // _grapherAdapters for the old policy and added for the new one, around the base-class
        // switch.
        IltcLayerPolicy prevPolicy = _layerPolicy;
        if (prevPolicy == layerPolicy) {
            return;
        }
        if (prevPolicy != null) {
            IlvManagerLayer previousLayer = prevPolicy.getSubNetworkLayer();
            if (previousLayer != null) {
                for (IltGrapherAdapter adapter : (Set<IltGrapherAdapter>) _grapherAdapters.keySet()) {
                    adapter.removeLayer(previousLayer);
                }
            }
        }
        super.setLayerPolicy(layerPolicy);
        if (layerPolicy != null) {
            IlvManagerLayer layer = layerPolicy.getSubNetworkLayer();
            if (layer != null) {
                for (IltGrapherAdapter adapter : (Set<IltGrapherAdapter>) _grapherAdapters.keySet()) {
                    adapter.addLayer(layer);
                }
            }
        }
    }

    private void attachAllLayouts() {
        IlvGraphLayout[] l = this._graphLayouts;
        for (int i = 0; i < l.length; i++) {
            IlvGraphLayout layout = l[i];
            if (layout != null) {
                attachLayout(layout);
            }
        }
    }

    private void detachAllLayouts() {
        IlvGraphLayout[] l = this._graphLayouts;
        for (int i = 0; i < l.length; i++) {
            IlvGraphLayout layout = l[i];
            if (layout != null) {
                detachLayout(layout);
            }
        }
    }

    private void detachInternalLinkLayout() {
        if (this._internalLinkLayout != null) {
            detachLayout(_internalLinkLayout);
            this._internalLinkLayout = null;
        }
    }

    /**
     * Installs all the graph layouts in this {@link IltCompositeGrapher}.
     * The graph layouts in an IltCompositeGrapher are a set
     * of numbered {@link IlvGraphLayout}.
     * <p> The link routing layout will be combined with the node positionning
     * layout: it refers to the mlayout.getSecondGraphLayout(),
     * the mlayout.getFirstGraphLayout being the node layout returned by
     * <code>getAutoLayoutIndex()</code>.
     * @param layouts the new layout array to use.
     */
    public void setGraphLayouts(IlvGraphLayout[] layouts) {
        replaceGraphLayouts(layouts, true);
    }

    /**
     * Set the new graph layouts, and returns <code>true</code> iff
     * the array of layouts changed.
     * @param layouts The new array of layouts [can't be <code>null</code>]
     * @param force <code>true</code> iff the internal layouts should be
     * applied at once.
     */
    private boolean replaceGraphLayouts(IlvGraphLayout[] layouts, boolean force) {
        // The array is kept by reference, not copied. Passing the same array, or empty over empty,
        // is a no-op returning false. Otherwise every old layout is detached and every new
        // non-null one attached.
        if (layouts == this._graphLayouts) {
            return false;
        }
        if ((layouts.length == 0) && (this._graphLayouts.length == 0)) {
            return false;
        }
        detachAllLayouts();
        _graphLayouts = layouts;
        attachAllLayouts();
        if (force) {
            applyInternalLayouts(this, getTopLevelGrapher()._layoutProvider);
        }
        return true;
    }

    /**
     * Returns all the graph layouts set on this {@link 
     * IltCompositeGrapher}.
     * @return the graph layouts of this {@link IltCompositeGrapher}
     */
    public IlvGraphLayout[] getGraphLayouts() {
        // Returns the internal array. Writing into it skips the attach and detach that
        // setGraphLayouts(int, IlvGraphLayout) performs.
        return this._graphLayouts;
    }

    /**
     * Sets one graph layout for this {@link 
     * IltCompositeGrapher}.
     * @param index the position in the array of layouts
     * @param layout the layout installed at this index
     */
    public void setGraphLayouts(int index, IlvGraphLayout layout) {
        // A negative index is ignored. An index past the end grows the array to index + 1 with
        // null gaps: with 2 layouts, index 4 gives length 5 with slots 2 and 3 null. An in-range
        // write changes the array in place, including an array passed earlier to
        // setGraphLayouts(IlvGraphLayout[]). The pair is rebuilt only for the auto layout index.
        if (index >= 0) {
            if (index < _graphLayouts.length) {
                IlvGraphLayout l = _graphLayouts[index];
                if (l != null) {
                    detachLayout(l);
                }
                _graphLayouts[index] = layout;
            } else {
                IlvGraphLayout[] l = new IlvGraphLayout[ index+1 ];
                System.arraycopy(_graphLayouts, 0, l, 0, _graphLayouts.length);
                l[index] = layout;
                _graphLayouts = l;
            }
            if (layout != null) {
                attachLayout(layout);
            }
            if (index == getAutoLayoutIndex()) {
                applyInternalLayouts(this, getTopLevelGrapher()._layoutProvider);
            }
        }
    }

    /**
     * Returns the graph layout installed at this index.
     * @param index the position in the array of layouts
     * @return the layout installed at this index
     */
    public IlvGraphLayout getGraphLayouts(int index) {
        if (index >= 0 && index < _graphLayouts.length) {
            return this._graphLayouts[index];
        }
        return null;
    }

    /**
     * <p> Sets the position of the graph layout used to layout the nodes
     * by the automatic layout mechanism.
     * @param auto the position of the {@link IlvGraphLayout}
     * in the array of layouts to use for node layout
     */
    public void setAutoLayoutIndex( int auto ) {
        changeAutoLayoutIndex(auto, true);
    }

    /**
     * Sets the automatic layout index, and returns <code>true</code> iff
     * the value changed.
     * @param auto The new auto layout index.
     * @param force Whether the automatic layout should be set.
     */
    private boolean changeAutoLayoutIndex(int auto, boolean force) {
        if (auto != autoLayoutIndex) {
            this.autoLayoutIndex = auto;
            if (force) {
                applyInternalLayouts(this, getTopLevelGrapher()._layoutProvider);
            }
            return true;
        }
        return false;
    }

    /**
     * <p> Gets the position of the graph layout used to layout the nodes
     * by the automatic layout mechanism.
     * @return the position of the layout used to layout the nodes
     */
    public int getAutoLayoutIndex() {
        return autoLayoutIndex;
    }
    
    /**
     * Sets a graph layout as an automatic layout for this {@link
     * IltCompositeGrapher}.
     * This is a convenient method that replaces all the graph layouts in
     * this {@link  IltCompositeGrapher} with an automatic
     * layout.
     * <p>To cancel the automatic layouts on a {@link
     * IltCompositeGrapher}, call
     * <pre>
     *        setGraphLayouts(new IlvGraphLayout[0]);
     * </pre>
     * @param layout the automatic layout
     */
    public void setNodeLayout(IlvGraphLayout layout) {
        setNodeLayout(layout,true);
    }

   /**
     * Sets a graph layout as an automatic layout for this {@link
     * IltCompositeGrapher}.
     * This is a convenient method that replaces all the graph layouts in
     * this {@link  IltCompositeGrapher} with an automatic
     * layout.
     * <p>To cancel the automatic layouts on a {@link
     * IltCompositeGrapher}, call
     * <pre>
     *        setGraphLayouts(new IlvGraphLayout[0]);
     * </pre>
     * @param layout the automatic layout
     * @param optimize whether the layout is optimized at once
     */
    public void setNodeLayout(IlvGraphLayout layout, boolean optimize) {
        // Both steps run with force false so that the pair is rebuilt only once. A fresh
        // one-element array is never the current array, so layoutsChanged is always true here.
        boolean layoutsChanged = replaceGraphLayouts(new IlvGraphLayout[]{layout}, false);
        boolean autoLayoutChanged = changeAutoLayoutIndex(0, false);
        if (layoutsChanged || autoLayoutChanged) {
            applyInternalLayouts(this, getTopLevelGrapher()._layoutProvider);
        }
        if (optimize) {
            optimizeLayout();
        }
    }

    /**
     * Sets the link layout.
     * @param layout a graph layout used to route the links.
     */
    public void setLinkLayout(IlvGraphLayout layout) {
        setLinkLayout(layout, true);
    }

    /**
     * Sets the link layout.
     * @param layout a graph layout used to route the links.
     * @param optimize whether the layout of the top level grapher is
     * optimized at once
     */
    public void setLinkLayout(IlvGraphLayout layout, boolean optimize) {
        // Passing back the internal link layout is a no-op and does not store it in _linkLayout.
        // This covers the default link layout that getLinkLayout returns when none was set.
        if (layout == this._linkLayout) {
            return;
        }
        if (layout == this._internalLinkLayout) {
            return;
        }
         _linkLayout = layout;
        applyInternalLayouts(this, getTopLevelGrapher()._layoutProvider);
        if (optimize) {
            // The top-level grapher is optimized because the pair is held in the top-level
            // provider.
            getTopLevelGrapher().optimizeLayout();
        } 
    }

    public void setUseGraphLayoutPerObjectParameters(boolean b) {
        _useGraphLayoutPerObjectParameters = b;
    }

    public void setUseLinkLayoutPerObjectParameters(boolean b) {
        _useLinkLayoutPerObjectParameters = b;
    }

    /**
     * Returns the layouts that are attached to this {@link IltCompositeGrapher}.
     * @return The attached layouts
     */
    public Collection getAttachedNodeLayouts() {
        ArrayList result = new ArrayList();
        getAttachedNodeLayouts(this, result, -1);
        return result;
    }

    /**
     * This function traverses the <CODE>IltCompositeGrapher</CODE>
     * hierachy to add any
     * <CODE>IlvGraphLayout</CODE> that is attached to this
     * <CODE>IltCompositeGrapher</CODE> or one of its ancestors to
     * the Collection.
     * @param grapher the grapher which will be processed
     * @param layoutsCollection it is the collection where the layouts
     * will be put
     * @param lastIndex the last index where a layout was attached
     */
    protected void getAttachedNodeLayouts(IltCompositeGrapher grapher,
                                          Collection layoutsCollection,
                                          int lastIndex) {
        // Walks from grapher up to the root. At each level, only indices beyond the highest one
        // already collected are added, so a nearer grapher's entry hides its ancestors' entries at
        // the same index. Example: child [A, B] and parent [C, D, E] give A, B, E. Null entries
        // are collected too.
        if (grapher != null) {
            IlvGraphLayout[] layouts = grapher.getGraphLayouts();
            for (int i = 0, nb = layouts.length; i < nb; i++) {
                if (i > lastIndex) {
                    layoutsCollection.add(layouts[i]);
                    lastIndex = i;
                }
            }
            getAttachedNodeLayouts(grapher.getParentGrapher(),
                                   layoutsCollection, lastIndex);
        }
    }

    // -----------------------------------------------------------------
    // Graph layout execution
    // -----------------------------------------------------------------

    public boolean getLayoutVerbosity() {
        return layoutVerbosity;
    }

    public void setLayoutVerbosity(boolean layoutVerbosity) {
        this.layoutVerbosity = layoutVerbosity;
    }

    private void performAndReport(IlvLayoutProvider layoutProvider,
                                  boolean resizeNodes,
                                  String path)
    {
        // Per-object filters are installed before the run and removed after it. A layout exception
        // is printed, not thrown. The report is printed only with layoutVerbosity, and path
        // defaults to the layout's class name.
        IlvGraphModel graphModel = getGraphModel();
        boolean clearFilters = applyLayoutFilters(graphModel, layoutProvider);
        try {
            IlvGraphLayout.PerformLayout(graphModel,
                                         layoutProvider,
                                         true,
                                         false,
                                         true);
            IlvGraphLayout graphLayout = layoutProvider.getGraphLayout(graphModel);
            IlvGraphLayoutReport report = null;
            if(graphLayout!=null) {
               report = graphLayout.getLayoutReport();
            }
            if (layoutVerbosity ) {
                if (path == null) {
                    path = graphLayout.getClass().getName() + ": ";
                }
                System.out.println(path+report.codeToString(report.getCode()));
                IlvGraphLayoutReport subReport = graphLayout.getLayoutOfConnectedComponentsReport();
                if (subReport != null) {
                    System.out.println(path+"connected components: "+subReport.codeToString(subReport.getCode()));
                }
            }
        }
        catch (IlvGraphLayoutException e) {
            e.printStackTrace();
        }
        if (clearFilters) {
            clearLayoutFilters(graphModel, layoutProvider);
        }
    }

    private boolean applyLayoutFilters(IlvGraphModel graphModel,
                                       IlvLayoutProvider layoutProvider) {
        boolean result = false;
        for (Enumeration e = graphModel.getLayouts(layoutProvider, true);
              e.hasMoreElements(); )
        {
            IlvGraphLayout layout = (IlvGraphLayout)e.nextElement();
            if (applyPerObjectFilters(layout))
                result = true;
        }
        return result;
    }

    /**
     * Returns true when a filter was installed, so the caller clears filters after the run. A
     * multiple layout is handled through its halves, each only when the matching per-object flag
     * is set.
     */
    private boolean applyPerObjectFilters(IlvGraphLayout layout) {
        if (layout instanceof IlvMultipleLayout) {
            boolean changed = false;
            if (_useGraphLayoutPerObjectParameters) {
                changed = applyPerObjectFilters((IlvGraphLayout)((IlvMultipleLayout)layout).getFirstGraphLayout());
            }
            if (_useLinkLayoutPerObjectParameters) {
                changed = changed || applyPerObjectFilters((IlvGraphLayout)((IlvMultipleLayout)layout).getSecondGraphLayout());
            }
            return changed;
        }
        if (IlvReflection.InstanceOf(layout, "ilog.views.graphlayout.hierarchical.IlvHierarchicalLayout")) {
            final IlvHierarchicalLayout hlayout = (IlvHierarchicalLayout) layout;
            if (hlayout.isIncrementalMode()) {
                IlvGrapher grapher = ((IlvGrapherAdapter) layout.getGraphModel()).getGrapher();
                // In incremental hierarchical layouts, every graphic whose marked-for-incremental
                // property is Boolean.TRUE is marked, except fixed ones.
                grapher.map(new IlvApplyObject() {
                    public void apply(IlvGraphic g, Object arg) {
                        Object b = getMarkedForIncrementalValue(getContext(), g);
                        if (b instanceof Boolean && ((Boolean)b).booleanValue()) {
                            if (!hlayout.isFixed(g)) {
                                hlayout.markForIncremental(g);
                            }
                        }
                    }
                }, null, true);
            }
        }
        if (layout != null) {
            // A field rather than a local, because the anonymous IlvApplyObject cannot assign to a
            // local variable of this method. It is reset before each scan.
            hasMarkedGraphics = false;
            final String propertyName =
                    getLayoutIgnoredPropertyName(getContext(), layout);
            IlvGrapherAdapter adapter = (IlvGrapherAdapter) layout.getGraphModel();
            IlvGrapher grapher = adapter.getGrapher();
            grapher.map(new IlvApplyObject() {
                public void apply(IlvGraphic g, Object arg) {
                    Object b = g.getProperty(propertyName);
                    if (b instanceof Boolean && ((Boolean)b).booleanValue()) {
                        hasMarkedGraphics = true;
                    }
                }
            }, null, true);
            // The filter is installed only when at least one graphic carries the ignored property
            // as Boolean.TRUE; otherwise the adapter's filter is left as it is.
            if (hasMarkedGraphics) {
                adapter.setFilter(
                        getLayoutFilter(getContext(), layout));
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the filter of every layout's adapter, not only the filters applyLayoutFilters set.
     */
    private void clearLayoutFilters(IlvGraphModel graphModel,
                                    IlvLayoutProvider layoutProvider) {
        for (Enumeration e = graphModel.getLayouts(layoutProvider, true);
              e.hasMoreElements(); )
        {
            IlvGraphLayout layout = (IlvGraphLayout)e.nextElement();
            if (layout instanceof IlvMultipleLayout) {
                IlvGraphLayout l = 
                     (IlvGraphLayout)((IlvMultipleLayout)layout).getFirstGraphLayout();
                if (l != null) {
                    ((IlvGrapherAdapter) l.getGraphModel()).setFilter(null);
                }
                l = (IlvGraphLayout)((IlvMultipleLayout)layout).getSecondGraphLayout();
                if (l != null) {
                    ((IlvGrapherAdapter) l.getGraphModel()).setFilter(null);
                }
            } else {
                ((IlvGrapherAdapter) layout.getGraphModel()).setFilter(null);
            }
        }
    }

    private void suspendOptimizeLayout() {
        optimizeSuspended = true;
        startDelayingOptimizeLayout();
    }

    private void resumeOptimizeLayout() {
        // Order matters: endDelaying runs before the flag is cleared. If that brings the counter
        // to zero with an optimization pending, doOptimizeLayout returns at once and the pending
        // flag is reset, so requests made during the suspension are dropped.
        endDelayingOptimizeLayout();
        optimizeSuspended = false;
    }

    /**
     * <p>Performs the layout computation on this {@link IltCompositeGrapher}.
     */
    protected void doOptimizeLayout() {
        // A suspended grapher ignores optimize requests entirely; they are not kept pending.
        if (optimizeSuspended) return; // suspended while performing attached layouts

        // The counter stays raised while the layout runs. Any optimizeLayout call on the top-level
        // grapher triggered by the resulting graph changes then only sets optimizePending instead
        // of starting a nested layout.
        optimizeDelayCount++;
        // Makes mustUpdateAdjacentLinks return false while the layout moves the nodes.
        suppressAdjacentLinks = true;
        performAndReport(getTopLevelGrapher()._layoutProvider, nodesChanged, "nodes: ");
        nodesChanged = false;
        suppressAdjacentLinks = false;
        optimizeDelayCount--;
        if (optimizeDelayCount < 0) {
            System.err.println("IltCompositeGrapher: endDelayingOptimizeLayout "
                    + "called more often than startDelayingOptimizeLayout !");
        }
    }

    /**
     * True when the layout is known to reshape links: any of the three link layouts, or a tree,
     * hierarchical or bus layout whose link style differs from its NO_RESHAPE_STYLE constant.
     * Those three are matched by class name and read reflectively. Tree and hierarchical layouts
     * expose getGlobalLinkStyle; the bus layout exposes getLinkStyle. Any reflective failure is
     * printed and counts as not reshaping, as does a null layout.
     */
    private boolean hasReshapeStyle(IlvGraphLayout l) {
        if (l== null) {
            return false;
        }
        if (l instanceof IlvLinkLayout) {
            return true;
        }
        if (l instanceof IlvShortLinkLayout) {
            return true;
        }
        if (l instanceof IlvLongLinkLayout) {
            return true;
        }
        if (IlvReflection.InstanceOf(l, "ilog.views.graphlayout.tree.IlvTreeLayout") ||
            IlvReflection.InstanceOf(l, "ilog.views.graphlayout.hierarchical.IlvHierarchicalLayout")){
            try {
                Class clazz = l.getClass();
                Method getLinkStyle = clazz.getMethod("getGlobalLinkStyle");
                Object linkStyle = getLinkStyle.invoke(l, null);
                Field NO_RESHAPE_STYLE = clazz.getField("NO_RESHAPE_STYLE");
                // Static field, hence the null receiver.
                int i = NO_RESHAPE_STYLE.getInt(null);

                return (((Integer) linkStyle).intValue() != i);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                return false;
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
                return false;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                return false;
            } catch (InvocationTargetException e) {
                e.getTargetException().printStackTrace();
                return false;
            } catch (NullPointerException e) {
                e.printStackTrace();
                return false;
            }
        }
        if (IlvReflection.InstanceOf(l,"ilog.views.graphlayout.bus.IlvBusLayout")) {
            try {
                Class clazz = l.getClass();
                Method getLinkStyle = clazz.getMethod("getLinkStyle");
                Object linkStyle = getLinkStyle.invoke(l, null);
                Field NO_RESHAPE_STYLE = clazz.getField("NO_RESHAPE_STYLE");
                int i = NO_RESHAPE_STYLE.getInt(null);

                return (((Integer) linkStyle).intValue() !=i);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                return false;
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
                return false;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                return false;
            } catch (InvocationTargetException e) {
                e.getTargetException().printStackTrace();
                return false;
            } catch (NullPointerException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    private static void initSelectionSupport(IlvManager manager) {
        // One listener per IlvManager, found through its named property and shared by every
        // grapher on that manager. It also carries the optimize queue.
        AdjustmentListenerProperty l =
            (AdjustmentListenerProperty)manager.getNamedProperty(listenerPropertyName);
        if (l == null) {
            l = new AdjustmentListenerProperty();
            manager.setNamedProperty(l);
            manager.addManagerContentChangedListener(l);
        }
    }

    private void queueForOptimize() {
        // Uses the property that initSelectionSupport put on the manager in the constructor.
        AdjustmentListenerProperty l =
            (AdjustmentListenerProperty) getManager().getNamedProperty(listenerPropertyName);
        l.register(this);
    }

    /**
     * Performs a layout optimization, as soon as the grapher is non adjusting.
     */
    public void optimizeLayoutNonAdjusting() {
        // Unlike optimizeLayout, this does not check isContentsAdjusting. The adjustment listener
        // calls it while draining its queue.
        if (optimizeDelayCount == 0) {
            doOptimizeLayout();
        } else {
            optimizePending = true;
        }
    }

    void flushPendingGraphers() {
        // Runs one optimization of this grapher for the whole queue, then starts a new vector
        // rather than clearing the old one.
        if (pendingGraphers.size() > 0) {
            optimizeLayoutNonAdjusting();
            pendingGraphers = new Vector(1);
        }
    }
    
    /**
     * Starts delaying the optimize layout.
     */
    public void startDelayingOptimizeLayout() {
        // Calls on a subgrapher are forwarded, so starts and ends made at any level of the
        // hierarchy balance on one counter.
        if (getTopLevelGrapher() != this)
            getTopLevelGrapher().startDelayingOptimizeLayout();
        else
            optimizeDelayCount++;
    }

    /**
     * Ends delaying the optimize layout
     * @see #startDelayingOptimizeLayout
     */
    public void endDelayingOptimizeLayout() {
        if (getTopLevelGrapher() != this)
            getTopLevelGrapher().endDelayingOptimizeLayout();
        else {
            // Only the top-level grapher counts. When the count reaches zero, a pending
            // optimization runs at once, or is queued for the adjustment listener if the manager
            // is still adjusting; the pending flag is cleared either way. Example: start, start,
            // optimizeLayout, end, end runs one layout, at the last end.
            optimizeDelayCount--;
            if (optimizeDelayCount == 0) {
                if (optimizePending) {
                    if (getManager().isContentsAdjusting())
                        queueForOptimize();
                    else
                        doOptimizeLayout();
                }
                optimizePending = false;
            }
            else if (optimizeDelayCount < 0) {
                System.err.println("IltCompositeGrapher: endDelayingOptimizeLayout "
                                + "called more often than startDelayingOptimizeLayout !");
            }
        }
    }

    /**
     * <p> Performs a layout optimization. You may use this method if you
     * lazily set the graph layouts in order to tell the automatic
     * layout to perform the complete layout of the {@link IlvGrapher}.
     * <p>When <code>startDelayingOptimizeLayout()</code> has been called, the
     * optimize is changed into a pending operation. When a pending operation is performed, then we
     * process as follows:
     *     -  if the manager is not adjusting, then we trigger the optimization
     *     -  if the manager is adjusting, then we queue itself in the unique manager listener registered.
     *     Those pending operation will be performed at the end of the content changed.
     */
    public void optimizeLayout() {
        // Reads this instance's counter, which the delaying methods change only on the top-level
        // grapher. Most callers here invoke this method on getTopLevelGrapher().
        if (optimizeDelayCount == 0) {
            if (getManager().isContentsAdjusting())
                queueForOptimize();        
            else
                doOptimizeLayout();
        }
        else
            optimizePending = true;
    }

    protected boolean mustUpdateAdjacentLinks(IltcCompositeGraphic obj) {
        // False while a layout run moves the nodes: in doOptimizeLayout, performLayoutOnce and
        // performAttachedLayout.
        if (suppressAdjacentLinks) {
            return false;
        }
        return true;
    }

    /**
     * Notifies this grapher that the legend or the model of an <code>
     * IltcCompositeGraphic</code> object accociated with this grapher has
     * changed.
     * <p> If the link ports of the object changed, the change is
     * treated as a layout change.
     *
     * @param obj the <code>IltcCompositeGraphic</code> object that changed
     * @param layoutChanged <code>true</code> if the layout of this object changed
     */
    public void objectChanged(IltcCompositeGraphic obj,
                              boolean layoutChanged) {
        if (obj instanceof IltCompositeGraphic) {  
               // Changed link ports count as a layout change and mark the nodes as changed. The
               // flag on the graphic is reset so the change is handled once.
               if ((((IltCompositeGraphic)obj).linkPortsChanged )) {
                           layoutChanged=true;
                           nodesChanged = true;
                         ((IltCompositeGraphic)obj).linkPortsChanged = false;
               }
        }
        super.objectChanged(obj,layoutChanged); 
    }

    /**
     * Creates the default graph model for this grapher.
     * The returned value is an instance of {@link IltGrapherAdapter},
     * a subclass of {@link IlvGrapherAdapter}  which notifies the graph layouts.
     */
    protected IltGrapherAdapter createDefaultGraphModel() {
        return new IltGrapherAdapter(this);
    }

    /**
     * Returns the graph model that will back-end all the graph layouts in this {@link 
     * IltCompositeGrapher}.
     * @return the current graph model
     */
    public IlvGraphModel getGraphModel() {
        // Lazy for subgraphers: their model is the one the top-level model gives for this
        // grapher's manager. Anything other than an IltGrapherAdapter is rejected.
        if (_grapherAdapter == null) {
            IlvGraphModel tm = this.getTopLevelGrapher().getGraphModel().getGraphModel(getManager());

            if (tm instanceof IltGrapherAdapter) {
                _grapherAdapter = (IltGrapherAdapter)tm;
            }
            else {
                throw new RuntimeException("getGraphModel: Graph model must be an instance of IltGrapherAdapter");
            }
        }
        return _grapherAdapter;
    }

    public IlvGraphModel getRootModel() {
           // Falls back to this grapher's own model when that model has no root model.
           if (getGraphModel().getRootModel()!=null) {
                 return getGraphModel().getRootModel();
           }
           return getGraphModel();
    }

    /**
     * Performs a layout on all the nodes and edges in this composite grapher.
     * @param layout the layout to perform. See javadoc for {@link IlvGraphLayout}.
     */
    public void performLayoutOnce(IlvGraphLayout layout) {
       performLayoutOnce(layout,null);
    }

    /**
     * Performs a layout on all the nodes and edges in this composite grapher.
     * @param layout the layout to perform. See javadoc for {@link IlvGraphLayout}.
     * @param task a runnable executed before the layout is performed.
     */
    public void performLayoutOnce(IlvGraphLayout layout, Runnable task) {
        performLayoutOnce(layout,task,null);
    }

    /**
     * Performs the given layout once on the nodes and edges of this
     * grapher and its subgraphers.
     * @param layout an {@link IlvGraphLayout} which should be performed
     * on the grapher only this time.
     * @param before a runnable executed before the layout is performed.
     * @param after a runnable executed after the layout is performed.
     */
    public void performLayoutOnce(IlvGraphLayout layout, Runnable before, Runnable after) {
        // Graph changes made by the layout only mark an optimization pending. It runs, or is
        // queued, when the delay ends in the finally block.
        startDelayingOptimizeLayout();
        try {
            suppressAdjacentLinks = true;
            // Wrapping in IlvRecursiveLayout applies the layout to the subgraphers as well.
            IlvRecursiveLayout recursiveLayout = new IlvRecursiveLayout(layout);
            attachLayout(recursiveLayout);
            if (before != null) before.run();
            try {
                recursiveLayout.performLayout(true, false, true);
            }
            catch (IlvGraphLayoutException ex) {
                ex.printStackTrace();
            }
            if (after != null) after.run();
            detachLayout(recursiveLayout);
            suppressAdjacentLinks = false;
        }
        finally {
           endDelayingOptimizeLayout();
        }

    }

    /** Performs the attached layouts at the given index of the composite
     * grapher and all its offspring, with a temporary layout provider.
     * The automatic layout optimization is suspended meanwhile.
     *
     * @param refIndex the index of the attached layout to perform.
     * */
  public void performAttachedLayout(int refIndex) {
    // A temporary provider holds this grapher's pair at refIndex, plus the pair at the same index
    // for every grapher below the top level, each with its own link layout. The automatic provider
    // therefore keeps its preferred layouts.
    suspendOptimizeLayout();
    try {
      suppressAdjacentLinks = true;
      IlvDefaultLayoutProvider tempLayoutProvider = new IlvDefaultLayoutProvider();
      setPreferredLayouts(tempLayoutProvider, getGraphLayouts(refIndex), this._linkLayout);
      applyLayoutsAtIndex(getTopLevelGrapher(), refIndex, tempLayoutProvider);

      performAndReport(tempLayoutProvider, false, null);
      suppressAdjacentLinks = false;
    }
    finally {
      resumeOptimizeLayout();
    }
  }

    public void translateObject(IltCompositeGraphic composite_i, float dx,
                                float dy) {
        super. translateObject(composite_i, dx, dy);
    }

    public void setLinkSkeleton(IltCompositeGraphic link_i, IlpPolyline polyline_i) {
        setLinkSkeleton(link_i, polyline_i, null);
    }

    public void setLinkSkeleton(IltCompositeGraphic link_i, IlpPolyline polyline_i, IlpPositionSource ps_i) {
        // The link's layout proxy must be an IltCompositeLinkLayoutProxy.
        IltCompositeLinkLayoutProxy layoutProxy_l = (IltCompositeLinkLayoutProxy) link_i.getLayoutProxy();
        layoutProxy_l.setLinkSkeleton(this, link_i, polyline_i, ps_i);
    }

    //////////////////////////////////////////////////////////////////
    // Object attachment

    /**
     * Returns the top graph manager in the hierarchy.
     * @return the top graph manager in the hierarchy.
     */
    public IltCompositeGrapher getTopLevelGrapher() {
        return (IltCompositeGrapher)getTopLevelManager();
    }

    /**
     * Adds the graph manager <code>g</code> as a leaf of this hierarchy.
     * @param g the IltGraphicManager to add.
     */
    public void addGrapher(IltCompositeGrapher g) {
        addManager(g);
    }

    /**
     * Removes the graph manager <code>g</code> from this hierarchy.
     * @param g the IltGraphicManager to remove.
     */
    public void removeGrapher(IltCompositeGrapher g) {
        removeManager(g);
    }

    protected void setParent(IltcCompositeManager p) {
        // Registry lookups go through getTopLevelGrapher()._graphers, so entries in this table
        // would no longer be found once a parent makes another grapher the top level. Re-parenting
        // is therefore refused once the table is non-empty.
        if (_graphers.size() > 0) {
            throw new Error("This CompositeGrapher " +
                           this + " has already some graphic representation.");
        }
        super.setParent(p);
    }
    
    /**
     * Returns the IltCompositeGrapher that is the parent of this
     * graph manager in the hierarchy or null if it is the root.
     * @return the IltCompositeGrapher that is the parent of this
     * graph manager in the hierarchy
     */
    public IltCompositeGrapher getParentGrapher() {
        return (IltCompositeGrapher)getParentManager();
    }

    /**
     * @return the IltCompositeGrapher whit which <code>obj</code>
     *     has a graphical representation (which belongs in the
     *     network), or <code>null</code> (which means that it is
     *     nowhere in the network).
     */
    public IltCompositeGrapher getGrapher(IltObject obj) {
        // The registry lives only in the top-level grapher. Its keys are weak, so entries
        // disappear with their objects.
        return (IltCompositeGrapher)getTopLevelGrapher()
            ._graphers.get(obj);
    }

    /**
     * Sets the graphing manager in which <code>obj</code> is placed.
     */
    public void setGrapher(IltObject obj) {
        getTopLevelGrapher()._graphers.put(obj, this);
        // in a "weak" (thus non-symmetric) manner.
    }

    public void clearGrapher(IltObject obj) {
        getTopLevelGrapher()._graphers.remove(obj);
    }

    protected void addLayoutProxyObject(IltcCompositeGraphic n) {
        // Nodes get their link connector before the base class adds the proxy. In style
        // compatibility mode, the legend's PositionFixed value is then pushed to the layout that
        // the top-level provider currently holds for this model.
        if (n instanceof IltCompositeGraphic) {
              if (isNode( n)) {
                     _linkConnectorPolicy.createLinkConnector((IltCompositeGraphic)n);
              }
        }
        super.addLayoutProxyObject(n);
        if (IltSystem.StyleCompatibilityMode) {
               if (n instanceof IltCompositeGraphic) {
                    boolean positionFixed = ((IltCompositeGraphic)n).getLegend().getBoolean(IlpObjectKeys.PositionFixed, false);
                    IlvGraphLayout nodeLayout =
                        getTopLevelGrapher()._layoutProvider.getGraphLayout(getGraphModel());
                    if (nodeLayout instanceof IlvMultipleLayout) {
                        IlvMultipleLayout mlayout = (IlvMultipleLayout)nodeLayout;
                        if (mlayout.getFirstGraphLayout() != null) {
                              setLayoutFixed((IlvGraphLayout)mlayout.getFirstGraphLayout(), n.getLayoutProxy(), positionFixed);
                        }
                        if (mlayout.getSecondGraphLayout() != null) {
                               setLayoutFixed((IlvGraphLayout)mlayout.getSecondGraphLayout(), n.getLayoutProxy(), positionFixed);
                        }
                    } else {
                        if (nodeLayout != null) {
                             setLayoutFixed(nodeLayout, n.getLayoutProxy(), positionFixed);
                        }
                    }
               }
        }
    }

    private void setLayoutFixed(IlvGraphLayout layout,
                                IlvGraphic gr,
                                boolean b) {
       // Fixing also switches on preserving of fixed links or nodes. Unfixing clears only the
       // object's flag and leaves preserving on. Layouts that do not support preserving are left
       // alone.
       if (gr instanceof IlvLinkImage) {
                if (layout.supportsPreserveFixedLinks()) {
                    if (b) {
                          layout.setPreserveFixedLinks(true);
                      }
                      layout.setFixed(gr, b);
                  }
       } else {
           if (layout.supportsPreserveFixedNodes()) {
                    if (b) {
                       layout.setPreserveFixedNodes(true);
                      }
                      layout.setFixed(gr, b);
                 }
       }
    }

    private void applyLegendFixedFlags(IlvGraphLayout layout) {
        // Only in style compatibility mode. Pushes each node's and link's PositionFixed legend
        // value, default false, to the layout.
        if (IltSystem.StyleCompatibilityMode) {
            for (Enumeration e = getAllNodes(); e.hasMoreElements();) {
                IltCompositeGraphic gr = (IltCompositeGraphic) e.nextElement();
                boolean positionFixed = gr.getLegend().getBoolean(IlpObjectKeys.PositionFixed, false);
                setLayoutFixed(layout, gr.getLayoutProxy(), positionFixed);
            }
            for (Enumeration e = getAllLinks(); e.hasMoreElements();) {
                IltCompositeGraphic gr = (IltCompositeGraphic) e.nextElement();
                boolean positionFixed = gr.getLegend().getBoolean(IlpObjectKeys.PositionFixed, false);
                setLayoutFixed(layout, gr.getLayoutProxy(), positionFixed);
            }
        }
    }

  /**
   * Removes a link graphical representation.
   * This method disconnects the graphical object representation
   * from the business object, and issues all change notifications.
   * @param link the link IltCompositeGraphic to be removed.
   */
  public void removeLinkNotify(IltcCompositeGraphic link) {
    // A composite link is only made invisible in its manager through its business object; other
    // links go through the base class.
    if (link instanceof IltCompositeGraphic) {
      IltObject l = IltObject.FromGraphic((IltCompositeGraphic) link);
      l.setVisible(((IltCompositeGraphic) link).getManager(), false);
    }
    else {
      super.removeLinkNotify(link);
    }
  }

  protected void removeAdjacentLinks(IltcCompositeGraphic node,
                                     Vector adjacentLinks) {

    // Two backward passes. The first removes first-class links, and links whose parent link proxy
    // does not end at this node; the second removes the rest. The size check skips indices left
    // stale if a removal shortens the vector by more than one.
    for (int i = adjacentLinks.size() - 1; i >= 0; i--) {
      if (i >= adjacentLinks.size()) continue;
      IltCompositeGraphic link = (IltCompositeGraphic) adjacentLinks.elementAt(i);
      if (link.getParentGraphic() instanceof IltCompositeGraphic) {
        IltCompositeGraphic linkProxy = ( IltCompositeGraphic) 
            link.getParentGraphic();
        if (isLink( linkProxy)) {
          if (getFrom(linkProxy)==node || getTo(linkProxy)== node ) {
                continue;
          }
          // link is connected to the 'node' node into "indirectly" manner
          // through another link, 
        }
      }
      // or the link is a first class link
      removeLinkNotify(link);
    }
    for (int i = adjacentLinks.size() - 1; i >= 0; i--) {
      if (i >= adjacentLinks.size()) continue;
      removeLinkNotify((IltcCompositeGraphic) adjacentLinks.elementAt(i));
    }
  }

    public void nodeAdded(IltcCompositeGraphic n) {
        super.nodeAdded(n);

        if (n instanceof IltCompositeGraphic) {
            // The subnetwork shape is refreshed before the top-level optimization.
            refreshNetwork();
            getTopLevelGrapher().optimizeLayout();
        }
    }

    private void refreshNetwork() {
        if (getManager() instanceof IltNetwork) {
            ((IltNetwork) getManager()).refreshSubNetworkShape();
        }
    }

    public void nodeChanged(IltcCompositeGraphic n, boolean layoutChanged) {
        super.nodeChanged(n, layoutChanged);

        if (layoutChanged && (n instanceof IltCompositeGraphic)) {
            refreshNetwork();
            getTopLevelGrapher().optimizeLayout();
        }
    }

    public void nodeRemoved(IltcCompositeGraphic n) {
        super.nodeRemoved(n);
        if (n instanceof IltCompositeGraphic) {
            refreshNetwork();
            getTopLevelGrapher().optimizeLayout();
        }
    }

    public void linkAdded(IltcCompositeGraphic n) {
        super.linkAdded(n);
        // Links without a layout proxy do not trigger an optimization.
        if (n instanceof IltCompositeGraphic && ((IltCompositeGraphic) n).isLayoutProxyPresent())
            getTopLevelGrapher().optimizeLayout();
    }

    public void linkChanged(IltcCompositeGraphic n, boolean layoutChanged) {
        super.linkChanged(n, layoutChanged);
        if (layoutChanged && (n instanceof IltCompositeGraphic) &&
                ((IltCompositeGraphic) n).isLayoutProxyPresent()) {
            getTopLevelGrapher().optimizeLayout();
        }
    }

    public void linkRemoved(IltcCompositeGraphic n) {
        super.linkRemoved(n);

        if (n instanceof IltCompositeGraphic && ((IltCompositeGraphic) n).isLayoutProxyPresent())
            getTopLevelGrapher().optimizeLayout();
    }

    //////////////////////////////////////////////////////////////////
    // Grapher events forwarding

    public void grapherChanged(IlvGrapher g) {
        getTopLevelGrapher().optimizeLayout();
    }

    //////////////////////////////////////////////////////////////////
    // Selection

    /**
     * Adds a {@link IltSelectionListener} to this network.
     * If <code>listener</code> is
     * <code>null</code>, no exception
     * is thrown and no action is performed. Duplicate listeners are
     * not checked.
     * <p> This method can be called from any thread.</p>
     *
     * @param listener the <code>IltSelectionListener</code> object
     * to be added
     */
    public void addSelectionListener(IltSelectionListener listener) {
        selectionListener = IltSelectionEventMulticaster.add(selectionListener,
                                                             listener);
    }

    /**
     * Removes a {@link IltSelectionListener} from this network.
     * This method performs no function, nor does it throw an
     * exception, if the listener is not already on a listener list.
     * <p> This method can be called from any thread.</p>
     * 
     * @param listener the <code>IltSelectionListener</code> object
     * to be removed
     */

    public void removeSelectionListener(IltSelectionListener listener) {
        selectionListener =
            IltSelectionEventMulticaster.remove(selectionListener, listener);
    }

    /**
     * Adds a {@link IltSelectionListener} to this network.
     * <p>
     * Tree selection listeners are informed to selection changes also of
     * a network's or grapher's subnetworks and subgraphers.
     * <p>
     * If <code>listener</code> is
     * <code>null</code>, no exception
     * is thrown and no action is performed. Duplicate listeners are
     * not checked.
     * <p> This method can be called from any thread.</p>
     *
     * @param listener the <code>IltSelectionListener</code> object
     * to be added
     */
    public void addTreeSelectionListener(IltSelectionListener listener) {
        treeSelectionListener =
            IltSelectionEventMulticaster.add(treeSelectionListener, listener);
    }

    /**
     * Removes a {@link IltSelectionListener} from this network.
     * This method performs no function, nor does it throw an
     * exception, if the listener is not already on a listener list.
     * <p> This method can be called from any thread.</p>
     * 
     * @param listener the <code>IltSelectionListener</code> object
     * to be removed
     */
    public void removeTreeSelectionListener(IltSelectionListener listener) {
        treeSelectionListener =
            IltSelectionEventMulticaster.remove(treeSelectionListener, listener);
    }

    public void fireTreeSelectionEventSeriesBegin() {
        // Nested tree series share one depth counter; only the outermost begin defers a begin
        // event. Parents receive the same begin, so their depth tracks every descendant's series.
        if (treeSelectionDepth == 0) {
            treeSelectionBeginPending = true;
        }
        treeSelectionDepth++;
        if (getParentGrapher() != null) {
            getParentGrapher().fireTreeSelectionEventSeriesBegin();
        }

    }

    /**
     * Fires a {@link IltSelectionEvent} to all registered listeners
     * registered with this network or one of its parents. This method
     * is called when a simple object of a network is selected or deselected.
     * @param object the object that changed
     * @param mode the new select selection mode
     */
    public void fireTreeSelectionChanged(IltCompositeGraphic object, boolean mode) {
        // The deferred begin goes out with the first change, so a series without changes sends
        // neither begin nor end.
        if (treeSelectionBeginPending) {
            treeSelectionBeginPending = false;
            if (treeSelectionListener != null) {
                treeSelectionListener.selectionEventSeriesBegin();
            }
        }
        
        if (treeSelectionListener != null) {
            IltSelectionEvent event =
                new IltSelectionEvent(object, mode);

            // Example: begin, begin, change, end, end gives listeners one begin, one change marked
            // as part of a series, and one end at the last end.
            if (treeSelectionDepth > 0) {
                // annotate this event as being part of a series
                event.setPartOfSeries(true);
            }

            treeSelectionListener.selectionChanged(event);
        }

        if (getParentGrapher() != null) {
            getParentGrapher().fireTreeSelectionChanged(object, mode);
        }
    }

    public void fireTreeSelectionEventSeriesEnd() {
        // handle tree selections
        treeSelectionDepth--;
        // The end event is sent only when the outermost series closes and a begin was actually
        // sent.
        if (treeSelectionDepth == 0) {
            if (treeSelectionBeginPending) {
                treeSelectionBeginPending = false;
            }
            else {
                if (treeSelectionListener != null) {
                    treeSelectionListener.selectionEventSeriesEnd();
                }
            }
        }

        if (getParentGrapher() != null) {
            getParentGrapher().fireTreeSelectionEventSeriesEnd();
        }
    }

    public void fireSelectionEventSeriesBegin() {
        // The plain series uses booleans, so it does not nest. It also opens a tree series, so
        // tree listeners here and in the parents see it.
        selectionSeriesActive = true;
        selectionBeginPending = true;
        fireTreeSelectionEventSeriesBegin();
    }

    /**
     * Fires a {@link IltSelectionEvent} to the selection listeners, with
     * the <code>partOfSeries</code> property set to true while a series is
     * active.
     * <p>
     * If a series was begun but its begin event was not fired yet, this
     * method fires it first.
     */
    public void fireSelectionChanged(IltCompositeGraphic object, boolean mode) {
        if (selectionBeginPending) {
            selectionBeginPending = false;
            if (selectionListener != null) {
                selectionListener.selectionEventSeriesBegin();
            }
        }
        if (selectionListener != null) {
            IltSelectionEvent event = new IltSelectionEvent(object, mode);
            if (selectionSeriesActive) {
                // annotate this event as being part of a series
                event.setPartOfSeries(true);
            }
            selectionListener.selectionChanged(event);
        }
        // Every plain selection change is also a tree change, here and up through the parents.
        fireTreeSelectionChanged(object, mode);
    }

    /**
     * Fires all selection changed for this network
     */
    public void fireSelectionEventSeriesEnd() {
        // No change since begin: neither a begin nor an end reaches the listeners.
        if (selectionBeginPending) {
            selectionBeginPending = false;
            selectionSeriesActive = false;
        }
        else {
            selectionSeriesActive = false;
            if (selectionListener != null) {
                selectionListener.selectionEventSeriesEnd();
            }
        }

        fireTreeSelectionEventSeriesEnd();
    }

    //////////////////////////////////////////////////////////////////
    // IltGraphicManager implementation

    public IltGraphic createGraphic(IltObject obj) {
        return new IltCompositeGraphic(obj, this);
    }

    /**
     * Adds the composite graphic of the given graphic object as a node
     * of this network.
     * @param graphic the graphic to be added to this network.
     */
    public void addGraphic(IltGraphic graphic) {
        IltcCompositeGraphic node=graphic.getCompositeGraphic();
        addNode(node);
    }

    public void removeGraphic(IltGraphic graphic) {
        IltcCompositeGraphic node = graphic.getCompositeGraphic();
        removeNode(node);
    }

    /**
     * Computes a new graphical representation for a business
     * object in the grapher where this method is called.
     * This method is invoked to create or re-create a graphic
     * object.
     * @param object the object to representated graphically.
     * @param position the position where the object must be represented.
     * @param amount the amount of computation that may be done for
     * a better graphic representation.
     */
    public void computeGraphic(IltObject object,
                      Object position,
                      IltComputeAmount amount)
    {
        IltCompositeGrapher g = getGrapher(object);
        // An object has at most one grapher in a hierarchy: another grapher throws, this one
        // recomputes. The registry entry is added only on the first computation.
        if (g != null && g != this) {
            throw new Error("This object " +
                           object + " has already a graphic representation " +
                           "in " + g);
        }

        object.computeGraphicAtPosition(this,
                                        position,
                                        object.transformPosition(this, position),
                                        amount);
        if (g == null) {
            setGrapher(object);
        }
    }

    // Allows public access to the best protected method for this
    // implementation of a graphic manager.
    public void startDelayingUpdates() {
        super.startDelayingUpdates();
    }

    // Allows public access to the best protected method for this
    // implementation of a graphic manager.
    public void endDelayingUpdates() {
        super.endDelayingUpdates();
    }
    
    /**
     * Gets the {@link IlvLabelLayout} to use for this {@link
     * IltCompositeGrapher}.
     *
     * <p><strong>Default:</strong> 
     * By default this method returns null.
     *
     * @return The LabelLayout to use for this Network.
     */
    public IlvLabelLayout getLabelLayout () {
        IlvLabelLayout l = null;
        if (null != _labelLayout) {
            /* This wrapper is always unwrapped.*/
            l = _labelLayout.getReferenceLabelLayout();
        }
        return l;
    }

    /**
     * Sets the {@link IlvLabelLayout} to use for this {@link
     * IltCompositeGrapher}.
     * <p>This method is called to force the label layout on a grapher.
     * @param layout The Layout used for laying out the labels of this Grapher
     */
    public void setLabelLayout( IlvLabelLayout layout ) {


        // The same layout, or an equal one, keeps the current wrapper attached.
        if (_labelLayout != null) {
            /* Wrapper always exists */
            if (layout == _labelLayout.getReferenceLabelLayout()) {
                return;
            }
            /* test equals, maybe a collection based Layout.*/
            if (layout != null && layout.equals(_labelLayout.getReferenceLabelLayout())) {
                return;
            }
        }
        /* Clear the layout if necessary.*/
        if ( _labelLayout != null) {
            // Any other value detaches the current wrapper first, so a rejected layout leaves the
            // grapher without a label layout.
            _labelLayout.detach();
            _labelLayout = null;
        }
        if ( layout != null) {
            /* This is the wrapper for a single layout. */
            if (!(layout instanceof IltAnnealingLabelLayout)) {
                System.err.println( "IltCompositeGrapher.setLabelLayout : You can't attach " + 
                                     layout + " to this IltCompositeGrapher. " +
                                     "It needs to be an IltAnnealingLabelLayout.");
            } else {
                // Accepted layouts are wrapped in an IlvRecursiveMultipleLayout with an
                // IltLabelingModel for this grapher, and attached to the manager as an IlvGrapher.
                IltAnnealingLabelLayout al = (IltAnnealingLabelLayout) layout;
                _labelLayout = new IlvRecursiveMultipleLayout( al );
                _labelLayout.setReferenceLabelingModel(new IltLabelingModel(this));
                _labelLayout.attach( (IlvGrapher) getManager() );
            }
        }
    }

    /**
     * Explicitly perform the label layout.
     */
    public void performLabelLayout(  ) {

        if ( null != _labelLayout) {
            try {
                _labelLayout.performLayout(true, true);
            } catch (IlvGraphLayoutException ex) {
                ex.printStackTrace();
            }
        }
    }

    static public IltCompositeGrapher FromNetworkView(IlpGraphicView view) {
        // Only graph views are recognized, by class name. getCompositeGrapher is called
        // reflectively, and any failure is printed and gives null.
        if (IlvReflection.InstanceOf(view,"ilog.cpl.graph.IlpGraphView")) {
            try {
                Class clazz = view.getClass();
                Method getCompositeGrapher = clazz.getMethod("getCompositeGrapher");
                return
                    (IltCompositeGrapher)getCompositeGrapher.invoke(view,null);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                return null;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                return null;
            } catch (InvocationTargetException e) {
                e.getTargetException().printStackTrace();
                return null;
            } catch (NullPointerException e) {
                e.printStackTrace();
                return null;
            }

        }
        return null;
    }

    private Object getMarkedForIncrementalValue(
            IlpContext context,
            IlvGraphic g) {
        try {
            // The helper class is loaded through the context. When it is absent, no graphic counts
            // as marked.
            Class clazz = IlpServiceUtilities.loadClass(
                    context,
                    "ilog.cpl.graph.css.internal.IlpGraphLayoutUtilities");
            return g.getProperty(
                    (String) clazz.getMethod("getMarkedForIncrementalProperty").invoke(null));
        } catch (ClassNotFoundException e) {
            return null;
        } catch (Exception ex) {
            RuntimeException e = new RuntimeException(ex);
            e.initCause(ex);
            throw e;
        }
    }

    private String getLayoutIgnoredPropertyName(IlpContext context, IlvGraphLayout layout) {
        try {
            // An absent helper class gives a null property name.
            Class clazz = IlpServiceUtilities.loadClass(
                    context,
                    "ilog.cpl.graph.css.internal.IlpGraphLayoutUtilities");
            return (String) clazz.getMethod("getLayoutIgnoredProperty",
                    new Class[] {Class.class}).invoke(null, layout.getClass());
        } catch (ClassNotFoundException e) {
            return null;
        } catch (Exception ex) {
            RuntimeException e = new RuntimeException(ex);
            e.initCause(ex);
            throw e;
        }
    }

    private IlvLayoutGraphicFilter getLayoutFilter(
            IlpContext context,
            IlvGraphLayout layout) {
        try {
            // An absent helper class gives a null filter.
            Class clazz = IlpServiceUtilities.loadClass(
                    context,
                    "ilog.cpl.graph.css.internal.IlpGraphLayoutUtilities");
            return (IlvLayoutGraphicFilter) clazz.getMethod("getFilter",
                    new Class[] {IlvGraphLayout.class}).invoke(null, layout);
        } catch (ClassNotFoundException e) {
            return null;
        } catch (Exception ex) {
            RuntimeException e = new RuntimeException(ex);
            e.initCause(ex);
            throw e;
        }
    }

    /**
     * An enumeration class which takes an enumeration of {@link IltCompositeGraphic}
     * objects, and extracts the {@link IltObject} from them.
     */
    private static class FromGraphicEnumerator implements Enumeration {

        private final Enumeration source;

        public boolean hasMoreElements() {
            return source.hasMoreElements();
        }

        public Object nextElement() {
            return IltObject.FromGraphic((IltCompositeGraphic) source.nextElement());
        }

        public FromGraphicEnumerator(Enumeration source) {
            this.source = source;
        }
    }

    /**
     * Named property installed once per manager. As a content listener, it runs the optimizations
     * queued while the manager was adjusting and reacts to subnetwork bounds changes.
     */
    private static class AdjustmentListenerProperty extends IlvNamedProperty
        implements ManagerContentChangedListener
    {
        private Vector graphers = new Vector(1);

        public AdjustmentListenerProperty() {
            super(listenerPropertyName);
        }

        /**
         * copy returns null and isPersistent returns false: the property is kept out of copies and
         * persistence.
         */
        public IlvNamedProperty copy() {
            return null;
        }

        public boolean isPersistent() {
            return false;
        }

        /**
         * Queues a grapher for optimization once the manager stops adjusting. The manager is
         * replaced by its top-level graphic bag. If that bag is an IltNetwork, the network's
         * top-level composite grapher goes into its own pendingGraphers instead of the grapher
         * passed in. A grapher already queued is not added twice.
         */
        void register(IltCompositeGrapher grapher) {
            // register this graph hierarchy
            IlvManager m = grapher.getManager();
            Vector vgraphers = graphers;
            if (m.getTopLevelGraphicBag() != null) {
                m = (IlvManager)m.getTopLevelGraphicBag();
            }
            if (m instanceof IltNetwork) {
                IltNetwork network = (IltNetwork)m;
                grapher = network.getCompositeGrapher().getTopLevelGrapher();
                vgraphers = grapher.pendingGraphers;
            }
            // Same lock that contentsChanged holds while draining.
            synchronized (m.getTreeLock()) {
                // add the single Grapher
                if (!vgraphers.contains(grapher)) {
                    vgraphers.addElement(grapher);
                }
            }
        }

        public void contentsChanged(ManagerContentChangedEvent event) {
            // Events of type 32 drain the optimize queue that register fills. Both methods must
            // choose the queue the same way, or queued graphers are never drained. For an
            // IltNetwork at the top of the graphic bag, the queue is the pendingGraphers of that
            // network's top-level grapher; otherwise it is this property's own vector.
            if (event.getType() == 32) {
                IlvManager m = event.getManager();
                Vector vgraphers = graphers;
                if (m.getTopLevelGraphicBag() != null) {
                    m = (IlvManager)m.getTopLevelGraphicBag();
                }
                if (m instanceof IltNetwork) {
                    IltNetwork network = (IltNetwork)m;
                    vgraphers = network.getCompositeGrapher()
                            .getTopLevelGrapher().pendingGraphers;
                }
                synchronized (m.getTreeLock()) {
                    while (vgraphers.size()>0) {
                        // Graphers are taken last-first, and the vector is shortened before the
                        // call. This keeps the loop from picking the same grapher again while also
                        // draining any graphers its optimization queues.
                        int size = vgraphers.size();
                        IltCompositeGrapher grapher = (IltCompositeGrapher)vgraphers.elementAt(size-1);
                        vgraphers.setSize(size-1);
                        grapher.optimizeLayoutNonAdjusting();
                        int index;
                        //because of the processing it can be that an grapher has been enqueued 
                        //again while processing this grapher. To avoid multiple optimize calls
                        //for the same grapher we remove this grapher.
                        if ((index=vgraphers.indexOf(grapher))>=0) vgraphers.removeElementAt(index); 
                    }
                }
            } 
            // Events of type 4 are cast to ObjectBBoxChangedEvent on the strength of the type
            // alone. A bounds change of a subnetwork reshapes it and re-optimizes its whole
            // hierarchy.
            if (event.getType() == 4) {
                ObjectBBoxChangedEvent bboxEvent = (ObjectBBoxChangedEvent)event;
                if (bboxEvent.getGraphicObject() instanceof IltNetwork) {
                    IltNetwork network =
                            (IltNetwork)bboxEvent.getGraphicObject();
                    network.refreshSubNetworkShape();
                    network.getCompositeGrapher().getTopLevelGrapher().optimizeLayout();
                }
            }
        }
    }

    /**
     * The LayerPolicy class is used internally by this grapher to
     * manage the stacking order of Composite Graphics.
     */
    public static class LayerPolicy extends IltLayerPolicy {

        protected IltcCompositeManager _manager;
        protected IlvManagerLayer _subNetworkLayer;

        protected IltcLayer _groupLayer;
        protected IltcLayer _cardLayer;
        protected IltcLayer _shelfLayer;

        /**
         *  The link layer is used to collect and order the
         *  graphic representation of Link classes.
         */
        protected IltcLayer _linkLayer;

        protected IltcLayer _mainLayer;

        /**
         * The secondary state modifiers layer that handle the
         * graphic objects used to add secondary state object on a resource.
         */
        protected IltcLayer _secondaryStateModifiersLayer;

        /**
         * The alarm balloon layer that handle the
         * graphic object balloon used to handle alarms.
         * */
        protected IltcLayer _alarmBalloonLayer;

        /**
         * The info window layer that handle the
         * info window.
         * */
        protected IltcLayer _infoWindowLayer;

        /**
         * The system window layer that handle the
         * system window.
         * */
        protected IltcLayer _systemWindowLayer;

        /**
         * Returns the layer active for the newly created objects
         * that don't have a more specific layer (such as the
         * <code>GroupLayer</code>).
         */
        public IltcLayer getDefaultLayer(IltcCompositeGraphic graphic) {
            // A shelf item goes just above its shelf's layer, and a card item just above its
            // card's layer, when that container has a composite graphic in this manager. Otherwise
            // a shelf item goes to the card layer if it is itself a container, else to the main
            // layer. A card item without such a layer goes to the main layer. Shelves, groups and
            // links have their own layers; everything else goes to the main layer.
            if (graphic instanceof IltCompositeGraphic) {
              IltObject obj = IltObject.FromGraphic((IltCompositeGraphic)graphic);
              if (null != obj) {
                if (obj instanceof IltShelfItem){
                  IltShelfItem shelfItem = (IltShelfItem)obj;
                  IltObject shelf = (IltObject)shelfItem.getContainer();
                  if (null != shelf) {
                    IltcLayer layerUp = getLayerOf(shelf);
                    if (null != layerUp) {
                      return _manager.getLayerCloseOnTop(layerUp);
                    }
                  }
                  if (obj instanceof IltContainer) {
                    // this object must be a standalone card 
                    return _cardLayer;
                  }
                }
                else if (obj instanceof IltCardItem) {
                  IltCardItem cardItem = (IltCardItem)obj;
                  IltObject card = (IltObject)cardItem.getContainer();
                  if (null != card) {
                    IltcLayer layerUp = getLayerOf(card);
                    if (null != layerUp) {
                      return _manager.getLayerCloseOnTop(layerUp);
                    }
                  }
                }
                else if(obj instanceof IltShelf) {
                  return _shelfLayer;
                }
                else if (obj instanceof IltGroup) {
                  return _groupLayer;
                }
                else if (obj instanceof IltAbstractLink) {
                  return _linkLayer;
                }
              }
            }
            return _mainLayer;
        }

        /**
         * Returns the layer of the graphic representation of this object
         * in the manager, or <code>null</code> if it has no composite
         * graphic representation there.
         */
        protected IltcLayer getLayerOf(IltObject obj) {
            // Requires the policy's manager to be an IltCompositeGrapher.
            IltGraphic geometry =
                obj.getGraphic((IltCompositeGrapher)_manager);
            if (geometry instanceof IltCompositeGraphic) {
                return IltcCompositeManager.GetLayer((IltCompositeGraphic)geometry);
            }
            return null;
        }
 
        /**
         * Returns the layer associated with an object graphic representation
         * element.
         */
        public IltcLayer getElementLayer(IltcCompositeGraphic obj,
                                     IltGraphicElementName name){
            // null stands for the default layer.
            if (name == IltGraphicElementName.SecondaryStateModifiers) {
                return _secondaryStateModifiersLayer;
            } else if (name == IltGraphicElementName.AlarmBalloon) {
                return _alarmBalloonLayer;
            } else if (name == IltGraphicElementName.InformationWindow) {
                return _infoWindowLayer;
            } else if (name == IltGraphicElementName.SystemWindow) {
                return _systemWindowLayer;
            } else {
                // the default layer
                return null;
            }
        }

        /**
         * Answer <code>false</code> in case, where the layer must be kept
         * in the hierarchy to be active.
         */
        public boolean isRemovable(IltcLayer layer) {
            // The nine layers created in attach must stay. Layers reached relative to them, such
            // as the shelf-items layer, are removable.
            return layer != _groupLayer &&
                layer != _cardLayer &&
                layer != _shelfLayer &&
                layer != _linkLayer &&
                layer != _mainLayer &&
                layer != _secondaryStateModifiersLayer &&
                layer != _alarmBalloonLayer &&
                layer != _infoWindowLayer &&
                layer != _systemWindowLayer;
        }

        /**
         * Constructs a new IltLayerPolicy on the specified
         * IltLayerManager
         */
        public LayerPolicy(IltcCompositeManager manager) {
            _manager = manager;
        }
       
        /**
         * _manager stays null until attach.
         */
        public LayerPolicy() {
            _manager = null;
        }

        /**
         * Attaches the layer policy to <code>manager</code>: creates the
         * layers of this policy in the manager and names them.
         */
        public void attach(IltcCompositeManager manager) {
            // Resulting stack, bottom to top: subnetwork (a plain IlvManagerLayer just below the
            // group layer), group, card, shelf, link, main, secondary state modifiers, alarm
            // balloon, info window, system window. Each addLayerOnTop stacks above the previous
            // one, so the order of these calls is the stacking order.
            _manager= manager;
            IlpContext ctx = manager.getContext();

            _groupLayer = manager.addLayerOnTop();
            _subNetworkLayer = _manager.addIlvManagerLayerBelow(_groupLayer);
            // mark the layer as belonging to the TGO layers
            _subNetworkLayer.setProperty("JTGO_LAYER", Boolean.TRUE);
            _cardLayer = manager.addLayerOnTop();
            // the shelf Layer
            _shelfLayer = manager.addLayerOnTop();
            _linkLayer = manager.addLayerOnTop();
            _mainLayer = manager.addLayerOnTop();
            // the secondary state modifiers layer
            _secondaryStateModifiersLayer = manager.addLayerOnTop();
            // the alarm balloon layer
            _alarmBalloonLayer = manager.addLayerOnTop();
            // the info window layer
            _infoWindowLayer = manager.addLayerOnTop();
            // top most layer for system windows
            _systemWindowLayer = manager.addLayerOnTop();

            Locale currentLocale = ctx.getLocale();

            _groupLayer.setName(
               manager.layerFullName(
                   IltrString.getString("ilog.tgo.Layer_Group",
                       IltrString.Layer_Group,
                       currentLocale)));

            _subNetworkLayer.setName(
               manager.layerFullName(
                   IltrString.getString("ilog.tgo.Layer_SubNetwork",
                       IltrString.Layer_SubNetwork,
                       currentLocale)));

            _cardLayer.setName(
               manager.layerFullName(
                   IltrString.getString("ilog.tgo.Layer_StandaloneCard",
                       IltrString.Layer_StandaloneCards,
                       currentLocale)));

            _shelfLayer.setName(
               manager.layerFullName(
                   IltrString.getString("ilog.tgo.Layer_Shelf",
                       IltrString.Layer_Shelf,
                       currentLocale)));

            _linkLayer.setName(
               manager.layerFullName(
                   IltrString.getString("ilog.tgo.Layer_Link",
                       IltrString.Layer_Link,
                       currentLocale)));

            _mainLayer.setName(
               manager.layerFullName(
                   IltrString.getString("ilog.tgo.Layer_Main",
                       IltrString.Layer_Main,
                       currentLocale)));

            _secondaryStateModifiersLayer.setName(
               manager.layerFullName(
                   IltrString.getString("ilog.tgo.Layer_SecondaryStateModifiers",
                       IltrString.Layer_SecondaryStateModifiers,
                       currentLocale)));

            _alarmBalloonLayer.setName(manager.layerFullName(
                   IltrString.getString("ilog.tgo.Layer_AlarmBalloon",
                       IltrString.Layer_AlarmBalloon,
                       currentLocale)));

            _infoWindowLayer.setName(manager.layerFullName(
                   IltrString.getString("ilog.tgo.Layer_InfoWindow",
                       IltrString.Layer_InfoWindow,
                       currentLocale)));

            _systemWindowLayer.setName(manager.layerFullName(
                   IltrString.getString("ilog.tgo.Layer_SystemWindow",
                       IltrString.Layer_SystemWindow,
                       currentLocale)));


            // Creates the layer that will handle the antennas
            // for the BTS.
            IltcLayer layer = manager.getLayerCloseBelow(_mainLayer);
            layer.setName(IltrString.getString("ilog.tgo.Layer_BTSAntennas",
                               IltrString.Layer_BTSAntennas,
                               currentLocale));

            // the shelf items are on top of the shelf layer.
            IltcLayer shelfItemsLayer = manager.getLayerCloseOnTop(_shelfLayer);
            shelfItemsLayer.setName(
                IltrString.getString("ilog.tgo.Layer_ShelfItems", IltrString.Layer_ShelfItems, currentLocale));

            layer = shelfItemsLayer;
            IltcLayer cardItemsLayer = manager.getLayerCloseOnTop(layer);
            cardItemsLayer.setName(
                IltrString.getString("ilog.tgo.Layer_CardItems", IltrString.Layer_CardItems, currentLocale));

            layer = cardItemsLayer;
            IltcLayer portsAtLayer = manager.getLayerCloseOnTop(layer);
            portsAtLayer.setName(IltrString.getString("ilog.tgo.Layer_Ports", IltrString.Layer_Ports, currentLocale));

            // the standalone shelf items are on top of the card layer,
            // the standalone card items on top of them.
            IltcLayer standaloneCardsLayer = manager.getLayerCloseOnTop(_cardLayer);
            standaloneCardsLayer.setName(IltrString.getString("ilog.tgo.Layer_StandaloneShelfItems", IltrString.Layer_StandaloneShelfItems, currentLocale));

            layer = standaloneCardsLayer;
            // The variable is reused: this is the standalone card items layer, just above the
            // standalone shelf items layer.
            standaloneCardsLayer = manager.getLayerCloseOnTop(layer);
            standaloneCardsLayer.setName(IltrString.getString("ilog.tgo.Layer_StandaloneCardItems", IltrString.Layer_StandaloneCardItems, currentLocale));
        }

        /**
         * Detaches the layer policy from <code>manager</code>:
         * removes the layers of this policy from the manager.
         */
        public void detach(IltcCompositeManager manager) {
            // The subnetwork layer belongs to the underlying IlvManager and is removed there by
            // index under its tree lock. The other layers are removed top first. All fields are
            // nulled, so getSubNetworkLayer returns null afterwards.
            IlvManager originalManager = manager.getManager();
            synchronized (originalManager.getTreeLock()) {
                originalManager.removeLayer(_subNetworkLayer.getIndex(), false);
            }
            manager.removeLayer(_systemWindowLayer);
            manager.removeLayer(_infoWindowLayer);
            manager.removeLayer(_alarmBalloonLayer);
            manager.removeLayer(_secondaryStateModifiersLayer);
            manager.removeLayer(_mainLayer);
            manager.removeLayer(_linkLayer);
            manager.removeLayer(_shelfLayer);
            manager.removeLayer(_cardLayer);
            manager.removeLayer(_groupLayer);
            _alarmBalloonLayer = null;
            _cardLayer = null;
            _groupLayer = null;
            _infoWindowLayer = null;
            _linkLayer = null;
            _mainLayer = null;
            _secondaryStateModifiersLayer = null;
            _shelfLayer = null;
            _subNetworkLayer = null;
            _systemWindowLayer = null;
        }


        /**
         * @return the subnetwork  layer.
         */
        public IlvManagerLayer getSubNetworkLayer() {
            return _subNetworkLayer;
        }

        /**
         * @return the group  layer.
         */
        public IltcLayer getGroupLayer() {
            return _groupLayer;
        }

        /**
         * @return the expansion card layer.
         */
        public IltcLayer getCardLayer() {
            return _cardLayer;
        }

        /**
         * @return the shelf  layer.
         */
        public IltcLayer getShelfLayer() {
            return _shelfLayer;
        }

        /**
         * @return the link  layer.
         */
        public IltcLayer getLinkLayer() {
            return _linkLayer;
        }

        /**
         * @return the main layer.
         */
        public IltcLayer getMainLayer() {
            return _mainLayer;
        }

        /**
         * @return the SecondaryStateModifiersLayer  layer.
         */
        public IltcLayer getSecondaryStateModifiersLayer() {
            return _secondaryStateModifiersLayer;
        }

        /**
         * @return the AlarmBalloonLayer layer.
         */
        public IltcLayer getAlarmBalloonLayer() {
            return _alarmBalloonLayer;
        }

        /**
         * @return the InfoWindowLayer layer.
         */
        public IltcLayer getInfoWindowLayer() {
            return _infoWindowLayer;
        }

        /**
         * @return the SystemWindowLayer layer.
         */
        public IltcLayer getSystemWindowLayer() {
            return _systemWindowLayer;
        }
    }
}
