package ilog.cpl.table;

import ilog.cpl.table.css.internal.IlpTableUIDefaultSettings;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.plaf.TableUI;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Encapsulates JTable for a IlpTableView.
 */
public class IlpJTable extends JTable {
   /**
    * A body table translates its column indices past the view's fixed columns; a row-header table
    * uses them as they are.
    */
   private IlpTableView tableView;
   private boolean rowHeaderTable;

   public IlpJTable(IlpTableView tableView) {
      this.tableView = tableView;
      this.rowHeaderTable = false;
   }

   public IlpTableView getIlpTableView() {
      return tableView;
   }

   public boolean isRowHeaderTable() {
      return rowHeaderTable;
   }

   public void setRowHeaderTable(boolean rowHeaderTable) {
      this.rowHeaderTable = rowHeaderTable;
   }

   @Override
   public void columnMarginChanged(ChangeEvent e) {
      super.columnMarginChanged(e);
      if (rowHeaderTable) {
         // The row header viewport follows the total column width
         setPreferredScrollableViewportSize(new Dimension(getColumnModel()
               .getTotalColumnWidth(), 0));
      }
   }

   /**
    * 
    * @param column
    *           Column index of the table (header or body) that contains it.
    * @return Column index of the table used to display it.
    */
   public int getColumnIndexInView(int column) {
      // The row header shows the fixed columns, so its indices already match the view. For
      // example, with 2 fixed columns, main-table column 0 is view column 2.
      return rowHeaderTable ? column
            : column + getIlpTableView().getFixedColumnCount();
   }

   @Override
   public void changeSelection(int row, int column, boolean toggle,
         boolean extend) {
      super.changeSelection(row, column, toggle, extend);
      IlpTableView ilpTableView = getIlpTableView();
      if (null != ilpTableView) {
         // JTable's own selection is updated first, then mirrored into the view using the view
         // column index.
         ilpTableView.changeSelection(row, getColumnIndexInView(column),
               toggle, extend);
      }
   }

   @Override
   public boolean isCellSelected(int row, int column) {
      IlpTableView ilpTableView = getIlpTableView();
      if (null != ilpTableView) {
         // Selection is read from the view rather than this JTable's selection models, so the row
         // header and the main table stay consistent.
         return ilpTableView.isCellSelected(row, getColumnIndexInView(column));
      }
      return super.isCellSelected(row, column);
   }

   @Override
   public TableCellRenderer getCellRenderer(int row, int column) {
      // Renderers and editors are chosen per view column, so the same physical column index can
      // map to different renderers in the header and the body.
      return getIlpTableView()
            .getCellRendererAt(row, getColumnIndexInView(column));
   }

   @Override
   public TableCellEditor getCellEditor(int row, int column) {
      return getIlpTableView()
            .getCellEditorAt(row, getColumnIndexInView(column));
   }

   @Override
   public Component prepareRenderer(TableCellRenderer renderer, int row,
         int column) {
      IlpTableView ilpTableView = getIlpTableView();
      if (null != ilpTableView) {
         final Object value = getValueAt(row, column);
         final boolean isSelected = isCellSelected(row, column);
         // Anchors are matched by identity (==) on the row object and the column attribute, not by
         // equals.
         final boolean isAnchorRow =
               ilpTableView.getSelectionModel().getAnchorObject() == ilpTableView
                     .getRow(row);
         // getValueAt and isCellSelected take this table's index; only the anchor column lookup
         // needs the view index.
         final int viewColumn = getColumnIndexInView(column);
         final boolean isAnchorColumn =
               ilpTableView.getSelectionModel().getAnchorAttribute() == ilpTableView
                     .getColumn(viewColumn);
         // The focus flag is set only for the anchor cell, and only while this table has keyboard
         // focus.
         return renderer.getTableCellRendererComponent(this, value, isSelected,
               isAnchorRow && isAnchorColumn && hasFocus(), row, column);
      }
      return super.prepareRenderer(renderer, row, column);
   }

   /**
    * Overrides the
    * {@link javax.swing.table.JTable#valueChanged(ListSelectionEvent)}
    * behavior: <code>super.valueChanged</code> is only called when there is
    * no IlpTableView.
    */
   @Override
   public void valueChanged(ListSelectionEvent e) {
      // When a view exists, its selection model is the only source of selection state, so JTable's
      // own row-selection handling is skipped.
      if (null == getIlpTableView()) {
         super.valueChanged(e);
      }
   }

   /**
    * {@inheritDoc}
    * <p>
    * In AUTO_RESIZE_LAST_COLUMN mode, when a column is added at the end, the
    * previous column is narrowed by the preferred width of the new one.
    * </p>
    */
   @Override
   public void columnAdded(TableColumnModelEvent e) {
      // This applies only when a column lands at the last index and a previous column exists. For
      // example, a previous column 200 wide and a new column preferring 75 leave the previous one
      // at 125, clamped by TableColumn to its minimum width. This runs before super so the layout
      // sees the reduced width.
      if ((autoResizeMode == AUTO_RESIZE_LAST_COLUMN) && (getColumnCount() > 1)
            && (e.getToIndex() == getColumnCount() - 1)) {
         TableColumn resizingColumn = getColumnModel()
               .getColumn(getColumnCount() - 2);
         TableColumn extraColumn = getColumnModel()
               .getColumn(getColumnCount() - 1);
         resizingColumn
               .setWidth(resizingColumn.getWidth() - extraColumn.getPreferredWidth());
      }
      super.columnAdded(e);
   }

   /**
    * {@inheritDoc}
    * <p>
    * For the row-header table, the preferred viewport width is updated to the
    * total column width.
    * </p>
    */
   @Override
   public void columnRemoved(TableColumnModelEvent e) {
      super.columnRemoved(e);
      if (rowHeaderTable) {
         // The row header viewport follows the total column width
         setPreferredScrollableViewportSize(new Dimension(getColumnModel()
               .getTotalColumnWidth(), 0));
      }
   }

   /**
    * {@inheritDoc}
    * <p>
    * In AUTO_RESIZE_LAST_COLUMN mode, the last column is always the one used
    * to fit.
    * </p>
    */
   @Override
   public void sizeColumnsToFit(int lastColumnOnly) {
      if ((this.autoResizeMode == AUTO_RESIZE_LAST_COLUMN)
            && (getColumnCount() > 0)) {
         // The caller's argument is replaced by the last column's index. With zero columns, the
         // caller's value is passed through unchanged.
         super.sizeColumnsToFit(getColumnCount() - 1);
      } else {
         super.sizeColumnsToFit(lastColumnOnly);
      }
   }

   /**
    * {@inheritDoc}
    * <p>
    * For the row-header table, the call is forwarded to the main table.
    * </p>
    */
   @Override
   public void scrollRectToVisible(Rectangle aRect) {
      if (isRowHeaderTable()) {
         // The rectangle is passed on without coordinate conversion, so the main table's viewport
         // does the scrolling.
         getIlpTableView().getMainTable().scrollRectToVisible(aRect);
      } else {
         super.scrollRectToVisible(aRect);
      }
   }

   /**
    * @see javax.swing.JTable#setUI(javax.swing.plaf.TableUI)
    */
   @Override
   public void setUI(TableUI ui) {
      super.setUI(ui);
      // This runs after super so the table defaults are applied on top of whatever the new UI
      // installed, each time the UI is replaced.
      IlpTableUIDefaultSettings.initializeDefaultSettings(this);

   }

   /**
    * {@inheritDoc}
    * <p>
    * The selection model is marked as adjusting when the mouse is pressed,
    * and as no longer adjusting when it is released.
    * </p>
    */
   @Override
   protected void processMouseEvent(MouseEvent e) {
      // The finally block clears the adjusting flag on release even if super throws. Press and
      // release must pair up, or the selection model stays adjusting.
      try {
         if (e.getID() == MouseEvent.MOUSE_PRESSED) {
            getIlpTableView().getSelectionModel().setAdjusting(true);
         }
         super.processMouseEvent(e);
      } finally {
         if (e.getID() == MouseEvent.MOUSE_RELEASED) {
            getIlpTableView().getSelectionModel().setAdjusting(false);
         }
      }
   }

   /**
    * {@inheritDoc}
    * <p>
    * Motion events outside of this table are converted and passed to the
    * other table of the view when they fall inside it.
    * </p>
    */
   @Override
   protected void processMouseMotionEvent(MouseEvent e) {
      // A drag that leaves this table, for example from the row header into the body, continues in
      // the other table. The event is converted to that table's coordinates and dropped if it
      // falls outside both tables.
      if (contains(e.getX(), e.getY())) {
         super.processMouseMotionEvent(e);
      } else {
         IlpJTable targetTable =
               isRowHeaderTable() ? getIlpTableView().getMainTable() : getIlpTableView()
                     .getRowHeaderTable();
         MouseEvent convertedEvent =
               SwingUtilities.convertMouseEvent(this, e, targetTable);
         if (targetTable.contains(convertedEvent.getX(),
               convertedEvent.getY())) {
            targetTable.processMouseMotionEvent(convertedEvent);
         }
      }
   }
}
