/*
 * Keeps exactly two children: the outer one at index 0 and the inner one at index 1. The outer
 * child is sized to the inner child plus the margins on each side. The size is computed in
 * computeAttachmentBounds and the positions in updateChildrenLocation, which runs before the
 * inherited child coordinate pass. The public add and remove methods throw, so the child count set
 * by the constructor never changes.
 */
package ilog.tgo.graphic.internal.decoration;

import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpRect;
import ilog.cpl.graphic.attachment.IlpAttachable;
import ilog.cpl.model.IlpAttribute;
import ilog.tgo.composite.internal.IltcGraphicChild;
import ilog.tgo.graphic.IltGraphicElementAggregate;

import java.awt.geom.Rectangle2D;

/**
 * A specialized aggregate of exactly two children: an outer element that is sized to surround
 * the inner element, which is placed inside it at the given margins.
 *
 */
public class IltCentered extends IltGraphicElementAggregate {

    protected float _xMargin;

    protected float _yMargin;

    /**
     * Index 0 holds the constructor's first child argument, the one named inner.
     */
    public IlpAttachable getOuter() {
        return childAt(0);
    }

    public IlpAttachable getInner() {
        return childAt(1);
    }

    /**
     * Throws so the two-child layout that getOuter and getInner index into stays fixed.
     */
    public void addChild(IlpGraphic child) {
        throw new UnsupportedOperationException("Fixed number of two elements");
    }

    public void removeChild(IlpGraphic child) {
        throw new UnsupportedOperationException("Fixed number of two elements");
    }

    public void removeChildren() {
        throw new UnsupportedOperationException("Fixed number of two elements");
    }

    public void computeFixedCoordinates() {
        super.computeFixedCoordinates();
        computeAttachmentBounds();
    }

    /**
     * Resets any earlier size, then makes the aggregate as big as the inner child plus twice each
     * margin, and sets the same size on the rectangle returned for the outer child. Example: inner
     * 20x10 with margins 8 and 7 gives 36x24. The origin is reset to 0,0; positions are set later
     * by updateChildrenLocation.
     */
    public void computeAttachmentBounds() {
        if (_attachrect == null) {
            _attachrect = new IlpRect();
        } else {
            _attachrect.width = 0;
            _attachrect.height = 0;
        }
        Rectangle2D.Float inner = getInner().getAttachmentBounds();
        Rectangle2D.Float outer = getOuter().getAttachmentBounds();
        _attachrect.width = outer.width = inner.width + 2 * _xMargin;
        _attachrect.height = outer.height = inner.height + 2 * _yMargin;
        _attachrect.x = 0;
        _attachrect.y = 0;
    }

    /**
     * Places the children first, so the inherited pass works from the current positions.
     */
    protected void computeChildrenAttachmentCoordinates() {
        updateChildrenLocation();
        super.computeChildrenAttachmentCoordinates();
    }

    /**
     * The outer child goes to the aggregate's origin and the inner child is offset by the margins.
     * Example: an origin of 100,50 with margins 8 and 7 puts the inner child at 108,57.
     */
    protected void updateChildrenLocation() {
        Rectangle2D attachmentRect = getAttachmentBounds();
        float xcoordinate = (float) attachmentRect.getX();
        float ycoordinate = (float) attachmentRect.getY();
        Rectangle2D.Float outer = getOuter().getAttachmentBounds();
        outer.x = xcoordinate;
        outer.y = ycoordinate;
        Rectangle2D.Float inner = getInner().getAttachmentBounds();
        inner.x = xcoordinate + _xMargin;
        inner.y = ycoordinate + _yMargin;
    }

    /**
     * The constructor uses super.addChild directly because the overrides throw. The first child
     * argument becomes the outer element at index 0 and the second the inner element at index 1.
     */
    public IltCentered(IlpAttribute attribute1, IltcGraphicChild inner, IltcGraphicChild center,
            float xmargin, float ymargin) {
        super(attribute1);
        super.addChild(inner);
        super.addChild(center);
        _xMargin = xmargin;
        _yMargin = ymargin;
    }
}
