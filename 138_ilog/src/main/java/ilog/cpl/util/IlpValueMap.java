package ilog.cpl.util;

import java.util.Map;

/**
 * A {@link Map} provides additional method to check the types of the key and
 * value.
 * 
 * If not empty,
 * <ul>
 * <li>all key are instance of the {@link IlpValueMap#getKeyClass()}, and
 * <li>all value are instance of the {@link IlpValueMap#getValueClass()}.
 * </ul>
 */
public interface IlpValueMap extends Map {

  /**
   * Returns the {@link Class} of the key of this map.
   * 
   * @return the {@link Class} of the key of this map.
   */
  public Class getKeyClass();

  /**
   * Returns the {@link Class} of the intervals
   * @return the {@link Class} of the intervals
   */
  public Class getValueClass();

  /**
   * Returns the value corresponding to a key.
   * <p/>
   * Returns <code>null</code> if no data is defined for the given key.
   * @param key is the requested key for which its corresponding value is requested
   * @return the value corresponding to a <code>null<code> if no data is defined for the given key.
   */
  public Object getValue(Object key);

  /**
   * Adds a new value in the list for the given key.
   * <p/>
   * This method return <code>true<code> if the given key and value are
   * compatible with the expected keys and values. They are compatible if
   * <ul>
   * <li>all keys are instances of the given key class 
   * <li>each interval is not <code>null</code>, and
   * <li>all intervals are instances of the given interval class.
   * </ul>
   * @param key is the query key value
   * @param intervals represents the new value for the key
   * @return <code>true</code> if the key and new value are compatible.
   */
  public boolean addValue(Object key, Object intervals);
}
