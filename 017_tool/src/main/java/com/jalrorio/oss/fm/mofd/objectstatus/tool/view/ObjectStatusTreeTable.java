/*
 * Shows object status rows as a sortable Swing tree table, with the tree in model column 0 and a
 * maximum alarm severity column that a background thread redraws once a second. The constructor's
 * init wires everything in a fixed order: a custom sorter for the severity column, the tree and
 * its shared selection model, column widths, mouse and keyboard popup actions, header, renderers,
 * and last the blinking thread, which runs until dispose interrupts it. Keyboard sorting keeps the
 * selected cell on the same data row by going through the sorter's original and sorted indices.
 * addColumn applies widths saved in the tool settings.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.tool.view;

import com.jalsalor.widgets.table.PTableModelSorter;
import com.jalsalor.widgets.treetable.TreeTable;
import com.jalsalor.widgets.treetable.TreeTableModel;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.jaxbclasses.Attribute;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.model.ObjectStatusTreeNode;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.model.ObjectStatusTreeTableModel;

import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.tree.TreeSelectionModel;

import org.openide.util.NbBundle;

/**
 * Custom Object Status TreeTable
 *
 */
public class ObjectStatusTreeTable extends TreeTable {

    private static final int PREFERRED_WIDTH = 80;
    private static final int MIN_WIDTH = 75;
    private static final int OBJECTS_PREFERRED_WIDTH = 150;
    private static final int OBJECTS_COLUMN_WIDTH = 140;
    /**
     * Localized header text that also serves as the identifier for getColumn lookups;
     * JTable.getColumn throws IllegalArgumentException when no column carries exactly this
     * identifier, so init and the blinking repaint both depend on it matching the severity
     * column's header.
     */
    private static final String MAX_SEVERITY_NAME = NbBundle.getMessage(ObjectStatusTreeTableModel.class, "ObjectStatusTreeTableModel.MaxAlarmSeverity");
    /**
     * Milliseconds the blinking thread sleeps between renderer updates and severity column
     * repaints.
     */
    private static final int UPDATE_INTERVAL = 1000;
    private static final long serialVersionUID = 7829242789345100263L;
    private static final Logger LOGGER = Logger.getLogger(ObjectStatusTreeTable.class.getName());
    private static final String RIGHT_CLICK_ON_OBJECT_STATUS_VIEW_ACTION = "rightClickOnObjectStatusView";
    private static final String TAB_PRESSED = "pressed TAB";
    /**
     * The single blinking thread started by init; dispose interrupts it and clears the field, so a
     * second dispose skips the interrupt.
     */
    private Thread thread;

    public ObjectStatusTreeTable(String objectType, TreeTableModel treetable) {
        super(treetable);
        init(objectType);

    }

    /**
     * The start time is taken once here, and the same value is passed to the renderer on every
     * tick.
     */
    private void createBlinkingThread(ObjectStatusTableCellRenderer objectStatusTableCellRenderer) {
        long startTime = System.currentTimeMillis();
        thread = getBlinkingThread(objectStatusTableCellRenderer, startTime);
        thread.start();
    }

    private Thread getBlinkingThread(ObjectStatusTableCellRenderer objectStatusTableCellRenderer, long startTime) {
        return new BlinkingThread(objectStatusTableCellRenderer, startTime);
    }

    /**
     * Order matters: the header is replaced before its default renderer is set, since setting it
     * earlier would put the renderer on the discarded header, and setRenderers comes last because
     * it starts the repaint thread.
     */
    private void init(String objectType) {
        setName();
        setSortable(true);

        PTableModelSorter modelSorter = (PTableModelSorter) getModel();
        TableColumn column = getColumn(MAX_SEVERITY_NAME);
        // The custom severity sort is keyed by the column's model index, not its view position, so
        // it still applies after columns are moved.
        modelSorter.addSortColumn(column.getModelIndex(), new ObjectStatusSeveritySorter());

        initializeTree();
        initTableColumn();
        addMouseListener(objectType);
        addKeyboardAction(objectType);
        this.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        setTableHeader(getObjectStatusTableHeader());

        List<Attribute> visibleAttributes = getVisibleAttributes();
        this.getTableHeader().setDefaultRenderer(getHeaderRenderer(visibleAttributes));
        setRenderers();
        this.setFocusable(true);
    }
    
    /**
     * Model column 0 holds the tree nodes, as getToolTipText relies on, and gets the wider 140
     * minimum and 150 preferred width wherever it sits on screen; every other column gets 75 and
     * 80.
     */
    private void initTableColumn() {
        TableColumnModel tcm = getColumnModel();
        int colCount = tcm.getColumnCount();
        int i = 0;
        while (i < colCount) {
            TableColumn tc = tcm.getColumn(i);
            int colIndex = tc.getModelIndex();
            if (colIndex == 0) {
                tc.setMinWidth(OBJECTS_COLUMN_WIDTH);
                tc.setPreferredWidth(OBJECTS_PREFERRED_WIDTH);
            } else {
                tc.setMinWidth(MIN_WIDTH);
                tc.setPreferredWidth(PREFERRED_WIDTH);
            }
            i++;
        }
    }

    private ObjectStatusTreeTableHeader getObjectStatusTableHeader() {
        return new ObjectStatusTreeTableHeader(columnModel);
    }

    private ObjectStatusTableHeaderRenderer getHeaderRenderer(List<Attribute> visibleAttributes) {
        return new ObjectStatusTableHeaderRenderer(visibleAttributes);
    }

    private List<Attribute> getVisibleAttributes() {
        return ((ObjectStatusTreeTableModel) getTreeModel()).getVisibleAttributes();
    }

    private void setName() {
        this.setName("objectstatustable");
    }

    private void addMouseListener(String objectType) {
        this.addMouseListener(new TreeTableMouseAdapter(objectType, this));
    }

    private void addKeyboardAction(String objectType) {
        // The context-menu key and Shift+F10 both fire the same popup action, which anchors the
        // popup to the selected cell instead of the mouse.
        getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_CONTEXT_MENU, 0), RIGHT_CLICK_ON_OBJECT_STATUS_VIEW_ACTION);
        getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_F10, KeyEvent.SHIFT_DOWN_MASK), RIGHT_CLICK_ON_OBJECT_STATUS_VIEW_ACTION);
        getActionMap().put(RIGHT_CLICK_ON_OBJECT_STATUS_VIEW_ACTION, new ObjectStatusViewPopupAction(objectType, this));
        // TAB presses do nothing
        getActionMap().put(TAB_PRESSED, new AbstractAction() {
            private static final long serialVersionUID = 1L;

            @Override
            public void actionPerformed(ActionEvent e) {
            }
        });
        getActionMap().put("AscendingAction", new AscendingSortKeyAction());
        getActionMap().put("DescendingAction", new DescendingSortKeyAction());
        setFocusTraversals();
    }
    
    class AscendingSortKeyAction extends AbstractAction {
        private static final long serialVersionUID = 4516962597079040203L;

        @Override
        public void actionPerformed(ActionEvent e) {
            sortTreeTable(1);
        }
    }
    
    class DescendingSortKeyAction extends AbstractAction {
        private static final long serialVersionUID = -4944814061792730338L;

        @Override
        public void actionPerformed(ActionEvent e) {
            sortTreeTable(2);
        }
    }
    
    /**
     * sortOrder is passed straight to the sorter. The selected view row is turned into its
     * original model row before sorting and back into its new view row after, e.g. view row 3 that
     * was original row 7 and sorts to position 0 is reselected at row 0, in the same column.
     */
    private void sortTreeTable(int sortOrder) {
        PTableModelSorter modelSorter = (PTableModelSorter) getModel();
        int selectedColumn = getSelectedColumn();
        int originalRowIndex = modelSorter.getOriginalIndex(getSelectedRow());
        modelSorter.sort(sortOrder, selectedColumn);
        // A whole-table change event makes listening views redraw every row in the new order.
        modelSorter.fireTableChanged(new TableModelEvent(modelSorter));
        selectTableCell(modelSorter.getSortedIndex(originalRowIndex), selectedColumn);
    }
    
    /**
     * Setting the row and column intervals separately selects exactly one cell.
     */
    private void selectTableCell(int selectedRow, int selectedColumn) {
        setRowSelectionInterval(selectedRow, selectedRow);
        setColumnSelectionInterval(selectedColumn, selectedColumn);
    }
    
    private void setFocusTraversals() {
        setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, null);//disable tab,key traversal
        setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, null);//disable shift+tab,key traversal
    }

    /**
     * The root is hidden so its children form the top rows, and the tree gets a selection model
     * whose constructor installs a list selection model on this table, so tree and table rows are
     * selected together, one at a time.
     */
    private void initializeTree() {
        this.getTree().setName("objectstatustree");
        this.getTree().setRootVisible(false);
        this.getTree().setSelectionModel(getTableSelectionModel());
        this.getTree().getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
    }

    private void setRenderers() {
        ObjectStatusTableCellRenderer objectStatusTableCellRenderer = getTableCellRenderer();
        setTreeCellRenderer();
        getColumn(MAX_SEVERITY_NAME).setCellRenderer(objectStatusTableCellRenderer);
        createBlinkingThread(objectStatusTableCellRenderer);
    }

    private ObjectStatusTreeTableSelectionModel getTableSelectionModel() {
        return new ObjectStatusTreeTableSelectionModel(this);
    }

    private ObjectStatusTableCellRenderer getTableCellRenderer() {
        return new ObjectStatusTableCellRenderer();
    }

    private void setTreeCellRenderer() {
        this.setTreeCellRenderer(new ObjectStatusTreeTableRenderer(this));
    }

    /**
     * Column 0 shows the node's display text and other cells their toString; any runtime failure,
     * such as a null cell value, leaves the empty tip.
     */
    @Override
    public String getToolTipText(MouseEvent e) {
        String tip = "";
        Point p = e.getPoint();
        int rowIndex = rowAtPoint(p);
        int colIndex = columnAtPoint(p);
        try {
            if (colIndex == 0) {
                tip = ((ObjectStatusTreeNode) getValueAt(rowIndex, 0)).getDisplayText();
            } else {
                tip = getValueAt(rowIndex, colIndex).toString();
            }
        } catch (RuntimeException e1) {
        }
        return tip;
    }

    /**
     * The table stretches to the viewport only while its preferred width is narrower than the
     * parent; otherwise it keeps its width so a scroll pane can scroll horizontally.
     */
    @Override
    public boolean getScrollableTracksViewportWidth() {
        return getPreferredSize().width < getParent().getWidth();
    }

    /**
     * Columns fill the width during layout, but AUTO_RESIZE_OFF is restored at the end, so column
     * widths are not redistributed between layouts.
     */
    @Override
    public void doLayout() {
        TableColumn resizingColumn = null;

        /*
         * in some cases this can be null
         */
        if (tableHeader != null) {
            resizingColumn = tableHeader.getResizingColumn();
        }

        // No header edge is being dragged: spread all columns across the available width.
        if (resizingColumn == null) {
            setAutoResizeMode(AUTO_RESIZE_ALL_COLUMNS);
            super.doLayout();
        } else {
            // Set the preferred width of all TableColumns to their current width,
            // then do the layout.
            TableColumnModel tcm = getColumnModel();
            for (int i = 0; i < tcm.getColumnCount(); i++) {
                TableColumn tc = tcm.getColumn(i);
                // Freezing every preferred width to its current width keeps the other columns
                // where they are while one edge is dragged.
                tc.setPreferredWidth(tc.getWidth());
            }

            // If the width of the columns is less than the total width
            // of the control, then set AUTO_RESIZE_ALL_COLUMNS before doing the layout
            if (tcm.getTotalColumnWidth() < getParent().getWidth()) {
                // Reached only when the columns are narrower than the parent, e.g. widths of 140,
                // 80 and 80 total 300 and are stretched to fill a 500 wide parent; wider columns
                // keep their widths.
                setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
            }

            // Do the layout
            super.doLayout();
        }
        setAutoResizeMode(AUTO_RESIZE_OFF);
    }

    /**
     * Restores a saved width keyed "Column_Width_" plus the header value without white space (as
     * the default table settings give their keys), e.g. header "Max Severity" reads
     * Column_Width_MaxSeverity. A value that is not a number throws NumberFormatException.
     */
    @Override
    public void addColumn(TableColumn aColumn) {
        super.addColumn(aColumn);
        ObjectStatusTreeTableModel treeModel = (ObjectStatusTreeTableModel) getTreeModel();
        Properties toolSettings = treeModel.getToolSettings();
        String widthProperty = "Column_Width_" + String.valueOf(aColumn.getHeaderValue()).replaceAll("\\s+", "");
        if (toolSettings.containsKey(widthProperty)) {
            String width = toolSettings.getProperty(widthProperty);
            aColumn.setPreferredWidth(Integer.parseInt(width));
        }
    }

    /**
     * Sets the given table row as the selected row.
     *
     * @param tableRow row index to be selected.
     */
    public void addSelectionInterval(final int tableRow) {
        // With the single-selection mode set in init, adding an interval replaces any earlier row;
        // selecting column 0 as well gives keyboard popups a lead cell in the tree column.
        this.getSelectionModel().addSelectionInterval(tableRow, tableRow);
        this.addColumnSelectionInterval(0, 0);
    }

    /**
     * Interrupting makes the thread's sleep throw, even when the interrupt lands during the
     * renderer update, so its loop returns.
     */
    public void dispose() {
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
        this.removeAll();
    }

    /**
     * Thread to control the blinking icon in max alarm severity column.
     */
    private class BlinkingThread extends Thread {

        private ObjectStatusTableCellRenderer objectStatusTableCellRenderer;
        private long startTime;
       

        public BlinkingThread(ObjectStatusTableCellRenderer objectStatusTableCellRenderer, long startTime) {
            this.objectStatusTableCellRenderer = objectStatusTableCellRenderer;
            this.startTime = startTime;
        }

        @Override
        public void run() {
            while (true) {
                try {
                    // Each tick updates the renderer's time on this thread, then waits a second
                    // before asking for the repaint.
                    objectStatusTableCellRenderer.updateTime(startTime);
                    Thread.sleep(UPDATE_INTERVAL);
                    // The repaint is posted to the Swing event thread because table events belong
                    // there; it covers rows 0 to the last row of the severity column only, whose
                    // model index is looked up again on each tick.
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            final int columnIndex = getColumn(MAX_SEVERITY_NAME).getModelIndex();
                            tableChanged(new TableModelEvent(getModel(), 0, getRowCount() - 1, columnIndex));
                        }
                    });

                } catch (InterruptedException e) {
                    LOGGER.log(Level.FINEST, "Interrupted Exception occurred while sleep", e);
                    return;
                }
            }
        }
    }
    

   
}
