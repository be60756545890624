/*
 * Adds sorting and clickable button cells to a JTable whose model must be an
 * OperationViewTableModel. registerListeners installs three things: a renderer for JButton
 * columns, a table mouse listener that passes clicks on to JButton cell values, and a header
 * listener that sorts ascending by the clicked column. sortTableBy selection-sorts the model's own
 * row vector in place using compare(column, row1, row2), then fires a structure change. The
 * renderer and listeners are created lazily and cached. deregisterListeners removes the listeners
 * and drops them, so the next registration builds new ones.
 */
package com.jalrorio.oss.opmprt.opmprd.tool;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFTableCellRendererButton;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Comparator;
import java.util.Date;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

public class OperationViewTableController {

    private final OperationViewTableModel myModel;
    private final JTable myTable;
    private JTableHeaderMouseListener myHeaderMouseListener;

    private JTableButtonRenderer myRenderer;
    private JTableButtonMouseListener myMouseListener;

    /**
     * The cast throws ClassCastException for any other model type. The model is captured once,
     * while insertRow, removeRow and contains re-read it from the table.
     */
    public OperationViewTableController(JTable table) {
        myTable = table;
        myModel = (OperationViewTableModel) table.getModel();

    }

    /**
     * Empty strings count as null and nulls always sort last, whichever direction is chosen. The
     * index argument is not stored.
     */
    public class ColumnComparator implements Comparator<Object> {
        private final boolean isAscending;

        public ColumnComparator(int index, boolean ascending) {
            isAscending = ascending;
        }

        @Override
        public int compare(Object arg0, Object arg1) {
            // Treat empty strings like nulls
            if (arg0 instanceof String && ((String) arg0).length() == 0) {
                arg0 = null;
            }
            if (arg1 instanceof String && ((String) arg1).length() == 0) {
                arg1 = null;
            }

            return sortNulls(arg0, arg1);
        }

        /**
         * Null checks come before the direction test. So null versus "a" returns 1 both ascending
         * and descending, which keeps nulls at the end. Non-Comparable values fall back to
         * comparing their toString text.
         */
        protected int sortNulls(Object arg0, Object arg1) {
            if (arg0 == null && arg1 == null) {
                return 0;
            } else if (arg0 == null) {
                return 1;
            } else if (arg1 == null) {
                return -1;
            } else if (arg0 instanceof Comparable) {
                if (isAscending) {
                    return ((Comparable) arg0).compareTo(arg1);
                } else {
                    return ((Comparable) arg1).compareTo(arg0);
                }
            } else {
                if (isAscending) {
                    return arg0.toString().compareTo(arg1.toString());
                } else {
                    return arg1.toString().compareTo(arg0.toString());
                }
            }
        }
    }

    /**
     * Orders false before true. A null argument throws, so callers must screen out nulls first, as
     * compare(int, int, int) does.
     */
    public int compare(Boolean o1, Boolean o2) {
        boolean b1 = o1.booleanValue();
        boolean b2 = o2.booleanValue();
        if (b1 == b2) {
            return 0;
        } else if (b1) {
            return 1;
        } else {
            return -1;
        }
    }

    /**
     * Compares the millisecond values, so two Date objects at the same instant compare equal.
     */
    public int compare(Date o1, Date o2) {
        long n1 = o1.getTime();
        long n2 = o2.getTime();

        if (n1 < n2)
            return -1;
        else
            if (n1 > n2)
                return 1;
            else
                return 0;
    }

    @SuppressWarnings("unchecked")
    public int compare(int column, int row1, int row2) {
        Object o1 = myModel.getValueAt(row1, column);
        Object o2 = myModel.getValueAt(row2, column);

        // Define null less than everything, except null.
        if (o1 == null && o2 == null) {
            return 0;
        } else if (o1 == null) {
            return -1;
        } else if (o2 == null) { return 1; }

        Class<?> type = myModel.getColumnClass(column);
        // This matches types whose direct superclass is Number, such as Integer, Long or Double.
        // Column types that match no branch return 0 and are treated as equal.
        if (type.getSuperclass() == Number.class) {
            return compare((Number) o1, (Number) o2);
        } else
            if (type == String.class) {
                return ((String) o1).compareTo((String) o2);
            } else
                if (type == Date.class) {
                    return compare((Date) o1, (Date) o2);
                } else
                    if (type == Boolean.class) {
                        return compare((Boolean) o1, (Boolean) o2);
                    } else {
                        return 0;
                    }
    }

    public int compare(Number o1, Number o2) {
        // Both values are compared as doubles, so an Integer and a Long with the same value
        // compare equal, and NaN compares equal to anything.
        double n1 = o1.doubleValue();
        double n2 = o2.doubleValue();

        if (n1 < n2)
            return -1;
        else
            if (n1 > n2)
                return 1;
            else
                return 0;
    }

    /**
     * Only a click triggers sorting, and a header click always sorts ascending.
     */
    class JTableHeaderMouseListener implements MouseListener {

        // No-op implementations:
        public void mouseReleased(MouseEvent e) {
        }

        public void mousePressed(MouseEvent e) {
        }

        public void mouseExited(MouseEvent e) {
        }

        public void mouseEntered(MouseEvent e) {
        }

        // End no-op implementations.
        public void mouseClicked(MouseEvent mouseEvent) {
            JTableHeader th = (JTableHeader) mouseEvent.getSource();
            TableColumnModel tableColumnModel = th.getColumnModel();
            // The view column index is converted to the model index. Outside any column it is
            // -1, which sortTableBy maps to 0.
            int columnIndexAtX = tableColumnModel.getColumnIndexAtX(mouseEvent.getX());
            sortTableBy(myTable.convertColumnIndexToModel(columnIndexAtX), true);
        }
    }

    /**
     * The renderer is created on the first call only. Later calls return it and ignore their
     * argument.
     */
    public TableCellRenderer getButtonRenderer(TableCellRenderer defaultRenderer) {
        if (myRenderer == null) {
            myRenderer = new JTableButtonRenderer(defaultRenderer);

        }
        return myRenderer;

    };

    public MouseListener getDefaultMouseListener() {
        if (myMouseListener == null) {
            myMouseListener = new JTableButtonMouseListener(myTable);

        }
        return myMouseListener;

    };

    /**
     * When the cell value is a DFTableCellRendererButton, that stored object is itself the painted
     * component. Every other value goes to the renderer that was installed for JButton before this
     * one.
     */
    class JTableButtonRenderer implements TableCellRenderer {

        private final TableCellRenderer defaultRenderer;

        public JTableButtonRenderer(TableCellRenderer renderer) {
            defaultRenderer = renderer;
        }

        public Component getTableCellRendererComponent(JTable table,
            Object value, boolean isSelected, boolean hasFocus, int row,
            int column) {

            if (value instanceof DFTableCellRendererButton) {
                DFTableCellRendererButton button = (DFTableCellRendererButton) value;
                button.setFocus(hasFocus);
                return button;
            }
            return defaultRenderer.getTableCellRendererComponent(table, value, isSelected,
                hasFocus, row, column);
        }

    }

    /**
     * The buttons live only in the model and are painted by the renderer, not added to the table.
     * So clicks have to be located and forwarded by hand.
     */
    class JTableButtonMouseListener implements MouseListener {
        private final JTable table;

        public JTableButtonMouseListener(JTable myLocalTable) {
            table = myLocalTable;
        }

        /*
         * (non-Javadoc)
         * 
         * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
         */
        public void mouseClicked(MouseEvent e) {
            forwardEventToButton(e);
        }

        /*
         * (non-Javadoc)
         * 
         * @see java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
         */
        public void mouseEntered(MouseEvent e) {
        }

        /*
         * (non-Javadoc)
         * 
         * @see java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
         */
        public void mouseExited(MouseEvent e) {
        }

        /*
         * (non-Javadoc)
         * 
         * @see java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
         */
        public void mousePressed(MouseEvent e) {
        }

        /*
         * (non-Javadoc)
         * 
         * @see java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
         */
        public void mouseReleased(MouseEvent e) {
            // nothing here since we do everything on mouse clicked
        }

        private void forwardEventToButton(MouseEvent e) {
            TableColumnModel columnModel = table.getColumnModel();
            // Column is a view index from x. Row is computed assuming every row has the same
            // height: y = 45 with row height 16 gives row 2.
            int column = columnModel.getColumnIndexAtX(e.getX());
            int row = e.getY() / table.getRowHeight();
            Object value;
            JButton button;
            MouseEvent buttonEvent;

            // Clicks below the last row, or outside any column (index -1), are ignored.
            if (row >= table.getRowCount() || row < 0 || column >= table.getColumnCount()
                    || column < 0)
                return;
            value = table.getValueAt(row, column);

            if (!(value instanceof JButton))
                return;

            button = (JButton) value;
            // Converts the event's coordinates from the table's space into the button's own space.
            buttonEvent = getMouseEventAfterConversion(e, button);

            button.dispatchEvent(buttonEvent);
            // doClick fires the button's action listeners. The repaint is needed because the
            // button is drawn only through the renderer, so the table must redraw to show its new
            // state.
            button.doClick();
            table.repaint();
        }

        protected MouseEvent getMouseEventAfterConversion(MouseEvent e, JButton button) {
            return SwingUtilities.convertMouseEvent(table, e, button);
        }
    }

    /**
     * The model's Object[] addRow inserts at row 0, so new rows appear at the top and the oldest
     * fall off the bottom once the cap is reached.
     */
    public void insertRow(Object[] rowData) {
        ((OperationViewTableModel) myTable.getModel()).addRow(rowData);
    }

    /**
     * Removes only the last row, and only when the row count is above the model's maximum.
     */
    public void removeRow() {
        ((OperationViewTableModel) myTable.getModel()).removeRowIfMaxLimitIsExceeded(myTable);

    }

    /**
     * Rows match on the Long in column 0 alone; the other cells are not compared.
     */
    public boolean contains(Object[] rowData) {
        return ((OperationViewTableModel) myTable.getModel()).contains(rowData);

    }

    /**
     * Turning off auto-created columns stops fireTableStructureChanged from rebuilding the column
     * model, which keeps column order, widths and renderers.
     */
    public void sortTableBy(int columIndex, boolean ascending) {
        int columnIndex = columIndex;

        myTable.setAutoCreateColumnsFromModel(false);
        Vector<Object[]> data = myModel.getOperationRowsVector();

        if (columnIndex == -1) {
            columnIndex = 0;
        }

        Object[] tmp;
        int size = myModel.getRowCount();
        int selectedIndex = 0;

        int count;
        int incr;
        // Selection sort. Column values [3, 1, 2] ascending: pass 0 picks the 1 and swaps it to
        // the front, giving [1, 3, 2]; pass 1 picks the 2, giving [1, 2, 3]. compare reads cells
        // through the model from the same vector being swapped, so every comparison sees the
        // current order.
        for (count = 0; count < size - 1; count++) {
            selectedIndex = count;
            // Find index of the next element to add to the sequence.
            for (incr = count + 1; incr < size; incr++) {
                if (ascending) {
                    if (compare(columnIndex, incr, selectedIndex) < 0) {
                        selectedIndex = incr;
                    }
                } else {
                    // Descending picks the largest value each pass. Since compare treats null as
                    // smallest, nulls end up first when ascending and last when descending.
                    if (compare(columnIndex, incr, selectedIndex) > 0) {
                        selectedIndex = incr;
                    }
                }
            }
            // Swap the current element with this new element
            tmp = data.get(count);
            data.setElementAt(data.get(selectedIndex), count);
            data.setElementAt(tmp, selectedIndex);
        }

        // All done sorting, notify the table model.
        // The model's table structure has changed.
        myModel.fireTableStructureChanged();
        myTable.repaint();
    }

    public JTableHeaderMouseListener getMyHeaderMouseListener() {
        if (myHeaderMouseListener == null) {
            myHeaderMouseListener = new JTableHeaderMouseListener();

        }
        return myHeaderMouseListener;
    }

    /**
     * JTable looks up renderers by column class and its superclasses, so this renderer covers
     * columns whose row-0 value is a JButton or a subclass of it. The table header must already
     * exist.
     */
    public void registerListeners() {
        TableCellRenderer defaultRenderer = myTable.getDefaultRenderer(JButton.class);

        myTable.setDefaultRenderer(JButton.class, getButtonRenderer(defaultRenderer));
        myTable.addMouseListener(getDefaultMouseListener());
        myTable.getTableHeader().addMouseListener(getMyHeaderMouseListener());

    }

    /**
     * Removal uses the cached instances; if none exist yet, new ones are created and removed with
     * no effect. The renderer stays installed.
     */
    public void deregisterListeners() {
        myTable.removeMouseListener(getDefaultMouseListener());
        myTable.getTableHeader().removeMouseListener(getMyHeaderMouseListener());
        setMyMouseListener(null);
        setMyHeaderMouseListener(null);
    }

    private void setMyHeaderMouseListener(JTableHeaderMouseListener mouseListener) {
        this.myHeaderMouseListener = mouseListener;
    }

    private void setMyMouseListener(JTableButtonMouseListener mouseListener) {
        this.myMouseListener = mouseListener;
    }

}
