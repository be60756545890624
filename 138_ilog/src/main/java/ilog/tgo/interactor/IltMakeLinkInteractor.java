package ilog.tgo.interactor;

import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.graphic.views.IlpManagerView;
import ilog.cpl.graphic.views.IlpPolyline;
import ilog.cpl.graphic.views.IlpViewsViewInteractor;
import ilog.cpl.graphic.views.action.IlpCreateLinkActionEvent;
import ilog.cpl.interactor.IlpDefaultViewInteractionContext;
import ilog.cpl.interactor.IlpGesture;
import ilog.cpl.interactor.IlpInteractor;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.tgo.IltSystem;
import ilog.tgo.composite.IltcCompositeGraphic;
import ilog.tgo.graphic.IltCompositeGrapher;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltCompositeInteractions;
import ilog.tgo.graphic.IltLinkPort;
import ilog.tgo.graphic.IltObjectInteractorContext;
import ilog.tgo.graphic.graphlayout.IltNodeSide;
import ilog.tgo.model.IltAbstractLink;
import ilog.tgo.model.IltBTS;
import ilog.tgo.model.IltCardItem;
import ilog.tgo.model.IltGroup;
import ilog.tgo.model.IltLink;
import ilog.tgo.model.IltNetworkElement;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltOffPageConnector;
import ilog.tgo.model.IltSONET;
import ilog.tgo.model.IltSONETObjectState;
import ilog.tgo.model.IltShelf;
import ilog.tgo.model.IltShelfItem;
import ilog.tgo.model.internal.IltSubNetwork;
import ilog.util.IlEnumInfo;
import ilog.views.IlvGraphicUtil;
import ilog.views.IlvManager;
import ilog.views.IlvManagerView;
import ilog.views.IlvManagerViewInteractor;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.interactor.IlvPermanentInteractorInterface;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.Action;

/**
 * 
 * The interactor used to create links in the GUI (graphical user interface).
 *
 */
public class IltMakeLinkInteractor extends IlvManagerViewInteractor implements IlvPermanentInteractorInterface
{
	
	private boolean permanent = true;
	
	private boolean linkConnectionPortMode = false;
	
	private Color portsColor = Color.black;

	/**
	 * The interactor's gestures. The following gestures are implemented:
	 * <ul>
	 * <li>CREATE_LINK, to create a link. An instance of
	 * javax.swing.AbstractAction should be associated with this gesture. When
	 * the action is fired, the list of nodes and ports at both ends can be
	 * retrieved to create whatever type of link the application may need.
	 * 
	 */
	public static class Gesture extends IlpGesture
	{
		/**
		 * Instance for the CREATE_LINK gesture.
		 */
		public static Gesture CREATE_LINK;

		/**
		 * The interactor's gestures.
		 */
		public static IlEnumInfo metainfo = new IlEnumInfo(Gesture.class);
	}

	private boolean tracking;
	private int savedRedrawMode;
	private boolean needsRedraw;
	private IltCompositeGraphic originGraphic;
	private IltLinkPort originPort;
	private IltCompositeGraphic destinationGraphic;
	private IltLinkPort destinationPort;
	private boolean selfLinkAllowed;

	private IlvPoint[] points;
	private int pointCount = 0;

	private IlvPoint anchorPoint;

	private static IlvRect computeGraphicRect(IltCompositeGraphic g)
	{
		IlvRect result = g.linkConnectionRect();
		IlvTransformer t = g.getManager()._getInverseZoomTransformer();
		if (t != null)
		{
			// The rect is cloned before transforming so the object returned by linkConnectionRect
			// is not modified. The parent branch below clones only if this one did not.
			result = (IlvRect) result.clone();
			t.apply(result);
		}
		IltCompositeGrapher coGrapher = g.getManager();
		if (coGrapher.getParentGrapher() != null)
		{
			if (t == null)
				result = (IlvRect) result.clone();
			IlvManager m = coGrapher.getManager();
			// Each nested manager's transformer is applied while climbing, but the top-level
			// manager's is skipped, so the rect ends up in top-level manager coordinates.
			while (m != null)
			{
				if (m.getParent() != null)
				{
					t = m.getTransformer();
					if (t != null)
					{
						t.apply(result);
					}
				}
				m = m.getParent();
			}

		}
		return result;
	}

	/**
	 * Creates an instance of a <code>MakeLinkInteractor</code>.
	 */
	public IltMakeLinkInteractor()
	{
		IltSystem.BeanInit(this, false);
		enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
		setPermanent(true);

		// touches the gesture metainfo so that the Gesture class is initialized
		boolean gesturesLoaded = Gesture.metainfo != null;
	}
    
    /**
     * Returns this interactor's permanent property.
     * @see #setPermanent
     */    
    public boolean isPermanent() {
    	return permanent;
    }

    /**
     * Sets this interactor's permanent property. If <code>true</code> (the default), 
     * this interactor, once selected in a <code>IlvManagerView</code>,
     * can be used more than once. <br>
     * If <code>false</code>, the
     * interactor operates only once and then is removed. To create
     * another link, you must select this interactor again.
     *  
     */    
    public void setPermanent(boolean b) {
	permanent = b;
    }

    /**
     * Returns <code>true</code> if this interactor connect to a link port.
     */
    public boolean isLinkConnectionPortMode()
    {
    	return linkConnectionPortMode;
    }
    
    /**
     * Sets this interactor link connection port mode. By default it's false.
     * <p>
     * In the link connection point mode, the user can connect to specific
     * connection points in the graphic node.
     */    
    public void setLinkConnectionPortMode(boolean b)
    {
    	linkConnectionPortMode = b;
    }
    
    /**
     * Returns the color used for drawing ports.
     * @see #setPortsColor
     */ 
    public Color getPortsColor()
    {
    	return portsColor;
    }
    /**
     * Set the color used for drawing ports.
     * @see #getPortsColor
     */ 
    public void setPortsColor(Color c)
    {
    	portsColor = c;
    }
    
	/**
	 * Allow the node to connect itself. Default value for this property is
	 * false, meaning it is forbidden by default.
	 * 
	 * @param yes
	 *            If true the node can connect itself, else it cannot.
	 * @see #isSelfLinkAllowed
	 */
	public final void setSelfLinkAllowed(boolean yes)
	{
		selfLinkAllowed = yes;
	}

	/**
	 * Queries whether or not the node can connect itself. Default value for
	 * this property is false, meaning it is forbidden by default.
	 * 
	 * @return If true the node can connect itself.
	 * @see #setSelfLinkAllowed
	 */
	public final boolean isSelfLinkAllowed()
	{
		return selfLinkAllowed;
	}

	void reset()
	{
		// pointCount 0 is what makes the next press start a new link.
		tracking = false;

		pointCount = 0;

		originGraphic = null;
		originPort = null;
		anchorPoint = null;

		destinationGraphic = null;
		destinationPort = null;

		points = null;
	}

	/**
	 * Redraws the part of the view that was damaged. This redraws the ghost
	 * that is being drawn dynamically while the link is being created.
	 * 
	 * @param g
	 *            A graphics context.
	 */
	@Override
	protected void handleExpose(java.awt.Graphics g)
	{
		// This repaints only while a link is being tracked and a change is pending.
		if (tracking && needsRedraw)
			super.handleExpose(g);
	}

	/**
	 * Tests if d1 and d2 are far enough in the distance and is called when a
	 * new destination point has to be added to the link (for example when the
	 * mouse moved). The default implementation returns always true
	 * 
	 * @param d1
	 * @param d2
	 * @see #addPoint
	 */
	protected boolean isEnoughDistance(IlvPoint d1, IlvPoint d2)
	{
		return true;
	}

	/** Tests if the number of nodes has been reached */
	protected boolean numberOfPointsReached()
	{
		return false;
	}

	/**
	 * Tests if a double click finishes the creation of the link
	 */
	protected boolean endOnDoubleClick()
	{
		return false;
	}

	final int getPointCount()
	{
		return pointCount;
	}

	/** Call this to add a point to the link */
	void addPoint(IlvPoint d, IlvTransformer t)
	{
		if (pointCount == 0)
		{
			pointCount = 1;
			// The first point allocates 32 + 2 = 34 slots, so later points and the rubber-band end
			// rarely force a reallocation.
			points = ensureCapacity(32);
			points[0].move(d.x, d.y);
		}
		else
		{
			if (pointCount > 1)
			{
				IlvPoint p1 = new IlvPoint(points[pointCount - 1].x, points[pointCount - 1].y);
				IlvPoint p2 = new IlvPoint(points[pointCount - 2].x, points[pointCount - 2].y);
				if (t != null)
				{
					t.apply(p1);
					t.apply(p2);
				}
				// The distance test compares the last two stored points, transformed to view
				// coordinates when t is given. It does not compare the new point d.
				if (!isEnoughDistance(p2, p1))
				{
					return;
				}
			}
			pointCount++;
			points = ensureCapacity(pointCount);
			points[pointCount - 1].move(d.x, d.y);
		}

	}

	// returns a possibly different datas array
	IlvPoint[] ensureCapacity(int num)
	{
		int n = (points != null) ? points.length : 0;
		if (n == 0)
		{
			// The array is filled with IlvPoint objects because callers move existing entries
			// instead of storing new ones.
			n = num + 2;
			points = new IlvPoint[n];
			int i = n;
			while (i-- > 0)
			{
				points[i] = new IlvPoint();
			}
			return points;
		}
		if (n < num)
		{
			int n0 = n;
			// Capacity doubles until it fits. For example, 34 slots with num 35 grow to 68, and
			// slots 34 to 67 get fresh points.
			while (n < num)
			{
				n = n * 2;
			}
			IlvPoint[] newDatas = points;
			points = new IlvPoint[n];
			System.arraycopy(newDatas, 0, points, 0, n0);

			for (int i = n0; i < n; i++)
				points[i] = new IlvPoint(0, 0);
		}

		return points;
	}

	IlvPoint[] getPoints(boolean applyTransform)
	{
		IlvTransformer t = (applyTransform) ? getTransformer() : null;
		int n = getPointCount();
		if (n < 1)
			return null;
		IlvPoint[] copy = new IlvPoint[n];
		for (int i = 0; i < n; i++)
		{
			// Each point is copied so applying the view transformer never alters the stored
			// manager coordinates. This returns null when there are no points.
			copy[i] = new IlvPoint(points[i].x, points[i].y);
			if (t != null)
				t.apply(copy[i]);
		}
		return copy;
	}

	/**
	 * Returns true if the given graphic can be used as origin or destination
	 * for a link. The default implementation returns true if the graphic
	 * represents a network element, group, shelf, shelf item, card item,
	 * off-page connector, BTS or subnetwork, false otherwise. May be
	 * overridden for special constraints added on origin - destination
	 * 
	 * @param coGraphic
	 *            a graphical representation of one element on the network
	 */
	protected boolean accept(IltCompositeGraphic coGraphic)
	{
		// Graphics with no model object are never accepted.
		IltObject network = IltObject.FromGraphic(coGraphic);
		if (network != null)
		{
			if (network instanceof IltNetworkElement || network instanceof IltGroup 
					|| network instanceof IltShelf) 
			{
				return true;
			}
			else
			{
				return network instanceof IltShelfItem || 
						network instanceof IltCardItem ||
						network instanceof IltOffPageConnector ||
						network instanceof IltBTS ||
						network instanceof IltSubNetwork;
			}
		}
		return false;
	}

	/**
	 * Returns true if the given graphic can be the origin used for this link.
	 * The default implementation calls accept.
	 * 
	 * @param n
	 *            a graphical representation of one element on the network
	 */
	protected boolean acceptOrigin(IltCompositeGraphic n)
	{
		return accept(n);
	}

	/**
	 * Returns true if the given graphic can be the extremity of this link.
	 * The node must be accepted by accept, and may not be the origin unless
	 * self links are allowed.
	 * 
	 * @param n
	 *            a graphical representation
	 */
	protected boolean acceptDestination(IltCompositeGraphic n)
	{
		if (accept(n))
		{
			// The origin is compared to the candidate twice, by model object and by representation
			// object. Either match rejects a self link. originGraphic must be set before this is
			// called.
			if (!isSelfLinkAllowed() && 
					IltObject.FromGraphic(originGraphic) == IltObject.FromGraphic(n))
				return false;
			IlpRepresentationObject reprObj1 = originGraphic.getRepresentationObject();
			IlpRepresentationObject reprObj2 = n.getRepresentationObject();
			if(reprObj1 != null && reprObj2 != null)
			{
				if (!isSelfLinkAllowed() && reprObj1 == reprObj2)
					return false;
			}
			return true;
		}
		return false;
	}

	private IlvPoint getPortPoint(IltLinkPort port, IlvRect rect)
	{
		IlvPoint p = new IlvPoint();
		port.getNodeSide().moveToDefaultConnectionPoint(p, rect);
		return p;
	}

	private IlvPoint getPortPointOn(IltLinkPort port, IltCompositeGraphic graphic)
	{
		return getPortPoint(port, computeGraphicRect(graphic));

	}

	private void drawPorts(Graphics g, IltCompositeGraphic node, IltLinkPort highlightPort1,
			IltLinkPort highlightPort2)
	{
		IltLinkPort[] ports = (IltLinkPort[]) node.getLegend().getEnumArray(
				IltObject.LinkPorts);
		IlvRect b = computeGraphicRect(node);
		// Ports are computed in the same rect as nearestPort, then mapped to view coordinates for
		// drawing.
		IlvTransformer originalTransformer = node._getManager().getManager()
				.getDrawingTransformer(getManagerView());
		if (originalTransformer != null)
		{
			b = (IlvRect) b.clone();
			originalTransformer.apply(b);
		}
		IlvPoint p = new IlvPoint();

		for (int i = 0; i < ports.length; i++)
		{
			IltLinkPort port = ports[i];
			IltNodeSide nodeSide = port.getNodeSide();
			nodeSide.moveToDefaultConnectionPoint(p, b);
			// Ports equal to either highlight argument are drawn with IltPin.b and all others with
			// IltPin.a.
			if (port == highlightPort1 || port == highlightPort2)
			{
				IltPin.b(g, p.x, p.y, nodeSide.getSide());
			}
			else
			{
				IltPin.a(g, p.x, p.y, nodeSide.getSide());
			}
		}
	}

	private IltLinkPort nearestPort(IltCompositeGraphic node, IlvPoint d)
	{
		IltLinkPort[] ports = (IltLinkPort[]) node.getLegend().getEnumArray(
				IltObject.LinkPorts);
		IlvRect b = computeGraphicRect(node);
		float px = 0;
		float py = 0;
		IltLinkPort result = null;
		float minDist2 = Float.MAX_VALUE;
		IlvPoint p = new IlvPoint();
		for (int i = 0; i < ports.length; i++)
		{
			IltLinkPort port = ports[i];
			IltNodeSide nodeSide = port.getNodeSide();
			nodeSide.moveToDefaultConnectionPoint(p, b);
			// Squared distances are compared, so no square root is needed. For a port at (10,0)
			// and d at (13,4), the value is 9 + 16 = 25. Strict < keeps the first port on ties,
			// and the result is null when the node has no ports.
			px = (d.x - p.x) * (d.x - p.x);
			py = (d.y - p.y) * (d.y - p.y);
			float dist = px + py;
			if (dist < minDist2)
			{
				result = port;
				minDist2 = dist;
			}
		}
		return result;
	}

	/**
	 * Draws the ghost shape. This method is called whenever a new point is
	 * added. The default implementation draws the ports of the origin and
	 * destination nodes in link connection port mode, and the link polyline.
	 * 
	 * @param g
	 *            A graphics context.
	 */
	protected void drawGhost(Graphics g)
	{
		Color labelColor = null;

		if (isLinkConnectionPortMode())
		{

			labelColor = g.getColor();
			try
			{
				g.setColor(portsColor);
				if (originGraphic != null)
				{
					// When origin and destination are the same node, its ports are drawn once with
					// both highlights instead of twice.
					if (originGraphic == destinationGraphic)
					{
						drawPorts(g, originGraphic, originPort, destinationPort);
					}
					else
					{
						drawPorts(g, originGraphic, originPort, null);
					}
				}
				if (destinationGraphic != null && destinationGraphic != originGraphic)
				{
					drawPorts(g, destinationGraphic, destinationPort, null);
				}
			}
			finally
			{
				// The caller's color is restored in finally, so a failure while drawing ports does
				// not leave portsColor on the graphics context.
				g.setColor(labelColor);
			}
		}

		IlvPoint[] points = getPoints(true);
		if (points != null && points.length > 0)
		{
			IlvGraphicUtil.DrawPolyline(g, points, getPointCount(), 1f, 1, 0, null, null);
		}

	}

	void startGhost()
	{
		tracking = true;
		IlvManagerView v = getManagerView();
		// The current redraw mode is saved so endGhost can restore it after tracking.
		savedRedrawMode = v.getRedrawMode();
		v.setRedrawMode(1);
		needsRedraw = false;
	}

	void endGhost()
	{
		IlvManagerView v = getManagerView();
		v.setRedrawMode(savedRedrawMode);
		tracking = false;
		// reset also clears tracking and pointCount, so the next press starts a new link.
		reset();
	}

	/**
	 * Creates a link between origin and destination.
	 * 
	 * @param origin
	 *            the link origin.
	 * @param destination
	 *            the link destination.
	 * @param event
	 *            is the event that triggered this method. It can be null.
	 */
	public void trigger(AWTEvent event, IltObject origin, IltObject destination, IltCompositeGrapher grapher)
	{
		createLink(event, origin, destination, null, null, null, grapher);
	}
	
	/**
	 * Creates a link between node1 and node2.
	 * 
	 * @param node1
	 *            is the link origin.
	 * @param node2
	 *            is the link destination.
	 * @param event
	 *            is the event that triggered this method. It can be null.
	 * @param port1 The origin node's port
	 * @param port2 The destination node's port
	 */
	public void trigger(AWTEvent event, IltObject node1, IltObject node2, IltLinkPort port1,
			IltLinkPort port2, IltCompositeGrapher grapher)
	{
		createLink(event, node1, node2, port1, port2, null, grapher);
	}

	/**
	 * Creates the link drawn with the mouse between the two nodes, through the given points.
	 */
	void createLink(MouseEvent event, IltCompositeGrapher grapher, IltObject node1, IltObject node2,
			IltLinkPort port1, IltLinkPort port2, IlvPoint[] points) {
		createLink(event, node1, node2, port1, port2, points, grapher);
	}

	Object createLink(AWTEvent event, IltObject node1, IltObject node2, IltLinkPort port1,
			IltLinkPort port2, IlvPoint[] points, IltCompositeGrapher grapher)
	{
		Object ret = null;
		boolean toCompute = true;
		
		IlpGraphicView graphicView = null;
		if(getManagerView() instanceof IlpManagerView)
		{
			graphicView = ((IlpManagerView) getManagerView()).getGraphicView();
			IlpInteractor interactor = graphicView.getController().getViewInteractor();
			if(interactor instanceof IlpViewsViewInteractor &&
					(((IlpViewsViewInteractor) interactor).getViewsInteractor() == this))
			{
				IltcCompositeGraphic compositeGraphic1 = (IltCompositeGraphic) node1
						.getGraphicNotNullInHierarchy(grapher);
				IltcCompositeGraphic compositeGraphic2 = (IltCompositeGraphic) node2
						.getGraphicNotNullInHierarchy(grapher);
				
				
				IlpRepresentationObject reprObj1 = compositeGraphic1.getRepresentationObject();
				IlpRepresentationObject reprObj2 = compositeGraphic2.getRepresentationObject();
				if(reprObj1 != null && reprObj2 != null)
				{
					Action action = interactor.getGestureAction(Gesture.CREATE_LINK);
					if (action != null && action.isEnabled())
					{
						IlpCreateLinkActionEvent ev = new IlpCreateLinkActionEvent(
								new IlpDefaultViewInteractionContext(graphicView), 0);
						ev.setFromNode(reprObj1);
						ev.setToNode(reprObj2);
						ev.setFromPort(port1);
						ev.setToPort(port2);
						if (points != null)
						{
							ev.setNewPosition(new IlpPolyline(
									points));
						}
						action.actionPerformed(ev);
						// The result is whatever the action stored under "OBJECT_ID", which may be
						// null.
						ret = action.getValue("OBJECT_ID");
						
					}
				}
				// Once this interactor is the view's active one, no IltLink is built here, even
				// when the action is missing or disabled or a representation object is null. In
				// that case the method returns null.
				toCompute = false;
			}
		}

		if(toCompute)
		{
			// This fallback applies when the view is not an IlpManagerView or another interactor
			// is active. It builds the link directly and returns its identifier.
			IltLink link = new IltLink(new IltSONETObjectState());
			link.setFrom(node1);
			link.setTo(node2);
			link.setState(IltSONET.State.Active);
			if (port1 != null)
				link.getLegend().setValue(IltAbstractLink.FromPort, port1);
			if (port2 != null)
				link.getLegend().setValue(IltAbstractLink.ToPort, port2);
			link.computeGraphic(grapher);
			ret = link.getIdentifier();

		}

		return ret;
	}

	/**
	 * Redraws the ghost, erasing the one drawn before.
	 */
	void redrawGhost()
	{
		drawGhost();
		needsRedraw = false;
	}

	/**
	 * Selects a destination point. You can override this method if you need
	 * more precision when selecting this point. You must call accept to
	 * validate the destination point before setting it.
	 */
	protected void react(MouseEvent e)
	{
		IlvPoint p = new IlvPoint(e.getX(), e.getY());
		boolean foundPoint = false;
		IltObjectInteractorContext ctx = IltCompositeInteractions.GetObjectContext(p,
				getManagerView());
		ensureVisible(p);
		if (ctx != null)
		{
			IltCompositeGraphic coGraph = ctx.getGraphic();
			IltCompositeGrapher coGrapher = coGraph.getManager();
			if (coGrapher.isNode(coGraph) && originGraphic != null&&coGraph!=null)
			{
				if (acceptDestination(coGraph))
				{
					foundPoint = true;
					if (destinationGraphic != null)
					{
						if (destinationGraphic != coGraph)
						{
							// The origin stays selected when the destination leaves it, because
							// both can be the same node when self links are allowed.
							if (destinationGraphic != originGraphic)
							{
								destinationGraphic.setSelected(false);
							}
							destinationGraphic = coGraph;
							destinationGraphic.setSelected(true);
						}
					}
					else
					{
						destinationGraphic = coGraph;
						destinationGraphic.setSelected(true);
					}

					// Holding Shift skips the port lookup, and the link then attaches without a
					// port.
					if (isLinkConnectionPortMode() && (e.getModifiersEx() & InputEvent.SHIFT_DOWN_MASK) == 0)
					{
						IlvTransformer t = getTransformer();
						IlvPoint port = new IlvPoint(p);
						if (t != null)
						{
							// The cursor is mapped to manager coordinates to match the rect used
							// by nearestPort.
							t.inverse(port);
						}
						destinationPort = nearestPort(destinationGraphic, port);
					}
					else
					{
						destinationPort = null;
					}
				}
			}
		}
		if (!foundPoint)
		{
			if (destinationGraphic != null)
			{
				if (destinationGraphic != originGraphic)
					destinationGraphic.setSelected(false);
			}
			destinationGraphic = null;
			destinationPort = null;
		}
		// needsRedraw is set before drawing so handleExpose repaints during this pass.
		needsRedraw = true;
		drawGhost();
	}

	/**
	 * Selects an origin point. The default implementation uses the center of
	 * the node, applying any snap. You must call accept to validate the origin
	 * point before setting it.
	 */
	boolean selectOrigin(MouseEvent e)
	{
		IlvPoint p = new IlvPoint(e.getX(), e.getY());
		IltObjectInteractorContext ctx = IltCompositeInteractions.GetObjectContext(p,
				getManagerView());
		ensureVisible(p);
		if (ctx != null)
		{
			IltCompositeGraphic coGraph = ctx.getGraphic();
			IltCompositeGrapher coGrapher = coGraph.getManager();
			if (coGrapher.isNode(coGraph))
			{
				if (acceptOrigin(coGraph))
				{
					IlvRect bbox = computeGraphicRect(coGraph);
					// A previously chosen origin is deselected so only one origin is ever
					// highlighted.
					if (originGraphic != null)
						originGraphic.setSelected(false);
					originGraphic = coGraph;
					originGraphic.setSelected(true);

					if (isLinkConnectionPortMode())
					{
						if ((e.getModifiersEx() & InputEvent.SHIFT_DOWN_MASK) == 0)
						{

							IlvTransformer t = getTransformer();
							IlvPoint port = new IlvPoint(p);
							if (t != null)
							{
								t.inverse(port);
							}
							originPort = nearestPort(originGraphic, port);
						} else {
							originPort = null;
						}
						IlvPoint orientationPoint = null;
						if (originPort != null)
						{
							orientationPoint = getPortPoint(originPort, bbox);
						}
						else
						{
							// With no port, the anchor is the rect center. For example, x 10 and
							// width 40 give 30.
							orientationPoint = new IlvPoint(bbox.x + bbox.width * .5f, bbox.y
									+ bbox.height * .5f);
						}
						anchorPoint = snapPoint(e, orientationPoint);
					}
					else
					{
						anchorPoint = snapPoint(e, new IlvPoint(bbox.x + bbox.width * .5f, bbox.y
								+ bbox.height * .5f));
					}

					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Snaps the point for the given mouse event. By default, the method does
	 * not snap anything. You must override this method to perform any action
	 * such as grid snapping and so. This methods returns the snapped point.
	 * 
	 * @param event
	 *            the mouse event.
	 * @param point
	 *            The point in the manager view coordinate system
	 * @return The result of the snap computation. The result may be a new
	 *         object or the point object passed in parameter.
	 */
	IlvPoint snapPoint(MouseEvent event, IlvPoint point)
	{
		return point;
	}

	/**
	 * Handles mouse pressed events. This method sets the first point and starts
	 * tracking the shape being manipulated, adds a further point, or finishes
	 * the creation once the number of points is reached.
	 * 
	 * @param e
	 *            The mouse event.
	 */
	void handlePress(MouseEvent e)
	{
		// Only the first press starts tracking. If no acceptable node is under the cursor,
		// tracking ends at once.
		if (pointCount == 0)
		{
			// première point
			startGhost();
			if (selectOrigin(e))
			{
				addPoint(anchorPoint, getTransformer());
				needsRedraw = true;
				drawGhost();
			}
			else
			{
				endGhost();
			}
			return;
		}
		if (numberOfPointsReached())
		{
			finishLink(e);
			return;
		}

		IlvPoint p = new IlvPoint(e.getX(), e.getY());
		IlvTransformer t = getTransformer();
		IlvPoint d = new IlvPoint(p);
		if (t != null)
		{
			// Further points are stored in manager coordinates and mapped to the view only when
			// drawn.
			t.inverse(d);
		}
		addPoint(d, t);
		needsRedraw = true;
		drawGhost();
	}

	/**
	 * Finishes the creation of the link
	 */
	void finishLink(MouseEvent e)
	{
		// The ghost is erased first, while origin, destination and points are still set, so it is
		// cleared with the same state it was drawn with.
		redrawGhost();// erases the ghost

		IlvPoint p = new IlvPoint(e.getX(), e.getY());
		IlvPoint d = (IlvPoint) p.clone();
		IlvTransformer t = getTransformer();
		if (t != null)
			t.inverse(d);

		IltCompositeGraphic originGrAux = originGraphic;
		IltCompositeGraphic destGrAux = null;
		// This needs originGraphic to be non-null. It is set whenever tracking is true, and this
		// method is only reached while tracking.
		IltCompositeGrapher coGrapher = originGraphic.getManager();

		// The destination is resolved again from the release point and does not use
		// destinationGraphic from react. A release outside an accepted node cancels the link.
		IltObjectInteractorContext ctx = IltCompositeInteractions.GetObjectContext(p,
				getManagerView());
		ensureVisible(p);
		if (ctx != null)
		{
			IltCompositeGraphic coGraph = ctx.getGraphic();
			if (coGraph.getManager().isNode(coGraph))
			{
				if (acceptDestination(coGraph))
				{
					destGrAux = coGraph;
				}
			}
		}

		if (destGrAux == null)
		{
			endGhost();
			// A non-permanent interactor is popped even when no link was made.
			if (!permanent && getManagerView() != null)
			{
				getManagerView().popInteractor();
			}
			return;
		}

		// These are copied into locals because endGhost below resets the fields to null before
		// notifyLinkCreated runs.
		IltLinkPort originPort = this.originPort;
		IltLinkPort destinationPort = this.destinationPort;

		if (destinationGraphic != null)
		{
			if (destinationGraphic != originGraphic)
				destinationGraphic.setSelected(false);
		}
		if (originGraphic != null)
			originGraphic.setSelected(false);

		// The points are read before endGhost, which clears them and sets the count to zero.
		IlvPoint[] points = getPoints(false);
		endGhost();

		notifyLinkCreated(e, coGrapher, IltObject.FromGraphic(originGrAux), IltObject.FromGraphic(destGrAux),
				originPort, destinationPort, points);

		if (!isPermanent())
		{
			if (getManagerView() != null)
				getManagerView().popInteractor();
		}
	}

	void notifyLinkCreated(MouseEvent e, IltCompositeGrapher coGrapher, IltObject network1, IltObject network2,
			IltLinkPort originPort, IltLinkPort destinationPort, IlvPoint[] points)
	{
		// Ports are passed only in port mode. Otherwise the link is created without ports.
		if (isLinkConnectionPortMode())
		{
			trigger(e, network1, network2, originPort, destinationPort, coGrapher);
		}
		else
		{
			trigger(e, network1, network2, coGrapher);
		}
	}

	/** Processes mouse events */
	@Override
	protected void processMouseEvent(MouseEvent evt)
	{
		switch (evt.getID())
		{
		case MouseEvent.MOUSE_PRESSED:
			if (evt.getButton() == MouseEvent.BUTTON1)
			{
				if (evt.getClickCount() == 2 && endOnDoubleClick())
				{
					if (tracking)
					{
						// This drops the last point, which the first click of the pair added at
						// the same spot through the release handler.
						if (pointCount > 1)
							pointCount--;
						finishLink(evt);
					}
				}
				else
				{
					if (!tracking)
					{
						handlePress(evt);
					}
				}
			}
			break;
		case MouseEvent.MOUSE_RELEASED:
			// endOnDoubleClick() returns false by default, so press starts the link and release
			// finishes it, which makes creation a single drag.
			if (tracking)
			{
				if (endOnDoubleClick())
				{
					handlePress(evt);
					redrawGhost();
				}
				else
				{
					finishLink(evt);
				}
			}
			break;
		}
		super.processMouseEvent(evt);
	}

	/** Processes mouse motion events */
	@Override
	protected void processMouseMotionEvent(MouseEvent evt)
	{
		if (tracking)
		{
			redrawGhost();
			IlvPoint p = new IlvPoint(evt.getX(), evt.getY());
			IlvTransformer t = getTransformer();
			if (pointCount == 0)
			{ // no point before

				react(evt);
			}
			else
			{
				if (pointCount == 1)
				{
					// A single point becomes two here, so slot 1 holds the rubber-band end that
					// follows the cursor. The slot already exists because the first point
					// allocates 34 slots.
					pointCount = 2;
				}

				ensureVisible(p);
				IlvTransformer t1 = getTransformer();
				if (t1 != null)
				{
					t1.inverse(p);
				}

				// we update the last point
				points[pointCount - 1].move(p.x, p.y);
				react(evt);

			}
		}
		super.processMouseMotionEvent(evt);
	}
}
