package ilog.tgo.model.state.event;

import java.util.EventListener;

/**
 * An object that implement this interface may monitor IltStateSystem objects.
 */
public interface IltStateSystemListener extends EventListener {
    /**
     * Each method is invoked by the IltStateSystemEvent.Type constant of the same name.
     */
    public void stateAdded(IltStateSystemEvent evt);
    public void stateRemoved(IltStateSystemEvent evt);

    public void stateSystemAdded(IltStateSystemEvent evt);
    public void stateSystemRemoved(IltStateSystemEvent evt);
}
