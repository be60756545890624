/*
 * Adapts a linear group's polyline shape, as its data object stores it for a given manager, to the
 * polyline-points editing interface, so the composite graphic's points can be read, inserted,
 * moved and removed. Each method follows the same chain: the proxied graphic, then its
 * IltLinearGroup data object, then the shape kept for the graphic's manager. Reads convert stored
 * points out through the manager's inverse zoom transformer and then the caller's transformer.
 * Writes convert the given coordinates with the zoom transformer. Edits clone the shape, change
 * the clone and hand it back through setShapeInManager, tagged as a USER change.
 */
package ilog.tgo.graphic.internal;

import ilog.cpl.graphic.IlpPositionSource;
import ilog.cpl.graphic.views.IlpPolyline;
import ilog.tgo.composite.internal.IltcCompositeLayoutProxy;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.model.IltLinearGroup;
import ilog.tgo.model.IltObject;
import ilog.views.IlvPoint;
import ilog.views.IlvPolyPointsInterface;
import ilog.views.IlvTransformer;

/**
 * 
 * 组合对象结构的“线型结构”栅格化布局代理。
 * <p>
 * 
 * 该类是TGO SDK内部类，用户请勿直接使用。
 * 
 */
public class IltCompositeLinearGroupLayoutProxy extends IltcCompositeLayoutProxy implements IlvPolyPointsInterface {

    /**
     * 构造组合对象结构的“线型结构”栅格化布局代理。
     * 
     * @param graphic 组合对象结构的“线型结构”栅格化。
     */
    public IltCompositeLinearGroupLayoutProxy(IltCompositeGraphic graphic) {
        super(graphic);
    }

    @Override
    public int getPointsCardinal() {
        // The count comes from the shape the data object holds for this graphic's manager. It is
        // fetched again on each call, so it reflects the latest setShapeInManager.
        IltCompositeGraphic graphic = (IltCompositeGraphic) getGraphic();
        IltLinearGroup dataObject = (IltLinearGroup) IltObject.FromGraphic(graphic);
        IlpPolyline shape = dataObject.getShapeInManager(graphic.getManager(), graphic);
        return shape.getNumberOfPoints();
    }

    @Override
    public IlvPoint getPointAt(int index, IlvTransformer t) {
        IltCompositeGraphic graphic = (IltCompositeGraphic) getGraphic();
        IltLinearGroup dataObject = (IltLinearGroup) IltObject.FromGraphic(graphic);
        IlpPolyline shape = dataObject.getShapeInManager(graphic.getManager(), graphic);
        // The point is cloned so the transforms below change only the returned copy and never the
        // stored shape.
        IlvPoint result = (IlvPoint) shape.getPoint(index).clone();

        // Stored points are in manager coordinates. The inverse zoom transformer brings them back
        // out, and then the caller's transformer t is applied when it is given.
        IlvTransformer trans = graphic.getManager()._getInverseZoomTransformer();
        if (trans != null) {
            trans.apply(result);
        }
        if (t != null) {
            t.apply(result);
        }

        return result;
    }

    public boolean allowsPointInsertion() {
        return true;
    }

    public boolean allowsPointMove(int index) {
        return true;
    }

    public boolean allowsPointRemoval() {
        return true;
    }

    public boolean pointsInBBox() {
        return false;
    }

    public void insertPoint(int index, float x, float y, IlvTransformer t) {
        IltCompositeGraphic graphic = (IltCompositeGraphic) getGraphic();
        IltLinearGroup dataObject = (IltLinearGroup) IltObject.FromGraphic(graphic);
        IlpPolyline shape = dataObject.getShapeInManager(graphic.getManager(), graphic);
        // Indices 0 through the current point count are accepted, and the point then goes in at
        // index - 1. With a 3-point shape and index 2, the new point lands at position 1 of the
        // clone.
        if (index < 0 || index > shape.getNumberOfPoints()) {
            throw new IllegalArgumentException("bad index:" + index);
        }
        IlvPoint aPoint = new IlvPoint(x, y);
        // compute coordinates in the graphic bbox
        IlvTransformer trans = graphic.getManager()._getZoomTransformer();
        if (trans != null) {
            trans.apply(aPoint);
        }

        // Working on a clone leaves the current shape untouched until setShapeInManager installs
        // the edited one.
        IlpPolyline newShape = (IlpPolyline) shape.clone();
        newShape.insertPoint(index - 1, aPoint);
        dataObject.setShapeInManager(graphic.getManager(), graphic, newShape, IlpPositionSource.USER);
    }

    public void movePoint(int index, float x, float y, IlvTransformer t) {
        IltCompositeGraphic graphic = (IltCompositeGraphic) getGraphic();
        IltLinearGroup dataObject = (IltLinearGroup) IltObject.FromGraphic(graphic);
        IlpPolyline shape = dataObject.getShapeInManager(graphic.getManager(), graphic);
        // Unlike insertion, the index must name an existing point, from 0 to count - 1.
        if (index < 0 || index >= shape.getNumberOfPoints()) {
            throw new IllegalArgumentException("bad index:" + index);
        }
        IlvPoint aPoint = new IlvPoint(x, y);
        // compute coordinates in the graphic bbox
        IlvTransformer trans = graphic.getManager()._getZoomTransformer();
        if (trans != null) {
            trans.apply(aPoint);
        }
        IlpPolyline newShape = (IlpPolyline) shape.clone();
        newShape.movePoint(index, aPoint);

        dataObject.setShapeInManager(graphic.getManager(), graphic, newShape, IlpPositionSource.USER);
    }

    public void removePoint(int index, IlvTransformer t) {
        IltCompositeGraphic graphic = (IltCompositeGraphic) getGraphic();
        IltLinearGroup dataObject = (IltLinearGroup) IltObject.FromGraphic(graphic);
        IlpPolyline shape = dataObject.getShapeInManager(graphic.getManager(), graphic);
        // Index 0 and out-of-range indices return silently, so the first point cannot be removed
        // here. For a 4-point shape, only indices 1, 2 and 3 take effect.
        if (index <= 0 || index >= shape.getNumberOfPoints()) {
            return;
        }
        IlpPolyline newShape = (IlpPolyline) shape.clone();
        newShape.removePoint(index);

        dataObject.setShapeInManager(graphic.getManager(), graphic, newShape, IlpPositionSource.USER);
    }
}
