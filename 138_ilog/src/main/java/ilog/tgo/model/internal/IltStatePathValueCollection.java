package ilog.tgo.model.internal;

import ilog.tgo.model.IltInvalidStateValueException;

/**
 * This interface defines the behavior of a state path values collection.
 */
public interface IltStatePathValueCollection {

  /** 
   * Sets the value for the specified state path.
   * @param path The specified state path.
   * @param value The value to set.
   * @return <b>true</b> if the value has changed.
   * @exception IltInvalidStateValueException when value is not allowed
   * by the state.
   */
  boolean set(IltStatePath path, Object value) throws IltInvalidStateValueException;

  /**
   * Tests if there is a value for the specified accessor path.
   * @param path The accessor path to test.
   * @return <b>true</b> if there is a value.
   */
  boolean has(IltStatePath path);
  
  /**
   * Clear value associated with the specified accessor path.
   * @param path The accessor path.
   * @return <b>true</b> if there is a current value cleared.
   */
  boolean clear(IltStatePath path);

  /**
   * Return the value according to accessor path.
   * @param path The accessor path.
   * @return the value, which can be <b>null</b>.
   */
  Object get(IltStatePath path);

}
