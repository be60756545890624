// Stand-in for ilog.views.interactor.IlvRotateInteractor of the graphics framework: only what this project calls.
package ilog.views.interactor;

import ilog.views.IlvGraphic;
import ilog.views.IlvGraphicEnumeration;
import ilog.views.IlvManager;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;

import java.awt.event.MouseEvent;

/** Rotates the selected objects about the centre of their box as the mouse is dragged around it. */
public class IlvRotateInteractor extends ilog.views.IlvManagerViewInteractor {

    private boolean opaqueMode;
    private boolean permanent = true;
    private double lastAngle;
    private IlvPoint center;

    /**
     * The flag is only stored: this stub always turns objects live while dragging, while the
     * library's interactor draws just an outline until release when it is not in opaque mode.
     */
    public void setOpaqueMode(boolean opaque) {
        opaqueMode = opaque;
    }

    public boolean isOpaqueMode() {
        return opaqueMode;
    }

    public void setPermanent(boolean permanent) {
        this.permanent = permanent;
    }

    public boolean isPermanent() {
        return permanent;
    }

    private double angle(MouseEvent e) {
        IlvPoint p = new IlvPoint(e.getX(), e.getY());
        getManagerView().getTransformer().inverse(p);
        return Math.toDegrees(Math.atan2(p.y - center.y, p.x - center.x));
    }

    protected void processMouseEvent(MouseEvent e) {
        IlvManager manager = getManager();
        if (manager == null) {
            return;
        }
        if (e.getID() == MouseEvent.MOUSE_PRESSED && manager.getSelectedObjectsCount() > 0) {
            IlvRect box = null;
            for (IlvGraphicEnumeration en = manager.getSelectedObjects(); en.hasMoreElements();) {
                IlvRect r = en.nextElement().boundingBox(null);
                if (box == null) {
                    box = new IlvRect(r);
                } else {
                    box.add(r);
                }
            }
            center = new IlvPoint((float) box.getCenterX(), (float) box.getCenterY());
            lastAngle = angle(e);
        } else if (e.getID() == MouseEvent.MOUSE_RELEASED && center != null) {
            center = null;
            if (!permanent) {
                getManagerView().popInteractor();
            }
        }
    }

    protected void processMouseMotionEvent(MouseEvent e) {
        if (e.getID() == MouseEvent.MOUSE_DRAGGED && center != null) {
            double a = angle(e);
            IlvManager manager = getManager();
            for (IlvGraphicEnumeration en = manager.getSelectedObjects(); en.hasMoreElements();) {
                IlvGraphic g = en.nextElement();
                if (manager.isMovable(g)) {
                    g.rotate(center, (int) Math.round(a - lastAngle));
                }
            }
            lastAngle = a;
            manager.reDrawViews();
        }
    }
}
