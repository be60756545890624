package ilog.tgo.graphic.graphlayout;

import ilog.views.IlvGraphic;
import ilog.views.IlvManager;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.graphlayout.IlvGraphLayout;
import ilog.views.graphlayout.IlvGraphLayoutException;
import ilog.views.graphlayout.IlvGraphModel;

import java.util.Enumeration;

/**
 * <code>IltStraightLinkLayout</code> is a graph-layout engine that lays out
 * each link as a straight segment between its start and end node.
 */
public class IltStraightLinkLayout extends IlvGraphLayout {

	/**
	 * Connectors are drawn from the center of two nodes at each
	 * end of the link.
	 */
	public static final int CENTERED_PINS = 1;
	
	/**
	 * Connectors are drawn between the boundary of two nodes at each
	 * end of the link.
	 */
	public static final int CLIPPED_PINS = 2;
	
	/**
	 * Default connector style.
	 */
	private static final int DEFAULT_CONNECTOR_STYLE = CLIPPED_PINS;
	
	/**
	 * Currently selected connector style.
	 */
	private int         connectorStyle;
	
	
	/**
	 * Constructs a new IltStraightLinkLayout.
	 */
	public IltStraightLinkLayout () {
		super ();
	}

	
	/**
	 * Creates a new shallow clone of IltStraightLinkLayout.
	 */
	public IltStraightLinkLayout (IltStraightLinkLayout layout) {
		super (layout);
	}


	/**
	 * Copy method.
	 * @return a clone of this object.
	 */
	@Override
	public IlvGraphLayout copy () {
		return new IltStraightLinkLayout (this);
	}

	
	/**
	 * Returns the connector style option. 
	 * @return the connector style option.
	 */
	public int getConnectorStyle () {
		// While default parameters are in use, the stored style is ignored.
		if (isUseDefaultParameters ()) 
			return DEFAULT_CONNECTOR_STYLE;
		return connectorStyle;
	}


	/**
	 * Sets the connector style. This current style defines how the connectors
	 * are drawn at each end of the link.
	 * @param style The mode to apply.
	 * @see #CENTERED_PINS
	 * @see #CLIPPED_PINS
	 */
	public void setConnectorStyle (int style) {
		// Validation comes first, so an invalid style leaves both the stored value and the
		// up-to-date flag unchanged.
		if (style != CENTERED_PINS && style != CLIPPED_PINS)
			throw new IllegalArgumentException("unsupported style option: " + style); //$NON-NLS-1$
		
		if (style != connectorStyle)
			setParametersUpToDate (false);
		this.connectorStyle = style;
	}


	/**
	 * Copies the parameters of the specified <code>layout</code>
	 * to this layout.
	 * @param layout A graph layout; the connector style is copied only if it
	 *               is an IltStraightLinkLayout.
	 */
	@Override
	public void copyParameters (IlvGraphLayout layout) {
		super.copyParameters (layout);
		
		if (layout instanceof IltStraightLinkLayout) {
			IltStraightLinkLayout straightLinkLayout = (IltStraightLinkLayout)layout;
			// Copied through the getter, so a source that uses default parameters passes
			// CLIPPED_PINS, not its stored value.
			setConnectorStyle(straightLinkLayout.getConnectorStyle ()); 
		}
	}
	
	
	/**
	 * Initializes the layout.
	 */
	@Override
	protected void init () {
		super.init ();
		
		connectorStyle = DEFAULT_CONNECTOR_STYLE;
	}

	
	/**
	 * Computes link end-points based on given node bounding boxes and
	 * layout preference (center to center or center to boundary). 
	 *
	 * @param model
	 * @param link
	 * @param from
	 * @param to
	 * @param connectorStyle
	 * @param reshape
	 * @throws IlvGraphLayoutException
	 */
	protected void layoutOneLink (
		IlvGraphModel   model,
		Object          link,
		final IlvRect   from,
		final IlvRect   to,
		int             connectorStyle,
		boolean         reshape
	) throws IlvGraphLayoutException 
	{
		float fromx = from.x + from.width * 0.5f;
		float fromy = from.y + from.height * 0.5f;
		float tox = to.x + to.width * 0.5f;
		float toy = to.y + to.height * 0.5f;

		// Adjust fromx, fromy and tox, toy to take into account
		// the shape of the rectangular nodes. The new end points
		// correspond to the intersections of the line
		// (fromx, fromy) - (tox, toy)  and the boundary of
		// the node bounding boxes.
		if (connectorStyle == CLIPPED_PINS && (fromx != tox || fromy != toy)) {
			// Worked example: from box (0,0,20,10) has centre (10,5) and to box (100,0,20,10) has
			// centre (110,5), giving diffx 100 and diffy 0. The from offset is (20,0), halved to
			// (10,0), so the from point is (20,5), the right edge. For the to box, fromx < tox
			// negates the offset, giving (100,5), the left edge.
			float diffx = Math.abs (tox - fromx);
			float diffy = Math.abs (toy - fromy);
			float deltafromx;
			float deltafromy;
			float deltatox;
			float deltatoy;
			float d1;

			// d1 compares the slope diffy/diffx with height/width. If d1 > 0, the line leaves
			// through a vertical side, and diffx must be nonzero, so that division is safe. If d1
			// < 0, it leaves through a horizontal side with diffy nonzero. If d1 == 0, it passes
			// exactly through a corner.
			d1 = diffx * from.height - diffy * from.width;
			if (d1 > 0) {
				deltafromx = from.width;
				deltafromy = from.width * diffy / diffx;
			}
			else if (d1 < 0) {
				deltafromx = from.height * diffx / diffy;
				deltafromy = from.height;
			}
			else {
				deltafromx = from.width;
				deltafromy = from.height;
			}
			if (tox < fromx)
				deltafromx = -deltafromx;
			if (toy < fromy)
				deltafromy = -deltafromy;
			deltafromx *= 0.5f;
			deltafromy *= 0.5f;
			deltafromx += fromx;
			deltafromy += fromy;

			d1 = diffx * to.height - diffy * to.width;
			if (d1 > 0) {
				deltatox = to.width;
				deltatoy = to.width * diffy / diffx;
			}
			else if (d1 < 0) {
				deltatox = to.height * diffx / diffy;
				deltatoy = to.height;
			}
			else {
				deltatox = to.width;
				deltatoy = to.height;
			}
			if (fromx < tox)
				deltatox = -deltatox;
			if (fromy < toy)
				deltatoy = -deltatoy;
			deltatox *= 0.5f;
			deltatoy *= 0.5f;
			deltatox += tox;
			deltatoy += toy;

			// An adjusted end point is used only if it lies between the two centers
			boolean fromCovered = (fromx <= deltafromx && deltafromx <= tox || fromx >= deltafromx && deltafromx >= tox)
					&& (fromy <= deltafromy && deltafromy <= toy || fromy >= deltafromy && deltafromy >= toy);
			boolean toCovered = (fromx <= deltatox && deltatox <= tox || fromx >= deltatox && deltatox >= tox)
					&& (fromy <= deltatoy && deltatoy <= toy || fromy >= deltatoy && deltatoy >= toy);

			//From Node
			if (fromCovered) {
				fromx = deltafromx;
				fromy = deltafromy;
			}

			//To Node
			if (toCovered) {
				tox = deltatox;
				toy = deltatoy;
			}
		}

		// A null point array with zero length gives the link no intermediate points, only its two
		// end points.
		model.reshapeLink(link, new IlvPoint(fromx, fromy), null, 0, 0, new IlvPoint(tox, toy),
				reshape);
	}

		
	/**
	 * Performs the link layout algorithm by assigning new coordinates to 
	 * each link in the graph model.
	 * @param reshape If <code>true</code> the links will be reshaped.
	 * @throws IlvGraphLayoutException Thrown if the layout does not succeed. 
	 */
	@Override
	protected void layout (boolean reshape) throws IlvGraphLayoutException 
	{
		IlvGraphModel graphModel  = getGraphModel ();
		// Read once, so the same style applies to every link in this run.
		int           connectorStyle = getConnectorStyle ();

		// simple links layout
		for (Enumeration links = graphModel.getLinks (); links.hasMoreElements (); ) 
		{
			Object link = links.nextElement ();

			// get from and to nodes.
			Object from = graphModel.getFrom (link);
			Object to   = graphModel.getTo   (link);
			
			layoutOneLink (
				graphModel, 
				link, 
				graphModel.boundingBox (from), 
				graphModel.boundingBox (to),
				connectorStyle,
				reshape);
		}
		// inter-graph links layout
		for (Enumeration links = graphModel.getInterGraphLinks(); links.hasMoreElements(); ) 
		{
			Object link = links.nextElement();
			
			// get from and to nodes.
			Object from = graphModel.getFrom (link);
			Object to   = graphModel.getTo   (link);
			// Only ends that are IlvGraphic are handled. Other inter-graph links are not reshaped.
			if (from instanceof IlvGraphic && to instanceof IlvGraphic)
			{
				IlvManager fromIlvManager = (IlvManager)  (((IlvGraphic)from).getGraphicBag());
				IlvManager toIlvManager   = (IlvManager)  (((IlvGraphic)to).getGraphicBag());
				// Each end node's box is taken from the model of the manager that holds it. The
				// layout's own model is used when that manager is this grapher.
				IlvGraphModel fromIlvGraphModel = fromIlvManager == graphModel.getGrapher()? graphModel : graphModel.getGraphModel(fromIlvManager);
				IlvGraphModel toIlvGraphModel = toIlvManager == graphModel.getGrapher()? graphModel : graphModel.getGraphModel(toIlvManager);
				layoutOneLink (
					graphModel,
					link,
					fromIlvGraphModel.boundingBox (from),
					toIlvGraphModel.boundingBox (to),
					connectorStyle,
					reshape);
			}
		}
	}
}
