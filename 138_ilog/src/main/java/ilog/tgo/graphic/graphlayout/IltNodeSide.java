/*
 * Places the end points of the links attached to one side of a node's box (left, right, top,
 * bottom, or a single point) during a short-link layout, and tunes how those links leave the node.
 * Links are registered with addIncidentLink. layoutIncidentLinks then centres their combined span
 * on the side's anchor, which sits at fractions fx, fy of the aux box. It adds any tangential
 * offset from a connection box, lets the sorter order the links, and writes each link's end point
 * and neighbouring bend point. routeIncidentLinks afterwards reshapes every registered link
 * through the layout. Subclasses supply the side-specific geometry: where a connection point lies,
 * how reference points are categorised and compared, and how refineLinkPair pushes a second link
 * out past a first one.
 */
package ilog.tgo.graphic.graphlayout;

import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.graphlayout.IlvGraphLayout;
import ilog.views.graphlayout.IlvGraphModel;
import ilog.views.graphlayout.IlvInappropriateLinkException;
import ilog.views.graphlayout.IlvLinkConnectionBoxInterface;
import ilog.views.graphlayout.internalutil.SubgraphData;

import java.io.Serializable;
import java.util.ArrayList;

// Side codes used throughout: 1 = left, 2 = right, 4 = top, 8 = bottom, 16 = center.
public abstract class IltNodeSide implements Cloneable, Serializable {

   /**
    * Scratch buffers refilled by fillEndPoints on every refineLinkPair call: two points for the
    * first link and three for the second. Their contents are only meaningful during that call.
    */
   private IlvPoint[] link1Points = new IlvPoint[2];
   private IlvPoint[] link2Points = new IlvPoint[3];

   /**
    * Created lazily on the first addIncidentLink. Null and empty both mean the side has no links,
    * and every method that reads it returns early in either case.
    */
   private ArrayList<IltLinkData> incidentLinks;
   /**
    * Anchor as fractions of the aux box width and height. For example fx 0.5, fy 0 is the middle
    * of the top edge.
    */
   float fx, fy;
   /**
    * -1 means unset. Any value of zero or more replaces the caller's spacing in
    * layoutIncidentLinks, layoutLinkList and computeTotalSpan, and replaces startY in
    * refineLinkPair.
    */
   float offset = -1;

   /**
    * The scratch points are allocated once here, so repeated refineLinkPair calls allocate
    * nothing.
    */
   IltNodeSide(float fx, float fy) {
      this.fx = fx;
      this.fy = fy;
      link1Points[0] = new IlvPoint();
      link1Points[1] = new IlvPoint();
      link2Points[0] = new IlvPoint();
      link2Points[1] = new IlvPoint();
      link2Points[2] = new IlvPoint();
   }

   protected abstract Object clone();

   public abstract int getSide();

   abstract int getOppositeSide();

   /**
    * Maps the fractional anchor into the box. Example: box x 10, y 20, width 100, height 40 with
    * fx 0.5, fy 0 moves pc to (60, 20).
    */
   public void moveToDefaultConnectionPoint(IlvPoint pc, IlvRect auxBox) {
      pc.move(auxBox.x + fx * auxBox.width, auxBox.y + fy * auxBox.height);
   }

   /**
    * Empties the list but keeps it allocated, so the side can be reused for the next layout pass.
    */
   final void clearIncidentLinks() {
      if (incidentLinks != null) {
         incidentLinks.clear();
      }
   }

   /**
    * swap and data are not read. Nothing checks for duplicates, so a link added twice is
    * positioned twice.
    */
   final void addIncidentLink(IltLinkData link, boolean swap, IltNodeData data) {
      if (incidentLinks == null) {
         incidentLinks = new ArrayList<IltLinkData>(10);
      }
      incidentLinks.add(link);
   }

   /**
    * Centres the links on the anchor along the side's tangential axis, then hands the start
    * coordinate to layoutLinkList. Coordinates here are relative to the aux box origin;
    * computeConnectionPoint adds the box origin later.
    */
   final void layoutIncidentLinks(IltShortLinkLayout sll, IltIncidentLinksSorter sorter,
                                  IlvLinkConnectionBoxInterface lcbi, IltNodeData data,
                                  float incidentLinksDistance, float distanceBetweenBundles,
                                  int connectionsPointsOnDifferentSides) {
      if (incidentLinks == null || incidentLinks.size() < 1) {
         return;
      }
      // The same override is applied again inside computeTotalSpan and layoutLinkList, so all
      // three use one spacing.
      if (offset >= 0) {
         incidentLinksDistance = offset;
      }
      final IlvRect auxBox = data.auxBox;
      float startY;
      final float y0;
      // A point side returns 16, which falls to default, so nothing is placed for it here.
      switch (getSide()) {
         case 1:
         case 2:
            // left or right side: links are spread along the y axis
            y0 = fy * auxBox.height;
            startY = y0 - computeTotalSpan(incidentLinks, incidentLinksDistance) * .5f;
            if (lcbi != null) {
               // The short-link layout must also be a graph layout, or this cast throws
               // ClassCastException.
               final IlvGraphModel model = ((IlvGraphLayout) sll).getGraphModel();
               final Object node = data.nodeOrLink;
               // A subgraph model computes the offset itself from the connection box; any other
               // model asks the connection box directly.
               if (model instanceof SubgraphData) {
                  startY += ((SubgraphData) model).getTangentialOffset(lcbi, node, getSide());
               } else {
                  startY += lcbi.getTangentialOffset(model, node, getSide());
               }
            }
            layoutLinkList(sll, sorter, incidentLinks, data, startY,
                           incidentLinksDistance, distanceBetweenBundles,
                           connectionsPointsOnDifferentSides);
            return;
         case 4:
         case 8:
            // top or bottom side: links are spread along the x axis
            final float x0 = fx * auxBox.width;
            // startY holds an x coordinate on this branch, measured from the box's left edge.
            startY = x0 - computeTotalSpan(incidentLinks, incidentLinksDistance) * .5f;
            if (lcbi != null) {
               final IlvGraphModel model = ((IlvGraphLayout) sll).getGraphModel();
               final Object node = data.nodeOrLink;
               if (model instanceof SubgraphData) {
                  startY += ((SubgraphData) model).getTangentialOffset(lcbi, node, getSide());
               } else {
                  startY += lcbi.getTangentialOffset(model, node, getSide());
               }
            }

            layoutLinkList(sll, sorter, incidentLinks, data, startY,
                           incidentLinksDistance, distanceBetweenBundles,
                           connectionsPointsOnDifferentSides);
            return;
         default:
            return;
      }
   }

   /**
    * Walks the list in the order the sorter leaves it. A running coordinate y advances by half a
    * width, then the connection point is placed at y, then it advances by the other half plus the
    * spacing. It can be called directly with a list other than incidentLinks, which is why the
    * null, empty and offset checks are repeated.
    */
   final void layoutLinkList(final IltShortLinkLayout sll, final IltIncidentLinksSorter sorter, ArrayList<IltLinkData> ill, IltNodeData data,
                             float startY, float incidentLinksDistance, float distanceBetweenBundles,
                             int connectionsPointsOnDifferentSides) {
      if (ill == null) {
         return;
      }
      if (offset >= 0) {
         incidentLinksDistance = offset;
      }
      if (ill.size() < 1) {
         return;
      }
      // Sorting must come first: the loop below places links strictly in list order.
      sorter.sort(sll, this, ill, data, incidentLinksDistance, distanceBetweenBundles, connectionsPointsOnDifferentSides);
      float y = startY;
      IlvPoint[] bendPoints;
      int nPoints;
      for (final IltLinkData link : ill) {
         // y tracks the centre line of the current link, so each link occupies its full width
         // without overlapping the previous one.
         final float halfsize = link.width * .5f;
         y += halfsize;
         final IltLinkShape linkShape = link.linkShape;
         bendPoints = linkShape.getBendPoints();
         // Number of interior bend points. When it is zero there is no bend point to align, so
         // null is passed.
         nPoints = linkShape.getPointCount() - 2;
         final IlvRect auxBox = data.auxBox;
         final boolean isEQ;
         boolean isFrom = false;
         // A same-side loop has both ends on this side. Any other self link is matched by whether
         // its from side is this side.
         if (link.isSelfLink()) {
            isEQ = link.isSameSideLoop();
            if (!isEQ) {
               isFrom = linkShape.getFromSide().getSide() == getSide();
            }
         } else {
            isEQ = false;
            // Identity comparison of the underlying node object decides whether this node is the
            // link's source.
            isFrom = link.fromNode.nodeOrLink == data.nodeOrLink;
         }
         if (isEQ) {
            // both ends of the link are on this side: place start and end next to each other
            computeConnectionPoint(auxBox, linkShape, linkShape.getStartPoint(), nPoints > 0 ? bendPoints[0] : null, y);
            // The end point follows the start one full width plus the spacing later. With width 2
            // and spacing 5 the two ends sit 7 apart, which matches the double count in
            // computeTotalSpan.
            y += halfsize * 2.0f + incidentLinksDistance;
            computeConnectionPoint(auxBox, linkShape, linkShape.getEndPoint(), nPoints > 0 ? bendPoints[nPoints - 1] : null, y);
         } else if (isFrom) {
            computeConnectionPoint(auxBox, linkShape, linkShape.getStartPoint(), nPoints > 0 ? bendPoints[0] : null, y);
         } else {
            computeConnectionPoint(auxBox, linkShape, linkShape.getEndPoint(), nPoints > 0 ? bendPoints[nPoints - 1] : null, y);
         }
         // Moves past the second half of this link and the gap, ready for the next link's centre.
         y += halfsize + incidentLinksDistance;
      }
      // Runs only after every link in the list has its connection point.
      sorter.postProcess(incidentLinksDistance, distanceBetweenBundles, connectionsPointsOnDifferentSides);
   }

   /**
    * Sums width plus spacing for each link, counting same-side loops twice because they use two
    * slots, then removes the one trailing gap. Example: widths 2 and 2, spacing 5 gives 7 + 7 - 5
    * = 9. An empty list would give -dist, but both callers return before that case.
    */
   private final float computeTotalSpan(ArrayList<IltLinkData> ill, float dist) {
      float totalSpan = 0;
      if (offset >= 0) {
         dist = offset;
      }
      for (final IltLinkData link : ill) {
         totalSpan += link.width + dist;
         if (link.isSameSideLoop()) {
            totalSpan += link.width + dist;
         }
      }
      return totalSpan - dist;
   }

   final void routeIncidentLinks(IltShortLinkLayout sll, IlvGraphModel model, boolean shell, boolean autoRouting) throws IlvInappropriateLinkException {
      routeLinkList(sll, model, incidentLinks, shell, autoRouting);
   }

   /**
    * Reshapes links in list order. If one link throws, the links already reshaped keep their new
    * shape and the rest are skipped.
    */
   final void routeLinkList(IltShortLinkLayout sll, IlvGraphModel model, ArrayList<IltLinkData> ill, boolean shell, boolean autoRouting) throws IlvInappropriateLinkException {
      if (ill == null) {
         return;
      }
      for (final IltLinkData link : ill) {
         sll.reshapeLink(model, link, shell, autoRouting);
      }
   }

   /**
    * Picks the side from the sign of the direction rx, ry; the magnitude is ignored. (0, 1) gives
    * bottom, (0, -1) top, (1, 0) right, (-1, 0) left, and (0, 0) a point. Two nonzero components
    * throw. A point side ignores offset.
    */
   public static IltNodeSide CreateNodeSide(float fx, float fy, float rx, float ry, float offset) {
      if (rx == 0) {
         if (ry > 0) {
            return new BottomSide(fx, fy, offset);
         }
         if (ry < 0) {
            return new TopSide(fx, fy, offset);
         }
         return new PointSide(fx, fy);
      }
      if (ry != 0) {
         throw new RuntimeException("Unsupported general side");
      }
      if (rx > 0) {
         return new RightSide(fx, fy, offset);
      }
      if (rx < 0) {
         return new LeftSide(fx, fy, offset);
      }
      // Reached only when rx is NaN, because any other nonzero rx matched one of the two tests
      // above.
      return new PointSide(fx, fy);
   }

   /**
    * y is the tangential coordinate measured from the box origin. Implementations also copy that
    * coordinate to the adjacent bend point, so the link's first segment stays perpendicular to the
    * side.
    */
   protected abstract void computeConnectionPoint(IlvRect auxBox, IltLinkShape linkShape, IlvPoint pc, IlvPoint bendPoint, float y);

   /**
    * Returns true without changes when the pair is one link or the second is a same-side loop.
    * Otherwise both links need at least three points, or a RuntimeException is thrown. Their end
    * points, as seen from the from node, are loaded into the scratch buffers, and the subclass
    * checks whether both leave in the same tangential direction and, with four or more points,
    * moves the second link's leg outward.
    */
   final boolean refineLinkPair(IltNodeData from, boolean isBundle,
                                IltLinkData firstLink, IltLinkData link, float startY) {
      if (firstLink == link || link.isSameSideLoop()) {
         return true;
      }
      if (firstLink.linkShape.getPointCount() < 3) {
         throw new RuntimeException("cannot refine a link with less than three points (link1): " + firstLink.linkShape.getPointCount());
      }
      final int link2PointsCount = link.linkShape.getPointCount();
      if (link2PointsCount < 3) {
         throw new RuntimeException("cannot refine a link with less than three points (link2): " + link2PointsCount);
      }
      firstLink.fillEndPoints(from, this, link1Points);
      link.fillEndPoints(from, this, link2Points);
      if (offset >= 0) {
         // A set offset replaces the caller's startY as the outward gap between the two links.
         startY = offset;
      }
      return refineLinksOrthogonalWithPoints(link1Points[0], link1Points[1],
                                             link2Points[0], link2Points[1], link2Points[2],
                                             firstLink.width, link.width, isBundle, firstLink.isSameSideLoop(), link2PointsCount, startY);
   }

   protected abstract boolean refineLinksOrthogonalWithPoints(IlvPoint pl1,
                                                              IlvPoint pl1Next,
                                                              IlvPoint pl2,
                                                              IlvPoint pl2Next,
                                                              IlvPoint pl2NextNext,
                                                              float w1, float w2,
                                                              boolean isBundle1,
                                                              boolean isBundle2,
                                                              int link2PointsCount,
                                                              float startY);

   /**
    * Returns true when link1 should come before link2. A lower category wins. Within one category,
    * links whose far ends share a side are compared by that side's rule; otherwise they are
    * compared by the category's rule.
    */
   final boolean compareLinkOrder(final IltNodeData fromNode, IltLinkData link1, IltLinkData link2) {
      final int cat1 = getCategory(link1, fromNode);
      final int cat2 = getCategory(link2, fromNode);
      if (cat1 != cat2) {
         return cat1 < cat2;
      }
      final IlvPoint ref1 = getReferencePoint(link1, fromNode);
      final IlvPoint ref2 = getReferencePoint(link2, fromNode);
      final int link1Side = link1.getOtherEndSide(fromNode, this);
      final int link2Side = link2.getOtherEndSide(fromNode, this);
      if (link1Side == link2Side) {
         return compareLinks(link1Side, ref1, ref2);
      }
      // The category is passed in the slot the abstract signature names side; implementations
      // treat it as a category.
      return compareLinks(cat1, fromNode, ref1, ref2, link1, link2);
   }

   protected abstract boolean compareLinks(int side, IltNodeData fromNode, IlvPoint ref1, IlvPoint ref2, IltLinkData link1, IltLinkData link2);

   protected abstract boolean compareLinks(int side, IlvPoint ref1, IlvPoint ref2);

   protected abstract int getCategory(IltLinkData link, IltNodeData fromNode);

   /**
    * For a three-point link, returns the point at index len - 1 as counted by getPoint from the
    * from node. For longer links, that same index is used when the far end is on this side or the
    * opposite side; otherwise len - 2 is used.
    */
   protected final IlvPoint getReferencePoint(IltLinkData l, IltNodeData from) {
      final int len = l.linkShape.getPointCount();
      if (len == 3) {
         return l.getPoint(from, this, len - 1);
      }
      final int end = l.getOtherEndSide(from, this);
      if (end == getOppositeSide() || end == getSide()) {
         return l.getPoint(from, this, len - 1);
      } else {
         return l.getPoint(from, this, len - 2);
      }
   }

   /**
    * In every directional side the result is positive when pl2 lies farther outward from the node
    * than pl1.
    */
   protected abstract float getRadialDelta(IlvPoint p1, IlvPoint p2);

   /**
    * Difference between the two points along the side: x for top and bottom, y for left and right.
    */
   protected abstract float getTangentDelta(IlvPoint p1, IlvPoint p2);

   /**
    * Shifts p away from the node by d along the side's outward axis.
    */
   protected abstract void moveOutside(IlvPoint p, float d);

   /**
    * Tangential coordinate of refPoint, minus the spacing, relative to the box's near edge.
    */
   protected abstract float getToLeft(IlvPoint refPoint, IlvRect auxBox, float incidentLinksDistance);

   /**
    * Side code 4. Connection points sit on the box's top edge, and outward is decreasing y.
    */
   static final class TopSide extends IltNodeSide {

      TopSide(float fx, float fy, float off) {
         super(fx, fy);
         offset = off;
      }

      /**
       * Defaults to the middle of the top edge with no spacing override.
       */
      TopSide() {
         this(0.5f, 0.0f, -1.0f);
      }

      @Override
      public Object clone() {
         // The copy carries only the anchor and offset; registered links are not copied.
         return new TopSide(fx, fy, offset);
      }

      @Override
      public float getRx() {
         return 0;
      }

      @Override
      public float getRy() {
         return -1;
      }

      @Override
      public float getOffset() {
         return offset;
      }

      @Override
      public int getSide() {
         return 4;
      }

      @Override
      int getOppositeSide() {
         return 8;
      }

      @Override
      protected final boolean compareLinks(int cat, IltNodeData fromNode, IlvPoint ref1, IlvPoint ref2,
                                           IltLinkData link1, IltLinkData link2) {
         // Breaks ties within a category using the coordinate shown. Category 1, for example, puts
         // the larger x first.
         switch (cat) {
            case 1:
            case 5:
               return ref1.x >= ref2.x;
            case 2:
               return ref1.y >= ref2.y;
            case 3:
               return ref1.x <= ref2.x;
            case 4:
               return ref1.y <= ref2.y;
         }
         throw new RuntimeException("unsupported category: " + cat);
      }

      @Override
      protected final boolean compareLinks(int side, IlvPoint ref1, IlvPoint ref2) {
         switch (side) {
            case 1:
               return ref1.y <= ref2.y;
            case 2:
               return ref1.y >= ref2.y;
            case 4:
               return ref1.x >= ref2.x;
            case 8:
               return ref1.x <= ref2.x;
            case 16:
               return true;
         }
         throw new RuntimeException("unsupported node side: " + side);
      }

      @Override
      protected int getCategory(IltLinkData link, IltNodeData fromNode) {
         final float x0 = fromNode.auxBox.x + fx * fromNode.auxBox.width;
         final float y0 = fromNode.auxBox.y + fy * fromNode.auxBox.height;
         final IlvPoint ref = getReferencePoint(link, fromNode);
         if (ref.y >= y0) {
            if (ref.x <= x0) {
               return 1;
            }
            return 5;
         }
         if (ref.x <= x0) {
            return 2;
         }
         return 4;
      }

      @Override
      protected final float getRadialDelta(IlvPoint pl1, IlvPoint pl2) {
         return pl1.y - pl2.y;
      }

      @Override
      protected final float getTangentDelta(IlvPoint pl1, IlvPoint pl2) {
         return pl1.x - pl2.x;
      }

      @Override
      protected final void moveOutside(IlvPoint p, float d) {
         p.y -= d;
      }

      @Override
      protected final float getToLeft(IlvPoint refPoint, IlvRect auxBox, float incidentLinksDistance) {
         return refPoint.x - incidentLinksDistance - auxBox.x;
      }

      @Override
      protected final boolean refineLinksOrthogonalWithPoints(IlvPoint l1P0, IlvPoint l1P1,
                                                              IlvPoint l2P0, IlvPoint l2P1, IlvPoint l2P2,
                                                              float w1, float w2,
                                                              boolean isBundle1, boolean isBundle2,
                                                              int link2PointsCount,
                                                              float startY) {
         boolean straighteningApplied;
         // A link with fewer than four points has no leg to move. The result only reports whether
         // both first segments head the same x direction: left when isBundle1, otherwise right.
         if (link2PointsCount < 4) {
            if (isBundle1) {
               return l1P1.x <= l1P0.x && l2P1.x <= l2P0.x;
            }
            return l1P1.x >= l1P0.x && l2P1.x >= l2P0.x;
         }
         if (isBundle1) {
            straighteningApplied = isBundle2 || l1P1.x <= l1P0.x && l2P1.x <= l2P0.x;
         } else {
            straighteningApplied = isBundle2 || l1P1.x >= l1P0.x && l2P1.x >= l2P0.x;
         }
         if (straighteningApplied) {
            // Target outward level for the second link's leg: one gap plus half of each width
            // above the first link's end. Example: l1P0.y 0, startY 5, widths 2 and 2 give -7.
            final float newY = l1P0.y - startY - (w1 + w2) * .5f;
            if (l2P0.y > newY) {
               // If the link's next point lies between the current level and the target, the leg
               // stops one gap short of that point instead.
               if (l2P2.y < l2P0.y && newY < l2P2.y) {
                  l2P0.y = l2P2.y + startY;
               } else {
                  l2P0.y = newY;
               }
               // The next point follows, so the leg stays horizontal.
               l2P1.y = l2P0.y;
            }
         }
         return straighteningApplied;
      }

      @Override
      protected void computeConnectionPoint(IlvRect auxBox, IltLinkShape linkShape, IlvPoint pc, IlvPoint bendPoint, float y) {
         // The point sits on the top edge at y units from the left. The bend point takes the same
         // x, so the first segment is vertical.
         pc.x = auxBox.x + y;
         pc.y = auxBox.y;
         if (bendPoint != null) {
            bendPoint.x = pc.x;
         }
      }
   }

   /**
    * Side code 2. Connection points sit on the right edge, and outward is increasing x.
    */
   static final class RightSide extends IltNodeSide {

      RightSide(float fx, float fy, float off) {
         super(fx, fy);
         offset = off;
      }

      RightSide() {
         this(1.0f, 0.5f, -1.0f);
      }

      @Override
      public Object clone() {
         return new RightSide(fx, fy, offset);
      }

      @Override
      public float getRx() {
         return 1;
      }

      @Override
      public float getRy() {
         return 0;
      }

      @Override
      public float getOffset() {
         return offset;
      }

      @Override
      public int getSide() {
         return 2;
      }

      @Override
      int getOppositeSide() {
         return 1;
      }

      @Override
      protected final boolean compareLinks(int cat, IltNodeData fromNode, IlvPoint ref1, IlvPoint ref2,
                                           IltLinkData link1, IltLinkData link2) {
         switch (cat) {
            case 1:
            case 5:
               return ref1.y >= ref2.y;
            case 2:
               return ref1.x <= ref2.x;
            case 3:
               return ref1.y <= ref2.y;
            case 4:
               return ref1.x >= ref2.x;
         }
         throw new RuntimeException("unsupported category: " + cat);
      }

      @Override
      protected final boolean compareLinks(int side, IlvPoint ref1, IlvPoint ref2) {
         switch (side) {
            case 1:
               return ref1.y <= ref2.y;
            case 2:
               return ref1.y >= ref2.y;
            case 4:
               return ref1.x >= ref2.x;
            case 8:
               return ref1.x <= ref2.x;
            case 16:
               return true;
         }
         throw new RuntimeException("unsupported node side: " + side);
      }

      @Override
      protected int getCategory(IltLinkData link, IltNodeData fromNode) {
         final float x0 = fromNode.auxBox.x + fx * fromNode.auxBox.width;
         final float y0 = fromNode.auxBox.y + fy * fromNode.auxBox.height;
         final IlvPoint ref = getReferencePoint(link, fromNode);
         if (ref.x <= x0) {
            if (ref.y <= y0) {
               return 1;
            }
            return 5;
         }
         if (ref.y <= y0) {
            return 2;
         }
         return 4;
      }

      @Override
      protected final float getRadialDelta(IlvPoint pl1, IlvPoint pl2) {
         return pl2.x - pl1.x;
      }

      @Override
      protected final float getTangentDelta(IlvPoint pl1, IlvPoint pl2) {
         return pl1.y - pl2.y;
      }

      @Override
      protected final void moveOutside(IlvPoint p, float d) {
         p.x += d;
      }

      @Override
      protected final float getToLeft(IlvPoint refPoint, IlvRect auxBox, float incidentLinksDistance) {
         return refPoint.y - incidentLinksDistance - auxBox.y;
      }

      @Override
      protected final boolean refineLinksOrthogonalWithPoints(IlvPoint l1P0, IlvPoint l1P1,
                                                              IlvPoint l2P0, IlvPoint l2P1, IlvPoint l2P2,
                                                              float w1, float w2,
                                                              boolean isBundle1, boolean isBundle2,
                                                              int link2PointsCount,
                                                              float startY) {
         boolean straighteningApplied;
         if (link2PointsCount < 4) {
            if (isBundle1) {
               return l1P1.y <= l1P0.y && l2P1.y <= l2P0.y;
            }
            return l1P1.y >= l1P0.y && l2P1.y >= l2P0.y;
         }
         if (isBundle1) {
            straighteningApplied = isBundle2 || l1P1.y <= l1P0.y && l2P1.y <= l2P0.y;
         } else {
            straighteningApplied = isBundle2 || l1P1.y >= l1P0.y && l2P1.y >= l2P0.y;
         }
         if (straighteningApplied) {
            // Example: l1P0.x 100, startY 5, widths 2 and 2 give newX 107, to the right of the
            // first link.
            final float newX = l1P0.x + startY + (w1 + w2) * .5f;
            if (l2P0.x < newX) {
               if (l2P2.x > l2P0.x && newX > l2P2.x) {
                  l2P0.x = l2P2.x - startY;
               } else {
                  l2P0.x = newX;
               }
               l2P1.x = l2P0.x;
            }
         }
         return straighteningApplied;
      }

      @Override
      protected void computeConnectionPoint(IlvRect auxBox, IltLinkShape linkShape, IlvPoint pc, IlvPoint bendPoint, float y) {
         // The point sits on the right edge at y units below the top. The bend point takes the
         // same y, so the first segment is horizontal.
         pc.x = auxBox.x + auxBox.width;
         pc.y = auxBox.y + y;
         if (bendPoint != null) {
            bendPoint.y = pc.y;
         }
      }
   }

   /**
    * Side code 8. Connection points sit on the bottom edge, and outward is increasing y.
    */
   static final class BottomSide extends IltNodeSide {

      BottomSide(float fx, float fy, float off) {
         super(fx, fy);
         offset = off;
      }

      BottomSide() {
         this(0.5f, 1.0f, -1.0f);
      }

      @Override
      public Object clone() {
         return new BottomSide(fx, fy, offset);
      }

      @Override
      public float getRx() {
         return 0;
      }

      @Override
      public float getRy() {
         return 1;
      }

      @Override
      public float getOffset() {
         return offset;
      }

      @Override
      public int getSide() {
         return 8;
      }

      @Override
      int getOppositeSide() {
         return 4;
      }

      @Override
      protected final boolean compareLinks(int cat, IltNodeData fromNode, IlvPoint ref1, IlvPoint ref2,
                                           IltLinkData link1, IltLinkData link2) {
         switch (cat) {
            case 1:
            case 5:
               return ref1.x >= ref2.x;
            case 2:
               return ref1.y <= ref2.y;
            case 3:
               return ref1.x <= ref2.x;
            case 4:
               return ref1.y >= ref2.y;
         }
         throw new RuntimeException("unsupported category: " + cat);
      }

      @Override
      protected final boolean compareLinks(int side, IlvPoint ref1, IlvPoint ref2) {
         switch (side) {
            case 1:
               return ref1.y >= ref2.y;
            case 2:
               return ref1.y <= ref2.y;
            case 4:
               return ref1.x <= ref2.x;
            case 8:
               return ref1.x >= ref2.x;
            case 16:
               return true;
         }
         throw new RuntimeException("unsupported node side: " + side);
      }

      @Override
      protected int getCategory(IltLinkData link, IltNodeData fromNode) {
         final float x0 = fromNode.auxBox.x + fx * fromNode.auxBox.width;
         final float y0 = fromNode.auxBox.y + fy * fromNode.auxBox.height;
         final IlvPoint ref = getReferencePoint(link, fromNode);
         if (ref.y <= y0) {
            if (ref.x <= x0) {
               return 1;
            }
            return 5;
         }
         if (ref.x <= x0) {
            return 2;
         }
         return 4;
      }

      @Override
      protected final float getRadialDelta(IlvPoint pl1, IlvPoint pl2) {
         return pl2.y - pl1.y;
      }

      @Override
      protected final float getTangentDelta(IlvPoint pl1, IlvPoint pl2) {
         return pl1.x - pl2.x;
      }

      @Override
      protected final void moveOutside(IlvPoint p, float d) {
         p.y += d;
      }

      @Override
      protected final float getToLeft(IlvPoint refPoint, IlvRect auxBox, float incidentLinksDistance) {
         return refPoint.x - incidentLinksDistance - auxBox.x;
      }

      @Override
      protected final boolean refineLinksOrthogonalWithPoints(IlvPoint l1P0, IlvPoint l1P1,
                                                              IlvPoint l2P0, IlvPoint l2P1, IlvPoint l2P2,
                                                              float w1, float w2,
                                                              boolean isBundle1, boolean isBundle2,
                                                              int link2PointsCount,
                                                              float startY) {
         boolean straighteningApplied;
         if (link2PointsCount < 4) {
            if (isBundle1) {
               return l1P1.x <= l1P0.x && l2P1.x <= l2P0.x;
            }
            return l1P1.x >= l1P0.x && l2P1.x >= l2P0.x;
         }
         if (isBundle1) {
            straighteningApplied = isBundle2 || l1P1.x <= l1P0.x && l2P1.x <= l2P0.x;
         } else {
            straighteningApplied = isBundle2 || l1P1.x >= l1P0.x && l2P1.x >= l2P0.x;
         }
         if (straighteningApplied) {
            // Example: l1P0.y 40, startY 5, widths 2 and 2 give newY 47, below the first link.
            final float newY = l1P0.y + startY + (w1 + w2) * .5f;
            if (l2P0.y < newY) {
               if (l2P2.y > l2P0.y && newY > l2P2.y) {
                  l2P0.y = l2P2.y - startY;
               } else {
                  l2P0.y = newY;
               }
               l2P1.y = l2P0.y;
            }
         }
         return straighteningApplied;
      }

      @Override
      protected void computeConnectionPoint(IlvRect auxBox, IltLinkShape linkShape, IlvPoint pc, IlvPoint bendPoint, float y) {
         // The point sits on the bottom edge; the bend point takes its x.
         pc.x = auxBox.x + y;
         pc.y = auxBox.y + auxBox.height;
         if (bendPoint != null) {
            bendPoint.x = pc.x;
         }
      }
   }

   /**
    * Side code 1. Connection points sit on the left edge, and outward is decreasing x.
    */
   static final class LeftSide extends IltNodeSide {

      LeftSide(float fx, float fy, float off) {
         super(fx, fy);
         offset = off;
      }

      LeftSide() {
         this(0.0f, 0.5f, -1.0f);
      }

      @Override
      public Object clone() {
         return new LeftSide(fx, fy, offset);
      }

      @Override
      public float getRx() {
         return -1;
      }

      @Override
      public float getRy() {
         return 0;
      }

      @Override
      public float getOffset() {
         return offset;
      }

      @Override
      public int getSide() {
         return 1;
      }

      @Override
      int getOppositeSide() {
         return 2;
      }

      @Override
      protected final boolean compareLinks(final int cat, IltNodeData fromNode, IlvPoint ref1, IlvPoint ref2,
                                           IltLinkData link1, IltLinkData link2) {
         switch (cat) {
            case 1:
            case 5:
               return ref1.y >= ref2.y;
            case 2:
               return ref1.x >= ref2.x;
            case 3:
               return ref1.y <= ref2.y;
            case 4:
               return ref1.x <= ref2.x;
         }
         throw new RuntimeException("unsupported category: " + cat);
      }

      @Override
      protected final boolean compareLinks(int side, IlvPoint ref1, IlvPoint ref2) {
         switch (side) {
            case 1:
               return ref1.y >= ref2.y;
            case 2:
               return ref1.y <= ref2.y;
            case 4:
               return ref1.x <= ref2.x;
            case 8:
               return ref1.x >= ref2.x;
            case 16:
               return true;
         }
         throw new RuntimeException("unsupported node side: " + side);
      }

      @Override
      protected int getCategory(IltLinkData link, IltNodeData fromNode) {
         final float x0 = fromNode.auxBox.x + fx * fromNode.auxBox.width;
         final float y0 = fromNode.auxBox.y + fy * fromNode.auxBox.height;
         final IlvPoint ref = getReferencePoint(link, fromNode);
         if (ref.x >= x0) {
            if (ref.y <= y0) {
               return 1;
            }
            return 5;
         }
         if (ref.y <= y0) {
            return 2;
         }
         return 4;
      }

      @Override
      protected final float getRadialDelta(IlvPoint pl1, IlvPoint pl2) {
         return pl1.x - pl2.x;
      }

      @Override
      protected final float getTangentDelta(IlvPoint pl1, IlvPoint pl2) {
         return pl1.y - pl2.y;
      }

      @Override
      protected final void moveOutside(IlvPoint p, float d) {
         p.x -= d;
      }

      @Override
      protected final float getToLeft(IlvPoint refPoint, IlvRect auxBox, float incidentLinksDistance) {
         return refPoint.y - incidentLinksDistance - auxBox.y;
      }

      @Override
      protected final boolean refineLinksOrthogonalWithPoints(IlvPoint l1P0, IlvPoint l1P1,
                                                              IlvPoint l2P0, IlvPoint l2P1, IlvPoint l2P2,
                                                              float w1, float w2,
                                                              boolean isBundle1, boolean isBundle2,
                                                              int link2PointsCount,
                                                              float startY) {
         boolean straighteningApplied;
         if (link2PointsCount < 4) {
            if (isBundle1) {
               return l1P1.y <= l1P0.y && l2P1.y <= l2P0.y;
            }
            return l1P1.y >= l1P0.y && l2P1.y >= l2P0.y;
         }
         if (isBundle1) {
            straighteningApplied = isBundle2 || l1P1.y <= l1P0.y && l2P1.y <= l2P0.y;
         } else {
            straighteningApplied = isBundle2 || l1P1.y >= l1P0.y && l2P1.y >= l2P0.y;
         }
         if (straighteningApplied) {
            // Example: l1P0.x 0, startY 5, widths 2 and 2 give newX -7, left of the first link.
            final float newX = l1P0.x - startY - (w1 + w2) * .5f;
            if (l2P0.x > newX) {
               if (l2P2.x < l2P0.x && newX < l2P2.x) {
                  l2P0.x = l2P2.x + startY;
               } else {
                  l2P0.x = newX;
               }
               l2P1.x = l2P0.x;
            }
         }
         return straighteningApplied;
      }

      @Override
      protected void computeConnectionPoint(IlvRect auxBox, IltLinkShape linkShape, IlvPoint pc, IlvPoint bendPoint, float y) {
         // The point sits on the left edge at y units below the top; the bend point takes its y.
         pc.x = auxBox.x;
         pc.y = auxBox.y + y;
         if (bendPoint != null) {
            bendPoint.y = pc.y;
         }
      }
   }

   /**
    * A single point rather than an edge. Its constructor leaves offset at -1, so no spacing
    * override applies, while getOffset reports 0.
    */
   static final class PointSide extends IltNodeSide {

      PointSide(float fx, float fy) {
         super(fx, fy);
      }

      PointSide() {
         this(0.0f, 0.0f);
      }

      public float getRx() {
         return 0;
      }

      public float getRy() {
         return 0;
      }

      public float getOffset() {
         return 0;
      }

      public Object clone() {
         return new PointSide(fx, fy);
      }

      public int getSide() {
         return 16;
      }

      int getOppositeSide() {
         return 16;
      }

      protected final boolean compareLinks(int side, IltNodeData fromNode, IlvPoint ref1, IlvPoint ref2, IltLinkData link1, IltLinkData link2) {
         throw new RuntimeException("never called, because getCategory always returns 0");
      }

      protected final boolean compareLinks(int side, IlvPoint ref1, IlvPoint ref2) {
         throw new RuntimeException("never called, because getCategory always returns 0");
      }

      /**
       * Every link falls in category 0.
       */
      protected int getCategory(IltLinkData link, IltNodeData fromNode) {
         return 0;
      }

      protected final float getRadialDelta(IlvPoint pl1, IlvPoint pl2) {
         return 0;
      }

      protected final float getTangentDelta(IlvPoint pl1, IlvPoint pl2) {
         return 0;
      }

      /**
       * Has no outward direction, so it does nothing.
       */
      protected final void moveOutside(IlvPoint p, float d) {
      }

      protected final float getToLeft(IlvPoint refPoint, IlvRect auxBox, float incidentLinksDistance) {
         return 0;
      }

      protected final boolean refineLinksOrthogonalWithPoints(IlvPoint l1P0, IlvPoint l1P1,
                                                              IlvPoint l2P0, IlvPoint l2P1, IlvPoint l2P2,
                                                              float w1, float w2,
                                                              boolean isBundle1, boolean isBundle2,
                                                              int link2PointsCount,
                                                              float startY) {
         // Never moves any point and never reports a straightening.
         return false;
      }

      /**
       * Ignores y and the anchor and uses the box origin. The bend point is moved onto the same
       * point.
       */
      protected void computeConnectionPoint(IlvRect auxBox, IltLinkShape linkShape, IlvPoint pc, IlvPoint bendPoint, float y) {
         pc.x = auxBox.x;
         pc.y = auxBox.y;
         if (bendPoint != null) {
            bendPoint.x = pc.x;
            bendPoint.y = pc.y;
         }
      }
   }

   /**
    * Always builds a point side, whatever fx and fy are.
    */
   public static IltNodeSide CreateNodeSide(float fx, float fy) {
      return new PointSide(fx, fy);
   }

   /**
    * Shared default sides. Links added to one of them are seen by every caller using that
    * instance; clone gives an independent copy.
    */
   public static IltNodeSide TOP, BOTTOM, LEFT, RIGHT, CENTER;

   static {
      TOP = new TopSide();
      BOTTOM = new BottomSide();
      LEFT = new LeftSide();
      RIGHT = new RightSide();
      // Built through the factory, so it is a point side anchored at the box centre.
      CENTER = CreateNodeSide(0.5f, 0.5f);
   }

   public float getFx() {
      return fx;
   }

   public float getFy() {
      return fy;
   }

   /**
    * Direction the side faces, in the same convention CreateNodeSide reads. A left side returns -1
    * and 0.
    */
   public abstract float getRx();

   public abstract float getRy();

   public abstract float getOffset();
}
