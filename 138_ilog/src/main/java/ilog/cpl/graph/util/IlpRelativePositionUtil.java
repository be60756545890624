package ilog.cpl.graph.util;

import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.graphic.IlpPosition;
import ilog.cpl.graphic.views.IlpShelfItemPosition;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.tgo.model.IltCardCarrier;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltShelf;
import ilog.tgo.model.internal.IltCardItemContainer;
import ilog.views.IlvManagerView;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

/**
 * A utility class used to retrieve the relative position of a model object or a
 * graphic inside the view.
 * 
 */
public class IlpRelativePositionUtil {

    /**
     * Returns the relative position of a point in the specified representation
     * object inside of a view or <code>null</code> if the point doesn't belong
     * to the representation object.
     * 
     * @param point
     *            The input point in device coordinates from which to retrieve
     *            the relative position.
     * @param object
     *            The input {@link ilog.cpl.model.IlpRepresentationObject} from
     *            which to retrieve the relative position.
     * @param view
     *            The view where the object has been graphed. The view is needed
     *            to identify the graphic to which the position refers and to
     *            transform the input point to the coordinate system of the
     *            model.
     * @return The relative position of the point into the specified object or
     *         <code>null</code> if the point doesn't belong to the specified
     *         object. This method calls the method
     *         {@link #GetRelativePosition(IlpPoint, IltObject, IlpGraphView)} to
     *         perform the relative position retrieval.
     */
    public static IlpPosition GetRelativePosition(IlpPoint point, IlpRepresentationObject object,
            IlpGraphView view) {
        // The representation object is mapped to its graphic in this view, then to the model
        // object, so dispatch happens on the model type.
        IltObject modelObject = IltObject.FromGraphic(view.wrapGraphic(view.getGraphic(object)));
        return GetRelativePosition(point, modelObject, view);
    }

    /**
     * Returns the relative position of a point in the specified object inside of
     * a view or <code>null</code> if the point doesn't belong to the
     * representation object. This method works for the following
     * {@link ilog.tgo.model.IltObject} subclasses.
     * <ul>
     * <li>
     * {@link ilog.tgo.model.IltShelf} which returns an instance of
     * {@link ilog.cpl.graphic.views.IlpShelfItemPosition} with the slot
     * indexes.</li>
     * <li>
     * {@link ilog.tgo.model.IltCardCarrier} which returns an instance of
     * {@link ilog.cpl.graphic.views.IlpShelfItemPosition} with the slot
     * index.</li>
     * <li>{@link ilog.tgo.model.internal.IltCardItemContainer} which delegates
     * the relative position of the point to the container's
     * <code>getRelativePosition</code> method.</li>
     * </ul>
     * In all other cases, a <code>null</code> object is returned.
     * 
     * @param point
     *            The input point in device coordinates.
     * @param object
     *            The input {@link ilog.tgo.model.IltObject} from which to retrieve
     *            the relative position.
     * @param view
     *            The view where the object has been graphed. The view is needed
     *            to identify the graphic to which the position refers and to
     *            transform the input point to the coordinate system.
     * @return a suitable position or <code>null</code>
     *         if the point doesn't belong to the specified {@link ilog.tgo.model.IltObject}
     */
    public static IlpPosition GetRelativePosition(IlpPoint point, IltObject object, IlpGraphView view) {
        // Any other type, including a null model object, falls through every instanceof check and
        // returns null.
        IlpPosition posn = null;
        if (object instanceof IltShelf) {
            posn = getShelfRelativePosition(point, (IltShelf) object, view);
        } else if (object instanceof IltCardCarrier) {
            posn = getCardCarrierRelativePosition(point, (IltCardCarrier) object, view);
        } else if (object instanceof IltCardItemContainer) {
            posn = getCardItemContainerRelativePosition(point, (IltCardItemContainer) object, view);
        }
        return posn;
    }

    /**
     * Only direction 4 or 8 swaps width and height when placing the center. For example, rect
     * (0,0,100,20) rotated gives center (10,50) and origin (-40,40), so the back-rotated point is
     * tested against an unrotated 100x20 box around that center. The caller's point object is
     * handed directly to both transformers rather than copied.
     */
    private static IlpPosition getShelfRelativePosition(IlpPoint point, IltShelf shelf,
            IlpGraphView view) {
        IlvRect rect = shelf.getBaseRectangle(view.getCompositeGrapher());

        int direction = view.getStyle(shelf).getInteger(IltObject.Direction);
        boolean rotate = (direction == 4 || direction == 8);
        IlpPoint center;
        IlpPoint origin;
        if (rotate) {
            center = new IlpPoint(rect.x + rect.height / 2f, rect.y + rect.width / 2f);
            origin = new IlpPoint(center.x - rect.width / 2, center.y - rect.height / 2);
        } else {
            center = new IlpPoint(rect.x + rect.width / 2f, rect.y + rect.height / 2f);
            origin = new IlpPoint(rect.x, rect.y);
        }

        // we need a point relative to the base rectangle, so we have to rotate
        // it back to the origin
        IlvTransformer tr = ((IlvManagerView) view.getManagerView()).getTransformer();
        // With no view transformer, the point is treated as already in manager coordinates.
        if (tr != null) {
            tr.inverse(point);
        }
        // Direction 2 maps to 0, 8 to 270, 1 to 180, and every other value, including 4, to 90
        // degrees.
        int angle;
        if (direction == 2) {
            angle = 0;
        } else if (direction == 8) {
            angle = 270;
        } else if (direction == 1) {
            angle = 180;
        } else {
            angle = 90;
        }
        // This replaces the view transformer with a rotation about the shelf center that undoes
        // the shelf orientation before the bounds test.
        tr = new IlvTransformer(center, angle);
        tr.apply(point);
        // The bounds are inclusive, so a point exactly on an edge still yields a slot.
        if (point.x < origin.x || point.x > origin.x + rect.width || point.y < origin.y
                || point.y > origin.y + rect.height) {
            return null;
        }
        int xSlotsSize[] = shelf.getXSlotSizes();
        // The slot sizes are summed so each slot becomes a fraction of the whole. This expects at
        // least one size and a positive total.
        float scale = 0;
        for (int i = 0; i < xSlotsSize.length; scale += xSlotsSize[i], i++)
            ;
        float xswidth = rect.width / (float) 1;
        float x = (point.x - origin.x) / xswidth;
        int slot = 0;
        float width = (float) xSlotsSize[slot] / scale;
        // This walks the cumulative fractions until they reach x. For example, sizes {1,2,1} give
        // 0.25, 0.75 and 1.0, so x=0.5 selects slot 1.
        while (width < x) {
            ++slot;
            width += (float) xSlotsSize[slot] / scale;
        }
        int xSlot = slot;
        int ySlotsSize[] = shelf.getYSlotSizes();
        scale = 0;
        for (int i = 0; i < ySlotsSize.length; scale += ySlotsSize[i], i++)
            ;
        float ysheight = rect.height / (float) 1;
        float y = (point.y - origin.y) / ysheight;
        slot = 0;
        float height = (float) ySlotsSize[slot] / scale;
        while (height < y) {
            ++slot;
            height += (float) ySlotsSize[slot] / scale;
        }
        int ySlot = slot;
        // The Y slot is found the same way over the Y sizes; both size arguments are fixed at 1.
        return new IlpShelfItemPosition(xSlot, ySlot, 1f, 1f);
    }

    /**
     * The carrier's slots run along one axis. The bottom spacing is removed from that axis's
     * length, and that part is excluded from the hit area.
     */
    private static IlpPosition getCardCarrierRelativePosition(IlpPoint point,
            IltCardCarrier carrier, IlpGraphView view) {
        IlvRect rect = carrier.getBaseRectangle(view.getCompositeGrapher());
        float width = rect.width;
        float height = rect.height;
        IlpPoint center = new IlpPoint(rect.x + rect.width / 2f, rect.y + rect.height / 2f);

        int xSpacing = carrier.getBottomSpacing();

        IlpPoint origin;
        int direction = view.getStyle(carrier).getInteger(IltObject.Direction);
        boolean runningDirY = false, reverse = false;
        // Direction 1 runs along X forward, 2 along X reversed, 8 along Y reversed, and any other
        // value along Y forward. Only 2 and 8 shift the origin by the spacing.
        switch (direction) {
        case 1:
            origin = new IlpPoint(center.x - rect.width / 2f, center.y - rect.height / 2f);
            width -= xSpacing;
            runningDirY = false;
            reverse = false;
            break;
        case 2:
            origin = new IlpPoint(center.x - rect.width / 2f + xSpacing, center.y - rect.height / 2f);
            width -= xSpacing;
            runningDirY = false;
            reverse = true;
            break;
        case 8:
            origin = new IlpPoint(center.x - rect.width / 2f, center.y - rect.height / 2f
                    + xSpacing);
            height -= xSpacing;
            runningDirY = true;
            reverse = true;
            break;
        default:
            origin = new IlpPoint(center.x - rect.width / 2f, center.y - rect.height / 2f);
            height -= xSpacing;
            runningDirY = true;
            reverse = false;
            break;
        }
        IlvTransformer tr = ((IlvManagerView) view.getManagerView()).getTransformer();
        if (tr != null) {
            tr.inverse(point);
        }

        IlvRect rotatedRect = carrier.getContainer() == null ? rect : (IlvRect) rect.clone();
        if (null != carrier.getContainer()) {
            tr.apply(rotatedRect);
        }
        // This check is inclusive and uses the spacing-reduced width or height.
        if (point.x < origin.x || point.x > origin.x + width || point.y < origin.y
                || point.y > origin.y + height) {
            return null;
        }

        // Each slot takes an equal share, 1/nSlots, of the running length.
        int nSlots = carrier.getSlotCount();
        float slotLen = 1f;
        slotLen /= nSlots;
        int PosXSlot = 0;
        // The Y slot is always 0 for a carrier.
        int PosYSlot = 0;
        float x = 0f;
        if (runningDirY) {
            x = (point.y - origin.y) / height;
        } else {
            x = (point.x - origin.x) / width;
        }
        float len = slotLen;
        // Reversed carriers start at the last slot and count down. For example, with 4 slots and
        // x=0.6 the loop steps twice, giving slot 2 forward or slot 1 reversed.
        if (reverse) {
            PosXSlot = nSlots - 1;
        }
        int sign = 1;
        if (reverse) {
            sign = -sign;
        }
        while (len < x) {
            PosXSlot += sign;
            len += slotLen;
        }
        return new IlpShelfItemPosition(PosXSlot, PosYSlot, 1f, 1f);
    }

    /**
     * Only the view transformer is undone here. Any orientation handling is left to the
     * container's own getRelativePosition.
     */
    private static IlpPosition getCardItemContainerRelativePosition(IlpPoint point,
            IltCardItemContainer container, IlpGraphView view) {
        // convert the point from view coordinates to manager coordinates
        IlvTransformer tr = ((IlvManagerView) view.getManagerView()).getTransformer();
        if (tr != null) {
            tr.inverse(point);
        }
        return container.getRelativePosition(view.getCompositeGrapher(), point);
    }
}
