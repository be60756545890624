package ilog.cpl.interactor;

import java.awt.event.ActionEvent;

import javax.swing.Action;

/**
 * A factory for action events.
 */
public interface IlpActionEventFactory {

    /**
     * Creates the action event.
     * @param action the action
     * @param context the interaction context
     * @param state the interaction state
     * @param actionId the action event identifier
     * @return the action event
     */
    public ActionEvent create(Action action,
                              IlpInteractionContext context,
                              IlpInteractionState state,
                              int actionId);
}
