package ilog.cpl.table.interactor;

import ilog.cpl.interactor.IlpAbstractInteractor;
import ilog.cpl.interactor.IlpActionEventFactory;
import ilog.cpl.interactor.IlpGesture;
import ilog.cpl.interactor.IlpInteractionContext;
import ilog.cpl.interactor.IlpInteractionState;
import ilog.cpl.interactor.IlpPopupMenuFactory;
import ilog.cpl.table.action.IlpDefaultTableHeaderActionEvent;
import ilog.cpl.table.action.IlpToggleSortingCriterion;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.Action;

/**
 * Default interactor for the table header.
 */
public class IlpDefaultTableHeaderInteractor extends IlpAbstractInteractor {
    /**
     * A single factory shared by all instances. It casts the context, so it only accepts
     * IlpTableHeaderInteractionContext, and any other context throws ClassCastException.
     */
    static final IlpActionEventFactory actionEventFactory3 = new IlpActionEventFactory() {
        @Override
        public ActionEvent create(final Action action, final IlpInteractionContext context, final IlpInteractionState state, final int thisCommand) {
            return new IlpDefaultTableHeaderActionEvent((IlpTableHeaderInteractionContext) context,
                    state, thisCommand);
        }
    };

    /**
     * Default action event factory
     * 
     * @return the default action event factory
     */
    public static IlpActionEventFactory GetDefaultActionEventFactory() {
        return actionEventFactory3;
    }

    /**
     * Creates a header interactor without popup menu factory.
     */
    public IlpDefaultTableHeaderInteractor() {
        this(null);
    }

    /**
     * Creates a header interactor with the given popup menu factory.
     */
    public IlpDefaultTableHeaderInteractor(IlpPopupMenuFactory popupMenuFactory) {
        this.setPopupMenuFactory(popupMenuFactory);
        // One action instance serves all four gestures below.
        IlpToggleSortingCriterion toggleSortingCriterionAction = new IlpToggleSortingCriterion();

        // The same action is bound with no modifier, Shift, Ctrl and Ctrl+Shift, so a button-1
        // click toggles sorting whichever of these modifiers is held.
        setGestureAction(IlpGesture.BUTTON1_CLICKED, toggleSortingCriterionAction);
        setGestureAction(IlpGesture.BUTTON1_CLICKED, InputEvent.SHIFT_MASK, toggleSortingCriterionAction);
        setGestureAction(IlpGesture.BUTTON1_CLICKED, InputEvent.CTRL_MASK, toggleSortingCriterionAction);
        setGestureAction(IlpGesture.BUTTON1_CLICKED, InputEvent.CTRL_MASK | InputEvent.SHIFT_MASK,
                toggleSortingCriterionAction);
    }

    /**
     * Default behavior. Creates a new IlpDefaultTableHeaderActionEvent whose
     * value is the clicked value.
     */
    @Override
    protected ActionEvent createActionEvent(IlpInteractionContext context, IlpInteractionState state, int thisCommand) {
        ActionEvent actionEvent;

        // Always uses the shared static factory and passes a null action.
        actionEvent = GetDefaultActionEventFactory().create(null, context, state, thisCommand);

        return actionEvent;
    }

    // Returns the shared interaction state, whatever the context.
    @Override
    protected IlpInteractionState getInteractionState(IlpInteractionContext context) {
        return this.interactionState;
    }

    /**
     * Default implementation; display popup menu on mouse pressed event or
     * mouse released event (depending on platform).
     */
    @Override
    protected boolean displayPopupMenu(IlpInteractionContext context, MouseEvent event) {
        // The result of the superclass call is ignored. The return value only reports whether this
        // event is a popup trigger on the current platform.
        super.displayPopupMenu(context, event);
        return event.isPopupTrigger();
    }

    /**
     * One state per interactor, shared by every context it serves.
     */
    private IlpInteractionState interactionState = new IlpInteractionState();

}
