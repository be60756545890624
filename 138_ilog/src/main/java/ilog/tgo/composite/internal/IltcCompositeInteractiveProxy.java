/*
 * Stands in for a composite graphic inside a manager: it draws nothing, and hands its bounding
 * box, transforms, hit tests and selection to the composite, optionally mapping coordinates
 * through a zoom transformer pair. It also routes AWT events: dispatchToObjects picks the graphic
 * under the mouse through IltcCompositeManager.GetObject and passes the event to that graphic's
 * object interactor, with a context matching the manager that holds it. The target graphic, last
 * mouse position, press flag and tracking flag persist across calls, so the handling of each event
 * depends on the events that came before it.
 */
package ilog.tgo.composite.internal;

import ilog.cpl.graphic.IlpPositionSource;
import ilog.tgo.composite.IltcCompositeGraphic;
import ilog.tgo.composite.IltcCompositeManager;
import ilog.views.IlvGraphic;
import ilog.views.IlvGraphicBag;
import ilog.views.IlvGrid;
import ilog.views.IlvManager;
import ilog.views.IlvManagerView;
import ilog.views.IlvObjectInteractor;
import ilog.views.IlvObjectInteractorContext;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvSelection;
import ilog.views.IlvTransformer;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/**
 * Internal use only.
 */
public class IltcCompositeInteractiveProxy extends IlvGraphic implements IltcAuxiliaryIlvGraphic {

    final IltcCompositeGraphic graphic;
    /**
     * When this is set the inverse must also be set, since the methods below test only this field
     * and then clone the inverse.
     */
    public IlvTransformer _zoomTransformer;
    public IlvTransformer _zoomTransformerInverse;
    private IlvGraphic targetGraphic;
    /**
     * Last mouse position, reused to find the target for key events, which carry no position.
     */
    private int mouseX, mouseY;
    /**
     * pressed ties a release to a preceding press; tracking is true between mouse entered and
     * mouse exited.
     */
    private boolean pressed = false;
    private boolean tracking = false;

    public IltcCompositeInteractiveProxy(IltcCompositeGraphic graphic) {
        super();
        this.graphic = graphic;
    }

    public IltcCompositeGraphic getGraphic() {
        return graphic;
    }

    /**
     * Returns null. Composite view proxies should not be copied.
     **/
    public IlvGraphic copy() {
        return null;
    }

    public void draw(Graphics g, IlvTransformer t) {
    }

    /**
     * Returns the bounding box of graphic image
     * @param t the transformer to apply on the bounding box.
     */
    public IlvRect boundingBox(IlvTransformer t) {
        if (_zoomTransformer != null) {
            // Works on a clone so composing t does not alter the stored inverse.
            IlvTransformer tr = (IlvTransformer) _zoomTransformerInverse.clone();
            if (t != null) {
                tr.compose(t);
            }
            t = tr;
        }
        return graphic.boundingBoxAllParts(t);
    }

    @Override
    public void applyTransform(IlvTransformer t) {
        if (_zoomTransformer != null && t != null) {
            // Surrounds t with the inverse and forward zoom on a clone of the inverse; the
            // composite then receives the change tagged with the user position source.
            IlvTransformer tr = (IlvTransformer) _zoomTransformerInverse.clone();
            tr.compose(t);
            tr.compose(_zoomTransformer);
            t = tr;
        }
        graphic.applyTransform(t, IlpPositionSource.USER);
    }

    /**
     * Checks if a point is contained by the composite object.
     **/
    public boolean contains(IlvPoint p, IlvPoint epsilon, IlvTransformer t) {
        if (_zoomTransformer != null) {
            // Maps a copy of the point through the zoom so the caller's point is left unchanged.
            p = (IlvPoint) p.clone();
            _zoomTransformer.apply(p);
            IlvTransformer tr = (IlvTransformer) _zoomTransformerInverse.clone();
            if (t != null) {
                tr.compose(t);
            }
            t = tr;
        }
        return graphic.containsAllParts(p, epsilon, t);
    }

    /**
     * Forwards the event to appropriate linked objects.
     **/
    public boolean dispatchToObjects(AWTEvent e, IlvManagerView view) {
        // A target that has been removed from its bag is dropped so no event goes to a detached
        // graphic.
        if (targetGraphic != null && targetGraphic.getGraphicBag() == null) {
            targetGraphic = null;
        }
        // targ starts as the current target, so event types not listed below, such as drags, go to
        // the graphic picked at the press. An exit goes to the graphic the mouse just left,
        // because targ is read before the switch clears the target.
        IlvGraphic targ = targetGraphic;
        switch (e.getID()) {
        case KeyEvent.KEY_PRESSED:
        case KeyEvent.KEY_RELEASED:
            // key events go to the object under the last known mouse position
            targ = IltcCompositeManager.GetObject(new IlvPoint(mouseX, mouseY), view);
            break;
        case MouseEvent.MOUSE_PRESSED:
            // On a second or later click with a target already known, the target from the first
            // press is kept and no new hit test is made.
            if (((MouseEvent) e).getClickCount() > 1 && targetGraphic != null) {
                break;
            }
            pressed = true;
            mouseX = ((MouseEvent) e).getX();
            mouseY = ((MouseEvent) e).getY();
            targetGraphic = IltcCompositeManager.GetObject(new IlvPoint(mouseX, mouseY), view);
            targ = targetGraphic;
            break;
        case MouseEvent.MOUSE_RELEASED:
            if (pressed) {
                pressed = false;
                mouseX = ((MouseEvent) e).getX();
                mouseY = ((MouseEvent) e).getY();
                targ = IltcCompositeManager.GetObject(new IlvPoint(mouseX, mouseY), view);
                // After a release the target is kept only while the mouse is still inside;
                // otherwise it is cleared.
                if (tracking) {
                    targetGraphic = targ;
                } else {
                    targetGraphic = null;
                }
            }
            break;
        case MouseEvent.MOUSE_MOVED:
            mouseX = ((MouseEvent) e).getX();
            mouseY = ((MouseEvent) e).getY();
            targ = IltcCompositeManager.GetObject(new IlvPoint(mouseX, mouseY), view);
            if (tracking) {
                targetGraphic = targ;
            }
            break;
        case MouseEvent.MOUSE_ENTERED:
            tracking = true;
            mouseX = ((MouseEvent) e).getX();
            mouseY = ((MouseEvent) e).getY();
            targetGraphic = IltcCompositeManager.GetObject(new IlvPoint(mouseX, mouseY), view);
            targ = targetGraphic;
            break;
        case MouseEvent.MOUSE_EXITED:
            if (tracking) {
                mouseX = ((MouseEvent) e).getX();
                mouseY = ((MouseEvent) e).getY();
                targetGraphic = null;
                tracking = false;
            }
            break;
        }
        if (targ != null) {
            return dispatchToGraphic(targ, e, view);
        }
        return false;
    }

    boolean dispatchToGraphic(IlvGraphic gr, AWTEvent e, IlvManagerView view) {
        IlvObjectInteractor io = gr.getObjectInteractor();
        if (io != null) {
            IlvObjectInteractorContext c = view;
            // Walks up the chain of bags to the nearest enclosing manager. If that manager is not
            // the view's own, the interactor gets a context using that manager's drawing
            // transformer. The walk stops at a bag that is not a graphic.
            for (IlvGraphicBag grb = gr.getGraphicBag(); grb != null; grb = ((IlvGraphic) grb).getGraphicBag()) {
                if (grb instanceof IlvManager) {
                    if (grb != view.getManager()) {
                        c = new SubnetworkObjectInteractorContext(view, (IlvManager) grb);
                    }
                    break;
                }
                if (!(grb instanceof IlvGraphic)) {
                    break;
                }
            }
            return io.processEvent(gr, e, c);
        } else {
            return false;
        }
    }

    /**
     * Creates a selection envelope for this object.
     * 
     */
    public IlvSelection makeSelection() {
        return graphic.makeSelection();
    }

    /**
     * Passes every call straight to the view except getTransformer, which returns the nested
     * manager's drawing transformer for that view.
     */
    private static class SubnetworkObjectInteractorContext implements IlvObjectInteractorContext {

        private IlvManagerView view;
        private IlvManager manager;

        public SubnetworkObjectInteractorContext(IlvManagerView view, IlvManager manager) {
            this.view = view;
            this.manager = manager;
        }

        public IlvTransformer getTransformer() {
            return manager.getDrawingTransformer(view);
        }

        public Graphics getGraphics() {
            return view.getGraphics();
        }

        public IlvGrid getGrid() {
            return view.getGrid();
        }

        public void setCursor(Cursor cursor) {
            view.setCursor(cursor);
        }

        public Cursor getCursor() {
            return view.getCursor();
        }

        public boolean isCursorSet() {
            return view.isCursorSet();
        }

        public void repaint(IlvRect box) {
            view.repaint(box);
        }

        public void ensureVisible(IlvPoint pt) {
            view.ensureVisible(pt);
        }

        public void snapToGrid(IlvPoint point) {
            view.snapToGrid(point);
        }

        public Color getDefaultXORColor() {
            return view.getDefaultXORColor();
        }

        public Color getDefaultGhostColor() {
            return view.getDefaultGhostColor();
        }
    }
}
