/*
 * Holds one candidate route for a link: a start point, an end point, a bend-point array of which
 * only the first pointCount - 2 entries count, the sides the route leaves and enters by, and a
 * bounding box grown as points are set. A shape is built empty with preallocated bends, from a
 * link's points in a graph model, or as a copy of another shape, optionally reversed. getPoint
 * presents start, bends and end as one sequence from 0 to pointCount - 1. setStartPoint resets the
 * box, so it must run before the end and bend points are set.
 */
package ilog.tgo.graphic.graphlayout;

import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.graphlayout.IlvGraphModel;

/**
 * This class is used internally by the algorithm and not intended
 * to be used by the end-user.
 */
final class IltLinkShape {

    /**
     * Bend points only, without the two ends; the array may be longer than pointCount - 2, and the
     * extra entries are ignored.
     */
    private IlvPoint[] bendPoints;

    private IlvPoint startPoint;
    private IlvPoint endPoint;

    private IltNodeSide fromSide;
    private IltNodeSide toSide;

    /**
     * Total points including both ends; 2 means a straight link with no bends.
     */
    private int pointCount = 2;

    /**
     * setStartPoint collapses it to a zero-size box at the start, and setEndPoint and computeBBox
     * only widen it.
     */
    private IlvRect boundingBox = new IlvRect(0f, 0f, 0f, 0f);

    private IltLinkShapeCompleteType[] shapeTypes;

    private IltLinkShapeCompleteType completeType;

    /**
     * Preallocates maxBendPoints bends at the origin so setBendPointsRange can reuse the array;
     * start and end stay null until set.
     */
    IltLinkShape(int maxBendPoints) {
        if (maxBendPoints < 2) {
            throw new IllegalArgumentException("maxBendPoints cannot be smaller than two: "
                                               + maxBendPoints);
        }
        bendPoints = new IlvPoint[maxBendPoints];
        for (int i = 0; i < maxBendPoints; i++) {
            bendPoints[i] = new IlvPoint(0, 0);
        }
        // endPoints are allocated later... this avoids one allocation per node
    }

    /**
     * Uses the link's model points as bends, with the given start and end as the ends, and picks
     * the from and to sides from the direction of the first and last segments.
     */
    IltLinkShape(IlvGraphModel graphModel,
                 Object link,
                 IlvPoint startPoint,
                 IlvPoint endPoint,
                 IltNodeSide topSide,
                 IltNodeSide bottomSide,
                 IltNodeSide leftSide,
                 IltNodeSide rightSide) {

        // The model count includes both ends, so it must be at least 2 or the delegated
        // constructor throws.
        this(graphModel.getLinkPointsCount(link));

        IlvPoint[] bendPoints = graphModel.getLinkPoints(link);
        int bendPointsNumber = bendPoints.length;

        setStartPoint(startPoint);
        setEndPoint(endPoint);

        // Model entries 1 to n - 2 become the bends; with exactly 2 points pointCount stays 2, so
        // getPoint(1) below returns the end point.
        if (bendPointsNumber > 2) {
            setBendPointsRange(bendPoints, 1, bendPointsNumber - 2);
        }

        // set from side
        IlvPoint endpoint = getPoint (1);
        // The larger component picks the side, and ties go horizontal. Example: start (0,0) to
        // next point (10,3) gives |dx| 10 >= |dy| 3 and dx >= 0, so the right side.
        float dx = endpoint.x - startPoint.x;
        float dy = endpoint.y - startPoint.y;
        if (Math.abs (dx) >= Math.abs (dy)) {
            // left or right
            setFromSide (dx >= 0 ? rightSide : leftSide);
        } else {
            // up or down
            setFromSide (dy >= 0 ? bottomSide : topSide);
        }

        // set to side
        endpoint = getPoint (pointCount - 2);
        // Measured from the end back toward the previous point. Example: end (100,50) and previous
        // (100,20) give dx 0 and dy -30, so the top side.
        dx = endpoint.x - endPoint.x;
        dy = endpoint.y - endPoint.y;
        if (Math.abs (dx) >= Math.abs (dy)) {
            // left or right
            setToSide (dx >= 0 ? rightSide : leftSide);
        } else {
            // up or down
            setToSide (dy >= 0 ? bottomSide : topSide);
        }
    }

    /**
     * Copies another shape into new point objects; when reversed, the bend order, the two ends and
     * the two sides are swapped. The box is copied unchanged, and the shape-type array and
     * complete type are shared by reference.
     */
    IltLinkShape(IltLinkShape shape, boolean reversed) {

        pointCount = shape.getPointCount();

        IlvPoint[] bendPoints = shape.getBendPoints();
        if (reversed) {
            if (bendPoints != null && pointCount > 2) {
                if (this.bendPoints == null || this.bendPoints.length < pointCount - 2) {
                    this.bendPoints = new IlvPoint[bendPoints.length];
                }
                int numPoint = 0;
                // Source bend i lands at index pointCount - 3 - i; with pointCount 5, source bends
                // 0, 1, 2 become 2, 1, 0.
                for (int i = pointCount - 3; i >= 0; i--) {
                    this.bendPoints[numPoint++] = new IlvPoint(bendPoints[i]);
                }
            }
            IlvPoint sp = shape.getEndPoint();
            if (sp != null) {
                if (startPoint == null) {
                    setStartPoint(new IlvPoint(sp));
                } else {
                    startPoint.move(sp.x, sp.y);
                }
            }
            sp = shape.getStartPoint();
            if (sp != null) {
                if (endPoint == null) {
                    setEndPoint(new IlvPoint(sp));
                } else {
                    endPoint.move(sp.x, sp.y);
                }
            }
            setFromSide(shape.getToSide());
            setToSide(shape.getFromSide());
        } else {
            if (bendPoints != null && pointCount > 2) {
                if (this.bendPoints == null || this.bendPoints.length < pointCount - 2) {
                    this.bendPoints = new IlvPoint[bendPoints.length];
                }
                for (int i = 0, max = pointCount - 2; i < max; i++) {
                    this.bendPoints[i] = new IlvPoint(bendPoints[i]);
                }
            }
            IlvPoint sp = shape.getStartPoint();
            if (sp != null) {
                setStartPoint(new IlvPoint(sp));
            }
            sp = shape.getEndPoint();
            if (sp != null) {
                setEndPoint(new IlvPoint(sp));
            }
            setFromSide(shape.getFromSide());
            setToSide(shape.getToSide());
        }
        boundingBox = new IlvRect(shape.getBoundingBox());
        completeType = shape.getCompleteType();
        shapeTypes = shape.getShapeTypes();
    }

    int getPointCount() {
        return pointCount;
    }

    IlvPoint[] getBendPoints() {
        return bendPoints;
    }

    /**
     * Example: with pointCount 4, index 0 is the start, 3 is the end, and 2 returns bendPoints[1];
     * an index below 0 or above 3 throws.
     */
    IlvPoint getPoint(int num) {
        if (num == 0) {
            return startPoint;
        } else if (num == pointCount - 1) {
            return endPoint;
        } else if (num > 0 && num < pointCount) {
            return bendPoints[num - 1];
        } else {
            throw new IllegalArgumentException ("bad index: " + num);
        }
    }

    void setShapeTypes(IltLinkShapeCompleteType[] shapeTypes) {
        this.shapeTypes = shapeTypes;
    }

    IltLinkShapeCompleteType[] getShapeTypes() {
        return shapeTypes;
    }

    IltLinkShapeCompleteType getShapeType(int num) {
        if (shapeTypes == null) {
            throw new RuntimeException("setShapeTypes must be called before");
        }
        if (num >= shapeTypes.length) {
            throw new IllegalArgumentException ("index " + num + " >= number of shape types = "
                                                + shapeTypes.length);
        } else {
            return shapeTypes[num];
        }
    }

    int getShapeTypeCount() {
        return shapeTypes != null ? shapeTypes.length : 0;
    }

    void setCompleteType(IltLinkShapeCompleteType completeType) {
        this.completeType = completeType;
    }

    IltLinkShapeCompleteType getCompleteType () {
        return completeType;
    }

    /**
     * Keeps the given object itself and discards any earlier box extent.
     */
    void setStartPoint(IlvPoint point) {
        startPoint = point;
        boundingBox.x = startPoint.x;
        boundingBox.y = startPoint.y;
        boundingBox.width = 0;
        boundingBox.height = 0;
    }

    IlvPoint getStartPoint() {
        return startPoint;
    }

    void setEndPoint(IlvPoint point) {
        endPoint = point;
        boundingBox.add(endPoint.x, endPoint.y);
    }

    IlvPoint getEndPoint() {
        return endPoint;
    }

    void setFromSide(IltNodeSide fromSide) {
        if (fromSide == null) {
            throw new RuntimeException("from side cannot be null");
        }
        this.fromSide = fromSide;
    }

    IltNodeSide getFromSide() {
        return fromSide;
    }

    void setToSide(IltNodeSide toSide) {
        if (toSide == null) {
            throw new RuntimeException("to side cannot be null");
        }
        this.toSide = toSide;
    }

    IltNodeSide getToSide() {
        return toSide;
    }

    void setBendPoints(IlvPoint[] bendPoints) {
        setBendPointsRange (bendPoints, 0, bendPoints.length) ;
    }

    /**
     * Copies number references, starting at first, into the bend array and grows the array only
     * when it is too short. It sets pointCount to number + 2 and adds the bends to the box without
     * resetting it. Example: first 1 and number 3 copy entries 1 to 3 and give pointCount 5.
     */
    void setBendPointsRange(IlvPoint[] bendPoints, int first, int number) {
        if (this.bendPoints == null || number > this.bendPoints.length) {
            this.bendPoints = new IlvPoint[number];
        }
        pointCount = number + 2;
        System.arraycopy(bendPoints, first, this.bendPoints, 0, number);
        computeBBox(boundingBox);
    }

    IlvRect getBoundingBox() {
        return boundingBox;
    }

    /**
     * Adds each in-use bend to bbox and stops at the first null entry.
     */
    protected void computeBBox(IlvRect bbox) {
        if (bendPoints != null) {
            for (int i = 0, max = pointCount - 2; i < max; i++) {
                IlvPoint point = bendPoints[i] ;
                if (point == null) {
                    return ;
                }
                bbox.add(point.x, point.y);
            }
        }
    }
}
