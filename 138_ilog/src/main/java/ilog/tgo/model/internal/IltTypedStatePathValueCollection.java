package ilog.tgo.model.internal;

import ilog.tgo.model.IltSymbolicStateValue;

/**
 * The interface <code>IltTypedStatePathValueCollection</code> extends the
 * interface <code>IltStatePathValueCollection</code> to provide type safety.
 * For more information about these methods, read their documentation in
 * <code>IltStateValueCollection</code>.
 * 
 */
public interface IltTypedStatePathValueCollection
  extends IltStatePathValueCollection
{

  /**
   * Typed path accessors. Each one mirrors the generic get of the path collection with a fixed
   * value type.
   */
  public IltAggregateStateValue getAggregate(IltStatePath path);

  public boolean getBoolean(IltStatePath path);
  
  public int getInteger(IltStatePath path);
  
  public float getFloat(IltStatePath path);
  
  public IltSymbolicStateValue getSymbolic(IltStatePath path);

  /**
   * Setters exist only for boolean, integer and float values, and return a boolean like set.
   */
  public boolean setBoolean(IltStatePath path, boolean value);

  public boolean setInteger(IltStatePath path, int value);

  public boolean setFloat(IltStatePath path, float value);
  
}
