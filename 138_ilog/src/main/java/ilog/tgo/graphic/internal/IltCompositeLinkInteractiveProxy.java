/*
 * Exposes a link's polyline to the polyline-points editing interface for interactive editing of
 * the composite link graphic. Each method reads the shape through the IltAbstractLink data object
 * of the proxied graphic. Point reads combine the manager's inverse zoom transformer with the
 * caller's transformer. Edits clone the shape, convert the new coordinates with the manager's zoom
 * transformer, change the clone and pass it to the manager's setLinkSkeleton as a USER change, so
 * the stored shape is replaced rather than altered in place. Removal is offered only while the
 * link has more than two points.
 */
package ilog.tgo.graphic.internal;

import ilog.cpl.graphic.IlpPositionSource;
import ilog.cpl.graphic.views.IlpPolyline;
import ilog.cpl.graphic.views.internal.IlpViewsUtilities;
import ilog.tgo.composite.IltcCompositeGraphic;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.model.IltAbstractLink;
import ilog.tgo.model.IltObject;
import ilog.views.IlvPoint;
import ilog.views.IlvPolyPointsInterface;
import ilog.views.IlvTransformer;

/**
 * 组合对象结构的“连接关系”栅格化交互代理。
 * <p>
 * 
 * 该类是TGO SDK内部类，用户请勿直接使用。
 * 
 */
public class IltCompositeLinkInteractiveProxy extends IltCompositeInteractiveProxy implements IlvPolyPointsInterface {

    /**
     * 构造组合对象结构的“连接关系”栅格化交互代理。
     * @param graphic 组合对象结构的“连接关系”栅格化。
     */
    public IltCompositeLinkInteractiveProxy(IltcCompositeGraphic graphic) {
        super(graphic);
    }

    @Override
    public int getPointsCardinal() {
        IltCompositeGraphic graphic = (IltCompositeGraphic) getGraphic();
        IltAbstractLink dataObject = (IltAbstractLink) IltObject.FromGraphic(graphic);
        IlpPolyline shape = dataObject.getShapeInManager(graphic);
        return shape.getNumberOfPoints();
    }

    @Override
    public IlvPoint getPointAt(int index, IlvTransformer t) {
        IltCompositeGraphic graphic = (IltCompositeGraphic) getGraphic();
        IltAbstractLink dataObject = (IltAbstractLink) IltObject.FromGraphic(graphic);
        IlpPolyline shape = dataObject.getShapeInManager(graphic);
        // The inverse zoom transformer and t are composed into one transformer. It is applied
        // once, to a clone of the stored point, so the shape itself keeps its coordinates.
        IlvTransformer trans = IlpViewsUtilities.compose(graphic.getManager()._getInverseZoomTransformer(), t);
        IlvPoint aPoint = (IlvPoint) shape.getPoint(index).clone();
        if (trans != null) {
            trans.apply(aPoint);
        }
        return aPoint;
    }

    public boolean allowsPointInsertion() {
        return true;
    }

    public boolean allowsPointMove(int index) {
        return true;
    }

    public boolean allowsPointRemoval() {
        IltCompositeGraphic graphic = (IltCompositeGraphic) getGraphic();
        IltAbstractLink dataObject = (IltAbstractLink) IltObject.FromGraphic(graphic);
        IlpPolyline shape = dataObject.getShapeInManager(graphic);
        // Removal is allowed only above two points: true for a 3-point link, false for a 2-point
        // one, so the two end points always remain.
        return shape.getNumberOfPoints() > 2;
    }

    public boolean pointsInBBox() {
        return true;
    }

    public void insertPoint(int index, float x, float y, IlvTransformer t) {
        IltCompositeGraphic graphic = (IltCompositeGraphic) getGraphic();
        IltAbstractLink dataObject = (IltAbstractLink) IltObject.FromGraphic(graphic);
        IlpPolyline shape = dataObject.getShapeInManager(graphic);
        // Indices 0 through the point count are accepted, and the point is inserted at index - 1
        // of the clone. For a 4-point link, index 4 inserts at position 3.
        if (index < 0 || index > shape.getNumberOfPoints()) {
            throw new IllegalArgumentException("bad index:" + index);
        }
        IlpPolyline newShape = (IlpPolyline) shape.clone();
        IlvPoint aPoint = new IlvPoint(x, y);
        // compute coordinates in the graphic bbox
        IlvTransformer trans = graphic.getManager().getZoomTransformer();
        if (trans != null) {
            trans.apply(aPoint);
        }
        newShape.insertPoint(index - 1, aPoint);
        // The edited skeleton goes to the manager rather than straight to the data object, with
        // USER as its position source.
        graphic.getManager().setLinkSkeleton(graphic, newShape, IlpPositionSource.USER);
    }

    public void movePoint(int index, float x, float y, IlvTransformer t) {
        IltCompositeGraphic graphic = (IltCompositeGraphic) getGraphic();
        IltAbstractLink dataObject = (IltAbstractLink) IltObject.FromGraphic(graphic);
        IlpPolyline shape = dataObject.getShapeInManager(graphic);
        // Moving requires an existing point, from 0 to count - 1, and either end point may be
        // moved.
        if (index < 0 || index >= shape.getNumberOfPoints()) {
            throw new IllegalArgumentException("bad index:" + index);
        }
        IlpPolyline newShape = (IlpPolyline) shape.clone();
        IlvPoint aPoint = new IlvPoint(x, y);

        // This is the same zoom transformer that insertion uses, so a moved point is stored in the
        // same coordinates as the rest of the shape.
        IlvTransformer trans = graphic.getManager().getZoomTransformer();

        if (trans != null) {
            trans.apply(aPoint);
        }
        newShape.movePoint(index, aPoint);

        graphic.getManager().setLinkSkeleton(graphic, newShape, IlpPositionSource.USER);
    }

    public void removePoint(int index, IlvTransformer t) {
        IltCompositeGraphic graphic = (IltCompositeGraphic) getGraphic();
        IltAbstractLink dataObject = (IltAbstractLink) IltObject.FromGraphic(graphic);
        IlpPolyline shape = dataObject.getShapeInManager(graphic);
        // Index 0 and indices at or past the count return with no change and no exception, whereas
        // insertPoint and movePoint throw on a bad index.
        if (index <= 0 || index >= shape.getNumberOfPoints()) {
            return;
        }
        IlpPolyline newShape = (IlpPolyline) shape.clone();
        newShape.removePoint(index);

        graphic.getManager().setLinkSkeleton(graphic, newShape, IlpPositionSource.USER);
    }
}
