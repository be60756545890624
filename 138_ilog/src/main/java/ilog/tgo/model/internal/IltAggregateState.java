/*
 * Models a composite state whose children are other IltState objects. The children live in a
 * private IltStateTable, and the collection and indexed methods all hand their work to it. Values
 * of this state are IltAggregateStateValue tables that map child states to child values.
 * getDefault builds such a table from the children's defaults, isValid checks that every state in
 * a table belongs here, and list prints the description and then each child's entry. getAllPaths
 * extends the current path through this state into its children.
 */
package ilog.tgo.model.internal;

import ilog.cpl.service.IlpContext;
import ilog.cpl.util.IlpFilter;
import ilog.tgo.model.IltState;
import ilog.tgo.model.IltStateInfo;
import ilog.tgo.model.IltStateListing;
import ilog.tgo.util.Trace;

import java.util.Enumeration;
import java.util.Vector;

// --------------------------------------------------------------------------
/**
 * A Model Object class.
 */
public class IltAggregateState extends IltState implements IltStateCollection {

  // Static initialization
  static {
    Trace.BeginInit(IltAggregateState.class);
    metainfo = new IltStateInfo(IltAggregateState.class, "IltAggregateState");
    Trace.EndInit(IltAggregateState.class);
  }

  // Constructor
  public IltAggregateState(String name, String altName, String desc) {
    super(name, altName, desc);
  }

  // Accessors implementation
  public boolean add(IltState element) {
    return stateTable.add(element);
  }

  public boolean remove(IltState element) {
    return stateTable.remove(element);
  }

  public boolean has(IltState element) {
    return stateTable.has(element);
  }

  public boolean hasRecursivelly(IltState state) {
    return stateTable.hasRecursivelly(state);
  }

  public Enumeration states() {
    return stateTable.states();
  }

  // Array implementation
  public boolean addAt(IltState element, int pos) {
    return stateTable.addAt(element, pos);
  }

  public boolean removeAt(int pos) {
    // The position is resolved to a state first, so an empty slot gives false without touching the
    // table.
    IltState state = get(pos);
    return state != null ? remove(state) : false;
  }

  public IltState get(int pos) {
    return stateTable.get(pos);
  }

  // IltState implementation
  public boolean hasDefault() {
    // Returns true at the first child that has a default; with no children the result is false.
    Enumeration children = stateTable.states();
    while (children.hasMoreElements()) {
      IltState child = (IltState) children.nextElement();
      if (child.hasDefault())
        return true;
    }
    return false;
  }

  public Object getDefault() {
    // The table stays null until some child yields a non-null default, so with no children, or no
    // defaults, the result is null rather than an empty table.
    IltStateValueTable value = null;
    Enumeration children = states();
    while (children.hasMoreElements()) {
      IltState child = (IltState) children.nextElement();
      Object defaultValue = child.getDefault();
      if (defaultValue != null) {
        // Allocate value table
        if (value == null)
          value = (IltAggregateStateValue) createValue();
        // Add defaultValue
        value.set(child, defaultValue);
      }
    }
    return value;
  }

  public Object createValue() {
    return new IltAggregateStateValue();
  }

  public boolean isValid(Object val) {
    // A null value counts as valid.
    if (val == null)
      return true;

    if (val instanceof IltAggregateStateValue) {
      Enumeration childrenState = ((IltAggregateStateValue) val).states();
      while (childrenState.hasMoreElements()) {
        IltState state = (IltState) childrenState.nextElement();
        // Only direct membership is checked, not hasRecursivelly, and one unknown state rejects
        // the whole value.
        if (!has(state))
          return false;
      }
      return true;
    }
    return false;
  }

  public void list(IlpContext context,
                   IltStateListing listing,
                   Object value) {
    // Without a description for this context nothing is listed, not even the children.
    if (!hasDescription(context))
      return;

    String desc = getDescription(context);
    if (value instanceof IltAggregateStateValue) {
      listing.addLine(desc);

      Enumeration states = ((IltAggregateStateValue)value).states();
      Enumeration values = ((IltAggregateStateValue)value).values();
      // States and values are walked in step, so the i-th value goes to the i-th state; a value of
      // any other type prints nothing.
      while (states.hasMoreElements()) {
        IltState state = (IltState) states.nextElement();
        Object childValue = values.nextElement();
        state.list(context, listing, childValue);
      }
    }
  }

  public void getAllPaths(Vector rv,
                          IltStatePath currentPath,
                          IlpFilter filter,
                          boolean needsFirst) {
    super.getAllPaths(rv, currentPath, filter, needsFirst);

    // With needsFirst false, children are searched only while no path has been found, and the loop
    // stops at the first child that adds one; with needsFirst true every child is visited.
    if (needsFirst || rv.size()==0) {
      IltStatePath newPath = new IltStatePath(currentPath, this);
      Enumeration states = states();
      while (states.hasMoreElements()) {
        ((IltState)states.nextElement()).getAllPaths(rv, newPath, filter, needsFirst);
        if (!needsFirst && rv.size()>0)
          break;
      }
    }
  }

  // Fields
  private IltStateTable stateTable = new IltStateTable();

  // Metainfo instance
  public static IltStateInfo metainfo;
}
