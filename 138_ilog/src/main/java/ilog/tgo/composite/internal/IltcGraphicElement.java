/*
 * Makes a JViews graphic, or a Swing component wrapped in a graphic, act as one leaf part of a
 * composite. The body graphic keeps a link back to this element. Graphics that implement
 * IltcOwnedByElement hold it in a field, and any other graphic holds it in a named property, which
 * GetOwningElement reads back. Geometry lives in the lazily built _rect and a cached bounding box;
 * replacing the body clears both. Bodies built on the inner Graphic class keep no geometry of
 * their own: every move, resize or transform edits the element's _rect, and bounding boxes are
 * computed from it.
 */
package ilog.tgo.composite.internal;

import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpRect;
import ilog.cpl.graphic.attachment.IlpAttachmentManager;
import ilog.cpl.graphic.internal.IlpApplyToGraphic;
import ilog.cpl.graphic.internal.IlpCallOnGraphic;
import ilog.cpl.graphic.views.internal.IlpCallObject;
import ilog.cpl.graphic.views.internal.IlpComponentGraphicWrapper;
import ilog.cpl.graphic.views.internal.IlpViewsUtilities;
import ilog.cpl.model.IlpAttribute;
import ilog.tgo.composite.IltcLayer;
import ilog.views.IlvApplyObject;
import ilog.views.IlvGraphic;
import ilog.views.IlvGraphicBag;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Point;
import java.util.Collection;
import java.util.Collections;

import javax.swing.JComponent;

/**
 * A graphic child that wraps an ILOG JViews graphic (its 'body'), or a
 * JComponent through a graphic wrapper, so that it can be part of a composite.
 */
public abstract class IltcGraphicElement extends
        IltcGraphicChild {

    /**
     * The JViews graphic that is the body.
     */
    private IlvGraphic graphic;

    /**
     * Cached bounding box of the graphic.
     */
    private IlvRect cachedBoundingBox;

    /**
     * Geometry of the element, built on first use by getRect; Graphic bodies read and change it in
     * place.
     */
    protected IlvRect _rect;

    public IltcLayer _mlayer;

    /**
     * The wrapper is built on first use and reused until setGraphicNoInvalidate clears it, so it
     * always wraps the body set most recently.
     */
    public JComponent getComponent() {
        if (_component == null) {
            _component = new IlpComponentGraphicWrapper(
                    this.graphic);            
        }
        return _component;
    }

    /**
     * Evaluates whether this object's graphic contains a point.
     */
    public boolean contains(java.awt.Point point) {
        // The point is taken relative to the floored top-left of the body's bounding box; a
        // translation by its negation is inverted to get back to graphic coordinates, e.g. with
        // the box at (10, 20), the point (3, 2) becomes (13, 22).
        IlvPoint point1 = new IlvPoint((float) point.getX(), (float) point.getY());
        IlvPoint point2 = null;
        IlvRect bb = graphic.boundingBox();
        int minx = -bb.xFloor();
        int miny = -bb.yFloor();
        IlvTransformer root = new IlvTransformer(new IlvPoint(minx, miny));
        point2 = new IlvPoint(point1);
        root.inverse(point2);
        if(this.isVisible(root)) {
            // The graphic coordinates go in as the first point and the given point as the
            // transformed one, matching the transformer passed along.
            return graphic.contains(point2,point1,root);
        } else {
            return false;
        }
    }

    /**
     * Built once from getRect; later changes to the rect reach it only through
     * computeFixedCoordinates.
     */
    public IlpRect getAttachmentBounds() {
        if (_attachrect == null) {
            _attachrect = new IlpRect(getRect());
        }
        return _attachrect;
    }

    /**
     * Keeps the current width and height but pins the origin to (0, 0).
     */
    public void computeFixedCoordinates() {
        IlvRect r = getRect();
        if (_attachrect == null) {
            _attachrect = new IlpRect(r);
        } else {
            _attachrect.width = r.width;
            _attachrect.height = r.height;
        }
        _attachrect.x = 0.0f;
        _attachrect.y = 0.0f;
    }

    public void computeAttachmentCoordinates() {
        _attachmanager.computeAttachmentCoordinates(this);
    }

    /**
     * An element has no children: the child mutators do nothing, the list is empty and the count
     * is 0.
     */
    public void addChild(IlpGraphic graphicChild) {

    }

    public void removeChild(IlpGraphic graphicChild) {
    }

    public void removeChildren() {

    }

    public Collection getChildren() {
        return Collections.EMPTY_LIST;
    }

    public int getChildCount() {
        return 0;
    }

    public void apply(IltcApplyToElement applyToElement) {
        applyToElement.apply(this);
    }

    /**
     * The two JViews-style visitors below act on the body graphic, while the others receive this
     * element.
     */
    public void apply(IlvApplyObject applyObject, Object arg) {
        applyObject.apply(this.graphic, arg);
    }

    public Object call(IltcCallOnElement callOnElement) {
        return callOnElement.call(this);
    }

    public Object call(IlpCallObject callObject) {
        return callObject.call(this.graphic);
    }

    public void apply(IlpApplyToGraphic applyToGraphic) {
        applyToGraphic.apply(this);
    }

    public void apply(IlpApplyToGraphic applyToGraphic, boolean param) {
        applyToGraphic.apply(this);
    }

    public Object call(IlpCallOnGraphic callOnGraphic) {
        return callOnGraphic.call(this);
    }

    public IlvGraphic getGraphic() {
        return graphic;
    }

    private static final String ownerPropertyName = "_IltcOwner";

    /**
     * Owned graphics get a direct field link; any other graphic stores this element under
     * ownerPropertyName.
     */
    private void attachOwner(IlvGraphic newGraphic) {
        if (newGraphic instanceof IltcOwnedByElement) {
            IltcOwnedByElement owned = (IltcOwnedByElement) newGraphic;
            owned.setOwningElement(this);
        } else {
            newGraphic.setProperty(ownerPropertyName, this);
        }
    }

    private void detachOwner(IlvGraphic oldGraphic) {
        if (oldGraphic instanceof IltcOwnedByElement) {
            IltcOwnedByElement owned = (IltcOwnedByElement) oldGraphic;
            owned.setOwningElement(null);
        } else {
            oldGraphic.removeProperty(ownerPropertyName);
        }
    }

    /**
     * Reads the link set by attachOwner, using the same two cases.
     */
    public static IltcGraphicElement GetOwningElement(IlvGraphic graphic) {
        if (graphic instanceof IltcOwnedByElement) {
            IltcOwnedByElement owned = (IltcOwnedByElement) graphic;
            return owned.getOwningElement();
        } else {
            return (IltcGraphicElement) graphic
                    .getProperty(ownerPropertyName);
        }
    }

    /**
     * Body whose geometry is the enclosing element's _rect; subclasses only supply the
     * three-argument bounding box.
     */
    public abstract class Graphic extends IlvGraphic implements IltcOwnedByElement {

        private IltcGraphicElement owningElement;

        public Graphic() {
            super();
        }

        public IlvGraphic copy() {
            // Copying is not supported.
            return null;
        }

        public void applyTransform(IlvTransformer tr) {
            if (tr != null) {
                // Called for its side effect: it makes sure _rect exists before it is changed.
                IltcGraphicElement.this.getRect();
                tr.apply(_rect);
                invalidateBoundingBox();
            }
        }

        public void translate(float dx, float dy) {
            IltcGraphicElement.this.getRect();
            if (dx != 0.0F || dy != 0.0F) {
                _rect.x = _rect.x + dx;
                _rect.y = _rect.y + dy;
                invalidateBoundingBox();
            }
        }

        /**
         * Moves by the offset between the target and the current cached bounding-box origin.
         */
        public void move(float x, float y) {
            IlvRect r = IltcGraphicElement.this.getBoundingBox();
            translate(x - r.x, y - r.y);
        }

        public void resize(float w, float h) {
            IltcGraphicElement.this.getRect();
            if (w != _rect.width || h != _rect.height) {
                _rect.width = w;
                _rect.height = h;
                invalidateBoundingBox();
            }
        }

        /**
         * Multiplies the current size, e.g. 20 by 10 with factors 1.5 and 2 resizes to 30 by 20.
         */
        public void scale(double sx, double sy) {
            IltcGraphicElement.this.getRect();
            resize((float) (_rect.width * sx), (float) (_rect.height * sy));
        }

        public void moveResize(IlvRect r) {
            IltcGraphicElement.this.getRect();
            if (!r.equals(_rect)) {
                _rect.x = r.x;
                _rect.y = r.y;
                _rect.width = r.width;
                _rect.height = r.height;
                invalidateBoundingBox();
            }
        }

        /**
         * Overloads that omit a rectangle pass the element's rect, and those that omit the flag
         * pass true.
         */
        public IlvRect boundingBox(IlvTransformer t, IlvRect r) {
            return boundingBox(t, r, true);
        }

        abstract public IlvRect boundingBox(IlvTransformer t, IlvRect r, boolean reuseRect);

        public IlvRect boundingBox(IlvTransformer t, boolean reuseRect) {
            return boundingBox(t, IltcGraphicElement.this.getRect(), reuseRect);
        }

        public IlvRect boundingBox(IlvTransformer t) {
            return boundingBox(t, IltcGraphicElement.this.getRect());
        }

        /**
         * Both the point and the box are floored and the right and bottom edges are excluded: with
         * a box at x 0 and width 10, x 9.7 is inside and x 10 is not.
         */
        public boolean contains(IlvPoint p, IlvPoint ptmp, IlvTransformer t) {
            int x = (int) Math.floor(ptmp.x);
            int y = (int) Math.floor(ptmp.y);
            IlvRect bb = boundingBox(t);
            bb.floor();
            return (x >= bb.x && x < bb.x + bb.width && y >= bb.y && y < bb.y + bb.height);
        }

        /**
         * A graphic outside any bag has nothing to repaint, so no redraw event is queued.
         */
        public void reDraw() {
            IlvGraphicBag bag = getGraphicBag();
            if (bag != null)
                ilog.cpl.graphic.views.internal.IlpViewsUtilities.AddRedrawEvent(bag,
                        this);
        }

        public IltcGraphicElement getOwningElement() {
            return owningElement;
        }

        public void setOwningElement(IltcGraphicElement elem) {
            owningElement = elem;
        }

    }

    /**
     * Computed once in untransformed coordinates until invalidateBoundingBox clears it.
     */
    public IlvRect getBoundingBox() {
        if (cachedBoundingBox == null) {
            cachedBoundingBox = graphic.boundingBox(null);
        }
        return cachedBoundingBox;
    }

    public void invalidateBoundingBox() {
        cachedBoundingBox = null;
    }

    public IlvRect getRect() {
        // A Graphic body starts as a unit rectangle, because asking it for its bounding box would
        // call back into getRect and never end.
        if (_rect == null) {
            if (this.graphic instanceof Graphic) {
                _rect = new IlvRect(0.0f, 0.0f, 1.0f, 1.0f);
            } else {
                _rect = graphic.boundingBox(null);
            }
        }
        return _rect;
    }

    public void invalidateRect() {
        _rect = null;
    }

    public void setGraphic(IlvGraphic gr) {
        setGraphicNoInvalidate(gr);

        invalidateRect();
        invalidateBoundingBox();
    }

    /**
     * Clearing _component makes getComponent build a wrapper for the new body instead of returning
     * the old one.
     */
    protected void setGraphicNoInvalidate(IlvGraphic gr) {
        this.graphic = gr;

        _component = null;
        attachOwner(graphic);
    }

    /**
     * Sets a component as the body of an IltcGraphicElement.
     */
    public void setComponent(JComponent component) {
        // The same component instance is a no-op; otherwise the old body loses its owner link and
        // a fresh wrapper takes over.
        if (_component != component) {
            _component = component;
            if (this.graphic != null)
                detachOwner(this.graphic);
            this.graphic = new IltGraphicComponentWrapper(_component);
            attachOwner(graphic);
            invalidateRect();
            invalidateBoundingBox();
        }
    }

    public void dropResources() {
    }

    public IltcGraphicElement(IlpAttribute attribute, IlvGraphic gr, IlpAttachmentManager attachmanager) {
        super(attribute);

        this.graphic = gr;

        // A null body is allowed here and is then given no owner link.
        if (this.graphic != null)
            attachOwner(this.graphic);
        _attachmanager = attachmanager;
    }

    public IltcGraphicElement(IlpAttribute attribute, JComponent component, IlpAttachmentManager attachmanager) {
        super(attribute);

        this._component = component;
        this.graphic = new IltGraphicComponentWrapper(_component);

        attachOwner(graphic);

        _attachmanager = attachmanager;
    }
}
