package com.nokia.oss.monfmt.fmtevl.util;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.monfmt.fmtevl.ToolLogger;

import java.util.Arrays;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

/**
 * This class provides a default implementation of ModelObject. This utilizes an
 * array to maintain the attributes of the ModelObject.
 */
public class DefaultModelObject implements ModelObject {

  /**
   * The key is fixed at construction, and equals and hashCode depend only on it.
   */
  private DomainEntityKey myKey;
  private ETableModel myTableModel;

  /**The array which holds the contents of the {@link DefaultModelObject}*/
  private Object[] myListContent;

  private static final Logger logger = Logger.getLogger(DefaultModelObject.class.getPackage().getName());

  /**
   * Constructor which creates an DefaultModelObject with the given Key and the
   * ETableModel
   */
  public DefaultModelObject(DomainEntityKey key, ETableModel tableModel) {
    myKey = key;
    myTableModel = tableModel;
    // tableModel must be non-null here. The array is sized to the current column count and grows
    // later on demand.
    myListContent = new Object[tableModel.getColumnCount()];
  }

  /**
   * @see com.nokia.oss.monfmt.fmtevl.util.ModelObject#getKey()
   */
  public DomainEntityKey getKey() {
    return(myKey);
  }

  /**
   * @see com.nokia.oss.monfmt.fmtevl.util.ModelObject#getAttributeValue(java.lang.String)
   */
  public Object getAttributeValue(String attribute) {
    Object attributeValue = null;
    // A detached object returns null for every attribute name.
    if (myTableModel != null) {
      int columnIdx = myTableModel.getColumnIndex(attribute);
      attributeValue = getAttributeValue(columnIdx);
    }
    return attributeValue;
  }
 
  /**
   * @see com.nokia.oss.monfmt.fmtevl.util.ModelObject#getAttributeValue(int)
   */
  public Object getAttributeValue(int column) {
    Object value = null;
    synchronized (this) {
        // -1 (unknown column) and columns added after this array was sized both read as null.
        if (column != -1 && myListContent.length > column) {
            value = myListContent[column];           
        }
    }
    return value;
  }

  /**
   * Sets the attribute value for the attribute name in this {@link ModelObject}
   * This will automatically adds a new column to the table--note that it will 
   * add a new column to all the views based on the same model - causing the column
   * indexes of other views based on the same model to change.
   * @param attribute The attribute Name.
   * @param value The Value to be set.
   */
  public void setAttributeValue(String attribute, Object value) {
    // An unknown attribute appends a column to the shared model, which changes the column count
    // for every object and view on it. The model must be a DefaultETableModel.
    // A detached object has no column for any attribute name, so the value is not stored.
    if (myTableModel == null) {
      return;
    }
    int column = myTableModel.getColumnIndex(attribute);
    if (column == -1) {
      logger.fine("--> Adding column for attribute " + attribute);
      String[] currAttr = new String[myTableModel.getColumnCount() + 1];
      for (int i = 0; i < myTableModel.getColumnCount(); i++) {
        currAttr[i] = myTableModel.getColumnName(i);
      }
      currAttr[myTableModel.getColumnCount()] = attribute;
      ((DefaultETableModel)myTableModel).setColumnIdentifiers(currAttr);
      // The new column's index equals the old column count. setAttributeValue(int, Object)
      // grows the array under the lock to hold it.
      column = myTableModel.getColumnIndex(attribute);
    }
    setAttributeValue(column, value);
  }

  /**
   * @see com.nokia.oss.monfmt.fmtevl.util.ModelObject#setAttributeValue(int, java.lang.Object)
   */
  public void setAttributeValue(int column, Object value) {
    synchronized (this) {
      // The array grows to exactly column + 1, keeping earlier values and leaving new slots null.
      if (column >= myListContent.length) {
        // Ensure the array is of the correct size 
        Object[] oldArray = myListContent;
        Object[] newArray = new Object[column + 1];
        Arrays.fill(newArray, null);
        System.arraycopy(oldArray, 0, newArray, 0, oldArray.length);
        myListContent = newArray;
      }
      Object currentValue = myListContent[column];
      // Only store the value when it differs from the current one
      if (currentValue != value && ((value != null && !value.equals(currentValue)) ||
          (currentValue != null && !currentValue.equals(value)))) {
        myListContent[column] = value;
      }
    }
  }
  /**
   *
   * @see com.nokia.oss.monfmt.fmtevl.util.ModelObject#fireEvent(com.nokia.oss.monfmt.fmtevl.util.AttributeValueChangeEvent)
   */
  public void fireEvent(final AttributeValueChangeEvent event) {
    // Row update events are always delivered on the event dispatch thread.
    if ( SwingUtilities.isEventDispatchThread() ){
      doFireEvent(event);
    } else {
      SwingUtilities.invokeLater(
          new Runnable() {
          public void run() {
            DefaultModelObject.this.doFireEvent(event);
          }
        }
      );
    }
  }

  /**
   * Two {@link ModelObject}s are considered equal if they have the same keys.
   * @param obj The {@link ModelObject} which is compared
   * for equality with this ModelObject.
   * @return <code>true</code> if equal, <code>false</code> if not.
   */
  public boolean equals(Object obj) {
    boolean equals = this == obj;
    if (!equals) {
      // Equality holds across any ModelObject implementations with equal keys, consistent with
      // hashCode.
      equals = obj instanceof ModelObject && ((ModelObject)obj).getKey().equals(getKey());
    }
    return equals;
  }

  /**
   *
   * @return Returns the hashCode for this {@link DefaultModelObject}. This returns
   * the hash code of the identifying key for the object.
   */
  public int hashCode() {
    return getKey().hashCode();
  }

  /**
   * For internal use only.
   * @return Returns the underlying model from the ModelObject.
   */
  protected ETableModel getTableModel() {
    return(myTableModel);
  }

  protected void attachToTableModel(DefaultETableModel model) {
    // Set by the model when the object is added. Cleared again on removal.
    myTableModel = model;
  }

  protected void detachFromTableModel() {
    myTableModel = null;
  }

  /**
   * Notifies the attached {@link ETableModel} that the row of this object was updated.
   * @param event The {@link AttributeValueChangeEvent} that caused the update.
   */
  private void doFireEvent(AttributeValueChangeEvent event) {
    if (myTableModel != null) {
      // The row is looked up at delivery time because rows may shift between fireEvent and the
      // queued run.
      int modelRow = myTableModel.getRowIndex(getKey());
      if (modelRow > -1) {
        myTableModel.fireTableRowsUpdated(modelRow, modelRow);
      } else {
        ToolLogger.notifyError(new IllegalArgumentException("Invalid row index:" + modelRow));
      }
    }
  }

}
