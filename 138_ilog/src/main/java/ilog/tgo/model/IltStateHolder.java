/*
 * Exposes an object state and lets state changed listeners be added and removed.
 */
package ilog.tgo.model;

public interface IltStateHolder {

    IltObjectState getObjectState();

    void removeStateChangedListener(IltStateChangedListener iltStateChangedListener1);

    void addStateChangedListener(IltStateChangedListener iltStateChangedListener1);
}
