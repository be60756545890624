/*
 * Installs a view interactor with no behaviour of its own: after the superclass has processed each
 * key, mouse, mouse-motion or focus event, the same event is handed to the manager together with
 * this interactor's view, so the manager receives input as if no view interactor were set.
 */
package ilog.tgo.interactor;

import ilog.tgo.IltSystem;
import ilog.views.IlvManagerViewInteractor;

import java.awt.AWTEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

public
class IltManagerViewDefaultInteractor
    extends IlvManagerViewInteractor
{
    public IltManagerViewDefaultInteractor(){
        super();
        
        IltSystem.BeanInit(this, false);

        // Without these masks the four process methods below would not be called for these event
        // kinds.
        enableEvents(AWTEvent.KEY_EVENT_MASK | 
                     AWTEvent.MOUSE_EVENT_MASK | 
                     AWTEvent.MOUSE_MOTION_EVENT_MASK |
                     AWTEvent.FOCUS_EVENT_MASK);
    }

    protected void processFocusEvent(FocusEvent evt)
    {
        super.processFocusEvent(evt);
        getManager().processEvent(evt, getManagerView());
    }

    protected void processKeyEvent(KeyEvent evt)
    {
        super.processKeyEvent(evt);
        getManager().processEvent(evt, getManagerView());
    }

    protected void processMouseEvent(MouseEvent evt)
    {
        super.processMouseEvent(evt);
        getManager().processEvent(evt, getManagerView());
    }

    protected void processMouseMotionEvent(MouseEvent evt)
    {
        super.processMouseMotionEvent(evt);
        getManager().processEvent(evt, getManagerView());
    }
}
