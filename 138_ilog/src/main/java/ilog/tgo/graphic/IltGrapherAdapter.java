package ilog.tgo.graphic;

import ilog.tgo.composite.IltcCompositeGrapher;
import ilog.tgo.composite.IltcCompositeGraphic;
import ilog.tgo.composite.IltcCompositeManager;
import ilog.tgo.graphic.internal.IltCompositeLinkLayoutProxy;
import ilog.tgo.graphic.internal.IltLinkConnector;
import ilog.views.IlvApplyObject;
import ilog.views.IlvGrapher;
import ilog.views.IlvGraphic;
import ilog.views.IlvLinkConnector;
import ilog.views.IlvLinkImage;
import ilog.views.IlvManagerLayer;
import ilog.views.IlvPoint;
import ilog.views.IlvPolyPointsInterface;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.graphlayout.IlvGraphLayout;
import ilog.views.graphlayout.IlvGraphModel;
import ilog.views.graphlayout.IlvGrapherAdapter;
import ilog.views.linkconnector.IlvFreeLinkConnector;
import ilog.views.util.internal.IlvReflection;

/**
 * This class is used to provide the JViews graph layouts an access to IltCompositeGraphics.
 * <p>The IltGrapherAdapter works for the grapher of an IltcCompositeGrapher. It adds the
 * proxy layer and, if any, the sub-network layer of the composite grapher.
 */
public class IltGrapherAdapter
extends IlvGrapherAdapter
{
	/**
	 * The requestor manager (the one associated with the composite grapher).
	 */
	private IltCompositeGrapher compositeGrapher;
	/**
	 * When true, the reference transformer comes from the top-level zoom policy instead of the
	 * superclass.
	 */
	protected boolean usingZoomPolicy = true;

	/**
	 * Constructs a IltGrapherAdapter instance from an IltcCompositeGrapher.
	 * @param grapher An <code>IltcCompositeGrapher</code> instance. It represents
	 * a top level composite graphic which must be considered as a graph network.
	 */
	public IltGrapherAdapter(IltcCompositeGrapher grapher)
	{
		// The adapter works on the composite grapher's own IlvGrapher.
		super((IlvGrapher) grapher.getManager());
		attachGrapher(grapher);
		// Mode 2 is the only coordinates mode that computeBoundingBox accepts; the others throw.
		setCoordinatesMode(2);
	}

	private void attachGrapher(IltcCompositeGrapher grapher)
	{
		// The proxy layer is always laid out. The sub-network layer is added only when the layer
		// policy defines one.
		addLayer(grapher.getProxyLayer());
		IlvManagerLayer l = grapher.getLayerPolicy().getSubNetworkLayer();
		if (l != null)
			addLayer(l);
		compositeGrapher = (IltCompositeGrapher) grapher;
		// Registers this adapter with the grapher; dispose removes it, so the two calls must stay
		// paired.
		compositeGrapher._grapherAdapters.put(this, Boolean.TRUE);
	}

	// Implements IlvGraphModel.dispose().
	public synchronized void dispose()
	{
		// After dispose compositeGrapher is null, so the adapter must not be used again.
		super.dispose();
		compositeGrapher._grapherAdapters.remove(this);
		compositeGrapher = null;
	}

	// Propagates the coordinates mode to every layout that lays out this model.
	protected void afterAttach(IlvGraphLayout layout) {
		// Every attached layout is forced to the same mode as the model so their coordinates
		// agree.
		layout.setCoordinatesMode(2);
	}

	protected void afterDetach(IlvGraphLayout layout) {
		// If we used the BUS layout, we need to create the IltLinkConnector for the bus now.
		if (IlvReflection.InstanceOf(layout, "ilog.views.graphlayout.bus.IlvBusLayout"))
		{
			IlvPolyPointsInterface bus = null;
			try
			{
				// getBus is found by reflection, so no compile-time link to the bus layout class
				// is needed. On any failure the trace is printed, bus stays null and no connector
				// is created.
				java.lang.reflect.Method method = layout.getClass().getMethod("getBus", null);
				bus = (IlvPolyPointsInterface)method.invoke(layout, null);
			} catch (java.lang.NoSuchMethodException e)
			{
				e.printStackTrace();
			} catch (java.lang.IllegalAccessException e)
			{
				e.printStackTrace();
			} catch (java.lang.reflect.InvocationTargetException e)
			{
				e.getTargetException().printStackTrace();
			} catch (java.lang.NullPointerException e)
			{
				e.printStackTrace();
			}
			// A connector is created only when the bus is a graphic held by a composite graphic.
			if (bus instanceof IlvGraphic)
			{
				IltcCompositeGraphic busGr = IltcCompositeManager.GetCompositeGraphic((IlvGraphic)bus);
				if (busGr != null)
					compositeGrapher._linkConnectorPolicy.createLinkConnector((IltCompositeGraphic)busGr);
			}
		}
	}

	// Implements IlvGraphModel.moveNode(Object,float,float,boolean) because the node might be a container.
	public void moveNode(Object node, float x, float y, boolean absolute)
	{
		// Always moves in absolute mode.
		super.moveNode(node, x, y, true /*absolute*/);
	}

	// Implements IlvGraphModel.reshapeLink(Object, IlvPoint, IlvPoint[], int, int, IlvPoint, boolean).
	public void reshapeLink(final Object link, IlvPoint fromPoint, final IlvPoint[] points,
							int offset, int length,	IlvPoint toPoint, boolean notify)
	{
		if (getGrapher() == null)
		{
			throw new RuntimeException("No encapsulated grapher. You cannot use the " +
										"IlvGrapherAdapter after a call to the dispose method");

		}
		IlvLinkImage edge = ((IlvLinkImage)link);
        // Points arrive in layout coordinates and are mapped back through the inverse reference
        // transformer. The caller's point objects are changed in place.
        if (getCoordinatesMode() == 2)
        {
            IlvTransformer refTrf = getReferenceTransformer();
            if (refTrf != null && !refTrf.isIdentity())
            {
                IlvTransformer trf = new IlvTransformer();
                refTrf.computeInverse(trf);
                if (fromPoint != null)
                    trf.apply(fromPoint);
                if (toPoint != null)
                    trf.apply(toPoint);
                for (int i = offset; i < offset + length; i++)
                	trf.apply(points[i]);
            }
        }
		// With no end points, no intermediate points and more than two points on the link, the
		// intermediate points are cleared and the link becomes straight.
		if (fromPoint == null && toPoint == null
			&& (points == null || length == 0)
			&& edge.getPointsCardinal() > 2)
		{
			getGrapher().applyToObject(edge, new IlvApplyObject() {

				public void apply(IlvGraphic obj, Object arg)
				{
					edge.setIntermediateLinkPoints(null, 0, 0);
				}
			},  null, true);
			return;
		}
		// The copies hold the already transformed end points for use inside the deferred apply.
		final IlvPoint fromCopy = fromPoint != null ? new IlvPoint(fromPoint) : null;
		final IlvPoint toCopy = toPoint != null ? new IlvPoint(toPoint) : null;
		// The end points are already in manager coordinates, so movePoint gets no transformer.
		final IlvTransformer transformer = null;
		getGrapher().applyToObject(edge, new IlvApplyObject() {

			public void apply(IlvGraphic obj, Object arg)
			{
				// Layout proxies receive end and intermediate points together in one call.
				if (link instanceof IltCompositeLinkLayoutProxy)
				{
					((IltCompositeLinkLayoutProxy)link).setLinkPoints(fromCopy, toCopy, points, offset, length);
				}
				else
				{
					edge.setIntermediateLinkPoints(points, offset, length);
					if (fromCopy != null)
						edge.movePoint(0, fromCopy.x, fromCopy.y, transformer);				
						// The last index is read after the intermediate points are replaced. The
						// to point is moved whether or not the from point was.
						if (toCopy != null)
	                	edge.movePoint(edge.getPointsCardinal() - 1, toCopy.x, toCopy.y, transformer);
				}
			}
		},  null, true);
	}

	// The connection point is moveable if there is no link connector, a free link connector or an IltLinkConnector.
	public boolean hasMoveableConnectionPoint(Object link, boolean fromPoint)
	{
		// A null connector, a free connector or an IltLinkConnector lets the layout move the
		// connection point; any other connector does not.
		IlvLinkConnector linkConnector = IlvLinkConnector.Get((IlvLinkImage)link, fromPoint);
		return (linkConnector == null || linkConnector instanceof IlvFreeLinkConnector || linkConnector instanceof IltLinkConnector);
	}

	// Implements IlvGraphModel.createGraphModel(Object).
	/**
	 * Used in <code>IlvGrapherAdapter.createSubModel()</code> methods.
	 */
	protected IlvGraphModel createGraphModel(Object obj)
	{
		// Manipulate a grapher.
		IltCompositeGrapher grapher = ((IltNetwork) obj).getCompositeGrapher();
		// Each subnetwork gets its own adapter, which registers itself with that subnetwork's
		// grapher.
		return new IltGrapherAdapter(grapher);
	}

	// Implements IlvGraphModel.boundingBox(Object).
	/**
	 * Returns the bounding box of the given graphic; only the graph layout
	 * coordinates mode is supported.
	 */
	public IlvRect boundingBox(Object object) { return computeBoundingBox(object);}

	// Compute the bounding rectangle of the graphic given as argument.
	// It takes into account the zoom transformer and returns the result in the graph layout coordinate system.
	private IlvRect computeBoundingBox(Object object) {
		IlvGraphic graphic = (IlvGraphic)object;
		// Only mode 2 is supported; modes 0, 1 and any other value throw.
		switch (getCoordinatesMode()) {
		case 0:
			throw new IllegalArgumentException("unsupported coordinates mode: " +
											   getCoordinatesMode());
	    case 1:
	        throw new IllegalArgumentException("unsupported coordinates mode: " +
											   getCoordinatesMode());
	    case 2:
	        return graphic.boundingBox(getReferenceTransformer());
		default:
			throw new IllegalArgumentException("unsupported coordinates mode: " +
											   getCoordinatesMode());
		}
	}

	public boolean isUsingZoomPolicy()
	{
		return usingZoomPolicy;
	}

	public void setUsingZoomPolicy(boolean usingZoomPolicy)
	{
		this.usingZoomPolicy = usingZoomPolicy;
	}

	public IlvTransformer getReferenceTransformer() {
		// The transformer comes from the top-level zoom policy for this grapher's manager, so
		// layout coordinates follow the zoom.
		if (usingZoomPolicy)  
			return compositeGrapher.getTopLevelManager().getZoomPolicy().getGraphLayoutTransformer(compositeGrapher.getManager());
		else
			return super.getReferenceTransformer();
	}
}
