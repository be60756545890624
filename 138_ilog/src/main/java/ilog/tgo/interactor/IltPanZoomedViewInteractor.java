/*
 * Pans a magnified view while a mouse button is held. A press picks a zoom level from the button,
 * builds a transformer that scales the manager around the mouse point and centres that point in
 * the view, activates the view and starts its redraw timer. Drags recompute that transformer for
 * the new position and translate the view by the change in offset; the release stops the timer and
 * repaints. The view given to the constructor must also be an IlvManagerView and a Component, as
 * both casts are used.
 */
package ilog.tgo.interactor;

import ilog.tgo.util.IltPanZoomedView;
import ilog.views.IlvManagerView;
import ilog.views.IlvManagerViewInteractor;
import ilog.views.IlvTransformer;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.MouseEvent;

import javax.swing.Timer;

public
class IltPanZoomedViewInteractor
    extends IlvManagerViewInteractor
{
    /**
     * The magnified view being driven, separate from the view this interactor is attached to;
     * lastX and lastY hold the latest mouse position in this interactor's view.
     */
    private IltPanZoomedView view;
    private boolean panning = false;
    private int zoomLevel;
    private int lastX;
    private int lastY;

    public IltPanZoomedViewInteractor(IltPanZoomedView view){
        super();

        // 0x30 == AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK
        enableEvents(0x30); 
        
        this.view = view;
    }

    /**
     * Level 1 gives 2.0, level 2 gives 4.0, level 3 gives 8.0; any other level leaves the scale at
     * 1.0.
     */
    protected double zoomFactor(int zoomLevel){
        switch(zoomLevel){
          case 1:
              return 2.0;
          case 2:
              return 4.0;
          case 3:
              return 8.0;
        }
        return 1.0;
    }

    private IlvTransformer computeTransformer(){
        // Starts from this interactor's view transformer, copied so the original is not changed,
        // or the identity when there is none.
        IlvTransformer tr = getTransformer();
        IlvTransformer tr1;
        if (tr != null){
            tr1 = (IlvTransformer)tr.clone();
        } else {
            tr1 = new IlvTransformer();
        }
        // first shift so that the mouse point becomes the origin,
        tr1.setValues(tr1.getx0() - lastX,
                      tr1.gety0() - lastY);
        double s = zoomFactor(zoomLevel);
        // then apply the zoom factor
        tr1.compose(new IlvTransformer(s, 0.0, 0.0, s, 0.0, 0.0));
        // and finally move the origin to the center of the view.
        Dimension size = ((Component)view).getSize();
        // E.g. with an identity start, lastX 100, lastY 50, level 1 and a 400 by 300 view, the
        // offset goes (-100,-50), then (-200,-100) after scaling, then (0,50), so manager point
        // (100,50) lands at the centre (200,150).
        tr1.setValues(tr1.getx0() + 0.5 * size.width,
                      tr1.gety0() + 0.5 * size.height);
        return tr1;
    }

    protected void processMouseEvent(MouseEvent evt)
    {
        if(evt.getID() == MouseEvent.MOUSE_PRESSED)
            {
                // A press while already panning is ignored, so the zoom level cannot change
                // mid-pan.
                if (!panning){
                    // Button 3 zooms most (level 3), button 2 uses level 2, any other button level
                    // 1.
                    if (evt.getButton() == MouseEvent.BUTTON3){
                        zoomLevel = 3;
                    } else if (evt.getButton() == MouseEvent.BUTTON2){
                        zoomLevel = 2;
                    } else {
                        zoomLevel = 1;
                    }
                    panning = true;
                    lastX = evt.getX();
                    lastY = evt.getY();
                    ((IlvManagerView)view).setTransformer(computeTransformer());
                    view.setActive(true);
                    view.repaintImmediately();
                    // The redraw timer runs while the button is held; each drag restarts it.
                    view.getRedrawTimer().start();
                }
            }
        else if(evt.getID() == MouseEvent.MOUSE_RELEASED)
            {
                if(panning){
                    panning = false;
                    // Stopping the timer before the immediate repaint leaves no pending timed
                    // redraw after the pan ends.
                    view.getRedrawTimer().stop();
                    view.repaintImmediately();
                }
            }
        super.processMouseEvent(evt);
    }
    
    protected void processMouseMotionEvent(MouseEvent evt)
    {
        if(evt.getID() == MouseEvent.MOUSE_DRAGGED && panning)
            {
                // translate the view by the offset of the new transformer.
                IlvTransformer previous =
                    ((IlvManagerView)view).getTransformer();
                lastX = evt.getX();
                lastY = evt.getY();
                IlvTransformer newTr = computeTransformer();
                // Only the translation offsets are compared, since the scale is the same for the
                // whole pan; the view is moved by that difference instead of receiving a new
                // transformer.
                double dx = newTr.getx0() - previous.getx0();
                double dy = newTr.gety0() - previous.gety0();
                ((IlvManagerView)view).translate((float)dx, (float)dy, true);
                Timer timer = view.getRedrawTimer();
                // Stop then start restarts the timer's delay, so its redraw is postponed while the
                // mouse keeps moving.
                timer.stop();
                timer.start();
            }
        super.processMouseMotionEvent(evt);
    }
    
}
