package ilog.tgo.model.internal;

import ilog.tgo.model.IltObjectState;

/**
 * Interface to be implemented by objects
 * that can be used by the SAX parser to manipulate 
 * the state associated with objects.
 * @see IltObjectState
 */
public interface IltSAXObjectStateEnabled
{
  /**
   * Constant indicating that the state must be set.
   * @see #setObjectState(IltObjectState)
   */
  public static final short SET_OPERATION = 1;

  /**
   * Constant indicating that a
   * new value must be added to the collection of values indexed by this ID.
   * @see #setObjectState(IltObjectState)
   */
  public static final short ADD_OPERATION = 2;

  /**
   * Constant indicating that the state must be removed.
   * @see #setObjectState(IltObjectState)
   */
  public static final short REMOVE_OPERATION = 4;
  
  /**
   * 
   * Methods to manipulate the state associated with the current loaded object.
   * 
   * @param info The object value description.
   */
  public void setObjectState(IltObjectState info);
}
