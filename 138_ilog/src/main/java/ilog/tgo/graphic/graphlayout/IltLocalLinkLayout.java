package ilog.tgo.graphic.graphlayout;

import ilog.cpl.graphic.views.IlpLineSegment;
import ilog.cpl.graphic.views.IlpPolyline;
import ilog.tgo.model.IltAbstractLink;
import ilog.tgo.util.Trace;
import ilog.tgo.util.internal.BinaryPredicate;
import ilog.tgo.util.internal.Sort;
import ilog.util.internal.IlAVector;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.graphlayout.IlvGraphLayout;
import ilog.views.graphlayout.IlvGraphLayoutException;
import ilog.views.graphlayout.IlvGraphModel;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Compute the positions and shapes of the links around a node so that
 * they do not overlap when possible.
 * All the links connected to a given side of a node are sorted in order
 * to draw as few crossings as possible. Links positions can also be
 * floated inside the nodes in order to minimize the size of the bends.
 * 
 */
public class IltLocalLinkLayout extends IlvGraphLayout {

    // ----------------------------------------------------------------------
    // Global variables

    /** @private */
    private float nodeBorderWidth;
    /** @private */
    private float linkDistance;
    /** @private */
    private static final String NODE_DATA_KEY = "IltLocalLinkLayout node data";

    /**
     * When specifying shapes, try to avoid pieces of zigzag segments.
     */
    public static boolean AvoidZigZag = true;

    /**
     * When specifying shapes, try to avoid segments that connect at such
     * an acute angle that they mostly overlap.
     */
    public static boolean AvoidAcuteAngles = false;

    // ----------------------------------------------------------------------
    // Constructors

    /**
     * Creates a new layout.
     */
    public IltLocalLinkLayout() {
    }

    /**
     * Creates a new layout based on an existing layout.
     * This constructor is used by the {@link #copy() copy} method to create
     * a copy of this layout.
     * @param  layout  The copied layout.
     */
    public IltLocalLinkLayout(IltLocalLinkLayout layout) {
        super(layout);
    }

    /**
     * Returns a clone of this layout.
     * @return A clone of this layout.
     */
    public IlvGraphLayout copy() {
        return new IltLocalLinkLayout(this);
    }

    // ----------------------------------------------------------------------
    // Properties

    /**
     * Returns the width of the boundary of nodes used by the layout.
     * Links are not connected inside the nodes, but inside this boundary.
     * Thanks to the internal boundary, links that are arranged close to
     * the node border connect to the node at places that are still approximatively
     * aligned with the arrangement of links.
     * The larger this value, the better is the alignment of the links, but
     * if the value is too large, the links's bends look large.
     * @return float The width of the boundary of nodes used by the layout.
     * @see #getLinkDistance
     * @see #setNodeBorderWidth
     */
    public float getNodeBorderWidth() {
        return nodeBorderWidth;
    }

    /**
     * Sets  the width of the boundary of nodes used by the layout.
     * @param nodeBorderWidth The width of the boundary of nodes used by the layout.
     * @see #getNodeBorderWidth
     * @see #setLinkDistance
     */
    public void setNodeBorderWidth(float nodeBorderWidth) {
        this.nodeBorderWidth = nodeBorderWidth;
    }

    /**
     * Returns the bounding box of a node, taking into account a sort of internal
     * boundary.
     * Links are not connected inside the nodes, but inside this boundary.
     * Thanks to the internal boundary, links that are arranged close to
     * the node border connect to the node at places that are still approximatively
     * aligned with the arrangement of links.
     * @param model The graph model.
     * @param node The node.
     * @return The bounding box of the node, with an internal boundary.
     * @see #getNodeBorderWidth
     */
    public IlvRect borderedBoundingBox(IlvGraphModel model, Object node) {
        IlvRect bbox = model.boundingBox(node);
        // Example: with a border of 18, a 100 by 40 box at (0,0) becomes (-18,-18,136,76).
        return new IlvRect(bbox.x - nodeBorderWidth,
                           bbox.y - nodeBorderWidth,
                           bbox.width + (2 * nodeBorderWidth),
                           bbox.height + (2 * nodeBorderWidth));
    }

    /**
     * Returns the distance between the links at a given node side.
     * @return float The distance between the links at a given node side.
     * @see #setLinkDistance
     * @see #getNodeBorderWidth
     */
    public float getLinkDistance() {
        return linkDistance;
    }

    /**
     * Sets  the distance between the links at a given node side.
     * @param linkDistance The distance between the links at a given node side.
     * @see #getLinkDistance
     * @see #setNodeBorderWidth
     */
    public void setLinkDistance(float linkDistance) {
        this.linkDistance = linkDistance;
    }

    /**
     * Obtains  the parameters of another graph layout.
     * Actually copies the <tt>linkDistance</tt> and <tt>nodeBorderWidth</tt> parameters.
     * @param  v  The graph layout instance from which the parameters
     * are obtained.
     * @see #getNodeBorderWidth
     * @see #setNodeBorderWidth
     */
    public void copyParameters(IlvGraphLayout v) {
        super.copyParameters(v);
        // Layout-specific parameters are copied only from another IltLocalLinkLayout.
        if (v instanceof IltLocalLinkLayout) {
            IltLocalLinkLayout other = (IltLocalLinkLayout) v;
            setLinkDistance(other.getLinkDistance());
            setNodeBorderWidth(other.getNodeBorderWidth());
        }
    }

    /**
     * Initializes the layout.
     */
    protected void init() {
        super.init();
        linkDistance = IltAbstractLink.DefaultLinkDistance;
        // Default internal border width, used by bendPoint and as the base borderWidth of every
        // socket.
        nodeBorderWidth = 18;
    }

    // ----------------------------------------------------------------------
    // Internal state

    /** @private */
    private NodeData getNodeData(IlvGraphModel model, Object node) {
        return (NodeData) model.getProperty(node, NODE_DATA_KEY);
    }

    /** @private */
    protected void commitConnection(IlvGraphModel model,
                                    Object link,
                                    Object node,
                                    NodeSide side)
    {
        getNodeData(model, node).addSocket(model, link, node, side);
    }

    /** @private */
    protected Socket getConnectionSocket(IlvGraphModel model,
                                         Object link,
                                         Object node)
    {
        return getNodeData(model, node).findSocket(link);
    }

    /** @private */
    protected void connectLink(IlvGraphModel model,
                               Object link)
    {
        Object from = model.getFrom(link);
        Object to = model.getTo(link);

        // Self-links are skipped here. They are attached later by connectSelfLink, after sorting.
        if (from == to)
            return;

        IlvRect fromBbox = borderedBoundingBox(model, from);
        IlvRect toBbox = borderedBoundingBox(model, to);
        // The bordered box has the same centre as the model box, so the border width does not
        // change dx or dy.
        float fromCenterX = fromBbox.x + 0.5f * fromBbox.width;
        float fromCenterY = fromBbox.y + 0.5f * fromBbox.height;
        float toCenterX = toBbox.x + 0.5f * toBbox.width;
        float toCenterY = toBbox.y + 0.5f * toBbox.height;

        float dx = toCenterX - fromCenterX;
        float dy = toCenterY - fromCenterY;

        NodeSide fromSide, toSide, endSide;
        // The dominant axis of the centre-to-centre vector picks facing sides. endSide is the
        // alternative entry side of the target, perpendicular to that axis.
        if (Math.abs(dx) > Math.abs(dy)) {
            if (dx > 0) {
                fromSide = NodeSide.Right;
                toSide = NodeSide.Left;
            } else {
                fromSide = NodeSide.Left;
                toSide = NodeSide.Right;
            }
            if (dy > 0) {
                endSide = NodeSide.Top;
            } else {
                endSide = NodeSide.Bottom;
            }
        } else {
            if (dy > 0) {
                fromSide = NodeSide.Bottom;
                toSide = NodeSide.Top;
            } else {
                fromSide = NodeSide.Top;
                toSide = NodeSide.Bottom;
            }
            if (dx > 0) {
                endSide = NodeSide.Left;
            } else {
                endSide = NodeSide.Right;
            }
        }

        // The from socket is committed before the target side is chosen. Each non-self link has
        // exactly one socket per node, which findSocket relies on.
        commitConnection(model, link, from, fromSide);
        NodeSide startSide = fromSide, finishSide = toSide;

        float borderWidth = getNodeBorderWidth();
        IlvPoint startPoint = startSide.bendPoint(model, from, borderWidth);
        IlvPoint finishPoint = finishSide.bendPoint(model, to, borderWidth);
        IlvPoint endPoint = endSide.bendPoint(model, to, borderWidth);

        float toDx = finishPoint.x - startPoint.x;
        float toDy = finishPoint.y - startPoint.y;
        float endDx = endPoint.x - startPoint.x;
        float endDy = endPoint.y - startPoint.y;

        boolean useSpecified;
        // If the far node's facing side is exactly aligned with the start bend point (zero
        // offset), the straight connection to that side is kept.
        if (finishSide.relativeOffset(model, to, -toDx, -toDy) == 0) {
            useSpecified = true;
        } else {
            // Otherwise the perpendicular side is taken when it is exactly aligned, giving an
            // L-shaped route.
            if (endSide.relativeOffset(model, to, -endDx, -endDy) == 0) {
                useSpecified = false;
            } else {
                // Sign of the far node's centre across the start side. It is compared with the
                // signs of the two candidate targets. A candidate on the opposite side of it
                // decides the choice.
                float side = startSide.relativeOffset(model,
                                                      from,
                                                      toCenterX-startPoint.x,
                                                      toCenterY-startPoint.y);

                if (side * startSide.relativeOffset(model, from, endDx, endDy) < 0) {
                    useSpecified = true;
                } else if (side * startSide.relativeOffset(model, from, toDx, toDy) < 0) {
                    useSpecified = false;
                } else {
                    // No strict criterion.
                    float Hs = Math.abs(toDx);
                    float Vs = Math.abs(toDy);
                    float El = Math.abs(endDx);
                    float Es = Math.abs(endDy);

                    // No sign decides, so this compares how far each candidate is from a clean
                    // route, weighted so both sides can be compared without division.
                    useSpecified = (El * Math.abs(Hs - Vs))
                        <= (Hs * Math.abs(El - Es));
                }
            }
        }
        commitConnection(model, link, to, (useSpecified ? finishSide : endSide));

        Socket fromSocket = getConnectionSocket(model, link, from);
        Socket toSocket = getConnectionSocket(model, link, to);

        // Recomputed from the committed sides, because the target side may differ from the first
        // guess.
        startSide = fromSocket.getSide();
        finishSide = toSocket.getSide();
        borderWidth = getNodeBorderWidth();
        startPoint = startSide.bendPoint(model, from, borderWidth);
        finishPoint = finishSide.bendPoint(model, to, borderWidth);
        // distance and offset are the vector to the other end's bend point, expressed in this
        // side's frame. They are the sort keys and feed the staggering in placeLinks.
        fromSocket.distance =
            startSide.relativeDistance(model,
                                      from,
                                      finishPoint.x - startPoint.x,
                                      finishPoint.y - startPoint.y);
        fromSocket.offset =
            startSide.relativeOffset(model,
                                     from,
                                     finishPoint.x - startPoint.x,
                                     finishPoint.y - startPoint.y);
        toSocket.distance =
            finishSide.relativeDistance(model,
                                       to,
                                       startPoint.x - finishPoint.x,
                                       startPoint.y - finishPoint.y);
        toSocket.offset =
            finishSide.relativeOffset(model,
                                     to,
                                     startPoint.x - finishPoint.x,
                                     startPoint.y - finishPoint.y);
    }

    /** @private */
    protected Vector sortLinks(final IlvGraphModel model,
                               final Object node,
                               final NodeSide side)
    {
        // getSockets returns a fresh Vector, or null when the side has no socket. Sorting rewrites
        // only that vector; the node's own socket list keeps its insertion order.
        final Vector links = getNodeData(model, node).getSockets(side);

        if (links == null)
            return null;

        int capacity = links.size();
        Object contentsn[] = new Socket[capacity];
        links.copyInto(contentsn);

        Sort.Sort(contentsn,
                  new BinaryPredicate() {
                      public boolean apply(Object a, Object b) {
                          Socket linka = (Socket) a;
                          Socket linkb = (Socket) b;
                          // Orders sockets by the ratio offset/distance, i.e. by the direction of
                          // the far end as seen from this side. Cross-multiplying avoids dividing
                          // by a zero distance. It matches the ratio order only when both
                          // distances are positive. Example: a(d=4,o=-2) and b(d=2,o=2) give dd=-4
                          // and ee=8, so a comes first.
                          float dd = (linkb.distance * linka.offset);
                          float ee = (linka.distance * linkb.offset);
                          if (dd == ee) {
                              // Equal ratios fall back to link hash codes. The order is inverted
                              // when this node's hash is not larger than the far node's. So for
                              // links sharing the same two end nodes with distinct hash codes,
                              // exactly one of the two ends inverts the order.
                              boolean orderab = (linka.getLink().hashCode()
                                                 < linkb.getLink().hashCode());
                              Object farNodea = model.getFrom(linka.link);
                              if (farNodea == node)
                                  farNodea = model.getTo(linka.link);
                              if (node.hashCode() <= farNodea.hashCode())
                                  orderab = !orderab;
                              return orderab;
                          } else {
                              return (dd < ee);
                          }
                      }});
        for (int i = 0; i < capacity; i++)
            links.setElementAt(contentsn[i], i);

        return links;
    }

    /** @private */
    protected void sortLinks(IlvGraphModel model, Object node)
    {
        NodeData data = getNodeData(model, node);
        Vector sides = data.getSides();
        if (sides == null) {
            data.sideLinks = null;
            return;
        }
        // sideLinks maps each used side to its sorted socket list. It stays null for a node with
        // no sockets.
        data.sideLinks = new IlAVector();
        for (int sd = 0, sc = sides.size(); sd < sc; sd++) {
            NodeSide side = (NodeSide) sides.elementAt(sd);
            Vector links = sortLinks(model, node, side);
            if (links != null)
                data.sideLinks.put(side, links);
        }
    }

    /** @private */
    protected void connectSelfLink(IlvGraphModel model,
                                   Object link)
    {
        Object node = model.getFrom(link);
        NodeData nodeData = getNodeData(model, node);
        Dictionary sideLinks = nodeData.sideLinks;
        if (sideLinks == null)
            sideLinks = nodeData.sideLinks = new IlAVector();
        // The corner is chosen once, when the node's first self-link arrives. All later self-links
        // on the node reuse it. 0 means not chosen yet.
        if (nodeData.corner == 0) {
            Vector leftd = (Vector) sideLinks.get(NodeSide.Left);
            int leftdSize = (leftd == null ? 0 : leftd.size());
            Vector rightd = (Vector) sideLinks.get(NodeSide.Right);
            int rightdSize = (rightd == null ? 0 : rightd.size());
            // The corner is chosen by comparing how many sorted links the Left and Right sides
            // hold.
            if (leftdSize < rightdSize)
                nodeData.corner = 9;
            else
                nodeData.corner = 10;
        }

        NodeSide s1, s2;
        if (nodeData.corner == 9) {
            s1 = NodeSide.Left;
            s2 = NodeSide.Bottom;
        } else if (nodeData.corner == 10) {
            s1 = NodeSide.Bottom;
            s2 = NodeSide.Right;
        } else {
            throw new Error("ilog.tgo.graphic.IltLocalLinkLayoutOptimizer: unknown corner");
        }
        // Self-link sockets are added after sorting, so they are not ranked. Socket1 is appended
        // at the end of its side with offset 10, so the right pass of placeLinks staggers it.
        Socket socket1 = new Socket(model, link, node, s1);
        socket1.offset = 10;
        socket1.distance = 0;
        Vector links = (Vector) sideLinks.get(s1);
        if (links == null) {
            links = new Vector();
            sideLinks.put(s1, links);
        }
        links.addElement(socket1);

        Socket socket2 = new Socket(model, link, node, s2);
        socket2.offset = -10;
        socket2.distance = 0;
        links = (Vector) sideLinks.get(s2);
        if (links == null) {
            links = new Vector();
            sideLinks.put(s2, links);
        }
        // Socket2 is put at the front with offset -10, so the left pass of placeLinks staggers it.
        // Its zero distance leaves its step unscaled.
        links.insertElementAt(socket2, 0);

        // The pair is stored in order, so getSocket(link, 0) is the from socket and rank 1 is the
        // to socket.
        nodeData.addSocketPair(link, node, socket1, socket2);
    }

    /** @private */
    protected void placeLinks(IlvGraphModel model,
                              Object node,
                              NodeSide side)
    {
        NodeData nodeData = getNodeData(model, node);
        Dictionary sideLinks = nodeData.sideLinks;
        if (sideLinks == null)
            return;
        Vector links = (Vector) sideLinks.get(side);
        if (links == null)
            return;

        int c = links.size();
        float linkDistance = getLinkDistance();

        // Space the links.
        float shift;
        shift = getNodeBorderWidth();

        // Center the links around the normal line.
        float offset = 0;
        for (int i = 0; i < c; i++) {
            Socket link = (Socket) links.elementAt(i);
            float w = model.getLinkWidth(link.getLink());
            // Lanes are first laid out from 0: each link gets its centre, then its width, plus
            // linkDistance before the next link. Example: two links of width 2 with distance 10
            // give centres 1 and 13 and a total of 14.
            link.laneOffset = offset + 0.5f * w;
            link.borderWidth = shift;
            offset += w;
            if (i < c - 1)
                offset += linkDistance;
        }
        // Shifting by half the total centres the lanes on the side's normal. In the example above,
        // the centres become -6 and 6.
        offset = -0.5f * offset;
        for (int i = 0; i < c; i++) {
            Socket link = (Socket) links.elementAt(i);
            link.laneOffset += offset;
        }

        // Optimize.

        // Move left-outgoing links to the left.
        float shiftLeft = shift, shiftRight = shift;
        for (int i = 0; i < c; i++) {
            Socket link = (Socket) links.elementAt(i);
            // Only the leading run of sockets whose far end is clearly (more than 2) on the
            // negative side is staggered. The loop stops at the first other socket.
            if (!(link.offset < -2))
                break;
            float w = model.getLinkWidth(link.getLink()) + linkDistance;
            if (link.distance > 0) {
                // l is r + distance, where r is the link's length. So |offset|/l is the tangent of
                // half the angle between the link and the side's normal. Example: distance 3,
                // offset -4 gives r=5, l=8, and the step is scaled by 0.5.
                float l = (float) Math.sqrt(link.distance * link.distance
                                            + link.offset * link.offset)
                    + link.distance;
                w = -link.offset / l * w;
            }
            // The first socket of the run gets no leading half step, so it stays at the node
            // border width.
            if (i > 0)
                shiftLeft += 0.5f * w;
            link.borderWidth = shiftLeft;
            shiftLeft += 0.5f * w;
        }

        // Move right-outgoing links to the right.
        for (int i = c - 1; i >= 0; i--) {
            Socket link = (Socket) links.elementAt(i);
            // Mirror of the left pass, walking from the end of the list. A socket cannot match
            // both passes, because its offset cannot be both below -2 and above 2.
            if (!(link.offset > 2))
                break;
            float w = model.getLinkWidth(link.getLink()) + linkDistance;
            if (link.distance > 0) {
                float l = (float) Math.sqrt(link.distance * link.distance
                                            + link.offset * link.offset)
                    + link.distance;
                w = link.offset / l * w;
            }
            if (i < c - 1)
                shiftRight += 0.5f * w;
            link.borderWidth = shiftRight;
            shiftRight += 0.5f * w;
        }
    }

    /** @private */
    protected void placeLinks(IlvGraphModel model,
                              Object node)
    {
        Vector sides = getNodeData(model, node).getSides();
        if (sides == null)
            return;
        for (int sd = 0, sc = sides.size(); sd < sc; sd++) {
            NodeSide side = (NodeSide) sides.elementAt(sd);
            placeLinks(model, node, side);
        }
    }

    /** @private */
    protected IlpPolyline chooseShape(IlvGraphModel model,
                                      Object link)
    {
        Object fromNode = model.getFrom(link);
        Object toNode = model.getTo(link);

        if (fromNode == toNode) {

            // Special case of self-links, placed in a corner.

            NodeData data = getNodeData(model, fromNode);
            Socket fs = data.getSocket(link, 0);
            Socket ts = data.getSocket(link, 1);
            NodeSide fromSide = fs.getSide();
            NodeSide toSide = ts.getSide();
            IlvPoint p = fs.getBorderPoint();
            IlvPoint q = ts.getBorderPoint();
            IlvPoint k = null;

            // When the two corner sides are perpendicular, k joins the two border points with one
            // horizontal and one vertical segment.
            if ((fromSide.startDirection(model, fromNode).x == 0)
                && (toSide.startDirection(model, toNode).y == 0)) {
                k = new IlvPoint(q.x, p.y);
            } else if ((fromSide.startDirection(model, fromNode).y == 0)
                       && (toSide.startDirection(model, toNode).x == 0)) {
                k = new IlvPoint(p.x, q.y);
            }

            if (k != null)
                return new IlpPolyline(new IlvPoint[]{
                        fs.getOuterPoint(), p, k, q, ts.getOuterPoint()
                    });
            else
                return new IlpPolyline(new IlvPoint[]{
                        fs.getOuterPoint(), p, q, ts.getOuterPoint()
                    });
        }

        // Special case of parallel links (avoid zig-zags).
        Socket fs = getConnectionSocket(model, link, fromNode);
        Socket ts = getConnectionSocket(model, link, toNode);
        IlvPoint o = fs.getOuterPoint();
        IlvPoint p = fs.getBorderPoint();
        IlvPoint k = null;
        IlvPoint h = null;
        IlvPoint q = ts.getBorderPoint();
        IlvPoint r = ts.getOuterPoint();
        // This applies when both end tangents are parallel and each border point lies on the
        // node-facing side of the other. In that case the route would run outward and then back.
        // Both border points are then replaced using nearestTo on their tangent segments, based on
        // the midpoint m.
        if (AvoidZigZag
            && (((o.x - p.x)*(q.x - p.x)) + ((o.y - p.y)*(q.y - p.y)) > 0)
            && (((r.x - q.x)*(p.x - q.x)) + ((r.y - q.y)*(p.y - q.y)) > 0)
            && (Math.abs(((o.x - p.x)*(r.y - q.y)) - ((r.x - q.x)*(o.y - p.y))) < 1.0e-10)) {
            // If they are on the same line.
            IlvPoint m = new IlvPoint((p.x + q.x) * 0.5f, (p.y + q.y) * 0.5f);
            p = new IlpLineSegment(o, p).nearestTo(m);
            q = new IlpLineSegment(r, q).nearestTo(m);
        }

        // Special case of parallel links (avoid acute angles).
        // (The tangents should be shorter than link slope.)
        final float angle = 0.7f;
        // A dot product above 0.7 times the lengths means the tangent and the segment meet at
        // under about 45.6 degrees. A point one unit sideways is then inserted, only for
        // axis-aligned tangents.
        if (AvoidAcuteAngles) {
            if (((o.x - p.x)*(q.x - p.x)) + ((o.y - p.y)*(q.y - p.y)) >
                angle * Math.sqrt((o.x - p.x)*(o.x - p.x)
                                  + (o.y - p.y)*(o.y - p.y))
                * Math.sqrt((q.x - p.x)*(q.x - p.x)
                            + (q.y - p.y)*(q.y - p.y))) {
                if (o.x == p.x && o.y != p.y)
                    k = new IlvPoint(p.x + (q.x < p.x ? -1 : 1) , p.y);
                else if (o.x != p.x && o.y == p.y)
                    k = new IlvPoint(p.x , p.y + (q.y < p.y ? -1 : 1));
            }
            if (((r.x - q.x)*(p.x - q.x)) + ((r.y - q.y)*(p.y - q.y)) >
                angle * Math.sqrt((r.x - q.x)*(r.x - q.x)
                                  + (r.y - q.y)*(r.y - q.y))
                * Math.sqrt((p.x - q.x)*(p.x - q.x)
                            + (p.y - q.y)*(p.y - q.y))) {
                if (r.x == q.x && r.y != q.y)
                    h = new IlvPoint(q.x + (p.x < q.x ? -1 : 1) , q.y);
                else if (r.x != q.x && r.y == q.y)
                    h = new IlvPoint(q.x , q.y + (p.y < q.y ? -1 : 1));
            }
        }

        // Every shape returned by chooseShape has at least four points.
        return new IlpPolyline(k == null
                               ? (h == null
                                  ? new IlvPoint[]{ o, p, q, r }
                                  : new IlvPoint[]{ o, p, h, q, r })
                               : (h == null
                                  ? new IlvPoint[]{ o, p, k, q, r }
                                  : new IlvPoint[]{ o, p, k, h, q, r }));
    }

    // ----------------------------------------------------------------------
    // Internal algorithms

    /**
     * Does the actual graph layout.
     * @param resizeNodes Passed on when reshaping the links.
     * @exception IlvGraphLayoutException If an error occurred while
     * doing the layout.
     */
    protected void layout(boolean resizeNodes)
        throws IlvGraphLayoutException
    {
        // The steps must run in this order. Node data must exist before connecting; all sockets
        // must exist before sorting; self-links come after sorting; placement comes before shapes.
        IlvGraphModel model = getGraphModel();
        Enumeration enumeration;

        // Attach the internal state to the nodes.

        enumeration = model.getNodes();
        Object node;
        while (enumeration.hasMoreElements()) {
            node = enumeration.nextElement();
            NodeData data = new NodeData();
            data.reset();
            model.setProperty(node, NODE_DATA_KEY, data);
        }

        // Connect the links to the nodes.

        enumeration = model.getLinks();
        Object link;

        while (enumeration.hasMoreElements()) {
            link = enumeration.nextElement();
            connectLink(model, link);
        }

        // Put the links in order,
        // except self-links, which go in corners and are put in order later.

        enumeration = model.getNodes();

        while (enumeration.hasMoreElements()) {
            node = enumeration.nextElement();
            sortLinks(model, node);
        }

        enumeration = model.getLinks();
        Object fromNode;
        while (enumeration.hasMoreElements()) {
            link = enumeration.nextElement();
            fromNode = model.getFrom(link);
            if (fromNode == model.getTo(link))
                connectSelfLink(model, link);
        }

        // Place links at their connection points.

        enumeration = model.getNodes();

        while (enumeration.hasMoreElements()) {
            node = enumeration.nextElement();
            placeLinks(model, node);
        }

        // Set the link shapes.

        enumeration = model.getLinks();

        while (enumeration.hasMoreElements()) {
            link = enumeration.nextElement();

            IlpPolyline linkShape = chooseShape(model, link);

            int n = linkShape.getNumberOfPoints();

            // Clones are passed to reshapeLink instead of the polyline's own points.
            IlvPoint fromPoint = (IlvPoint) linkShape.getPoint(0).clone();

            IlvPoint[] middle;
            if (n > 2) {
                middle = new IlvPoint[n - 2];
                for (int i = 1; i < n - 1; i++) {
                    middle[i-1] = (IlvPoint) linkShape.getPoint(i).clone();
                }
            } else {
                middle = null;
            }

            IlvPoint toPoint = (IlvPoint) linkShape.getPoint(n - 1).clone();

            model.reshapeLink(link,
                              fromPoint,
                              middle,
                              0,
                              n > 2 ? n - 2 : 0,

                              toPoint,
                              resizeNodes);
        }

        // Detach the internal state of the nodes.

        enumeration = model.getNodes();
        // Removes the per-node state so the next run starts fresh and the model keeps no layout
        // data.
        while (enumeration.hasMoreElements()) {
            node = enumeration.nextElement();
            model.setProperty(node, NODE_DATA_KEY, null);
        }
    }

    // ----------------------------------------------------------------------
    // Internal data

    /** @private */
    private static class NodeData {
        /**
         * Per-node layout state, attached as a model property during layout only. sockets keeps
         * insertion order and may hold two entries for a self-link.
         */
        private Vector sockets = new Vector();
        Dictionary sideLinks;
        int corner;

        NodeData() {
        }

        void reset() {
            sockets.setSize(0);
            sideLinks = null;
            corner = 0;
        }

        void addSocket(IlvGraphModel model,
                       Object link,
                       Object node,
                       NodeSide side)
        {
            sockets.addElement(new Socket(model, link, node, side));
        }

        void addSocketPair(Object link, Object node, Socket ots, Socket its)
        {
            sockets.addElement(ots);
            sockets.addElement(its);
        }

        /**
         * Walks backwards so that removing an element does not skip the next one.
         */
        void removeSockets(Object link) {
            int c = sockets.size();
            while (c > 0) {
                c--;
                if (((Socket) sockets.elementAt(c)).link == link)
                    sockets.removeElementAt(c);
            }
        }

        Socket findSocket(Object link) {
            for (int s = 0, c = sockets.size(); s < c; s++)
                if (((Socket) sockets.elementAt(s)).link == link)
                    return (Socket) sockets.elementAt(s);
            return null;
        }

        /**
         * Returns the socket of the link with the given 0-based rank in insertion order, or null.
         */
        Socket getSocket(Object link, int rank) {
            for (int s = 0, c = sockets.size(); s < c; s++)
                if (((Socket) sockets.elementAt(s)).link == link
                    && --rank < 0)
                    return (Socket) sockets.elementAt(s);
            return null;
        }

        /**
         * Distinct sides in order of first use, or null when the node has no socket.
         */
        Vector getSides() {
            int c = sockets.size();
            if (c == 0)
                return null;
            Vector v = new Vector();
            for (int i = 0; i < c; i++) {
                NodeSide side = ((Socket) sockets.elementAt(i)).side;
                if (v.indexOf(side) < 0)
                    v.addElement(side);
            }
            return v;
        }

        Vector getSockets(NodeSide side) {
            int c = sockets.size();
            Vector v = null;
            for (int i = 0; i < c; i++) {
                if (((Socket) sockets.elementAt(i)).side == side) {
                    if (v == null)
                        v = new Vector();
                    v.addElement(sockets.elementAt(i));
                }
            }
            return v;
        }
    }

    /** @private */
    static class Socket {
        /**
         * One link end at one node side. distance and offset locate the far end. borderWidth is
         * the bend distance from the node, and laneOffset is the position across the side from its
         * centre.
         */
        IlvGraphModel model;
        Object link;
        Object node;
        NodeSide side;
        float distance;
        float offset;
        float borderWidth;
        float laneOffset;

        Socket(IlvGraphModel _model,
               Object _link,
               Object _node,
               NodeSide _side)
        {
            model = _model;
            link = _link;
            node = _node;
            side = _side;
        }

        Object getNode() {
            return node;
        }

        Object getLink() {
            return link;
        }

        NodeSide getSide() {
            return side;
        }

        /**
         * Lies on the node's model bounding box (distance 0). The border point is borderWidth
         * further out along the side's normal.
         */
        IlvPoint getOuterPoint() {
            return side.relativePoint(model, node, 0, laneOffset);
        }

        IlvPoint getBorderPoint() {
            return side.relativePoint(model, node, borderWidth, laneOffset);
        }
    }

    // ----------------------------------------------------------------------
    // Internal constants

    /** @private */
    abstract static class NodeSide {
        static { Trace.BeginInit(NodeSide.class); }

        /** @private */
        public static NodeSide Right = new NodeSide() {
                // Each side overrides the generic formulas with direct ones that give the same
                // values for its fixed direction.
                private final IlvPoint direction = new IlvPoint(1, 0);

                public IlvPoint startPoint(IlvGraphModel model, Object node) {
                    IlvRect bbox = model.boundingBox(node);
                    return new IlvPoint(bbox.x + bbox.width,
                                        bbox.y + 0.5f * bbox.height);
                }

                public IlvPoint startDirection(IlvGraphModel model, Object node) {
                    return direction;
                }

                public IlvPoint bendPoint(IlvGraphModel model, Object node, float offset) {
                    IlvRect bbox = model.boundingBox(node);
                    return new IlvPoint(bbox.x + bbox.width + offset,
                                        bbox.y + 0.5f * bbox.height);
                }

                public IlvPoint relativePoint(IlvGraphModel model, Object node,
                                              float distance,
                                              float offset)
                {
                    IlvRect bbox = model.boundingBox(node);
                    return new IlvPoint(bbox.x + bbox.width + distance,
                                        bbox.y + 0.5f * bbox.height - offset);
                }

                public float relativeDistance(IlvGraphModel model, Object node,
                                              float x, float y)
                {
                    return x;
                }

                public float relativeOffset(IlvGraphModel model, Object node,
                                            float x, float y)
                {
                    return -y;
                }
            };

        /** @private */
        public static NodeSide Top = new NodeSide() {
                private final IlvPoint direction = new IlvPoint(0, -1);

                public IlvPoint startPoint(IlvGraphModel model, Object node) {
                    IlvRect bbox = model.boundingBox(node);
                    return new IlvPoint(bbox.x + 0.5f * bbox.width,
                                        bbox.y);
                }

                public IlvPoint startDirection(IlvGraphModel model, Object node) {
                    return direction;
                }

                public IlvPoint bendPoint(IlvGraphModel model, Object node, float offset) {
                    IlvRect bbox = model.boundingBox(node);
                    return new IlvPoint(bbox.x + 0.5f * bbox.width,
                                        bbox.y - offset);
                }

                public IlvPoint relativePoint(IlvGraphModel model, Object node,
                                              float distance,
                                              float offset)
                {
                    IlvRect bbox = model.boundingBox(node);
                    return new IlvPoint(bbox.x + 0.5f * bbox.width - offset,
                                        bbox.y - distance);
                }

                public float relativeDistance(IlvGraphModel model, Object node,
                                              float x, float y)
                {
                    return -y;
                }

                public float relativeOffset(IlvGraphModel model, Object node,
                                            float x, float y)
                {
                    return -x;
                }
            };

        /** @private */
        public static NodeSide Left = new NodeSide() {
                private final IlvPoint direction = new IlvPoint(-1, 0);

                public IlvPoint startPoint(IlvGraphModel model, Object node) {
                    IlvRect bbox = model.boundingBox(node);
                    return new IlvPoint(bbox.x,
                                        bbox.y + 0.5f * bbox.height);
                }

                public IlvPoint startDirection(IlvGraphModel model, Object node) {
                    return direction;
                }

                public IlvPoint bendPoint(IlvGraphModel model, Object node, float offset) {
                    IlvRect bbox = model.boundingBox(node);
                    return new IlvPoint(bbox.x - offset,
                                        bbox.y + 0.5f * bbox.height);
                }

                public IlvPoint relativePoint(IlvGraphModel model, Object node,
                                              float distance,
                                              float offset)
                {
                    IlvRect bbox = model.boundingBox(node);
                    return new IlvPoint(bbox.x - distance,
                                        bbox.y + 0.5f * bbox.height + offset);
                }

                public float relativeDistance(IlvGraphModel model, Object node,
                                              float x, float y)
                {
                    return -x;
                }

                public float relativeOffset(IlvGraphModel model, Object node,
                                            float x, float y)
                {
                    return y;
                }
            };

        /** @private */
        public static NodeSide Bottom = new NodeSide() {
                private final IlvPoint direction = new IlvPoint(0, 1);

                public IlvPoint startPoint(IlvGraphModel model, Object node) {
                    IlvRect bbox = model.boundingBox(node);
                    return new IlvPoint(bbox.x + 0.5f * bbox.width,
                                        bbox.y + bbox.height);
                }

                public IlvPoint startDirection(IlvGraphModel model, Object node) {
                    return direction;
                }

                public IlvPoint bendPoint(IlvGraphModel model, Object node, float offset) {
                    IlvRect bbox = model.boundingBox(node);
                    return new IlvPoint(bbox.x + 0.5f * bbox.width,
                                        bbox.y + bbox.height + offset);
                }

                public IlvPoint relativePoint(IlvGraphModel model, Object node,
                                              float distance,
                                              float offset)
                {
                    IlvRect bbox = model.boundingBox(node);
                    return new IlvPoint(bbox.x + 0.5f * bbox.width + offset,
                                        bbox.y + bbox.height + distance);
                }

                public float relativeDistance(IlvGraphModel model, Object node,
                                              float x, float y)
                {
                    return y;
                }

                public float relativeOffset(IlvGraphModel model, Object node,
                                            float x, float y)
                {
                    return x;
                }
            };

        static { Trace.EndInit(NodeSide.class); }

        /**
         * Returns the normal line front side point, using the same orientation as <tt>side</tt>.
         * @param model    The model containing the node.
         * @param node     The node for which the side is specified.
         * @return The point on the line.
         */
        public abstract IlvPoint startPoint(IlvGraphModel model, Object node);

        /**
         * Returns the normal line direction, using the same straight as <tt>side</tt>.
         * @param model    The model containing the node.
         * @param node     The node for which the side is specified.
         * @return The line direction.
         */
        public abstract IlvPoint startDirection(IlvGraphModel model, Object node);

        /**
         * Returns the normal line shifted point using the same orientation as <tt>side</tt>.
         * The bounding box is shifted by the <tt>distance</tt>.
         * @param model    The model containing the node.
         * @param node     The node for which the side is specified.
         * @param distance The distance.
         * @return The point on the line.
         */
        public IlvPoint bendPoint(IlvGraphModel model, Object node, float distance) {
            IlvPoint start = startPoint(model, node);
            IlvPoint direction = startDirection(model, node);
            return new IlvPoint(start.x + (distance * direction.x),
                                start.y + (distance * direction.y));
        }

        /**
         * Returns the vertical-shifted and horizontal-shifted normal line shifted point using the same orientation as <tt>side</tt>.
         * @param model    The model containing the node.
         * @param node     The node for which the side is specified.
         * @param distance The distance to the bounding box.
         * @param offset   The offset from the bounding box center.
         * @return The point on the line.
         */
        public IlvPoint relativePoint(IlvGraphModel model, Object node,
                                      float distance,
                                      float offset) {
            IlvPoint start = startPoint(model, node);
            IlvPoint direction = startDirection(model, node);
            // The offset runs along the direction turned a quarter turn, (dir.y, -dir.x). For
            // Right, a positive offset moves up.
            return new IlvPoint(start.x + (distance * direction.x) + (offset * direction.y),
                                start.y + (distance * direction.y) - (offset * direction.x));
        }

        /**
         * Given a vector, returns its component along the side's direction.
         * @param model    The model containing the node.
         * @param node     The node for which the side is specified.
         * @param x        The horizontal coordinate.
         * @param y        The vertical coordinate.
         * @return The component along the side's direction.
         */
        public float relativeDistance(IlvGraphModel model, Object node, float x, float y) {
            IlvPoint direction = startDirection(model, node);
            return (x * direction.x) + (y * direction.y);
        }

        /**
         * Given a vector, returns its component across the side's direction.
         * @param model    The model containing the node.
         * @param node     The node for which the side is specified.
         * @param x        The horizontal coordinate.
         * @param y        The vertical coordinate.
         * @return The component across the side's direction.
         */
        public float relativeOffset(IlvGraphModel model, Object node, float x, float y) {
            IlvPoint direction = startDirection(model, node);
            // Inverse of the offset part of relativePoint: the projection onto (dir.y, -dir.x).
            return (x * direction.y) - (y * direction.x);
        }

        /**
         * Finds the public static field holding this instance, so that sides print by their field
         * name.
         */
        public String toString() {
            final java.lang.Class t = NodeSide.class;
            try {
                java.lang.reflect.Field[] ff = t.getFields();
                for (int i = 0; i < ff.length; i++) {
                    final java.lang.reflect.Field f = ff[i];
                    int mm = f.getModifiers();
                    if (java.lang.reflect.Modifier.isStatic(mm)
                        && java.lang.reflect.Modifier.isPublic(mm)
                        && f.get(null) == this) {
                        return t.getName() + "." + f.getName();
                    }
                }
            } catch (java.lang.SecurityException ex) {
                ex.printStackTrace();
            } catch (java.lang.IllegalAccessException ignored) {
                ignored.printStackTrace();
            }
            return super.toString();
        }
    }
};
