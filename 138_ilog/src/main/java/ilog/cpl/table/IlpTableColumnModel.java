package ilog.cpl.table;

import ilog.cpl.model.IlpAttribute;

import java.util.Enumeration;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Specific column model for the IlpTableView used as a view container for an IlpTable component.
 * 
 */
public class IlpTableColumnModel extends DefaultTableColumnModel implements
    IlpAbstractTableColumnModel {

  /**
   * Table column model used for all fixed columns.
   */
  private TableColumnModel fixedColumnModel;

  /**
   * Table column model used for all free columns.
   */
  private TableColumnModel freeColumnModel;

  /**
   * It is used to know if the incoming column model events must be ignored.
   */
  private boolean ignoreEvents = false;

  /**
   * Listen to the change perform in the columnModel.
   */
  private TableColumnModelListener columnModelListener =
      new IlpTableColumnModelListener();

  /**
   * Builds an IlpTableColumnModel which wraps two table column models. One is
   * used for fixed columns and the other one is used for free columns.
   * 
   * @param fixedColumnModel
   *          The model applied on fixed columns.
   * @param freeColumnModel
   *          The model applied on free columns.
   */
  public IlpTableColumnModel(TableColumnModel fixedColumnModel,
      TableColumnModel freeColumnModel) {
    // Each column lives in exactly one of the two wrapped models, and the combined order is all
    // fixed columns first, then all free ones. The column list inherited from the superclass stays
    // empty. Both models must be non-null, and this model listens to both.
    setFixedColumnModel(fixedColumnModel);
    setFreeColumnModel(freeColumnModel);
  }

  // //////////////////////////////////////////////////////
  // MODELS GETTERS & SETTERS
  // //////////////////////////////////////////////////////

  /**
   * Sets the column model for fixed columns.
   */
  public void setFixedColumnModel(TableColumnModel fixedColumnModel) {
    if (fixedColumnModel == null) {
      throw new IllegalArgumentException(
          "setFixedColumnModel() - model cannot be null");
    }
    if (fixedColumnModel != this.fixedColumnModel) {
      TableColumnModel old = this.fixedColumnModel;
      if (old != null) {
        old.removeColumnModelListener(this.columnModelListener);
      }
      this.fixedColumnModel = fixedColumnModel;
      this.fixedColumnModel.addColumnModelListener(this.columnModelListener);
    }
  }

  /**
   * Return the column model for the fixed columns.
   */
  TableColumnModel getFixedColumnModel() {
    return fixedColumnModel;
  }

  /**
   * Sets the column model for free columns.
   */
  public void setFreeColumnModel(TableColumnModel freeColumnModel) {
    if (freeColumnModel == null) {
      throw new IllegalArgumentException(
          "setFreeColumnModel() - model cannot be null");
    }
    if (freeColumnModel != this.freeColumnModel) {
      TableColumnModel old = this.freeColumnModel;
      if (old != null) {
        old.removeColumnModelListener(this.columnModelListener);
      }
      this.freeColumnModel = freeColumnModel;
      this.freeColumnModel.addColumnModelListener(this.columnModelListener);
    }
  }

  /**
   * Return the column model for the free columns.
   */
  TableColumnModel getFreeColumnModel() {
    return freeColumnModel;
  }

  // /////////////////////////////////////////////////////
  // TABLECOLUMNMODEL OVERWRITTEN METHODS
  // /////////////////////////////////////////////////////

  /**
   * Sets the margin between columns for all columns.
   * 
   * @param newMargin
   *          the width, in pixels, of the new margin.
   */
  @Override
  public void setColumnMargin(int newMargin) {
    // The superclass constructor calls setColumnMargin before this class's fields are assigned, so
    // this guard is needed. Without it that call would throw a NullPointerException.
    if (fixedColumnModel == null || freeColumnModel == null) {
      return;
    }
    // Both sub-models would report their own margin change. Muting them and firing once here gives
    // listeners a single event.
    ignoreEvents = true;
    try {
      fixedColumnModel.setColumnMargin(newMargin);
      freeColumnModel.setColumnMargin(newMargin);
      // Notify the listeners once for both models.
      fireColumnMarginChanged();
    } finally {
      ignoreEvents = false;
    }
  }

  /**
   * Returns the column margin of the column model used for free columns.
   * IlpTableView enforces all columns to have the same column margin so returns
   * the column margin of the free columns model.
   */
  @Override
  public int getColumnMargin() {
    // Only the free model is read, because setColumnMargin always gives both models the same
    // value.
    return freeColumnModel.getColumnMargin();
  }

  // ////////////////////////////////////////
  // FIXED COLUMN HANDLING METHODS
  // ////////////////////////////////////////

  /**
   * Sets the number of columns in the fixed columns while keeping the number of
   * columns in the table constant. Columns are moved between the fixed and the
   * free column models; the events of the underlying models are ignored
   * meanwhile.
   * 
   * @param count
   *          the new number of fixed columns
   * 
   * @see #addColumn
   * @see #removeColumn
   */
  public void setFixedColumnCount(int count) {
    // A negative count is ignored rather than treated as zero.
    if (count < 0) {
      return;
    }

    int columnCount = getColumnCount();
    if (count > columnCount) {
      // trying to make more columns fixed than there are columns.
      count = columnCount;
    }

    int fixedCount = fixedColumnModel.getColumnCount();
    if (count == fixedCount) {
      // do nothing if number of fixed columns did not change
      return;
    }

    this.ignoreEvents = true;
    try {
      // No column is added or removed overall, only moved between the two models. The add, remove
      // and move events of the sub-models are swallowed and none is refired here.
      if (count > fixedCount) {
        // move the first free columns to the end of the fixed ones
        int start = count - fixedCount;
        // Taking free column 0 each time keeps the order. For example, with 1 fixed column of 5
        // and count 3, free columns 0 and 1 become fixed columns 1 and 2.
        for (int i = 0; i < start; ++i) {
          TableColumn column = freeColumnModel.getColumn(0);
          freeColumnModel.removeColumn(column);
          fixedColumnModel.addColumn(column);
        }
      } else {
        // move the last fixed columns to the beginning of the free ones
        int start = fixedCount - 1;
        // Walking from the last fixed column down, and moving each one to the front of the free
        // model, keeps the order. For example, with 3 fixed and count 1, column 2 moves first,
        // then column 1 goes in front of it.
        for (int i = start; i >= count; --i) {
          TableColumn column = fixedColumnModel.getColumn(i);
          fixedColumnModel.removeColumn(column);
          freeColumnModel.addColumn(column);
          freeColumnModel.moveColumn(freeColumnModel.getColumnCount() - 1, 0);
        }
      }
    } finally {
      this.ignoreEvents = false;
    }
  }

  /**
   * Returns the number of columns that are currently fixed.
   * 
   * @return the number of fixed columns
   * 
   * @see #setFixedColumnCount
   */
  public int getFixedColumnCount() {
    return fixedColumnModel.getColumnCount();
  }

  /**
   * Checks if the column at the <tt>index</tt> is in the set of fixed columns.
   * 
   * @param index
   *          the colummn index.
   * @return true if the column is in the set of fixed columns
   * @see #isColumnFixed(TableColumn)
   */
  public boolean isColumnFixed(int index) {
    // Fixed columns always occupy combined indexes 0 to getFixedColumnCount() - 1.
    return index >= 0 && index < getFixedColumnCount();
  }

  /**
   * Checks if the <tt>column</tt> is in the set of fixed columns.
   * 
   * @param column
   *          the column.
   * @return true if the column is in the set of fixed columns.
   * @see #isColumnFixed(int)
   */
  public boolean isColumnFixed(TableColumn column) {
    // Columns are matched by identity, not by equals.
    boolean found = false;
    Enumeration<?> e = fixedColumnModel.getColumns();
    while (!found && e.hasMoreElements()) {
      found = e.nextElement() == column;
    }
    return found;
  }

  // //////////////////////////////////////////////////////
  // TABLECOLUMNMODEL API IMPL
  // //////////////////////////////////////////////////////

  /**
   * Adds a column to the free columns of this <code>IlpTableColumnModel</code>.
   * 
   * @param aColumn
   *          the new <code>TableColumn</code>
   * @see javax.swing.table.TableColumnModel#addColumn(javax.swing.table.TableColumn)
   */
  @Override
  public void addColumn(TableColumn aColumn) {
    ignoreEvents = true;
    try {
      // A new column always goes to the end of the free model, so its combined index is
      // getColumnCount() - 1.
      freeColumnModel.addColumn(aColumn);
      // Notify the change among all listeners.
      // The columnModelListener added to fixedColumnModel and freeColumnModel
      // will not be called because ignoreEvents is set to true.
      fireColumnAdded(new TableColumnModelEvent(this, 0, getColumnCount() - 1));
    } finally {
      ignoreEvents = false;
    }
  }

  /**
   * Removes the column specified by <tt>column</tt> from this
   * <code>IlpTableColumnModel</code>.
   * 
   * @param column
   *          the column to be removed.
   * @see javax.swing.table.TableColumnModel#removeColumn(javax.swing.table.TableColumn)
   */
  @Override
  public void removeColumn(TableColumn column) {
    ignoreEvents = true;
    try {
      // The combined index is looked up by identity before the removal, because the event needs
      // the position the column had. An unknown column is ignored and fires no event.
      int index = -1;
      int columnCount = getColumnCount();
      for (int i = 0; i < columnCount; i++) {
        if (column == getColumn(i)) {
          index = i;
          break;
        }
      }
      if (index != -1) {
        if (isColumnFixed(index)) {
          fixedColumnModel.removeColumn(column);
        } else {
          freeColumnModel.removeColumn(column);
        }
        fireColumnRemoved(new TableColumnModelEvent(this, index, 0));
      }
    } finally {
      ignoreEvents = false;
    }
  }

  /**
   * Remove the TableColum at the given index. That is equivalent to
   * <pre>
   * removeColumn(getColumn(modelIndex));
   * </pre>.
   */
  public void removeColumn(int modelIndex) {
    // The argument is passed to getColumn, so it is a position in the combined order. An
    // out-of-range index yields null, which matches no column, so nothing is removed.
    removeColumn(getColumn(modelIndex));
  }

  /**
   * Moves the column at <tt>fromIndex</tt> to <tt>toIndex</tt>.
   * It will take care of updating the table views correctly.
   * The cases are the following:
   * 1. Both indexes are in the first freezing level -> the operation
   * is handled like the super (ie fixedColumnModel.moveColumn(fromIndex, toIndex) ).
   * 2. Both indexes are in one of the second freezing levels -> the operation
   * is handled like in 1 but the indexes are shifted by the number of fixed
   * columns.
   * 3. From index is in one of the second freezing levels and to index in the
   * first one -> The column is moved at the end of fixedColumnsModel and handled
   * like 1.
   * 4. From index is in the first freezing level and to index in one of the
   * second ones -> The column is moved at the end of freeColumnModel and
   * handled like 2.
   *
   * @throws IllegalArgumentException if an index is out of range
   */
  @Override
  public void moveColumn(int fromIndex, int toIndex) {
    if (!(fromIndex >= 0 && fromIndex < getColumnCount() &&
        toIndex >= 0 && toIndex < getColumnCount())) {
      throw new IllegalArgumentException("moveColumn() - Index out of range");
    }

    ignoreEvents = true;
    try {
      if (isColumnFixed(fromIndex)) {
        // -- case 1 --
        if (isColumnFixed(toIndex)) {
          fixedColumnModel.moveColumn(fromIndex, toIndex);
        }
        // -- case 4 --
        else {
          // Case 4 example, with 2 fixed and 3 free columns, moving 1 to 3: after the removal the
          // fixed count is 1. The column is appended as free column 3 and moved to free index 3 -
          // 1 = 2, which is combined index 3.
          TableColumn column = fixedColumnModel.getColumn(fromIndex);
          fixedColumnModel.removeColumn(column);
          freeColumnModel.addColumn(column);
          freeColumnModel.moveColumn(
              freeColumnModel.getColumnCount() - 1,
              toIndex - fixedColumnModel.getColumnCount());
        }
      } else {
        // -- case 3 --
        if (isColumnFixed(getColumn(toIndex))) {
          // The free index is computed before the removal, while the fixed count still matches
          // fromIndex. For example, with 2 fixed columns, fromIndex 3 is free column 1.
          TableColumn column = freeColumnModel.getColumn(fromIndex
              - fixedColumnModel.getColumnCount());
          freeColumnModel.removeColumn(column);
          fixedColumnModel.addColumn(column);
          fixedColumnModel.moveColumn(
              fixedColumnModel.getColumnCount() - 1, toIndex);
        }
        // -- case 2 --
        else {
          freeColumnModel.moveColumn(
              fromIndex - fixedColumnModel.getColumnCount(),
              toIndex - fixedColumnModel.getColumnCount());
        }
      }
      // Listeners get one event in combined indexes, however many sub-model operations the move
      // took.
      fireColumnMoved(new TableColumnModelEvent(this, fromIndex, toIndex));
    } finally {
      ignoreEvents = false;
    }
  }

  /**
   * Returns the number of columns in the model; exactly equivalent to
   * <tt>fixedCount + freeColumns.getColumnCount()</tt>.
   * 
   * @return the number of columns in the model
   */
  @Override
  public int getColumnCount() {
    return fixedColumnModel.getColumnCount() + freeColumnModel.getColumnCount();
  }

  /**
   * Returns an <code>Enumeration</code> of all the columns in the model. First
   * the fixed columns (if any) are returned in the proper order, then the free
   * columns are returned in the proper order.
   * 
   * @return an <code>Enumeration</code> of the columns in the model
   */
  @Override
  public Enumeration<TableColumn> getColumns() {
    // Fixed columns come first, then free ones, which matches the order used by getColumn.
    return new CustomEnumeration<TableColumn>(fixedColumnModel.getColumns(),
        freeColumnModel.getColumns());
  }

  /**
   * Returns the column located at the specified index.
   * 
   * @param columnIndex
   *          the index of the column desired
   * @return the column located at <code>columnIndex</code>, or
   *         <code>null</code> if the index is out of range
   * @see javax.swing.table.TableColumnModel#getColumn(int)
   */
  @Override
  public TableColumn getColumn(int columnIndex) {
    try {
      // Out-of-range indexes rely on the sub-models throwing IndexOutOfBoundsException. That
      // exception is turned into a null return here.
      if (columnIndex < fixedColumnModel.getColumnCount()) {
        return fixedColumnModel.getColumn(columnIndex);
      } else {
        return freeColumnModel.getColumn(columnIndex
            - fixedColumnModel.getColumnCount());
      }
    } catch (IndexOutOfBoundsException e) {
      // Out of range: return null
    }
    return null;
  }

  /**
   * Returns the index of the first column whose identifier is equal to
   * <code>columnIdentifier</code>, searching the fixed columns first and then
   * the free columns.
   * 
   * @param columnIdentifier
   *          the identifier object to search for
   * @return the index of the first column whose identifier is equal to
   *         <code>columnIdentifier</code>
   * @see javax.swing.table.DefaultTableColumnModel#getColumnIndex(java.lang.Object)
   */
  @Override
  public int getColumnIndex(Object columnIdentifier) {
    int columnIndex = -1;
    try {
      // A free index is offset by the fixed count. For example, with 2 fixed columns, free index 1
      // is returned as 3. If neither model has the identifier, the free model's
      // IllegalArgumentException propagates.
      columnIndex = fixedColumnModel.getColumnIndex(columnIdentifier);
    } catch (IllegalArgumentException e) {
      // Not found : maybe in free columns
      columnIndex =
        freeColumnModel.getColumnIndex(columnIdentifier)
            + fixedColumnModel.getColumnCount();
    }
    return columnIndex;
  }

  /**
   * Returns the index of the column that lies on the specified position.
   * 
   * @param x
   *          the horizontal location of interest.
   * @return the index of the column or -1 if no column occupies this position
   */
  @Override
  public int getColumnIndexAtX(int x) {
    // x is a pixel offset from the left of the fixed columns. In the free part it is shifted by
    // the fixed width: with a fixed width of 150, x = 200 is looked up as 50. A result of -1 is
    // passed through unchanged.
    if (x < fixedColumnModel.getTotalColumnWidth()) {
      return fixedColumnModel.getColumnIndexAtX(x);
    }
    int freeIndex =
        freeColumnModel.getColumnIndexAtX(
            x - fixedColumnModel.getTotalColumnWidth());
    int fixedIndex = freeIndex;
    if (freeIndex != -1) {
      fixedIndex = fixedIndex + getFixedColumnCount();
    }
    return fixedIndex;
  }

  /**
   * Returns the total width of all the fixed and free columns contained in
   * this model.
   * 
   * @return the total width of all columns
   */
  @Override
  public int getTotalColumnWidth() {
    return fixedColumnModel.getTotalColumnWidth()
        + freeColumnModel.getTotalColumnWidth();
  }

  // //////////////////////////////////////////////////
  // ATTRIBUTE BASED API
  // //////////////////////////////////////////////////

  /**
   * Sets the column id of the <tt>attribute</tt> to be <tt>index</tt>.
   * @throws IndexOutOfBoundsException if the index is out of range
   * (index < 0 || index >= getColumnCount())
   * @see #moveColumn(int, int)
   */
  public void setColumnIndex(IlpAttribute attribute, int index) {
    if (attribute == null) {
      throw new IllegalArgumentException(
          "Cannot set index of attribute \"null\"");
    }
    // An unknown attribute gives -1. moveColumn then rejects it, and the rejection is rethrown
    // here as IndexOutOfBoundsException, like an out-of-range index.
    int oldIndex = getColumnIndex(attribute);
    try {
      moveColumn(oldIndex, index);
    } catch (IllegalArgumentException e) {
      throw new IndexOutOfBoundsException(e.getMessage());
    }
  }

  /**
   * Returns the index of the column matching <tt>attribute</tt>.
   * Returns -1 if the attribute was not found.
   * @see #getColumnIndex(Object)
   */
  public int getColumnIndex(IlpAttribute attribute) {
    int index = -1;
    if (attribute != null) {
      try {
        // The attribute name is used as the column identifier. A TableColumn without an identifier
        // falls back to its header value, so columns made by addNewColumn are found only if their
        // header value equals the name.
        index = getColumnIndex(attribute.getName());
      } catch (IllegalArgumentException e) {
        // Let it return $index.
      }
    }
    return index;
  }

  /**
   * Removes all the columns from the column model.
   */
  public void removeAllColumns() {
    // Removing index 0 until the model is empty fires one removal event per column.
    while (getColumnCount() > 0) {
      removeColumn(getColumn(0));
    }
  }

  /**
   * Adds a new column with the <i>modelIndex</i> column.
   */
  public void addNewColumn(int modelIndex, Object headerValue) {
    TableColumn column = new TableColumn(modelIndex);
    column.setHeaderValue(headerValue);
    addColumn(column);
  }

  /**
   * Sets the preferred columnWidth of the column matching the given attribute.
   * 
   * @param attribute The attribute of the column whose width is set.
   * @param width The new preferred width for the column.
   */
  public void setColumnPreferredWidth(IlpAttribute attribute, int width) {
    getColumn(getColumnIndex(attribute)).setPreferredWidth(width);
  }

  // ////////////////////////////////////////
  // INNER CLASSES
  // ////////////////////////////////////////

  /**
   * Column model listener used to synchronize the two underlying column models
   * with the IlpTableColumnModel.
   */
  private class IlpTableColumnModelListener implements TableColumnModelListener {

    /**
     * Called when a new column is added to either the fixed or free column
     * model.
     */
    public void columnAdded(TableColumnModelEvent evt) {
      // check if the ignoreEvent flag is set
      if (ignoreEvents) {
        return;
      }
      // update the toIndex if it corresponds to the free column model
      int toIndex = evt.getToIndex();
      // Sub-model indexes are local to that model, so free indexes are shifted by the current
      // fixed count. For example, with 2 fixed columns, free index 0 is combined index 2.
      if (evt.getSource() == freeColumnModel) {
        toIndex = toIndex + fixedColumnModel.getColumnCount();
      }
      // notify the change among all listeners.
      fireColumnAdded(new TableColumnModelEvent(IlpTableColumnModel.this, 0,
          toIndex));
    }

    public void columnMarginChanged(ChangeEvent evt) {
      // check if the ignoreEvent flag is set
      if (ignoreEvents) {
        return;
      }

      // notify the change among all listeners.
      fireColumnMarginChanged();
    }

    /**
     * Both ends of a move inside the free model are shifted by the fixed count, because that move
     * cannot cross into the fixed part.
     */
    public void columnMoved(TableColumnModelEvent evt) {
      // check if the ignoreEvent flag is set
      if (ignoreEvents) {
        return;
      }
      // update indexes of the move action
      // if the event comes from the freeColumnModel
      int fromIndex = evt.getFromIndex();
      int toIndex = evt.getToIndex();
      if (evt.getSource() == freeColumnModel) {
        fromIndex = fromIndex + fixedColumnModel.getColumnCount();
        toIndex = toIndex + fixedColumnModel.getColumnCount();
      }

      // notify the change among all listeners.
      fireColumnMoved(new TableColumnModelEvent(IlpTableColumnModel.this,
          fromIndex, toIndex));
    }

    public void columnRemoved(TableColumnModelEvent evt) {
      // check if the ignoreEvent flag is set
      if (ignoreEvents) {
        return;
      }
      // update the fromIndex if it corresponds to
      // the free column model
      int fromIndex = evt.getFromIndex();
      if (evt.getSource() == freeColumnModel) {
        fromIndex = fromIndex + fixedColumnModel.getColumnCount();
      }
      // notify the change among all listeners.
      fireColumnRemoved(new TableColumnModelEvent(IlpTableColumnModel.this,
          fromIndex, 0));
    }

    /**
     * This handler does not check ignoreEvents, so selection changes are forwarded even during the
     * operations above.
     */
    public void columnSelectionChanged(ListSelectionEvent evt) {
      // update indexes wrt column model
      int firstIndex = evt.getFirstIndex();
      int lastIndex = evt.getLastIndex();

      if (evt.getSource() == freeColumnModel) {
        firstIndex = firstIndex + fixedColumnModel.getColumnCount();
        lastIndex = lastIndex + fixedColumnModel.getColumnCount();
      }

      // notify the change among all listeners.
      fireColumnSelectionChanged(new ListSelectionEvent(this, firstIndex,
          lastIndex, evt.getValueIsAdjusting()));
    }
  }

  /**
   * Enumerates e1 and then e2, as a single sequence.
   */
  private static class CustomEnumeration<T> implements Enumeration<T> {
    protected Enumeration<T> e1;
    protected Enumeration<T> e2;
    protected boolean e1Performed = false;

    public CustomEnumeration(Enumeration<T> e1, Enumeration<T> e2) {
      this.e1 = e1;
      this.e2 = e2;
      // An empty e1 switches to e2 at once.
      this.e1Performed = !e1.hasMoreElements();
    }

    public boolean hasMoreElements() {
      return (!e1Performed) ?
                e1.hasMoreElements() :
                e2.hasMoreElements();
    }

    public T nextElement() {
      T element = (!e1Performed) ?
                       e1.nextElement() :
                       e2.nextElement();
      // The flag is re-evaluated after every element, so hasMoreElements moves to e2 as soon as e1
      // is exhausted.
      e1Performed = !e1.hasMoreElements();
      return element;
    }
  }
}
