/*
 * Declares a full state computation for a container and an incremental one driven by a state
 * changed event.
 */
package ilog.tgo.model;

public interface IltStatePropagator {

    void computeState(IltContainer iltContainer1);

    void computeStateIncrementally(IltContainer iltContainer1, IltStateChangedEvent iltStateChangedEvent2);
}
