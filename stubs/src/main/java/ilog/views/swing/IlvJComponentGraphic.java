// Stand-in for ilog.views.swing.IlvJComponentGraphic of the graphics framework: only what this project calls.
package ilog.views.swing;

import ilog.views.IlvGraphic;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Graphics;
import javax.swing.JComponent;

/** A Swing component drawn in a rectangle of the manager. */
public class IlvJComponentGraphic extends IlvGraphic {

    private final IlvRect rect;

    private final JComponent component;

    public IlvJComponentGraphic(IlvRect rect, JComponent component) {
        this.rect = new IlvRect(rect);
        this.component = component;
    }

    public IlvGraphic copy() {
        return new IlvJComponentGraphic(rect, component);
    }

    public JComponent getJComponent() {
        return component;
    }

    public IlvRect boundingBox(IlvTransformer t) {
        IlvRect r = new IlvRect(rect);
        if (t != null) {
            t.apply(r);
        }
        return r;
    }

    public void applyTransform(IlvTransformer t) {
        t.apply(rect);
    }

    public void draw(Graphics g, IlvTransformer t) {
        IlvRect r = boundingBox(t);
        component.setBounds(0, 0, r.widthFloor(), r.heightFloor());
        Graphics cg = g.create(r.xFloor(), r.yFloor(), r.widthFloor(), r.heightFloor());
        component.paint(cg);
        cg.dispose();
    }
}
