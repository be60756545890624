package ilog.cpl.table.action;

import ilog.cpl.interactor.IlpInteractionState;
import ilog.cpl.interactor.IlpViewActionEvent;
import ilog.cpl.interactor.IlpViewInteractionContext;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.table.interactor.IlpTableHeaderInteractionContext;

/**
 * A subclass of <code>IlpViewActionEvent</code>to be used when defining actions for a
 * table view.
 */
public class IlpDefaultTableHeaderActionEvent
        extends IlpViewActionEvent {

    /**
     * Creates a new instance.
     * @param ci The interaction context on which this event occurred.
     * @param state The interaction state on which this event occurred.
     * @param modifiers The keyboard modifiers - shift, control, etc.
     */
    public IlpDefaultTableHeaderActionEvent(
            IlpViewInteractionContext ci,
            IlpInteractionState state,
            int modifiers) {
        super(ci, state, modifiers);
    }

    /**
     * Returns the attribute associated to the header on which this event occurred.
     * @return The attribute associated to the header on which this event occurred.
     */
    public IlpAttribute getAttribute() {
        // Works only when the event was created with an IlpTableHeaderInteractionContext; any
        // other context fails the cast.
        return ((IlpTableHeaderInteractionContext) getInteractionContext()).getAttribute();
    }
}
