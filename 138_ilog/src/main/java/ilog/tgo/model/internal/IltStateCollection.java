package ilog.tgo.model.internal;

import ilog.tgo.model.IltState;

import java.util.Enumeration;

/**
 * A state collection contains a list of states.
 */
public interface IltStateCollection {

  /** 
   * Adds the specified state.
   * @param state the state to add to this collection.
   * @return <b>true</b> if the state is not already in this collection.
   */
  boolean add(IltState state);

  /** 
   * Removes the specified state.
   * @param state the state to remove.
   * @return <b>true</b> if the state was found in this collection.
   */
  boolean remove(IltState state);

  /** 
   * Returns <b>true</b> if this collection has an entry for the specified state.
   * @param state The key.
   * @return <b>true</b> if this collection contains the state.
   */
  boolean has(IltState state);

  /** 
   * Returns the states contained in this collection.
   * @return the collection states.
   */
  Enumeration states();

}
