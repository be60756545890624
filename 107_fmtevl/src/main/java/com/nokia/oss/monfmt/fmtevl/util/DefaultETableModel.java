package com.nokia.oss.monfmt.fmtevl.util;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.monfmt.fmtevl.ToolLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

/**
 * This is a default implementation of {@link com.nokia.oss.monfmt.fmtevl.util.ETableModel}
 */
public class DefaultETableModel extends AbstractTableModel implements ETableModel {

  /**The default size of {@link DefaultETableModel}*/
  static final public int DEFAULT_CAPACITY = 2000;

  /**List of ModelObjects*/
  private ArrayList myObjects = new ArrayList(DEFAULT_CAPACITY);

  /**Map of Keys {@link DomainEntityKey} to the index of the row.*/
  private Map myKeyToRowIndexMap = new HashMap();

  /**
   * Cache from column identifier to column index, filled lazily by getColumnIndex on the first
   * successful lookup of each identifier.
   */
  private Map myColumNameToColIndexMap = new HashMap();
  
  /**The Comparator used for sorting the table*/
  private Comparator myComparator;

  /**An {@link ArrayList} of all the column identifiers.*/
  private ArrayList myColumnIdentifiers = new ArrayList();

  /**
   * Sets the column identifiers for the table model.
   * @param identifiers The Column identifiers for the table.
   */
  public void setColumnIdentifiers(String[] identifiers) {
    // The whole identifier list is replaced, and the structure-changed event makes attached views
    // rebuild their columns.
    myColumnIdentifiers.clear();
    myColumNameToColIndexMap.clear();
    for (int i = 0; i < identifiers.length; i++) {
      myColumnIdentifiers.add(identifiers[i]);
    }
    fireTableStructureChanged();
  }

  /**
   * @see javax.swing.table.TableModel#getColumnName(int)
   */
  public String getColumnName(int column) {
    Object id = null;
    // Indices past the identifier list fall back to AbstractTableModel's spreadsheet-style names
    // such as "A" and "B".
    if (column < myColumnIdentifiers.size()) {
      id = myColumnIdentifiers.get(column);
    }
    return (id == null) ? super.getColumnName(column)
                        : id.toString();
  }

  /**
   * @see com.nokia.oss.monfmt.fmtevl.util.ETableModel#getObject(java.lang.Object)
   */
  public synchronized ModelObject getObject(Object key) {
    // -1 means the key has no row, so null is returned.
    int rowIdx = getRowIndex(key);
    ModelObject result = null;
    if (rowIdx != -1) {
      result = getObjectByIndex(rowIdx);
    }
    return result;
  }

  /**
   * @see com.nokia.oss.monfmt.fmtevl.util.ETableModel#getObjects()
   */
  public synchronized Collection getObjects() {
    // Returns the live backing list, so callers see every later add and remove.
    return myObjects;
  }
  
  /**
   * @return A set of {@link DomainEntityKey} of the table model.
   */
  public synchronized Set<DomainEntityKey> getKeys() {
    // HashMap.keySet is a view, so it reflects later adds and removes.
    return myKeyToRowIndexMap.keySet();
  }

  /**
   * @see com.nokia.oss.monfmt.fmtevl.util.ETableModel#addObjects(java.util.List)
   */
  public int addObjects(List objects) {
    int addedObjects = 0;
    int row;
    synchronized(this) {
       // The row count before appending is the first row of the insert event. For example, with 5
       // rows and 3 added, the event covers rows 5..7.
       row = getRowCount();
      if (objects.size() > 0) {
        for (Iterator iter = objects.iterator(); iter.hasNext(); ) {
          Object object = iter.next();
          if (object instanceof ModelObject) {
            DefaultModelObject defaultETableObject = (DefaultModelObject)object;
            if (addRow(defaultETableObject)) {
              addedObjects++;
            }
          } else {
            throw new IllegalArgumentException("Element type of list objects must be subclass of ETableObject. Trying to an insert object with type:" + object.getClass());
          }
        }
      }
    }
    // The event is fired after the lock is released, so listeners run without the model monitor.
    if (addedObjects > 0) {
      doFireTableRowsInserted(row, row + addedObjects - 1);
    }
    return addedObjects;
  }

  /**
   * Prepends the new objects at row 0 in list order. Objects whose key is already in the model are
   * skipped.
   */
  protected int insertObjects(List<ModelObject> objects) {
    ArrayList<ModelObject> addedObjects = new ArrayList<ModelObject>(50);
    synchronized(this) {
      if (objects.size() > 0) {
        for (ModelObject object : objects) {
          Object key = object.getKey();
          if (myKeyToRowIndexMap.containsKey(key)) {
            ToolLogger.getTraceLog().log(Level.FINE,"Object already exist {0}, not added", key);
            continue;
          } else {
              ((DefaultModelObject)object).attachToTableModel(this);
            addedObjects.add(object);
          }
        }  
        myObjects.addAll(0, addedObjects);
        // Every existing row moves down by the number inserted, so the whole key-to-row map is
        // rebuilt. For example, with 4 rows and 2 inserted, the old rows become 2..5.
        recalcutateIndex(0, myObjects.size() - 1);
      }
    }
    if (addedObjects.size() > 0) {
      doFireTableRowsInserted(0, addedObjects.size() - 1);
    }
    return addedObjects.size();
  }

  /**
   * @see com.nokia.oss.monfmt.fmtevl.util.ETableModel#addObject(com.nokia.oss.monfmt.fmtevl.util.ModelObject)
   */
  public boolean addObject(ModelObject object) {
    int lastIndex;
    boolean resultOK;
    synchronized (this) {
      // The current row count is the index the appended row receives.
      lastIndex = getRowCount();
      DefaultModelObject defaultETableObject = (DefaultModelObject)object;
      resultOK = addRow(defaultETableObject);
    }
    if (resultOK) {
      doFireTableRowsInserted(lastIndex, lastIndex);
    }
    return resultOK;
  }

  /**
   * @see com.nokia.oss.monfmt.fmtevl.util.ETableModel#removeObject(com.nokia.oss.monfmt.fmtevl.util.ModelObject)
   */
  public ModelObject removeObject(ModelObject object) {
    int removedIndex;
    synchronized (this) {
      try {
        // The finally block also runs on this early return, so the object is detached even when
        // its key has no row.
        Object anIndex = myKeyToRowIndexMap.get(object.getKey());
        if (anIndex == null) {
            return null;
        }
        removedIndex = ((Integer)anIndex).intValue();
        myKeyToRowIndexMap.remove(object.getKey());
        myObjects.remove(removedIndex);

        // Rows after the removed one shift up by one, so their indices are rewritten. For example,
        // removing row 2 of 5 moves old rows 3 and 4 to 2 and 3.
        int maxIndex = myObjects.size() - 1;
        for (int i = removedIndex; i <= maxIndex; i++) {
          ModelObject modelObject = (ModelObject)myObjects.get(i);
          myKeyToRowIndexMap.put(modelObject.getKey(), i);
        }
      } finally {
        if ( object instanceof DefaultModelObject) {
          ((DefaultModelObject) object).detachFromTableModel();
        }
      }
    }
    doFireTableRowsDeleted(removedIndex, removedIndex);
    return object;
  }

  public synchronized Object getValueAt(int row, int column) {
    Object value = null;
    int size = myObjects.size();
    // A row outside 0..size-1 yields null rather than an exception. A null element in range
    // throws.
    if ((size > 0) && (row >= 0) && (size > row)) {
      Object object = myObjects.get(row);
      if (object != null && object instanceof ModelObject) {
        ModelObject anETableRow = (ModelObject)object;
        value = anETableRow.getAttributeValue(column);
      } else {
        throw new IllegalArgumentException("Invalid row or type:" + row + ", " + object);
      }
    }
    return value;
  }

  /**
   * @see com.nokia.oss.monfmt.fmtevl.util.ETableModel#getRowIndex(java.lang.Object)
   */
  public synchronized int getRowIndex(Object key) {
    Object anIndex = myKeyToRowIndexMap.get(key);
    if (anIndex == null) {
        return -1;
    }
    return(((Integer)anIndex).intValue());
  }

  /**
   * Cache miss falls back to a linear search and caches the hit. Unknown identifiers return -1 and
   * are not cached.
   */
  public int getColumnIndex(Object identifier) {
    int column = -1;
    Object colIndexObject = myColumNameToColIndexMap.get(identifier);
    if (colIndexObject == null) {
      for (int i = 0; i < myColumnIdentifiers.size(); i++) {
        if (myColumnIdentifiers.get(i).equals(identifier)) {
          column = i;
          myColumNameToColIndexMap.put(identifier, i);
          return column;
        }
      }
    } else {
      column = ((Integer)colIndexObject).intValue();
    }
    return column;
  }

  public synchronized void clear() {
    int length = myObjects.size();
    // The cleared objects keep their table-model reference. Only the list and the key map are
    // emptied.
    myObjects.clear();
    myKeyToRowIndexMap.clear();
    if (length > 0) {
      doFireTableRowsDeleted(0, length - 1);
    }
  }

  public synchronized ModelObject getObjectByIndex(int i) {
    int size = myObjects.size();
    ModelObject mo = null;
    if ((size > 0) && (i < size)) {
      mo = (ModelObject)myObjects.get(i);
    }
    return mo;
  }

  public synchronized int getRowCount() {
    return myObjects.size();
  }

  public ModelObject removeGreatest() {
    // Position 0 of the copy sorted by the comparator. Which object that is depends entirely on
    // the comparator's order.
    return removeSortedListByIndex(0);
  }

  public ModelObject removeSmallest() {
    // An empty model returns null before the comparator is checked. removeGreatest instead throws
    // first when no comparator is set.
    int lastIndex = myObjects.size() - 1;
    return(lastIndex < 0
              ? null
              : removeSortedListByIndex(lastIndex));
  }

  /**
   * @see com.nokia.oss.monfmt.fmtevl.util.ETableModel#setComparator(java.util.Comparator)
   */
  public synchronized void setComparator(Comparator comp) {
    myComparator = comp;
  }

  public void setValueAt(Object aValue, int row, int column) {
    Object object = myObjects.get(row);
    if (object != null && object instanceof ModelObject) {
      ModelObject anETableRow = (ModelObject)object;
      anETableRow.setAttributeValue(column, aValue);
    } else {
      throw new IllegalArgumentException("Invalid row or type:" + row + ", " + object);
    }
  }

  private void doFireTableRowsInserted(int firstRow, int lastRow) {
    // Listeners always run on the event dispatch thread. From other threads the event is queued,
    // so the model may already have changed when it is delivered.
    if (SwingUtilities.isEventDispatchThread()) {
      fireTableRowsInserted(firstRow, lastRow);
    } else {
      final int first = firstRow;
      final int last = lastRow;
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          DefaultETableModel.this.fireTableRowsInserted(first, last);
        }
      });

    }
  }

  
  private void doFireTableRowsDeleted(int firstRow, int lastRow) {
    if (SwingUtilities.isEventDispatchThread()) {
      fireTableRowsDeleted(firstRow, lastRow);
    } else {
      final int first = firstRow;
      final int last = lastRow;
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          DefaultETableModel.this.fireTableRowsDeleted(first, last);
        }
      });

    }
  }


  /**
   * Sorts a copy of the objects with the comparator and removes the object
   * at the given position of the sorted order from the model.
   */
  private synchronized ModelObject removeSortedListByIndex(int index) {
    // The comparator check comes before the emptiness check, so an empty model without a
    // comparator still throws.
    if (myComparator == null) {
      throw new IllegalArgumentException("setComparator() not set");
    }
    if (myObjects.size() <= 0) {
        return null;
    }

    // Sorting a copy leaves the table's row order unchanged.
    List list = new ArrayList(myObjects);
    Collections.sort(list, myComparator);
    ModelObject removed = (ModelObject)list.remove(index);
    // removeObject re-enters this object's monitor and fires the deletion event.
    return(removeObject(removed));
  }
  
  /**
   * Adds a row to {@link DefaultETableModel}.
   * @param object The {@link DefaultModelObject} to be added to {@link DefaultETableModel}.
   * @return <code>true</code> if added, <code>false</code> if not.
   */
  protected boolean addRow(DefaultModelObject object) {
    // Callers hold the model lock. The key map and the list must change together so that each key
    // maps to its row.
    boolean result = false;
    Object key = object.getKey();
    if (myKeyToRowIndexMap.containsKey(key)) {
      ToolLogger.getTraceLog().log(Level.FINE,"Object already exist {0}, not added", key);
      return result;
    }
    myObjects.add(object);
    Integer index = getRowCount() - 1;
    myKeyToRowIndexMap.put(key, index);
    object.attachToTableModel(this);
    result = true;
    return result;
  }

  public int getColumnCount() {
    return myColumnIdentifiers.size();
  }

  /**
   * Adds list of objects to the table, updates table
   * @param newObjects  list of objects to add to table
   * @param maxLimit maximum number of rows allowed in the table
   * @param isScrollable true if table model is scrollable, false otherwise
   * @return return an array of added and removed object
   */
  protected List<ArrayList<ModelObject>> addObjects(List<ModelObject> newObjects,int maxLimit,boolean isScrollable) {
    ArrayList<ArrayList<ModelObject>> resultArray = new ArrayList<ArrayList<ModelObject>>();
    ArrayList<ModelObject> added = null;
    ArrayList<ModelObject> removed = new ArrayList<ModelObject>();
    synchronized (this) {
      // Scrollable models keep at most maxLimit rows by dropping the oldest rows at the front.
      if (isScrollable) {
        int result = determineOperation(newObjects,maxLimit);
        switch (result) {
          //remove everything and keep only the last maxLimit new objects
          case -1: {
            // Trims the caller's list in place so only its last maxLimit objects remain. For
            // example, with limit 100 and 150 new objects, the first 50 are dropped.
            removeFirstElements(newObjects, (newObjects.size() - maxLimit));
            removed = new ArrayList<ModelObject>(myObjects);
            clear();
            added = addToModelAndFire(newObjects);
            break;
          }
          //everything fits, nothing to remove
          case 0: {
            added = addToModelAndFire(newObjects);
            break;
          }
          //remove result number of the first rows
          default: {
            // Example: with 90 rows, 20 new objects and limit 100, the first 10 rows are removed
            // and then the 20 are appended.
            removed = removeFirst(result);
            added = addToModelAndFire(newObjects);
          }
        }
      } else {
        added = addToModelAndFire(newObjects);
      }
    }
    // Index 0 holds the added objects and index 1 the removed ones.
    resultArray.add(added);
    resultArray.add(removed);
    return resultArray;
  }


  /**
   * Removes list of objects from the model and repopulate the model indexes
   * @param objectsTobeRemoved  list of objects to be removed from the table
   * @return returns list of th objects which are actually removed from the table
   */
  protected List<ModelObject> removeObjects(List<ModelObject> objectsTobeRemoved) {
    ArrayList<ModelObject> removedAlarms = new ArrayList<ModelObject>();
    synchronized (this) {
      //Take the minimum index which deleted 
      int minDeletedIdx = myObjects.size() + 1;
      for (ModelObject object : objectsTobeRemoved) {
        Object anIndex = myKeyToRowIndexMap.get(object.getKey());
        if (anIndex != null) {
          int removedIndex = ((Integer) anIndex).intValue();
          // Update the minimum index in each iteration, so only the indexes from there on are recalculated
          minDeletedIdx = Math.min(removedIndex,minDeletedIdx);
          myKeyToRowIndexMap.remove(object.getKey());
          int currentIdx = myObjects.indexOf(object);
          // ArrayList.remove uses equals, which compares keys.
          myObjects.remove(object);
          removedAlarms.add(object);
          doFireTableRowsDeleted(currentIdx, currentIdx);
        }
      }
      // Only rows from the lowest removed index onward can have moved.
      for (int i = minDeletedIdx; i < myObjects.size(); i++) {
        ModelObject modelObject = (ModelObject)myObjects.get(i);
        myKeyToRowIndexMap.put(modelObject.getKey(), i);
      }
    }
    return removedAlarms;
  }

  protected void updateAll() {
    fireTableRowsUpdated(0, getRowCount());
  }

  /**
   * helper method--dettach given alarms from the underlying table model
   * @param alarms given objects which to be detached
   */
  protected void detachAlarms(List<ModelObject> alarms) {
    // Only DefaultModelObject instances hold a model reference. Other types are skipped.
    for (ModelObject alarm : alarms) {
      if (alarm instanceof DefaultModelObject) {
        DefaultModelObject defaultAlarm = (DefaultModelObject) alarm;
        defaultAlarm.detachFromTableModel();
      }
    }
  }

  /**
   * helper method to remove given number of first rows from the model
   * @param size number of elements to remove
   */
  private ArrayList<ModelObject> removeFirst(int size) {
    // subList is a view, so it is copied before the front of the list is cleared.
    ArrayList<ModelObject> removed = new ArrayList<ModelObject>(myObjects.subList(0,size));
    removeFirstElements(myObjects,size);
    int firstIdx = -1;
    int lastIdx = -1;
    Object anIndex = null;
    for (int idx = 0; idx < removed.size(); idx++) {
      ModelObject object = removed.get(idx);
      // Each old row index is read from the map before recalcutateIndex rewrites the map, so the
      // event range reflects the positions before removal.
      anIndex = myKeyToRowIndexMap.get(object.getKey());
      if (anIndex != null) {
        myKeyToRowIndexMap.remove(object.getKey());
        if (idx == 0) {
          firstIdx = ((Integer)anIndex).intValue();
          lastIdx = firstIdx;
        } else {
          lastIdx = ((Integer)anIndex).intValue();
        }
      }
    }
    // The remaining rows all moved to the front.
    recalcutateIndex(0, myObjects.size() - 1);
    if (firstIdx != -1) {
      doFireTableRowsDeleted(firstIdx, lastIdx);
    }
    return removed;
  }

  /**
   * recalculated the indexes of the model from minIdx to maxIdx
   * @param minIdx min index
   * @param maxIdx max index
   */
  private void recalcutateIndex(int minIdx, int maxIdx) {
    // Both bounds are inclusive. A maxIdx of -1 (empty list) does nothing.
    for (int i = minIdx; i <= maxIdx; i++) {
      ModelObject modelObject = (ModelObject) myObjects.get(i);
      myKeyToRowIndexMap.put(modelObject.getKey(), i);
    }
  }

  /**
   * helper method to add given list of objects to the model and fire table rows inserted event
   * @param objects given objects to add to table
   */
  private ArrayList<ModelObject> addToModelAndFire(List<ModelObject> objects) {
    // The row count before appending is the first inserted row.
    int row = getRowCount();
    ArrayList<ModelObject> added = new ArrayList<ModelObject>();
    for (ModelObject defaultETableObject : objects) {
      if (addRow((DefaultModelObject)defaultETableObject)) {
        added.add(defaultETableObject);
      }
    }
    if (added.size() > 0) {
      doFireTableRowsInserted(row , row + added.size() - 1);
    }
    return added;
  }

  /**
   *   Determine how many rows have to be removed before adding the new objects
   *
   * @param newAlarms  alarms to add to the table
   * @param maxLimit   maximum limit
   * @return  returns 0 if no need to do anything
   *          returns -1 if the existing rows have to be cleared
   *          returns number of removals before successful operation
   */
  private int determineOperation(List<ModelObject> newAlarms, int maxLimit) {
    // extra is how far the row count would exceed the limit. For example, 80 rows plus 30 new with
    // limit 100 gives 10. 50 rows plus 120 new gives 70, which exceeds the 50 existing rows, so
    // the result is -1.
    int extra = getRowCount() + newAlarms.size() - maxLimit;
    if (extra <= 0) {
      return 0;
    } else if (extra > maxLimit) {
      return -1;
    } else if (extra > getRowCount()) {
      return -1;
    } else {
      return extra;
    }
    
  }

  /**
   * helper method--removes first elements from given list, number defined by the total
   * @param list given list
   * @param total number to remove from given list
   */
  private void removeFirstElements(List<ModelObject> list, int total) {
    // A negative count or one larger than the list is silently ignored. A count of 0 removes
    // nothing.
    if (total >= 0 && total <= list.size()) {
          list.subList(0, total).clear();
    }
  } 
}
