package ilog.tgo.graphic.graphlayout;

import ilog.views.IlvPoint;
import ilog.views.graphlayout.IlvGraphModel;
import java.util.ArrayList;

/**
 * Record of one link for the short link layout: the records of its end nodes, its current shape
 * with the candidate shapes, and the links bundled with it.
 */
final class IltLinkData extends IltNodeOrLinkData {

    IltLinkShape linkShape;

    IltNodeData fromNode;

    IltNodeData toNode;

    /**
     * Candidate sides at each end, offered to the shape producer.
     */
    IltNodeSide[] fromSides;

    IltNodeSide[] toSides;

    float width;

    /**
     * Space the link takes across a node side: its width, and for a bundle leader the width of the
     * whole bundle.
     */
    float offset;

    /**
     * Offset of the bundle ends along the node side, and the one used while the bundle is
     * arranged.
     */
    float savedOffset;

    float altOffset;

    ArrayList<IltNodeOrLinkData> crossingList;

    private boolean excluded;
    private boolean bundled;
    private int rank;
    private ArrayList<IltLinkData> bundledLinks;

    IltLinkData(IlvGraphModel model, IltShortLinkLayout layout, IltLinkShapeProducer producer, Object link,
                IltNodeSide topSide, IltNodeSide bottomSide, IltNodeSide leftSide, IltNodeSide rightSide,
                boolean fixed, boolean incremental, boolean produceShapes) {
        refresh(model, layout, producer, link, topSide, bottomSide, leftSide, rightSide, fixed, incremental,
                produceShapes);
    }

    /**
     * Reads the link again from the model. An incremental layout keeps the shape already chosen.
     */
    void refresh(IlvGraphModel model, IltShortLinkLayout layout, IltLinkShapeProducer producer, Object link,
                 IltNodeSide topSide, IltNodeSide bottomSide, IltNodeSide leftSide, IltNodeSide rightSide,
                 boolean fixed, boolean incremental, boolean produceShapes) {
        IltLinkShapeCompleteType kept = incremental && linkShape != null ? linkShape.getCompleteType() : null;
        nodeOrLink = link;
        fromNode = layout.getNodeData(model, model.getFrom(link), false);
        toNode = layout.getNodeData(model, model.getTo(link), false);
        width = model.getLinkWidth(link);
        offset = width;
        excluded = fixed;
        bundled = false;
        bundledLinks = null;
        savedOffset = altOffset = 0;
        rank = 0;
        IlvPoint[] points = model.getLinkPoints(link);
        linkShape = new IltLinkShape(model, link, new IlvPoint(points[0]), new IlvPoint(points[points.length - 1]),
                                     topSide, bottomSide, leftSide, rightSide);
        fromSides = new IltNodeSide[] {topSide, bottomSide, leftSide, rightSide};
        toSides = fromSides;
        if (produceShapes && producer != null) {
            linkShape.setShapeTypes(producer.produceShapes(layout, this));
        }
        if (boundingBox == null) {
            boundingBox = new ilog.views.IlvRect(linkShape.getBoundingBox());
        }
        if (kept != null) {
            linkShape.setCompleteType(kept);
            linkShape.setFromSide(kept.fromSide);
            linkShape.setToSide(kept.toSide);
        }
    }

    boolean isSelfLink() {
        return fromNode == toNode;
    }

    /**
     * A self link whose two ends lie on the same side of its node.
     */
    boolean isSameSideLoop() {
        return isSelfLink() && linkShape.getFromSide() == linkShape.getToSide();
    }

    /**
     * Whether the end of this link at the given node and side is its start.
     */
    private boolean isStartAt(Object node, IltNodeSide side) {
        if (node != toNode) {
            return true;
        }
        if (node != fromNode) {
            return false;
        }
        return linkShape.getFromSide() == side || linkShape.getToSide() != side;
    }

    /**
     * The num-th point of the link counted from its end at the given node and side.
     */
    IlvPoint getPoint(Object node, IltNodeSide side, int num) {
        return isStartAt(node, side) ? linkShape.getPoint(num) : linkShape.getPoint(linkShape.getPointCount() - 1 - num);
    }

    /**
     * Copies the first points of the link counted from its end at the given node and side.
     */
    void fillEndPoints(Object node, IltNodeSide side, IlvPoint[] points) {
        for (int i = 0; i < points.length; i++) {
            IlvPoint p = getPoint(node, side, i);
            points[i].move(p.x, p.y);
        }
    }

    int getEndSide(Object node, IltNodeSide side) {
        return (isStartAt(node, side) ? linkShape.getFromSide() : linkShape.getToSide()).getSide();
    }

    int getOtherEndSide(Object node, IltNodeSide side) {
        return (isStartAt(node, side) ? linkShape.getToSide() : linkShape.getFromSide()).getSide();
    }

    boolean isBundled() {
        return bundled;
    }

    void setBundled(boolean bundled) {
        this.bundled = bundled;
    }

    boolean isExcluded() {
        return excluded;
    }

    int getRank() {
        return rank;
    }

    void setRank(int rank) {
        this.rank = rank;
    }

    /**
     * Bundles a link joining the same two nodes with this one; reversed is true for a link running
     * from the destination of this one. The bundle grows by the link's width and one gap.
     */
    void addCrossing(IltLinkData link, float linkOffset, boolean reversed) {
        if (bundledLinks == null) {
            bundledLinks = new ArrayList<IltLinkData>();
        }
        bundledLinks.add(link);
        offset += link.width + linkOffset;
        savedOffset = offset - width;
        link.updateBundle(this);
    }

    ArrayList<IltLinkData> getBundledLinks() {
        return bundledLinks;
    }

    float getBundleSize() {
        return bundledLinks == null ? 0 : bundledLinks.size();
    }

    /**
     * Takes the shape of the bundle's leader, turned round when this link runs the other way.
     */
    void updateBundle(IltLinkData leader) {
        IltLinkShape shape = new IltLinkShape(leader.linkShape, leader.fromNode != fromNode);
        shape.setCompleteType(leader.linkShape.getCompleteType());
        linkShape = shape;
    }

    /**
     * Computes the points of the chosen shape again from the current node boxes; the ends asked for
     * go back to their sides' default connection points.
     */
    void refreshCoordinates(float minFinalSegmentLength, boolean refreshStart, boolean refreshEnd) {
        IltLinkShapeCompleteType type = linkShape.getCompleteType();
        if (type == null) {
            return;
        }
        if (refreshStart) {
            IlvPoint start = linkShape.getStartPoint();
            type.fromSide.moveToDefaultConnectionPoint(start, fromNode.auxBox);
            linkShape.setStartPoint(start);
        }
        if (refreshEnd) {
            IlvPoint end = linkShape.getEndPoint();
            type.toSide.moveToDefaultConnectionPoint(end, toNode.auxBox);
            linkShape.setEndPoint(end);
        }
        linkShape.setBendPoints(type.computePoints(linkShape.getBendPoints(), fromNode.auxBox, toNode.auxBox,
                                                   minFinalSegmentLength));
    }

    @Override
    boolean isNode() {
        return false;
    }

    @Override
    boolean isLink() {
        return true;
    }

    @Override
    boolean isNotIncidentTo(IltLinkData link) {
        return fromNode != link.fromNode && fromNode != link.toNode && toNode != link.fromNode
            && toNode != link.toNode;
    }
}
