/*
 * Declares one callback that receives each state changed event.
 */
package ilog.tgo.model;

public interface IltStateChangedListener {

    void stateChanged(IltStateChangedEvent iltStateChangedEvent1);
}
