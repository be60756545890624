package ilog.tgo.model.internal;

import ilog.tgo.model.IltBooleanState;
import ilog.tgo.model.IltNumericState;
import ilog.tgo.model.IltSymbolicState;
import ilog.tgo.model.IltSymbolicStateValue;

/**
 * The interface <code>IltTypedStateValueCollection</code> extends the
 * interface <code>IltStateValueCollection</code> to provide type safety.
 * For more information about these methods, read their documentation in
 * <code>IltStateValueCollection</code>.
 * 
 */
public interface IltTypedStateValueCollection
  extends IltStateValueCollection
{

  /**
   * Typed accessors keyed by a specific state subtype. Each mirrors the generic get with a fixed
   * value type.
   */
  public IltAggregateStateValue getAggregate(IltAggregateState state);

  public boolean getBoolean(IltBooleanState state);
  
  public int getInteger(IltNumericState state);
  
  public float getFloat(IltNumericState state);
  
  public IltSymbolicStateValue getSymbolic(IltSymbolicState state);

  /**
   * Setters exist only for boolean, integer and float states, and return a boolean like set.
   */
  public boolean setBoolean(IltBooleanState state, boolean value);

  public boolean setInteger(IltNumericState state, int value);

  public boolean setFloat(IltNumericState state, float value);
  
}
