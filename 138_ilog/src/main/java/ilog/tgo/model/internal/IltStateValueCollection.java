package ilog.tgo.model.internal;

import ilog.tgo.model.IltInvalidStateValueException;
import ilog.tgo.model.IltState;

import java.util.Enumeration;

/**
 * This interface defines the behavior of a state values collection.
 */
public interface IltStateValueCollection {

  /** 
   * Sets the value for the specified state.
   * @param state The specified state.
   * @param value The value to set.
   * @return <b>true</b> if the value has changed.
   * @exception IltInvalidStateValueException when value is not allowed
   * by the state.
   */
  boolean set(IltState state, Object value) throws IltInvalidStateValueException;

  /**
   * Clear value associated with the specified state.
   * @param state The specified state.
   * @return <b>true</b> if there is a current value cleared.
   */
  boolean clear(IltState state);

  /** 
   * Test if the value for the specified state is currently set.
   * @param state The specified state.
   * @return <b>true</b> if there is a value for the state.
   */
  boolean has(IltState state);

  /**
   * Return the value for the specified state.
   * @param state A specified state.
   * @return the state value.
   */
  Object get(IltState state);  

  /**
   * Returns the states of this collection.
   * @return an enumeration of {@link IltState}s.
   */
  Enumeration states();
  
  /**
   * Returns the state values of this collection.
   * @return an enumeration of state values.
   */
  Enumeration values();
  
}
