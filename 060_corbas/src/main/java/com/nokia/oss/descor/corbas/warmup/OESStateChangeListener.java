package com.nokia.oss.descor.corbas.warmup;

import com.nokia.oss.interfaces.uimodule.oesstate.OESState;
import com.nokia.oss.interfaces.uimodule.oesstate.OESStateListener;

/**
 * When added as OES State Changed listener will be given the new state of the Desktop. 
 * The state will be given to the operation that should be updated. 
 * The operation is then run through the EventThreadInvoker: directly when called
 * from the event dispatch thread, asynchronously otherwise.
 * 
 * 
 */
public class OESStateChangeListener implements OESStateListener
{
    private final EventThreadInvoker eventThreadInvoker;
    private final StateChangeOperation stateChangeOperation;

    /**
     * Create new OES State Changed listener with the defined dependencies.
     * 
     * @param eventThreadInvoker
     *            OES State Changed Listener invokes the operation in correct
     *            event thread with the EventThreadInvoker.
     * @param stateChangeOperation
     *            OES State Changed Listener does the needed minimal state
     *            changes in the UI.
     */
    public OESStateChangeListener(EventThreadInvoker eventThreadInvoker, StateChangeOperation stateChangeOperation)
    {
        this.eventThreadInvoker = eventThreadInvoker;
        this.stateChangeOperation = stateChangeOperation;
    }

    /**
     * Give the new state to the operation that depends on the state
     * information and invoke it to update the user interface appropriately.
     */
    @Override
    public void oesStateChanged(OESState newState)
    {
        // The state is stored in the shared operation before invoking it. If two changes arrive
        // off the event dispatch thread before the queued runs execute, both runs see the later
        // state.
        stateChangeOperation.setState(newState);
        eventThreadInvoker.invokeOperation(stateChangeOperation);
    }

}
