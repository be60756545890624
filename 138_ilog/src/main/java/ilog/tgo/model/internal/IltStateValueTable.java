package ilog.tgo.model.internal;

import ilog.cpl.IlpSystem;
import ilog.cpl.service.IlpContext;
import ilog.tgo.model.IltInvalidStateValueException;
import ilog.tgo.model.IltState;
import ilog.tgo.util.Trace;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * This class implements a fast table that associates State and StateValue.
 * 
 */
public class IltStateValueTable
  extends Dictionary
  implements IltStateValueCollection, IltStatePathValueCollection,
             Cloneable
{

  // Static data
  // -----------

  public static final Object NotFound;

  static {
    // NotFound is a unique sentinel object of a class used nowhere else. Callers compare it by
    // identity to tell a missing state from one whose stored value is null.
    Trace.BeginInit(IltStateValueTable.class);
    NotFound = new NotAValue();
    Trace.EndInit(IltStateValueTable.class);
  }

  // Attributes
  // ----------

  protected int _size = 0;
  /**
   * States and values are stored as flat pairs: the state at 2*i and its value at 2*i+1. Only the
   * first 2*_size slots are used. The array is null until the first put, and again after reset.
   */
  protected Object[] _table;

  // Constructors
  // ------------

  public IltStateValueTable() {
  }

  /**
   * Reserves room for n pairs while _size stays 0. Later puts fill this array before any
   * reallocation is needed.
   */
  protected IltStateValueTable(int n) {
    _table = new Object[2 * n];
  }

  // Methods
  // -------

  /**
   * Removes all values from the table.
   */
  public synchronized void reset() {
    for (int i = 0; i < _size; i++)
      _table[i] = null;
    _size = 0;
    // Dropping the array makes the next put allocate a new array sized for one pair.
    _table = null;
  }

  /**
   * Returns an enumeration of the values in this table.
   * @return An enumeration of the values of this table.
   */
  public synchronized Enumeration elements() {
    // Values sit at odd indices, so 1 to 2*_size-1. An empty table gives a stop of -1, so the
    // enumerator yields nothing and never reads the null array. The enumerator reads the live
    // array, and its bounds are fixed when it is created.
    return new DirectStateValueEnumerator(_table, 1, 2 * _size - 1);
  }

  /**
   * Returns the value associated with the state key, or null the state is not
   * a member of this table.
   * @param key An instance that implements <code>IltState</code>. One point of
   * this class is to make equality tests as fast as possible. This means that
   * there is a special test for <code>IltState</code> instances.
   * @return If the argument is a <code>IltState</code> and exists in this
   * table, then the corresponding value is returned. Otherwise null is
   * returned.
   */
  public synchronized Object get(Object key) {
    if (key instanceof IltState)
      return get((IltState)key);
    // A key that is not an IltState always gives null, even if it would compare equal to a stored
    // state.
    return null;
  }

  /**
   * Returns true when the table is empty.
   * @return true when the table is empty.
   */
  public synchronized boolean isEmpty() {
    return _size == 0;
  }

  /**
   * Returns an enumeration of the states of this table.
   * @return An enumeration of the states of this table.
   */
  public synchronized Enumeration keys() {
    // States sit at even indices. With 3 pairs the enumerator visits 0, 2 and 4.
    return new DirectStateValueEnumerator(_table, 0, 2 * _size - 2);
  }

  /**
   * Sets the value of an element of this table. If the table already contains
   * an element associated with the state key, the associated value is
   * updated.
   * @param key An instance that implements <code>IltState</code>. One point of
   * this class is to make equality tests as fast as possible. This means that
   * in the implementation, there is a strong dependency between the table and
   * the state.
   * @param value The new value to set.
   * @return The function returns the previous value of the target state. If
   * the state is not a member of the table, the function returns null.
   */
  public synchronized Object put(Object key, Object value) {
    // Scans from the newest pair to the oldest. On an empty table the start is -2, so the loop
    // body never runs and the null array is never touched. Matching uses the stored state's equals
    // method.
    for (int i = 2 * _size - 2;i >= 0;i -= 2) {
      if (_table[i].equals(key)) {
        Object old = _table[i + 1];
        _table[i + 1] = value;
        return old;
      }
    }
    // At this point, it appears that the element is not in the table.
    _size++;
    // The array grows by exactly one pair. With _size now 3, a new 6-slot array is made and the 4
    // old slots are copied.
    if (_table == null)
      _table = new Object[2 * _size];
    else if (_table.length < 2 * _size) {
      Object[] tmp = new Object[2 * _size];
      System.arraycopy(_table, 0, tmp, 0, 2 * _size - 2);
      _table = tmp;
    }
    // New pairs are appended, so enumeration follows insertion order.
    _table[2 * _size - 2] = key;
    _table[2 * _size - 1] = value;
    return null;
  }

  /**
   * Removes an element from the table.
   * @param key An instance representing a <code>IltState</code>.
   * @return Returns the removed value. If the argument does not correspond to
   * a state of the table, the function returns <code>NotFound</code>.
   */
  public synchronized Object remove(Object key) {
    for (int i = 2 * _size - 2;i >= 0;i -= 2) {
      if (_table[i].equals(key)) {
        Object value = _table[i + 1];
        _size--;
        // Shifts every later pair down one place to keep the order. Slots past 2*_size are never
        // read afterwards.
        for (;i < 2 * _size;i += 2) {
          _table[i] = _table[i + 2];
          _table[i + 1] = _table[i + 3];
        }
        return value;
      }
    }
    // NotFound, not null, is returned so that a stored null value can still be told apart from an
    // absent state.
    return NotFound;
  }

  /**
   * Returns the size of the table
   * @return The size of the table.
   */
  public synchronized int size() {
    return _size;
  }

  // IltStateValueCollection interface
  // ---------------------------------

  /**
   * Define the value of an element from the table.
   * @param state The state to set the value of.
   * @param value The value to set.
   * @return <code>true</code> if the value was stored, <code>false</code> if
   * the state is null.
   * @exception IltInvalidStateValueException The value is not valid for the
   * state, according to <code>IltState.isValid</code>.
   * @see #get
   * @see #clear
   */
  public boolean set(IltState state, Object value)
    throws IltInvalidStateValueException
  {
    // A null state returns false and leaves the table untouched. An invalid value throws before
    // anything is stored.
    if (state != null) {
      if (state.isValid(value)) {
        put(state, value);
        return true;
      }
      else
        throw new IltInvalidStateValueException(state, value);
    }
    else
      return false;
  }

  /**
   * Removes a value from the state/value table.
   * @param state A state to remove.
   * @return true if the operation was a success, false if the operation was
   * not allowed, for instance if the table doesn't contain such a value.
   * @see #get
   * @see #set
   */
  public boolean clear(IltState state) {
    // Because remove returns NotFound for absent states, a state mapped to null still counts as
    // cleared.
    return remove(state) != NotFound;
  }

  /**
   * Tells if the state table contain the state.
   * @param state The state to test.
   * @return true if the state is already set in the table, false otherwise.
   * @see #get
   * @see #set
   * @see #clear
   */
  public synchronized boolean has(IltState state) {
    for (int i = 2 * _size - 2;i >= 0;i -= 2)
      if (_table[i].equals(state))
        return true;
    return false;
  }

  /**
   * Returns the value associated with the state, or <code>NotFound</code>
   * if the state is not in the table.
   */
  private Object findValue(IltState state) {
    // Unlike get, this returns NotFound for an absent state, so a stored null is reported as
    // present.
    for (int i = 2 * _size - 2;i >= 0;i -= 2)
      if (_table[i].equals(state))
        return _table[i + 1];
    return NotFound;
  }

  /**
   * Returns the value associated with the state.
   * @param state The state of the target value.
   * @return The value associated with the argument state, or null if the
   * state is not in the table.
   * @see #clear
   * @see #set
   * @see #get(IltStatePath state)
   */
  public synchronized Object get(IltState state) {
    // null is returned both for an absent state and for a stored null. Use has to tell them apart.
    for (int i = 2 * _size - 2;i >= 0;i -= 2)
      if (_table[i].equals(state))
        return _table[i + 1];
    return null;
  }

  /**
   * Returns the states that are members of the state/value collection.
   * @return the states that are members of the state/value collection.
   */
  public Enumeration states() {
    return keys();
  }

  /**
   * Returns the values that are stored in the state/value collection.
   * @return An Enumeration instance containing the values that are stored in
   * the state/value collection.
   */
  public Enumeration values() {
    return elements();
  }

  /**
   * Returns the states that are members of the state/value collection for
   * which a value is associated, in reverse order.
   * @return An <code>Enumeration</code> of the states that are members of the
   * state/value collection and that have a value, in reverse order.
   */
  public synchronized Enumeration inverseStates() {
    // Starts at the last state and steps back by 2. An empty table starts at -2 and yields
    // nothing.
    return new InverseStateValueEnumerator(_table, 2 * _size - 2);
  }

  /**
   * Returns the values that are stored in the state/value collection, in
   * reverse order.
   * @return An Enumeration instance containing the values that are stored in
   * the state/value collection, in reverse order.
   */
  public synchronized Enumeration inverseValues() {
    // Starts at the last value slot, 2*_size-1, and steps back by 2.
    return new InverseStateValueEnumerator(_table, 2 * _size - 1);
  }

  // IltStatePathValueCollection interface
  // -------------------------------------

  /**
   * Define the value of a state designated by a state path.
   * @param pth The state path to set the value of.
   * @param value The value to set.
   * @exception IltInvalidStateValueException The value is not valid for the
   * state or there is a state in the path that is not an aggregation state.
   * @see #get(IltStatePath state)
   * @see #clear(IltStatePath state)
   */
  public boolean set(IltStatePath pth, Object value)
    throws IltInvalidStateValueException
  {
    return set(pth.getPath(), value);
  }

  /**
   * Returns a value associated with a state path.
   * @param pth The state path of the target value.
   * @return The value associated with the argument state.
   * @see #clear(IltStatePath state)
   * @see #set(IltStatePath state, Object value)
   * @see #get(IltState state)
   */
  public Object get(IltStatePath pth) {
    return get(pth.getPath());
  }

  /**
   * Clear the value associated with the state path of this state/value
   * collection.
   * @param pth The state path whose value you want to clear.
   * @return true if the state is currently set in the collection, false if
   * the operation was not allowed, for instance if the collection did not
   * contain the state path specified by the argument.
   * @see #set(IltStatePath state, Object value)
   * @see #get(IltStatePath state)
   */
  public boolean clear(IltStatePath pth) {
    return clear(pth.getPath());
  }

  /**
   * Returns true if this state/value collection defines a value for a given
   * state path.
   * @param pth A state path to test.
   * @return true if this state/value collection defines a value for a given
   * state path.
   * @see #set(IltStatePath state, Object value)
   * @see #get(IltStatePath state)
   * @see #clear(IltStatePath state)
   */
  public boolean has(IltStatePath pth) {
    return has(pth.getPath());
  }

  /**
   * Define the value of a state designated by a path made up of states.
   * @param states The state path to set the value of.
   * @param value The new value.
   * @exception IltInvalidStateValueException If the value is invalid, or an
   * intermediate state does not hold an aggregate value.
   * @see #get(IltState[] states)
   * @see #clear(IltState[] states)
   * @see #set(IltStatePath statePath, Object value)
   * @see #set(IltState state, Object value)
   */
  public boolean set(IltState[] states, Object value)
    throws IltInvalidStateValueException
  {
    if (states == null)
      throw new IllegalArgumentException("Invalid state");
    boolean retour = false;
    IltStateValueTable currentTable = this;
    int nbStates = states.length;
    // The end of the path is found by identity with the last element. An empty array throws
    // ArrayIndexOutOfBoundsException here.
    IltState lastState = states[nbStates - 1];
    IltState current;
    for (int i = 0;i < nbStates;i++) {
      current = states[i];
      if (current == lastState)
        retour = currentTable.set(current, value);
      else if (currentTable.has(current)) {
        Object aggregateValue = currentTable.get(current);
        // Every intermediate state must already hold a nested table. Any other value rejects the
        // whole path.
        if (!(aggregateValue instanceof IltStateValueTable))
          throw new IltInvalidStateValueException(current, value);
        currentTable = (IltStateValueTable)aggregateValue;
      }
      // Creation at the last moment.
      else {
        // A missing intermediate level is created from the state's own value. Any failure,
        // including a failed cast, is reported as an invalid value.
        try {
          IltStateValueTable stv =
            (IltStateValueTable)((IltAggregateStateValue)current.createValue());
          // The new table is stored before descending into it. If a later step throws, the levels
          // created so far stay in place.
          currentTable.set(current, stv);
          currentTable = stv;
        }
        catch (Exception e) {
          throw new IltInvalidStateValueException(current, value);
        }
      }
    }
    return retour;
  }

  /**
   * Returns a value associated with a state path.
   * @param states The state path of the target value.
   * @return The value associated with the argument state, or the default
   * value of the last state if no value could be found.
   * @see #set(IltState state, Object value)
   * @see #clear(IltState state)
   * @see #get(IltStatePath statePath)
   */
  public Object get(IltState[] states) {
    if (states == null)
      throw new IllegalArgumentException("Invalid state.");
    IltStateValueTable currentTable = this;
    Object current = null;
    int nbStates = states.length;
    IltState lastState = states[nbStates - 1];
    IltState currentState;
    for (int i = 0;i < nbStates;i++) {
      currentState = states[i];
      // currentTable is null when the previous level held something other than a nested table. In
      // that case, and when a level is absent, the last state's default is returned instead of
      // null.
      if (currentTable == null)
        return lastState.getDefault();
      if (currentTable.has(currentState))
        current = currentTable.get(currentState);
      else
        return lastState.getDefault();
      if (currentState == lastState)
        return current;
      if (current instanceof IltStateValueTable)
        currentTable = (IltStateValueTable)current;
      else
        currentTable = null;
    }
    return null;
  }

  /**
   * Clears the value associated with a state path of the state/value
   * collection.
   * @param states The state path of the target value.
   * @return <code>true</code> if the state is currently set in the collection,
   * <code>false</code> if the operation was not allowed, for instance if the
   * collection did not contain the state path specified by the argument.
   * @see #set(IltState[] states, Object value)
   * @see #get(IltState[] states)
   * @see #clear(IltStatePath statePath)
   * @see #set(IltState state, Object value)
   */
  public boolean clear(IltState[] states) {
    // Returns false without removing anything if an intermediate level is missing or is not a
    // table. Only the last state's entry is removed, and emptied intermediate tables are kept.
    if (states == null)
      throw new IllegalArgumentException("Invalid state.");
    IltStateValueTable currentTable = this;
    int nbStates = states.length;
    IltState lastState = states[nbStates - 1];
    boolean retour = false;
    IltState current;
    for (int i = 0;i < nbStates;i++) {
      current = states[i];
      if (current == lastState)
        retour =  currentTable.clear(current);
      else if (!currentTable.has(current))
        return false;
      else {
        Object aggregateValue = currentTable.get(current);
        if (!(aggregateValue instanceof IltStateValueTable))
          return false;
        currentTable = ((IltStateValueTable)aggregateValue);
      }
    }            
    return retour;
  }

  /**
   * Tests if the state collection contains a value for the wanted state path.
   * @param states The state path to test.
   * @return <code>true</code> if the state collecttion contains a value to the
   * state path.
   * @see #set(IltState[] states, Object value)
   * @see #get(IltState[] states)
   * @see #clear(IltState[] states)
   */
  public synchronized boolean has(IltState[] states) {
    // An empty path returns true. findValue is used so that a stored null counts as present.
    if (states == null)
      throw new IllegalArgumentException("Invalid state.");
    IltStateValueTable currentTable = this;
    Object current = null;
    IltState lastState;
    for (int i = 0;i < states.length;i++) {
      lastState = states[i];
      if (currentTable == null)
        return false;
      current = currentTable.findValue(lastState);
      if (current == NotFound)
        return false;
      if (current instanceof IltStateValueTable)
        currentTable = (IltStateValueTable)current;
      else
        currentTable = null;
    }
    return true;
  }

  /**
   * Compares two IltStateValueTable.
   * @param obj The instance to compare to.
   * @return true if obj is an IltStateValueTable and has the same state/value
   * pairs.
   */
  public synchronized boolean equals(Object obj) {
    // Pairs are first compared position by position while the states match. Null values are
    // compared by identity.
    if (obj == this)
      return true;

    if (obj instanceof IltStateValueTable) {
      IltStateValueTable tst = (IltStateValueTable)obj;
      if (_size != tst._size)
        return false;

      int n, i, j;

      // Looks for equivalent items by local order.
      for (n = _size, i = 0;
           (i < n) &&
             _table[2 * i].equals(tst._table[2 * i]);
           i++) {
        if (_table[2 * i + 1] == null) {
          if (_table[2 * i + 1] != tst._table[2 * i + 1])
            return false;
        }
        else if (!_table[2 * i + 1].equals(tst._table[2 * i + 1]))
          return false;
      }

      // Treats other items.
      for (int start = i;i < n;i++) {
        Object obj1 = _table[2 * i];
        Object obj2 = _table[2 * i + 1];
        // The rest are searched only from the first mismatch onward, because earlier positions
        // already matched. For example, if pairs [A,B,C] and [A,C,B] are compared, A matches in
        // place, then B and C are each found among positions 1 and 2.
        for (j = start;j < n;j++)
          if (tst._table[2 * j].equals(obj1)) {
            if (obj2 == null) {
              if (tst._table[2 * j + 1] != null)
                return false;
            }
            else if (!obj2.equals(tst._table[2 * j + 1]))
              return false;
            break;
          }
        // j == n means this state has no counterpart in the other table.
        if (j == n)
          return false;
      }

      return true;
    }
    return false;
  }

  /**
   * Returns the representation in the form of a string.
   * @return A string that represents this instance.
   */
  public String toString() {
    // The state and value enumerators cover the same _size pairs, so they advance in step.
    IlpContext ctx = IlpSystem.GetDefaultContext();
    StringBuffer buff = new StringBuffer("-- IltStateValueTable --\n");
    Enumeration enumeration = states();
    Enumeration values = values();
    int i = 0;
    IltState st;
    Object value;
    while (enumeration.hasMoreElements()) {
      st = (IltState) enumeration.nextElement();
      value = values.nextElement();
      buff.append(" [");
      buff.append(i);
      buff.append("]");
      buff.append(st.getName());
      buff.append(" - ");
      buff.append(st.getDescription(ctx));
      buff.append(" : ");
      buff.append((value == null) ? "null" : value.toString());
      buff.append("\n");
      i++;
    }
    return buff.toString();
  }

  /**
   * Clones this instance.
   * Values that are <code>IltStateValueTable</code> instances are cloned
   * as well; other values are shared.
   * @return A clone of this instance.
   */
  public Object clone() {
    // Nested tables are cloned recursively, while states and other values are shared. The copied
    // array is trimmed to exactly 2*_size slots.
    try {
      IltStateValueTable clone = (IltStateValueTable)super.clone();
      clone._size = _size;
      // A null array stays null, as copied by super.clone.
      if (_table != null) {
        Object[] otab = new Object[2 * _size];
        int i = 0;
        for (;i < _size;i++) {
          otab[2 * i] = _table[2 * i];
          Object value = _table[2 * i + 1];
          if (value instanceof IltStateValueTable)
            otab[2 * i + 1] = ((IltStateValueTable)value).clone();
          else
            otab[2 * i + 1] = value;
        }
        clone._table = otab;
      }
      return clone;
    }
    catch (CloneNotSupportedException exception) {
      // Cannot occur because this class implements Cloneable.
      throw new InternalError();
    }
  }

  // Inner classes
  // -------------
  
  static class NotAValue {
  }

  /**
   * Walks a shared pair array downward from start in steps of 2. It stops once the index drops
   * below 0.
   */
  static class InverseStateValueEnumerator
    implements Enumeration
  {
    private Object[] array;
    private int index;

    InverseStateValueEnumerator(Object[] tab, int start) {
      array = tab;
      index = start;
    }

    public boolean hasMoreElements() {
      return index >= 0;
    }

    public Object nextElement() {
      try {
        Object object = array[index];
        index -= 2;
        return object;
      }
      catch (ArrayIndexOutOfBoundsException exception) {
        // An index outside the array is reported as the end of the enumeration.
        throw new NoSuchElementException("ReverseStateValueEnumerator");
      }
    }
      
  }

  /**
   * Walks a shared pair array from start up to stop inclusive, in steps of 2.
   */
  static class DirectStateValueEnumerator
    implements Enumeration
  {
    private Object[] array;
    private int index;
    private int end;

    DirectStateValueEnumerator(Object[] tab, int start, int stop) {
      array = tab;
      index = start;
      end = stop;
    }

    public boolean hasMoreElements() {
      return index <= end;
    }

    public Object nextElement() {
      try {
        Object object = array[index];
        index += 2;
        return object;
      }
      catch (ArrayIndexOutOfBoundsException exception) {
        throw new NoSuchElementException("DirectStateValueEnumerator");
      }
    }
      
  }

}
