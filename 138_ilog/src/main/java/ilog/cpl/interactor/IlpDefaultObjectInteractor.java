package ilog.cpl.interactor;

import ilog.cpl.graphic.IlpAbstractGraphicController;

import java.awt.AWTEvent;
import java.awt.event.ActionEvent;

import javax.swing.Action;

/**
 * A default implementation of {@link IlpObjectInteractor}.
 */
public class IlpDefaultObjectInteractor extends IlpAbstractInteractor implements IlpObjectInteractor {

    /**
     * One stateless factory is shared by all instances. The action argument is ignored, and the
     * cast fails with ClassCastException for a context that is not an object context.
     */
    private static final IlpActionEventFactory actionEventFactory = new IlpActionEventFactory() {
        public ActionEvent create(Action action,
                                  IlpInteractionContext context,
                                  IlpInteractionState state,
                                  int actionId) {
            return new IlpObjectActionEvent((IlpObjectInteractionContext) context,
                                            state,
                                            actionId);
        }
    };

    // returns the default action event factory
    static public IlpActionEventFactory GetDefaultActionEventFactory()     {
        return actionEventFactory;
    }

    public IlpDefaultObjectInteractor() {
    }

    // returns the object interaction state kept by the view's controller
    @Override
    protected IlpInteractionState getInteractionState(IlpInteractionContext context) { 
        // Requires the view's controller to be an IlpAbstractGraphicController and the context to
        // be an object context. The state is looked up in the controller with this interactor and
        // the context; the interactor itself does not hold it.
        return ((IlpAbstractGraphicController) context.getView().getController()).
                getObjectInteractionState(this, (IlpObjectInteractionContext) context);
    }

    /**
     * Processes the input event in the given interaction context.
     * This method only accepts the context which implements the
     * interface {@link IlpObjectInteractionContext}.
     * @param context the interaction context
     * @param e the input event
     * @throws IllegalArgumentException when the given interaction context is
     * not instance of {@link IlpObjectInteractionContext}.
     */
    @Override
    public boolean processEvent(IlpInteractionContext context, AWTEvent e) {
        // A context of another type is rejected with IllegalArgumentException before the
        // superclass handles the event.
        if (!(context instanceof IlpObjectInteractionContext)) {
            throw new IllegalArgumentException("The given interaction context is not instance of IlpObjectInteractionContext");
        }

        return super.processEvent(context, e);
    }

    @Override
    protected ActionEvent createActionEvent(IlpInteractionContext context,
                                            IlpInteractionState state,
                                            int actionId) {
        // The action is passed as null. Because the getter is static, this always uses this
        // class's shared factory.
        return GetDefaultActionEventFactory().create(null, context, state, actionId);
    }
}
