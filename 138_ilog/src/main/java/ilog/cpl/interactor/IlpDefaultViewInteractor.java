package ilog.cpl.interactor;

import ilog.cpl.graphic.IlpAbstractGraphicController;
import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpGraphicController;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.model.IlpRepresentationObject;

import java.awt.AWTEvent;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.logging.Level;

import javax.swing.Action;

/**
 * A component in charge of delegating events to the object interactor.
 * <br/><br/>
 * This class can be used to design a derived concept of an
 * {@link IlpViewInteractor} in order to provide new rules of delegation.
 * <br/><br/>
 * By default, this class delegates the event to the appropriate
 * {@link IlpObjectInteractor}.
 * <br/><br/>
 * More precisely, {@link #delegateEvent} tries to search a graphic at
 * the provided position in the view. If found, it will retrieve the
 * representation object. If not found, it will try to look at the
 * {@link IlpRepresentationObject} at this position. Then, if
 * {@link #isUsingObjectInteractor()} is {@code true}, it will
 * retrieve the corresponding object interactor from the
 * controller. An object interaction context is then set in the
 * {@link IlpViewInteractionContext} and the {@code processEvent} method
 * of the object interactor is called.
 * <br/><br/>
 * If you want to personalize this delegation, a good solution is to override
 * the {@link #delegateEvent} method.
 *
 * @see IlpViewInteractor
 * @see IlpViewInteractionContext
 * @see IlpObjectInteractor
 */
public class IlpDefaultViewInteractor
    extends IlpAbstractInteractor
    implements IlpViewInteractor
{
    private IlpGraphicController controller;
    private boolean usingObjectInteractor = true;

    /**
     * Single shared factory used by every instance. It ignores the action argument and casts the
     * context, so any context that is not an IlpViewInteractionContext fails with
     * ClassCastException.
     */
    private static final IlpActionEventFactory defaultActionEventFactory = new IlpActionEventFactory() {
        @Override
        public ActionEvent create(Action action,
                                  IlpInteractionContext context,
                                  IlpInteractionState state,
                                  int modifiers) {

            IlpViewInteractionContext viewContext
            = (IlpViewInteractionContext) context;

            return
            new IlpViewActionEvent(viewContext,
                                   state,
                                   modifiers);
        }
    };

    // A reusable IlpInteractionState
    private IlpInteractionState interactionState = new IlpInteractionState();


    /**
     * Returns the default action event factory. Developers can use
     * this factory to create their own factory that use the default
     * view interactor behavior.
     * @return the default action event factory.
     */
    public static IlpActionEventFactory GetDefaultActionEventFactory() {
        // Always the same instance; createActionEvent goes through this method, so a subclass
        // overriding neither gets the view action event.
        return
            defaultActionEventFactory;
    }

    @Override
    public void attach(IlpGraphicController controller) {
        // Null is refused here; detach() is the only way to clear the controller.
        if (controller == null) {
            throw new IllegalArgumentException("Cannot attach a null controller, use detach() instead");
        }

        // Attaching the controller already held is a no-op, so repeated calls with it never throw.
        if (controller == this.controller) {
            return;
        }

        // Only one controller at a time: detach first before attaching a different one.
        if (this.controller != null) {
            throw new IllegalStateException("View interactor already attached to a controller");
        }

        this.controller = controller;
    }

    @Override
    public void detach() {
        // Succeeds even when nothing is attached.
        controller = null;
    }

    @Override
    public IlpGraphicController getController() {
        return controller;
    }

    /**
     * Set whether this interactor will try to propagate the event
     * to the associated object interactor.
     * @param usingObjectInteractor if {@code true}, the object
     * interactor will be searched and will be called through the
     * {@link #delegateEvent} method.
     */
    public void setUsingObjectInteractor(boolean usingObjectInteractor) {
        this.usingObjectInteractor = usingObjectInteractor;
    }

    /**
     * Returns whether this interactor will try to propagate the event
     * to the associated object interactor.
     */
    public boolean isUsingObjectInteractor() {
        return usingObjectInteractor;
    }

    /**
     * The same instance is returned for every context, so all contexts handled by this interactor
     * share one state, and resetting it affects them all.
     */
    @Override
    protected IlpInteractionState getInteractionState(IlpInteractionContext context) {
        // Returns the interaction state dedicated to the view.
        // Subclasses of IlpDefaultViewInteractor may override this method.
        return interactionState;
    }

    @Override
    protected boolean delegateEvent(IlpInteractionContext context,
                                    MouseEvent event) {
        // 1. Get the real object to interact with.
        // 2. Get the appropriate object interactor for this object.
        // 3. Create or reuse an object context and call
        //     objectinteractor.processEvent(objectcontext, event)
        IlpInteractorLoggers.ilog_cpl_interactor_view.log(Level.FINEST, "IlpDefaultViewInteractor entered delegateEvent {0}", event);
        // Stays false unless an object interactor is found and reports the event handled.
        boolean result = false;
        // processEvent rejects other context types, so calls routed through it never fail this
        // cast.
        IlpViewInteractionContext viewContext = (IlpViewInteractionContext) context;

        // Find out what graphic object is at the event position.
        IlpGraphicView view = context.getView();
        // The mouse event coordinates are used as they are as the view position.
        IlpPoint p = new IlpPoint(event.getX(), event.getY());
        // A graphic hit takes precedence; the representation object lookup below runs only when no
        // graphic is found.
        IlpGraphic gr = view.getGraphic(p);
        IlpRepresentationObject ro = null;
        if (gr != null) {
            // A graphic is found, and maybe a representationObject
            viewContext.addGraphic(gr);
            // May be null if the graphic has no representation object; then no object interactor
            // is called.
            ro = gr.getRepresentationObject();
        } else {
            // No graphic was found at this position.
            // So find out the IlpRepresentationObject at this position.
            ro = view.getRepresentationObject(p);
            if (ro != null) {
                // Registered in the context only when something was found at the position.
                viewContext.addRepresentationObject(ro);
            }
        }

        // Is there an object to interact with?
        if (isUsingObjectInteractor() && ro != null) {
            // Find the object interactor for this representation object
            IlpInteractor iter =
                ((IlpAbstractGraphicController) getController()).
                getCompleteObjectInteractor(ro);

            // With no interactor for this object, the event stays unhandled and the object context
            // is left as it was.
            if (iter != null) {
                // The behavior of the object interactor will be done with the
                // IlpObjectInteractionContext.
                IlpObjectInteractionContext interactionContext =
                    viewContext.getObjectContext();
                // Test if we have to reuse the existing interactionContext
                // or if we have to create a new IlpInteractionContext for
                // the object interactor.
                if (interactionContext == null ||
                    interactionContext.getRepresentationObject() != ro ||
                    interactionContext.getGraphic() != gr) {

                    // A new object context is built when there is none or when the representation
                    // object or graphic differs by identity. Otherwise it is reused, so the object
                    // interactor keeps its context across events on the same object.
                    if (gr != null) {
                        // Built from the graphic when one was hit, otherwise from the
                        // representation object alone.
                        interactionContext =
                            (IlpObjectInteractionContext)
                            new IlpDefaultObjectInteractionContext(view, gr);
                    } else {
                        interactionContext =
                            new IlpDefaultObjectInteractionContext(view, ro);
                    }
                    // Stored so the next event on the same object and graphic reuses it.
                    viewContext.setObjectContext(interactionContext);
                }

                IlpInteractorLoggers.ilog_cpl_interactor_view.log(Level.FINEST, "Delegating event to object interactor {0}", iter);
                result = iter.processEvent(interactionContext, event);
                IlpInteractorLoggers.ilog_cpl_interactor_view.log(Level.FINEST, "Delegated event to object interactor -> handled = {0}", result?Boolean.TRUE:Boolean.FALSE);
                // Unhandled events leave the view context and view state untouched.
                if (result) {
                    // If the object interactor handled this event we return true and
                    // reset the context and the interaction state of the view interactor.
                    context.reset();
                    // This is the shared state, so it is cleared for every context of this
                    // interactor.
                    getInteractionState(context).reset();
                }
            }
        }
        return result;
    }

    @Override
    public boolean processEvent(IlpInteractionContext context, AWTEvent event) {
        // Checked before the superclass runs, so delegateEvent and the factory casts can rely on
        // the type.
        if (!(context instanceof IlpViewInteractionContext)) {
            // The given interaction context has to be an IlpViewInteractionContext
            throw new IllegalArgumentException("The given interaction context is not instance of IlpViewInteractionContext");
        }
        return super.processEvent(context, event);
    }

    @Override
    protected ActionEvent createActionEvent(IlpInteractionContext context,
                                            IlpInteractionState state,
                                            int modifiers) {

        // The action is passed as null; the default factory does not use it.
        return
            GetDefaultActionEventFactory().create(null, context, state, modifiers);
    }
}
