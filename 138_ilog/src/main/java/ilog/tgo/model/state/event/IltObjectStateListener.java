/*
 * Event listener for object state events, called when a state changes, when it is set, and when it
 * is cleared.
 */
package ilog.tgo.model.state.event;

public interface IltObjectStateListener extends java.util.EventListener {

    void objectStateChanged(IltObjectStateEvent iltObjectStateEvent1);

    void objectStateSet(IltObjectStateEvent iltObjectStateEvent1);

    void objectStateCleared(IltObjectStateEvent iltObjectStateEvent1);

}
