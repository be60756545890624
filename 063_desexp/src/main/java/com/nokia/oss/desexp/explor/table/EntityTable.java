package com.nokia.oss.desexp.explor.table;

import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollator;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityList;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFTable;
import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.swing.SwingMemoryUtilities;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JToolTip;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.TransferHandler;
import javax.swing.event.TableModelEvent;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import org.netbeans.swing.etable.ETableColumn;
import org.netbeans.swing.etable.ETableColumnModel;
import org.openide.awt.MouseUtils;
import org.openide.nodes.Node;
import org.openide.util.Utilities;

/**
 * Table that displays the <code>EntityTableModel</code>.
 *
 */
public class EntityTable extends DFTable {

    /**
     * Constant for resetting phases.
     */
    public static final String NO_PROGRESS = null;
    private static final long serialVersionUID = 1L;
    private static final long SORT_REQUEST_TIMEOUT = 100L;
    private boolean myBusyCursor;
    private boolean myDisposed = false;
    private boolean myIsQuickLaunchEnabled = false;

    private DragSupport myDragSupport;

    private DropSupport myDropSupport;
    private PopupAdapter myPopupListener;
    private PopupSupport myPopupSupport;
    private transient QuickLaunchAdapter myQuickLaunchListener;
    private EntityCollection selectedEntities = null;
    private Map mySortingOrder = new HashMap(columnModel.getColumnCount());
    private transient MouseListener mySortRequestListener;
    private long mySortRequestTime;
    private Timer mySortRequestTimer;
    private WeakReference myToolTip;
    private Map<String, EntityTableModel.AttributeData> attributesKeymap;

    /**
     * Creates a new instance and initializes it with <code>model</code>.
     *
     * @param model the table model for this table
     */
    public EntityTable(EntityTableModel model) {
        super(model);
        for (int i = 0; i < columnModel.getColumnCount(); i++) {
            ETableColumn column = (ETableColumn)columnModel.getColumn(i);
            // sortingChanged looks entries up by column model index, and ColumnInfo.changed throws
            // IllegalStateException if the stored model index differs from the column's.
            mySortingOrder.put(i, new ColumnInfo(column));
            AttributeType type = model.getColumnType(column.getModelIndex());
            column.setHeaderRenderer(new TableHeaderRenderer(type));
        }
        attributesKeymap = model.getAttributesKeymap();
        setAutoResizeMode(AUTO_RESIZE_ALL_COLUMNS);

        setDragSupport(new DefaultDragSupport());
        // Quick launch is enabled by default with the default adapter. setQuickLaunchAdapter can
        // replace it later.
        myQuickLaunchListener = new DefaultQuickLaunchAdapter();
        setQuickLaunchEnabled(true);

        setTransferHandler(new EntityTransferHandler());

        // delayed sorting timer
        mySortRequestTimer = new Timer((int)SORT_REQUEST_TIMEOUT, new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The timer fires every SORT_REQUEST_TIMEOUT ms but acts only once more than that
                // has passed since the latest request. Each new header click or sort action moves
                // mySortRequestTime forward, so a burst of clicks leads to a single re-sort. For
                // example, clicks at 0 and 80 ms are handled on a tick after 180 ms.
                long elapsed = System.currentTimeMillis() - mySortRequestTime;
                if (elapsed > SORT_REQUEST_TIMEOUT) {
                    if (sortingChanged()) {
                        // The selection is captured before sorting so that the queued tableChanged
                        // request can restore it once the model has re-sorted.
                        selectedEntities = getSelectedEntities();
                        sortAndFilter();
                    }
                    // The timer stops after the quiet period even when sorting did not change, for
                    // example after a header click that only resized a column.
                    mySortRequestTimer.stop();
                }
            }
        });
        // Repeating lets the timer keep polling until the quiet period has passed, instead of
        // firing once too early and missing the last click.
        mySortRequestTimer.setRepeats(true);

        // listener to (header) mouse clicks
        mySortRequestListener = new EntityTableHeaderMouseListener();
        updateMouseListener();
        initKeymap();
    }

    /**
     * A popup support that the table was given before it was added (the notes table's) stays;
     * else the default one is set.
     */
    public void addNotify() {
        super.addNotify();
        // must be set when the table is already added otherwise has no effect
        if (myPopupSupport == null)
            setPopupSupport(new DefaultPopupSupport());
    }

    /**
     * View and model row indices are identical because row order is produced by the model's
     * collator (see sortAndFilter).
     */
    public int convertRowIndexToModel(int row) {
        return row;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
    }

    private void readObject(ObjectInputStream in) throws IOException,
        ClassNotFoundException {
        in.defaultReadObject();
    }

    public int convertRowIndexToView(int row) {
        return row;
    }

    public JToolTip createToolTip() {
        JToolTip tip = super.createToolTip();
        // A weak reference so that keeping the last tooltip does not hold it in memory after Swing
        // discards it.
        myToolTip = new WeakReference(tip);
        return tip;
    }

    /**
     * Reset the table to a clean state so that the component can be plugged out.
     *
     */
    public void dispose() {
        // The flag is written and read (isDisposed) under the same lock, so threads other than the
        // event thread see it.
        synchronized (this) {
            myDisposed = true;
        }
        if (mySortRequestTimer != null)
            mySortRequestTimer.stop();
        mySortRequestTimer = null;
        ((EntityTableSelectionModel)getSelectionModel()).dispose();
        ((EntityTableModel)getModel()).dispose();
        setDragEnabled(false);
        setPopupSupport(null);

        myQuickLaunchListener = null;
        // Destroying the component comes last, after the timer, the models, dragging and the popup
        // listeners have been released.
        SwingMemoryUtilities.destroyComponent(this);
    }

    /**
     * @return the last tool tip created by this table, or <code>null</code>
     */
    public JToolTip getActiveToolTip() {
        return (myToolTip == null ? null : (JToolTip)myToolTip.get());
    }

    /**
     * A renderer set on the column takes precedence. Otherwise one is chosen by the column's
     * attribute type and cached on the column, so later calls skip the lookup.
     */
    public TableCellRenderer getCellRenderer(int row, int column) {
        TableColumn tableColumn = getColumnModel().getColumn(column);
        TableCellRenderer renderer = tableColumn.getCellRenderer();
        if (renderer == null) {
            EntityTableModel model = (EntityTableModel)getModel();
            // get the type of value displayed in this column
            AttributeType type = model.getColumnType(tableColumn.getModelIndex());
            renderer = AttributeValueTableCellRenderer.getRenderer(type);

            tableColumn.setCellRenderer(renderer);
        }

        return renderer;
    }

    /**
     * Returns the objects represented by the selected rows of the table.
     *
     * @return the <code>EntityList</code> for the selected rows
     */
    public EntityList getSelectedEntities() {
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event thread";

        return ((EntityTableSelectionModel)getSelectionModel()).getSelectedEntities(true);
    }

    public Node[] getSelectedNodes() {
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event thread";

        return ((EntityTableSelectionModel)getSelectionModel()).getSelectedNodes();
    }

    public synchronized boolean isDisposed() {
        return myDisposed;
    }

    public boolean isQuickLaunchEnabled() {
        return myIsQuickLaunchEnabled;
    }

    /**
     * Reads properties from <code>p</code> using <code>propertyPrefix</code> as
     * properties key prefix, then restores the table's visual states
     * from the properties.
     */

    public void readSettings(Properties p, String propertyPrefix) {
        super.readSettings(p, propertyPrefix);
        sortAndFilter();
    }

    /**
     * Scroll the table to the first selected row.
     */
    public void scrollToSelection() {
        // With no selection the minimum index is -1, which becomes row 0. The index is then
        // clamped to the last row. For example, selection 10 in 5 rows scrolls to row 4.
        int index = Math.max(0, getSelectionModel().getMinSelectionIndex());
        index = Math.min(index, getRowCount() - 1);
        Rectangle rect = getCellRect(index, 0, true);

        scrollRectToVisible(rect);
    }

    /**
     * Scroll the table to the first selected cell.
     */
    public void scrollToFocusedCell() {
        int row = getSelectedRow();
        int column = getSelectedColumn();
        if (row != -1 && column != -1) {
            Rectangle cellRectangle = getCellRect(row, column, true);
            scrollRectToVisible(cellRectangle);
        }
    }

    /**
     * Set the table busy.
     *
     * A busy table (or a table whose model is busy) displays a progress cursor.
     *
     * @param busy flag
     */
    public void setBusyCursor(boolean busy) {
        // Stored so that setSelectedEntities(TableModelEvent) can reapply it after the superclass
        // resets the cursor.
        myBusyCursor = busy;
        boolean modelBusy = ((EntityTableModel)getModel()).isBusy();
        // A progress cursor is shown if either the table or its model is busy.
        if (busy || modelBusy)
            setCursor(Utilities.createProgressCursor(this));
        else
            setCursor(Cursor.getDefaultCursor());
    }

    /*
         * @see JComponent#setCursor
         * @param cursor the cursor to be displayed
         */
    public void setCursor(Cursor cursor) {
        super.setCursor(cursor);
        JScrollPane pane =
            (JScrollPane)SwingUtilities.getAncestorOfClass(JScrollPane.class,
                                                           this);
        // The cursor is propagated only when this table is the viewport's view, so an unrelated
        // enclosing scroll pane keeps its cursor.
        if (pane != null && pane.getViewport().getView().equals(this)) {
            pane.setCursor(cursor);
        }

        JTableHeader header = getTableHeader();
        if (header != null)
            header.setCursor(cursor);
    }

    /**
     * Set drag support
     */
    public void setDragSupport(DragSupport support) {
        myDragSupport = support;
        setDragEnabled(myDragSupport != null);
    }

    /**
     * Set drop support
     */
    public void setDropSupport(DropSupport support) {
        myDropSupport = support;
    }

    /**
     * Set popup support
     *
     * @param support the new value, may be <code>null</code>.
     */
    public void setPopupSupport(PopupSupport support) {
        // Listeners are added only when support goes from null to non-null and removed only on the
        // reverse change. Replacing one support with another keeps the same listener.
        if (support == null) {
            if (myPopupSupport != null) {
                JScrollPane pane =
                    (JScrollPane)SwingUtilities.getAncestorOfClass(JScrollPane.class,
                                                                   this);
                if (pane != null &&
                    pane.getViewport().getView().equals(this))
                    pane.getViewport().removeMouseListener(myPopupListener);

                removeMouseListener(myPopupListener);
                myPopupListener = null;
            }
        } else if (myPopupSupport == null) {
            myPopupListener = new PopupAdapter();
            JScrollPane pane =
                (JScrollPane)SwingUtilities.getAncestorOfClass(JScrollPane.class,
                                                               this);
            // The viewport listener lets the popup open from the empty area below the last row. It
            // is attached only when this table is the viewport's view.
            if (pane != null &&
                pane.getViewport().getView().equals(this))
                pane.getViewport().addMouseListener(myPopupListener);

            addMouseListener(myPopupListener);
        }
        myPopupSupport = support;
    }

    /**
     * Display a title on the busy cursor.
     *
     * @param title user-friendly description of a phase.
     * @see #NO_PROGRESS
     */
    public void setProgressTitle(String title) {
        ((EntityTableModel)getModel()).setProgressTitle(title);
        ((EntityTableSelectionModel)getSelectionModel()).setProgressTitle(title);
    }

    /**
     * Enable or disable quick launch of selected entity.
     */
    public void setQuickLaunchEnabled(boolean enabled) {
        myIsQuickLaunchEnabled = enabled;
        if (myIsQuickLaunchEnabled) {
            addMouseListener(myQuickLaunchListener);
            addKeyListener(myQuickLaunchListener);
        } else {
            removeMouseListener(myQuickLaunchListener);
            removeKeyListener(myQuickLaunchListener);
        }
    }

    /**
     * Sets a quick launch adapter.
     *
     * @param quickLaunchAdapter the adapter to use; <code>null</code> is ignored
     */
    public void setQuickLaunchAdapter(QuickLaunchAdapter quickLaunchAdapter) {
        // Disabling first removes the old adapter's listeners before the field is replaced, so the
        // old adapter does not stay registered.
        if (quickLaunchAdapter != null) {
            setQuickLaunchEnabled(false);
            myQuickLaunchListener = quickLaunchAdapter;
            setQuickLaunchEnabled(true);
        }
    }

    /**
     * Sets the selected entities of the table.
     *
     * @param entities the entities to select
     */
    public void setSelectedEntities(EntityCollection entities) {
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event Thread";

        // Autoscroll is switched off so that each changeSelection call does not scroll, and
        // valueIsAdjusting batches the row and column changes into one final event.
        boolean autoScrolls = getAutoscrolls();
        setAutoscrolls(false);

        ListSelectionModel rows = getSelectionModel();
        rows.setValueIsAdjusting(true);
        ListSelectionModel columns = getColumnModel().getSelectionModel();
        columns.setValueIsAdjusting(true);
        int column = getSelectedColumn();
        clearSelection();
        // By default when we clear the selection, column selection is set to 0.
        // This is to remember the column that the user focus was set to before
        // clearing the selection. In case the column selection is -1,
        // the old value will be set and the associated tree row will have focus
        // after changeSelection() will be called.

        EntityIterator it = entities.iterator();
        // changeSelection with toggle=true and extend=false flips the row's selection, so an
        // entity that appears twice in the collection ends up unselected. Entities the model
        // cannot find (index < 0) are ignored.
        while (it.hasNext()) {
            DomainEntity entity = it.next();
            int index = ((EntityTableModel)getModel()).findEntity(entity);
            if (index >= 0)
                changeSelection(index, Math.max(column, 0), true, false);
        }
        // Remembered so that the next structural tableChanged reapplies this selection rather than
        // the one present at event time.
        selectedEntities = entities;

        rows.setValueIsAdjusting(false);
        columns.setValueIsAdjusting(false);
        setAutoscrolls(autoScrolls);
    }

    /**
     * A selection that the user makes replaces the one remembered by setSelectedEntities.
     */
    public void changeSelection(int rowIndex, int columnIndex, boolean toggle, boolean extend) {
        selectedEntities = null;
        super.changeSelection(rowIndex, columnIndex, toggle, extend);
    }

    /**
     * Sets the visible columns of the table.
     *
     * @param columns the array of attributes that should be visible in the table
     */
    public void setVisibleColumns(String[] columns) {
        ETableColumnModel cModel = (ETableColumnModel)getColumnModel();
        EntityTableModel model = (EntityTableModel)getModel();
        int i = 0;
        // search for the first index that does not contain any of
        // the attributes specified in columns and hide that column
        // repeate the same operation until all columns are hided
        while (i < cModel.getColumnCount()) {
            TableColumn column = cModel.getColumn(i);
            // get the type of value viewed in this column
            int index = column.getModelIndex();
            boolean hidden = !indexMatchesAttributes(model, columns, index);
            cModel.setColumnHidden(column, hidden);
            if (!hidden)
                i++; // look for the next column only after the current column is part of the columns array

        }
        // reorder the columns as specified in columns array
        orderColumns(columns, cModel, model);
    }

    /**
     * This method is called when the changes occur in the table model.
     *
     * @param event the table model event
     */
    public void tableChanged(TableModelEvent event) {
        // Model events arriving after dispose are dropped, so no selection restore is queued on a
        // dismantled table.
        if (isDisposed())
            return;

        super.tableChanged(event);
        setSelectedEntities(event);
    }

    /**
     * Fixes the selection after a <code>tableChanged</code> event.
     *
     * @param event the table model event
     */
    void setSelectedEntities(TableModelEvent event) {
        final EntityCollection selection =
            ((EntityTableSelectionModel)getSelectionModel()).getSelectedEntities(true);
        // restore cursor as it seems to be reset by the super class
        setBusyCursor(myBusyCursor);
        // fire a swing request on all updates except row updates
        if (event.getType() != TableModelEvent.UPDATE ||
            event.getLastRow() == Integer.MAX_VALUE) {
            EntityTableModel model = (EntityTableModel)getModel();
            SwingRequest request = new SwingRequest() {
                public String toString() {
                    return "EntityTable.tableChanged";
                }

                protected Object construct() {
                    // empty construct - we want this to reset after filterAndSort
                    return null;
                }

                protected void finished() {
                    if (!isDisposed()) {
                        // use selectedEntities if different from null
                        if (selectedEntities != null)
                            setSelectedEntities(selectedEntities);
                        else // keep selection intact
                            setSelectedEntities(selection);
                        selectedEntities = null;

                        scrollToFocusedCell();
                    }
                }
            };
            // Going through the model's request queue makes finished run after requests already
            // queued on that model.
            model.getRequestQueue()
                 .enqueue(request);
        }
    }

    /**
     * Use the table drop support for processing the drop operation.
     */
    private boolean drop(Transferable t) {
        // Without drop support every drop is refused.
        return (myDropSupport == null ? false : myDropSupport.drop(t));
    }

    /**
     * Returns the supported DataFlavors for the data to be dropped
     *
     * @return the array of DataFlavors
     */
    private DataFlavor[] getSupportedDropFlavors() {
        return (myDropSupport == null ? new DataFlavor[0]
                : myDropSupport.getSupportedDropFlavors());
    }

    /**
     * Returns true if at least an attribute in the <code>attributes</code> array matches the attribute at index <code>index</code> in the model.
     *
     * @param model the model from which the attribute is retrieved
     * @param attributes the array of attribute names to look for
     * @param index the column index of the attribute to check
     * @return flag
     */
    private boolean indexMatchesAttributes(EntityTableModel model,
                                           String[] attributes, int index) {
        // A column without an attribute type never matches. Names are compared exactly.
        boolean match = false;
        AttributeType attribute = model.getColumnType(index);
        for (int i = 0;
             (!match && attribute != null && i < attributes.length); i++)
            match = attribute.getName()
                             .equals(attributes[i]);
        return match;
    }

    /**
     * Test whether sorting criteria changed.
     *
     * As a byproduct, be remmember the current sorting criteria.
     * @return flag
     */
    private boolean sortingChanged() {
        boolean changed = false;
        TableColumnModel cModel = getColumnModel();
        for (int i = 0; i < cModel.getColumnCount(); i++) {
            ETableColumn column = (ETableColumn)cModel.getColumn(i);
            ColumnInfo order =
                (ColumnInfo)mySortingOrder.get(column.getModelIndex());
            // evaluate every column so that each one remembers its criteria
            changed = order.changed(column) || changed;
        }

        return changed;
    }

    private void sortingCriteriaChanged() {
        mySortRequestTime = System.currentTimeMillis();
        mySortRequestTimer.start();
    }

    /**
     * Registers the sort request listener on the table header exactly once.
     */
    private void updateMouseListener() {
        JTableHeader jth = getTableHeader();
        if (jth != null) {
            // Removing before adding keeps the header listener registered once even if this runs
            // again. A table without a header gets no listener.
            jth.removeMouseListener(mySortRequestListener);
            jth.addMouseListener(mySortRequestListener);
        }
    }

    /**
     * Orders the columns of the table as specified in the <code>columns</code> array.
     *
     * @param columns the array that holds the order of columns as attribute names
     * @param cModel the column model of this table
     * @param tModel the table model of this table
     */
    private void orderColumns(String[] columns, ETableColumnModel cModel,
                              EntityTableModel tModel) {
        List visibleColumns = new java.util.ArrayList();
        TableColumn column;
        int colIndex = 0;
        // obtain all visible columns names
        while (colIndex < cModel.getColumnCount()) {
            column = cModel.getColumn(colIndex);
            int index = column.getModelIndex();
            visibleColumns.add(tModel.getColumnType(index)
                                     .getName());
            colIndex++;
        }

        // retainAll keeps the requested order but drops names that are not visible. For example,
        // visible [C,A] and requested [A,B,C] give [A,C]. A is then moved from view index 1 to 0,
        // and C is already at 1.
        List orderedColumns =
            new java.util.ArrayList(java.util.Arrays.asList(columns));
        // keep only the visible columns
        orderedColumns.retainAll(visibleColumns);

        for (int order = 0; order < orderedColumns.size(); order++) {
            int currentIndex = -1;
            colIndex = 0;
            while (currentIndex == -1 &&
                   colIndex < cModel.getColumnCount()) {
                column = cModel.getColumn(colIndex);
                int index = column.getModelIndex();
                if (orderedColumns.get(order)
                                  .equals(tModel.getColumnType(index)
                                                .getName()))
                    currentIndex = colIndex;
                colIndex++;
            }
            // A name with no matching column is skipped, and a column already in place is not
            // moved.
            if (currentIndex != -1 && currentIndex != order)
                cModel.moveColumn(currentIndex, order);
        }
    }

    /**
     * This is called when the tables viewport is actually added to
     * a JScrollPane.
     */
    protected void configureEnclosingScrollPane() {
        super.configureEnclosingScrollPane();

        /* Share the table's transfer handler */
        JScrollPane pane =
            (JScrollPane)SwingUtilities.getAncestorOfClass(JScrollPane.class,
                                                           this);
        // The scroll pane shares the table's handler, so drops on the empty viewport area reach
        // the table through getTable.
        if (pane != null &&
            pane.getViewport().getView().equals(this))
            pane.setTransferHandler(getTransferHandler());
    }

    protected TableColumn createColumn(int modelIndex) {

        return new com.nokia.oss.desexp.explor.table.EntityTableColumn(modelIndex, this);
    }

    protected ListSelectionModel createDefaultSelectionModel() {
        return new com.nokia.oss.desexp.explor.table.EntityTableSelectionModel(this);
    }

    protected void sortAndFilter() {
        TableColumnModel tcm = getColumnModel();
        if (tcm instanceof ETableColumnModel) {
            ETableColumnModel etcm = (ETableColumnModel)columnModel;
            int[] columns = new int[etcm.getColumnCount()];
            boolean[] ascending = new boolean[etcm.getColumnCount()];

            int sortedColumns = 0;
            for (int i = 0; i < etcm.getColumnCount(); i++) {
                ETableColumn etc = (ETableColumn)etcm.getColumn(i);

                if (etc.isSorted()) {
                    sortedColumns++;
                    // Sort ranks are 1-based and are assumed to run 1..n without gaps across the
                    // sorted columns. For example, columns ranked 2 and 1 fill slots 1 and 0.
                    int rank = etc.getSortRank() - 1;
                    columns[rank] = etc.getModelIndex();
                    ascending[rank] = etc.isAscending();
                }
            }

            EntityTableModel model = (EntityTableModel)getModel();
            EntityCollator collator =
                new EntityCollator(model.getType());
            // Attributes are added in rank order, so slot 0 (rank 1) is the primary sort key and
            // later slots break ties.
            for (int i = 0; i < sortedColumns; i++) {
                AttributeType type = model.getColumnType(columns[i]);

                String aspect = type.getAspectType()
                                    .getName();
                String attribute = type.getName();

                if (type instanceof CommonAttributeType) {
                    collator.addCommonAttribute(aspect, attribute,
                                                ((CommonAttributeType)type).getAttributes(),
                                                ascending[i]);
                } else
                    collator.addAttribute(aspect, attribute, ascending[i]);
            }
            // Sorting happens inside the model through the collator, not through a row sorter.
            // Reapplying the cursor keeps the progress cursor if the model turned busy.
            model.setCollator(collator);
            setBusyCursor(myBusyCursor);
        }
    }

    /**
     * The arguments are ignored. Sorting is rebuilt from every column's rank and direction.
     */
    protected void toggleSortedColumn(int column, boolean clear) {
        sortAndFilter();
    }

    private static class ColumnInfo {
        private boolean myAscending;
        private int myColumn;
        private int myRank;
        private boolean mySorted;

        private ColumnInfo(ETableColumn column) {
            myColumn = column.getModelIndex();
            myRank = column.getSortRank();
            mySorted = column.isSorted();
            myAscending = column.isAscending();
        }

        /**
         * The stored state is refreshed even when nothing changed, so the next call compares
         * against the current criteria.
         */
        private boolean changed(ETableColumn column) {
            if (myColumn != column.getModelIndex())
                throw new IllegalStateException();

            boolean changed = false;
            if (column.isSorted() != mySorted ||
                (myRank != column.getSortRank()) ||
                (myAscending != column.isAscending()))
                changed = true;
            myRank = column.getSortRank();
            mySorted = column.isSorted();
            myAscending = column.isAscending();
            return changed;
        }
    }

    /**
     * Internal class.
     */
    private class EntityTableHeaderMouseListener extends java.awt.event.MouseAdapter {
        public void mouseClicked(MouseEvent me) {
            // Any button except the right one counts as a sort request. Whether sorting really
            // changed is decided later, when the timer fires.
            if (me.getButton() != MouseEvent.BUTTON3)
                sortingCriteriaChanged();
        }
    }

    /**
     * Internal class.
     */
    private static class EntityTransferHandler extends TransferHandler {
        private static final long serialVersionUID = 1L;

        /**
         * Indicates whether a component will accept an import of the given
         * set of data flavors prior to actually attempting to import it.
         *
         * @param comp  The component to receive the transfer.
         * @param flavors  The data formats available
         * @return  true if the data can be inserted into the component, false
         *		otherwise.
         */
        public boolean canImport(JComponent comp, DataFlavor[] flavors) {
            EntityTable table = getTable(comp);
            boolean canImport = false;
            if (table != null) {
                DataFlavor[] supported =
                    table.getSupportedDropFlavors();
                // The loops stop at the first flavor found in both arrays. With no drop support
                // the supported array is empty, so nothing can be imported.
                for (int i = 0; !canImport && i < supported.length; i++) {
                    for (int j = 0; !canImport && j < flavors.length; j++)
                        canImport =
                                supported[i].equals(flavors[j]);
                }
            }
            return canImport;
        }

        public int getSourceActions(JComponent c) {
            // As a drag source the table offers only COPY.
            return TransferHandler.COPY;
        }

        /**
         * Imports the given data into the component.
         *
         * @param comp  The component to receive the data.
         * @param t The data to import
         *
         * @return  true if the data was inserted into the component,
         *		false otherwise.
         */
        public boolean importData(JComponent comp, Transferable t) {
            EntityTable table = getTable(comp);
            boolean result = false;
            if (table != null)
                result = table.drop(t);
            return result;
        }

        /**
         * Returns the Table contained in the component <code>comp</code>
         *
         * @param comp the table itself or its enclosing scroll pane
         * @return the EntityTable of the JComponent
         */
        private EntityTable getTable(JComponent comp) {
            EntityTable table = null;
            if (comp instanceof EntityTable)
                table = (EntityTable)comp;
            else if (comp instanceof JScrollPane) {
                JViewport port =
                    ((JScrollPane)comp).getViewport();
                // This assumes the pane's view is an EntityTable. The handler is put on a pane
                // only when its view is this table.
                table = (EntityTable)port.getView();
            }
            return table;
        }

        protected Transferable createTransferable(JComponent comp) {
            EntityTable table = getTable(comp);
            Transferable trans = null;
            if (table != null)
                trans = table.myDragSupport.createTransferable(table);
            return trans;
        }
    }

    /**
     * The PopupAdapter class implements the MouseListener interface.
     * It is used to detect the context menu mouse gesture on a cell or
     * on the empty area of the enclosing viewport.
     */
    private static class PopupAdapter extends MouseUtils.PopupMouseAdapter {
        protected void showPopup(MouseEvent e) {
            EntityTable table;
            if (e.getSource() instanceof EntityTable) { // We have been clicked on mouse event
                table = (EntityTable)e.getSource();
                int row = table.rowAtPoint(e.getPoint());

                // Select the object on which we have right clicked on
                if (!table.getSelectionModel()
                          .isSelectedIndex(row)) {
                    table.getSelectionModel()
                         .setSelectionInterval(row, row);
                }
            } else {
                JViewport viewport =
                    ((JScrollPane)SwingUtilities.getAncestorOfClass(JScrollPane.class,
                                                                    (Component)e.getSource())).getViewport();
                if (!(viewport.getView() instanceof EntityTable))
                    return;
                table = (EntityTable)viewport.getView();
                // A popup opened on the empty viewport area applies to no entity, so the selection
                // is cleared.
                table.clearSelection();
            }

            JPopupMenu popup = table.myPopupSupport.createPopup(table);
            popup.show(table, e.getX(), e.getY());
        }
    }

    protected TableColumnModel createDefaultColumnModel() {
        return new com.nokia.oss.desexp.explor.table.EntityTableColumnModel();
    }

    public void addColumn(TableColumn aColumn) {
        super.addColumn(aColumn);

        AttributeType attributeType =
            ((EntityTableModel)getModel()).getAttributeType(aColumn.getModelIndex());
        if (attributeType != null) {
            // The key has the form aspect#attribute. For example, aspect "Cell" and attribute
            // "state" give "Cell#state".
            StringBuilder columnAttributeKey = new StringBuilder();
            columnAttributeKey.append(attributeType.getAspectType()
                                                   .getName());
            columnAttributeKey.append("#");
            columnAttributeKey.append(attributeType.getName());
            ((EntityTableColumn)aColumn).setColumnAttributeKey(columnAttributeKey.toString());
        }
    }

    protected Map<String, EntityTableModel.AttributeData> getAttributesKeymap() {
        return attributesKeymap;
    }

    private void initKeymap() {
        getActionMap().put("AscendingAction", new AbstractAction() {
                private static final long serialVersionUID = 1L;

                public void actionPerformed(ActionEvent e) {
                    performSort(false, true);
                }
            });

        getActionMap().put("DescendingAction", new AbstractAction() {
                private static final long serialVersionUID = 1L;

                public void actionPerformed(ActionEvent e) {
                    performSort(false, false);
                }
            });

        getActionMap().put("ClearAction", new AbstractAction() {
                private static final long serialVersionUID = 1L;

                public void actionPerformed(ActionEvent e) {
                    performSort(true, false);
                }
            });
    }

    private void performSort(boolean isClear, boolean isAscending) {
        // Returns -1 when no column is selected, in which case the key actions do nothing.
        int selectedColumn = getLeadColumnSelectionIndex();
        if (selectedColumn != -1) {
            changeColumnSorting(getColumnModel().getColumn(selectedColumn), isClear, isAscending);
            // Key-triggered sorting uses the same delayed timer as header clicks.
            sortingCriteriaChanged();
        }
    }

    private int getLeadColumnSelectionIndex() {
        return getColumnModel().getSelectionModel().getLeadSelectionIndex();
    }
}
