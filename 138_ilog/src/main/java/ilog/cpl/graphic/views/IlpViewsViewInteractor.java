/*
 * Connects a graphic controller's view to a manager-view interactor and routes mouse events to
 * per-object interactors. attach installs the wrapped interactor on the controller view's manager
 * view, and detach removes it again. processEvent hands each event to the manager view unless the
 * view reports it as already forwarded, and returns true in both cases. delegateEvent finds the
 * graphic under the mouse, synthesizes exit and enter events as the pointer moves between
 * representation objects, passes them to the objects' complete interactors, and keeps the current
 * object in lastObject between calls. Gesture actions fall back to the view's defaults when the
 * inherited lookup finds none.
 */
package ilog.cpl.graphic.views;

import ilog.cpl.graphic.IlpAbstractGraphicController;
import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpGraphicController;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.interactor.IlpDefaultObjectInteractionContext;
import ilog.cpl.interactor.IlpDefaultViewInteractor;
import ilog.cpl.interactor.IlpGesture;
import ilog.cpl.interactor.IlpInteractionContext;
import ilog.cpl.interactor.IlpInteractor;
import ilog.cpl.interactor.IlpInteractorLoggers;
import ilog.cpl.interactor.IlpViewInteractionContext;
import ilog.cpl.interactor.IlpViewInteractor;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.views.IlvManagerView;
import ilog.views.IlvManagerViewInteractor;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.logging.Level;

import javax.swing.Action;

public class IlpViewsViewInteractor extends IlpDefaultViewInteractor implements IlpViewInteractor {

    /**
     * Stays null after the no-argument constructor until setViewsInteractor is called; attach
     * installs whatever is stored here, null included.
     */
    private IlvManagerViewInteractor viewsInteractor;

    /**
     * Representation object under the mouse after the last delegated event; comparing it with the
     * new one is what decides whether exit and enter events are generated.
     */
    private IlpRepresentationObject lastObject = null;

    public IlpViewsViewInteractor(IlvManagerViewInteractor iViewsInteractor) {
        super();
        viewsInteractor = iViewsInteractor;
    }

    public IlvManagerViewInteractor getViewsInteractor() {
        return viewsInteractor;
    }

    public IlpViewsViewInteractor() {
        super();
    }

    public void setViewsInteractor(IlvManagerViewInteractor viewsInteractor) {
        this.viewsInteractor = viewsInteractor;
    }

    public void attach(IlpGraphicController controller) {
        super.attach(controller);
        // The casts require the controller's view to implement IlpViewsView and its manager view
        // to be an IlvManagerView, or ClassCastException is thrown.
        IlvManagerView interactorsView = (IlvManagerView) ((IlpViewsView) controller.getView()).getManagerView();
        interactorsView.setInteractor(viewsInteractor);
    }

    public void detach() {
        IlvManagerView interactorsView = (IlvManagerView) ((IlpViewsView) getController().getView()).getManagerView();
        // The interactor is cleared before super.detach, while the controller and its view are
        // still reached through getController; the cast fixes which setInteractor signature
        // receives the null.
        interactorsView.setInteractor((IlvManagerViewInteractor) null);
        super.detach();
    }

    /**
     * Goes to the inherited object dispatch only when object interactors are in use; otherwise
     * reports the event as not handled.
     */
    boolean dispatchToObjects(IlpViewInteractionContext icontext, AWTEvent event) {
        IlpInteractorLoggers.ilog_cpl_interactor.log(Level.FINEST, "IlpViewsViewInteractor dispatchToObjects {0}", event);
        if (isUsingObjectInteractor()) {
            return super.processEvent(icontext, event);
        }
        return false;
    }

    public boolean processEvent(IlpInteractionContext icontext, AWTEvent event) {
        IlpInteractorLoggers.ilog_cpl_interactor.log(Level.FINEST, "IlpViewsViewInteractor processEvent {0}", event);
        IlpManagerView view = ((IlpViewsView) getController().getView()).getManagerView();
        // Events the manager view reports as forwarded are not passed to it again, yet the method
        // still returns true, so the event counts as handled either way.
        if (!view.isForwarded(event)) {
            // The isLoggable check avoids building the argument array when FINEST logging is off.
            if (IlpInteractorLoggers.ilog_cpl_interactor.isLoggable(Level.FINEST)) {
                IlpInteractorLoggers.ilog_cpl_interactor.log(Level.FINEST, "IlpViewsViewInteractor forwarding to IlpManagerView {0} with view interactor = {1}"
                                                                , new Object[] {
                                                                                event,
                                                                                ((IlvManagerView) view).getInteractor() });
            }
            view.processEvent(event);
        }
        return true;
    }

    protected boolean delegateEvent(IlpInteractionContext icontext, MouseEvent event) {
        IlpInteractorLoggers.ilog_cpl_interactor_view.log(Level.FINEST, "IlpDefaultViewInteractor entered delegateEvent {0}", event);

        boolean delegated = false;
        // find object under mouse
        IlpRepresentationObject mouseObject = null;
        IlpGraphic mouseGraphic = null;
        IlpInteractor completeObjectInteractor = null;
        MouseEvent mouseObjectEvent = null;
        MouseEvent leftObjectEvent = null;

        IlpViewInteractionContext viewIContext = (IlpViewInteractionContext) icontext;
        IlpGraphicView view = icontext.getView();

        // first of all, check if get graphic
        mouseGraphic = view.getGraphic(new IlpPoint(event.getX(), event.getY()));
        if (mouseGraphic != null) {
            viewIContext.addGraphic(mouseGraphic);
            // get object
            mouseObject = mouseGraphic.getRepresentationObject();
        }

        // skip all event dispatching if object interactors are not used
        if (!isUsingObjectInteractor()) {
            return delegated;
        }

        // without an object under the mouse, only a move away from the last object is dispatched
        if (mouseObject == null) {
            // These early returns skip the update of lastObject, so a click on empty space leaves
            // the previously entered object recorded.
            if ((event.getID() != MouseEvent.MOUSE_MOVED) || (lastObject == null)) {
                // we quit
                return delegated;
            }
        }

        if (lastObject != null) {
            // check for left
            if (mouseObject == null) {
                // Moving from object A to empty space sends A a synthesized MOUSE_EXITED copying
                // the move's source, time, modifiers, position, click count and button with popup
                // trigger false, and lastObject becomes null.
                leftObjectEvent = new MouseEvent((Component) event.getSource(),
                                                MouseEvent.MOUSE_EXITED,
                                                event.getWhen(),
                                                event.getModifiers(),
                                                event.getX(),
                                                event.getY(),
                                                event.getClickCount(),
                                                false,
                                                event.getButton());
            } else if (mouseObject != lastObject) {
                // Moving from A to B sends A an exit and B an enter, both built from the same
                // move; the original event itself is not delivered to B.
                leftObjectEvent = new MouseEvent((Component) event.getSource(),
                                                MouseEvent.MOUSE_EXITED,
                                                event.getWhen(),
                                                event.getModifiers(),
                                                event.getX(),
                                                event.getY(),
                                                event.getClickCount(),
                                                false,
                                                event.getButton());

                // check for entered (mouseObject != lastObject)
                mouseObjectEvent = new MouseEvent((Component) event.getSource(),
                                                   MouseEvent.MOUSE_ENTERED,
                                                   event.getWhen(),
                                                   event.getModifiers(),
                                                   event.getX(),
                                                   event.getY(),
                                                   event.getClickCount(),
                                                   false,
                                                   event.getButton());

            }
            // standard case : mouseObject == lastObject, mouseObjectevent =
            // event
            else if (event.getID() != MouseEvent.MOUSE_EXITED) {
                // Any event other than an exit over the object already entered reaches its
                // interactor unchanged.
                mouseObjectEvent = event;
            }
            // mouse exits the same object : only the last object gets the event
            else {
                // A real exit over the same object goes to that object, and clearing mouseObject
                // makes lastObject null afterwards.
                leftObjectEvent = event;
                mouseObject = null;
            }
        }
        // no object under mouse
        else if (mouseObject == null) {
            return delegated;
        }
        // mouse moved onto a new object
        else if (event.getID() == MouseEvent.MOUSE_MOVED) {
            // The first move onto an object reaches it as MOUSE_ENTERED; later moves over the same
            // object pass through unchanged via the same-object branch.
            mouseObjectEvent = new MouseEvent((Component) event.getSource(),
                                               MouseEvent.MOUSE_ENTERED,
                                               event.getWhen(),
                                               event.getModifiers(),
                                               event.getX(),
                                               event.getY(),
                                               event.getClickCount(),
                                               false,
                                               event.getButton());
        }
        // standard case : send directly
        else {
            // A non-move event on an object with no previous object, such as a press, is sent as
            // is.
            mouseObjectEvent = event;
        }

        // The exit dispatch runs before the enter dispatch, so the old object sees its exit first.
        if (lastObject != null && leftObjectEvent != null) {
            completeObjectInteractor = ((IlpAbstractGraphicController) getController()).getCompleteObjectInteractor(lastObject);
            if (completeObjectInteractor != null) {
                // This context serves only the exit dispatch and is not stored in the view
                // context; only the current object's context is set there.
                IlpDefaultObjectInteractionContext oicontext = new IlpDefaultObjectInteractionContext(view, lastObject);
                IlpInteractorLoggers.ilog_cpl_interactor_view.log(Level.FINEST, "Delegating event to object interactor {0}", completeObjectInteractor);
                delegated = completeObjectInteractor.processEvent(oicontext, leftObjectEvent);
                IlpInteractorLoggers.ilog_cpl_interactor_view.log(Level.FINEST, "Delegated event to object interactor -> handled = {0}", (delegated ? Boolean.TRUE : Boolean.FALSE));
            }
        }

        if (mouseObject != null && mouseObjectEvent != null) {
            completeObjectInteractor = ((IlpAbstractGraphicController) getController()).getCompleteObjectInteractor(mouseObject);
            if (completeObjectInteractor != null) {
                IlpDefaultObjectInteractionContext oicontext = new IlpDefaultObjectInteractionContext(view, mouseObject);

                // The view context gets an object context only when the object has a complete
                // interactor.
                viewIContext.setObjectContext(oicontext);

                IlpInteractorLoggers.ilog_cpl_interactor_view.log(Level.FINEST, "Delegating event to object interactor {0}", completeObjectInteractor);
                // This result overwrites the exit result, so when moving from A to B the return
                // value reflects how B's interactor handled the enter.
                delegated = completeObjectInteractor.processEvent(oicontext, mouseObjectEvent);
                IlpInteractorLoggers.ilog_cpl_interactor_view.log(Level.FINEST, "Delegated event to object interactor -> handled = {0}", (delegated ? Boolean.TRUE : Boolean.FALSE));
            }
        }

        // keep last object state
        lastObject = mouseObject;

        // reset context
        if (delegated) {
            // Both the interaction context and its state are reset only when an object interactor
            // handled the event.
            icontext.reset();

            getInteractionState(icontext).reset();
        }

        return delegated;
    }

    public Action getGestureAction(IlpGesture gesture) {
        // A gesture action from the inherited lookup takes precedence; the view's default is asked
        // only when that returns null.
        Action action = super.getGestureAction(gesture);
        if (action != null)
            return action;
        action = ((IlpViewsView) getController().getView()).getDefaultGestureAction(gesture);
        return action;
    }
}
