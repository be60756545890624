package ilog.cpl.table.internal;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpClass;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.table.IlpAbstractTableColumnModel;
import ilog.cpl.table.IlpTableModel;
import ilog.cpl.table.IlpTableResizeMode;
import ilog.cpl.table.IlpTableRow;

import java.awt.Color;

/**
 * A context for the table view support
 */
public interface IlpTableViewSupportContext {

  /**
   * Get the effective string to draw representing an attribute for the business object of the given row.
   * @param rowIndex - the row in the table view
   * @param attribute - IlpAttribute for the given column.
   * @return string to draw.
   */
  String getDisplayValue(IlpTableRow rowIndex, IlpAttribute attribute);

  /**
   * Set the Model of the concrete table.
   * @param model the table model
   */
  void setModelInConcreteTable(IlpTableModel model);

  /**
   * Getter method.
   * @return the IlpTableModel
   */
  IlpTableModel getIlpModel();

  /**
   * Returns the number of columns in the view.
   * @return the number of columns in the view.
   */
  int getColumnCount();

  /**
   * Repaints the view.
   */
  void repaint();

  /**
   * Repaints the cell given by its represented object and its attribute.
   * @param rowIndex The object represented into the row to be repainted.
   * @param col The attribute of the column to be repainted.
   */
  void repaintCell(IlpRepresentationObject rowIndex, IlpAttribute col);
  /**
   * Repaints the line given by its index.
   * @param row The index of the line to be repainted.
   */
  void repaintRow(int row);
  /**
   * Repaints the line given by its represented object.
   * @param representedObject the object represented into the row to be repainted.
   */
  void repaintRow(IlpRepresentationObject representedObject);
  /**
   * Repaints the column for all rows.
   * @param col The attribute of the column to be repainted.
   */
  void repaintColumn(IlpAttribute col);
  /**
   * Repaints only the header of the table.
   */
  void repaintHeader();
  /**
   * Revalidates the view.
   */
  void revalidate();
  /**
   * Set the color of the background.
   * @param color background color
   */
  void setBackground(Color color);
  /**
   * Updates the height of the given row.
   * @param row The row to update
   */
  void updateRowHeight(int row);
  /**
   * Sets the auto resize mode for the table.
   * @param mode An option to define the auto resize mode
   */
  void setAutoResizeMode(IlpTableResizeMode mode);
  /**
   * Returns the {@link ilog.cpl.table.IlpAbstractTableColumnModel} that contains all column information
   * of this table.
   * @return the object that provides column state of the table.
   */
  IlpAbstractTableColumnModel getIlpColumnModel();
  /**
   * Converts a column index of the model into a column index of the view.
   * @param index the column index in the model
   * @return the column index in the view
   */
  int convertColumnIndexToView(int index);
  /**
   * Converts a column index of the view into a column index of the model.
   * @param viewIndex the index of the column in the view
   * @return the index of the corresponding column in the model
   */
  int convertColumnIndexToModel(int viewIndex);
   /**
    * Define if or not the view listen changes applied on the <code>IlpAbstractTableColumnModel</code>
    * @param listen true if the view must listen changes otherwise false.
    */
  void listenColumnModel(boolean listen);
  /**
   * Specifies the number of columns to be fixed in place when scrolling begins.
   * The columns are taken from the table's left edge.
   * @param count the number of columns to be fixed
   */
  void setFixedColumnCount(int count);
   /**
    * Returns the number of columns fixed in place.
    * @return int the number of columns fixed in place from the left
    */
   int getFixedColumnCount();

   /**
    * Getter method for the business object class.
    * @return the business object class
    */
   IlpClass getBusinessObjectClass();

   /**
    * Tells whether or not the column of the given attribute is visible.
    * @param attribute the attribute of the column
    * @return true if the column is visible.
    */
   boolean isColumnVisible(IlpAttribute attribute);

   /**
    * Returns the index of the column in the view corresponding
    * to the given attribute.
    * @param attribute the attribute of the column
    * @return the index of the given attribute in the view.
    */
   int getColumnIndex(IlpAttribute attribute);

   /**
    * Set the index of the column in the view
    * @param attribute the attribute linked to the view object
    * @param index the new index of the column
    */
   void setColumnIndex(IlpAttribute attribute, int index);
}
