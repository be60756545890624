/*
 * Value table for an aggregate state that maps each child state to its value; it adds typed
 * constructors and a clone that returns this same type.
 */
package ilog.tgo.model.internal;

import ilog.tgo.util.Trace;

// --------------------------------------------------------------------------
/**
 * A Model Object class.
 */
public class IltAggregateStateValue extends IltStateValueTable {

  // Static initialization
  static {
    Trace.BeginInit(IltAggregateStateValue.class);
    Trace.EndInit(IltAggregateStateValue.class);
  }

  // Constructors
  public IltAggregateStateValue() {
    super();
  }

  public IltAggregateStateValue(int capacity) {
    super(capacity);
  }

  // Override Methods
  public Object clone() {
    return (IltAggregateStateValue) super.clone();
  }

}
