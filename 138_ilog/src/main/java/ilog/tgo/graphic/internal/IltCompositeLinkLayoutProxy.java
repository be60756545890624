/*
 * Layout-side proxy for a composite link graphic. It reads the link's polyline from the graphic's
 * ShapeInManager setting and writes changes through the manager's setLinkSkeleton, with LAYOUT as
 * the position source. Readers return cloned points converted out through the manager's inverse
 * zoom transformer and then the caller's transformer. The point editors and setLinkPoints convert
 * incoming coordinates with the zoom transformer first. setLinkPoints then delegates to
 * setLinkPointsInternal, which rebuilds the whole polyline from two end points and a slice of
 * middle points, filling any missing end from the current shape or from the link connectors;
 * setLinkSkeleton finally stores a skeleton on the IltAbstractLink data object.
 */
package ilog.tgo.graphic.internal;

import ilog.cpl.graphic.IlpPositionSource;
import ilog.cpl.graphic.views.IlpPolyline;
import ilog.tgo.composite.IltcCompositeGraphic;
import ilog.tgo.composite.internal.IltcCompositeLinkLayoutProxy;
import ilog.tgo.graphic.IltCompositeGrapher;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.internal.base.IltAbstractLinkBase;
import ilog.tgo.model.IltAbstractLink;
import ilog.tgo.model.IltObject;
import ilog.views.IlvLinkConnector;
import ilog.views.IlvPoint;
import ilog.views.IlvTransformer;

/**
 * 
 * 组合对象结构的“连接关系”栅格化布局代理。
 * <p>
 * 
 * 该类是TGO SDK内部类，用户请勿直接使用。
 * 
 */
public class IltCompositeLinkLayoutProxy extends IltcCompositeLinkLayoutProxy {

    /**
     * 构造组合对象结构的“连接关系”栅格化布局代理。
     * 
     * @param graphic 组合对象结构的“连接关系”栅格化。
     * @param src 组合对象结构的“连接关系”栅格化的源栅格化。
     * @param dst 组合对象结构的“连接关系”栅格化的目标栅格化。
     */
    public IltCompositeLinkLayoutProxy(IltCompositeGraphic graphic, IltcCompositeGraphic src, IltcCompositeGraphic dst) {
        super(graphic, src, dst);
    }

    @Override
    public float getLineWidth() {
        IltCompositeGraphic graphic = (IltCompositeGraphic) getGraphic();
        IltAbstractLink dataObject = (IltAbstractLink) IltObject.FromGraphic(graphic);
        // The width comes from the data object for this graphic and its manager. The overload that
        // takes a transformer returns this same value.
        return dataObject.getWidth(graphic.getManager(), graphic);
    }

    public float getLineWidth(IlvTransformer t) {
        return this.getLineWidth();
    }

    @Override
    public int getPointsCardinal() {
        IltCompositeGraphic graphic = (IltCompositeGraphic) getGraphic();
        // The point count comes from the graphic's cached ShapeInManager setting rather than from
        // the data object.
        IlpPolyline aPolyline = (IlpPolyline) graphic.getGraphicSetting(IltAbstractLinkBase.ShapeInManager);
        return aPolyline.getNumberOfPoints();
    }

    @Override
    public IlvPoint[] getLinkPoints(IlvTransformer t) {
        IltCompositeGraphic graphic = (IltCompositeGraphic) getGraphic();
        // The setting's polyline is cloned before applyTransform, so the stored skeleton stays in
        // manager coordinates.
        IlpPolyline aPolyline = (IlpPolyline) ((IlpPolyline) graphic
                .getGraphicSetting(IltAbstractLinkBase.ShapeInManager)).clone();

        IlvTransformer trans = graphic.getManager()._getInverseZoomTransformer();
        if (trans != null) {
            aPolyline.applyTransform(trans);
        }
        if (t != null) {
            aPolyline.applyTransform(t);
        }

        return aPolyline.getPointsCloned();
    }

    @Override
    public IlvPoint[] getLinkPointsInternal() {
        IltCompositeGraphic graphic = (IltCompositeGraphic) getGraphic();
        IlpPolyline aPolyline = (IlpPolyline) graphic.getGraphicSetting(IltAbstractLinkBase.ShapeInManager);
        // No transform is applied here: the points come back in manager coordinates, as stored,
        // but as copies the caller may change freely.
        return ((IlpPolyline) aPolyline.clone()).getPointsCloned();
    }

    @Override
    public void setIntermediateLinkPoints(IlvPoint[] a, int start, int count) {
        // Passing null for both ends makes setLinkPoints keep or recompute the end points, so only
        // the middle points are replaced. The slice is converted by the zoom transformer before it
        // is stored.
        setLinkPoints(null, null, a, start, count);
    }

    public IlvPoint getPointAt(int index, IlvTransformer t) {
        IltCompositeGraphic graphic = (IltCompositeGraphic) getGraphic();
        IlpPolyline aPolyline = (IlpPolyline) graphic.getGraphicSetting(IltAbstractLinkBase.ShapeInManager);
        // The point is cloned before being transformed, so the stored point keeps its manager
        // coordinates.
        IlvPoint aPoint = (IlvPoint) aPolyline.getPoint(index).clone();

        IlvTransformer trans = graphic.getManager()._getInverseZoomTransformer();
        if (trans != null) {
            trans.apply(aPoint);
        }
        if (t != null) {
            t.apply(aPoint);
        }

        return aPoint;
    }

    public boolean allowsPointInsertion() {
        return true;
    }

    public boolean allowsPointRemoval() {
        IltCompositeGraphic graphic = (IltCompositeGraphic) getGraphic();
        IlpPolyline aPolyline = (IlpPolyline) graphic.getGraphicSetting(IltAbstractLinkBase.ShapeInManager);
        final int cardinal = aPolyline.getNumberOfPoints();
        // With two points or fewer only the ends are left, so removal is refused.
        return cardinal > 2;
    }

    public void insertPoint(int index, float x, float y, IlvTransformer t) {
        IltCompositeGraphic graphic = (IltCompositeGraphic) getGraphic();
        IlpPolyline aPolyline = (IlpPolyline) graphic.getGraphicSetting(IltAbstractLinkBase.ShapeInManager);
        // Only indices 1 through count - 1 are accepted, and the point is inserted at index - 1.
        // With 4 points, index 1 inserts at position 0 and index 3 inserts at position 2.
        if (index <= 0 || index >= aPolyline.getNumberOfPoints()) {
            throw new IllegalArgumentException("bad index:" + index);
        }

        IlvPoint aPoint = new IlvPoint(x, y);

        // compute coordinates in the graphic bbox
        IlvTransformer trans = graphic.getManager()._getZoomTransformer();
        if (trans != null) {
            trans.apply(aPoint);
        }

        IlpPolyline newShape = (IlpPolyline) aPolyline.clone();
        newShape.insertPoint(index - 1, aPoint);
        graphic.getManager().setLinkSkeleton(graphic, newShape, IlpPositionSource.LAYOUT);
    }

    public void removePoint(int index, IlvTransformer t) {
        IltCompositeGraphic graphic = (IltCompositeGraphic) getGraphic();
        IlpPolyline aPolyline = (IlpPolyline) graphic.getGraphicSetting(IltAbstractLinkBase.ShapeInManager);
        // Index 0 and out-of-range indices are ignored silently, with no exception.
        if (index <= 0 || index >= aPolyline.getNumberOfPoints()) {
            return;
        }

        IlpPolyline newShape = (IlpPolyline) aPolyline.clone();
        newShape.removePoint(index);
        graphic.getManager().setLinkSkeleton(graphic, newShape, IlpPositionSource.LAYOUT);
    }

    public void setLinkPoints(IlvPoint start,
            IlvPoint end,
            IlvPoint[] middlePoints,
            int startIndex,
            int middlePointsArrayLength) {
        IltCompositeGraphic graphic = (IltCompositeGraphic) getGraphic();
        IlvTransformer trans = graphic.getManager()._getZoomTransformer();

        // convert the given points in place into manager coordinates
        if (trans != null) {
            if (start != null) {
                trans.apply(start);
            }
            if (end != null) {
                trans.apply(end);
            }
            // Only the slice from startIndex to startIndex + length - 1 is converted, and the
            // conversion happens in place, so the caller's array and its start and end points
            // change. With startIndex 2 and length 3, entries 2, 3 and 4 are transformed.
            for (int i = startIndex; i < startIndex + middlePointsArrayLength; i++) {
                trans.apply(middlePoints[i]);
            }
        }

        // From here on, every given point is in manager coordinates, the form
        // setLinkPointsInternal stores directly.
        setLinkPointsInternal(start, end, middlePoints, startIndex, middlePointsArrayLength);
    }

    @Override
    public void setLinkPointsInternal(IlvPoint start,
            IlvPoint end,
            IlvPoint[] middlePoints,
            int startIndex,
            int middlePointsCount) {

        // The bounds are checked before anything is read. A null middlePoints array passes this
        // check and is treated below as zero middle points.
        if (startIndex < 0 || middlePointsCount < 0 || (middlePoints != null && startIndex
                + middlePointsCount > middlePoints.length)) {
            throw new IllegalArgumentException("Invalid Argument");
        }

        IltCompositeGraphic graphic = (IltCompositeGraphic) getGraphic();
        IlpPolyline aPolyline = null;
        // The current shape is fetched only when at least one end has to be filled in from it.
        if (start == null || end == null) {
            aPolyline = (IlpPolyline) graphic.getGraphicSetting(IltAbstractLinkBase.ShapeInManager);
        }
        if (middlePoints == null) {
            middlePointsCount = 0;
        }
        // Two slots are reserved for the ends, so 3 middle points give a 5-point polyline.
        IlvPoint[] newPoints = new IlvPoint[middlePointsCount + 2];

        // With both ends missing, they come from the link connectors found for this proxy, or from
        // the current shape where a connector is absent.
        if (start == null && end == null) {
            IlvLinkConnector sourceConnector = IlvLinkConnector.Get(this, true);
            IlvLinkConnector destinationConnector = IlvLinkConnector.Get(this, false);
            // When each connector is either absent or an IltLinkConnector, both ends are copied
            // unchanged from the current shape.
            if ((sourceConnector == null || sourceConnector instanceof IltLinkConnector) && (destinationConnector == null || destinationConnector instanceof IltLinkConnector)) {
                start = aPolyline.getFrom();
                end = aPolyline.getTo();
            } else if (destinationConnector instanceof IltLinkConnector) {
                if (sourceConnector == null) {
                    start = aPolyline.getFrom();
                    end = ((IltLinkConnector) destinationConnector).getSecondConnectionPoint(this, false, null, start);
                } else {

                    ((IltLinkConnector) destinationConnector).useNodeCenter = true;
                    // The destination's useNodeCenter flag is set only around this source query
                    // and is cleared before the destination's own point is computed. The result is
                    // cloned so that later changes do not touch the connector's point.
                    start = (IlvPoint) sourceConnector.getConnectionPoint(this, true, null).clone();
                    ((IltLinkConnector) destinationConnector).useNodeCenter = false;
                    end = ((IltLinkConnector) destinationConnector).getSecondConnectionPoint(this, false, null, start);
                    // Connector points are converted by the zoom transformer on fresh clones, so
                    // they match the manager coordinates of the middle points.
                    IlvTransformer trans = graphic.getManager()._getZoomTransformer();
                    if (trans != null) {
                        start = (IlvPoint) start.clone();
                        trans.apply(start);

                        end = (IlvPoint) end.clone();
                        trans.apply(end);
                    }

                }
            } else if (sourceConnector instanceof IltLinkConnector) {
                if (destinationConnector == null) {
                    end = aPolyline.getTo();
                    start = ((IltLinkConnector) sourceConnector).getSecondConnectionPoint(this, true, null, end);
                } else {
                    ((IltLinkConnector) sourceConnector).useNodeCenter = true;
                    end = (IlvPoint) destinationConnector.getConnectionPoint(this, false, null).clone();
                    ((IltLinkConnector) sourceConnector).useNodeCenter = false;
                    start = ((IltLinkConnector) sourceConnector).getSecondConnectionPoint(this, true, null, end);
                    IlvTransformer trans = graphic.getManager()._getZoomTransformer();
                    if (trans != null) {
                        end = (IlvPoint) end.clone();
                        trans.apply(end);
                        start = (IlvPoint) start.clone();
                        trans.apply(start);
                    }

                }
            } else {
                // Neither connector is an IltLinkConnector here. Each end comes from its own
                // connector, converted by the zoom transformer, or from the current shape when
                // that connector is null.
                if (sourceConnector == null) {
                    start = aPolyline.getFrom();
                } else {
                    start = (IlvPoint) sourceConnector.getConnectionPoint(this, true, null).clone();
                    IlvTransformer trans = graphic.getManager()._getZoomTransformer();
                    if (trans != null) {
                        start = (IlvPoint) start.clone();
                        trans.apply(start);
                    }
                }

                if (destinationConnector == null) {
                    end = aPolyline.getTo();
                } else {
                    end = (IlvPoint) destinationConnector.getConnectionPoint(this, false, null).clone();
                    IlvTransformer trans = graphic.getManager()._getZoomTransformer();
                    if (trans != null) {
                        end = (IlvPoint) end.clone();
                        trans.apply(end);
                    }
                }
            }
        } else {
            // When only one end is given, the missing one is copied from the current shape, and
            // the given end is used as passed.
            if (start == null) {
                start = aPolyline.getFrom();
            }
            if (end == null) {
                end = aPolyline.getTo();
            }
        }

        newPoints[0] = start;
        for (int i = 0; i < middlePointsCount; i++) {
            // Middle points are cloned out of the slice, so the new polyline shares no middle
            // point with the caller's array. With startIndex 1 and count 2, entries 1 and 2 fill
            // slots 1 and 2.
            newPoints[i + 1] = (IlvPoint) middlePoints[i + startIndex].clone();
        }
        newPoints[middlePointsCount + 1] = end;

        IlpPolyline newPolyLine = new IlpPolyline(newPoints);
        // The whole skeleton is replaced through the manager, with LAYOUT as its position source.
        graphic.getManager().setLinkSkeleton(graphic, newPolyLine, IlpPositionSource.LAYOUT);

    }

    @Override
    public void movePoint(int index, float newx, float newy, IlvTransformer t) {
        IltCompositeGraphic graphic = (IltCompositeGraphic) getGraphic();
        IlpPolyline aPolyline = (IlpPolyline) graphic.getGraphicSetting(IltAbstractLinkBase.ShapeInManager);
        // Any existing index may be moved, including either end point.
        if (index < 0 || index >= aPolyline.getNumberOfPoints()) {
            throw new IllegalArgumentException("bad index:" + index);
        }

        IlvPoint aPoint = new IlvPoint(newx, newy);

        // compute coordinates in the graphic bbox
        IlvTransformer trans = graphic.getManager()._getZoomTransformer();
        if (trans != null) {
            trans.apply(aPoint);
        }

        IlpPolyline newShape = (IlpPolyline) aPolyline.clone();
        // Like the other edits, the move is made on a clone, and the result reaches the shape only
        // through the manager's setLinkSkeleton.
        newShape.movePoint(index, aPoint);
        graphic.getManager().setLinkSkeleton(graphic, newShape, IlpPositionSource.LAYOUT);
    }

    public void setLinkSkeleton(IltCompositeGrapher grapher,
            IltCompositeGraphic linkGraphic,
            IlpPolyline newSkeleton,
            IlpPositionSource positionSource) {

        // The skeleton is stored directly on the link's data object with the given grapher and
        // position source. The cast assumes the graphic represents an IltAbstractLink.
        IltObject dataObject = IltObject.FromGraphic(linkGraphic);
        ((IltAbstractLink) dataObject).setShapeInManager(grapher, linkGraphic, newSkeleton, positionSource, false);
    }
}
