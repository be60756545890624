/*
 * Moves one composite graphic by a mouse drag, then removes itself from the view. A button-1 press
 * records the start point in manager coordinates, drags redraw a translated ghost once the pointer
 * has moved far enough, and the release erases the ghost, applies the translation through the
 * graphic's interactive proxy and pops the interactor. The pressed and dragging flags carry the
 * state between these events.
 */
package ilog.tgo.interactor;

import ilog.tgo.composite.IltcCompositeGraphic;
import ilog.views.IlvManagerViewInteractor;
import ilog.views.IlvPoint;
import ilog.views.IlvTransformer;

import java.awt.AWTEvent;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

public
class IltMoveInteractor
    extends IlvManagerViewInteractor
{   
    private IltcCompositeGraphic graphic;
    /**
     * pressed is set only by a button-1 press and cleared on release; dragging becomes true once
     * the movement threshold is passed and stays true until the next press or release.
     */
    private boolean pressed = false;
    private boolean dragging = false;
    /**
     * Both points are in manager coordinates; their difference is the translation shown by the
     * ghost and applied on release.
     */
    private final IlvPoint startPoint = new IlvPoint();
    private final IlvPoint endPoint = new IlvPoint();

    public IltMoveInteractor(IltcCompositeGraphic graphic)
    {
        super();
        
        this.graphic = graphic;
        
        // 0x30 == AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK
        enableEvents(0x30); 
    }

    public IltcCompositeGraphic getGraphic()
    {
        return graphic;
    }
        
    protected boolean validate(IlvPoint p1, IlvPoint p2){        
        // Works in view pixels; e.g. dx 3 and dy 3 passes through the distance test (18 >= 16),
        // while dx 2 and dy 3 fails (13).
        float dx = Math.abs(p1.x - p2.x);
        float dy = Math.abs(p1.y - p2.y);
        // at least 4 pixels away
        return dx >= 4 || dy >= 4 || dx*dx + dy*dy >= 16;
    }

    /**
     * Maps both manager points back to view coordinates so the threshold is in pixels; the clones
     * keep startPoint and the caller's point unchanged.
     */
    private boolean validateTransformed(IlvPoint p1, IlvPoint p2, IlvTransformer transformer){
        if (transformer != null){
            p1 = (IlvPoint)p1.clone();
            transformer.apply(p1);
            p2 = (IlvPoint)p2.clone();
            transformer.apply(p2);
        }
        return validate(p1, p2);
    }

    protected void drawGhost(Graphics g){
        if (pressed && dragging) {
            // Translation by endPoint minus startPoint, e.g. start (10,10) and end (25,18) give
            // (15,8), then composed with the view transformer so the ghost is drawn at screen
            // positions.
            IlvTransformer transformer = new IlvTransformer(1.0, 0.0, 0.0, 1.0, endPoint.x - startPoint.x, endPoint.y - startPoint.y);
            transformer.compose(getTransformer());
            graphic.drawGhostCorrectly(g, transformer);
        }
    }

    protected void trigger(AWTEvent event, float dx, float dy)
    {
        // Protected so subclasses can change what a finished move does; the default moves the
        // proxy by the drag offset.
        graphic.getInteractiveProxy().applyTransform(
            new IlvTransformer(1, 0, 0, 1, dx, dy));
    }

    private void updateGhost(MouseEvent event, boolean start){
        IlvPoint screenPoint = new IlvPoint(event.getX(),
                                            event.getY());
        IlvPoint currentPoint = (IlvPoint)screenPoint.clone();
        IlvTransformer tr = getTransformer();
        if(tr != null){
            // The view transformer is inverted to turn the mouse position into manager
            // coordinates; with no transformer the two coincide.
            tr.inverse(currentPoint);
        }
        if (start){
            startPoint.move(currentPoint.x, currentPoint.y);
        }
        // Once this threshold test passes, dragging is not reset here, so later moves back toward
        // the start keep the ghost shown.
        if (validateTransformed(currentPoint, startPoint, tr)){
            dragging = true;
        }
        if (dragging){
            endPoint.move(currentPoint.x, currentPoint.y);
        }
        // Uses the unconverted screen point, since ensureVisible works in view coordinates.
        ensureVisible(screenPoint);
        if (dragging){
            drawGhost();
        }
    }

    /**
     * Erases by drawing the same ghost again at the unchanged endPoint, so it must run before
     * updateGhost moves endPoint.
     */
    private void eraseGhost(){
        if (dragging){
            drawGhost();
        }
    }

    private void finishMove(MouseEvent event){
        IlvPoint screenPoint = new IlvPoint(event.getX(),
                                            event.getY());
        IlvPoint currentPoint = (IlvPoint)screenPoint.clone();
        IlvTransformer tr = getTransformer();
        if(tr != null){
            tr.inverse(currentPoint);
        }

        // A release within the threshold, such as a click without a drag, applies no translation.
        if (validateTransformed(currentPoint, startPoint, tr)){
            ensureVisible(screenPoint);            
            trigger(event, currentPoint.x - startPoint.x, currentPoint.y - startPoint.y);
        }
    }

    protected synchronized void processMouseEvent(MouseEvent evt)
    {
        switch(evt.getID()){
          case MouseEvent.MOUSE_PRESSED:
              // A second press while already pressed, or a press of any other button, is ignored.
              if (!pressed && evt.getButton() == MouseEvent.BUTTON1){
                  pressed = true;
                  dragging = false;
                  updateGhost(evt, true);
              }
              break;
          case MouseEvent.MOUSE_RELEASED:
              if (pressed){
                  // Erases before dragging is cleared because eraseGhost only draws when dragging
                  // is true.
                  eraseGhost();
                  pressed = false;
                  dragging = false;
                  finishMove(evt);
                  // Popped after every release that follows a valid press, whether or not the
                  // graphic moved.
                  getManagerView().popInteractor();
              }
              break;
        default:
        }
        super.processMouseEvent(evt);
    }
    
    protected synchronized void processMouseMotionEvent(MouseEvent evt)
    {
        // Dragging without a prior button-1 press does nothing; the order erase then update keeps
        // one ghost on screen.
        if(evt.getID() == MouseEvent.MOUSE_DRAGGED && pressed){
            eraseGhost();
            updateGhost(evt, false);
        }
        super.processMouseMotionEvent(evt);
    }
    
}
