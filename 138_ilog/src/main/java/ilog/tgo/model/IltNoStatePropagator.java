package ilog.tgo.model;

/**
 * A state propagator that propagates nothing: the state of a container is left as it is.
 */
public class IltNoStatePropagator implements ilog.tgo.model.IltStatePropagator {

    public void computeState(IltContainer container) {
    }

    public void computeStateIncrementally(IltContainer container, IltStateChangedEvent event) {
    }
}
