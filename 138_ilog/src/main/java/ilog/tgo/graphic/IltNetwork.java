package ilog.tgo.graphic;

import ilog.cpl.IlpSystem;
import ilog.cpl.graphic.views.IlpPolygon;
import ilog.cpl.graphic.views.internal.IlpViewsUtilities;
import ilog.cpl.service.IlpContext;
import ilog.tgo.IltSystem;
import ilog.tgo.composite.IltPhysicalZoomPolicy;
import ilog.tgo.composite.IltZoomPolicy;
import ilog.tgo.composite.IltcCompositeGraphic;
import ilog.tgo.composite.internal.IltcCompositeLayoutProxy;
import ilog.tgo.composite.internal.IltcInvisibleSelection;
import ilog.tgo.graphic.internal.IltComputeAmount;
import ilog.tgo.model.IltAlarm;
import ilog.tgo.model.IltBellcore;
import ilog.tgo.model.IltBellcoreObjectState;
import ilog.tgo.model.IltLink;
import ilog.tgo.model.IltNetworkElement;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltObjectSource;
import ilog.tgo.model.IltPolyGroup;
import ilog.tgo.model.IltSONET;
import ilog.tgo.model.IltSONETObjectState;
import ilog.tgo.model.internal.IltSubNetwork;
import ilog.views.IlvApplyObject;
import ilog.views.IlvGrapher;
import ilog.views.IlvGraphic;
import ilog.views.IlvGraphicEnumeration;
import ilog.views.IlvManager;
import ilog.views.IlvManagerLayer;
import ilog.views.IlvManagerView;
import ilog.views.IlvNamedProperty;
import ilog.views.IlvObjectInteractor;
import ilog.views.IlvObjectInteractorContext;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvSelection;
import ilog.views.IlvTransformer;
import ilog.views.event.ManagerContentChangedListener;
import ilog.views.event.ManagerExpansionEvent;
import ilog.views.event.ManagerExpansionListener;
import ilog.views.graphlayout.IlvGraphLayout;
import ilog.views.graphlayout.IlvGraphModel;
import ilog.views.graphlayout.IlvGrapherAdapter;
import ilog.views.io.IlvReadFileException;

import java.awt.AWTEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

/**
 * {@code IltNetwork} is a grapher that holds network objects and can
 * contain subnetworks.
 */
public class IltNetwork extends IlvGrapher {

	private static final boolean debug = false;

	private IlpContext context;
	private IltCompositeGrapher compositeGrapher;
	private PropertyChangeSupport changeSupport;
	private int adjustingDepth;

	private IltSubNetwork subNetwork;
	private IltCompositeGraphic subNetworkCompositeGraphic;

	private IltCompositeGraphic overviewCompositeGraphic;

	/**
	 * The sample network, if one has been created.
	 */
	protected IltObjectSource _sampleNetwork;

	private URL fileName;

	private IlvManagerLayer[] layers;
	private boolean backgroundSelectable;

	private static IlvObjectInteractor expandCollapseInteractor = new IltExpandCollapseInteractor();

	/**
	 * Lets the interactor of the subnetwork's composite graphic in the parent grapher handle the
	 * event first, and falls back to expand/collapse only if that one does not consume it. It is
	 * installed only by addNetwork, which sets the subnetwork first.
	 */
	private static IlvObjectInteractor subNetworkInteractor = new IlvObjectInteractor() {

		public boolean processEvent(IlvGraphic obj, AWTEvent event, IlvObjectInteractorContext context) {
			IlvManagerView view = (IlvManagerView) event.getSource();
			IlvManager manager = view.getManager();
			// Runs under the tree lock of the manager shown in the view that sent the event, so
			// the event source must be an IlvManagerView.
			synchronized (manager.getTreeLock()) {
				IltNetwork network = (IltNetwork) obj;
				IltSubNetwork subNet = network.getSubNetwork();
				IltCompositeGraphic cg;
				cg = (IltCompositeGraphic) subNet.getGraphic(network.getCompositeGrapher().getParentGrapher());
				IlvObjectInteractor inter = cg.getInteractions().getInteractor();
				boolean result = false;
				if (inter != null) {
					result = inter.processEvent(obj, event, context);
				}
				if (!result) {
					result = expandCollapseInteractor.processEvent(obj, event, context);
				}
				return result;
			}
		}
	};

	/**
	 * Key of the named property that marks a manager as already having the expansion listener, so
	 * each manager gets it only once.
	 */
	private static String expansionListenerPropertyName = "ilog.tgo.composite.IltcCompositeManager"
			+ " ManagerExpansionListener";

	/**
	 * Creates a new {@code IltNetwork} for the default context, with a sample network.
	 */
	public IltNetwork() {
		this(true);
	}

	/**
	 * Creates a new {@code IltNetwork} for the default context.
	 * 
	 * @param createSampleNetwork
	 *            A boolean that indicates if the {@code IlvGrapher} should be
	 *            filled with an example network.
	 */
	public IltNetwork(boolean createSampleNetwork) {
		this(IlpSystem.GetDefaultContext(), createSampleNetwork);
	}

	/**
	 * Creates a new {@code IltNetwork} for the given context.
	 * 
	 * @param context    The context in which the graphs will be used.
	 * @param createSampleNetwork
	 * 				A boolean that indicates if the {@code IlvGrapher} should be
	 *            filled with an example network.
	 */
	public IltNetwork(IlpContext context, boolean createSampleNetwork) {
		this(context);
		// Runs after the composite grapher exists, since the sample network is attached to that
		// grapher.
		setCreateSampleNetwork(createSampleNetwork);
	}

	/**
	 * Creates a new {@code IltNetwork} for the given context.
	 * 
	 * @param context    The context in which the graphs will be used.
	 */
	public IltNetwork(IlpContext context) {
		super(0);
		IltSystem.BeanInit(this, debug);
		// A network starts hidden. ExpansionListener shows it again on expansion, but only when an
		// overview composite graphic is set.
		setVisible(false);
		installExpansionListener(this);
		this.context = context;
		// Must come after the context is stored, because createCompositeGrapher reads the context
		// field rather than its argument.
		compositeGrapher = createCompositeGrapher(context);
	}

	protected IltCompositeGrapher createCompositeGrapher(IlpContext context) {
		return new IltCompositeGrapher(this.context, this, true);
	}

	public IltCompositeGrapher getCompositeGrapher() {
		return compositeGrapher;
	}

	/**
	 * Adds a specified property change listener.
	 * @param listener The property change listener.
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		if (changeSupport == null)
			changeSupport = new PropertyChangeSupport(this);
		changeSupport.addPropertyChangeListener(listener);
	}

	/**
	 * Removes a specified property change listener.
	 * @param listener The property change listener.
	 */
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		if (changeSupport != null)
			changeSupport.removePropertyChangeListener(listener);
	}

	/**
	 * Sets the URL of the file to import as the content of the network.
	 * @param fileName The file to import as the content of the network.
	 * 
	 * @exception IOException
	 *                If an I/O error occurred while reading the background file.
	 * @throws IlvReadFileException 
	 * 				If errors occurred while loading the graphics in the background file.
	 * @see #getFileName
	 */
	public void setFileName(URL fileName) throws IOException, IlvReadFileException {
		synchronized (getTreeLock()) {
			// Covers the same reference (including both null) and equal URLs. Either way nothing
			// is reloaded and no event is fired.
			if (this.fileName == fileName || (this.fileName != null && this.fileName.equals(fileName))) {
				return;
			}
			URL oldFileName = this.fileName;
			// The try/finally keeps the shared adjusting depth balanced even if reading the file
			// throws.
			setContentsAdjusting(true);
			try {
				if (layers != null) {
					for (int i = 0; i < layers.length; i++) {
						// The index is read again on each pass because removing a layer shifts the
						// indexes of the layers above it.
						removeLayer(layers[i].getIndex(), false);
					}
					layers = null;
				}
				this.fileName = null;
				if (fileName != null) {
					// The file is read once into a throwaway manager only to count its layers.
					IlvManager man = new IlvManager(0);
					man.read(fileName);
					int layerCount = man.getLayersCount();
					man = null;
					// A file with no layers leaves layers null while fileName is still set.
					if (layerCount > 0) {
						for (int i = 0; i < layerCount; i++) {
							// Inserts one layer at the bottom per file layer, shifting existing
							// layers up. For a 3-layer file, indexes 0 to 2 become the background.
							addLayer(0);
						}
						boolean loaded = false;
						try {
							read(fileName);
							loaded = true;
						} finally {
							if (!loaded) {
								for (int i = 0; i < layerCount; i++) {
									removeLayer(0, false);
								}
							}
						}
						layers = new IlvManagerLayer[layerCount];
						for (int i = 0; i < layers.length; i++) {
							layers[i] = getManagerLayer(i);
							setSelectable(layers[i].getIndex(), backgroundSelectable);
						}
					}
				}
				this.fileName = fileName;
				reDraw();
			} finally {
				setContentsAdjusting(false);
			}
			if (changeSupport != null)
				changeSupport.firePropertyChange("backgroundURL", oldFileName, this.fileName);
		}
	}

	/**
	 * Returns the background file URL or the null value 
	 * if there is no background.
	 * @see #setFileName
	 */
	public URL getFileName() {
		return fileName;
	}

	/**
	 * Sets whether the background layers of the network are selectable.
	 * @param selectable {@code true} to make the background selectable.
	 */
	public void setBackgroundSelectable(boolean selectable) {
		// Returns without firing when the value is unchanged.
		if (backgroundSelectable == selectable)
			return;
		boolean oldValue = backgroundSelectable;
		backgroundSelectable = selectable;
		if (fileName != null) {
			for (int i = 0; i < layers.length; i++) {
				setSelectable(layers[i].getIndex(), selectable);
			}
		}
		if (changeSupport != null) {
			changeSupport.firePropertyChange("backgroundSelectable", oldValue ? Boolean.TRUE : Boolean.FALSE,
					selectable ? Boolean.TRUE : Boolean.FALSE);
		}
	}

	/**
	 * Returns {@code true} if the background of the network is
	 * selectable.
	 * @see #setBackgroundSelectable
	 */
	public boolean isBackgroundSelectable() {
		return backgroundSelectable;
	}

	/**
	 * Returns the node layout of this network
	 */
	public IlvGraphLayout getNodeLayout() {
		return getCompositeGrapher().getNodeLayout();
	}

	/**
	 * Returns the link layout of this network
	 */
	public IlvGraphLayout getLinkLayout() {
		return getCompositeGrapher().getLinkLayout();
	}

	/**
	 * Sets the layout for the nodes of this network.
	 * @param layout The layout for the nodes of this network.
	 */
	public void setNodeLayout(IlvGraphLayout layout) {
		synchronized (getTreeLock()) {
			IlvGraphLayout oldNodeLayout = getNodeLayout();
			IlvGraphLayout oldLinkLayout = getLinkLayout();
			// Setting one layout may change the other one, so both are compared by reference and
			// only the ones that changed are reported.
			getCompositeGrapher().setNodeLayout(layout);
			if (changeSupport != null) {
				IlvGraphLayout newNodeLayout = getNodeLayout();
				IlvGraphLayout newLinkLayout = getLinkLayout();
				if (newNodeLayout != oldNodeLayout)
					changeSupport.firePropertyChange("nodeLayout", oldNodeLayout, newNodeLayout);
				if (newLinkLayout != oldLinkLayout)
					changeSupport.firePropertyChange("linkLayout", oldLinkLayout, newLinkLayout);
			}
		}
	}

	/**
	 * Sets the layout for the links of this network.
	 * @param layout The layout for the links of this network.
	 */
	public void setLinkLayout(IlvGraphLayout layout) {
		synchronized (getTreeLock()) {
			IlvGraphLayout oldNodeLayout = getNodeLayout();
			IlvGraphLayout oldLinkLayout = getLinkLayout();
			getCompositeGrapher().setLinkLayout(layout);
			if (changeSupport != null) {
				IlvGraphLayout newNodeLayout = getNodeLayout();
				IlvGraphLayout newLinkLayout = getLinkLayout();
				if (newNodeLayout != oldNodeLayout)
					changeSupport.firePropertyChange("nodeLayout", oldNodeLayout, newNodeLayout);
				if (newLinkLayout != oldLinkLayout)
					changeSupport.firePropertyChange("linkLayout", oldLinkLayout, newLinkLayout);
			}
		}
	}

	public IltZoomPolicy getZoomPolicy() {
		return getCompositeGrapher().getZoomPolicy();
	}

	public void setZoomPolicy(IltZoomPolicy zoomPolicy) {
		// Null falls back to a physical zoom policy. The policy attaches itself to the composite
		// grapher.
		if (zoomPolicy == null) {
			zoomPolicy = new IltPhysicalZoomPolicy();
		}
		zoomPolicy.setManager(getCompositeGrapher());
	}

	public IltSubNetwork getSubNetwork() {
		return subNetwork;
	}

	public IltCompositeGraphic getSubNetworkCompositeGraphic() {
		return subNetworkCompositeGraphic;
	}

	/**
	 * The composite graphic associated to this network graphic
	 * when displayed with the overview component.
	 * @return the composite graphic associated to this
	 * network in the overview component.
	 * @see #setOverviewCompositeGraphic
	 */
	public IltCompositeGraphic getOverviewCompositeGraphic() {
		return overviewCompositeGraphic;
	}

	/**
	 * Sets the composite graphic associated to this network graphic
	 * in the overview.
	 * 设置与此网络图相关联的复合图形。
	 * @param cg The composite graphic associated to this network graphic.
	 * @see #getOverviewCompositeGraphic
	 */
	public void setOverviewCompositeGraphic(IltCompositeGraphic cg) {
		overviewCompositeGraphic = cg;
	}

	/**
	 * Adds a subnetwork to this network.
	 * @param sn The network graphic to add to this network.
	 */
	public void addNetwork(IltNetwork sn) {
		addNetwork(sn, true);
	}

	public void addNetwork(IltNetwork sn, boolean subNetworkBase) {
		synchronized (getTreeLock()) {
			IltCompositeGrapher grapher = getCompositeGrapher();
			
			//子网络相关代码：
			sn.subNetwork = new IltSubNetwork();
			// The subnetwork object and its graphic in this grapher are set up before the
			// interactor is installed and the node is added.
			sn.subNetwork.setNetwork(sn);
			sn.subNetwork.createGraphic(grapher);
			sn.subNetwork.setBase(grapher, sn);
			if (subNetworkBase) {
				sn.subNetwork.setVisible(grapher, true);
			}
			sn.subNetworkCompositeGraphic = (IltCompositeGraphic) sn.subNetwork.getGraphic(getCompositeGrapher());
			sn.setObjectInteractor(subNetworkInteractor);
			//禁止对子网络编辑
			sn.setEditable(sn, false);
			
			// The child shares the parent's zoom transformer.
			sn.getCompositeGrapher()._setZoomTransformer(grapher.getZoomTransformer());
			IlvManagerLayer subLayer = grapher.getLayerPolicy().getSubNetworkLayer();
			// Adding requires the layer policy to supply a subnetwork layer; without one an Error
			// is thrown.
			if (subLayer == null)
				throw new Error("Layer policy doesn't return a layer in which to store subnetworks");
			// subNetworkBase controls both the visibility of the subnetwork graphic and the redraw
			// flag of addNode.
			addNode(sn, subLayer.getIndex(), subNetworkBase);
			grapher.addGrapher(sn.getCompositeGrapher());

			// The layout is updated with the child's model taken from the top-level grapher's
			// graph model, so addGrapher must run first.
			IlvGraphModel model = grapher.getTopLevelGrapher().getGraphModel().getGraphModel(sn);
			sn.getCompositeGrapher().updateSubnetworkLayout(model);
		}
	}

	/**
	 * Undoes addNetwork in reverse order and clears the child's fields, so getSubNetwork returns
	 * null afterward. sn must have been added before.
	 */
	public void removeNetwork(IltNetwork sn) {
		synchronized (getTreeLock()) {
			IltCompositeGrapher grapher = getCompositeGrapher();
			grapher.removeGrapher(sn.getCompositeGrapher());
			removeNode(sn, true);
			sn.subNetwork.removeGraphic(getCompositeGrapher());
			sn.subNetworkCompositeGraphic = null;
			sn.subNetwork = null;
		}
	}

	/**
	 * Puts the graphic associated with the specified network (in this network)
	 * 将与指定网络相关联的图形(在这个网络中)放在子网络图层上
	 * in the subnetwork layer.
	 * @param sn The subnetwork.
	 */
	public void updateNetworkLayer(IltNetwork sn) {
		synchronized (getTreeLock()) {
			IltCompositeGrapher grapher = getCompositeGrapher();
			IlvManagerLayer subLayer = grapher.getLayerPolicy().getSubNetworkLayer();
			if (subLayer == null)
				throw new Error("Layer policy doesn't return a layer in which to store subnetworks");
			// Moves the node only when it is not already in the subnetwork layer.
			if (subLayer != getManagerLayer(sn))
				setLayer(sn, subLayer.getIndex(), true);
		}
	}

	/**
	 * Computes the bounding box of the graphic objects of the network
	 * in expanded mode. This method only considers the {@code IltCompositeLayoutProxy}
	 * objects and the subnetworks when computing this bounding box.
	 * @return The bounding box.
	 */
	public IlvRect computeExpansionBBox() {
		IlvTransformer t = getTransformer();
		IlvGraphicEnumeration enumer = getObjects();
		IlvRect bbox = null;
		while (enumer.hasMoreElements()) {
			IlvGraphic g = enumer.nextElement();
			// Only layout proxies and nested networks count. With none of them, an empty rectangle
			// is returned rather than null.
			if (g instanceof IltcCompositeLayoutProxy || g instanceof IltNetwork) {
				if (null == bbox)
					bbox = g.boundingBox(t);
				else
					bbox.add(g.boundingBox(t));
			}
		}
		return null == bbox ? new IlvRect() : bbox;
	}

	private static void installExpansionListener(IlvManager manager) {
		ExpansionListenerProperty prop = (ExpansionListenerProperty) manager
				.getNamedProperty(expansionListenerPropertyName);
		// Adding the named property together with the listener makes repeated calls add no second
		// listener.
		if (prop == null) {
			prop = new ExpansionListenerProperty();
			manager.setNamedProperty(prop);
			manager.addManagerExpansionListener(new ExpansionListener());
		}
	}

	void refreshSubNetworkShape() {
		// Recomputes only the shape of this subnetwork's graphic in the parent grapher. It does
		// nothing when this network is not a subnetwork.
		if (subNetwork != null) {
			IltCompositeGrapher top = getCompositeGrapher().getParentGrapher();
			IltGraphic g = subNetwork.getGraphic(top);
			if (g != null)
				subNetwork.computeGraphic(top, g, IltComputeAmount.OnlyShape);
		}
	}

	// ------------------------------------------------------------------------
	// Methods related to the optimization policy
	// ------------------------------------------------------------------------

	@Override
	public void setContentsAdjusting(boolean adjusting) {
		super.setContentsAdjusting(adjusting);
		// Forwards to the top-level network, so the whole hierarchy shares one adjusting depth.
		// The top-level bag must be an IltNetwork.
		IltNetwork topLevelNetwork = (IltNetwork) getTopLevelGraphicBag();
		if (topLevelNetwork != null)
			topLevelNetwork.setContentsAdjustingInHierarchy(adjusting);
		else
			setContentsAdjustingInHierarchy(adjusting);
	}

	/**
	 * Calls nest. For true, true, false, false, the views are counted only on the second false. A
	 * false at depth zero is ignored.
	 */
	protected void setContentsAdjustingInHierarchy(boolean adjusting) {
		if (adjusting) {
			synchronized (getTreeLock()) {
				adjustingDepth++;
				if (adjustingDepth == 1) {
				}
			}
		} else {
			synchronized (getTreeLock()) {
				if (adjustingDepth > 0) {
					adjustingDepth--;
					if (adjustingDepth == 0) {
						getCompositeGrapher().countSizedViews();
					}
				}
			}
		}
	}

	// ------------------------------------------------------------------------
	// Methods related to the graphic selection
	// ------------------------------------------------------------------------

	@Override
	public IlvSelection makeSelection() {
		return new IltcInvisibleSelection(this);
	}

	@Override
	public void addManagerContentChangedListener(ManagerContentChangedListener listener) {
		super.addManagerContentChangedListener(listener);
		// This only warns. The listener is still added.
		if (listener instanceof IlvGrapherAdapter && getCompositeGrapher() != null
				&& getCompositeGrapher().getGraphModel() != listener) {
			System.err.println("Attaching a different IlvGrapherAdapter to an IltNetwork. Try using network.getCompositeGrapher().getGraphModel() instead.");
		}
	}

	// ------------------------------------------------------------------------
	// Methods related to the example
	// ------------------------------------------------------------------------

	public void setCreateSampleNetwork(boolean create) {
		synchronized (getTreeLock()) {
			// PropertyChangeSupport does not fire when the old and new Boolean are equal, so the
			// event reaches listeners only on a real change.
			boolean oldValue = isCreateSampleNetwork();
			if (!create && _sampleNetwork != null) {
				_sampleNetwork.setManager(null);
				_sampleNetwork = null;
			} else if (create && _sampleNetwork == null) {
				IltCompositeGrapher grapher = getCompositeGrapher();
				_sampleNetwork = new SampleNetwork();
				_sampleNetwork.setManager(grapher);
			}
			if (changeSupport != null) {
				changeSupport.firePropertyChange("createSampleNetwork", oldValue ? Boolean.TRUE : Boolean.FALSE,
						create ? Boolean.TRUE : Boolean.FALSE);
			}
		}
	}

	public boolean isCreateSampleNetwork() {
		synchronized (getTreeLock()) {
			return _sampleNetwork != null;
		}
	}

	static class SampleNetwork extends IltObjectSource {

		public Enumeration getObjects() {
			Vector vec = new Vector();
			vec.addElement(parisElement);
			vec.addElement(berlinElement);
			vec.addElement(northGroup);
			vec.addElement(northBerlinLink);
			vec.addElement(parisBerlinLink);
			vec.addElement(parisNorthLink);
			return vec.elements();
		}

		protected void addObjects() {
			IltCompositeGrapher grapher = getManager();
			// The elements are created on the first addObjects and reused afterward.
			if (parisElement == null)
				createElements();
			parisElement.computeGraphic(grapher, new IlvPoint(30, 185));
			berlinElement.computeGraphic(grapher, new IlvPoint(110, 130));
			IlpPolygon poly = new IlpPolygon(new IlvPoint[] { new IlvPoint(35, 5), new IlvPoint(100, 5),
					new IlvPoint(100, 85), new IlvPoint(75, 85), new IlvPoint(75, 100), new IlvPoint(5, 100),
					new IlvPoint(5, 75) });
			northGroup.computeGraphic(grapher, poly);
			northBerlinLink.computeGraphic(grapher);
			parisBerlinLink.computeGraphic(grapher);
			parisNorthLink.computeGraphic(grapher);
		}

		private void createElements() {
			parisElement = new IltNetworkElement("Paris", IltNetworkElement.Type.NE,
					IltNetworkElement.Function.SwitchCrossConnect, null, new IltBellcoreObjectState());
			berlinElement = new IltNetworkElement("Berlin", IltNetworkElement.Type.Server,
					new IltBellcoreObjectState());
			northGroup = new IltPolyGroup(new IltBellcoreObjectState(), "North");
			// Links are created after both of their end objects exist.
			northBerlinLink = createLink(IltLink.Media.CNET, northGroup, berlinElement);
			parisBerlinLink = createLink(IltLink.Media.CNET, parisElement, berlinElement);
			parisNorthLink = createLink(IltLink.Media.Fiber, parisElement, northGroup);

			parisElement.setState(IltBellcore.State.EnabledActive);

			berlinElement.setState(IltBellcore.State.EnabledActive);
			berlinElement.setState(IltBellcore.SecState.Busy);
			berlinElement.setState(IltBellcore.SecState.Diagnostic);
			berlinElement.setState(IltBellcore.SecState.Maintenance);

			northGroup.setState(IltBellcore.State.EnabledActive);
			northGroup.setState(IltBellcore.SecState.InhibitInProgress);

			// Paris shows 17 new critical alarms.
			parisElement.getAlarmState().setNewAlarmCount(IltAlarm.Severity.Critical, 17);

			northBerlinLink.setState(IltSONET.State.Active);
			parisBerlinLink.setState(IltSONET.State.ActiveProtecting);
		}

		private IltLink createLink(IltLink.Media media, IltObject from, IltObject to) {
			IltLink link = new IltLink(new IltSONETObjectState(), media);
			link.setFrom(from);
			link.setTo(to);
			return link;
		}

		private IltNetworkElement parisElement;
		private IltNetworkElement berlinElement;
		private IltPolyGroup northGroup;
		private IltLink northBerlinLink;
		private IltLink parisBerlinLink;
		private IltLink parisNorthLink;
	}

	// ------------------------------------------------------------------------
	// Inner classes
	// ------------------------------------------------------------------------

	private static class ExpansionListenerProperty extends IlvNamedProperty {
		public ExpansionListenerProperty() {
			super(expansionListenerPropertyName);
		}

		/**
		 * Returning null and being non-persistent keep the marker from being copied or saved with
		 * the manager.
		 */
		public IlvNamedProperty copy() {
			return null;
		}

		public boolean isPersistent() {
			return false;
		}
	}

	private static class ExpansionListener implements ManagerExpansionListener {
		public void managerCollapsed(ManagerExpansionEvent event) {
			IlvManager man = event.getManager();
			if (man instanceof IltNetwork)
				((IltNetwork) man).getCompositeGrapher().getTopLevelGrapher().optimizeLayout();
			man.setVisible(false);
		}

		public void managerExpanded(ManagerExpansionEvent event) {
			IlvManager man = event.getManager();
			if (man instanceof IltNetwork) {
				IltcCompositeGraphic cgg = ((IltNetwork) man).getOverviewCompositeGraphic();
				if (cgg != null) {
					IlvManager parent = man.getParent();
					// The expanded network takes the selection state of the overview's interactive
					// proxy.
					parent.setSelected(man, parent.isSelected(cgg.getInteractiveProxy()), false);
					man.setVisible(true);
				}
			}
		}
	}

	/**
	 * Moves the subnetwork so that the center of its bounding box
	 * is at the given position.
	 */
	public static void MoveSubNetwork(final IlvManager parent, final IlvManager subNetwork, double x, double y) {
		IlvRect bbox;
		if (subNetwork instanceof IltNetwork) {
			bbox = ((IltNetwork) subNetwork).computeExpansionBBox();
		} else {
			bbox = subNetwork.computeBBox(subNetwork.getTransformer());
		}
		// The offset moves the box center onto the target. A center of (50, 40) and a target of
		// (100, 100) give dx 50 and dy 60.
		final double dx = x - bbox.getCenterX();
		final double dy = y - bbox.getCenterY();
		// The transform goes through the parent's applyToObject so the parent is notified of the
		// change and redraws.
		parent.applyToObject(subNetwork, new IlvApplyObject() {
			public void apply(IlvGraphic obj, Object arg) {
				subNetwork.applyTransform(new IlvTransformer(1.0, 0.0, 0.0, 1.0, dx, dy));
			}
		}, null, true);
	}

	/**
	 * Scales the subnetwork while keeping the center of its bounding box
	 * in place.
	 */
	public static void ApplyScaleToSubNetwork(final IlvManager parent, final IlvManager subNetwork,
			final double scale) {
		// The box is computed with and without the scale. The difference of the two centers is the
		// translation that puts the center back. For a center of (100, 100) and a scale of 2 about
		// the origin, the scaled center is (200, 200) and the offset is (-100, -100).
		IlvRect bbox = subNetwork.computeBBox(subNetwork.getTransformer());
		IlvRect other = subNetwork.computeBBox(
				IlpViewsUtilities.compose(subNetwork.getTransformer(), new IlvTransformer(scale, 0, 0, scale, 0, 0)));
		final double offsetX = bbox.getCenterX() - other.getCenterX();
		final double offsetY = bbox.getCenterY() - other.getCenterY();
		parent.applyToObject(subNetwork, new IlvApplyObject() {
			public void apply(IlvGraphic obj, Object arg) {
				subNetwork.applyTransform(new IlvTransformer(scale, 0, 0, scale, offsetX, offsetY));
			}
		}, null, true);
	}

}
