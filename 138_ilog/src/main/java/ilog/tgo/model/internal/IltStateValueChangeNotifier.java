package ilog.tgo.model.internal;

/**
 * Objects that allow to notify state path value changes in a single step,
 * instead of notifying events for each single value of state path set.
 * @see #fireObjectStateSet
 */
public interface IltStateValueChangeNotifier {
  
  
  /** 
   * Call once, just before setting state values.
   * @see #endChangingObjectState
   * @see #fireObjectStateSet
   */
  void startChangingObjectState();

  /** 
   * Call once, just after having set all the state values.
   * @see #startChangingObjectState
   * @see #fireObjectStateSet
   */
  void endChangingObjectState();

  /** 
   * Notifies that the value of the specified state path has been set.
   * @param path the path representing the state value that changed.
   * @param value the value set.
   * @see #startChangingObjectState
   * @see #endChangingObjectState
   */
  void fireObjectStateSet(IltStatePath path, Object value);

}
