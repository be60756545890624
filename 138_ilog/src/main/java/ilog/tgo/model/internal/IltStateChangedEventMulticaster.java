package ilog.tgo.model.internal;

import ilog.tgo.model.IltStateChangedEvent;
import ilog.tgo.model.IltStateChangedListener;

/**
 * Class to manage a list of IltStateChangedListener correctly.
 * The use of <b>IltStateChangedEventMulticaster</b> consists of 
 * calls to its static method to add and remove listeners:
 *    - <b>add(a, b)</b> to add a listener.
 *    - <b>remove(l, oldl)</b> to remove a listener.
 * It is a linked structure that enables you to forward IltStateChangedEvents
 * to each IltStateChangedListener of the list.
 */
public class IltStateChangedEventMulticaster implements IltStateChangedListener {
  private IltStateChangedListener        first;
  private IltStateChangedListener        second;

  /**
   * Creates an event multicaster instance which chains listener-a
   * with listener-b. Input parameters <i>a</i> and <i>b</i> should not be <b>null</b>.
   * @param a listener-a
   * @param b listener-b
   */
  public IltStateChangedEventMulticaster(IltStateChangedListener a, IltStateChangedListener b) {
    first  = a;
    second = b;
  }
  
  /**
   * Handles the listener interface for a special type of event.
   * Send the event to each listener of this object.
   */
  public void stateChanged(IltStateChangedEvent e) {
    // first is notified before second. An exception thrown by first keeps second from being
    // called.
    first.stateChanged(e);
    second.stateChanged(e);
  }

  /**
   * Adds <b>a</b> and <b>b</b> and returns the resulting multicast listener.
   * @param a the original listener to be augmented.
   * @param b the listener to be added.
   */
  static public IltStateChangedListener add(IltStateChangedListener a, IltStateChangedListener b) { 
    // A null side returns the other unchanged, so a chain never holds a null listener. add(null,
    // null) returns null.
    if (a==null)
      return b;
    if (b==null)
      return a;
    return new IltStateChangedEventMulticaster(a, b);
  } 
  
  /**
   * Removes the old listener from listener-l and returns the resulting
   * multicast listener. 
   * @param l    the original listener.
   * @param oldl the listener being removed.
   */
  static public IltStateChangedListener remove(IltStateChangedListener l, IltStateChangedListener oldl) {
    // Recurses into both halves, so every occurrence of oldl is removed. If nothing changed, the
    // same l is returned so callers can compare by identity. add() collapses halves that became
    // null.
    if (l instanceof IltStateChangedEventMulticaster) {
      IltStateChangedEventMulticaster multicaster = (IltStateChangedEventMulticaster)l;
      IltStateChangedListener aa = remove(multicaster.first, oldl);
      IltStateChangedListener bb = remove(multicaster.second, oldl);
      if (aa != multicaster.first || bb != multicaster.second) {
        return add(aa, bb);
      }
    } else if (l == oldl) {
      return null;
    }
    return l;
  }


}
