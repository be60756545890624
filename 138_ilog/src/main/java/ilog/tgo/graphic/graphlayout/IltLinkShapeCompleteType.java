/*
 * Pairs a shape type with the concrete from and to node sides it was matched to, and computes
 * route points by handing those stored sides to the shape type.
 */
package ilog.tgo.graphic.graphlayout;

import ilog.views.IlvPoint;
import ilog.views.IlvRect;

class IltLinkShapeCompleteType {

    IltLinkShapeType shapeType;
    IltNodeSide fromSide;
    IltNodeSide toSide;

    IltLinkShapeCompleteType(IltLinkShapeType shapeType, IltNodeSide fromSide, IltNodeSide toSide) {
        this.shapeType = shapeType;
        this.fromSide = fromSide;
        this.toSide = toSide;
    }

    IlvPoint[] computePoints(IlvPoint[] points,
                             IlvRect fromBBox,
                             IlvRect toBBox,
                             float offset) {
       return shapeType.computePoints(points, fromBBox, toBBox, fromSide, toSide, offset);
   }
}
