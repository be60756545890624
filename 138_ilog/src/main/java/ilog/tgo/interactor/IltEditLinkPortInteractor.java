package ilog.tgo.interactor;

import ilog.cpl.IlpSystem;
import ilog.cpl.css.IlpMutableStyleSheet;
import ilog.cpl.css.internal.IlpCSSUtilities;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.graphic.views.IlpManagerView;
import ilog.cpl.graphic.views.IlpStylableViewsView;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.util.IlpTypeConverter;
import ilog.tgo.IltSystem;
import ilog.tgo.composite.IltcCompositeManager;
import ilog.tgo.graphic.IltCompositeGrapher;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltLinkPort;
import ilog.tgo.graphic.IltNetwork;
import ilog.tgo.graphic.IltShapeChangedEvent;
import ilog.tgo.graphic.IltShapeChangedListener;
import ilog.tgo.model.IltAbstractLink;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.internal.IltSubNetwork;
import ilog.views.IlvApplyObject;
import ilog.views.IlvGraphic;
import ilog.views.IlvGraphicEnumeration;
import ilog.views.IlvManager;
import ilog.views.IlvManagerLayer;
import ilog.views.IlvManagerView;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.event.ManagerContentChangedEvent;
import ilog.views.event.ManagerContentChangedListener;
import ilog.views.event.ObjectBBoxChangedEvent;
import ilog.views.event.ObjectInsertedEvent;
import ilog.views.event.ObjectRemovedEvent;
import ilog.views.event.ObjectVisibilityChangedEvent;
import ilog.views.util.styling.IlvMutableStyleSheet;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class IltEditLinkPortInteractor 
	extends ilog.views.IlvManagerViewInteractor
	implements ilog.views.interactor.IlvPermanentInteractorInterface 
{
	////////////////////////////////////////////////////////////////////////////////////////////////
	// PUBLIC CONSTANTS
	////////////////////////////////////////////////////////////////////////////////////////////////
	public static int FREE_LINK_PORT_MODE = 0;
	public static int EXISTING_LINK_PORT_MODE = 1;
	
	////////////////////////////////////////////////////////////////////////////////////////////////
	// PRIVATE MEMBERS
	////////////////////////////////////////////////////////////////////////////////////////////////
	private boolean permanent = false;
	private int mode = FREE_LINK_PORT_MODE;
	private Color activeColor = Color.black;
	private Color inactiveColor = Color.gray;
	private IlvManagerLayer layer;
	private ManagerContentChangedListener contentListener;
	private HashSet<IltCompositeGraphic> graphics;
	private IlpMutableStyleSheet styleSheet;
	private IlpTypeConverter typeConverter;
	
	/**
	 * The arguments are, in order, name, fx, fy, rx, ry and offset, each formatted with
	 * Float.toString.
	 */
	private final static MessageFormat linkPortFormat = new MessageFormat("@|linkPort({0}, {1}, {2}, {3}, {4}, {5})"); // name, fx, fy, rx, ry, offset

	// Property key under which the pin set of a graphic is stored
	static final String namedPinSetKey = "NamedPinSet";
		
	/**
	 * Instantiate a new <code>IltEditLinkPortInteractor</code>.
	 */
	public IltEditLinkPortInteractor() {
		IltSystem.BeanInit(this, false);
		enableEvents(AWTEvent.MOUSE_EVENT_MASK);		
	}
	
	/**
	 * Indicates if this interactor is permanent.
	 * 
	 * <p>Permanent interactor cannot be popped from the view interactor stack 
	 * on successful valid.</p>
	 * 
	 * <p>The default value is <code>false</code>.</p>
	 * 
	 * @return <code>true</code> if it is permanent, <code>false</code> otherwise.
	 */
	public boolean isPermanent() {
		return permanent;
	}

	/**
	 * Indicates if this interactor is permanent.
	 * 
	 * <p>Permanent interactor cannot be popped from the view interactor stack 
	 * on successful valid.</p>
	 * 
	 * <p>The default value is <code>false</code>.</p>
	 * 
	 * @param permanent <code>true</code> to declare this interactor as 
	 * permanent, <code>false</code> otherwise.
	 */
	public void setPermanent(boolean permanent) {
		this.permanent = permanent;
	}
	
	/**
	 * Returns the interactor mode.
	 * 
	 * <p>Default value is <code>FREE_LINK_PORT_MODE</code>.</p>
	 * 
	 * @return The interactor mode, either <code>FREE_LINK_PORT_MODE</code> 
	 * or <code>EXISTING_LINK_PORT_MODE</code>.
	 */
	public int getMode() {
		return mode;
	}
	
	/**
	 * Sets the interactor mode.
	 * @param mode Either <code>FREE_LINK_PORT_MODE</code> or <code>EXISTING_LINK_PORT_MODE</code>.  
	 */
	public void setMode(int mode) {
		this.mode = mode;		
	}
	
	/**
	 * Returns the color applied to link port pins which are already set on the node.
	 * 
	 * <p>By default, it is <code>Color.black</code>.</p>
	 * 
	 * @return The active link port pins color.
	 */
	public Color getActiveColor() {
		return activeColor;		
	}
	
	/**
	 * Sets the color applied to link port pins which are already set on the node.
	 * @param c The active link port pins color.
	 */
	public void setActiveColor(Color c) {
		activeColor = c;		
	}
	
	public Color getInactiveColor() {
		return inactiveColor;		
	}
	
	public void setInactiveColor(Color c) {
		inactiveColor = c;		
	}
	
	/**
	 * Returns the node's connection rect in top-level manager coordinates. The rect is cloned
	 * before the first transform, so the value returned by linkConnectionRect is not changed in
	 * place.
	 */
	private static IlvRect getConnectionRect(IltCompositeGraphic g) {
		IlvRect r = g.linkConnectionRect();
		// Transforms the node bbox from the coordinates of its parent manager  
		// into the coordinates of its container manager.
		IlvTransformer inverseZoomTransformer = g.getManager()._getInverseZoomTransformer();
		if (inverseZoomTransformer != null) {
			r = (IlvRect) r.clone();
			inverseZoomTransformer.apply(r); // apply the inverse zoom transformer
		}
		IltCompositeGrapher grapher = g.getManager();
		// When the node is not at the top level, 
		// it's necessary to transform its rect into the top level manager
		if (grapher.getParentGrapher() != null) {
			if (inverseZoomTransformer == null) {
				r = (IlvRect) r.clone();
			}
			IlvManager mgr = grapher.getManager();
			// Only managers that have a parent contribute a transformer, so the top-level
			// manager's own transformer is never applied.
			while (mgr != null) {
				if (mgr.getParent() != null) {
					IlvTransformer t = mgr.getTransformer();
					if (t != null) {
						t.apply(r);
					}
				}
				mgr = mgr.getParent();				
			}
		}		
		return r;
	}
	
	/**
	 * Recursively collects the visible node graphics under mgr, skipping links. Subnetwork
	 * graphics are set aside and handled after the scan, so the outcome does not depend on
	 * enumeration order. An expanded network loses its overview graphic and contributes its own
	 * nodes instead.
	 */
	void collectGraphics(IlvManager mgr, HashSet<IltCompositeGraphic> gs) {
		HashSet<IltNetwork> nets = new HashSet<IltNetwork>();
		IlvGraphicEnumeration objenum = mgr.getObjects();
		while (objenum.hasMoreElements()) {
			IlvGraphic grph = objenum.nextElement();
			IltCompositeGraphic g = (IltCompositeGraphic) 
			IltcCompositeManager.GetCompositeGraphic(grph);
			if (g != null && g.isVisible()) {
				IltObject o = IltObject.FromGraphic(g);
				// Nor links neither collapsed networks should be returned in this list
				if (o instanceof IltAbstractLink)
					continue;
				else if (o instanceof IltSubNetwork) {
					IltNetwork subnet = ((IltSubNetwork) o).getNetwork();
					nets.add(subnet);
					continue;
				}
				gs.add(g);
			}
		}
		for (IltNetwork net : nets) {
			gs.remove(net.getSubNetworkCompositeGraphic());
			if (!net.isCollapsed()) {
				gs.remove(net.getOverviewCompositeGraphic());
				collectGraphics(net, gs);
			}
		}
	}
	
	void installAllPins(IlvManager mgr) {
		graphics = new HashSet<IltCompositeGraphic>();
		collectGraphics(mgr, graphics);
		for (IltCompositeGraphic g : graphics) {
			addPins(g);
		}
	}
	
	/**
	 * Returns early when the graphic lies in a collapsed or hidden manager other than this view's
	 * own manager. The contains checks prevent pins from being added twice.
	 */
	void onObjectInserted(IltObject o, IltCompositeGraphic newg) {
		IlvManager deg = getManager();
		IlvManager graphbag = newg.getManager().getManager();
		if (graphbag == deg) {
			; // nothing special to do because the graphic is inserted directly into that view's manager
		} else if (graphbag.isCollapsed()) {
			return; // Should not interfere with collapsed networks focused by another view: in that case, its container manager is not deg!!
		} else if (!graphbag.isVisible()) {
			return; // Should not interfere with networks below a collapsed network or that belongs to the other view
		}
		synchronized(deg.getTreeLock()) {
			if (o instanceof IltSubNetwork) {
				IltNetwork subNet = ((IltSubNetwork)o).getNetwork();
				if (!subNet.isCollapsed()) {
					IltCompositeGraphic subnetg = subNet.getSubNetworkCompositeGraphic();
					// A subnetwork adds its own graphic plus every node inside it, each only once.
					if (subnetg.getManager().getManager().isVisible()) {
						if (!graphics.contains(subnetg)) {
							graphics.add(subnetg);
							addPins(subnetg);
							// Add all subnetwork nodes
							// For each sub-node, if owner graphic has no pins, add them
							// and register the owner.
							HashSet<IltCompositeGraphic> gs = new HashSet<IltCompositeGraphic>();
							collectGraphics(subNet, gs);
							for (IltCompositeGraphic g : gs) {
								if (!graphics.contains(g)) {
									addPins(g);
									graphics.add(g);
								}
							}
						}
					}
				}
			} else if (!graphics.contains(newg)) {
				graphics.add(newg);
				addPins(newg);
			}
		}
	}
	
	/**
	 * There is no visibility guard here, because removePins does nothing for a graphic without a
	 * pin set.
	 */
	void onObjectRemoved(IltObject o, IltCompositeGraphic oldg) {
		IlvManager deg = getManager();
		synchronized(deg.getTreeLock()) {
			if (o instanceof IltSubNetwork) {
				IltNetwork subNet = ((IltSubNetwork)o).getNetwork();
				removePins(subNet.getOverviewCompositeGraphic());
				graphics.remove(subNet.getOverviewCompositeGraphic());				
				// Remove all subnetwork nodes
				HashSet<IltCompositeGraphic> gs = new HashSet<IltCompositeGraphic>();
				collectGraphics(subNet, gs);
				for (IltCompositeGraphic g : gs) {
					removePins(g);
				}
				graphics.removeAll(gs);				
				removePins(subNet.getSubNetworkCompositeGraphic());
				graphics.remove(subNet.getSubNetworkCompositeGraphic());				
			} else {
				graphics.remove(oldg);
				removePins(oldg);
			}
		}
	}

	void onBBoxChanged(IltObject o, IltCompositeGraphic g) {
		IlvManager deg = getManager();
		IlvManager graphbag = g.getManager().getManager();
		if (graphbag == deg) {
			; // nothing special to do because the graphic is inserted directly into that view's manager
		} else if (graphbag.isCollapsed()) {
			return; // Should not interfere with collapsed networks focused by another view: in that case, its container manager is not deg!!
		} else if (!graphbag.isVisible()) {
			return; // Should not interfere with networks below a collapsed network or that belongs to the other view
		}
		
		synchronized(deg.getTreeLock()) {
			NamedPinSet pinset = (NamedPinSet)g.getProperty(namedPinSetKey);
			if (pinset != null) {
				pinset.movePins(deg, getConnectionRect(g));
			}
		}
	}
	
	/**
	 * Precondition: g must have no pin set yet. A second call replaces the property and leaves the
	 * earlier pins in the manager with nothing referencing them, which is why callers check
	 * graphics first.
	 */
	void addPins(IltCompositeGraphic g) {
		IlvManager mgr = getManager();
		NamedPinSet pinset = new NamedPinSet();
		// In this mode every registered link port gets a pin. Ports already on the node are
		// active, and the others are inactive. Removing the node's ports from the full list gives
		// each port exactly one pin.
		if (getMode() == EXISTING_LINK_PORT_MODE) {
			List<IltLinkPort> linkPorts = new ArrayList<IltLinkPort>();
			Enumeration linkPortEnum = IltLinkPort.metainfo.elements() ;
			while (linkPortEnum.hasMoreElements()){
				linkPorts.add((IltLinkPort)linkPortEnum.nextElement());
			}
			List<IltLinkPort> nodeLinkPorts = getLinkPorts(g);
			IlvRect r = getConnectionRect(g);	
			IlvPoint scratch = new IlvPoint();
			for (IltLinkPort p : nodeLinkPorts) {
				linkPorts.remove(p);
				p.getNodeSide().moveToDefaultConnectionPoint(scratch, r);
				NamedPin pin = new NamedPin(g, p, scratch, true, activeColor);
				mgr.addObject(pin, layer.getIndex(), true);
				pinset.addPin(pin);
			}
			for (IltLinkPort p : linkPorts) {
				if (p != null) {
					p.getNodeSide().moveToDefaultConnectionPoint(scratch, r);
					NamedPin pin = new NamedPin(g, p, scratch, false, inactiveColor);
					mgr.addObject(pin, layer.getIndex(), true);
					pinset.addPin(pin);
				}				
			}
		} else {
			List<IltLinkPort> sides = getLinkPorts(g);
			IlvRect r = getConnectionRect(g);	
			IlvPoint scratch = new IlvPoint();
			for (IltLinkPort p : sides) {
				if (p != null) {
					p.getNodeSide().moveToDefaultConnectionPoint(scratch, r);
					NamedPin pin = new NamedPin(g, p, scratch, true, activeColor);
					mgr.addObject(pin, layer.getIndex(), true);
					pinset.addPin(pin);
				}				
			}			
		}
		// removePins undoes both of these steps.
		g.setProperty(namedPinSetKey, pinset);		
		g.addShapeChangedListener(pinset);
	}
	
	void removePins(IltCompositeGraphic g) {
		NamedPinSet pinset = (NamedPinSet)g.getProperty(namedPinSetKey);
		if (pinset != null) {
			pinset.removeAllPins(getManager());
			g.removeShapeChangedListener(pinset);
			g.removeProperty(namedPinSetKey);
		}
	}
	
	protected void attach(IlvManagerView view) {
		super.attach(view);
		attachStyleSheet(view);
		if (view instanceof IlpManagerView) {
			typeConverter = ((IlpManagerView)view).getGraphicView().getContext().getTypeConverter();
		} else {
			typeConverter = IlpSystem.GetDefaultContext().getTypeConverter();			
		}
		IlvManager mgr = view.getManager();
		synchronized(mgr.getTreeLock()) {
			layer = new IlvManagerLayer();
			// The new layer goes above all existing layers, so pins draw over the nodes. The
			// listener object is created once and reused across attach and detach.
			mgr.addLayer(layer, mgr.getLayersCount());
			installAllPins(mgr);
			if (contentListener == null) 
				contentListener = new ManagerContentListener();
			mgr.addManagerTreeContentChangedListener(contentListener);
		}
	}
	
	protected void detach() {
		IlvManager mgr = getManagerView().getManager();
		synchronized(mgr.getTreeLock()) {
			// The listener is removed first so no callback runs after graphics becomes null below.
			mgr.removeManagerTreeContentChangedListener(contentListener);
			Iterator<IltCompositeGraphic> graphics_it = graphics.iterator();
			while (graphics_it.hasNext()) {
				IltCompositeGraphic g = graphics_it.next();
				g.removeShapeChangedListener((NamedPinSet)g.getProperty(namedPinSetKey));
				g.removeProperty(namedPinSetKey);
			}
			graphics = null;
			mgr.removeLayer(layer.getIndex(), true);			
		}
		detachStyleSheet(getManagerView());
		super.detach();
	}
	
	/**
	 * Acts only on a left-button press. In existing mode only a click on a pin counts, and it
	 * toggles that port. In free mode a click on a pin deletes that port, and a click on a node
	 * adds a port at that spot.
	 */
	protected void processMouseEvent(MouseEvent e) {
		boolean done = false;
		switch (e.getID()) {
			case MouseEvent.MOUSE_PRESSED:
				if (e.getButton() == MouseEvent.BUTTON1) {
					final IlvPoint p = new IlvPoint(e.getX(), e.getY());
					final IlvManager mgr = getManager();
					synchronized(mgr.getTreeLock()) {
						IlvGraphic g = mgr.getObject(p, getManagerView(), true);
						if (g != null) {
							if (getMode() == EXISTING_LINK_PORT_MODE) {
								if (g.getGraphicBag() == mgr && mgr.getManagerLayer(g) == layer) {
									final NamedPin pin = (NamedPin)g;
									final IltCompositeGraphic owner = pin.getOwner();
									final boolean active = !pin.isActive();
									final Color color = active ? activeColor : inactiveColor;
									pin.setActive(active);
									// The colour change goes through the manager so the pin is
									// redrawn in place.
									mgr.applyToObject(pin, new IlvApplyObject() {
										public void apply(IlvGraphic obj, Object arg) {
											pin.setForeground(color);								
										}		
									}, null, true);
									if (active) {
										addLinkPort(owner, pin.getLinkPort());
									} else {
										removeLinkPort(owner, pin.getLinkPort());
									}
									done = true;
								}
							} else {
								boolean test = false;
								if (g.getGraphicBag() == mgr) {
									if (mgr.getManagerLayer(g) == layer) {
										final NamedPin pin = (NamedPin)g;
										final IltCompositeGraphic owner = pin.getOwner();
										final NamedPinSet pinset = (NamedPinSet)owner.getProperty(namedPinSetKey);
										pinset.removePin(pin);
										mgr.removeObject(pin, true);
										removeLinkPort(owner, pin.getLinkPort());
										done = true;
									} else
										test = true;
								} else
									test = true;
								if (test) {
									IltCompositeGraphic owner = (IltCompositeGraphic)IltcCompositeManager.GetCompositeGraphic(g);
									if (owner != null) {
										IltObject o = IltObject.FromGraphic(owner);
										boolean ok = true;
										if (o instanceof IltAbstractLink) {
											ok = false;
										} else if (o instanceof IltSubNetwork) {
											IltNetwork subnet = ((IltSubNetwork)o).getNetwork();
											// A collapsed subnetwork takes ports on its overview
											// graphic. An expanded one is ignored, like links.
											if (subnet.isCollapsed()) owner = subnet.getOverviewCompositeGraphic();
											else ok = false;
										}
										if (ok) {
											IlvTransformer t = getTransformer();
											// Converts the view point into manager coordinates so
											// it matches getConnectionRect.
											if (t != null) t.inverse(p);
											IlvRect r = getConnectionRect(owner);
											IltLinkPort np = addLinkPort(owner, r, p);
											// Assumes the owner already has a pin set, which holds
											// for graphics collected when this interactor was
											// attached or inserted since.
											final NamedPinSet pinset = (NamedPinSet)owner.getProperty(namedPinSetKey);
											IlvPoint scratch = new IlvPoint();
											np.getNodeSide().moveToDefaultConnectionPoint(scratch, r);
													
											NamedPin pin = new NamedPin(owner, np, scratch, true, activeColor);
											mgr.addObject(pin, layer.getIndex(), true);
											pinset.addPin(pin);
											done = true;
										}
									}
								}
							}							
						}
					}			
				}
				break;
			default:
				break;
		}
		// The event is passed on before the interactor may pop itself off the view.
		super.processMouseEvent(e);
		// After a successful edit, a non-permanent interactor leaves the view.
		if (done && !permanent && getManagerView() != null) {
			getManagerView().popInteractor();
		}
	}
	
	/**
	 * Derives fractions of the connection rect and clamps each to 0..1. For example, a rect at
	 * x=100 with width 50 and a click at x=125 gives fx=0.5, and a click at x=160 gives 1.2,
	 * clamped to 1. A zero width or height makes the fraction infinite, which is then clamped, or
	 * NaN when the offset is also 0, which passes through unclamped.
	 */
	public IltLinkPort addLinkPort(IltCompositeGraphic g, IlvRect r, IlvPoint p) {
		final float dx = p.x - r.x;
		final float dy = p.y - r.y;
		final float fx, fy;
		fx = dx / r.width;
		fy = dy / r.height;
		float fx2 = fx;
		if (fx2 < 0) fx2 = 0;
		else if (fx2 > 1) fx2 = 1;
		float fy2 = fy;
		if (fy2 < 0) fy2 = 0;
		else if (fy2 > 1) fy2 = 1;
		IltLinkPort linkport;
		// The name depends only on the node and the clamped fractions, so clicking the same spot
		// again finds the registered port and reuses it instead of creating a second one.
		String linkportName = createLinkPortName(g, fx2, fy2);
		linkport = (IltLinkPort) IltLinkPort.metainfo.get(linkportName);
		if (linkport == null) {
			// A click more than 2 units inside every edge makes an interior port with no side
			// direction and zero offset.
			if (p.x > r.x + 2 && p.x < (r.x + r.width) - 2 &&
				p.y > r.y + 2 && p.y < (r.y + r.height) - 2) {
				linkport = new IltLinkPort(linkportName, fx2, fy2, 0f, 0f, 0f);
			} else {
				// Near an edge, the diagonals of the unit square pick the side: top when fy is at
				// most both fx and 1-fx, then bottom, then left or right by fx. For example,
				// fx=0.1 and fy=0.5 fails the top and bottom tests and gives a left port (rx=-1).
				// Points on a diagonal go to top before bottom, and to either before a side.
				if (fy2 <= fx2 && fy2 <= 1-fx2)
					linkport = new IltLinkPort(linkportName, fx2, fy2, 0f, -1f, -1f);
				else if (fy2 >= 1-fx2 && fy2 >= fx2)
					linkport = new IltLinkPort(linkportName, fx2, fy2, 0f, 1f, -1f);
				else if (fx2 <= 0.5f)
					linkport = new IltLinkPort(linkportName, fx2, fy2, -1f, 0f, -1f);
				else
					linkport = new IltLinkPort(linkportName, fx2, fy2, 1f, 0f, -1f);	
			}
		}
		return addLinkPort(g, linkport);
	}
	
	/**
	 * Ports are compared with the list's own equality. If the port is already present, nothing is
	 * written back. Otherwise the whole list, with p appended, replaces the node's ports.
	 */
	public IltLinkPort addLinkPort(IltCompositeGraphic g, IltLinkPort p) {
		List<IltLinkPort> linkports = getLinkPorts(g);
		if (linkports.contains(p)) {
			return p;
		} else {
			linkports.add(p); 
			int size = linkports.size();
			IltLinkPort[] linkportArray = new IltLinkPort[size]; 
			for (int i=0;i<size;i++){
				linkportArray[i] = linkports.get(i);
			}
			updateLinkPortStyle(g, linkportArray);
			return p;
		}
	}
	
	public void removeLinkPort(IltCompositeGraphic g, IltLinkPort p) {
		List<IltLinkPort> linkports = getLinkPorts(g);
		// Leaves the style untouched when p is not on the node.
		if (!linkports.remove(p)) 
			return;
		int size = linkports.size();
		IltLinkPort[] linkportArray = new IltLinkPort[size]; 
		for (int i=0;i<size;i++){
			linkportArray[i] = linkports.get(i);
		}
		updateLinkPortStyle(g, linkportArray);
	}
	
	public IlpMutableStyleSheet getStyleSheet(IlvManagerView view) {
		IlpMutableStyleSheet style = null;
		if (view instanceof IlpManagerView) {
			IlpGraphicView gview = ((IlpManagerView)view).getGraphicView();
			if (gview instanceof IlpStylableViewsView) {
				style = ((IlpStylableViewsView)gview).getMutableStyleSheet();
			}	
		}
		return style;
	}

	/**
	 * Returns the CSS style sheet to which transient link port style
	 * properties are applied.
	 * @return The CSS style sheet to which transient link port style
	 * properties are applied.
	 */
	protected IlpMutableStyleSheet getStyleSheet() {
		return styleSheet;
	}

	/**
	 * Sets the CSS style sheet to which transient link port style
	 * properties are applied.
	 * @param p The CSS style sheet to which transient link port style
	 * properties are applied.
	 */
	protected void setStyleSheet(IlpMutableStyleSheet p) {
		styleSheet = p;
	}
	
	protected void attachStyleSheet(IlvManagerView view) {
		IlpMutableStyleSheet style = getStyleSheet(view);
		if (style != null) {
			style.setUpdateMask(0);
		}		
		setStyleSheet(style);
	}

	protected void detachStyleSheet(IlvManagerView view) {
		setStyleSheet(null);
	}
	
	/**
	 * Returns a new list that callers may modify, in legend order, with nulls and duplicates
	 * dropped. The list is empty when the legend has no port array.
	 */
	private List getLinkPorts(IltCompositeGraphic g){
		IltLinkPort t[] = (IltLinkPort[])g.getLegend().
				getEnumArray(IltObject.LinkPorts);
		if (t!= null) {
			ArrayList<IltLinkPort>  linkports = new ArrayList<IltLinkPort>(t.length);
			for (int i=0; i<t.length; i++) {
				IltLinkPort p = t[i];
				if (p!= null && !linkports.contains(p)) {
					linkports.add(p);
				}
			}
			return linkports;
		}
		return new ArrayList(1);
	}

	/**
	 * Writes the port list to the first target available: the mutable style sheet as a rule keyed
	 * by the object selector, otherwise the style of the representation object, otherwise the
	 * legend. The index i in each declaration is the port's position in the array.
	 */
	private void updateLinkPortStyle(IltCompositeGraphic g, IltLinkPort[] sides) {
		IlpRepresentationObject ro = g.getRepresentationObject();
		if (ro != null) {
			if (ro.getIlpObject() != null) {
				IlvMutableStyleSheet style = getStyleSheet();
				if (style != null) {
					Object id = ro.getIlpObject().getIdentifier();
					String selector = IlpCSSUtilities.getObjectSelector(typeConverter, id, null);
					style.setAdjusting(true);
					// The old rule is dropped first so that indexed entries left over from a
					// longer previous list do not survive.
					style.removeRule(selector);
					// An empty list is written as an empty string so the node ends up with no
					// ports rather than inheriting them from other rules.
					if (sides.length == 0) {
						style.setDeclaration(selector, "linkPorts", "\"\"");
					} else {
						for (int i = 0; i < sides.length; i++) {
							IltLinkPort side = sides[i];
							if (side != null) {
								// The five predefined ports are written by name. Any other port is
								// written as a quoted linkPort(...) expression holding all its
								// parameters, because its name alone is not enough.
								if (side != IltLinkPort.Bottom
										&& side != IltLinkPort.Center
										&& side != IltLinkPort.Left
										&& side != IltLinkPort.Right
										&& side != IltLinkPort.Top) {
									String name = linkPortFormat.format(new Object[] { side.getName(), Float.toString(side.getFx()), Float.toString(side.getFy()),
																						Float.toString(side.getRx()), Float.toString(side.getRy()),
																						Float.toString(side.getOffset()) });
									style.setDeclaration(selector, "linkPorts["+i+"]", "'"+name+"'");
								} else {
									style.setDeclaration(selector, "linkPorts["+i+"]", side.getName());									
								}
							} else {
								style.setDeclaration(selector, "linkPorts["+i+"]", "\"\"");
							}
						}
					}
					style.setAdjusting(false);
					// Resets the link ports value held by the style of the representation object
					g.getView().getStyleManager().getStyle(ro).resetLiteralSilently(IltObject.LinkPorts);
					
					// The style have changed, we need to invalidate view.
					g.getView().invalidate(ro);
					
					// Lastly, do a whole layout opt to refresh all the links for the given representation object
					g.getManager().getTopLevelGrapher().optimizeLayout();
					return;
				}
			}
			g.getView().getStyleManager().getStyle(ro).setValue(IltObject.LinkPorts, sides);
		} else {
			g.getLegend().setValue(IltObject.LinkPorts, sides);
		}
	}


	/**
	 * Creates a link port name for a given object with given link port relative coordinates (in the range 0..1).
	 * 
	 * <p>The returned name is based on the object identifier and the given relative x and y
	 * coordinates {@code relX} and {@code relY}.</p> 
	 * 
	 * <p>If no object identifier or no type converter is available, a default name is created
	 * based on an incremented counter {@code linkPortCounter}.</p>
	 * 
	 * @param g the graphic of the object (providing an identifier)
	 * @param relX the link port relative x coordinate in the range 0..1.
	 * @param relY the link port relative y coordinate in the range 0..1.
	 * @return the non-null link port name
	 */
	protected String createLinkPortName(IltCompositeGraphic g, float relX, float relY) {
		// For example, an identifier that converts to "n1", with relX 0.25 and relY 1.0, gives
		// "New_n1_0.25_1.0". Without an identifier or converter, the name falls back to a counter.
		String linkPortName = null;
		if (g != null) {
			IlpRepresentationObject ro = g.getRepresentationObject();
			if (ro != null) {
				IlpObject nodeObject = ro.getIlpObject();
				if (nodeObject != null) {
					Object id = nodeObject.getIdentifier();
					if (typeConverter != null){
						String stringId = typeConverter.createStringValue(null, id);
						linkPortName = "New"+ "_"+stringId+"_"+Float.toString(relX)+"_"+Float.toString(relY);
					}
				}
			}
		}
		
		if (linkPortName == null) {
			linkPortName = "New"+ "_"+ (++linkPortCounter);
		}
		
		return linkPortName;
	}
	
	/**
	 * The counter is static, so it is shared by all instances of this interactor.
	 */
	private static int linkPortCounter = 0;
	
	class ManagerContentListener implements ManagerContentChangedListener {
		public void contentsChanged(ManagerContentChangedEvent e) {
			IlvGraphic obj = null;
			IltCompositeGraphic g = null;
			IltObject o = null;
			switch (e.getType()) {
				// The type codes are 1 inserted, 2 removed, 8 visibility changed and 4 bounding
				// box changed, as used in the cases below.
				case 1: // object inserted
					obj = ((ObjectInsertedEvent)e).getGraphicObject();
					// Events from the pin layer are skipped, so adding or removing pins does not
					// feed back into this listener.
					if (((ObjectInsertedEvent)e).getLayer() == layer) return;
					g = (IltCompositeGraphic) IltcCompositeManager.GetCompositeGraphic(obj);
					if (g != null && g.isVisible()) {
						o = IltObject.FromGraphic(g);
						if (o instanceof IltAbstractLink)
							return;
						// Subnetworks have a special processing, because they give rise to 2 new nodes
						onObjectInserted(o, g);
					}
					break;
				case 2: // object removed
					obj = ((ObjectRemovedEvent)e).getGraphicObject();
					if (((ObjectRemovedEvent)e).getLayer() == layer) return;
					g = (IltCompositeGraphic) IltcCompositeManager.GetCompositeGraphic(obj);
					if (g != null && g.isVisible()) {
						o = IltObject.FromGraphic(g);
						if (o instanceof IltAbstractLink)
							return;
						onObjectRemoved(o, g);
					}
					break;
				case 8: // object visibility changed
					obj = ((ObjectVisibilityChangedEvent)e).getGraphicObject();
					g = (IltCompositeGraphic) IltcCompositeManager.GetCompositeGraphic(obj);
					if (g != null) {
						o = IltObject.FromGraphic(g);
						if (o instanceof IltAbstractLink)
							return;
						if (((ObjectVisibilityChangedEvent)e).isObjectVisible()) {
							onObjectInserted(o, g);
						} else {
							onObjectRemoved(o, g);
						}
					}
					break;
				case 4: // object bounding box changed
					obj = ((ObjectBBoxChangedEvent)e).getGraphicObject();
					g = (IltCompositeGraphic) IltcCompositeManager.GetCompositeGraphic(obj);
					if (g != null) {
						o = IltObject.FromGraphic(g);
						if (o instanceof IltAbstractLink)
							return;
						onBBoxChanged(o, g);
					}
					break;
			}
		}
	}

	/**
	 * This is the pins of one node, stored on it under namedPinSetKey and registered as its shape
	 * listener so the pins follow the node.
	 */
	static class NamedPinSet implements IltShapeChangedListener {
		private Vector<NamedPin> pins = new Vector<NamedPin>();
		NamedPinSet() {}
		void addPin(NamedPin p) {
			pins.addElement(p);
		}
		void removePin(NamedPin p) {
			pins.removeElement(p);
		}
		/**
		 * This removes the pins from the manager but keeps them in the vector. The set is then
		 * dropped by removePins.
		 */
		void removeAllPins(IlvManager mgr) {
			Enumeration<NamedPin> enum1 = pins.elements();
			while (enum1.hasMoreElements()) {
			    NamedPin p = enum1.nextElement();
			    mgr.removeObject(p, true);
			}
		}
		void movePins(IlvManager mgr, IlvRect r) {
			final IlvPoint scratch = new IlvPoint();
			for (int i = 0; i < pins.size(); i++) {
				final NamedPin pin = pins.elementAt(i);
				pin.getLinkPort().getNodeSide().moveToDefaultConnectionPoint(scratch, r);
				mgr.applyToObject(pin, new IlvApplyObject() {	
					public void apply(IlvGraphic obj, Object arg) {
						pin.setCenter(scratch);								
					}		
				},
				null, true);
			}
		}
		public void shapeChanged(IltShapeChangedEvent e) {
			IltCompositeGraphic g = e.getGraphic();
			// Moves pins in the top-level grapher's manager, whereas onBBoxChanged uses this
			// view's manager.
			IlvManager mgr = g.getManager().getTopLevelGrapher().getManager();
			movePins(mgr, getConnectionRect(g));
		}
	}

	/**
	 * A pin tied to one port of one node. The active flag records whether the port is currently
	 * set on the node.
	 */
	static class NamedPin extends IltPin {
		private IltCompositeGraphic owner;
		private IltLinkPort linkPort;
		private boolean active;
		public NamedPin(IltCompositeGraphic owner, IltLinkPort linkPort, IlvPoint scratch, boolean active, Color color) {
			super(scratch, linkPort.getNodeSide().getSide());
			this.owner = owner;
			this.linkPort = linkPort;
			this.active = active;
			setForeground(color);
		}
		public IltCompositeGraphic getOwner() {
			return owner;
		}
		public IltLinkPort getLinkPort() {
			return linkPort;
		}
		public boolean isActive() {
			return active;
		}
		public void setActive(boolean active) {
			this.active = active;
		}
	}

}
