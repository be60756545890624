package ilog.tgo.model.internal;

import ilog.tgo.model.IltState;
import ilog.tgo.util.Trace;

import java.util.Enumeration;
import java.util.Vector;

/**
 * An ordered table of states.
 */
public class IltStateTable implements IltStateCollection, Cloneable {

  Vector states;
    
  static {
    Trace.BeginInit(IltStateTable.class);
    Trace.EndInit(IltStateTable.class);
  }
  
  /**
   * Constructs a <b>IltStateTable</b> instance.
   */
  public IltStateTable() {
    states = new Vector();    
  }
  
  /**
   * Clone constructor for <b>IltStateTable</b> instance.
   */
  protected IltStateTable(Vector states) {
    // Copies the list but not the states; the two tables share the state objects.
    this.states = (Vector)states.clone();
  }

  /** 
   * Adds the specified state.
   */
  public boolean add(IltState state) {
    // has() uses indexOf, so duplicates are detected with equals() by a linear scan.
    if (!has(state)) {
      states.addElement(state);
      return true;
    } else return false;
  }

  /** 
   * Removes the specified state.
   */
  public boolean remove(IltState state) {
    if (has(state)) {
      // removeElement drops only the first equal entry. add and addAt keep at most one.
      states.removeElement(state);
      return true;
    } else return false;
  }
  
  /** 
   * Returns <b>true</b> if this state is found in this table.
   */
  public boolean has(IltState state) {
    return states.indexOf(state)!=-1;
  }

  /**
   * Returns <b>true</b> if this <code>state</code> is found in this table
   * recursivelly, i.e. if it's a direct member of table, or a member
   * of an aggregate state of this table (recursively).
   * @param state The state to find in this table.
   * @return <b>true</b> if this state is found in this table, <b>false</b> otherwise.
   * @see #has
   */
  public boolean hasRecursivelly(IltState state) {
    for (Enumeration enumeration=states(); enumeration.hasMoreElements(); ) {
      IltState st = (IltState)enumeration.nextElement();
      // Tests a direct match first, then searches nested aggregate states.
      if (st.equals(state))
        return true;
      // Note: here recursively calling hasRecursivelly
      if (st instanceof IltAggregateState) {
        if (((IltAggregateState)st).hasRecursivelly(state))
          return true;
      }
    }
    return false;
  }

  /** 
   * Returns the states contained into this table.
   * @return the collection states.
   */
  public Enumeration states() {
    return states.elements();
  }
  
  /**
   * Adds the specified state to this table, at position <code>pos</code>.
   */
  public boolean addAt(IltState state, int pos) {
    if (!has(state)) {
      // Throws if pos is greater than the table size.
      states.insertElementAt(state, pos);
      return true;
    } else return false;
  }

  /**
   * Adds the specified states to this table.
   */
  public void add(IltState[] states) {
    if (states!=null) {
      for (int i=0; i<states.length; i++) {
        add(states[i]);
      }
    }
  }
  
  /**
   * Removes the state at position <code>pos</code> from this table.
   */
  public boolean removeAt(int pos) {
    // An out-of-range pos throws from get() and does not return false. false comes only when the
    // entry at pos is null.
    if (get(pos)!=null) {
      states.removeElementAt(pos);
      return true;
    } else return false;
  }
  
  /**
   * Returns the state at position <code>pos</code> from this table.
   */
  public IltState get(int pos) {
    return (IltState)states.elementAt(pos);
  }
  
  /**
   * Returns a string representation of this class object.
   */
  public String toString() {
    StringBuffer buff = new StringBuffer("-- IltStateTable --\n");
    int i=0;
    for (Enumeration enumeration=states(); enumeration.hasMoreElements(); i++) {
      IltState state = (IltState)enumeration.nextElement();
      buff.append(" ["); buff.append(i); buff.append("]");
      buff.append(state.toString());
      buff.append("\n");
    }
    return buff.toString();
  }
  
  public Object clone() throws CloneNotSupportedException {
    // Always returns a plain IltStateTable holding a copied list, even when called on a subclass.
    return new IltStateTable(states);
  }
  
}
