package ilog.tgo.composite.internal;

import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;

import javax.swing.JComponent;

/**
 * Internal use only.
 */
public class IltGraphicComponentWrapper extends IlvGraphic implements IltcOwnedByElement {

    private JComponent component;
    /**
     * The bounds.
     */
    protected IlvRect _bounds;
    private IltcGraphicElement owningElement;

    /**
     * Constructor.
     */
    public IltGraphicComponentWrapper(JComponent component) {
        super();
        this.component = component;
    }

    public JComponent getComponent() {
        return component;
    }

    // inherit JavaDoc
    public IlvRect boundingBox(IlvTransformer t) {
        // Bounds are cached on the first call. A component that has no size yet is first sized to
        // its preferred size at the origin, so the graphic reports a usable box.
        if (_bounds == null) {
            Rectangle r = component.getBounds();
            if (r.isEmpty()) {
                Dimension pSize = component.getPreferredSize();
                component.setBounds(0, 0, pSize.width, pSize.height);
                r = component.getBounds();
            }
            _bounds = new IlvRect((float) r.getX(), (float) r.getY(), (float) r.getWidth(), (float) r.getHeight());
        }
        // Returns a copy, so applying t or changes by the caller never alter the cached bounds.
        IlvRect rect = new IlvRect(_bounds);
        if (t != null) {
            t.apply(rect);
        }
        return rect;
    }

    // inherit JavaDoc
    public IlvGraphic copy() {
        return null;
    }

    // inherit JavaDoc
    public void applyTransform(IlvTransformer t) {
        if (t != null) {
            // Goes through moveResize so the Swing bounds and the cached box follow the
            // transformed box.
            moveResize(boundingBox(t));
        }
    }

    /**
     * Performs drawing of the component's content scrolled if required.
     **/
    public void draw(Graphics g, IlvTransformer t) {
        IlvRect bb = boundingBox(null);
        AffineTransform oldTransform = null;
        if (g instanceof Graphics2D) {
            Graphics2D g2D = (Graphics2D) g;
            oldTransform = g2D.getTransform();
            try {
                if (t != null) {
                    g2D.transform(new AffineTransform(
                    	t.getx11(), t.getx21(), 
                    	t.getx12(), t.getx22(), 
                    	t.getx0(), t.gety0()));
                }
                // The component paints in its own coordinates with the origin at its top-left
                // corner, so the origin is shifted to the box corner after the view transform is
                // applied.
                g2D.transform(AffineTransform.getTranslateInstance(bb.x, bb.y));
                component.paint(g2D);
            }
            finally {
                // The transform is restored even if paint throws, so later drawing with g is not
                // shifted.
                g2D.setTransform(oldTransform);
            }
        }
        else {
            if (t != null) {
                // Plain Graphics cannot scale. Only the box is transformed and floored to ints,
                // and the component is painted unscaled into a child Graphics at that place.
                t.applyFloor(bb);
            }
            else {
                bb.floor();
            }
            Graphics componentGraphics =
                g.create((int) bb.x, (int) bb.y,
                         (int) bb.width, (int) bb.height);
            try {
                component.paint(componentGraphics);
            }
            finally {
                componentGraphics.dispose();
            } 
        }
    }
    
    /**
     * Override in order to make sure that the internal index is updated correctly.
     */
    public void translate(float tx, float ty) {
        // translate, move, resize and scale all end in moveResize, so the cached box, the Swing
        // bounds and the inherited state stay in step.
        IlvRect r = boundingBox(null);
        r.x += tx;
        r.y += ty;
        moveResize(r);
    }

    /**
     * Override in order to make sure that the internal index is updated correctly.
     */
    public void move(float x, float y) {
        IlvRect r = boundingBox(null);
        r.x = x;
        r.y = y;
        moveResize(r);
    }

    /**
     * Override in order to make sure that the internal index is updated correctly.
     */
    public void resize(float w, float h) {
        IlvRect r = boundingBox(null);
        r.width = w;
        r.height = h;
        moveResize(r);
    }

    /**
     * Override in order to make sure that the internal index is updated correctly.
     */
    public void scale(double x, double y) {
        IlvRect r = boundingBox(null);
        r.width *= x;
        r.height *= y;
        moveResize(r);
    }

    /**
     * Override in order to make sure that the internal index is updated correctly.
     */
    public void moveResize(IlvRect r) {
        // Swing bounds are integers, so they are floored. The cached _bounds keeps the float
        // values.
        Rectangle bounds = new Rectangle(r.xFloor(), r.yFloor(), r.widthFloor(), r.heightFloor());
        component.setBounds(bounds);
        _bounds = new IlvRect(r);
        super.moveResize(r);
    }

    /**
     * Performs the initial contains test with the bounds of the component's window (scrolled if necessary).
     **/
    public boolean contains(IlvPoint p, IlvPoint epsilon, IlvTransformer t) {
        // t and epsilon are ignored. p is taken in the same space as the component bounds and is
        // made relative to the component before the test.
        int mx = (int) Math.floor(p.x);
        int my = (int) Math.floor(p.y);
        Rectangle b = component.getBounds();
        return component.contains(mx - b.x, my - b.y);
    }

    public IltcGraphicElement getOwningElement() {
        return owningElement;
    }

    public void setOwningElement(IltcGraphicElement owningElement) {
        this.owningElement = owningElement;
    }
}
