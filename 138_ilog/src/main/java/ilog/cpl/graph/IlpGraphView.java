package ilog.cpl.graph;

import ilog.cpl.css.IlpMutableStyleSheet;
import ilog.cpl.css.internal.IlpCSSConstants;
import ilog.cpl.css.internal.IlpCSSContext;
import ilog.cpl.graph.action.IlpCreateLinearGroupAction;
import ilog.cpl.graph.action.IlpCreateLinkAction;
import ilog.cpl.graph.action.IlpCreatePolyGroupAction;
import ilog.cpl.graph.action.IlpCreateRectGroupAction;
import ilog.cpl.graph.action.IlpMoveObjectsAction;
import ilog.cpl.graph.action.IlpUpdateObjectAction;
import ilog.cpl.graph.action.toolbar.IlpGraphInteractorAction;
import ilog.cpl.graph.action.toolbar.IlpGraphInteractorButton;
import ilog.cpl.graph.background.IlpBackgroundHandlingException;
import ilog.cpl.graph.background.IlpBackgroundProvider;
import ilog.cpl.graph.background.IlpBackgroundSupport;
import ilog.cpl.graph.background.IlpDefaultBackgroundSupport;
import ilog.cpl.graph.css.internal.IlpGraphViewCSSContext;
import ilog.cpl.graph.css.renderer.IlpBackgroundsRenderer;
import ilog.cpl.graph.css.renderer.IlpGraphLayoutRenderer;
import ilog.cpl.graph.css.renderer.IlpInteractorRenderer;
import ilog.cpl.graph.css.renderer.IlpLabelLayoutRenderer;
import ilog.cpl.graph.css.renderer.IlpLinkLayoutRenderer;
import ilog.cpl.graph.css.renderer.IlpOverviewRenderer;
import ilog.cpl.graph.css.renderer.IlpPositioningRenderer;
import ilog.cpl.graph.css.renderer.IlpToolBarRenderer;
import ilog.cpl.graph.css.renderer.IlpViewRenderer;
import ilog.cpl.graph.css.renderer.IlpZoomingRenderer;
import ilog.cpl.graph.graphlayout.IlpDefaultGraphLayoutSupport;
import ilog.cpl.graph.graphlayout.IlpGraphLayoutSupport;
import ilog.cpl.graph.internal.IlpContainerGraphic;
import ilog.cpl.graph.internal.IlpContainerRenderer;
import ilog.cpl.graph.internal.IlpDefaultContainerRenderer;
import ilog.cpl.graph.internal.IlpExpansionState;
import ilog.cpl.graph.internal.IlpGraphUtilities;
import ilog.cpl.graph.internal.IlpGraphVisibleModel;
import ilog.cpl.graph.internal.IlpJViewsCompositeWrapper;
import ilog.cpl.graph.internal.IlpLinkContainerGraphic;
import ilog.cpl.graph.internal.IlpObjectDefaultRenderer;
import ilog.cpl.graph.internal.IlpSubNetworkContainerGraphic;
import ilog.cpl.graphic.IlpAbstractGraphicController;
import ilog.cpl.graphic.IlpDefaultGraphicHolder;
import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpGraphicController;
import ilog.cpl.graphic.IlpGraphicHolder;
import ilog.cpl.graphic.IlpGraphicRenderer;
import ilog.cpl.graphic.IlpGraphicRendererContext;
import ilog.cpl.graphic.IlpGraphicViewStyleManager;
import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.graphic.IlpPosition;
import ilog.cpl.graphic.IlpPositionConverter;
import ilog.cpl.graphic.IlpPositionSource;
import ilog.cpl.graphic.IlpRect;
import ilog.cpl.graphic.IlpRelativePoint;
import ilog.cpl.graphic.IlpToolTipManager;
import ilog.cpl.graphic.css.internal.IlpCSSGraphicView;
import ilog.cpl.graphic.css.internal.IlpViewCSSContext;
import ilog.cpl.graphic.internal.IlpBeanGraphic;
import ilog.cpl.graphic.internal.IlpComposite;
import ilog.cpl.graphic.internal.IlpGraphicRendererContextFactory;
import ilog.cpl.graphic.views.IlpManagerView;
import ilog.cpl.graphic.views.IlpPolygon;
import ilog.cpl.graphic.views.IlpPolyline;
import ilog.cpl.graphic.views.IlpShelfItemPosition;
import ilog.cpl.graphic.views.IlpStylableViewsView;
import ilog.cpl.graphic.views.IlpViewsViewInteractor;
import ilog.cpl.graphic.views.IlpZoomPolicy;
import ilog.cpl.graphic.views.internal.IlpViewsUtilities;
import ilog.cpl.interactor.IlpDefaultObjectInteractionContext;
import ilog.cpl.interactor.IlpGesture;
import ilog.cpl.interactor.IlpInteractionContext;
import ilog.cpl.interactor.IlpInteractor;
import ilog.cpl.interactor.IlpInteractorManager;
import ilog.cpl.interactor.IlpViewInteractor;
import ilog.cpl.model.AttributeValueEvent;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeGroup;
import ilog.cpl.model.IlpClass;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.model.container.IlpRepresentationLink;
import ilog.cpl.model.container.IlpRepresentationNode;
import ilog.cpl.service.IlpContext;
import ilog.cpl.service.internal.IlpServiceUtilities;
import ilog.cpl.service.internal.IlpURLUtil;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.IlpStyleListenerSupport;
import ilog.cpl.style.StyleChangeEvent;
import ilog.cpl.style.StyleChangeListener;
import ilog.cpl.style.key.IlpKey;
import ilog.cpl.style.key.IlpObjectKeys;
import ilog.cpl.util.IlpExpansionStrategy;
import ilog.cpl.util.IlpRepresentationObjectMapper;
import ilog.cpl.util.selection.IlpRepresentationObjectSelectionModel;
import ilog.mt.IlSynchronizationContext;
import ilog.mt.IlSynchronizationStrategy;
import ilog.mt.IlSynchronizeOnLockStrategy;
import ilog.tgo.composite.IltLogicalZoomPolicy;
import ilog.tgo.composite.IltZoomPolicy;
import ilog.tgo.composite.IltcCompositeGrapher;
import ilog.tgo.composite.IltcCompositeGraphic;
import ilog.tgo.composite.IltcCompositeManager;
import ilog.tgo.composite.IltcLayer;
import ilog.tgo.composite.internal.IltcGraphicElement;
import ilog.tgo.graphic.IltCompositeGrapher;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltGraphicManager;
import ilog.tgo.graphic.IltNetwork;
import ilog.tgo.graphic.IltSelectionEvent;
import ilog.tgo.graphic.IltSelectionListener;
import ilog.tgo.graphic.IltShapeChangedEvent;
import ilog.tgo.graphic.IltShapeChangedListener;
import ilog.tgo.graphic.internal.base.IltWrappedBase;
import ilog.tgo.model.IltAbstractLink;
import ilog.tgo.model.IltBTS;
import ilog.tgo.model.IltCard;
import ilog.tgo.model.IltCardCarrier;
import ilog.tgo.model.IltCardItem;
import ilog.tgo.model.IltContainer;
import ilog.tgo.model.IltDefaultChildrenModel;
import ilog.tgo.model.IltLinearGroup;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltPolyGroup;
import ilog.tgo.model.IltShelf;
import ilog.tgo.model.IltShelfItem;
import ilog.tgo.model.IltShelfItemContainer;
import ilog.tgo.model.IltStateHolder;
import ilog.tgo.model.internal.IltCardItemContainer;
import ilog.tgo.model.internal.IltSubNetwork;
import ilog.tgo.model.internal.IltWrappedObject;
import ilog.tgo.util.IltAWTUtil;
import ilog.util.internal.IlAbstractEventListenerSupport;
import ilog.util.internal.IlEventListenerSupport;
import ilog.views.IlvApplyObject;
import ilog.views.IlvGrapher;
import ilog.views.IlvGraphic;
import ilog.views.IlvGraphicEnumeration;
import ilog.views.IlvManager;
import ilog.views.IlvManagerLayer;
import ilog.views.IlvManagerView;
import ilog.views.IlvObjectInteractor;
import ilog.views.IlvObjectInteractorContext;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.event.InteractorChangedEvent;
import ilog.views.event.InteractorListener;
import ilog.views.event.ManagerViewsChangedEvent;
import ilog.views.event.ManagerViewsChangedListener;
import ilog.views.graphlayout.IlvGraphLayout;
import ilog.views.graphlayout.labellayout.IlvLabelLayout;
import ilog.views.maps.beans.IlvJOverview;
import ilog.views.swing.IlvJScrollManagerView;
import ilog.views.util.internal.IlvInternalError;
import ilog.views.util.styling.IlvStylingException;
import ilog.views.util.swing.IlvSwingUtil;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.WeakHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JScrollBar;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

/**
 * Displays an IlpGraphModel.
 * <p>
 * IlpGraphView uses a graph model ({@link IlpGraphModel}) to access graph data (nodes and links).
 *
 * @see IlpGraphModel
 */
public abstract class IlpGraphView extends JComponent implements IlpStylableViewsView,
		IlpCSSGraphicView, IlpBackgroundProvider {
	private IlpContext context;

	private JComponent viewComponent;

	private IlvGrapher grapher;

	private IlpManagerView managerView;

	private IlvJScrollManagerView scrollView;

	/**
	 * Read only when a view is constructed, so a change affects only views created afterwards.
	 */
	public static int SCROLLBAR_UNIT_INCREMENT = 5;

	private IlpBackgroundSupport backgroundSupport;

	private IlpGraphLayoutSupport graphLayoutSupport;

	private IlpGraphViewCSSContext viewCSSContext;

	/** The graph model. */
	private IlpGraphModel model;

	/**
	 * An auxiliary graph model that is used for reduced graph display.
	 * The graphic component uses this model.
	 */
	private IlpGraphVisibleModel visibleModel;

	/** Positive while the visible model is changing. */
	private int modelChangeDepth = 0;

	/**
	 * Created lazily on the first addNodeExpansionListener.
	 */
	private IlEventListenerSupport nodeExpansionListeners;

	/**
	 * Guarded by the view's monitor; false while pending container collapses are flushed.
	 */
	private boolean notificationsEnabled;

	/** Maps IlpRepresentationObjects to arrays of position information. */
	private Map<IlpRepresentationObject, Object[]> positionValues = new HashMap<>();

	/** Maps IlpRepresentationObjects to IlpStyles. */
	private Map<IlpRepresentationObject, IlpStyle> styles = new HashMap<>();

	private IlEventListenerSupport graphRendererListeners;

	private IlpGraphicRendererContextFactory graphicRendererContextFactory;

	/**
	 * The pending deferred fit, if any; at most one is registered at a time.
	 */
	private HierarchyListener hierarchyListener;

	/**
	 * A frame that displays an overview.
	 */
	private JFrame overviewFrame;

	/**
	 * An overview of this view.
	 */
	private IlvJOverview overview;

	private JToolBar toolBar;

	private boolean toolBarVisible;

	private boolean toolBarExternal;

	private String defaultViewInteractorName;

	/**
	 * Manager views whose interactor changes are tracked: the main view plus IlpManagerViews later
	 * added to the grapher.
	 */
	private Set<IlpManagerView> interactibleViews;

	private InteractorListener interactorListener;

	private ManagerViewsChangedListener managerViewsListener;

	private IlpDefaultGraphicHolder graphicHolder;

	/**
	 * Container graphics of non-leaf objects, filled in addGraphic and cleared in removeGraphic.
	 */
	private Map<IlpRepresentationObject, IlpContainerGraphic> containerGraphics;

	private IlpGraphController controller;

	protected IlpGraphicViewStyleManager configuration;

	/** The default converter between view coordinates and model coordinates. */
	static final IlpPositionConverter defaultPositionConverter = new IlpDefaultPositionConverter();

	/** This class converts between view coordinates and model coordinates. */
	private IlpPositionConverter positionConverter;

	/**
	 * The default graphic renderer.
	 */
	static final IlpGraphicRenderer objectDefaultRenderer = new IlpObjectDefaultRenderer();

	/**
	 * The graphic renderer used for objects that don't provide their own renderer.
	 */
	private IlpGraphicRenderer defaultGraphicRenderer;

	/** The default node renderer. */
	static final IlpNodeRenderer defaultNodeRenderer = new IlpDefaultNodeRenderer();

	/** The node renderer. */
	private IlpNodeRenderer nodeRenderer;

	/** The default container renderer. */
	static final IlpContainerRenderer defaultContainerRenderer = new IlpDefaultContainerRenderer();

	/** The container renderer. */
	private IlpContainerRenderer containerRenderer;

	private IlSynchronizationContext synchronizationContext;

	/**
	 * Interactor that is placed on all the IltCompositeGraphic's, to forward
	 * their events from the IlpGraphView
	 * to the IlpGraphController.
	 */
	private static final IlvObjectInteractor graphObjectInteractor = new IlvObjectInteractor() {
		@Override
		public boolean processEvent(IlvGraphic graphic, AWTEvent event, IlvObjectInteractorContext context) {
			// Resolves which IlpGraphic an event belongs to. For a wrapped IlpComposite under a
			// mouse event it is the innermost part under the pointer. For other wrapped objects it
			// is the wrapped graphic. Otherwise it is the element owning the hit sub-graphic,
			// falling back to the unwrapped graphic.
			IltCompositeGraphic compositeGraphic = (IltCompositeGraphic) IltcCompositeManager
					.GetCompositeGraphic(graphic);
			IlpRepresentationObject ro = compositeGraphic.getRepresentationObject();
			IlpGraphView view = (IlpGraphView) compositeGraphic.getView();

			IltObject o = IltObject.FromGraphic(compositeGraphic);
			IlpGraphic representedObject = null;
			if (o instanceof IltWrappedObject) {
				representedObject = view.unwrapGraphic(compositeGraphic);
				if (event instanceof MouseEvent && representedObject instanceof IlpComposite) {
					// check whether event was on the inside of the IlpComposite
					Point p = ((MouseEvent) event).getPoint();
					IlpPoint point = new IlpPoint(p.x, p.y);
					IlpGraphic insideRep = view.getInnermostGraphic(point);
					if (insideRep != null) {
						representedObject = insideRep;
					}
				}
			} else {
				representedObject = IltcGraphicElement.GetOwningElement(graphic);
				if (representedObject == null) {
					representedObject = view.unwrapGraphic(compositeGraphic);
				}
			}
			// Dispatch event.
			return view.processObjectEvent(ro, representedObject, event);
		}
	};

	/** This Stack is used to implement pendingContainerCollapses. */
	private Stack pendingContainerCollapses = new Stack();

	private VisibleModelConnector visibleModelConnector;

	private IlpGraphSelectionModel graphSelectionModel;

	/**
	 * Listens to selection changes on the composite grapher and
	 * synchronizes the graph selection with the selection of the underlying
	 * model.
	 */
	private IltSelectionListener treeSelectionListener = new IltSelectionListener() {
		// These lists hold the representation objects selected and deselected during an event
		// series; they are applied together when the series ends.
		protected List added = new ArrayList();

		protected List removed = new ArrayList();

		/**
		 * Does nothing.
		 * 
		 * @see ilog.tgo.graphic.IltSelectionListener#selectionEventSeriesBegin()
		 */
		public void selectionEventSeriesBegin() {}

		/**
		 * Processes the buffered event series and clears the buffer.
		 * 
		 * @see ilog.tgo.graphic.IltSelectionListener#selectionEventSeriesEnd()
		 */
		public void selectionEventSeriesEnd() {
			// Each pass takes a snapshot and clears the buffer, so objects queued while the
			// snapshot is applied are handled by the next pass. All additions are applied before
			// any removal.
			while (!added.isEmpty()) {
				Object seq[] = added.toArray();
				added.clear();
				for (int i = 0; i < seq.length; i++) {
					IlpRepresentationObject ro = (IlpRepresentationObject) seq[i];
					setSelectionState(ro, true);
				}
			}
			while (!removed.isEmpty()) {
				Object seq[] = removed.toArray();
				removed.clear();
				for (int i = 0; i < seq.length; i++) {
					IlpRepresentationObject ro = (IlpRepresentationObject) seq[i];
					setSelectionState(ro, false);
				}
			}
		}

		/**
		 * Stores selection events in the buffers if the appropriate event series have been set.
		 * 
		 * @see ilog.tgo.graphic.IltSelectionListener#selectionChanged(ilog.tgo.graphic.IltSelectionEvent)
		 */
		public void selectionChanged(IltSelectionEvent event) {
			// Composite graphics without a view, and graphics without a representation object, are
			// ignored.
			IltCompositeGraphic cg = event.getGraphic();
			if (cg.getView() != null) {
				IlpGraphic objectGraphic = unwrapGraphic(cg);
				IlpRepresentationObject ro = objectGraphic.getRepresentationObject();
				if (ro != null) {
					if (event.isGraphicSelected()) {
						if (event.isPartOfSeries()) {
							added.add(ro);
						} else {
							setSelectionState(ro, true);
						}
					} else {
						if (event.isPartOfSeries()) {
							removed.add(ro);
						} else {
							setSelectionState(ro, false);
						}
					}
				}
			}
		}
	};

	/**
	 * The {@link IlpToolBarRenderer} to use.
	 */
	private IlpToolBarRenderer toolBarRenderer;

	/**
	 * The {@link IlpViewRenderer} to use.
	 */
	private IlpViewRenderer viewRenderer;

	/**
	 * The {@link IlpOverviewRenderer} to use.
	 */
	private IlpOverviewRenderer overviewRenderer;

	/**
	 * The {@link IlpInteractorRenderer} to use.
	 */
	private IlpInteractorRenderer interactorRenderer;

	/**
	 * The {@link IlpZoomingRenderer} to use.
	 */
	private IlpZoomingRenderer zoomingRenderer;

	/**
	 * The {@link IlpGraphLayoutRenderer} to use.
	 */
	private IlpGraphLayoutRenderer graphLayoutRenderer;

	/**
	 * The {@link IlpLinkLayoutRenderer} to use.
	 */
	private IlpLinkLayoutRenderer linkLayoutRenderer;

	/**
	 * The {@link IlpLabelLayoutRenderer} to use.
	 */
	private IlpLabelLayoutRenderer labelLayoutRenderer;

	/**
	 * The {@link IlpBackgroundsRenderer} to use.
	 */
	private IlpBackgroundsRenderer backgroundsRenderer;

	/**
	 * The {@link IlpPositioningRenderer} to use.
	 */
	private IlpPositioningRenderer positioningRenderer;

	/**
	 * Creates an IlpGraphView.
	 * 
	 * @param context
	 *            The IlpContext to use for this IlpGraphView.
	 */
	protected IlpGraphView(IlpContext context) {
		// The tool bar, holder and renderers are set before the listeners that refer to them.
		// createGrapher and createManagerView are called from this constructor, so overrides run
		// before any subclass field initializers.
		this.toolBar = new JToolBar();
		this.toolBarVisible = false;
		this.toolBarExternal = false;
		this.graphicRendererContextFactory = IlpGraphicRendererContextFactory.DEFAULT;
		this.interactibleViews = new HashSet();
		this.graphicHolder = new IlpDefaultGraphicHolder();
		this.containerGraphics = new HashMap();
		this.defaultGraphicRenderer = objectDefaultRenderer;
		this.nodeRenderer = defaultNodeRenderer;
		this.containerRenderer = defaultContainerRenderer;
		this.positionConverter = defaultPositionConverter;
		// Keeps the tool bar buttons in step with interactor changes on the main view or on views
		// interacted by the tool bar. It then falls back to the default view interactor when the
		// current one was removed.
		this.interactorListener = new InteractorListener() {
			@Override
			public void interactorChanged(InteractorChangedEvent ev) {
				IlvManagerView mView = ev.getManagerView();
				// If this interactor changed event came from the main
				// IlvManagerView,
				// or a view interacted by the tool bar,
				// then inform the tool bar actions.
				if (mView == getManagerView() || (mView instanceof IlpManagerView
						&& ((IlpManagerView) mView).isInteractedByToolBar())) {
					Component button;
					int i = 0;
					// JToolBar.getComponentAtIndex returns null past the last component, which
					// ends the scan.
					while ((button = toolBar.getComponentAtIndex(i)) != null) {
						if (button instanceof IlpGraphInteractorButton) {
							Action action = ((IlpGraphInteractorButton) button).getAction();
							if (action instanceof InteractorListener) {
								((InteractorListener) action).interactorChanged(ev);
							}
						}
						i++;
					}
				}
				// Fall back to the default view interactor if the removed
				// interactor was the current one.
				IlpAbstractGraphicController controller = (IlpAbstractGraphicController) IlpGraphView.this
						.getController();
				// A null new value means an interactor was removed. If it was the controller's
				// current views interactor, or the controller has none, the default interactor
				// takes over.
				if (ev.getNewValue() == null) {
					IlpViewInteractor viewInteractor = controller.getViewInteractor();
					if (viewInteractor instanceof IlpViewsViewInteractor) {
						if (((IlpViewsViewInteractor) viewInteractor).getViewsInteractor() == ev.getOldValue()) {
							controller.setViewInteractor(controller.getDefaultViewInteractor());
						}
					} else if (viewInteractor == null) {
						controller.setViewInteractor(controller.getDefaultViewInteractor());
					}
				}
			}
		};
		this.context = context;
		this.viewComponent = this;
		// createGrapher must return an IltNetwork. Otherwise getCompositeGrapher returns null, and
		// the selection listener registration below dereferences it.
		this.grapher = createGrapher(this.context);
		this.managerView = createManagerView(this.grapher, this.context);
		this.interactibleViews.add(managerView);
		this.scrollView = new IlvJScrollManagerView((IlvManagerView) this.managerView);
		this.scrollView.getHorizontalScrollBar().setUnitIncrement(SCROLLBAR_UNIT_INCREMENT);
		this.scrollView.getVerticalScrollBar().setUnitIncrement(SCROLLBAR_UNIT_INCREMENT);
		// install mouse wheel listener
		this.scrollView.setWheelScrollingEnabled(true);
		// For event type 1, an added IlpManagerView is tracked for interactor changes; for type 2,
		// a removed one is dropped. The event is then forwarded to the interactor button actions
		// that listen for view changes.
		this.managerViewsListener = new ManagerViewsChangedListener() {
			public void viewChanged(ManagerViewsChangedEvent event) {
				if (event.getType() == 1) {
					IlvManagerView view = event.getManagerView();
					if (view instanceof IlpManagerView) {
						view.addInteractorListener(interactorListener);
						interactibleViews.add((IlpManagerView) view);
					}
				} else if (event.getType() == 2) {
					IlvManagerView view = event.getManagerView();
					if (view instanceof IlpManagerView) {
						interactibleViews.remove(view);
						view.removeInteractorListener(interactorListener);
					}
				}
				Component button;
				int i = 0;
				while ((button = toolBar.getComponentAtIndex(i)) != null) {
					if (button instanceof IlpGraphInteractorButton) {
						Action a = ((IlpGraphInteractorButton) button).getAction();
						if (a instanceof ManagerViewsChangedListener) {
							((ManagerViewsChangedListener) a).viewChanged(event);
						}
					}
					i++;
				}
			}
		};
		this.grapher.addManagerViewsListener(managerViewsListener);
		this.managerView.addInteractorListener(interactorListener);
		this.notificationsEnabled = true;
		this.graphRendererListeners = new IlEventListenerSupport();
		// No controller is set here. setController must be called before setToolBar or
		// setDefaultViewInteractorName, which use it.
		initRenderers();
		setBackgroundSupport(new IlpDefaultBackgroundSupport());
		IlpDefaultGraphLayoutSupport graphLayoutSupport = new IlpDefaultGraphLayoutSupport();
		this.graphLayoutSupport = graphLayoutSupport;
		graphLayoutSupport.attach(this, false);
		setGraphSelectionModel(createGraphSelectionModel());
		getCompositeGrapher().addTreeSelectionListener(this.treeSelectionListener);
		IlpToolTipManager.AddToolTipSupport(this);
		this.setLayout(new BorderLayout());
		this.add(this.scrollView, BorderLayout.CENTER);
	}

	/**
	 * Retrieves the logger used by this graph view.
	 * 
	 * @return The logger used by this graph view.
	 */
	protected abstract Logger getViewLogger();

	/**
	 * Creates the IlvGrapher for this IlpGraphView.
	 * You can override this method to return a custom IlvGrapher.
	 * 
	 * @param context
	 *            The IlpContext to use to create this IlpGraphView.
	 * @return an IlvGrapher to use to represent the model visually.
	 */
	protected IlvGrapher createGrapher(IlpContext context) {
		// Inside this IltNetwork, drawing and applyToObject run under the model write lock when
		// the strategy is IlSynchronizeOnLockStrategy. The helper methods exist because the inner
		// Runnable cannot call the superclass method of an anonymous class directly.
		return new IltNetwork(context) {
			@Override
			public void draw(final Graphics g, final IlvManagerView view) {
				// rendering thread may be represented by synchronization lock
				// in that case use a runnable as the real rendering operation
				if (getCompositeGrapher().getContext()
						.getSynchronizationStrategy() instanceof IlSynchronizeOnLockStrategy) {
					IlpGraphView.this.runWriteLocked(new Runnable() {
						@Override
						public void run() {
							drawSynchronized(g, view);
						}
					});
				} else {
					// synchronizationStrategy is unlocked or already acquired,
					// draw normally
					super.draw(g, view);
				}
			}

			void drawSynchronized(Graphics g, IlvManagerView view) {
				// cf. #draw
				super.draw(g, view);
			}

			@Override
			public void applyToObject(final IlvGraphic obj, final IlvApplyObject action, final Object arg,
					final boolean invert) {
				// rendering thread may be represented by synchronization lock
				// in that case use a runnable as the real rendering operation
				if (getCompositeGrapher().getContext()
						.getSynchronizationStrategy() instanceof IlSynchronizeOnLockStrategy) {
					IlpGraphView.this.runWriteLocked(new Runnable() {
						@Override
						public void run() {
							super_applyToObject(obj, action, arg, invert);
						}
					});
				} else {
					// synchronizationStrategy is unlocked or already acquired,
					// apply normally
					super.applyToObject(obj, action, arg, invert);
				}
			}

			public void super_applyToObject(IlvGraphic obj, IlvApplyObject action, Object arg, boolean invert) {
				super.applyToObject(obj, action, arg, invert);
			}

			@Override
			public boolean processEvent(AWTEvent event, IlvManagerView view) {
				return super.processEvent(event, view);
			}
		};
	}

	/**
	 * Creates the IlpManagerView to show graphics from this IlpGraphView.
	 * You can override this method to return a custom IlpManagerView.
	 * 
	 * @param g
	 *            The IlvGrapher of the IlpGraphView.
	 * @param context
	 *            The IlpContext to use to create this IlpGraphView.
	 * @return an IlpManagerView.
	 */
	protected IlpManagerView createManagerView(IlvManager g, IlpContext context) {
		return new IlpManagerView(this,
				g,
				null,
				getSynchronizationContext(),
				true);
	}

	/**
	 * Adds a debug listener for the swing view elements.
	 * 
	 * @param frame
	 *            a frame
	 */
	public void addDebugListener(java.awt.Frame frame) {
		IltAWTUtil.AddDebugListener(frame, this.scrollView.getView(), "mgrview", true);
		IltAWTUtil.AddDebugListener(frame, this.scrollView.getVerticalScrollBar(), "vscroll", true);
		IltAWTUtil.AddDebugListener(frame, this.scrollView.getHorizontalScrollBar(), "hscroll", true);
		IltAWTUtil.AddDebugListener(frame, this.scrollView, "scrview", true);
		IltAWTUtil.AddDebugListener(frame, frame, "frame", true);
	}

	/**
	 * Returns the toolkit-independent manager view.
	 * 
	 * @return the IlvManagerView used by this IlpGraphView.
	 */
	public IlpManagerView getManagerView() {
		return this.managerView;
	}

	/**
	 * Returns the grapher used to create the internal composite grapher.
	 * 
	 * @return the IlvGrapher used by this IlpGraphView.
	 */
	public IlvGrapher getGrapher() {
		return grapher;
	}

	/**
	 * Returns the CompositeGrapher of this grapher.
	 * 
	 * @return a valid CompositeGrapher or <code>null</code> if the grapher is not an IltNetwork.
	 */
	public IltCompositeGrapher getCompositeGrapher() {
		if (this.grapher instanceof IltNetwork) {
			return ((IltNetwork) this.grapher).getCompositeGrapher();
		} else {
			return null;
		}
	}

	/**
	 * Retrieves the scroll view used by this IlpGraphView.
	 * 
	 * @return The IlvJScrollManagerView used by this IlpGraphView.
	 */
	public IlvJScrollManagerView getScrollView() {
		return this.scrollView;
	}

	/**
	 * True if the horizontal scroll bar is visible.
	 * 
	 * @return <code>true</code> if the horizontal scroll bar is visible, <code>false</code> otherwise.
	 */
	public boolean isHorizontalScrollBarVisible() {
		return this.scrollView.isHorizontalScrollBarVisible();
	}

	/**
	 * Sets the visibility of the horizontal scroll bar.
	 * 
	 * @param visible
	 *            <code>true</code> to make the horizontal scroll bar visible,
	 *            <code>false</code> otherwise.
	 */
	public void setHorizontalScrollBarVisible(boolean visible) {
		this.scrollView.setHorizontalScrollBarVisible(visible);
	}

	/**
	 * Returns the horizontal scroll bar of this view.
	 * 
	 * @return A JScrollBar.
	 */
	public JScrollBar getHorizontalScrollBar() {
		return this.scrollView.getHorizontalScrollBar();
	}

	/**
	 * True if the vertical scroll bar is visible.
	 * 
	 * @return <code>true</code> if the vertical scroll bar is visible,
	 *         <code>false</code> otherwise.
	 */
	public boolean isVerticalScrollBarVisible() {
		return this.scrollView.isVerticalScrollBarVisible();
	}

	/**
	 * Sets the visibility of the vertical scroll bar.
	 * 
	 * @param visible
	 *            <code>true</code> to make the vertical scroll bar visible,
	 *            <code>false</code> otherwise.
	 * @see #isVerticalScrollBarVisible
	 */
	public void setVerticalScrollBarVisible(boolean visible) {
		this.scrollView.setVerticalScrollBarVisible(visible);
	}

	/**
	 * Returns the vertical scroll bar of this view.
	 * 
	 * @return A JScrollBar.
	 */
	public JScrollBar getVerticalScrollBar() {
		return this.scrollView.getVerticalScrollBar();
	}

	/**
	 * Tells whether the specified layer is visible.
	 * 
	 * @param layer
	 *            The layer.
	 * @throws IllegalArgumentException
	 *             If the layer does not belong to the top level IlvGrapher.
	 * @see #setVisible
	 */
	public boolean isVisible(IlvManagerLayer layer) {
		// Only layers of the top-level grapher are accepted; layers of sub-networks throw. Reads
		// and writes hold the grapher's tree lock.
		if (layer.getManager() == this.grapher) {
			synchronized (grapher.getTreeLock()) {
				return grapher.isVisible(layer.getIndex());
			}
		} else {
			throw new IllegalArgumentException("isVisible: given layer does not belong to toplevel IlvGrapher");
		}
	}

	/**
	 * Sets whether the specified layer should be visible.
	 * 
	 * @param layer
	 *            The layer.
	 * @param visible
	 *            If <code>true</code>, the layer is made visible.
	 * @throws IllegalArgumentException
	 *             If the layer does not belong to the top level IlvGrapher.
	 * @see #isVisible
	 */
	public void setVisible(IlvManagerLayer layer, boolean visible) {
		if (layer.getManager() == this.grapher) {
			synchronized (grapher.getTreeLock()) {
				grapher.setVisible(layer.getIndex(), visible, true);
			}
		} else {
			throw new IllegalArgumentException("setVisible: given layer does not belong to toplevel IlvGrapher");
		}
	}

	/**
	 * Tells whether the specified layer is visible.
	 * <p>
	 * The view argument is ignored; the global visibility of the layer is returned.
	 * 
	 * @param layer
	 *            The layer.
	 * @param view
	 *            The view.
	 * @throws IllegalArgumentException
	 *             If the layer does not belong to the top level IlvGrapher.
	 * @see #setVisible(IlvManagerLayer, IlvManagerView, boolean)
	 */
	public boolean isVisible(IlvManagerLayer layer, IlvManagerView view) {
		if (layer.getManager() == grapher) {
			synchronized (grapher.getTreeLock()) {
				return grapher.isVisible(layer.getIndex());
			}
		} else {
			throw new IllegalArgumentException("isVisible: given layer does not belong to toplevel IlvGrapher");
		}
	}

	/**
	 * Sets whether the specified layer should be visible.
	 * <p>
	 * The view argument is ignored; the global visibility of the layer is changed.
	 * 
	 * @param layer
	 *            The layer.
	 * @param view
	 *            The view to act on.
	 * @param visible
	 *            If <code>true</code>, the layer is made visible.
	 * @throws IllegalArgumentException
	 *             If the layer does not belong to the top level IlvGrapher.
	 * @see #isVisible(IlvManagerLayer, IlvManagerView)
	 * @see IlvManagerView
	 */
	public void setVisible(IlvManagerLayer layer, IlvManagerView view, boolean visible) {
		if (layer.getManager() == grapher) {
			synchronized (grapher.getTreeLock()) {
				grapher.setVisible(layer.getIndex(), visible, true);
			}
		} else {
			throw new IllegalArgumentException("setVisible: given layer does not belong to toplevel IlvGrapher");
		}
	}

	/**
	 * Returns the IlpBackgroundSupport associated with this IlpGraphView.
	 * 
	 * @return the IlpBackgroundSupport associated with this IlpGraphView.
	 */
	public IlpBackgroundSupport getBackgroundSupport() {
		return backgroundSupport;
	}

	/**
	 * Sets the IlpBackgroundSupport associated with this IlpGraphView.
	 * 
	 * @param backgroundSupport
	 *            the IlpBackgroundSupport associated with this IlpGraphView.
	 */
	public void setBackgroundSupport(IlpBackgroundSupport backgroundSupport) {
		// Setting the same instance does nothing. Otherwise the argument must be non-null, and the
		// old support is detached before the new one is attached. If detaching throws, the field
		// keeps the old support; if attaching throws, the new one stays installed. In both cases
		// the exception is only logged.
		if (this.backgroundSupport == backgroundSupport) {
			return;
		}
		try {
			if (this.backgroundSupport != null) {
				this.backgroundSupport.setView(null);
			}
			this.backgroundSupport = backgroundSupport;
			this.backgroundSupport.setView(this);
		} catch (IlpBackgroundHandlingException ex) {
			ilog.cpl.graph.IlpGraphLoggers.ilog_cpl_graph_background.log(Level.WARNING,
					"Could not reset settings of the background renderer with this exception:\n{0}",
					new Object[] { ex.getLocalizedMessage() });
		}
	}

	/**
	 * Adds the images specified by a URL as a background for this view.
	 * <p>
	 * Errors are logged.
	 * 
	 * @param url
	 *            The URL of the file containing the background image.
	 * @see #addBackground(URL)
	 * @see #removeBackgroundURL(URL)
	 * @see #removeAllBackgroundURLs()
	 */
	public void addBackgroundURL(URL url) {
		try {
			addBackground(url);
		} catch (IlpBackgroundHandlingException ex) {
			ilog.cpl.graph.IlpGraphLoggers.ilog_cpl_graph_background.log(Level.WARNING,
					"Could not add background {0} with this exception:\n{1}",
					new Object[] { url, ex.getLocalizedMessage() });
		}
	}

	/**
	 * Adds the images specified by a URL as a background for this view.
	 * 
	 * @param url
	 *            The URL of the file containing the background image.
	 * @see #removeBackground(URL)
	 * @see #getBackgrounds()
	 */
	public void addBackground(URL url) throws IlpBackgroundHandlingException {
		this.backgroundSupport.addBackground(url);
	}

	/**
	 * Removes the background images specified by an URL.
	 * <p>
	 * Errors are logged.
	 * 
	 * @param url
	 *            The URL of the background image to remove from the view.
	 * @see #addBackgroundURL(URL)
	 * @see #getBackgroundURLs()
	 * @see #removeAllBackgroundURLs()
	 */
	public void removeBackgroundURL(URL url) {
		try {
			removeBackground(url);
		} catch (IlpBackgroundHandlingException ex) {
			ilog.cpl.graph.IlpGraphLoggers.ilog_cpl_graph_background.log(Level.WARNING,
					"Could not remove background {0} with this exception:\n{1}",
					new Object[] { url, ex.getLocalizedMessage() });
		}
	}

	/**
	 * Removes the background images specified by an URL.
	 * 
	 * @param url
	 *            The URL of the background image to remove from the view.
	 * @see #addBackground(URL)
	 * @see #getBackgrounds()
	 * @see #removeBackgrounds()
	 */
	public void removeBackground(URL url) throws IlpBackgroundHandlingException {
		this.backgroundSupport.removeBackground(url);
	}

	/**
	 * Removes all the currently displayed background images.
	 * 
	 * @see #addBackgroundURL(URL)
	 */
	public void removeAllBackgroundURLs() {
		try {
			removeBackgrounds();
		} catch (IlpBackgroundHandlingException ex) {
			ilog.cpl.graph.IlpGraphLoggers.ilog_cpl_graph_background.log(Level.WARNING,
					"Could not remove all backgrounds with this exception:\n{0}",
					new Object[] { ex.getLocalizedMessage() });
		}
	}

	/**
	 * Removes all the background instances.
	 * 
	 * @see #addBackground(URL)
	 */
	public void removeBackgrounds() throws IlpBackgroundHandlingException {
		this.backgroundSupport.removeBackgrounds();
	}

	/**
	 * Returns the backgrounds currently displayed in the view.
	 * 
	 * @return the backgrounds, as returned by {@link #getBackgrounds()}.
	 * 
	 * @see #addBackgroundURL(URL)
	 * @see #removeBackgroundURL(URL)
	 */
	public Collection getBackgroundURLs() {
		return getBackgrounds();
	}

	/**
	 * Returns the list of background instances for this view.
	 * 
	 * @return the list of background instances.
	 * 
	 * @see #addBackground(URL)
	 * @see #removeBackground(URL)
	 * @see #removeBackgrounds()
	 */
	public List getBackgrounds() {
		return this.backgroundSupport.getBackgrounds();
	}

	/**
	 * Sets the list of URLs of the backgrounds to display in the view.
	 * <p>
	 * This method replaces all background images previously set on the view by those specified in the given array.
	 * 
	 * @param urls
	 *            The array of URLs defining the new background images.
	 * @see #getBackgroundURLs()
	 * @see #addBackgroundURL(URL)
	 * @see #setBackgrounds(List)
	 */
	public void setBackgroundURLs(URL[] urls) {
		try {
			setBackgrounds(Arrays.asList(urls));
		} catch (IlpBackgroundHandlingException ex) {
			ilog.cpl.graph.IlpGraphLoggers.ilog_cpl_graph_background.log(Level.WARNING,
					"Could not replace the backgrounds with this exception:\n{0}",
					new Object[] { ex.getLocalizedMessage() });
		}
	}

	/**
	 * Sets the list of URLs of the backgrounds to display in the view.
	 * <p>
	 * This method replaces all background images previously set on the view by those specified in the given list.
	 * 
	 * @param urls
	 *            The list of URLs (of type {@link URL}) defining the new background images.
	 * @see #addBackground(URL)
	 * @see #getBackgrounds()
	 * @see #removeBackgrounds()
	 */
	public void setBackgrounds(List urls) throws IlpBackgroundHandlingException {
		// Each kind of support replaces its backgrounds in its own way. The views-package support
		// takes an array and the default support takes a list. Any other support is cleared and
		// refilled.
		if (this.backgroundSupport instanceof ilog.cpl.graphic.views.background.IlpBackgroundSupport) {
			((ilog.cpl.graphic.views.background.IlpBackgroundSupport) this.backgroundSupport)
					.setBackgroundURLs(IlpURLUtil.arrayForList(urls));
		} else if (this.backgroundSupport instanceof IlpDefaultBackgroundSupport) {
			((IlpDefaultBackgroundSupport) this.backgroundSupport).setBackgrounds(urls);
		} else {
			this.backgroundSupport.removeBackgrounds();
			this.backgroundSupport.addBackgrounds(urls);
		}
	}

	/**
	 * Returns the first manager layer of a background.
	 * 
	 * @param url
	 *            The URL representing the background to process.
	 * @return The IlvManagerLayer object of the background associated with the specified URL.
	 */
	public IlvManagerLayer getBackgroundLayer(URL url) {
		try {
			return (IlvManagerLayer) getBackgroundLayers(url).get(0);
		} catch (IlpBackgroundHandlingException ex) {
			ilog.cpl.graph.IlpGraphLoggers.ilog_cpl_graph_background.log(Level.WARNING,
					"Could not obtain the IlvManagerLayer for background {0} with this exception:\n{1}",
					new Object[] { url, ex.getLocalizedMessage() });
		}
		return null;
	}

	/**
	 * Gets the list of manager layers associated to a background.
	 * 
	 * @param url
	 *            The URL representing the background to process.
	 * @return the List of IlvManagerLayers related to this background.
	 * @throws IlpBackgroundHandlingException
	 *             if there is a problem obtaining the background instance.
	 */
	public List getBackgroundLayers(URL url) throws IlpBackgroundHandlingException {
		// In this branch the result holds exactly one layer.
		if (this.backgroundSupport instanceof ilog.cpl.graphic.views.background.IlpBackgroundSupport) {
			List l = new ArrayList();
			l.add(((ilog.cpl.graphic.views.background.IlpDefaultBackgroundSupport) this.backgroundSupport)
					.getBackgroundLayer(url));
			return l;
		} else {
			return this.backgroundSupport.getBackgroundInstance(url).getManagerLayers();
		}
	}

	/**
	 * Returns whether a background is visible in the view.
	 * 
	 * @param url
	 *            The URL representing the background to process.
	 * @return <code>true</code> if the background is visible, <code>false</code> otherwise.
	 */
	public boolean isVisible(URL url) {
		if (this.backgroundSupport instanceof ilog.cpl.graphic.views.background.IlpBackgroundSupport) {
			return ((ilog.cpl.graphic.views.background.IlpDefaultBackgroundSupport) this.backgroundSupport)
					.isVisible(url);
		} else {
			// The "visible" property must hold a Boolean. A failed lookup is logged and reported
			// as not visible.
			try {
				Boolean isVisible = (Boolean) this.backgroundSupport.getBackgroundInstance(url).getProperty("visible");
				return isVisible.booleanValue();
			} catch (IlpBackgroundHandlingException ex) {
				ilog.cpl.graph.IlpGraphLoggers.ilog_cpl_graph_background.log(Level.WARNING,
						"Could not determine if background {0} is visible with this exception:\n{1}",
						new Object[] { url, ex.getLocalizedMessage() });
			}
		}
		return false;
	}

	/**
	 * Changes the visibility of a background.
	 * 
	 * @param url
	 *            The URL representing the background to process.
	 * @param visible
	 *            <code>true</code> to make the background visible, <code>false</code> otherwise.
	 */
	public void setVisible(URL url, boolean visible) {
		if (this.backgroundSupport instanceof ilog.cpl.graphic.views.background.IlpBackgroundSupport) {
			((ilog.cpl.graphic.views.background.IlpDefaultBackgroundSupport) this.backgroundSupport).setVisible(url,
					visible);
		} else {
			try {
				this.backgroundSupport.getBackgroundInstance(url).setProperty("visible", Boolean.valueOf(visible));
			} catch (IlpBackgroundHandlingException ex) {
				ilog.cpl.graph.IlpGraphLoggers.ilog_cpl_graph_background.log(Level.WARNING,
						"Could not change the visibility of background {0} with this exception:\n{1}",
						new Object[] { url, ex.getLocalizedMessage() });
			}
		}
	}

	/**
	 * Reloads the specified background.
	 * <p>
	 * Errors are logged.
	 * 
	 * @param url
	 *            The URL representing the background to reload.
	 * @see #reloadAllBackgrounds()
	 */
	public void reload(URL url) {
		try {
			reloadBackground(url);
		} catch (IlpBackgroundHandlingException ex) {
			ilog.cpl.graph.IlpGraphLoggers.ilog_cpl_graph_background.log(Level.WARNING,
					"Could not reload background {0} with this exception:\n{1}",
					new Object[] { url, ex.getLocalizedMessage() });
		}
	}

	/**
	 * Reloads a background instance.
	 * 
	 * @param url
	 *            The URL representing the background to reload.
	 * @throws IlpBackgroundHandlingException
	 *             if the background cannot be reloaded.
	 * @see #reloadBackgrounds()
	 */
	public void reloadBackground(URL url) throws IlpBackgroundHandlingException {
		this.backgroundSupport.reloadBackground(url);
	}

	/**
	 * Reloads all the backgrounds.
	 * <p>
	 * Errors are logged.
	 * 
	 * @see #reload(URL)
	 */
	public void reloadAllBackgrounds() {
		try {
			reloadBackgrounds();
		} catch (IlpBackgroundHandlingException ex) {
			ilog.cpl.graph.IlpGraphLoggers.ilog_cpl_graph_background.log(Level.WARNING,
					"Could not reload all backgrounds with this exception:\n{0}",
					new Object[] { ex.getLocalizedMessage() });
		}
	}

	/**
	 * Reloads all the background instances.
	 * 
	 * @see #reloadBackground(URL)
	 */
	public void reloadBackgrounds() throws IlpBackgroundHandlingException {
		if (this.backgroundSupport instanceof ilog.cpl.graphic.views.background.IlpBackgroundSupport) {
			((ilog.cpl.graphic.views.background.IlpDefaultBackgroundSupport) this.backgroundSupport).reloadAllBackgrounds();
		} else {
			this.backgroundSupport.reloadBackgrounds();
		}
	}

	/**
	 * Returns the zoom policy used by this grapher.
	 * 
	 * @return the zoom policy used by this grapher.
	 */
	public IlpZoomPolicy getZoomPolicy() {
		return getCompositeGrapher().getZoomPolicy();
	}

	/**
	 * Sets a zoom policy to use for this grapher.
	 * 
	 * @param zoomPolicy
	 *            The IlpZoomPolicy to use. If null, the zoom policy is removed from this grapher.
	 */
	public void setZoomPolicy(IlpZoomPolicy zoomPolicy) {
		// Null removes the policy. An IltZoomPolicy is bound by giving it the composite grapher as
		// its manager, and a logical one also targets the main manager view. Other non-null
		// policies are not bound here.
		if (zoomPolicy == null) {
			getCompositeGrapher().removeZoomPolicy();
		} else if (zoomPolicy instanceof IltZoomPolicy) {
			((IltZoomPolicy) zoomPolicy).setManager(getCompositeGrapher());
			if (zoomPolicy instanceof IltLogicalZoomPolicy) {
				((IltLogicalZoomPolicy) zoomPolicy).setTargetView(getManagerView());
			}
		}
	}

	/**
	 * Sets and fits the transformer to make the graph contents match the manager view size.
	 */
	public void fitToContents() {
		// Fitting needs the component's real size. When it is not showing, the fit is deferred to
		// a hierarchy listener, and an earlier deferred fit is dropped so only the latest request
		// is pending.
		if (viewComponent.isShowing()) {
			synchronized (grapher.getTreeLock()) {
				// Redraws are delayed inside the tree lock so the transformer change is drawn
				// once.
				IlpViewsUtilities.StartDelayingRedraws(grapher);
				try {
					((IlvManagerView) getManagerView()).fitTransformerToContent();
				} finally {
					IlpViewsUtilities.EndDelayingRedraws(grapher);
				}
			}
		} else {
			if (hierarchyListener != null) {
				viewComponent.removeHierarchyListener(hierarchyListener);
			}
			// Defer the fit until the view component is showing.
			hierarchyListener = new HierarchyListener() {
				public void hierarchyChanged(HierarchyEvent e) {
					// SHOWING_CHANGED is flagged both when the component becomes showing and when
					// it stops; the recursive call checks isShowing again.
					if ((e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0) {
						fitToContents();
						viewComponent.removeHierarchyListener(hierarchyListener);
					}
				}
			};
			viewComponent.addHierarchyListener(hierarchyListener);
		}
	}

	/**
	 * Sets and fits the transformer to make the graph contents match the manager view size.
	 * The margin is an empty area left free around the graph inside of the view.
	 * 
	 * @param margin
	 *            the margin.
	 */
	public void fitToContents(final Insets margin) {
		if (viewComponent.isShowing()) {
			synchronized (grapher.getTreeLock()) {
				IlpViewsUtilities.StartDelayingRedraws(grapher);
				try {
					((IlvManagerView) getManagerView()).fitTransformerToContent(margin);
				} finally {
					IlpViewsUtilities.EndDelayingRedraws(grapher);
				}
			}
		} else {
			if (hierarchyListener != null) {
				viewComponent.removeHierarchyListener(hierarchyListener);
			}
			// Defer the fit until the view component is showing.
			hierarchyListener = new HierarchyListener() {
				public void hierarchyChanged(HierarchyEvent e) {
					if ((e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0) {
						fitToContents(margin);
						viewComponent.removeHierarchyListener(hierarchyListener);
					}
				}
			};
			viewComponent.addHierarchyListener(hierarchyListener);
		}
	}

	/**
	 * Returns the overview for this view.
	 * 
	 * @return the overview, or null if it isn't visible.
	 */
	public IlvJOverview getOverview() {
		// Returns null both when the overview was never created and when its frame is hidden.
		if (this.overview == null || !this.overviewFrame.isVisible()) {
			return null;
		}
		return this.overview;
	}

	/**
	 * Returns whether the overview is visible.
	 * 
	 * @return <code>true</code> if the overview is visible, <code>false</code> otherwise.
	 * @see #setOverviewVisible
	 * @see #getOverview
	 */
	public boolean isOverviewVisible() {
		return this.overview != null && this.overviewFrame.isVisible();
	}

	/**
	 * Makes the overview visible.
	 * 
	 * @param visible
	 *            <code>true</code> for visible, <code>false</code> for not visible.
	 * @see #isOverviewVisible
	 */
	public void setOverviewVisible(boolean visible) {
		if (visible) {
			// The overview and its frame are created on the first show and kept for later shows.
			if (this.overview == null) {
				this.overview = new IlvJOverview();
				this.overview.setView(getManagerView());
				this.overview.getOverviewView().setDefaultGhostColor(Color.blue);
				this.overview.getOverviewView().setDefaultXORColor(Color.white);
				this.overview.getOverviewView().setBackground(Color.white);
				this.overview.setDrawingStyle(0);
				this.overview.setResizingAllowed(true);
				this.overview.setBoundedByView(false);
				this.overviewFrame = new JFrame();
				this.overviewFrame.getContentPane().add("Center", this.overview);
				// The frame is 2.2 inches square at the screen's resolution: at 96 dpi, (int) (96
				// * 2.2) = 211 pixels per side.
				int res = Toolkit.getDefaultToolkit().getScreenResolution();
				// 2.2 x 2.2 inches
				this.overviewFrame.setSize((int) (res * 2.2), (int) (res * 2.2));
			}
			this.overviewFrame.setVisible(true);
			// Frame should not appear as minimized
			this.overviewFrame.setState(0);
		} else {
			if (this.overview != null) {
				// An iconified frame is released with removeNotify instead of being hidden. The
				// overview stays allocated either way.
				if (this.overviewFrame.getState() == Frame.ICONIFIED) {
					this.overviewFrame.removeNotify();
				} else {
					this.overviewFrame.setVisible(false);
				}
			}
		}
	}

	/**
	 * Returns the tool bar for this view.
	 * 
	 * @return the tool bar.
	 */
	public JToolBar getToolBar() {
		return toolBar;
	}

	/**
	 * Replacing the tool bar reruns the activation of the default view interactor name against the
	 * new buttons, so the controller must already be set.
	 */
	void setToolBar(JToolBar toolBar) {
		this.toolBar = toolBar;
		activateDefaultViewInteractorName();
	}

	/**
	 * Returns whether the tool bar is visible.
	 * 
	 * @return <code>true</code> if the tool bar is visible, <code>false</code> otherwise.
	 * @see #setToolBarVisible
	 */
	public boolean isToolBarVisible() {
		return this.toolBarVisible;
	}

	/**
	 * Makes the tool bar visible.
	 * <p>
	 * If the view is using an external toolbar (see
	 * {@link #isToolBarExternal()}), the tool bar isn't added to or removed from this view.
	 * 
	 * @param isVisible
	 *            <code>true</code> for visible, <code>false</code> for not visible.
	 * @see #isToolBarVisible()
	 */
	public void setToolBarVisible(boolean isVisible) {
		// Only a change of state does anything. An external tool bar is never added or removed
		// here, but the flag is still recorded.
		if (isVisible != this.toolBarVisible) {
			if (!this.toolBarExternal) {
				if (isVisible) {
					getToolBar().setOrientation(JToolBar.HORIZONTAL);
					viewComponent.add(getToolBar(), BorderLayout.NORTH);
				} else {
					Window w1 = SwingUtilities.windowForComponent(this.getToolBar());
					Window w2 = SwingUtilities.windowForComponent(viewComponent);
					// A floating JToolBar lives in a window of its own. That window is hidden and
					// disposed when the bar is removed.
					if (null != w1 && w1 != w2) {
						w1.setVisible(false);
						viewComponent.remove(this.getToolBar());
						w1.dispose();
					} else {
						viewComponent.remove(this.getToolBar());
					}
				}
				viewComponent.validate();
			}
			this.toolBarVisible = isVisible;
		}
	}

	/**
	 * Returns whether the view uses an external tool bar.
	 * 
	 * @return <code>true</code> if this view uses an external tool bar, <code>false</code> otherwise.
	 * @see #setToolBarExternal
	 */
	public boolean isToolBarExternal() {
		return this.toolBarExternal;
	}

	/**
	 * Defines whether the tool bar is external.
	 * <p>
	 * If the view uses an external tool bar, the internal tool bar
	 * isn't added to this view, even if it is visible.
	 * 
	 * @param isToolBarExternal
	 *            A <code>true</code> value specifies that the tool bar is displayed outside this view.
	 * @see #isToolBarExternal
	 */
	public void setToolBarExternal(boolean isToolBarExternal) {
		// Switching modes moves a visible tool bar into or out of the view's north area. An
		// invisible one is left alone.
		if (isToolBarExternal != this.toolBarExternal) {
			if (isToolBarExternal) {
				if (this.toolBarVisible) {
					viewComponent.remove(getToolBar());
				}
			} else {
				if (this.toolBarVisible) {
					getToolBar().setOrientation(JToolBar.HORIZONTAL);
					viewComponent.add(getToolBar(), BorderLayout.NORTH);
				}
			}
			this.toolBarExternal = isToolBarExternal;
		}
	}

	/**
	 * Returns the fully qualified class name for a type string that was declared in the toolBarItems declaration of
	 * this view.
	 * <p>
	 * The default implementation first calculates the fully qualified class name
	 * <code>"ilog.cpl.graph.action.toolbar.Ilp" + type + "Button"</code> and checks if the context can load that class
	 * name. If yes, that class name is returned, otherwise the given type string is directly returned.
	 * 
	 * @param type
	 *            the action type.
	 * @return the button class name.
	 */
	public String getToolBarButtonClassFromActionType(String type) {
		String butClassAsked;
		// For type "Zoom" the candidate is "ilog.cpl.graph.action.toolbar.IlpZoomButton". If the
		// context cannot load it, "Zoom" itself is returned as the class name.
		butClassAsked = "ilog.cpl.graph.action.toolbar.Ilp" + type + "Button";
		try {
			IlpServiceUtilities.loadClass(getContext(), butClassAsked);
		} catch (ClassNotFoundException e) {
			butClassAsked = null;
		}
		if (butClassAsked == null) {
			butClassAsked = type;
		}
		return butClassAsked;
	}

	/**
	 * Creates the button for an action of the tool bar.
	 * The default implementation creates a new JToggleButton and sets the given action to it.
	 * 
	 * @param action
	 *            the action resulting from creating an action given the action type from the toolBarItems declaration.
	 * @return the component that was created for the action, a standard JToggleButton per default.
	 */
	public Object createToolBarButtonFromAction(Action action) {
		JToggleButton b = new JToggleButton();
		b.setAction(action);
		// An interactor action keeps a reference to its button.
		if (action instanceof IlpGraphInteractorAction) {
			((IlpGraphInteractorAction) action).setButton(b);
		}
		return b;
	}

	/**
	 * Activate the default view interactor name in this view.
	 * This forces a call to the action corresponding to the button with the
	 * given name.
	 */
	protected void activateDefaultViewInteractorName() {
		// Presses the named interactor button by calling its action with a synthetic ACTION_FIRST
		// event, then makes that action's interactor the controller's default. With no name, no
		// tool bar, or no matching button, a plain IlpViewsViewInteractor becomes the default
		// instead. The controller must be non-null.
		if (this.defaultViewInteractorName != null && this.toolBar != null) {
			final String name = this.defaultViewInteractorName;
			Component button;
			for (int i = 0; (button = this.toolBar.getComponentAtIndex(i)) != null; i++) {
				if ((button instanceof IlpGraphInteractorButton) &&
						name.equals(button.getName())) {
					((AbstractButton) button).getAction().actionPerformed(new ActionEvent(
							IlpGraphView.this, ActionEvent.ACTION_FIRST, "PRESS"));
					// The cast requires that interactor buttons carry IlpGraphInteractorAction
					// actions.
					controller.setDefaultViewInteractor(((IlpGraphInteractorAction) ((AbstractButton) button)
							.getAction()).getIlpInteractor());
					return;
				}
			}
		}
		controller.setDefaultViewInteractor(new IlpViewsViewInteractor());
	}

	/**
	 * Sets the name of the default view interactor in this view.
	 * 
	 * @param viewInteractorName
	 *            the name of the default view interactor in this view.
	 */
	public void setDefaultViewInteractorName(String viewInteractorName) {
		this.defaultViewInteractorName = viewInteractorName;
		activateDefaultViewInteractorName();
	}

	/**
	 * Returns the name of the default view interactor in this view.
	 * 
	 * @return the name of the default view interactor in this view.
	 */
	public String getDefaultViewInteractorName() {
		return this.defaultViewInteractorName;
	}

	/**
	 * Returns the (modifiable) set of managed interactible views, which are listened to for interactor changes.
	 * 
	 * @return A Set of {@link IlpManagerView} instances.
	 */
	public Set<IlpManagerView> getInteractibleViews() {
		// The live set is returned, not a copy.
		return interactibleViews;
	}

	/**
	 * Sets the IlpGraphLayoutSupport used to perform layout operations on this view.
	 * Use this method to install your custom IlpGraphLayoutSupport.
	 * 
	 * @param support
	 *            the IlpGraphLayoutSupport.
	 */
	public void setGraphLayoutSupport(IlpGraphLayoutSupport support) {
		// Setting the same support does nothing. The old support is detached before the new one is
		// attached, and the new one must be non-null.
		if (this.graphLayoutSupport == support) {
			return;
		}
		if (this.graphLayoutSupport != null) {
			this.graphLayoutSupport.detach();
		}
		this.graphLayoutSupport = support;
		this.graphLayoutSupport.attach(this);
	}

	/**
	 * Returns the IlpGraphLayoutSupport used to perform layout operations on this view.
	 * 
	 * @return the IlpGraphLayoutSupport.
	 */
	public IlpGraphLayoutSupport getGraphLayoutSupport() {
		return this.graphLayoutSupport;
	}

	/**
	 * Sets the layouts used to layout the graph.
	 * 
	 * @param layouts
	 *            The array of graph layouts.
	 * @see #getGraphLayouts()
	 * @see #setNodeLayout(IlvGraphLayout)
	 * @see #setLinkLayout(IlvGraphLayout)
	 * @see #setLinkLayout(IlvGraphLayout, boolean)
	 * @see #setGraphLayouts(IlpRepresentationObject, IlvGraphLayout[])
	 * @see #setGraphLayouts(int, IlvGraphLayout)
	 * @see #setAutoLayoutIndex
	 */
	public void setGraphLayouts(IlvGraphLayout[] layouts) {
		getGraphLayoutSupport().setGraphLayouts(layouts);
	}

	/**
	 * Returns the array of layouts used to layout the graph.
	 * 
	 * @return The array of graph layouts.
	 * @see #setGraphLayouts(IlvGraphLayout[])
	 * @see #getNodeLayout()
	 * @see #getLinkLayout()
	 * @see #getGraphLayouts(IlpRepresentationObject)
	 * @see #getGraphLayouts(int)
	 * @see #getAutoLayoutIndex
	 */
	public IlvGraphLayout[] getGraphLayouts() {
		return getGraphLayoutSupport().getGraphLayouts();
	}

	/**
	 * Sets the layout used to layout the graph.
	 * 
	 * @param No
	 *            The index where the layout is set.
	 * @param layout
	 *            The layout to set.
	 * @see #setGraphLayouts(IlvGraphLayout[])
	 * @see #getGraphLayouts(int)
	 */
	public void setGraphLayouts(int No, IlvGraphLayout layout) {
		getGraphLayoutSupport().setGraphLayouts(No, layout);
	}

	/**
	 * Returns the layout used to layout the graph.
	 * 
	 * @param No
	 *            The index of the layout to return.
	 * @return layout The layout returned.
	 * @see #setGraphLayouts(int,IlvGraphLayout)
	 */
	public IlvGraphLayout getGraphLayouts(int No) {
		return getGraphLayoutSupport().getGraphLayouts(No);
	}

	/**
	 * Sets the auto layout index.
	 * 
	 * @param No
	 *            The index where the layout is running.
	 * @see #getAutoLayoutIndex
	 * @see #setGraphLayouts(IlvGraphLayout[])
	 * @see #setGraphLayouts(int,IlvGraphLayout)
	 * @see #getGraphLayouts
	 * @see #getGraphLayouts(int)
	 */
	public void setAutoLayoutIndex(int No) {
		getGraphLayoutSupport().setAutoLayoutIndex(No);
	}

	/**
	 * Returns the auto layout index, which is the highest running layout index.
	 * 
	 * @return the auto layout index.
	 * @see #setAutoLayoutIndex
	 * @see #setGraphLayouts(IlvGraphLayout[])
	 * @see #setGraphLayouts(IlpRepresentationObject,IlvGraphLayout[])
	 * @see #setAutoLayoutIndex(IlpRepresentationObject,int)
	 * @see #getGraphLayouts
	 * @see #getGraphLayouts(IlpRepresentationObject)
	 * @see #getAutoLayoutIndex(IlpRepresentationObject)
	 */
	public int getAutoLayoutIndex() {
		return getGraphLayoutSupport().getAutoLayoutIndex();
	}

	/**
	 * Sets the layouts used to layout the graph of the sub network represented by the specified container.
	 * 
	 * @param container
	 *            The container of the sub network for which the layouts are set.
	 * @param layouts
	 *            The array of graph layouts.
	 * @see #getGraphLayouts(IlpRepresentationObject)
	 * @see #setAutoLayoutIndex(IlpRepresentationObject,int)
	 */
	public void setGraphLayouts(IlpRepresentationObject container, IlvGraphLayout[] layouts) {
		getGraphLayoutSupport().setGraphLayouts(container, layouts);
	}

	/**
	 * Returns the layouts used to layout the graph of the sub network represented by the specified container.
	 * 
	 * @param container
	 *            The container of the sub network for which the layouts must be returned.
	 * @return The array of graph layouts of the sub network.
	 * @see #setGraphLayouts(IlpRepresentationObject,IlvGraphLayout[])
	 * @see #getAutoLayoutIndex(IlpRepresentationObject)
	 */
	public IlvGraphLayout[] getGraphLayouts(IlpRepresentationObject container) {
		return getGraphLayoutSupport().getGraphLayouts(container);
	}

	/**
	 * Sets the layout used to layout the graph of the sub network represented by the specified container.
	 * 
	 * @param container
	 *            The container of the sub network for which the layout is set.
	 * @param No
	 *            The index where the layout is set.
	 * @param layout
	 *            The layout to set.
	 * @see #getGraphLayouts(IlpRepresentationObject,int)
	 */
	public void setGraphLayouts(IlpRepresentationObject container, int No, IlvGraphLayout layout) {
		getGraphLayoutSupport().setGraphLayouts(container, No, layout);
	}

	/**
	 * Returns the layout used to layout the graph of the sub network represented by the specified container.
	 * 
	 * @param container
	 *            The container of the sub network for which the layout must be returned.
	 * @param No
	 *            The index of layout to return.
	 * @return layout The layout returned.
	 * @see #setGraphLayouts(IlpRepresentationObject,int,IlvGraphLayout)
	 */
	public IlvGraphLayout getGraphLayouts(IlpRepresentationObject container, int No) {
		return getGraphLayoutSupport().getGraphLayouts(container, No);
	}

	/**
	 * Sets the auto layout index of the sub network represented by the specified container.
	 * 
	 * @param container
	 *            The container of the sub network whose auto index is set.
	 * @param No
	 *            The index of layout where the layout is running.
	 * @see #setAutoLayoutIndex(int)
	 * @see #getAutoLayoutIndex(IlpRepresentationObject)
	 */
	public void setAutoLayoutIndex(IlpRepresentationObject container, int No) {
		getGraphLayoutSupport().setAutoLayoutIndex(container, No);
	}

	/**
	 * Returns the auto layout index, which is the highest running layout index.
	 * 
	 * @param container
	 *            The container of the sub network.
	 * @return The auto layout index.
	 * @see #setAutoLayoutIndex(IlpRepresentationObject,int)
	 * @see #setGraphLayouts(IlpRepresentationObject,IlvGraphLayout[])
	 * @see #getGraphLayouts(IlpRepresentationObject)
	 */
	public int getAutoLayoutIndex(IlpRepresentationObject container) {
		return getGraphLayoutSupport().getAutoLayoutIndex(container);
	}

	/**
	 * Sets the layout used to layout the links of the graph.
	 * 
	 * @param link
	 *            The link for which the layout must be set.
	 * @param layout
	 *            The layout.
	 * @see #getLinkLayout(IlpRepresentationObject)
	 */
	public void setLinkLayout(IlpRepresentationObject link, IlvGraphLayout layout) {
		getGraphLayoutSupport().setLinkLayout(link, layout);
	}

	/**
	 * Returns the layout used to layout the links of the graph.
	 * 
	 * @param link
	 *            The link whose layout must be returned.
	 * @return The link layout.
	 * @see #setLinkLayout(IlpRepresentationObject,IlvGraphLayout)
	 * @see #setGraphLayouts(int,IlvGraphLayout)
	 */
	public IlvGraphLayout getLinkLayout(IlpRepresentationObject link) {
		return getGraphLayoutSupport().getLinkLayout(link);
	}

	/**
	 * Performs the attached layouts up to the specified index.
	 * 
	 * @param index
	 *            The index to which the layouts must be performed.
	 * @see #setAutoLayoutIndex
	 */
	public void performAttachedLayout(int index) {
		getGraphLayoutSupport().performAttachedLayout(index);
	}

	/**
	 * Returns the node layout.
	 * 
	 * @return the node layout.
	 * @see #setNodeLayout(IlvGraphLayout)
	 * @see #setNodeLayout(IlvGraphLayout,boolean)
	 * @see #getGraphLayouts(int)
	 */
	public IlvGraphLayout getNodeLayout() {
		return getGraphLayoutSupport().getNodeLayout();
	}

	/**
	 * Sets the node layout, replacing the current one.
	 * 
	 * @param layout
	 *            The new node layout.
	 * @see #getNodeLayout
	 * @see #setNodeLayout(IlvGraphLayout, boolean)
	 * @see #setGraphLayouts(int, IlvGraphLayout)
	 */
	public void setNodeLayout(IlvGraphLayout layout) {
		getGraphLayoutSupport().setNodeLayout(layout, true);
	}

	/**
	 * Sets the node layout.
	 * 
	 * @param layout
	 *            The new node layout.
	 * @param replace
	 *            if true, replace current node layout.
	 * @see #getNodeLayout
	 * @see #setNodeLayout(IlvGraphLayout)
	 * @see #setGraphLayouts(int, IlvGraphLayout)
	 */
	public void setNodeLayout(IlvGraphLayout layout, boolean replace) {
		getGraphLayoutSupport().setNodeLayout(layout, replace);
	}

	/**
	 * Returns the link layout.
	 * 
	 * @return the link layout.
	 * @see #setLinkLayout(IlvGraphLayout)
	 * @see #setLinkLayout(IlvGraphLayout,boolean)
	 * @see #getGraphLayouts(int)
	 */
	public IlvGraphLayout getLinkLayout() {
		return getGraphLayoutSupport().getLinkLayout();
	}

	/**
	 * Sets the link layout, replacing the current one.
	 * 
	 * @param layout
	 *            The new link layout.
	 * @see #getLinkLayout
	 * @see #setLinkLayout(IlvGraphLayout,boolean)
	 * @see #setGraphLayouts(int, IlvGraphLayout)
	 */
	public void setLinkLayout(IlvGraphLayout layout) {
		getGraphLayoutSupport().setLinkLayout(layout, true);
	}

	/**
	 * Sets the link layout.
	 * 
	 * @param layout
	 *            The new link layout.
	 * @param replace
	 *            if true, replace current link layout.
	 * @see #getLinkLayout
	 * @see #setLinkLayout(IlvGraphLayout)
	 * @see #setGraphLayouts(int, IlvGraphLayout)
	 */
	public void setLinkLayout(IlvGraphLayout layout, boolean replace) {
		getGraphLayoutSupport().setLinkLayout(layout, replace);
	}

	/**
	 * Performs the layout of the whole graph.
	 * 
	 * @see #getAutoLayoutIndex
	 */
	public void optimizeLayout() {
		getGraphLayoutSupport().optimizeLayout();
	}

	/**
	 * Performs the specified layout on the graph from this IlpGraphView, just once.
	 * 
	 * @param layout
	 *            The layout.
	 * @see #performLayoutOnce(IlvGraphLayout,Runnable,Runnable)
	 */
	public void performLayoutOnce(IlvGraphLayout layout) {
		getGraphLayoutSupport().performLayoutOnce(layout, null, null);
	}

	/**
	 * Performs the specified layout on the graph from this IlpGraphView, just once.
	 * 
	 * @param layout
	 *            The specified layout.
	 * @param postRunnable
	 *            A runnable to execute once the layout is complete.
	 * @see #performLayoutOnce(IlvGraphLayout,Runnable,Runnable)
	 */
	public void performLayoutOnce(IlvGraphLayout layout, Runnable postRunnable) {
		getGraphLayoutSupport().performLayoutOnce(layout, postRunnable, null);
	}

	/**
	 * Runs the specified layout on the graph contained in this view, just once.
	 * 
	 * @param layout
	 *            The layout to perform.
	 * @param postRunnable
	 *            The runnable to perform once the layout is complete.
	 * @param intermediateRunnable
	 *            The runnable to perform after each layout step.
	 */
	public void performLayoutOnce(IlvGraphLayout layout, Runnable postRunnable, Runnable intermediateRunnable) {
		getGraphLayoutSupport().performLayoutOnce(layout, postRunnable, intermediateRunnable);
	}

	/**
	 * Returns the graphic object being used in this view to represent the specified object for use with the layout.
	 * 
	 * @param object
	 *            A graphic of this view.
	 * @return An IlvGraphic object.
	 */
	public IlvGraphic getLayoutProxy(IlpGraphic object) {
		IltCompositeGraphic cg = wrapGraphic(object);
		final IltObject proxyObject = IltObject.FromGraphic(cg);
		return proxyObject.getLayoutProxy(cg.getManagerNotNull());
	}

	/**
	 * Returns the graphic object being used in this view to represent the specified object for use with the layout.
	 * 
	 * @param object
	 *            A representation object that based this view.
	 * @return An IlvGraphic object or <code>null</code> if the specified object is not represented in this view.
	 */
	public IlvGraphic getLayoutProxy(IlpRepresentationObject object) {
		IlpGraphic gro = getGraphic(object);
		if (gro != null) {
			return getLayoutProxy(gro);
		}
		return null;
	}

	/**
	 * Returns the IlvLabelLayout being used for this view.
	 * 
	 * @return The IlvLabelLayout being used for this view.
	 * @see #setLabelLayout(IlvLabelLayout)
	 */
	public IlvLabelLayout getLabelLayout() {
		return getCompositeGrapher().getLabelLayout();
	}

	/**
	 * Sets the IlvLabelLayout to use in this view.
	 * Use this method to install your custom IlvLabelLayout.
	 * 
	 * @param labelLayout
	 *            The IlvLabelLayout to use in this
	 *            graph view.
	 * @see #getLabelLayout()
	 */
	public void setLabelLayout(IlvLabelLayout labelLayout) {
		getCompositeGrapher().setLabelLayout(labelLayout);
	}

	/**
	 * Performs the label layout on the graph of this view.
	 * 
	 * @see #setLabelLayout(IlvLabelLayout)
	 */
	public void performLabelLayout() {
		getCompositeGrapher().performLabelLayout();
	}

	/**
	 * Starts to delay the view updates.
	 * <p>
	 * The updates to the view are delayed until you call the endDelayingUpdates method.
	 * 
	 * @see #endDelayingUpdates
	 */
	public void startDelayingUpdates() {
		// Must be paired with endDelayingUpdates.
		getCompositeGrapher().startDelayingUpdates();
	}

	/**
	 * Ends delaying the view updates started with startDelayingUpdates().
	 * 
	 * @see #startDelayingUpdates()
	 */
	public void endDelayingUpdates() {
		getCompositeGrapher().endDelayingUpdates();
	}

	public IlpGraphicHolder getGraphicHolder() {
		return graphicHolder;
	}

	/**
	 * Returns the IlpGraphic for an object.
	 * 
	 * @param node
	 *            The object.
	 * @return an IlpGraphic or null if the object isn't represented by a graphic object.
	 */
	public IlpGraphic getGraphic(IlpRepresentationObject node) {
		return graphicHolder.getGraphic(node);
	}

	/**
	 * Returns the IlpRepresentationObject associated with the specified IlpGraphic.
	 * 
	 * @param graphic
	 *            The IlpGraphic for which you want to obtain the IlpRepresentationObject.
	 * @return the IlpRepresentationObject associated with the specified IlpGraphic.
	 */
	public IlpRepresentationObject getRepresentationObject(IlpGraphic graphic) {
		return graphic.getRepresentationObject();
	}

	/**
	 * The node a representation link starts from; null for anything else.
	 */
	public IlpRepresentationObject getLinkSource(Object link) {
		return link instanceof IlpRepresentationLink ? ((IlpRepresentationLink) link).getFromNode() : null;
	}

	/**
	 * The node a representation link ends at; null for anything else.
	 */
	public IlpRepresentationObject getLinkTarget(Object link) {
		return link instanceof IlpRepresentationLink ? ((IlpRepresentationLink) link).getToNode() : null;
	}

	/**
	 * Returns the IlpContainerGraphic for an object.
	 * 
	 * @param obj
	 *            The object.
	 * @return an IlpContainerGraphic or null if the object isn't represented by a container.
	 */
	public IlpContainerGraphic getContainerGraphic(IlpRepresentationObject obj) {
		return containerGraphics.get(obj);
	}

	/**
	 * Returns the IlvGrapher which contains the sub-network corresponding to a given object.
	 * <p>
	 * This method returns the sub-grapher corresponding to an object which has a
	 * SubNetworkContainerGraphic defined and null in the other cases.
	 * 
	 * @param obj
	 *            The object.
	 * @return an IlvGrapher or null if the sub-network doesn't exist.
	 */
	public IlvGrapher getSubNetwork(IlpRepresentationObject obj) {
		IlpContainerGraphic cg = getContainerGraphic(obj);
		if (cg instanceof IlpSubNetworkContainerGraphic) {
			return ((IlpSubNetworkContainerGraphic) cg).getSubgrapher();
		}
		return null;
	}

	/**
	 * Returns the {@link IltCompositeGrapher} which contains the sub-network corresponding to a given object.
	 * <p>
	 * This method returns the sub-composite-grapher corresponding to an object which has a
	 * SubNetworkContainerGraphic defined and null in the other cases.
	 * 
	 * @param obj
	 *            The object.
	 * @return an IltCompositeGrapher or null if the sub-network doesn't exist.
	 */
	public IltCompositeGrapher getSubNetworkCompositeGrapher(IlpRepresentationObject obj) {
		IlpContainerGraphic cg = getContainerGraphic(obj);
		if (cg instanceof IlpSubNetworkContainerGraphic) {
			return ((IlpSubNetworkContainerGraphic) cg).getSubgrapher().getCompositeGrapher();
		}
		return null;
	}

	/**
	 * Returns the context in which this IlpGraphView lives.
	 * 
	 * @return the context.
	 */
	public IlpContext getContext() {
		return this.context;
	}

	/**
	 * Returns the graphic controller associated with this IlpGraphView.
	 * 
	 * @return the IlpGraphController associated with this IlpGraphView.
	 */
	public IlpGraphicController getController() {
		return this.controller;
	}

	/**
	 * Sets the controller that this IlpGraphView uses.
	 * 
	 * @param controller
	 *            A IlpGraphController with a null view property.
	 */
	public void setController(IlpGraphicController controller) {
		// Only an IlpGraphController not yet attached to a view is accepted. The old controller is
		// detached before the new one is attached.
		if (!(controller instanceof IlpGraphController) || controller.getView() != null) {
			throw new IllegalArgumentException("controller must be an IlpGraphController without a view");
		}
		if (controller != this.controller) {
			if (this.controller != null) {
				this.controller.detach();
			}
			this.controller = (IlpGraphController) controller;
			if (this.controller != null) {
				this.controller.attach(this);
			}
		}
	}

	/**
	 * Notifies the controller associated with this IlpGraphView that one of its objects received an AWTEvent.
	 * 
	 * @param obj
	 *            The object going through an interaction.
	 * @param graphic
	 *            The graphic of the object going through an interaction.
	 * @param event
	 *            The AWTEvent that occurs on the object.
	 */
	private boolean processObjectEvent(IlpRepresentationObject obj, IlpGraphic graphic, AWTEvent event) {
		// An interactor bound to the attribute under the event is tried first. The object's own
		// interactor runs only when that one did not consume the event. A null object gives false.
		IlpInteractorManager controller = getController();
		IlpInteractor interactor = null;
		if (obj != null) {
			IlpDefaultObjectInteractionContext context = new IlpDefaultObjectInteractionContext(this, obj, graphic, event);
			IlpAttribute attribute = graphic.getAttribute();
			if (attribute != null) {
				interactor = controller.getObjectInteractor(obj, attribute);
				if (interactor != null) {
					boolean result = interactor.processEvent(context, event);
					if (result == true) {
						return result;
					}
				}
			}
			interactor = controller.getObjectInteractor(obj);
			return interactor != null ? interactor.processEvent(context, event) : false;
		}
		return false;
	}

	/**
	 * Dispatches the event to the objects of the graphic of the specified object.
	 * 
	 * @param context
	 *            The interaction context.
	 * @param event
	 *            The event to dispatch.
	 * @param obj
	 *            The IlpRepresentationObject whose graphic receives the event.
	 * @return true if the event is dispatched to at least one object, false otherwise.
	 */
	boolean dispatchToViewObject(IlpInteractionContext context, AWTEvent event, IlpRepresentationObject obj) {
		// Returns false when the object has no graphic in this view.
		IlpGraphic igraphic = getGraphic(obj);
		if (igraphic != null) {
			return wrapGraphic(igraphic).getInteractiveProxy().dispatchToObjects(event,
					getManagerView());
		}
		return false;
	}

	/**
	 * Returns the IlpGraphicViewStyleManager associated with this IlpGraphicView.
	 * 
	 * @return the IlpGraphicViewStyleManager associated with this IlpGraphicView.
	 */
	public IlpGraphicViewStyleManager getStyleManager() {
		return this.configuration;
	}

	/**
	 * Sets the IlpGraphicViewStyleManager associated with this IlpGraphicView.
	 * 
	 * @param configuration
	 *            The IlpGraphicViewStyleManager associated with this IlpGraphicView.
	 */
	public void setStyleManager(IlpGraphicViewStyleManager configuration) {
		this.configuration = configuration;
	}

	/**
	 * Returns the IlpStyle associated with this IlpGraphicView.
	 * 
	 * @return the IlpStyle associated with this IlpGraphicView.
	 */
	public IlpStyle getStyle() {
		return this.configuration.getStyle();
	}

	/**
	 * Returns the IlpStyle associated with an IlpRepresentationObject.
	 * 
	 * @return the IlpStyle associated with an IlpRepresentationObject.
	 */
	public IlpStyle getStyle(IlpRepresentationObject obj) {
		return this.configuration.getStyle(obj);
	}

	/**
	 * Returns the IlpStyle associated with an IlpObject.
	 * 
	 * @return the IlpStyle associated with an IlpObject.
	 */
	public IlpStyle getStyle(IlpObject obj) {
		return getStyleManager().getStyle(obj);
	}

	/**
	 * Returns the IlpStyle associated with an IlpClass.
	 * 
	 * @return the IlpStyle associated with an IlpClass.
	 */
	public IlpStyle getStyle(IlpClass ilpClass) {
		return getStyleManager().getStyle(ilpClass);
	}

	/**
	 * Returns the IlpStyle associated with a class.
	 * 
	 * @return the IlpStyle associated with a class.
	 */
	public IlpStyle getStyle(Class javaClass) {
		return getStyleManager().getStyle(javaClass);
	}

	/**
	 * A node adapter mapper names the position attribute itself. Otherwise the attribute called
	 * "position" in the object's attribute group is used. A null object or group gives null.
	 */
	IlpAttribute getPositionAttribute2(IlpObject obj) {
		if (null == obj) {
			return null;
		}
		IlpRepresentationObjectMapper rom = getGraphSelectionModel().getRepresentationObjectMapper();
		if (rom instanceof IlpAbstractNodeAdapter) {
			return ((IlpAbstractNodeAdapter) rom).getPositionAttribute(obj);
		} else {
			IlpAttributeGroup g = obj.getAttributeGroup();
			if (null != g) {
				return g.getAttribute("position");
			} else {
				return null;
			}
		}
	}

	/**
	 * Returns the position and position source for an IlpRepresentationObject.
	 * An array of size 2 of values is returned. The zero element is an IlpPosition. the one element is an IlpPositionSource.
	 * Values is null if no position was set.
	 * 
	 * @return The position values.
	 */
	Object[] getPositionValues(IlpRepresentationObject obj) {
		// The array is {IlpPosition, IlpPositionSource}. A value stored by setPosition wins.
		// Otherwise the business object's position attribute is used with source BACKEND, without
		// being cached. The result is null when neither exists.
		Object[] values = positionValues.get(obj);
		if (null == values) {
			IlpObject o = obj.getIlpObject();
			if (null != o) {
				Object positionValue = o.getAttributeValue(getPositionAttribute2(o));
				if (positionValue instanceof IlpPosition) {
					values = new Object[] { positionValue, IlpPositionSource.BACKEND };
				}
			}
		}
		return values;
	}

	/**
	 * Sets the position values for an IlpRepresentationObject.
	 * 
	 * @param obj
	 *            The IlpRepresentationObject.
	 * @param values
	 *            The position and position source, or null to remove them.
	 * @return True, if the value changed.
	 */
	boolean setPositionValues(IlpRepresentationObject obj, Object[] values) {
		// Null removes the entry. Positions are compared by identity and the source is ignored:
		// storing the same position object with a new source updates the map but returns false, so
		// no graphic update follows.
		if (null == values) {
			return null != positionValues.remove(obj);
		} else {
			Object[] oldValues = positionValues.put(obj, values);
			return null == oldValues || oldValues[0] != values[0];
		}
	}

	/**
	 * Returns the position for an IlpRepresentationObject.
	 * This method returns the last position set by
	 * {@link #setPosition(IlpRepresentationObject, IlpPosition, IlpPositionSource)}, if it exists, otherwise the
	 * position attribute value of the object, or <code>null</code>.
	 * 
	 * @param obj
	 *            The specified object.
	 * @return The position of the IlpRepresentationObject.
	 * @see #setPosition(IlpRepresentationObject, IlpPosition, IlpPositionSource)
	 */
	public IlpPosition getPosition(IlpRepresentationObject obj) {
		Object[] values = getPositionValues(obj);
		if (null == values) {
			return null;
		} else {
			return (IlpPosition) values[0];
		}
	}

	/**
	 * Returns the position source for an IlpRepresentationObject, or <code>null</code> if it has no position.
	 * 
	 * @param obj
	 *            The specified object.
	 * @return The position source of the IlpRepresentationObject.
	 * @see #setPosition(IlpRepresentationObject, IlpPosition, IlpPositionSource)
	 */
	public IlpPositionSource getPositionSource(IlpRepresentationObject obj) {
		Object[] values = getPositionValues(obj);
		if (null == values) {
			return null;
		} else {
			return (IlpPositionSource) values[1];
		}
	}

	/**
	 * Sets the position of an object and updates its graphic when the position changed.
	 * 
	 * @param obj
	 *            The specified object.
	 * @param position
	 *            The specified position.
	 * @param source
	 *            The specified position source.
	 */
	public void setPosition(final IlpRepresentationObject obj, final IlpPosition position, final IlpPositionSource source) {
		// A null position clears the stored value, which brings back the attribute's position. The
		// graphic is re-placed only when the stored value changed and the graphic is visible.
		Object[] values = null;
		if (null != position) {
			values = new Object[] { position, source };
		}
		if (setPositionValues(obj, values)) {
			final IlpGraphic g = getGraphic(obj);
			if (null != g) {
				final IlpRepresentationObject ro = obj;
				runWriteLocked(new Runnable() {
					@Override
					public void run() {
						IltCompositeGraphic cg = wrapGraphic(g);
						if (cg.isVisible()) {
							updateGraphicParent(cg, ro, getParentObject(ro));
						}
					}
				});
			}
		}
	}

	/**
	 * Returns the IlpPositionConverter used by this IlpGraphView.
	 * 
	 * @return the IlpPositionConverter used by this IlpGraphView.
	 */
	public IlpPositionConverter getPositionConverter() {
		return positionConverter;
	}

	/**
	 * Sets the IlpPositionConverter used by this IlpGraphView.
	 * 
	 * @param positionConverter
	 *            the IlpPositionConverter used by this IlpGraphView.
	 */
	public void setPositionConverter(IlpPositionConverter positionConverter) {
		// A null converter restores the default one. Setting the current converter again does
		// nothing.
		if (positionConverter == null) {
			positionConverter = defaultPositionConverter;
		}
		if (positionConverter != this.positionConverter) {
			final IlpPositionConverter positionConverter2 = positionConverter;
			runWriteLocked(new Runnable() {
				@Override
				public void run() {
					startDelayingUpdates();
					try {
						// The selection is copied first because removing the objects drops them
						// from the selection model. Afterwards it is re-added object by object, as
						// far as the selection model accepts.
						IlpRepresentationObject selectedObjects[] = (IlpRepresentationObject[]) getSelectedRepresentationObjects()
								.toArray(new IlpRepresentationObject[0]);
						// All top-level objects are removed and re-added after the converter is
						// swapped, so every graphic is placed again with the new conversion.
						IlpRepresentationObject objects[][] = removeTopLevelObjects();
						IlpGraphView.this.positionConverter = positionConverter2;
						IlpGraphVisibleModel visibleModel2 = getVisibleModel();
						// Pass 0 re-adds nodes and pass 1 re-adds links, because a link is only
						// drawn once both of its ends have graphics.
						for (int pass = 0; pass < 2; pass++) {
							for (int i = 0; i < objects[pass].length; i++) {
								IlpRepresentationObject obj = objects[pass][i];
								Object[] positionValues = getPositionValues(obj);
								visibleModel2.addObject(obj, getParentObject(obj),
										true);
								setPositionValues(obj, positionValues);
							}
						}
						for (int i = 0; i < selectedObjects.length; i++) {
							IlpRepresentationObject obj = selectedObjects[i];
							addSelectionRepresentationObject(obj);
						}
					} catch (RuntimeException e) {
						e.printStackTrace();
						throw e;
					} finally {
						endDelayingUpdates();
					}
				}
			});
		}
	}

	/**
	 * Returns the IlpAttribute corresponding to the graphic object containing the specified point.
	 * If no graphic object is located at the given point, then null is returned.
	 * 
	 * @param p
	 *            An IlpPoint in view coordinates.
	 * @return the IlpAttribute corresponding to the graphic sub-part
	 *         of the graphic object containing the point
	 *         specified as parameter.
	 */
	public IlpAttribute getAttribute(IlpPoint p) {
		IlpGraphic gro = getInnermostGraphic(p);
		return (gro != null) ? gro.getAttribute() : null;
	}

	/**
	 * Returns the IlpRepresentationObject corresponding to the graphic object containing the specified point.
	 * If no graphic object is located at the given point, then null is returned.
	 * 
	 * @param p
	 *            An IlpPoint in view coordinates.
	 * @return the IlpRepresentationObject corresponding to
	 *         the specified point.
	 */
	public IlpRepresentationObject getRepresentationObject(IlpPoint p) {
		IlpGraphic irep = getGraphic(p);
		return (irep != null) ? irep.getRepresentationObject() : null;
	}

	/**
	 * Returns the IlpGraphic corresponding to the graphic object containing the specified point.
	 * If no graphic object is located at the given point, then null is returned.
	 * 
	 * @param p
	 *            An IlpPoint in view coordinates.
	 * @return the IlpGraphic corresponding to the given point.
	 */
	public IlpGraphic getGraphic(IlpPoint p) {
		// A hit on a composite graphic without a view is resolved through the link's from/to
		// delegate. The graphic of that pin object is returned when it has a view.
		IlvGraphic g = IltcCompositeManager.GetObjectOnlyJTGO(p, getManagerView());
		if (g != null) {
			IltCompositeGraphic cg = (IltCompositeGraphic) IltcCompositeManager.GetCompositeGraphic(g);
			if (cg != null) {
				if (cg.getView() != null) { // real object
					return unwrapGraphic(cg);
				} else { // look pin link
					IltObject link = IltObject.FromGraphic(cg);
					if (link instanceof IltAbstractLink) {
						IltObject pin = ((IltAbstractLink) link).getDelegateFromTo();
						if (pin != null) {
							IltCompositeGraphic pcg = (IltCompositeGraphic) pin.getGraphic(cg.getManager());
							if (pcg != null && pcg.getView() != null) {
								return unwrapGraphic(pcg);
							}
						}
					}
				}
			}
		}
		return null; // Nothing found.
	}

	/**
	 * Similar to getGraphic(IlpPoint), but if the IlpGraphic
	 * is an IlpComposite, it returns the innermost graphic of the composite at the point.
	 * 
	 * @param p
	 *            An IlpPoint in view coordinates.
	 * @return the IlpGraphic corresponding to the given point.
	 */
	public IlpGraphic getInnermostGraphic(IlpPoint p) {
		IlpGraphic igraphic = null;
		IlvGraphic g = IltcCompositeManager.GetObjectOnlyJTGO(p, getManagerView());
		if (g != null) {
			IltCompositeGraphic cg = (IltCompositeGraphic) IltcCompositeManager.GetCompositeGraphic(g);
			if (cg != null) {
				IltObject obj = IltObject.FromGraphic(cg);
				if (obj instanceof IltWrappedObject) {
					igraphic = unwrapGraphic(cg);
					if (igraphic instanceof IlpComposite) {
						// Parts of an IlpComposite are addressed in untransformed coordinates of
						// the composite's manager. A clone of the point is mapped through the
						// inverse drawing transformer, so the caller's point is left untouched.
						IlvTransformer t = ((IltCompositeGrapher) cg.getManagerNotNull()).getManager()
								.getDrawingTransformer(getManagerView());

						IlpPoint point = (IlpPoint) p.clone();
						if (t != null) {
							t.inverse(point);
						}
						igraphic = ((IlpComposite) igraphic).getInnermostGraphic(point);
					}
				} else if (obj instanceof IltSubNetwork) {
					igraphic = unwrapGraphic(cg);
				} else {
					igraphic = IltcGraphicElement.GetOwningElement(g);
				}
			}
		}
		return igraphic;
	}

	/**
	 * Returns the Class from which graphic components will be instantiated.
	 * It can be the base of a class hierarchy: the actual instances need not belong to that class only.
	 * 
	 * @return The graphic class.
	 */
	public abstract Class getGraphicComponentClass();

	/**
	 * Notifies this IlpGraphView that the object has changed and has to be redrawn.
	 * 
	 * @param obj
	 *            An object.
	 */
	public void invalidate(IlpRepresentationObject obj) {
		updateGraphic(obj);
	}

	/**
	 * Notifies this IlpGraphView that the graphic of all objects have changed they have to be redrawn.
	 */
	public void invalidateGraphics() {
		updateAllGraphics();
	}

	/**
	 * Updates the graphic for all objects.
	 * The whole view is re-rendered.
	 */
	public void updateAllGraphics() {
		// Re-renders every visible object under the write lock with updates delayed. Objects
		// matched by a CSS class declaration, bean graphics, and objects for which the renderer
		// returns a new graphic get a full state refresh. Objects for which the renderer returns
		// null are removed and re-added after the loop.
		runWriteLocked(new Runnable() {
			@Override
			public void run() {
				IlpGraphVisibleModel visibleModel = getVisibleModel();
				if (visibleModel != null) {
					startDelayingUpdates();
					try {
						List linkReset = new ArrayList(); // to break links
						// The loop iterates over a copy because refreshing hides and shows
						// children, which changes the visible set.
						ArrayList objects = new ArrayList(getVisibleObjects());
						for (Iterator iter = objects.iterator(); iter.hasNext();) {
							IlpGraphViewCSSContext viewCSSContext = (IlpGraphViewCSSContext) getViewCSSContext();
							IlpRepresentationNode obj = (IlpRepresentationNode) iter.next();
							IlpGraphicRendererContext context = getRendererContext(obj);
							if (!viewCSSContext.hasClassDeclaration(obj, context.getPseudoClasses())) {
								Object graphic1 = graphicHolder.getGraphic(obj);
								if (graphic1 instanceof IlpBeanGraphic) {
									// bean graphics are not recreated, only
									// their node state is refreshed
									refreshNodeState(obj);
									continue;
								}
								IlpGraphic oldGraphic = getGraphic(obj);
								IlpGraphic graphic = nodeRenderer.createGraphic(
										IlpGraphView.this,
										obj,
										context,
										oldGraphic);
								// A null graphic from the renderer means the object has to be
								// rebuilt. It is only recorded here, so the visible set is not
								// changed while it is being walked.
								if (null == graphic) { // detach
									linkReset.add(obj);
								} else if (graphic == oldGraphic) { // update the
									// graphic
									refreshGraphic(obj, graphic, wrapGraphic(graphic), context);
									// update container if present
									IlpContainerGraphic containerGraphic1 = getContainerGraphic(obj);
									if (containerGraphic1 != null) {
										containerGraphic1.updateGraphicExtra(obj, graphic, context);
										GraphRendererEvent evt = new GraphRendererEvent(this,
												GraphRendererEvent.Type.CONTAINER_UPDATED,
												obj);
										fireRendererEvent(evt);
									}
								} else {
									// refresh state for the new
									// graphic object
									refreshNodeState(obj);
								}
							} else {
								// refresh state for the new
								// graphic object
								refreshNodeState(obj);
							}
						}
						// Each recorded object is removed and re-added under the same parent, so
						// it goes through the full add path again.
						for (Iterator iter = linkReset.iterator(); iter.hasNext();) {
							IlpRepresentationNode obj = (IlpRepresentationNode) iter.next();
							IlpRepresentationObject parent = getParentObject(obj);
							visibleModel.removeObject(obj, parent, true);
							visibleModel.addObject(obj, parent, true);
						}
					} catch (RuntimeException e) {
						e.printStackTrace();
						throw e;
					} finally {
						endDelayingUpdates();
					}
				}
			}
		});
	}

	/**
	 * Rebuilds an object's graphic by removing and re-adding it. It keeps what the removal would
	 * lose: the selection of the object and of its connected links, and, for containers, the
	 * expansion state and cached position values.
	 */
	void refreshNodeState(IlpRepresentationNode obj) {
		Collection links = this.visibleModel.getConnectedLinks(obj);
		// The selection is captured before removal because removeGraphic also takes the object out
		// of the selection model.
		boolean selected = isRepresentationObjectSelected(obj);
		List selectedLinks = new ArrayList();
		for (Iterator iter2 = links.iterator(); iter2.hasNext();) {
			IlpRepresentationObject link = (IlpRepresentationObject) iter2.next();
			if (isRepresentationObjectSelected(link)) {
				selectedLinks.add(link);
			}
		}
		// A leaf is re-added without restoring cached position values, so getPositionValues falls
		// back to the position attribute afterwards.
		if (isLeafObject(obj)) {
			noteObjectRemoved(obj, obj.getParent(), links);
			noteObjectAdded(obj, obj.getParent());
		} else {
			// A container is collapsed and its children hidden before it is removed. The same
			// expansion state is used to show them again afterwards.
			boolean initiallyExpanded = this.isExpanded(obj);
			if (initiallyExpanded) {
				this.collapseNode(obj);
			}
			IlpExpansionState es = this.visibleModel.getExpansionState(obj);
			this.hideChildren(obj, es);
			// The position values are read before removal, because removeGraphic clears the
			// object's cached position values.
			Object[] positionValues = this.positionValues.get(obj);
			this.noteObjectRemoved(obj, obj.getParent(), links);
			this.noteObjectAdded(obj, obj.getParent());
			if (positionValues != null) {
				this.setPositionValues(obj, positionValues);
			}
			this.showChildren(obj, es);
			// restore expansion state if initially expanded.
			if (initiallyExpanded != this.isExpanded(obj)) {
				if (initiallyExpanded) {
					this.expandObject(obj);
				} else {
					this.collapseObject(obj);
				}
			}
		}
		if (selected) {
			this.addSelectionRepresentationObject(obj);
		}
		for (Iterator iter = selectedLinks.iterator(); iter.hasNext();) {
			IlpRepresentationObject link = (IlpRepresentationObject) iter.next();
			this.addSelectionRepresentationObject(link);
		}
	}

	/**
	 * Returns the Swing container in which graphic components will be inserted.
	 * Per default, it is the manager view of this IlpGraphView.
	 * Subclasses can return a different component.
	 * 
	 * @return The Swing container.
	 */
	public Container getContainer() {
		return getManagerView();
	}

	/**
	 * Returns the composite grapher in which ObjectGraphics corresponding to specified representation object should be
	 * created. This method will return the children grapher of the container graphic of the visible parent, or the
	 * top-level composite-grapher.
	 * 
	 * @param object
	 *            The specified representation object for which the ObjectGraphics will be created.
	 * @param attribute
	 *            An IlpAttribute, may be null.
	 * @return the composite grapher.
	 */
	public IltCompositeGrapher getGrapherForCreateGraphic(IlpRepresentationObject object, IlpAttribute attribute) {
		IlpContainerGraphic containerGraphic;

		// A child is created in its parent's children grapher only if the parent is visible and
		// has a container; otherwise it goes to the top level.
		IlpRepresentationObject parent = getParentObject(object);
		if (parent != null && getVisibleObjects().contains(parent)) {
			if ((containerGraphic = getContainerGraphic(parent)) != null) {
				return containerGraphic.getChildrenGrapher();
			}
		}
		return getCompositeGrapher();
	}

	/**
	 * Returns the default graphic renderer, which is used for objects that don't provide their own renderer.
	 * 
	 * @return The default renderer that will be used when no renderer is defined in object style.
	 */
	public IlpGraphicRenderer getDefaultGraphicRenderer() {
		return this.defaultGraphicRenderer;
	}

	/**
	 * Sets the default graphic renderer, which will be used as a fall-back if needed.
	 * 
	 * @param renderer
	 *            the new default renderer.
	 */
	public void setDefaultGraphicRenderer(IlpGraphicRenderer renderer) {
		// A null renderer restores objectDefaultRenderer. Any real change rebuilds every top-level
		// object the way setPositionConverter does, so existing graphics are recreated with the
		// new fallback renderer.
		if (renderer == null) {
			renderer = objectDefaultRenderer;
		}
		if (renderer != this.defaultGraphicRenderer) {
			final IlpGraphicRenderer renderer2 = renderer;
			runWriteLocked(new Runnable() {
				@Override
				public void run() {
					startDelayingUpdates();
					try {
						IlpRepresentationObject selectedObjects[] = (IlpRepresentationObject[]) getSelectedRepresentationObjects()
								.toArray(new IlpRepresentationObject[0]);
						IlpRepresentationObject objects[][] = removeTopLevelObjects();
						IlpGraphView.this.defaultGraphicRenderer = renderer2;
						IlpGraphVisibleModel visibleModel2 = getVisibleModel();
						// Nodes are re-added before links, for the same reason as in
						// setPositionConverter.
						for (int pass = 0; pass < 2; pass++) {
							for (int i = 0; i < objects[pass].length; i++) {
								IlpRepresentationObject obj = objects[pass][i];
								Object[] positionValues = getPositionValues(obj);
								visibleModel2.addObject(obj, getParentObject(obj),
										true);
								setPositionValues(obj, positionValues);
							}
						}
						for (int i = 0; i < selectedObjects.length; i++) {
							IlpRepresentationObject obj = selectedObjects[i];
							addSelectionRepresentationObject(obj);
						}
					} catch (RuntimeException e) {
						e.printStackTrace();
						throw e;
					} finally {
						endDelayingUpdates();
					}
				}
			});
		}
	}

	/**
	 * Returns the node renderer.
	 * 
	 * @return The node renderer.
	 */
	public IlpNodeRenderer getNodeRenderer() {
		return this.nodeRenderer;
	}

	/**
	 * Sets the node renderer. If null, the default node renderer is used.
	 * 
	 * @param renderer
	 *            the new node renderer.
	 */
	public void setNodeRenderer(IlpNodeRenderer renderer) {
		// Unlike the default graphic renderer, a new node renderer does not rebuild existing
		// graphics. It applies to graphics created or updated afterwards.
		if (renderer == null) {
			renderer = defaultNodeRenderer;
		}
		if (renderer != this.nodeRenderer) {
			this.nodeRenderer = renderer;
		}
	}

	/**
	 * Wraps a graphic by an IltCompositeGraphic.
	 * If the graphic is already an IltCompositeGraphic, it is returned as is.
	 * Otherwise, a wrapping IltWrappedObject is created once and its graphic is returned.
	 * 
	 * @param graphic
	 *            The IlpGraphic.
	 * @return The composite graphic.
	 * @see #unwrapGraphic(IltCompositeGraphic)
	 */
	public IltCompositeGraphic wrapGraphic(IlpGraphic graphic) {
		// A plain IlpGraphic is wrapped only once. The wrapper and its composite graphic are
		// cached as client properties of the graphic's component. The target grapher is chosen on
		// the first wrap only, from the parent visible at that moment.
		if (graphic instanceof IltCompositeGraphic) {
			return (IltCompositeGraphic) graphic;
		} else {
			JComponent component = graphic.getComponent();
			IltCompositeGrapher rep = getGrapherForCreateGraphic(graphic
					.getRepresentationObject(), graphic.getAttribute());
			IltWrappedObject obj = (IltWrappedObject) component
					.getClientProperty(IltWrappedBase.WrappedObjectProperty);
			if (obj == null) {
				obj = new IltWrappedObject();
				obj.createGraphic(rep);
				obj.setBase(rep, graphic);
				IltCompositeGraphic cg = (IltCompositeGraphic) obj
						.getGraphicNotNull(rep);
				cg.completeGraphic(this, graphic.getRepresentationObject());
				component.putClientProperty(
						IltWrappedBase.WrappedObjectProperty, obj);
				component.putClientProperty(
						IltWrappedBase.WrappedCompositeGraphicProperty, cg);
				return cg;
			} else {
				return (IltCompositeGraphic) component
						.getClientProperty(IltWrappedBase.WrappedCompositeGraphicProperty);
			}
		}
	}

	/**
	 * Returns the wrapped graphic in this IltCompositeGraphic.
	 * If the graphic is not a wrapper
	 * for another graphic, the same graphic is returned.
	 * 
	 * @param graphic
	 *            The specified IltCompositeGraphic.
	 * @return The wrapped graphic.
	 * @see #wrapGraphic(IlpGraphic)
	 */
	public IlpGraphic unwrapGraphic(IltCompositeGraphic graphic) {
		// A composite graphic that does not wrap another graphic is its own IlpGraphic.
		IltObject obj = IltObject.FromGraphic(graphic);
		if (obj instanceof IltWrappedObject) {
			IltGraphicManager mgr = graphic.getManagerNotNull();
			return ((IltWrappedObject) obj).getBase(mgr);
		} else {
			return graphic;
		}
	}

	/**
	 * Created lazily. Its lock is the current graph model, which is null until setModel, and its
	 * strategy is read from the context on every call.
	 */
	protected IlSynchronizationContext getSynchronizationContext() {
		if (synchronizationContext == null) {
			synchronizationContext = new IlSynchronizationContext() {
				@Override
				public IlSynchronizationStrategy getSynchronizationStrategy() {
					return getContext().getSynchronizationStrategy();
				}

				@Override
				public Object getLock() {
					return getModel();
				}
			};
		}
		return synchronizationContext;
	}

	/**
	 * Runs the entity while holding an exclusive lock on the model.
	 * 
	 * @param entity
	 *            The entity to execute that requires a lock.
	 * 
	 * @see ilog.mt
	 */
	void runWriteLocked(Runnable entity) {
		// The model is the lock object, so write-locked sections of every view on the same model
		// serialize with each other.
		getContext().getSynchronizationStrategy().writeLock(entity, getModel());
	}

	/**
	 * Returns the IlpStyleListenerSupport to use for the managed graphic object.
	 * 
	 * @param object
	 *            The graphic object whose style listener you want to get.
	 * @return The IlpStyleListenerSupport to use for the graphic object.
	 */
	protected IlpStyleListenerSupport getStyleListener(final IltCompositeGraphic object) {
		// There is one listener support per composite graphic, cached on it so removeGraphic finds
		// the same instance. A change of IsValidationPending re-places the graphic and updates its
		// opacity; any other key re-renders it.
		if (object._styleListenerForCPL == null) {
			IlpStyleListenerSupport listener = new IlpStyleListenerSupport(object, null, getSynchronizationContext());
			listener.addStyleChangeListener(new StyleChangeListener() {
				@Override
				public void styleChanged(StyleChangeEvent event) {
					IltCompositeGraphic cg = (IltCompositeGraphic) event.getSource();
					if ((cg.getLegend().getFlags() & 8) == 0) {
						Collection keys = event.getStyleKeys();
						boolean isPositionChanged = false;
						boolean isStyleChanged = false;
						for (Iterator iter = keys.iterator(); iter.hasNext();) {
							IlpKey key = (IlpKey) iter.next();
							if (key == IlpObjectKeys.IsValidationPending) {
								isPositionChanged = true;
							} else {
								isStyleChanged = true;
							}
						}
						if (isPositionChanged) {
							IlpRepresentationObject ro = cg.getRepresentationObject();
							((IlpGraphView) cg.getView()).updateGraphicParent(cg, ro, getParentObject(ro));
						}
						if (isStyleChanged) {
							((IlpGraphView) cg.getView()).refreshObjectGraphic(cg.getRepresentationObject());
						}
					}
				}
			});
			object._styleListenerForCPL = listener;
		}
		return object._styleListenerForCPL;
	}

	/**
	 * Returns the IltShapeChangedListener to use.
	 * 
	 * @param object
	 *            The graphic object whose change you want to track.
	 * @return The IltShapeChangedListener to use for the graphic object.
	 */
	IltShapeChangedListener getShapeListener(IltCompositeGraphic object) {
		// The shape listener is cached per graphic, so removeShapeChangedListener receives the
		// instance that was added.
		if (object._shapeListenerForCPL == null) {
			object._shapeListenerForCPL = new CompositeGraphicShapeListener(object, getViewLogger());
		}
		return object._shapeListenerForCPL;
	}

	/**
	 * Converts a Object given by a IltShapeChangedEvent into an IlpPosition.
	 * 
	 * @param newShapeValue
	 *            The object returned by the IltShapeChangedEvent.
	 * @param inverseTransformer
	 *            The transformer to apply to the shape, may be null.
	 * @return The IlpPosition that corresponds to the new shape of the object, or null for an unknown shape type.
	 */
	IlpPosition toPosition(Object newShapeValue, IlvTransformer inverseTransformer) {
		// With a transformer, points and rectangles are copied into new Ilp values and polylines
		// and polygons are cloned, so the event's shape is never modified. For example, an inverse
		// zoom of factor 0.5 maps (200, 100) to (100, 50).
		if (newShapeValue instanceof IlvPoint) {
			if (inverseTransformer != null) {
				IlpPoint r = new IlpPoint((IlvPoint) newShapeValue);
				inverseTransformer.apply(r);
				return r;
			} else if (!(newShapeValue instanceof IlpPosition)) {
				return new IlpPoint((IlvPoint) newShapeValue);
			}
		} else if (newShapeValue instanceof IlvRect) {
			if (inverseTransformer != null) {
				IlpRect r = new IlpRect((IlvRect) newShapeValue);
				inverseTransformer.apply(r);
				return r;
			} else if (!(newShapeValue instanceof IlpPosition)) {
				return new IlpRect((IlvRect) newShapeValue);
			}
		} else if (newShapeValue instanceof IlpPolyline) {
			if (inverseTransformer != null) {
				IlpPolyline r = (IlpPolyline) ((IlpPolyline) newShapeValue).clone();
				r.applyTransform(inverseTransformer);
				return r;
			}
		} else if (newShapeValue instanceof IlpPolygon) {
			if (inverseTransformer != null) {
				IlpPolygon r = (IlpPolygon) ((IlpPolygon) newShapeValue).clone();
				r.applyTransform(inverseTransformer);
				return r;
			}
		} else {
			// Any other shape type yields null.
			return null;
		}
		return (IlpPosition) newShapeValue;
	}

	/**
	 * Places a graphic according to its parent: inside the parent's graphic when the parent has
	 * one, otherwise as a top-level object. It also sets half opacity while IsValidationPending is
	 * true in the object's style.
	 */
	void updateGraphicParent(IltCompositeGraphic object, IlpRepresentationObject obj, IlpRepresentationObject parent) {
		IltObject delegateObject = IltObject.FromGraphic(object);
		// object to which the object is attached.
		IltObject parentObject = null;
		if (parent != null) {
			IlpGraphic parentGraphic = getGraphic(parent);
			if (parentGraphic != null) {
				parentObject = IltObject.FromGraphic(wrapGraphic(parentGraphic));
			}
		}

		if (parentObject != null) {
			applyPositionInContainer(object, delegateObject, obj, parentObject);
		} else {
			IlpPosition pos = getPosition(obj);
			// Relative and shelf item positions only apply inside a container, so without a parent
			// graphic they are not applied.
			if (!(pos instanceof IlpRelativePoint || pos instanceof IlpShelfItemPosition)) {
				applyPosition(object, delegateObject, obj);
			}
		}
		// The alpha is reset rather than left alone, so a graphic whose validation finished
		// returns to its default opacity.
		if (getStyleManager().getStyle(obj).getBoolean(IlpObjectKeys.IsValidationPending, false)) {
			object.getLegend().setFloat(IltObject.Alpha, 0.5f);
		} else {
			object.getLegend().resetToDefaultValue(IltObject.Alpha);
		}
	}

	void applyPosition(IltCompositeGraphic object, IltObject delegateObject, IlpRepresentationObject obj) {
		IltGraphicManager mgr = object.getManagerNotNull();
		IlpPosition pos = getPosition(obj);
		if (pos != null) {
			// The cached position is cloned so the converter cannot change the stored value.
			pos = IlpGraphUtilities.clonePosition(pos);
			IlpPosition viewLocation = this.getPositionConverter().getViewLocation(pos);
			if (viewLocation instanceof IlpPoint) {
				// Shelves are anchored at their top-left point; every other object is anchored at
				// its center.
				if (delegateObject instanceof IltShelf) {
					((IltShelf) delegateObject).setTopLeftPoint(mgr, object, (IlpPoint) viewLocation, null);
				} else {
					delegateObject.setCenterPoint(mgr, object, (IlpPoint) viewLocation, null);
				}
			} else if (viewLocation instanceof IlpRect) {
				delegateObject.setBaseRectangle(mgr, (IlpRect) viewLocation);
			} else if (viewLocation instanceof IlpPolyline &&
					(delegateObject instanceof IltAbstractLink || delegateObject instanceof IltLinearGroup)) {
				if (delegateObject instanceof IltAbstractLink) {
					((IltAbstractLink) delegateObject).setShape(mgr, object, (IlpPolyline) viewLocation, null);
				} else if (delegateObject instanceof IltLinearGroup) {
					((IltLinearGroup) delegateObject).setShape(mgr, object, (IlpPolyline) viewLocation, null);
				}
			} else if (viewLocation instanceof IlpPolygon &&
					delegateObject instanceof IltPolyGroup) {
				((IltPolyGroup) delegateObject).setShape(mgr, object, (IlpPolygon) viewLocation, null);
			} else if (delegateObject instanceof IltSubNetwork) {
				/*
				 * Position unspecified: leave at default location
				 */
			} else {
				// This is reached when the view location matches no shape accepted for this kind
				// of delegate, for example a polygon for a link. A subnetwork instead keeps its
				// default location.
				throw new RuntimeException("invalid view position returned by " + getPositionConverter() + " for "
						+ delegateObject + ": " + viewLocation);
			}
		}
	}

	/**
	 * Applies a position inside a parent's graphic. Shelves and card carriers take slot positions,
	 * and card item containers take points. A BTS parent with no position for the child pushes its
	 * own position through the controller. Everything else is placed as if top-level.
	 */
	void applyPositionInContainer(IltCompositeGraphic object, IltObject delegateObject, IlpRepresentationObject obj,
			IlpObject parentObject) {
		IlpPosition pos = this.getPosition(obj);
		if (parentObject != null) {
			boolean relayout = false;
			if (parentObject instanceof IltShelfItemContainer) {
				if (parentObject instanceof IltShelf && pos instanceof IlpShelfItemPosition) {
					IlpShelfItemPosition itemPos = (IlpShelfItemPosition) pos;
					IltShelf shelf = (IltShelf) parentObject;
					// setItem is called only when the slot differs, so an unchanged position does
					// not trigger a relayout.
					if (shelf.getItemPosition(delegateObject) == null ||
							!shelf.getItemPosition(delegateObject).equals(pos)) {
						shelf.setItem(
								itemPos.getXIndex(),
								itemPos.getXSpan(),
								itemPos.getYIndex(),
								itemPos.getYSpan(),
								delegateObject);
						// Objects that are not shelf items themselves are re-inserted into a layer
						// chosen from the parent's layer afterwards.
						relayout = !(delegateObject instanceof IltShelfItem);
					}
				} else if (parentObject instanceof IltCardCarrier && pos instanceof IlpShelfItemPosition) {
					IlpShelfItemPosition itemPos = (IlpShelfItemPosition) pos;
					IltCardCarrier carrier = (IltCardCarrier) parentObject;
					int itemIndex = carrier.findItem(delegateObject);
					// The current slot is rebuilt as (index, 0, span, 1.0f) to compare with the
					// requested one. An item that is not found gives index -1 and is always
					// placed.
					if (itemIndex < 0 ||
							!(new IlpShelfItemPosition(itemIndex, 0, carrier.getItemSpan(itemIndex), 1.0f)).equals(pos)) {
						carrier.setItem(
								itemPos.getXIndex(),
								delegateObject,
								itemPos.getXSpan());
						relayout = !(delegateObject instanceof IltShelfItem);
					}
				}
			} else if (parentObject instanceof IltCardItemContainer && pos instanceof IlvPoint) {
				IlvPoint itemPos = (IlvPoint) pos;
				IltCardItemContainer carrier = (IltCardItemContainer) parentObject;
				if (delegateObject instanceof IltCardItem &&
						!itemPos.equals(carrier.getChildPosition((IltCardItem) delegateObject))) {
					carrier.setItem((IltCardItem) delegateObject, itemPos);
					relayout = !(delegateObject instanceof IltCardItem);
				}
			} else if (parentObject instanceof IltBTS) {
				// The BTS's position is applied as a controller move rather than set directly, so
				// it takes the same path as any other move.
				if (getPosition(obj) == null) {
					IlpPosition mPos = ((IltBTS) parentObject).getPosition();
					if (mPos != null) {
						Map map = new HashMap();
						map.put(obj, new IlpPositionChange(mPos, null));
						controller.moveObject(map);
					}
				} else {
					applyPosition(object, delegateObject, obj);
				}
			} else {
				applyPosition(object, delegateObject, obj);
			}

			if (relayout) {
				IltGraphicManager mgr = object.getManagerNotNull();
				if (mgr instanceof IltcCompositeManager) {
					// The graphic is removed and added again in the layer returned for the
					// parent's layer, keeping grapher nodes as nodes. The delegate's graphic is
					// then recomputed.
					IltcLayer cl = ((IltcCompositeManager) mgr).getLayerCloseOnTop(
							((IltcCompositeManager) mgr).getLayer(
									(IltCompositeGraphic) ((IltObject) parentObject).getGraphic(mgr)));
					if (mgr instanceof IltcCompositeGrapher) {
						((IltcCompositeGrapher) mgr).removeNode(object);
						((IltcCompositeGrapher) mgr).addNode(object, cl);
					} else {
						((IltcCompositeManager) mgr).removeObject(object);
						((IltcCompositeManager) mgr).addObject(object, cl);
					}
					delegateObject.computeGraphic();
				}
			}
		}
	}

	/**
	 * Adds a pending container collapse to this graph view.
	 */
	public void addPendingContainerCollapse(IlpRepresentationObject obj) {
		// Queued collapses run when the outermost visible-model batch ends; see
		// flushPendingContainerCollapses.
		pendingContainerCollapses.push(obj);
	}

	/**
	 * Flushes pending container collapses.
	 */
	void flushPendingContainerCollapses() {
		// Runs only while notifications are enabled and disables them itself. Collapses made here
		// therefore fire no NodeExpansionEvents, and a nested call returns at once. Objects are
		// taken last-in, first-out.
		if (!notificationsEnabled) {
			return;
		}
		setNotificationsEnabled(false);
		while (!pendingContainerCollapses.empty()) {
			IlpRepresentationObject obj = (IlpRepresentationObject) pendingContainerCollapses.pop();
			// Called only for its effect of creating the wrapper before collapsing.
			wrapGraphic(getGraphic(obj));
			collapseObject(obj);
			IlpContainerGraphic container = getContainerGraphic(obj);
			if (container instanceof IlpSubNetworkContainerGraphic) {
				IlpSubNetworkContainerGraphic scg = (IlpSubNetworkContainerGraphic) container;
				IlpJViewsCompositeWrapper wrapper = (IlpJViewsCompositeWrapper) ((IlvManager) (scg.getSubgrapher()))
						.getCollapsedGraphic();
				wrapper.setRepositioningMode(3);
			}
		}
		setNotificationsEnabled(true);
	}

	/**
	 * Sets the factory used to construct IlpGraphicRendererContexts.
	 * 
	 * @param factory
	 *            factory used to construct renderer contexts.
	 */
	public void setGraphicRendererContextFactory(IlpGraphicRendererContextFactory factory) {
		this.graphicRendererContextFactory = factory;
	}

	/**
	 * Returns the factory used to construct IlpGraphicRendererContexts.
	 * 
	 * @return factory used to construct renderer contexts.
	 */
	public IlpGraphicRendererContextFactory getGraphicRendererContextFactory() {
		return this.graphicRendererContextFactory;
	}

	/**
	 * Constructs an IlpGraphicRendererContext.
	 * 
	 * @param obj
	 *            The representation object that will be rendered using the context.
	 * @return the constructed renderer context.
	 */
	IlpGraphicRendererContext getRendererContext(IlpRepresentationObject obj) {
		// The selection state comes from the selection model at call time.
		return createRendererContext(obj, graphSelectionModel.isRepresentationObjectSelected(obj));
	}

	/**
	 * Constructs an IlpGraphicRendererContext.
	 * 
	 * @param obj
	 *            The representation object that will be rendered using the context.
	 * @param selected
	 *            Indicates whether the object is currently selected.
	 * @return the constructed renderer context.
	 */
	IlpGraphicRendererContext createRendererContext(IlpRepresentationObject obj, boolean selected) {
		// The container flag means the object is not a leaf.
		boolean expanded = isExpanded(obj);
		boolean container = !isLeafObject(obj);
		IlpGraphicRendererContextFactory factory = getGraphicRendererContextFactory();
		return factory.create(this, obj, null, selected, expanded, false, container);
	}

	/**
	 * Adds an object to this view.
	 * 
	 * @param obj
	 *            The graphic object to add.
	 * @param parent
	 *            The parent of the object.
	 */
	void addGraphic(IlpRepresentationObject obj, IlpRepresentationObject parent) {
		// Creates and wires the graphic for an object, in this order: renderer output, the shared
		// object interactor, a container for non-leaf objects, membership in the parent's
		// container, placement, visibility, shape and style listeners, and finally a GRAPHIC_ADDED
		// event.
		IlpGraphicRendererContext context = getRendererContext(obj);
		graphicHolder.addGraphic(obj, null); // mark graphic as being added.
		// The holder validates the entry before the renderer runs, so the renderer sees it.
		graphicHolder.validateGraphic(obj, context);

		IlpGraphic graphic = nodeRenderer.createGraphic(this, obj,
				context,
				null);

		graphicHolder.addGraphic(obj, graphic);
		// Every wrapper gets the shared graphObjectInteractor, so events on it reach the
		// controller through processObjectEvent.
		IltCompositeGraphic gw = wrapGraphic(graphic);
		gw.getInteractions().setInteractor(graphObjectInteractor);
		IlpContainerGraphic container = null;
		if (!isLeafObject(obj)) {
			container = containerRenderer.createContainer(this, obj, graphic);
			// For a link container, the overview graphic is a separate graphic and needs the
			// interactor as well.
			if (container != null && isLink(obj)) {
				IlpGraphic childOverviewGraphic = container.getOverviewGraphic();
				wrapGraphic(childOverviewGraphic).getInteractions().setInteractor(graphObjectInteractor);
			}
			if (container != null) {
				this.containerGraphics.put(obj, container);
				fireRendererEvent(new GraphRendererEvent(
						this, GraphRendererEvent.Type.CONTAINER_ADDED, obj));
			}
		}
		IltObject delegateObject = IltObject.FromGraphic(gw);
		IltGraphicManager mgr = gw.getManagerNotNull();
		// The child joins the parent's container only if the parent is visible and has a
		// container.
		if (parent != null) {
			if (getVisibleObjects().contains(parent)) {
				IlpContainerGraphic parentContainer = (this.containerGraphics.get(parent));
				if (parentContainer != null) {
					parentContainer.addChild(graphic);
				}
			}
		}
		// Placement happens before the shape listener is registered, so the first placement is not
		// reported back as a move.
		updateGraphicParent(gw, obj, parent);
		getCompositeGrapher().startDelayingUpdates();
		try {
			// When the container's setParentGraphicVisibleSpecially returns true,
			// setGraphicVisibility is skipped.
			if (container == null ||
					!container.setParentGraphicVisibleSpecially(mgr)) {
				setGraphicVisibility(mgr, delegateObject, obj, parent);
			}
			gw.addShapeChangedListener(getShapeListener(gw));
			attachStyleListener(graphic.getRepresentationObject(), getStyleListener(gw));
			fireRendererEvent(new GraphRendererEvent(
					this,
					GraphRendererEvent.Type.GRAPHIC_ADDED,
					obj,
					graphic,
					context));
		} finally {
			getCompositeGrapher().endDelayingUpdates();
		}
	}

	// objects with a relative position but without parent are hidden
	private void setGraphicVisibility(IltGraphicManager mgr, IltObject delegateObject, IlpRepresentationObject obj,
			IlpRepresentationObject parent) {
		boolean visible = true;
		IlpPosition pos = getPosition(obj);
		if (null == parent && (pos instanceof IlpRelativePoint || pos instanceof IlpShelfItemPosition)) {
			visible = false;
		}
		delegateObject.setVisible(mgr, visible);
	}

	/**
	 * Updates the graphic component of an object. It is equivalent to calling invalidate(IlpRepresentationObject).
	 * 
	 * @param obj
	 *            The object to update.
	 */
	public void updateGraphic(final IlpRepresentationObject obj) {
		// Takes the write lock itself; refreshObjectGraphic is the form used when the lock is
		// already held.
		runWriteLocked(new Runnable() {
			@Override
			public void run() {
				refreshObjectGraphic(obj);
			}
		});
	}

	private void refreshObjectGraphic(IlpRepresentationObject obj) {
		IlpGraphic graphic = getGraphic(obj);
		if (graphic != null) {
			doUpdateGraphic(obj, graphic);
		}
	}

	private void refreshGraphicOf(IltCompositeGraphic cg) {
		IlpGraphic gr = unwrapGraphic(cg);
		doUpdateGraphic(cg.getRepresentationObject(), gr);
	}

	/**
	 * Performs the actual update of the graphic object, if it is visible.
	 * 
	 * @param obj
	 *            The object whose graphic has to be updated.
	 * @param graphic
	 *            The object corresponding to the graphic presented in this view.
	 */
	public void doUpdateGraphic(IlpRepresentationObject obj, IlpGraphic graphic) {
		IltCompositeGraphic cg = wrapGraphic(graphic);
		if (cg.isVisible()) { // no need to update invisible graphics
			IlpGraphicRendererContext context = getRendererContext(obj);
			refreshGraphic(obj, graphic, cg, context);
		}
	}

	/**
	 * Refreshes a graphic object if it is visible, with the given selection state.
	 * 
	 * @param obj
	 *            The representation object to which the graphic belongs.
	 * @param graphic
	 *            The graphic object.
	 * @param selected
	 *            the selection state to render.
	 */
	private void refreshGraphicIfVisible(IlpRepresentationObject obj, IlpGraphic graphic, boolean selected) {
		// Renders with the given selection state rather than the one in the selection model.
		IltCompositeGraphic cg = wrapGraphic(graphic);
		if (cg.isVisible()) {
			IlpGraphicRendererContext context = createRendererContext(obj, selected);
			refreshGraphic(obj, graphic, cg, context);
		}
	}

	/**
	 * Refreshes a graphic object directly, regardless, whether visible or not.
	 * 
	 * @param obj
	 *            The representation object to which the graphic belongs.
	 * @param graphic
	 *            The graphic object.
	 * @param cg
	 *            The graphic object, wrapped.
	 * @param context
	 *            The renderer context.
	 */
	private void refreshGraphic(IlpRepresentationObject obj, IlpGraphic graphic, IltCompositeGraphic cg,
			IlpGraphicRendererContext context) {
		// Validates the holder entry, lets the node renderer update the graphic and recomputes
		// wrapped delegates. For containers it mirrors the selection onto an expanded subnetwork
		// and updates the container. Finally it fires GRAPHIC_UPDATED inside a delayed-update
		// bracket.
		getGraphicHolder().validateGraphic(obj, context);
		nodeRenderer.updateGraphic(graphic, context);
		IltObject d = IltObject.FromGraphic(cg);
		if (d instanceof IltWrappedObject) {
			d.computeGraphic();
		}
		if (!isLeafObject(obj)) {
			IlpContainerGraphic containerGraphic = getContainerGraphic(obj);
			if (containerGraphic instanceof IlpSubNetworkContainerGraphic) {
				if (containerGraphic.isExpanded()) {
					IlpSubNetworkContainerGraphic iscg = (IlpSubNetworkContainerGraphic) containerGraphic;
					IlvGraphic subnetworkGraphic = iscg.getSubgrapher();
					IlvManager bag = (IlvManager) subnetworkGraphic.getGraphicBag();
					// Mapping selection state of the object to the selection
					// state of the subgrapher.
					boolean sgvSelected = bag.isSelected(subnetworkGraphic);
					if (sgvSelected != context.isSelected()) {
						bag.setSelected(subnetworkGraphic, context.isSelected(), true);
					}
				}
			}
			IlpContainerGraphic container = getContainerGraphic(obj);
			if (container != null) {
				container.updateGraphicExtra(obj, graphic, context);
			}
		}
		startDelayingUpdates();
		fireRendererEvent(new GraphRendererEvent(this, GraphRendererEvent.Type.GRAPHIC_UPDATED, obj,
				graphic,
				context));
		endDelayingUpdates();
	}

	/**
	 * Removes an object from this view.
	 */
	void removeGraphic(IlpRepresentationObject obj, IlpRepresentationObject parent, IlpGraphic graphic) {
		// Undoes addGraphic. The holder entry goes first, then interactors, selection, listeners
		// and cached positions. The graphic is then taken out of its parent's container and its
		// manager, and the wrapper client properties are cleared so a later wrapGraphic builds a
		// fresh wrapper.
		graphicHolder.removeGraphic(obj);
		this.controller.removeObjectInteractors(obj);
		graphSelectionModel.removeSelectionRepresentationObject(obj);
		IltCompositeGraphic gw = wrapGraphic(graphic);
		IltObject delegateObject = IltObject.FromGraphic(gw);
		IltGraphicManager mgr = gw.getManagerNotNull();
		// getShapeListener and getStyleListener return the instances cached on the wrapper, so
		// these are the same listeners that addGraphic registered.
		gw.removeShapeChangedListener(getShapeListener(gw));
		IlpStyleListenerSupport styleListener = getStyleListener(gw);
		styleListener.removeAllStyleChangeListeners();
		detachStyleListener(graphic.getRepresentationObject(), styleListener);
		setPositionValues(obj, null);

		if (parent != null && getVisibleObjects().contains(parent)) {
			IlpContainerGraphic parentContainer = this.containerGraphics.get(parent);
			if (parentContainer != null) {
				parentContainer.removeChild(graphic);
			}
		}
		delegateObject.removeGraphic(mgr);
		if (delegateObject instanceof IltWrappedObject) {
			JComponent comp = graphic.getComponent();
			comp.putClientProperty(IltWrappedBase.WrappedObjectProperty, null);
			comp.putClientProperty(IltWrappedBase.WrappedCompositeGraphicProperty, null);
		}
		IlpContainerGraphic container = getContainerGraphic(obj);
		if (container != null) {
			container.remove();
			this.containerGraphics.remove(obj);
		}
	}

	/**
	 * Ensures that all the children of the specified object are displayed.
	 * 
	 * @param obj
	 *            The object whose children are to be displayed.
	 */
	public void addVisibleChildren(IlpRepresentationObject obj) {
		// Uses every child the visible model knows for the object.
		List children = this.visibleModel.getChildren(obj);
		int childCount = children.size();
		if (childCount > 0) {
			IlpRepresentationNode[] childNodes = new IlpRepresentationNode[childCount];
			for (int i = 0; i < childCount; i++) {
				childNodes[i] = (IlpRepresentationNode) children.get(i);
			}
			this.visibleModel.addVisibleChildren(obj, childNodes);
		}
	}

	/**
	 * Creates the graphic for an object the visible model reports as added. A link is drawn only
	 * when both ends already have graphics and its level is an ancestor of theirs. A node is
	 * drawn, and then its connected links are added or re-expanded.
	 */
	void noteObjectAdded(final IlpRepresentationObject obj, final IlpRepresentationObject parent) {
		final Logger logger = getViewLogger();
		// A repeated report for a link is silently ignored. A repeated report for a node is logged
		// as severe.
		if (getGraphic(obj) != null) {
			if (!visibleModel.isLink(obj)) {
				logger.log(Level.SEVERE, "noteObjectAdded called on object that is already present: {0}",
						new Object[] { obj });
			}
		} else if (visibleModel.isLink(obj)) {
			final IlpRepresentationObject from = visibleModel.getFrom(obj);
			final IlpRepresentationObject to = visibleModel.getTo(obj);
			if (from != null && to != null && getGraphic(from) != null && getGraphic(to) != null) {
				if (isValidLink(obj, from, to)) {
					addGraphic(obj, parent);
				} else {
					logger.log(Level.FINE, "noteObjectAdded: not adding link {0} because it is not valid.",
							new Object[] { obj });
				}
			} else {
				if (logger.isLoggable(Level.FINE)) {
					logger.log(Level.FINE,
							"noteObjectAdded: not adding {0} because from and to are not both visible.",
							new Object[] { obj });
				}
			}
		} else if (visibleModel.isNode(obj)) {
			addGraphic(obj, parent);
			// Links connected to the new node may have been skipped earlier because this end had
			// no graphic, so they are retried now.
			final Collection links = visibleModel.getConnectedLinks(obj);
			List toBeCollapsed = new ArrayList();
			for (Iterator iter = links.iterator(); iter.hasNext();) {
				IlpRepresentationNode link = (IlpRepresentationNode) iter.next();
				if (visibleModel.isLink(link)) {
					final IlpRepresentationNode linkParent = link.getParent();
					if (linkParent != null) {
						// A link whose parent is not among the connected links is added directly
						// under that parent. A link whose parent is itself a connected link is
						// shown by collapsing and re-expanding that parent instead.
						if (!links.contains(linkParent)) {
							noteObjectAdded(link, linkParent);
						} else if (!toBeCollapsed.contains(linkParent)) {
							// toBeCollapsed is ordered so that a link parent follows its own
							// parent when that parent is already listed. Otherwise the link parent
							// goes to the front.
							IlpRepresentationNode linkGrandParent = linkParent.getParent();
							if (linkGrandParent != null) {
								int grandParentLoc = toBeCollapsed.indexOf(linkGrandParent);

								if (grandParentLoc == -1) {
									int startLoc = 0;
									toBeCollapsed.add(startLoc,
											linkParent);
								} else {
									int insertionPoint = grandParentLoc + 1;
									if (insertionPoint >= toBeCollapsed.size()) {
										// Note that we already checked that
										// toBeCollapsed does not already contain
										// linkParent, so we do not have to check
										// again.
										toBeCollapsed.add(linkParent);
									} else {
										toBeCollapsed.add(insertionPoint, linkParent);
									}
								}
							} else {
								toBeCollapsed.add(0, linkParent);
							}
						}
					} else {
						// The link has no parent: add it at the top level.
						noteObjectAdded(link, (IlpRepresentationObject) null);
					}
				} else {
					// getConnectedLinks must return links only; anything else is an internal
					// error.
					throw new IlvInternalError("getConnectedLinks returned a non-link: " + link);
				}
			}
			int size = toBeCollapsed.size();

			// Collapsing walks the list backwards and expanding walks it forwards, so an entry
			// listed after its parent is collapsed before it and expanded after it. For [P, C]
			// with C inside P, the order is: collapse C, collapse P, expand P, expand C.
			for (int i = size - 1; i >= 0; --i) {
				final IlpRepresentationObject cobj = (IlpRepresentationObject) toBeCollapsed.get(i);
				defaultCollapseObject(cobj);
			}
			for (int i = 0; i < size; ++i) {
				final IlpRepresentationObject cobj = (IlpRepresentationObject) toBeCollapsed.get(i);
				expandNode(cobj);
			}
		} else {
			logger.log(Level.WARNING,
					"noteObjectAdded: not adding {0} because it doesn''t implement IlpRepresentationNode or IlpRepresentationLink",
					new Object[] { obj });
		}
	}

	/**
	 * Removes an object's graphic. For a node, the links in the given collection are removed
	 * first, each with an empty link list so the recursion stops after one level. Whenever a
	 * graphic existed, the object's CSS entry is cleared afterwards.
	 */
	void noteObjectRemoved(IlpRepresentationObject obj, IlpRepresentationObject parent, Collection links) {
		// Detach from the container graphic of the parent if applicable
		detachFromContainer(obj, parent);
		// Detaching from the container comes first because it needs the graphics of the object and
		// its parent, and removeGraphic drops the object's graphic from the holder.
		IlpGraphic graphic = getGraphic(obj);
		if (graphic == null) {
			getViewLogger().log(Level.FINE, "noteObjectRemoved called on object that is not present: {0}",
					new Object[] { obj });
			return;
		}
		if (visibleModel.isLink(obj)) {
			removeGraphic(obj, parent, graphic);
		} else if (visibleModel.isNode(obj)) {
			for (Iterator iter = links.iterator(); iter.hasNext();) {
				final IlpRepresentationNode linktoCollapse = (IlpRepresentationNode) iter.next();
				noteObjectRemoved(linktoCollapse, linktoCollapse.getParent(), Collections.EMPTY_LIST);
			}
			removeGraphic(obj, parent, graphic);
		} else {
			final Logger logger = getViewLogger();
			logger.log(Level.WARNING,
					"noteObjectRemoved: not removing {0} because it doesn''t implement IlpRepresentationNode or IlpRepresentationLink",
					new Object[] { obj });
		}
		IlpCSSContext viewCSSContext = (IlpCSSContext) getViewCSSContext();
		if (viewCSSContext != null) {
			viewCSSContext.clearObject(obj);
		}
	}

	/**
	 * Update the graphic of a link when its 'from' or 'to' change.
	 * 
	 * @param obj
	 *            The link to update.
	 * @param isFrom
	 *            true if 'from' changes, false if 'to' changes.
	 * @param oldPoint
	 *            The previous IlpRepresentationObject for the changed end
	 * @param newPoint
	 *            The new IlpRepresentationObject for the changed end
	 */
	void updateLinkEnd(final IlpRepresentationObject obj,
			boolean isFrom,
			final IlpRepresentationObject oldPoint,
			final IlpRepresentationObject newPoint) {
		final IlpGraphic oldPointGraphic = (oldPoint != null) ? getGraphic(oldPoint) : null;
		final IlpGraphic newPointGraphic = (newPoint != null) ? getGraphic(newPoint) : null;

		// Only the unchanged end is looked up in the visible model. Nothing happens unless that
		// end has a graphic.
		final IlpRepresentationObject otherPoint = isFrom ? visibleModel.getTo(obj) : visibleModel.getFrom(obj);
		final IlpGraphic otherPointGraphic = (otherPoint != null) ? getGraphic(otherPoint) : null;
		boolean update = false;
		IlpGraphic oldLinkGraphic = null;
		if (otherPointGraphic != null) { // The edge is visible.

			// These are the cases when the unchanged end is visible. If the old end was hidden and
			// the new end is visible, the link is added or reattached when reachable. If the old
			// end was visible and the new end is hidden, the link is removed. If both are visible,
			// the link is reattached when reachable and removed otherwise. If both are hidden,
			// nothing happens.
			if (oldPointGraphic == null) {
				if (newPointGraphic != null) {
					// the link went from hidden to visible.
					if (isLinkReachable(obj, newPoint)) {
						oldLinkGraphic = getGraphic(obj);
						update = true;
					}
				}
			} else {
				oldLinkGraphic = getGraphic(obj);
				if (newPointGraphic == null) { // the link went from visible to
					// hidden. Remove it.
					if (null != oldLinkGraphic) {
						removeGraphic(obj, getParentObject(obj), oldLinkGraphic);
					}
				} else { // move the link
					if (isLinkReachable(obj, newPoint)) {
						update = true;
					} else {
						// remove it if it is not reachable at the new endpoint.
						if (null != oldLinkGraphic) {
							removeGraphic(obj, getParentObject(obj), oldLinkGraphic);
						}
					}
				}
			}
		}

		if (update) {
			// A missing link graphic means the link was hidden, so it is created. Otherwise the
			// existing link object is re-pointed at the new end instead of being rebuilt.
			if (oldLinkGraphic == null) {
				addGraphic(obj, getParentObject(obj));
			} else {
				// the link graphic exists, reattach its changed end.
				IlpGraphic linkGraphic = getGraphic(obj);
				IltCompositeGraphic cgw = wrapGraphic(linkGraphic);
				IltAbstractLink oldLink = (IltAbstractLink) IltObject.FromGraphic(cgw);
				IltCompositeGrapher cg = cgw.getManager();
				IltObject newEnd = IltObject.FromGraphic(wrapGraphic(newPointGraphic));
				if (isFrom) {
					oldLink.setFrom(cg, newEnd);
				} else {
					oldLink.setTo(cg, newEnd);
				}
				// A link inside a link set is left where it is. Otherwise it is handed back to its
				// parent's link container when that container accepts it.
				if (oldLink.getLinkSet() == null) {
					// Link is not in a linkset.
					// Look if parent is a link container graphic, and if
					// the link is acceptable.
					IlpRepresentationObject pobj = getParentObject(obj);
					if (pobj != null) {
						IlpContainerGraphic pcg = getContainerGraphic(pobj);
						if (pcg instanceof IlpLinkContainerGraphic &&
								((IlpLinkContainerGraphic) pcg).isLinkValid(cg, oldLink)) {
							pcg.addChild(linkGraphic);
						}
					}
				}
				// Now do the same for the links contained in this link.
				if (!isLeafObject(obj)) {
					IlpContainerGraphic pcg = getContainerGraphic(obj);
					IlpRepresentationNode node = (IlpRepresentationNode) obj;
					IlpExpansionStrategy expansionStrategy = node.getExpansionStrategy();
					if (expansionStrategy != null) {
						if (expansionStrategy.isLoadingOnDemand() && !expansionStrategy.areChildrenLoaded(node)) {
							return;
						}
						List children = visibleModel.getChildren(node);
						for (int i = 0, size = children.size(); i < size; i++) {
							IlpRepresentationNode link = (IlpRepresentationNode) children.get(i);
							IlpGraphic liGraph = getGraphic(link);
							if (liGraph != null) {
								IltAbstractLink l = (IltAbstractLink) IltObject.FromGraphic(wrapGraphic(liGraph));
								if (l.getLinkSet() == null && pcg instanceof IlpLinkContainerGraphic &&
										((IlpLinkContainerGraphic) pcg).isLinkValid(cg, l)) {
									pcg.addChild(liGraph);
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * A null state falls back to the container's initial expansion, or to hidden children when
	 * there is no container. The object is observed whenever its children are to be shown.
	 * Children loaded on demand and not loaded yet are not added here.
	 */
	void showChildren(IlpRepresentationObject obj, IlpExpansionState state) {
		if (state == null) {
			IlpContainerGraphic container = getContainerGraphic(obj);
			if (container != null) {
				state = container.isInitiallyExpanded() ? IlpExpansionState.VISIBLE_CHILDREN
						: IlpExpansionState.INVISIBLE_CHILDREN;
			} else {
				state = IlpExpansionState.INVISIBLE_CHILDREN;
			}
		}
		if (state != IlpExpansionState.INVISIBLE_CHILDREN) {
			// Start listening to the object.
			this.visibleModel.startObserving(obj);
			// Get the children of object if any.
			IlpRepresentationNode node = (IlpRepresentationNode) obj;
			IlpExpansionStrategy strategy = node.getExpansionStrategy();
			if (strategy != null && strategy.isLoadingOnDemand() && !strategy.areChildrenLoaded(node)) {
				return;
			}
			addVisibleChildren(obj);
		}
	}

	/**
	 * Does nothing for a container that is already hidden, meaning it has no expansion state.
	 * Children leave the visible model only when the strategy reports them as loaded, and
	 * observation always stops.
	 */
	void hideChildren(IlpRepresentationObject obj, IlpExpansionState state) {
		if (state != IlpExpansionState.INVISIBLE_CHILDREN &&
				this.visibleModel.getExpansionState(obj) != null) { // isn't
			// already
			// hidden
			if (visibleModel.isNode(obj) && isExpanded(obj)) {
				collapseObject(obj);
			}
			IlpRepresentationNode node = (IlpRepresentationNode) obj;
			IlpExpansionStrategy strategy = node.getExpansionStrategy();
			if (strategy != null && strategy.areChildrenLoaded(node)) {
				List children = this.visibleModel.getChildren(obj);
				int childCount = children.size();
				if (childCount > 0) {
					IlpRepresentationNode[] childNodes = new IlpRepresentationNode[childCount];
					for (int i = 0; i < childCount; i++) {
						childNodes[i] = (IlpRepresentationNode) children.get(i);
					}
					this.visibleModel.removeVisibleChildren(obj, childNodes);
				}
			}
			// Remove the listener.
			this.visibleModel.stopObserving(obj);
		}
	}

	/**
	 * Any addition clears the empty flag, whichever children were added.
	 */
	void markContainerNotEmpty(IlpRepresentationObject parent, IlpRepresentationObject[] children) {
		setContainerEmpty(parent, Boolean.FALSE);
	}

	void onChildrenRemoved(IlpRepresentationObject parent, IlpRepresentationObject[] children) {
		// The container collapses when its last visible child goes. It is marked empty only if
		// on-demand loading cannot still bring children.
		if (visibleModel.getChildren(parent).isEmpty()) {
			collapseNode(parent);
			IlpRepresentationNode node = (IlpRepresentationNode) parent;
			IlpExpansionStrategy strategy = node.getExpansionStrategy();
			// When the last children is removed from the parent,
			// we can mark it as empty only if it cannot have
			// children that are not loaded yet.
			if (strategy != null && strategy.isLoadingOnDemand() && strategy.mayHaveChild(node)) {
				return;
			}
			setContainerEmpty(parent, Boolean.TRUE);
		}
	}

	/*
	 * Removes the object from the children model of its parent container, if applicable.
	 */
	private void detachFromContainer(IlpRepresentationObject element, IlpRepresentationObject parent) {
		// Only a state-holder delegate whose parent container uses IltDefaultChildrenModel for its
		// detail objects is removed from that model.
		IlpGraphic g = graphicHolder.getGraphic(element);
		if (null != g) {
			IltObject delegateObject = IltObject.FromGraphic(wrapGraphic(g));
			IltContainer parentContainer = null;
			if (null != parent) {
				g = graphicHolder.getGraphic(parent);
				if (null != g) {
					IltObject delegateParentObject = IltObject.FromGraphic(wrapGraphic(g));
					if (delegateParentObject instanceof IltContainer) {
						parentContainer = (IltContainer) delegateParentObject;
					}
				}
			}

			if (null != parentContainer &&
					parentContainer.getDetailObjects() instanceof IltDefaultChildrenModel &&
					delegateObject instanceof IltStateHolder) {
				IltDefaultChildrenModel containerModel = (IltDefaultChildrenModel) parentContainer.getDetailObjects();
				IltStateHolder sh = (IltStateHolder) delegateObject;
				containerModel.removeChild(sh);
			}
		}
	}

	/**
	 * Return the visible model connector that can be used to connect GraphVisibleModel events to the
	 * view.
	 */
	public final VisibleModelConnector getVisibleModelConnector() {
		// Created once and reused for the life of the view.
		if (visibleModelConnector == null) {
			visibleModelConnector = new VisibleModelConnector();
		}
		return visibleModelConnector;
	}

	/**
	 * Returns the IlpGraphModel.
	 * 
	 * @return the IlpGraphModel.
	 */
	public final IlpGraphModel getModel() {
		return this.model;
	}

	/**
	 * Sets a model to use to represent a graph.
	 * 
	 * @param model
	 *            The IlpGraphModel that defines the graph.
	 * @see IlpGraphModel
	 */
	public final void setModel(IlpGraphModel model) {
		// Setting the same model does nothing. Otherwise the visible model is replaced, then the
		// CSS context is pointed at the new model.
		if (this.model != model) {
			this.model = model;
			setVisibleModel(createVisibleModel());
			updateViewCSSModel();
		}
	}

	/**
	 * Returns the IlpGraphVisibleModel.
	 * 
	 * @return the IlpGraphVisibleModel.
	 */
	private final IlpGraphVisibleModel getVisibleModel() {
		return this.visibleModel;
	}

	/**
	 * Creates a new visible model when the graph model is set.
	 * 
	 * @return the visible model.
	 */
	protected abstract IlpGraphVisibleModel createVisibleModel();

	/**
	 * Sets the visible model.
	 * 
	 * @param model
	 *            The IlpGraphVisibleModel.
	 * @see IlpGraphVisibleModel
	 */
	private void setVisibleModel(IlpGraphVisibleModel model) {

		// The old model is disposed and disconnected first; then its objects' graphics are removed
		// along with their connected links. The view registers with the new model only after that
		// model's current objects are drawn.
		if (this.visibleModel != null) {
			this.visibleModel.dispose();
			this.visibleModel.setGraphView(null);
			Collection oldVisibleObjects = this.visibleModel.getObjects();
			for (Iterator iter = oldVisibleObjects.iterator(); iter.hasNext();) {
				IlpRepresentationNode object = (IlpRepresentationNode) iter.next();
				noteObjectRemoved(object, object.getParent(), this.visibleModel.getConnectedLinks(object));
			}
		}
		this.visibleModel = model;
		if (this.visibleModel != null) {
			Collection visibleObjects = this.visibleModel.getObjects();
			for (Iterator iter = visibleObjects.iterator(); iter.hasNext();) {
				IlpRepresentationObject object = (IlpRepresentationObject) iter.next();
				// Objects are added in the order getObjects returns them. A link whose ends come
				// later is skipped here and picked up when its end node is added.
				noteObjectAdded(object, this.visibleModel.getParent(object));
			}
			this.visibleModel.setGraphView(this);
		}
	}

	/** Tells whether the model is currently changing. */
	public boolean isModelChanging() {
		// True while a visible-model batch is running.
		return modelChangeDepth > 0;
	}

	/**
	 * Tells whether the object is a leaf in the visible model.
	 * 
	 * @param obj
	 *            The object to test.
	 */
	boolean isLeafObject(IlpRepresentationObject obj) {
		return this.visibleModel.isLeaf(obj);
	}

	/**
	 * Returns the parent of an object.
	 * 
	 * @param obj
	 *            The object whose parent is requested.
	 */
	IlpRepresentationObject getParentObject(IlpRepresentationObject obj) {
		return this.visibleModel.getParent(obj);
	}

	/**
	 * Tells whether the object is a link.
	 * 
	 * @param obj
	 *            The object to test
	 */
	public boolean isLink(IlpRepresentationObject obj) {
		return this.visibleModel.isLink(obj);
	}

	/**
	 * Gets the object that a link comes from.
	 * 
	 * @param link
	 *            The link.
	 */
	IlpRepresentationObject getFromObject(IlpRepresentationObject link) {
		return this.visibleModel.getFrom(link);
	}

	/**
	 * Get the object that a link goes to.
	 * 
	 * @param link
	 *            The link.
	 */
	IlpRepresentationObject getToObject(IlpRepresentationObject link) {
		return this.visibleModel.getTo(link);
	}

	/**
	 * The flag lives as a property of the container's overview graphic and is compared by
	 * identity, so callers pass Boolean.TRUE or Boolean.FALSE. Only a collapsed container is
	 * re-rendered when the flag changes.
	 */
	void setContainerEmpty(IlpRepresentationObject parent, Boolean isEmpty) {
		IlpContainerGraphic containerGraphic = getContainerGraphic(parent);
		if (containerGraphic != null) {
			IltcCompositeGraphic cgwb = wrapGraphic(containerGraphic.getOverviewGraphic());
			if (cgwb.getProperty("__IsContainerEmpty") != isEmpty) {
				cgwb.setProperty("__IsContainerEmpty", isEmpty);
				if (!isExpanded(parent)) {
					refreshObjectGraphic(parent);
				}
			}
		}
	}

	/**
	 * Returns true if the node appears expanded to the user.
	 * A non container node is never expanded.
	 * 
	 * @param clau
	 *            The node to check.
	 */
	public boolean isExpanded(IlpRepresentationObject clau) {
		if (!isLeafObject(clau)) {
			IlpContainerGraphic container = getContainerGraphic(clau);
			if (container != null) {
				return container.isExpanded();
			}
		}
		return false;
	}

	/**
	 * Returns true if the container is expanded from the visible model point of view,
	 * that is, if it has an expansion state in the visible model.
	 * 
	 * @param clau
	 *            The node to check.
	 */
	public boolean defaultIsExpanded(IlpRepresentationObject clau) {
		return visibleModel.getExpansionState(clau) != null;
	}

	boolean isInvisibleWhileExpanded(IlpRepresentationObject clau) {
		IlpContainerGraphic container = getContainerGraphic(clau);
		if (container != null) {
			return container.isInvisibleWhileExpanded();
		} else {
			Logger logger = getViewLogger();
			logger.log(Level.FINEST, "object {0} doesn''t have a graphic object corresponding to a container",
					new Object[] { clau });
			return false;
		}
	}

	/**
	 * Expands a container graphic and its children graphic objects.
	 * 
	 * @param obj
	 *            The container to expand.
	 */
	public void expandObject(final IlpRepresentationObject obj) {
		if (!isLeafObject(obj)) {
			runWriteLocked(new Runnable() {
				@Override
				public void run() {
					expandNode(obj);
				}
			});
		}
	}

	/**
	 * A node with no expansion strategy, or with no children in the visible model, is only marked
	 * empty and never expanded. A real expansion fires EXPANDED and re-renders the node with
	 * updates delayed.
	 */
	void expandNode(final IlpRepresentationObject obj) {
		IlpRepresentationNode node = (IlpRepresentationNode) obj;
		IlpExpansionStrategy expansionStrategy = node.getExpansionStrategy();
		if (null == expansionStrategy) {
			setContainerEmpty(obj, Boolean.TRUE);
		} else {
			boolean childLoaded = expansionStrategy.areChildrenLoaded(node);
			if (this.visibleModel.getChildren(obj).isEmpty()) {
				setContainerEmpty(obj, Boolean.TRUE);

			} else {
				IlpContainerGraphic container = getContainerGraphic(obj);
				startDelayingUpdates();
				try {
					if (container != null && container.expand(childLoaded)) {
						fireNodeExpansion(obj, NodeExpansionEvent.Type.EXPANDED);
						refreshObjectGraphic(obj);
					}
				} finally {
					endDelayingUpdates();
				}
			}
		}
	}

	/**
	 * Expands the specified object in the visible model.
	 * 
	 * @param clau
	 *            The container to expand.
	 */
	public void defaultExpandObject(IlpRepresentationObject clau) {
		// Only necessary if the object is not already expanded.
		if (this.visibleModel.getExpansionState(clau) == null) {
			this.visibleModel.fireContainerAdd(clau, IlpExpansionState.VISIBLE_CHILDREN);
			// A container that is invisible while expanded is removed
			// from display.
			if (isInvisibleWhileExpanded(clau)) {
				visibleModel.removeObject(clau, getParentObject(clau), false);
			}
		}
	}

	/**
	 * Collapses a container graphic, meaning that the children of this container are hidden.
	 * 
	 * @param obj
	 *            The container to collapse.
	 */
	public void collapseObject(final IlpRepresentationObject obj) {
		if (!isLeafObject(obj)) {
			runWriteLocked(new Runnable() {
				@Override
				public void run() {
					collapseNode(obj);
				}
			});
		}
	}

	/**
	 * EXPANDED and COLLAPSED events fire only when the container's own call reports a change.
	 */
	void collapseNode(IlpRepresentationObject obj) {
		IlpContainerGraphic container = getContainerGraphic(obj);
		if (container != null) {
			if (container.collapse()) {
				fireNodeExpansion(obj, NodeExpansionEvent.Type.COLLAPSED);
				refreshObjectGraphic(obj);
			}
		} else {
			Logger logger = getViewLogger();
			logger.log(Level.FINEST, "object {0} doesn''t have a graphic object corresponding to a container",
					new Object[] { obj });
		}
	}

	/**
	 * Collapses the container in the visible model.
	 * 
	 * @param clau
	 *            The container to collapse.
	 */
	public void defaultCollapseObject(IlpRepresentationObject clau) {
		IlpExpansionState state = visibleModel.getExpansionState(clau);
		if (state != null) {
			if (isInvisibleWhileExpanded(clau)) {
				// A container that is invisible while expanded is
				// added back before collapsing.
				visibleModel.addObject(clau, getParentObject(clau), false);
			}
			visibleModel.fireContainerRemove(clau, state);
		}
	}

	/**
	 * Adds a listener to be notified when a node is expanded or collapsed.
	 * 
	 * @param l
	 *            The listener.
	 */
	public void addNodeExpansionListener(NodeExpansionListener l) {
		// The support is created lazily under the view's monitor; the listener is added outside
		// it. A null listener is ignored.
		if (l != null) {
			IlEventListenerSupport listeners;
			synchronized (this) {
				if (nodeExpansionListeners == null) {
					nodeExpansionListeners = new IlEventListenerSupport();
				}
				listeners = nodeExpansionListeners;
			}
			listeners.addListener(l);
		}
	}

	/**
	 * Removes a node expansion listener.
	 * 
	 * @param l
	 *            The listener.
	 */
	public void removeNodeExpansionListener(NodeExpansionListener l) {
		if (l != null) {
			IlEventListenerSupport listeners = null;
			synchronized (this) {
				listeners = nodeExpansionListeners;
			}
			if (listeners != null) {
				listeners.removeListener(l);
			}
		}
	}

	/**
	 * Enables/disable the firing of NodeExpansionEvents.
	 * 
	 * @param enabled
	 *            true to enable the events.
	 */
	void setNotificationsEnabled(boolean enabled) {
		synchronized (this) {
			notificationsEnabled = enabled;
		}
	}

	/**
	 * Dispatches a node expansion event to the node expansion listeners.
	 * 
	 * @param object
	 *            The object that was expanded or collapsed.
	 * @param type
	 *            The type of notification.
	 * @see NodeExpansionEvent#getType
	 */
	void fireNodeExpansion(IlpRepresentationObject object, NodeExpansionEvent.Type type) {
		boolean doFire;
		IlEventListenerSupport listeners;
		// The flag and the listeners are read together under the monitor. The listeners are then
		// notified under the model write lock.
		synchronized (this) {
			doFire = notificationsEnabled;
			listeners = nodeExpansionListeners;
		}
		if (doFire && listeners != null) {
			final IlEventListenerSupport support = listeners;
			final NodeExpansionEvent expansionEvent = new NodeExpansionEvent(this, type, object);
			runWriteLocked(new Runnable() {
				@Override
				public void run() {
					support.notify(this, expansionEvent.getType(), expansionEvent);
				}
			});
		}
	}

	/**
	 * Returns the IlpRepresentationObjects whose graphics are selected in the grapher.
	 * 
	 * @return a collection of IlpRepresentationObject.
	 */
	Collection getSelectedViewObjects() {
		// Several selected graphics can map to one representation object, so each object appears
		// only once. Graphics without a view are skipped. The result is unmodifiable, or the
		// shared empty list.
		IlvGraphicEnumeration ge = grapher.getSelectedObjects(true);
		Collection result = Collections.EMPTY_LIST;
		if (ge.hasMoreElements()) {
			result = new ArrayList();
			Set objectsInView = new HashSet();
			while (ge.hasMoreElements()) {
				IltCompositeGraphic cg = (IltCompositeGraphic) IltcCompositeManager.GetCompositeGraphic(ge
						.nextElement());
				if (cg != null && cg.getView() != null) {
					IlpGraphic objectGraphic = unwrapGraphic(cg);
					IlpRepresentationObject ro = objectGraphic.getRepresentationObject();
					if (ro != null) {
						if (!objectsInView.contains(ro)) {
							result.add(ro);
							objectsInView.add(ro);
						}
					} else {
						getViewLogger().log(Level.WARNING,
								"internal error: selected IlpGraphic without IlpRepresentationObject");
					}
				}
			}
			result = Collections.unmodifiableCollection(result);
		}
		return result;
	}

	/**
	 * Checks whether the graphic of the object provided is selected in the view.
	 * 
	 * @param obj
	 *            The object to test.
	 * @return <code>true</code> if the graphic is selected, <code>false</code> otherwise.
	 */
	boolean isViewSelected2(IlpRepresentationObject obj) {
		IlpGraphic graphic = this.getGraphic(obj);
		if (graphic != null) {
			IltCompositeGraphic cg2 = wrapGraphic(graphic);
			IltGraphicManager m = cg2.getManagerNotNull();
			final boolean selected = IltObject.FromGraphic(cg2).isSelected((IltCompositeGrapher) m, cg2);
			if (ilog.cpl.graph.IlpGraphLoggers.ilog_cpl_graph_selection.isLoggable(Level.FINEST)) {
				ilog.cpl.graph.IlpGraphLoggers.ilog_cpl_graph_selection.log(Level.FINEST,
						"isViewSelected({0}) = {1}",
						new Object[] { obj, selected ? Boolean.TRUE : Boolean.FALSE });
			}
			return selected;
		}
		return false;
	}

	/**
	 * Sets the selected state of the graphic of a specified object.
	 * 
	 * @param obj
	 *            The specified object.
	 * @param isSelected
	 *            <code>true</code> to select the object, <code>false</code> to deselect the object.
	 */
	public void setViewSelected(IlpRepresentationObject obj, boolean isSelected) {
		IlpGraphic graphic = this.getGraphic(obj);
		if (graphic != null) {
			IltCompositeGraphic cg = wrapGraphic(graphic);
			if (ilog.cpl.graph.IlpGraphLoggers.ilog_cpl_graph_selection.isLoggable(Level.FINE)) {
				ilog.cpl.graph.IlpGraphLoggers.ilog_cpl_graph_selection.log(
						Level.FINE,
						isSelected ? "adding to JViews selection: {0}" : "removing from JViews selection: {0}",
						new Object[] { obj });
			}
			// A composite graphic takes its selection look from rendering with the requested
			// state. A wrapped graphic is selected on its wrapper first.
			if (graphic instanceof IltCompositeGraphic) {
				refreshGraphicIfVisible(obj, graphic, isSelected);
			} else {
				// Change selection directly so that TGO events are
				// generated during selection changes.
				cg.setSelected(isSelected);
				doUpdateGraphic(obj, graphic);
			}
		}
	}

	/**
	 * Returns the IlpGraphSelectionModel of this IlpGraphView.
	 * 
	 * @return The IlpGraphSelectionModel associated with this view.
	 */
	public IlpGraphSelectionModel getGraphSelectionModel() {
		return graphSelectionModel;
	}

	protected abstract IlpGraphSelectionModel createGraphSelectionModel();

	/**
	 * Sets the IlpGraphSelectionModel of this IlpGraphView.
	 * 
	 * @param selectionModel
	 *            The IlpGraphSelectionModel associated with this view.
	 */
	public void setGraphSelectionModel(IlpGraphSelectionModel selectionModel) {
		graphSelectionModel = selectionModel;
	}

	/**
	 * Returns the IlpRepresentationObjectSelectionModel used by this view.
	 * 
	 * @return the selection model.
	 */
	public IlpRepresentationObjectSelectionModel getRepresentationObjectSelectionModel() {
		return graphSelectionModel;
	}

	/**
	 * Sets the selected state of the specified object in the selection model.
	 * 
	 * @param obj
	 *            The specified object.
	 * @param isSelected
	 *            <code>true</code> to select the object, <code>false</code> to deselect the object.
	 */
	void setSelectionState(IlpRepresentationObject obj, boolean isSelected) {
		if (isSelected) {
			graphSelectionModel.addSelectionRepresentationObject(obj);
		} else {
			graphSelectionModel.removeSelectionRepresentationObject(obj);
		}
		if (graphSelectionModel.isRepresentationObjectSelected(obj) != isSelected) {
			// If the selection has been refused by the selection
			// model, the view selection is inverted to keep consistency
			// between the two.
			setViewSelected(obj, !isSelected);
		}
	}

	/**
	 * Returns the current selection from the IlpRepresentationObjectSelectionModel of this view.
	 * 
	 * @return The selected object, or <code>null</code> if there is no selection.
	 * @see #getSelectedRepresentationObjects()
	 */
	public IlpRepresentationObject getSelectedRepresentationObject() {
		IlpRepresentationObject selection = graphSelectionModel.getSelectedRepresentationObject();
		if (ilog.cpl.graph.IlpGraphLoggers.ilog_cpl_graph_selection.isLoggable(Level.FINEST)) {
			ilog.cpl.graph.IlpGraphLoggers.ilog_cpl_graph_selection.log(Level.FINEST,
					"getSelectedRepresentationObject() = {0}", new Object[] { selection });
		}
		return selection;
	}

	/**
	 * Returns the current selection from the IlpRepresentationObjectSelectionModel of this view.
	 * 
	 * @return The selected objects.
	 * @see #getSelectedRepresentationObject()
	 */
	public Collection getSelectedRepresentationObjects() {
		Collection selection = graphSelectionModel.getSelectedRepresentationObjects();
		if (ilog.cpl.graph.IlpGraphLoggers.ilog_cpl_graph_selection.isLoggable(Level.FINEST)) {
			ilog.cpl.graph.IlpGraphLoggers.ilog_cpl_graph_selection.log(Level.FINEST,
					"getSelectedRepresentationObjects() = {0}", new Object[] { selection });
		}
		return selection;
	}

	/**
	 * Sets, if possible, the specified objects to be the selected objects of this view's
	 * IlpRepresentationObjectSelectionModel.
	 * 
	 * @param coll
	 *            The objects to be the selected objects.
	 */
	public void setSelectedRepresentationObjects(Collection coll) {
		graphSelectionModel.setSelectedRepresentationObjects(coll);
	}

	/**
	 * Returns <code>true</code> if the specified object is in the selection of the
	 * IlpRepresentationObjectSelectionModel of this view.
	 * 
	 * @param obj
	 *            The object to test.
	 * @return <code>true</code> if the object is selected, <code>false</code> otherwise.
	 */
	public boolean isRepresentationObjectSelected(IlpRepresentationObject obj) {
		boolean result = graphSelectionModel.isRepresentationObjectSelected(obj);
		if (ilog.cpl.graph.IlpGraphLoggers.ilog_cpl_graph_selection.isLoggable(Level.FINEST)) {
			ilog.cpl.graph.IlpGraphLoggers.ilog_cpl_graph_selection.log(Level.FINEST,
					"isRepresentationObjectSelected({0}) = {1}", new Object[] { obj, result ? Boolean.TRUE : Boolean.FALSE });
		}
		return result;
	}

	/**
	 * Adds, if possible, the specified object to the selection of this view's IlpRepresentationObjectSelectionModel.
	 * 
	 * @param obj
	 *            The object to add.
	 */
	public void addSelectionRepresentationObject(IlpRepresentationObject obj) {
		if (ilog.cpl.graph.IlpGraphLoggers.ilog_cpl_graph_selection.isLoggable(Level.FINE)) {
			ilog.cpl.graph.IlpGraphLoggers.ilog_cpl_graph_selection.log(Level.FINE,
					">> addSelectionRepresentationObject({0})", new Object[] { obj });
			graphSelectionModel.addSelectionRepresentationObject(obj);
			ilog.cpl.graph.IlpGraphLoggers.ilog_cpl_graph_selection.log(Level.FINE,
					"<< addSelectionRepresentationObject({0})", new Object[] { obj });
		} else {
			graphSelectionModel.addSelectionRepresentationObject(obj);
		}
	}

	/**
	 * Removes, if possible, the specified object from the selection of this view's IlpRepresentationObjectSelectionModel.
	 * 
	 * @param obj
	 *            The object to remove.
	 */
	public void removeSelectionRepresentationObject(IlpRepresentationObject obj) {
		if (ilog.cpl.graph.IlpGraphLoggers.ilog_cpl_graph_selection.isLoggable(Level.FINE)) {
			ilog.cpl.graph.IlpGraphLoggers.ilog_cpl_graph_selection.log(Level.FINE,
					">> removeSelectionRepresentationObject({0})", new Object[] { obj });
			graphSelectionModel.removeSelectionRepresentationObject(obj);
			ilog.cpl.graph.IlpGraphLoggers.ilog_cpl_graph_selection.log(Level.FINE,
					"<< removeSelectionRepresentationObject({0})", new Object[] { obj });
		} else {
			graphSelectionModel.removeSelectionRepresentationObject(obj);
		}
	}

	/**
	 * Returns the selected IlpObject of the selection model of this view.
	 * 
	 * @return The selected IlpObject.
	 * @see #getSelectedRepresentationObjects()
	 */
	public IlpObject getSelectedObject() {
		IlpObject selection = graphSelectionModel.getSelectedObject();
		if (ilog.cpl.graph.IlpGraphLoggers.ilog_cpl_graph_selection.isLoggable(Level.FINEST)) {
			ilog.cpl.graph.IlpGraphLoggers.ilog_cpl_graph_selection.log(Level.FINEST, "getSelectedObject() = {0}",
					new Object[] { selection });
		}
		return selection;
	}

	/**
	 * Returns the selected IlpObjects of the selection model of this view.
	 * 
	 * @return The collection of selected IlpObjects.
	 */
	public Collection getSelectedObjects() {
		Collection selection = graphSelectionModel.getSelectedObjects();
		if (ilog.cpl.graph.IlpGraphLoggers.ilog_cpl_graph_selection.isLoggable(Level.FINEST)) {
			ilog.cpl.graph.IlpGraphLoggers.ilog_cpl_graph_selection.log(Level.FINEST, "getSelectedObjects() = {0}",
					new Object[] { selection });
		}
		return selection;
	}

	/**
	 * Sets the graph selection to contain one IlpObject.
	 * 
	 * @param obj
	 *            The object to put in the graph selection.
	 */
	public void setSelectedObject(IlpObject obj) {
		graphSelectionModel.setSelectedObject(obj);
	}

	/**
	 * Sets the graph selection to contain the collection of IlpObjects.
	 * 
	 * @param objects
	 *            The objects to put in the graph selection.
	 */
	public void setSelectedObjects(Collection objects) {
		graphSelectionModel.setSelectedObjects(objects);
	}

	/**
	 * Tells whether the current graph selection contains an IlpObject.
	 * 
	 * @param obj
	 *            The object
	 */
	public boolean isObjectSelected(IlpObject obj) {
		boolean selected = graphSelectionModel.isObjectSelected(obj);
		if (ilog.cpl.graph.IlpGraphLoggers.ilog_cpl_graph_selection.isLoggable(Level.FINEST)) {
			ilog.cpl.graph.IlpGraphLoggers.ilog_cpl_graph_selection.log(Level.FINEST, "isObjectSelected({0}) = {1}",
					new Object[] { obj, selected ? Boolean.TRUE : Boolean.FALSE });
		}
		return selected;
	}

	/**
	 * Adds an IlpObject to the graph selection.
	 * 
	 * @param obj
	 *            The object to add.
	 */
	public void addSelectionObject(IlpObject obj) {
		if (ilog.cpl.graph.IlpGraphLoggers.ilog_cpl_graph_selection.isLoggable(Level.FINE)) {
			ilog.cpl.graph.IlpGraphLoggers.ilog_cpl_graph_selection.log(Level.FINE, ">> addSelectionObject({0})",
					new Object[] { obj });
			graphSelectionModel.addSelectionObject(obj);
			ilog.cpl.graph.IlpGraphLoggers.ilog_cpl_graph_selection.log(Level.FINE, "<< addSelectionObject({0})",
					new Object[] { obj });
		} else {
			graphSelectionModel.addSelectionObject(obj);
		}
	}

	/**
	 * Removes an IlpObject from the graph selection.
	 * 
	 * @param obj
	 *            The object to remove.
	 */
	public void removeSelectionObject(IlpObject obj) {
		if (ilog.cpl.graph.IlpGraphLoggers.ilog_cpl_graph_selection.isLoggable(Level.FINE)) {
			ilog.cpl.graph.IlpGraphLoggers.ilog_cpl_graph_selection.log(Level.FINE, ">> removeSelectionObject({0})",
					new Object[] { obj });
			graphSelectionModel.removeSelectionObject(obj);
			ilog.cpl.graph.IlpGraphLoggers.ilog_cpl_graph_selection.log(Level.FINE, "<< removeSelectionObject({0})",
					new Object[] { obj });
		} else {
			graphSelectionModel.removeSelectionObject(obj);
		}
	}

	/**
	 * Clears the current graph selection.
	 */
	public void clearSelection() {
		if (ilog.cpl.graph.IlpGraphLoggers.ilog_cpl_graph_selection.isLoggable(Level.FINE)) {
			ilog.cpl.graph.IlpGraphLoggers.ilog_cpl_graph_selection.log(Level.FINE, ">> clearSelection()");
			graphSelectionModel.clearSelection();
			ilog.cpl.graph.IlpGraphLoggers.ilog_cpl_graph_selection.log(Level.FINE, "<< clearSelection()");
		} else {
			graphSelectionModel.clearSelection();
		}
	}

	/**
	 * Selects all the objects that are currently visible.
	 */
	public void selectAll() {
		if (ilog.cpl.graph.IlpGraphLoggers.ilog_cpl_graph_selection.isLoggable(Level.FINE)) {
			ilog.cpl.graph.IlpGraphLoggers.ilog_cpl_graph_selection.log(Level.FINE, ">> selectAll()");
			// Replaces the selection with every visible object, links included.
			graphSelectionModel.setSelectedRepresentationObjects(getVisibleObjects());
			ilog.cpl.graph.IlpGraphLoggers.ilog_cpl_graph_selection.log(Level.FINE, "<< selectAll()");
		} else {
			graphSelectionModel.setSelectedRepresentationObjects(getVisibleObjects());
		}
	}

	/**
	 * Returns the default action corresponding to a gesture.
	 * Handled gestures are CREATE_RECT_GROUP, CREATE_POLY_GROUP, CREATE_LINEAR_GROUP, CREATE_LINK, GROUP_RESHAPED
	 * and LABEL_CHANGED.
	 * 
	 * @param gesture
	 *            The gesture that triggers the action.
	 * @return the action corresponding to the gesture, or null.
	 * @see IlpGesture
	 */
	public Action getDefaultGestureAction(IlpGesture gesture) {
		// Gesture names are compared exactly; any other gesture gives null.
		String gestureName = gesture.getName();
		if (gestureName.equals("CREATE_RECT_GROUP")) {
			return new IlpCreateRectGroupAction(getDefaultNodeClass());
		}
		if (gestureName.equals("CREATE_POLY_GROUP")) {
			return new IlpCreatePolyGroupAction(getDefaultNodeClass());
		}
		if (gestureName.equals("CREATE_LINEAR_GROUP")) {
			return new IlpCreateLinearGroupAction(getDefaultNodeClass());
		}
		if (gestureName.equals("CREATE_LINK")) {
			return new IlpCreateLinkAction(getDefaultLinkClass());
		}
		if (gestureName.equals("GROUP_RESHAPED")) {
			return new IlpMoveObjectsAction();
		}
		if (gestureName.equals("LABEL_CHANGED")) {
			return new IlpUpdateObjectAction();
		}
		return null;
	}

	protected abstract Class getDefaultNodeClass();

	protected abstract Class getDefaultLinkClass();

	/**
	 * Returns the objects of this graph that are currently displayed in this view.
	 * 
	 * @return the collection of the displayed objects.
	 */
	public Collection getVisibleObjects() {
		return this.visibleModel.getObjects();
	}

	/**
	 * Tests whether the specified link is valid throughout its level hierarchy.
	 * <p>
	 * The link is valid if the level where it is created is an ancestor of the levels of both endpoints.
	 * 
	 * @param link
	 *            The link to test.
	 * @param from
	 *            The from IlpRepresentationObject
	 * @param to
	 *            The to IlpRepresentationObject
	 * @return <code>true</code> if the link is valid, otherwise <code>false</code>.
	 */
	private boolean isValidLink(IlpRepresentationObject link, IlpRepresentationObject from, IlpRepresentationObject to) {
		// Both ends must be at the link's level or below it: each end's manager chain must reach
		// the manager the link is created in.
		IltCompositeGrapher rep = getGrapherForCreateGraphic(link, null);
		IlvManager linkLevel = rep.getManager();
		IlpGraphic sgr = getGraphic(from);
		if (null == sgr) {
			return false;
		}
		IltCompositeGraphic scgw = wrapGraphic(sgr);
		if (null == scgw) {
			return false;
		}
		IltcCompositeManager sCompositeManager = scgw.getManager();
		if (null == sCompositeManager) {
			return false;
		}
		IlvManager sLevel = sCompositeManager.getManager();
		sgr = getGraphic(to);
		if (null == sgr) {
			return false;
		}
		scgw = wrapGraphic(sgr);
		if (null == scgw) {
			return false;
		}
		IltcCompositeManager tCompositeManager = scgw.getManager();
		if (null == tCompositeManager) {
			return false;
		}
		IlvManager tLevel = tCompositeManager.getManager();
		return isSameLevel(linkLevel, sLevel, link) && isSameLevel(linkLevel, tLevel, link);
	}

	// Tests whether a link is reachable from its endpoint:
	// the level of the link must be an ancestor of the level of the endpoint.
	private boolean isLinkReachable(IlpRepresentationObject link, IlpRepresentationObject endPoint) {
		IltCompositeGrapher rep = getGrapherForCreateGraphic(link, null);
		IlvManager linkLevel = rep.getManager();
		IlpGraphic sgr = getGraphic(endPoint);
		if (null == sgr) {
			return false;
		}
		IltCompositeGraphic scgw = wrapGraphic(sgr);
		if (null == scgw) {
			return false;
		}
		IltcCompositeManager sCompositeManager = scgw.getManager();
		if (null == sCompositeManager) {
			return false;
		}
		IlvManager sLevel = sCompositeManager.getManager();
		return isSameLevel(linkLevel, sLevel, link);
	}

	/**
	 * Walks up from the endpoint's manager through getParent. For a link in the top grapher and an
	 * end two sub-networks deep, the match comes after two steps. Reaching the root without a
	 * match logs a warning.
	 */
	private boolean isSameLevel(IlvManager link, IlvManager endPoint, IlpRepresentationObject linkIlp) {
		while (null != endPoint) {
			if (link == endPoint) {
				return true;
			}
			endPoint = endPoint.getParent();
		}
		Logger logger = getViewLogger();
		logger.log(Level.WARNING,
				"Link endpoints are not in the same level as the link itself. View is unable to display link {0}.",
				new Object[] { linkIlp });
		return false;
	}

	/**
	 * Removes the top level objects from the visible model and returns them for a future insertion.
	 * 
	 * @return An two dimensional array of objects. The first element of the array is the list of nodes,
	 *         the second is for links.
	 */
	IlpRepresentationObject[][] removeTopLevelObjects() {
		// Removes only objects without a parent, links before nodes. Expanded ones are collapsed
		// first. The result is {nodes, links}, the order in which callers re-add them.
		startDelayingUpdates();
		try {
			List topLevel = new ArrayList();
			List linkLevel = new ArrayList();
			IlpGraphVisibleModel vm = getVisibleModel();
			for (Iterator iter = getVisibleObjects().iterator(); iter.hasNext();) {
				IlpRepresentationObject object = (IlpRepresentationObject) iter.next();
				// record top level objects
				if (null == vm.getParent(object)) {
					// collapse expanded containers before removing them
					if (isExpanded(object)) {
						// The collapse happens while the object is still visible, so its children
						// are hidden before the container goes.
						collapseObject(object);
					}
					if (vm.isLink(object)) {
						linkLevel.add(object);
					} else {
						topLevel.add(object);
					}
				}
			}
			IlpRepresentationObject[] n = (IlpRepresentationObject[]) topLevel.toArray(new IlpRepresentationObject[0]);
			IlpRepresentationObject[] l = (IlpRepresentationObject[]) linkLevel.toArray(new IlpRepresentationObject[0]);
			// remove the links first to avoid useless link update operations
			for (int j = 0; j < l.length; j++) {
				IlpRepresentationObject object = l[j];
				vm.removeObject(object, getParentObject(object), true);
			}
			for (int j = 0; j < n.length; j++) {
				IlpRepresentationObject object = n[j];
				vm.removeObject(object, getParentObject(object), true);
			}
			return new IlpRepresentationObject[][] { n, l };
		} catch (RuntimeException e) {
			e.printStackTrace();
			throw e;
		} finally {
			endDelayingUpdates();
		}
	}

	/**
	 * Composes t with the view's transformer, then invalidates the full visible rectangle before
	 * redrawing.
	 */
	private void applyTransformer(IlvTransformer t) {
		IlpManagerView view = getManagerView();
		view.addTransformer(t);
		Dimension s = ((Component) view).getSize();
		view.getRegion().empty();
		view.getRegion().add(new IlvRect(0, 0, s.width, s.height));
		view.reDrawViews();
	}

	private void translateView(float translateX, float translateY) {
		// On the event dispatch thread, the view is translated directly, with optimized
		// translation turned off for this call and then restored. On other threads a translation
		// transformer is added and the whole view is marked for redraw.
		if (IlvSwingUtil.isDispatchThread()) {
			IlpManagerView view = getManagerView();
			boolean optimizedTranslation = view.isOptimizedTranslation();
			try {
				view.setOptimizedTranslation(false);
				view.translate(translateX, translateY, true);
			} finally {
				view.setOptimizedTranslation(optimizedTranslation);
			}
		} else {
			applyTransformer(new IlvTransformer(1.0, 0.0, 0.0, 1.0, translateX, translateY));
		}
	}

	/**
	 * Returns the bounding box of a graphic object corresponding to a specified representation object.
	 * 
	 * @param ro
	 *            An IlpRepresentationObject.
	 * @return The bounding box of the IlpRepresentationObject.
	 */
	public IlvRect getBoundingBox(IlpRepresentationObject ro) {
		return IlpGraphUtilities.getBoundingBox(this, ro);
	}

	/**
	 * Returns the base rectangle of the graphic object corresponding to a specified IlpRepresentationObject.
	 * 
	 * @param ro
	 *            An IlpRepresentationObject.
	 * @return The base rectangle of the IlpRepresentationObject.
	 */
	public IlvRect getBaseRectangle(IlpRepresentationObject ro) {
		return IlpGraphUtilities.getBaseRectangle(this, ro);
	}

	/**
	 * Translates the view so that the object is located at the center of the manager view.
	 * 
	 * @param ro
	 *            The specified representation objet whose graphic object must be centered.
	 * @return <code>true</code> if the object has a graphic, <code>false</code> otherwise.
	 */
	public boolean ensureAtCenter(final IlpRepresentationObject ro) {
		IlpGraphic g = getGraphic(ro);
		if (g != null) {
			IltCompositeGraphic cg = wrapGraphic(g);
			IltObject delegateObject = IltObject.FromGraphic(cg);
			IltCompositeGrapher m = (IltCompositeGrapher) cg.getManagerNotNull();
			IlvPoint center = delegateObject.getCenterPoint(m);
			IlvManager gr = m.getManager();
			IlpManagerView view = getManagerView();
			IlvTransformer zoomTransformer = gr.getDrawingTransformer(view);
			// The center is in the manager's coordinates, so it is cloned before the drawing
			// transformer is applied.
			if (zoomTransformer != null) {
				center = (IlvPoint) center.clone();
				zoomTransformer.apply(center);
			}
			Dimension s = ((Component) view).getSize();
			// For example, in an 800 x 600 view with the center at (500, 200), the translation is
			// (400 - 500, 300 - 200) = (-100, 100). A zero translation skips the redraw.
			float translateX = 0.5f * s.width - center.x;
			float translateY = 0.5f * s.height - center.y;
			if (translateX != 0 || translateY != 0) {
				translateView(translateX, translateY);
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Translates the view so that the object is located at the center of the manager view.
	 * 
	 * @param obj
	 *            The specified object whose graphic object must be centered.
	 * @return <code>true</code> if the object has a graphic, <code>false</code> otherwise.
	 */
	public boolean ensureAtCenter(IlpObject obj) {
		IlpRepresentationObjectMapper rom = getGraphSelectionModel().getRepresentationObjectMapper();
		if (rom != null) {
			IlpRepresentationObject ro = rom.getRepresentationObject(obj);
			if (ro != null) {
				return ensureAtCenter(ro);
			}
		}
		return false;
	}

	/**
	 * Ensures all the specified objects are visible.
	 * <p>
	 * The view is translated such that the bounding box of the union of all the specified objects is visible.
	 * 
	 * @param c
	 *            A collection of IlpRepresentationObjects which have a corresponding IlpGraphic in the view.
	 * @return <code>true</code> if a non empty bounding box was found, <code>false</code> otherwise.
	 */
	public boolean ensureVisible(Collection c) {
		// Null or empty input gives false, as do objects without a bounding box. The union of the
		// remaining boxes is scrolled into view.
		if (null == c || c.isEmpty()) {
			return false;
		}
		IlvRect r = null;
		for (Iterator i = c.iterator(); i.hasNext();) {
			IlvRect cr = getBoundingBox((IlpRepresentationObject) i.next());
			if (null != cr) {
				if (null == r) {
					r = cr; // first time, so set it as initial rectangle
				} else {
					r.add(cr);
				}
			}
		}
		if (null == r || r.isEmpty()) {
			return false;
		}
		scrollToRect(r);
		return true;
	}

	/**
	 * Works per axis. A box past both edges is centered. A box past only the far edge is moved so
	 * its far edge meets the view's. A box past only the near edge is moved to start at 0. With a
	 * width of 800: x = 700 and width 200 gives 800 - 900 = -100, and x = -50 and width 100 gives
	 * 50.
	 */
	private void scrollToRect(final IlvRect r) {
		Dimension s = ((Component) getManagerView()).getSize();
		boolean wider = false, taller = false, left = false, top = false;
		if (r.x < 0) {
			left = true;
		}
		if (r.x + r.width > s.width) {
			wider = true;
		}
		if (r.y < 0) {
			top = true;
		}
		if (r.y + r.height > s.height) {
			taller = true;
		}
		float translateX;
		float translateY;
		if (wider && left) {
			translateX = 0.5f * s.width - (r.x + 0.5f * r.width);
		} else if (wider) {
			translateX = s.width - (r.x + r.width);
		} else if (left) {
			translateX = -r.x;
		} else {
			translateX = 0;
		}
		if (taller && top) {
			translateY = 0.5f * s.height - (r.y + 0.5f * r.height);
		} else if (taller) {
			translateY = s.height - (r.y + r.height);
		} else if (top) {
			translateY = -r.y;
		} else {
			translateY = 0;
		}
		if (translateX != 0 || translateY != 0) {
			translateView(translateX, translateY);
		}
	}

	/**
	 * Ensures the graphic object corresponding to a specified object is visible.
	 * <p>
	 * The view is translated such that the bounding box of the graphic object is visible.
	 * 
	 * @param obj
	 *            The specified representation object whose graphic object must be visible.
	 * @return <code>true</code> if the object has a bounding box, <code>false</code> otherwise.
	 */
	public boolean ensureVisible(IlpRepresentationObject obj) {
		IlvRect r = getBoundingBox(obj);
		if (null == r) {
			return false;
		} else {
			scrollToRect(r);
			return true;
		}
	}

	/**
	 * Ensures the graphic object corresponding to a specified object is visible.
	 * <p>
	 * The view is translated such that the bounding box of the graphic object is visible.
	 * 
	 * @param obj
	 *            The specified object whose graphic object must be visible.
	 * @return <code>true</code> if the object has a bounding box, <code>false</code> otherwise.
	 */
	public boolean ensureVisible(IlpObject obj) {
		IlpRepresentationObjectMapper rom = getGraphSelectionModel().getRepresentationObjectMapper();
		if (rom != null) {
			IlpRepresentationObject ro = rom.getRepresentationObject(obj);
			if (ro != null) {
				return ensureVisible(ro);
			}
		}
		return false;
	}

	/**
	 * Ensures the graph represented in this view is visible.
	 * <p>
	 * See also {@link #fitToContents()}
	 */
	public void ensureVisible() {
		IlpManagerView view = getManagerView();
		view.ensureVisible(grapher.boundingBox(view.getTransformer()));
	}

	/**
	 * Disposes of the content of this IlpGraphView.
	 */
	public void dispose() {
		// Runs under the model write lock. Listeners are removed before the composite grapher is
		// disposed and the grapher emptied. The manager view gets a fresh empty manager. Fields
		// are nulled afterwards, so the view cannot be used again.
		runWriteLocked(new Runnable() {
			@Override
			public void run() {
				disposeView();
			}
		});
	}

	void disposeView() {
		IlpToolTipManager.RemoveToolTipSupport(this);
		if (controller != null) {
			controller.detach();
			controller = null;
		}
		IlvManagerView view = getManagerView();
		view.removeInteractorListener(interactorListener);
		grapher.removeManagerViewsListener(managerViewsListener);
		getCompositeGrapher().removeTreeSelectionListener(treeSelectionListener);
		getCompositeGrapher().dispose();
		grapher.deleteAll(false);
		view.setManager(new IlvManager());
		if (this.toolBar != null) {
			// The tool bar is made internal and then hidden so it is removed from this component.
			// Its buttons lose their actions before it is dropped.
			setToolBarExternal(false);
			setToolBarVisible(false);
			Component button;
			int i = 0;
			while ((button = this.toolBar.getComponentAtIndex(i)) != null) {
				if (button instanceof AbstractButton) {
					((AbstractButton) button).setAction(null);
				}
				i++;
			}
			this.toolBar.removeAll();
			this.toolBar = null;
		}
		if (viewCSSContext != null) {
			((IlpViewCSSContext) viewCSSContext).dispose();
			viewCSSContext = null;
		}
		if (configuration != null) {
			configuration.cleanup();
			configuration = null;
		}
		if (containerGraphics != null) {
			containerGraphics.clear();
			containerGraphics = null;
		}
		if (graphicHolder != null) {
			graphicHolder = null;
		}
		if (interactibleViews != null) {
			interactibleViews.clear();
			interactibleViews = null;
		}
		nodeRenderer = null;
		containerRenderer = null;
		defaultGraphicRenderer = null;
		// Passing null to each setter detaches the current renderer.
		setToolBarRenderer(null);
		setViewRenderer(null);
		setOverviewRenderer(null);
		setInteractorRenderer(null);
		setZoomingRenderer(null);
		setGraphLayoutRenderer(null);
		setLinkLayoutRenderer(null);
		setLabelLayoutRenderer(null);
		setBackgroundsRenderer(null);
		setPositioningRenderer(null);
		if (graphLayoutSupport != null) {
			graphLayoutSupport.detach();
		}
		graphLayoutSupport = null;
		positionConverter = null;
		backgroundSupport = null;
		scrollView = null;
		managerView = null;
		grapher = null;
		graphSelectionModel = null;
	}

	void setCloneExpansionState(Map state) {
		getVisibleModel().setCloneExpansion(state);
	}

	/**
	 * Gets the {@link IlpToolBarRenderer} to use.
	 * 
	 * @return the {@link IlpToolBarRenderer}
	 */
	public IlpToolBarRenderer getToolBarRenderer() {
		return this.toolBarRenderer;
	}

	/**
	 * Sets the {@link IlpToolBarRenderer} to use.
	 * <p>
	 * The previous renderer is detached and the new one is attached to this view.
	 * 
	 * @param toolBarRenderer
	 *            the {@link IlpToolBarRenderer} to set.
	 */
	protected void setToolBarRenderer(IlpToolBarRenderer toolBarRenderer) {
		if (toolBarRenderer != this.toolBarRenderer) {
			if (this.toolBarRenderer != null) {
				this.toolBarRenderer.detach();
			}
			this.toolBarRenderer = toolBarRenderer;
			if (this.toolBarRenderer != null) {
				this.toolBarRenderer.attach(this);
			}
		}
	}

	/**
	 * Gets the {@link IlpViewRenderer} to use.
	 * 
	 * @return the {@link IlpViewRenderer}
	 */
	public IlpViewRenderer getViewRenderer() {
		return this.viewRenderer;
	}

	/**
	 * Sets the {@link IlpViewRenderer} to use.
	 * <p>
	 * The previous renderer is detached and the new one is attached to this view.
	 * 
	 * @param viewRenderer
	 *            the {@link IlpViewRenderer} to set.
	 */
	protected void setViewRenderer(IlpViewRenderer viewRenderer) {
		if (viewRenderer != this.viewRenderer) {
			if (this.viewRenderer != null) {
				this.viewRenderer.detach();
			}
			this.viewRenderer = viewRenderer;
			if (this.viewRenderer != null) {
				this.viewRenderer.attach(this);
			}
		}
	}

	/**
	 * Gets the {@link IlpOverviewRenderer} to use.
	 * 
	 * @return the {@link IlpOverviewRenderer}
	 */
	public IlpOverviewRenderer getOverviewRenderer() {
		return this.overviewRenderer;
	}

	/**
	 * Sets the {@link IlpOverviewRenderer} to use.
	 * <p>
	 * The previous renderer is detached and the new one is attached to this view.
	 * 
	 * @param overviewRenderer
	 *            the {@link IlpOverviewRenderer} to set.
	 */
	protected void setOverviewRenderer(IlpOverviewRenderer overviewRenderer) {
		if (overviewRenderer != this.overviewRenderer) {
			if (this.overviewRenderer != null) {
				this.overviewRenderer.detach();
			}
			this.overviewRenderer = overviewRenderer;
			if (this.overviewRenderer != null) {
				this.overviewRenderer.attach(this);
			}
		}
	}

	/**
	 * Gets the {@link IlpInteractorRenderer} to use.
	 * 
	 * @return the {@link IlpInteractorRenderer}
	 */
	public IlpInteractorRenderer getInteractorRenderer() {
		return this.interactorRenderer;
	}

	/**
	 * Sets the {@link IlpInteractorRenderer} to use.
	 * <p>
	 * The previous renderer is detached and the new one is attached to this view.
	 * 
	 * @param interactorRenderer
	 *            the {@link IlpInteractorRenderer} to set.
	 */
	protected void setInteractorRenderer(IlpInteractorRenderer interactorRenderer) {
		if (interactorRenderer != this.interactorRenderer) {
			if (this.interactorRenderer != null) {
				this.interactorRenderer.detach();
			}
			this.interactorRenderer = interactorRenderer;
			if (this.interactorRenderer != null) {
				this.interactorRenderer.attach(this);
			}
		}
	}

	/**
	 * Gets the {@link IlpZoomingRenderer} to use.
	 * 
	 * @return the {@link IlpZoomingRenderer}
	 */
	public IlpZoomingRenderer getZoomingRenderer() {
		return this.zoomingRenderer;
	}

	/**
	 * Sets the {@link IlpZoomingRenderer} to use.
	 * <p>
	 * The previous renderer is detached and the new one is attached to this view.
	 * 
	 * @param zoomingRenderer
	 *            the {@link IlpZoomingRenderer} to set.
	 */
	protected void setZoomingRenderer(IlpZoomingRenderer zoomingRenderer) {
		if (zoomingRenderer != this.zoomingRenderer) {
			if (this.zoomingRenderer != null) {
				this.zoomingRenderer.detach();
			}
			this.zoomingRenderer = zoomingRenderer;
			if (this.zoomingRenderer != null) {
				this.zoomingRenderer.attach(this);
			}
		}
	}

	/**
	 * Gets the {@link IlpGraphLayoutRenderer} to use.
	 * 
	 * @return the {@link IlpGraphLayoutRenderer}
	 */
	public IlpGraphLayoutRenderer getGraphLayoutRenderer() {
		return this.graphLayoutRenderer;
	}

	/**
	 * Sets the {@link IlpGraphLayoutRenderer} to use.
	 * <p>
	 * The previous renderer is detached and the new one is attached to this view.
	 * 
	 * @param graphLayoutRenderer
	 *            the {@link IlpGraphLayoutRenderer} to set.
	 */
	protected void setGraphLayoutRenderer(IlpGraphLayoutRenderer graphLayoutRenderer) {
		if (graphLayoutRenderer != this.graphLayoutRenderer) {
			if (this.graphLayoutRenderer != null) {
				this.graphLayoutRenderer.detach();
			}
			this.graphLayoutRenderer = graphLayoutRenderer;
			if (this.graphLayoutRenderer != null) {
				this.graphLayoutRenderer.attach(this);
			}
		}
	}

	/**
	 * Gets the {@link IlpLinkLayoutRenderer} to use.
	 * 
	 * @return the {@link IlpLinkLayoutRenderer}
	 */
	public IlpLinkLayoutRenderer getLinkLayoutRenderer() {
		return this.linkLayoutRenderer;
	}

	/**
	 * Sets the {@link IlpLinkLayoutRenderer} to use.
	 * <p>
	 * The previous renderer is detached and the new one is attached to this view.
	 * 
	 * @param linkLayoutRenderer
	 *            the {@link IlpLinkLayoutRenderer} to set.
	 */
	protected void setLinkLayoutRenderer(IlpLinkLayoutRenderer linkLayoutRenderer) {
		if (linkLayoutRenderer != this.linkLayoutRenderer) {
			if (this.linkLayoutRenderer != null) {
				this.linkLayoutRenderer.detach();
			}
			this.linkLayoutRenderer = linkLayoutRenderer;
			if (this.linkLayoutRenderer != null) {
				this.linkLayoutRenderer.attach(this);
			}
		}
	}

	/**
	 * Enables the link layout renderer and its per-object parameters. It is a shortcut for:
	 * 
	 * <pre>
	 * getLinkLayoutRenderer().setRendererEnabled(true);
	 * getLinkLayoutRenderer().setUsePerObjectParameters(true);
	 * </pre>
	 * 
	 * @see #getLinkLayoutRenderer()
	 */
	public void enableLinkLayoutRendererConfiguration() {
		getLinkLayoutRenderer().setRendererEnabled(true);
		getLinkLayoutRenderer().setUsePerObjectParameters(true);
	}

	/**
	 * Gets the {@link IlpLabelLayoutRenderer} to use.
	 * 
	 * @return the {@link IlpLabelLayoutRenderer}
	 */
	public IlpLabelLayoutRenderer getLabelLayoutRenderer() {
		return this.labelLayoutRenderer;
	}

	/**
	 * Sets the {@link IlpLabelLayoutRenderer} to use.
	 * <p>
	 * The previous renderer is detached and the new one is attached to this view.
	 * 
	 * @param labelLayoutRenderer
	 *            the {@link IlpLabelLayoutRenderer} to set.
	 */
	protected void setLabelLayoutRenderer(IlpLabelLayoutRenderer labelLayoutRenderer) {
		if (labelLayoutRenderer != this.labelLayoutRenderer) {
			if (this.labelLayoutRenderer != null) {
				this.labelLayoutRenderer.detach();
			}
			this.labelLayoutRenderer = labelLayoutRenderer;
			if (this.labelLayoutRenderer != null) {
				this.labelLayoutRenderer.attach(this);
			}
		}
	}

	/**
	 * Gets the {@link IlpBackgroundsRenderer} to use.
	 * 
	 * @return the {@link IlpBackgroundsRenderer}
	 */
	public IlpBackgroundsRenderer getBackgroundsRenderer() {
		return this.backgroundsRenderer;
	}

	/**
	 * Sets the {@link IlpBackgroundsRenderer} to use.
	 * <p>
	 * The previous renderer is detached and the new one is attached to this view.
	 * 
	 * @param backgroundsRenderer
	 *           the {@link IlpBackgroundsRenderer} to set.
	 */
	protected void setBackgroundsRenderer(IlpBackgroundsRenderer backgroundsRenderer) {
		if (backgroundsRenderer != this.backgroundsRenderer) {
			if (this.backgroundsRenderer != null) {
				this.backgroundsRenderer.detach();
			}
			this.backgroundsRenderer = backgroundsRenderer;
			if (this.backgroundsRenderer != null) {
				this.backgroundsRenderer.attach(this);
			}
		}
	}

	/**
	 * Gets the {@link IlpPositioningRenderer} to use.
	 * 
	 * @return the {@link IlpPositioningRenderer}
	 */
	public IlpPositioningRenderer getPositioningRenderer() {
		return this.positioningRenderer;
	}

	/**
	 * Sets the {@link IlpPositioningRenderer} to use.
	 * <p>
	 * The previous renderer is detached and the new one is attached to this view.
	 * 
	 * @param positioningRenderer
	 *           the {@link IlpPositioningRenderer} to set.
	 */
	protected void setPositioningRenderer(IlpPositioningRenderer positioningRenderer) {
		if (positioningRenderer != this.positioningRenderer) {
			if (this.positioningRenderer != null) {
				this.positioningRenderer.detach();
			}
			this.positioningRenderer = positioningRenderer;
			if (this.positioningRenderer != null) {
				this.positioningRenderer.attach(this);
			}
		}
	}

	/**
	 * Initializes the various renderers used for drawing this
	 * view's elements.
	 */
	protected abstract void initRenderers();

	/**
	 * Add a {@link GraphRendererListener} interested in the
	 * {@link GraphRendererEvent}s.
	 * 
	 * @param listener
	 *            the listener to add.
	 */
	public void addGraphRendererListener(GraphRendererListener listener) {
		// graphRendererListeners is created in the constructor, so it is non-null here.
		if (listener != null) {
			IlEventListenerSupport listeners;
			synchronized (this) {
				listeners = this.graphRendererListeners;
			}
			listeners.addListener(listener);
		}
	}

	/**
	 * Remove a {@link GraphRendererListener}.
	 * 
	 * @param listener
	 *            the listener to remove.
	 */
	public void removeGraphRendererListener(GraphRendererListener listener) {
		if (listener != null) {
			IlEventListenerSupport listeners;
			synchronized (this) {
				listeners = this.graphRendererListeners;
			}
			if (listeners != null) {
				listeners.removeListener(listener);
			}
		}
	}

	/**
	 * Fire a {@link GraphRendererEvent} to all listeners subscribed to {@link GraphRendererEvent} on this view.
	 * 
	 * @param evt
	 *            the {@link GraphRendererEvent} to fire.
	 */
	private void fireRendererEvent(GraphRendererEvent evt) {
		IlAbstractEventListenerSupport listeners;
		synchronized (this) {
			listeners = this.graphRendererListeners;
		}
		listeners.notify(this, evt.getType(), evt);
	}

	public IlpViewCSSContext getViewCSSContext() {
		if (viewCSSContext == null) {
			viewCSSContext = createViewCSSContext();
			updateViewCSSModel();
		}
		return viewCSSContext;
	}

	/**
	 * Creates the view CSS context to associate with this view,
	 * you can override this method to provide your own implementation.
	 * 
	 * @return The created view CSS context.
	 */
	protected abstract IlpGraphViewCSSContext createViewCSSContext();

	void updateViewCSSModel() {
		if (viewCSSContext != null) {
			viewCSSContext.setModel(getModel());
		}
	}

	void customizeCSS(IlpViewCSSContext context) {
		((IlpCSSContext) context).customize();
	}

	void refreshAfterCSS(IlpViewCSSContext context) {
		updateAllGraphics();
	}

	// flag bit 1: customize the CSS context, bit 2: recustomize styles and refresh the graphics
	private void applyStyleChange(int flag) {
		final IlpViewCSSContext cssContext = getViewCSSContext();
		if ((flag & 1) == 1) {
			customizeCSS(cssContext);
		}
		if ((flag & 2) == 2) {
			// Style recustomization and the full refresh run under the model write lock with
			// updates delayed.
			runWriteLocked(new Runnable() {
				@Override
				public void run() {
					startDelayingUpdates();
					try {
						getStyleManager().recustomizeStyles();
						refreshAfterCSS(cssContext);
					} finally {
						endDelayingUpdates();
					}
				}
			});
		}
	}

	public void setStyleSheets(String[] styleSheets) throws IlvStylingException {
		// Flag 3 sets both bits of applyStyleChange: it customizes the CSS context, then
		// recustomizes styles and refreshes all graphics. With flag 1 the context is only
		// customized; with flag 0 the sheets change without being applied.
		setStyleSheets(styleSheets, 3);
	}

	public void setStyleSheets(String[] styleSheets, int flag) throws IlvStylingException {
		// The old array is copied before the new sheets are set, so the property change event
		// carries the previous contents even if the context reuses its array.
		String[] oldStyleSheets = ((IlpCSSContext) getViewCSSContext()).getStyleSheets();
		// Clones the styleSheets array
		if (oldStyleSheets != null) {
			int len = oldStyleSheets.length;
			String[] tmpStyleSheets = new String[len];
			System.arraycopy(oldStyleSheets, 0, tmpStyleSheets, 0, len);
			oldStyleSheets = tmpStyleSheets;
		}
		((IlpCSSContext) getViewCSSContext()).setStyleSheets(styleSheets);
		applyStyleChange(flag);
		firePropertyChange("styleSheets", oldStyleSheets, styleSheets);
	}

	public void setStyleSheets(int index, String styleSheet) throws IlvStylingException {
		setStyleSheets(index, styleSheet, 3);
	}

	public void setStyleSheets(int index, String styleSheet, int flag) throws IlvStylingException {
		IlpCSSContext viewCSSContext2 = (IlpCSSContext) getViewCSSContext();
		String[] oldStyleSheets = viewCSSContext2.getStyleSheets();
		// Clones the styleSheets array
		if (oldStyleSheets != null) {
			int len = oldStyleSheets.length;
			String[] tmpStyleSheets = new String[len];
			System.arraycopy(oldStyleSheets, 0, tmpStyleSheets, 0, len);
			oldStyleSheets = tmpStyleSheets;
		}
		viewCSSContext2.setStyleSheets(index, styleSheet);
		applyStyleChange(flag);
		firePropertyChange("styleSheets", oldStyleSheets, viewCSSContext2.getStyleSheets());
	}

	public String getStyleSheets(int index) {
		return viewCSSContext != null ? ((IlpCSSContext) viewCSSContext).getStyleSheets(index) : null;
	}

	/**
	 * Without a CSS context yet, an empty array is returned rather than null.
	 */
	public String[] getStyleSheets() {
		return viewCSSContext != null ? ((IlpCSSContext) viewCSSContext).getStyleSheets()
				: IlpCSSConstants.EMPTY_STRING_ARRAY;
	}

	public void setStyleSheetDebugMask(int debugMask) {
		int oldDebugMask = ((IlpCSSContext) getViewCSSContext()).getStyleSheetDebugMask();
		((IlpCSSContext) getViewCSSContext()).setStyleSheetDebugMask(debugMask);
		firePropertyChange("styleSheetDebugMask", oldDebugMask, debugMask);
	}

	public int getStyleSheetDebugMask() {
		return viewCSSContext != null ? ((IlpCSSContext) viewCSSContext).getStyleSheetDebugMask() : 0;
	}

	public boolean hasStyleSheets() {
		String styleSheets[] = getStyleSheets();
		if (styleSheets != null && styleSheets.length > 0) {
			return true;
		}
		return false;
	}

	public IlpMutableStyleSheet getMutableStyleSheet() {
		return getViewCSSContext().getMutableStyleSheet();
	}

	/**
	 * Pseudo classes per object, keyed by the IlpObject when one exists, so every representation
	 * of the same business object shares them. WeakHashMap holds its keys weakly, so entries
	 * vanish with their objects.
	 */
	private WeakHashMap pseudoClassesByObject;

	/**
	 * Returns true only when the pseudo class was not registered yet. A duplicate or a null
	 * argument returns false and causes no redraw.
	 */
	private boolean addPseudoClassEntry(Object obj, String pseudoClass) {
		if (obj != null && pseudoClass != null) {
			List currentList = null;
			if (pseudoClassesByObject == null) {
				pseudoClassesByObject = new WeakHashMap();
			} else {
				currentList = (List) pseudoClassesByObject.get(obj);
				if (currentList != null) { // there is already something in
					// the list.
					if (currentList.contains(pseudoClass)) {
						return false; // pseudo class is already registered for
						// this
						// object.
					} else {
						currentList.add(pseudoClass);
						return true;
					}
				}
			}
			if (currentList == null) {
				currentList = new ArrayList();
			}
			currentList.add(pseudoClass);
			pseudoClassesByObject.put(obj, currentList);
			return true;
		}
		return false;
	}

	/**
	 * Returns true only when the pseudo class was registered. A list that becomes empty is removed
	 * from the map.
	 */
	private boolean removePseudoClassEntry(Object obj, String pseudoClass) {
		if (obj != null && pseudoClass != null) {
			if (pseudoClassesByObject != null) {
				List currentList = (List) pseudoClassesByObject.get(obj);
				if (currentList != null && currentList.contains(pseudoClass)) {
					currentList.remove(pseudoClass);
					if (currentList.size() == 0) {
						pseudoClassesByObject.remove(obj);
					}
					return true;
				}
				if (pseudoClassesByObject.size() == 0) {
					pseudoClassesByObject = null;
				}
			}
		}
		return false;
	}

	/**
	 * The graphic is refreshed only if the entry changed and the object has a representation in
	 * this view.
	 */
	public void addPseudoClass(IlpObject obj, String pseudoClass) {
		if (addPseudoClassEntry(obj, pseudoClass)) {
			IlpRepresentationObjectMapper rom = getGraphSelectionModel().getRepresentationObjectMapper();
			if (rom != null) {
				IlpRepresentationObject ro = rom.getRepresentationObject(obj);
				if (ro != null) {
					updateGraphic(ro);
				}
			}
		}
	}

	public void removePseudoClass(IlpObject obj, String pseudoClass) {
		if (removePseudoClassEntry(obj, pseudoClass)) {
			IlpRepresentationObjectMapper rom = getGraphSelectionModel().getRepresentationObjectMapper();
			if (rom != null) {
				IlpRepresentationObject ro = rom.getRepresentationObject(obj);
				if (ro != null) {
					updateGraphic(ro);
				}
			}
		}
	}

	public void addPseudoClass(IlpRepresentationObject obj, String pseudoClass) {
		boolean status = false;
		if (obj != null) {
			IlpObject ilpObject = obj.getIlpObject();
			if (ilpObject != null) {
				status = addPseudoClassEntry(ilpObject, pseudoClass);
			} else {
				status = addPseudoClassEntry(obj, pseudoClass);
			}
		}
		if (status) {
			updateGraphic(obj);
		}
	}

	public void removePseudoClass(IlpRepresentationObject obj, String pseudoClass) {
		boolean status = false;
		if (obj != null) {
			IlpObject ilpObject = obj.getIlpObject();
			if (ilpObject != null) {
				status = removePseudoClassEntry(ilpObject, pseudoClass);
			} else {
				status = removePseudoClassEntry(obj, pseudoClass);
			}
		}
		if (status) {
			updateGraphic(obj);
		}
	}

	/**
	 * Returns the stored list itself, or the shared immutable empty list, so callers must not
	 * modify it.
	 */
	public List getPseudoClasses(IlpRepresentationObject obj, IlpAttribute attr) {
		if (pseudoClassesByObject != null && obj != null) {
			IlpObject ilpObject = obj.getIlpObject();
			List list = null;
			if (ilpObject != null) {
				list = (List) pseudoClassesByObject.get(ilpObject);
			} else {
				list = (List) pseudoClassesByObject.get(obj);
			}
			if (list != null) {
				return list;
			}
		}
		return Collections.EMPTY_LIST;
	}

	/**
	 * Attaches the IlpStyleListenerSupport to the style of an IlpRepresentationObject.
	 */
	private void attachStyleListener(IlpRepresentationObject ro, IlpStyleListenerSupport styleListener) {
		// The style is recorded per representation object when the listener is attached, so
		// detaching removes it from that same style instance. An object that is already attached
		// is not attached twice.
		if (!styles.containsKey(ro)) {
			IlpStyle style = getStyle(ro);
			styles.put(ro, style);
			style.addStyleListener(styleListener);
		}
	}

	/**
	 * Detaches the IlpStyleListenerSupport from the style of an IlpRepresentationObject.
	 */
	private void detachStyleListener(IlpRepresentationObject ro, IlpStyleListenerSupport styleListener) {
		IlpStyle style = styles.get(ro);
		if (style != null) {
			style.removeStyleListener(styleListener);
			styles.remove(ro);
		}
	}

	/**
	 * This class manages the event processing from the visible model.
	 */
	public class VisibleModelConnector {
		/**
		 * changeDepth counts nested startChanging calls. pendingChanges is non-null whenever the
		 * count is above zero. Tasks queued during that time run together, in order, in one
		 * write-locked batch at the outermost endChanging.
		 */
		private int changeDepth;
		private List pendingChanges;
		/**
		 * pendingObject, hasPendingChange and attributeIsPosition hold one coalesced attribute
		 * change. It is flushed or dropped before the next structural event is processed.
		 */
		private boolean hasPendingChange;
		private boolean attributeIsPosition;
		private IlpRepresentationObject pendingObject;
		private Runnable beginChangeTask;
		private Runnable endChangeTask;

		/**
		 * The begin and end tasks are created once and reused for every batch. They maintain the
		 * view's modelChangeDepth around the queued tasks.
		 */
		private Runnable getBeginChangeTask() {
			if (beginChangeTask == null) {
				beginChangeTask = new Runnable() {
					@Override
					public void run() {
						// Delaying starts only on the outermost begin, so nested batches share one
						// delay period.
						if (modelChangeDepth == 0) {
							// Delay updates during the change of visible model.
							getCompositeGrapher().startDelayingUpdates();
						}
						modelChangeDepth++;
					}
				};
			}
			return beginChangeTask;
		}

		private Runnable getEndChangeTask() {
			if (endChangeTask == null) {
				endChangeTask = new Runnable() {
					@Override
					public void run() {
						// Only the outermost end flushes. The coalesced attribute refresh runs
						// first, then the queued container collapses, and the delayed updates end
						// last so all of them are drawn together.
						modelChangeDepth--;
						if (modelChangeDepth == 0) {
							// Flush any remaining event and then end
							// delayed updates.
							flushPendingChange();
							flushPendingContainerCollapses();
							getCompositeGrapher().endDelayingUpdates();
						}
					}
				};
			}
			return endChangeTask;
		}

		private void flushPendingChange() {
			// A refresh is made only when an object is held and a change was recorded. The three
			// fields are reset either way.
			if (null != pendingObject && hasPendingChange) {
				refreshObject(pendingObject, attributeIsPosition);
			}
			pendingObject = null;
			hasPendingChange = false;
			attributeIsPosition = false;
		}

		public void startChanging() {
			synchronized (this) {
				// The queue is created only on the outermost call; nested calls just deepen the
				// count.
				if (changeDepth++ == 0) {
					pendingChanges = new ArrayList();
				}
			}
		}

		/**
		 * Calls must be balanced with startChanging. When the outermost change ends with queued
		 * tasks, they are wrapped between the begin and end tasks and run as one batch.
		 */
		public void endChanging() {
			List tmpChanges;
			synchronized (this) {
				if (--changeDepth != 0) {
					// Still changing.
					return;
				}
				// No need to do anything if we have no change.
				if (pendingChanges == null || pendingChanges.size() == 0) {
					return;
				}
				// The order matters. The begin task must run first to start delayed updates, and
				// the end task last to flush and end them. For example, queued [add A, add B] runs
				// as [begin, add A, add B, end].
				pendingChanges.add(0, getBeginChangeTask());
				pendingChanges.add(getEndChangeTask());
				tmpChanges = pendingChanges;
				pendingChanges = null;
			}
			final Object tasks[] = tmpChanges.toArray();
			// The write lock is taken after leaving the connector's monitor, so that monitor is
			// never held while waiting for the model lock.
			runWriteLocked(new Runnable() {
				@Override
				public void run() {
					for (int i = 0; i < tasks.length; i++) {
						((Runnable) tasks[i]).run();
					}
				}
			});

		}

		/**
		 * Executes a runnable, or schedules it for later if we are in the middle of some modifications.
		 * 
		 * @param task
		 *            the task to run.
		 */
		private void runOrQueue(Runnable task) {
			// While changing, the task is recorded to be run at the end.
			synchronized (this) {
				// The monitor guards only changeDepth and the queue. A task arriving outside a
				// change runs at once under the write lock.
				if (changeDepth > 0) {
					pendingChanges.add(task);
					return;
				}
			}
			// Otherwise, the task is run under the write lock.
			runWriteLocked(task);
		}

		public void objectAdded(final IlpRepresentationObject obj,
				final IlpRepresentationObject parent) {
			// Any held attribute change is applied before the structural change, so its refresh
			// targets the state it was recorded against.
			runOrQueue(new Runnable() {
				@Override
				public void run() {
					flushPendingChange();
					noteObjectAdded(obj, parent);
				}
			});
		}

		public void objectRemoved(final IlpRepresentationObject obj,
				final IlpRepresentationObject parent,
				final Collection links) {
			runOrQueue(new Runnable() {
				@Override
				public void run() {
					// A held attribute change for the object being removed is discarded instead of
					// refreshed, because its graphic is about to go.
					if (pendingObject == obj) {
						pendingObject = null;
						hasPendingChange = false;
						attributeIsPosition = false;
					} else {
						flushPendingChange();
					}
					noteObjectRemoved(obj, parent, links);
				}
			});
		}

		public void containerAdd(final IlpRepresentationObject obj,
				final IlpExpansionState state) {
			runOrQueue(new Runnable() {
				@Override
				public void run() {
					flushPendingChange();
					showChildren(obj, state);
				}
			});
		}

		public void containerRemove(final IlpRepresentationObject obj,
				final IlpExpansionState state) {
			runOrQueue(new Runnable() {
				@Override
				public void run() {
					// This follows the same rule as objectRemoved: a held change for the container
					// being hidden is dropped rather than refreshed.
					if (pendingObject == obj) {
						pendingObject = null;
						hasPendingChange = false;
						attributeIsPosition = false;
					} else {
						flushPendingChange();
					}
					hideChildren(obj, state);
				}
			});
		}

		public void childrenAdd(final IlpRepresentationObject parent,
				final IlpRepresentationObject[] children) {
			// childrenAdd and childrenRemove neither flush nor drop the held attribute change.
			runOrQueue(new Runnable() {
				@Override
				public void run() {
					markContainerNotEmpty(parent, children);
				}
			});
		}

		public void childrenRemove(final IlpRepresentationObject parent,
				final IlpRepresentationObject[] children) {
			runOrQueue(new Runnable() {
				@Override
				public void run() {
					onChildrenRemoved(parent, children);
				}
			});
		}

		public void linkEndChanged(final IlpRepresentationObject link,
				final boolean isFrom,
				final IlpRepresentationObject oldPoint,
				final IlpRepresentationObject newPoint) {
			runOrQueue(new Runnable() {
				@Override
				public void run() {
					flushPendingChange();
					updateLinkEnd(link, isFrom, oldPoint, newPoint);
				}
			});
		}

		public void attributeValueChange(final AttributeValueEvent event) {
			runOrQueue(new Runnable() {
				@Override
				public void run() {
					// Inside a batch, successive changes to the same object collapse into one
					// refresh. A change to a different object flushes the held one first. Outside
					// a batch, the refresh is immediate.
					IlpRepresentationObject ro = (IlpRepresentationObject) event.getAttributeValueHolder();
					if (modelChangeDepth > 0) {
						// The object's entry in the CSS context is cleared when it becomes the
						// held object. Styles are then recomputed from current values when the
						// refresh finally runs.
						if (ro != pendingObject) {
							IlpCSSContext viewCSSContext = (IlpGraphViewCSSContext) getViewCSSContext();
							if (viewCSSContext != null) {
								viewCSSContext.clearObject(ro);
							}
							flushPendingChange();
							pendingObject = ro;
							hasPendingChange = true;
							// Only the last event for the held object decides whether the refresh
							// is a re-placement or a full re-render.
							attributeIsPosition = event.getAttribute() == getPositionAttribute2(ro.getIlpObject());
						} else {
							hasPendingChange = true;
							attributeIsPosition = event.getAttribute() == getPositionAttribute2(ro.getIlpObject());
						}
					} else {
						IlpCSSContext viewCSSContext = (IlpGraphViewCSSContext) getViewCSSContext();
						if (viewCSSContext != null) {
							viewCSSContext.clearObject(ro);
						}
						refreshObject(ro, event.getAttribute() == getPositionAttribute2(ro.getIlpObject()));
					}
				}
			});
		}

		/**
		 * Absent or invisible graphics are skipped. A position change only re-applies placement;
		 * any other change re-renders the graphic.
		 */
		private void refreshObject(IlpRepresentationObject ro, boolean isPosition) {
			IlpGraphic objGraphic = getGraphic(ro);
			if (objGraphic != null) {
				IltCompositeGraphic cgWb = wrapGraphic(objGraphic);
				if (cgWb.isVisible()) {
					if (isPosition) {
						updateGraphicParent(cgWb, ro, getParentObject(ro));
					} else {
						IlpGraphicRendererContext context = getRendererContext(ro);
						refreshGraphic(ro, objGraphic, cgWb, context);
					}
				}
			}
		}
	}

	/**
	 * Listens to shape changed events from the IltCompositeGraphic and moves the object correspondingly
	 * to the changed shape.
	 */
	private static class CompositeGraphicShapeListener implements
			IltShapeChangedListener {
		/**
		 * Keeps the last positions this listener applied itself. The shape changes its own
		 * controller moves cause are then recognized and not turned into a second move.
		 */
		private IltCompositeGraphic graphic;
		private IlpPosition lastPosition;
		private IlpPosition lastViewPosition;
		private int reentryDepth;
		private Logger logger;

		public CompositeGraphicShapeListener(IltCompositeGraphic graphic,
				Logger logger) {
			this.graphic = graphic;
			this.logger = logger;
		}

		@Override
		public void shapeChanged(IltShapeChangedEvent event) {
			if (logger.isLoggable(Level.FINER)) {
				logger.log(Level.FINER, "shape changed {0} to {1} reason {2}", new Object[] {
						event.getObject(), event.getNewShape(), event.getNewShapeSource() });
			}
			IlpGraphView v = (IlpGraphView) graphic.getView();
			Object newShapeValue = event.getNewShape();
			// Shapes arrive in zoomed coordinates of the graphic's own manager. They are mapped
			// back through that manager's inverse zoom transformer before being compared or
			// stored.
			IlvTransformer transformer = ((IltCompositeGrapher) graphic.getManagerNotNull())
					._getZoomTransformer();
			IlvTransformer inverseTransformer = ((IltCompositeGrapher) graphic.getManagerNotNull())
					._getInverseZoomTransformer();
			// toPosition returns null only for shapes that are not points, rectangles, polylines
			// or polygons. That case is treated as unrecoverable and raised as an Error, not as an
			// exception.
			IlpPosition newPosition = v.toPosition(newShapeValue, inverseTransformer);
			if (newPosition == null) { // unknown shape specification?
				throw new Error("unexpected new shape type in IltShapeChangedEvent: " + newShapeValue);
			}
			// Items in shelves and card carriers are placed by slot, not by geometry. The reported
			// shape is replaced by the slot their container now holds them in.
			if (event.getObject() instanceof IltShelfItem) {
				IltShelfItem item = (IltShelfItem) event.getObject();
				if (item.getContainer() instanceof IltShelf) {
					newPosition = ((IltShelf) item.getContainer()).getItemPosition(item);
				} else if (item.getContainer() instanceof IltCardCarrier) {
					IltCardCarrier carrier = (IltCardCarrier) item.getContainer();
					int index = carrier.findItem(item);
					float span = carrier.getItemSpan(index);
					// This is built the same way applyPositionInContainer builds its comparison
					// value, so an unchanged slot compares equal on both sides. For an item at
					// index 2 spanning 1.5 slots it is (2, 0, 1.5, 1.0f).
					newPosition = new IlpShelfItemPosition(index, 0, span, 1.0f);
				}
			} else if (event.getObject() instanceof IltCardItem) {
				IltCardItem item = (IltCardItem) event.getObject();
				if (item.getContainer() instanceof IltCard) {
					newPosition = (IlpPosition) ((IltCard) item.getContainer()).getChildPosition(item);
				}
			}
			// Only react to position changes that were not initiated by this listener.
			if (!newPosition.equals(lastPosition) &&
					!newPosition.equals(lastViewPosition) && newPosition != v.getPosition(graphic.getRepresentationObject())) {
				// The incoming value is converted to a model position and back to a view location.
				// That view location is what the resulting graphic update will report.
				newPosition = v.getPositionConverter().getModelPosition(newPosition);
				IlpPosition viewPosition = v.getPositionConverter().getViewLocation(newPosition);
				if (logger.isLoggable(Level.FINEST)) {
					logger.log(Level.FINEST, "old positionBeingSet = {0}", new Object[] { lastPosition });
					logger.log(Level.FINEST, "new positionBeingSet = {0}",
							new Object[] { viewPosition });
				}
				// lastPosition holds the view location about to be applied. The shape change that
				// the controller's move raises back on this graphic then carries an equal value,
				// and the condition above ignores it.
				lastPosition = viewPosition;
				// This is the same location zoomed and unzoomed again, as the echoed event will
				// report it. After that float round trip it can differ from lastPosition, so both
				// values are kept for the comparison.
				lastViewPosition = v.toPosition(v.toPosition(viewPosition, transformer),
						inverseTransformer);
				// reentryDepth counts calls nested inside moveObject. Each position the handler
				// applies can raise another shape change, and so another call here. If the
				// positions never settle, the move is abandoned with a RuntimeException at the
				// 25th nested level.
				reentryDepth++;
				try {
					if (reentryDepth >= 25) {
						throw new RuntimeException("cannot position " + graphic.getRepresentationObject() +
								" because the positions given by the handler don't converge");
					}
					Map ht = new HashMap();
					ht.put(graphic.getRepresentationObject(), new IlpPositionChange(newPosition,
							event.getNewShapeSource()));
					v.controller.moveObject(ht);
				} finally {
					// Both echo markers are cleared on exit, even on failure, so a later change
					// made by the user is never mistaken for an echo of this move.
					reentryDepth--;
					lastPosition = null;
					lastViewPosition = null;
				}
			}
		}
	}
}
