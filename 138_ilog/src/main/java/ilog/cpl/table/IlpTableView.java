/*
 * Shows table model rows as rows and attributes as columns in a Swing scroll pane split into two
 * JTables: a row header table holding the leading fixed columns and a main table holding the
 * columns that scroll horizontally. Both tables share one model and one row selection model, and
 * their two column models are joined in a combined column model, so view column indexes run across
 * both tables with the fixed ones first. Model, selection, style, graphic holder and controller
 * state live in an IlpTableViewSupport; most public methods forward to it, and it calls back into
 * the view through the context built by createViewSupportContext. Mouse and key events from both
 * tables and their headers are routed to the controller, and mouse events also go to the view's
 * other mouse listeners after being converted to view coordinates. The constructor creates the
 * support and the combined column model before installing the tables, because the table setters
 * read both.
 */
package ilog.cpl.table;

import ilog.cpl.IlpTable;
import ilog.cpl.datasource.AdapterEvent;
import ilog.cpl.datasource.AdapterListener;
import ilog.cpl.graphic.IlpAbstractGraphicController;
import ilog.cpl.graphic.IlpDefaultGraphicHolder;
import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpGraphicController;
import ilog.cpl.graphic.IlpGraphicHolder;
import ilog.cpl.graphic.IlpGraphicViewStyleManager;
import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.graphic.IlpStylableGraphicView;
import ilog.cpl.graphic.IlpToolTipManager;
import ilog.cpl.graphic.css.internal.IlpCSSGraphicView;
import ilog.cpl.graphic.css.internal.IlpViewCSSContext;
import ilog.cpl.graphic.internal.IlpGraphicViewSupport;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpClass;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.service.IlpContext;
import ilog.cpl.style.IlpAbstractStyle;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.IlpStyleManager;
import ilog.cpl.style.key.IlpAttributeKeys;
import ilog.cpl.table.css.internal.IlpTableViewCSSContext;
import ilog.cpl.table.internal.IlpTableViewSupport;
import ilog.cpl.table.internal.IlpTableViewSupportContext;
import ilog.cpl.table.renderer.IlpInteractorRenderer;
import ilog.cpl.table.renderer.IlpViewRenderer;
import ilog.cpl.table.selection.IlpArea;
import ilog.cpl.table.selection.IlpDefaultTableSelectionModel;
import ilog.cpl.table.selection.IlpTableSelectionMode;
import ilog.cpl.table.selection.IlpTableSelectionModel;
import ilog.cpl.util.IlpRepresentationObjectMapper;
import ilog.cpl.util.selection.IlpRepresentationObjectSelectionModel;
import ilog.views.util.styling.IlvStylingException;
import ilog.views.util.swing.IlvSwingUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.IllegalComponentStateException;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.EventListener;
import java.util.logging.Level;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.MouseInputListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * A graphic view that displays items in an array (rows and columns). Each row corresponds to a representation object.
 * Each column corresponds to an attribute.
 * 
 * The view is a scroll pane holding two Swing tables: a row header table for the fixed columns and a main table for
 * the other columns. It is possible to select cells.
 */
public class IlpTableView extends JScrollPane implements IlpStylableGraphicView, AdapterListener, IlpCSSGraphicView {

    /**
     * Holds the model, selection, styles, graphic holder and controller; most public methods
     * forward here, and it reaches back into this view through the context from
     * createViewSupportContext.
     */
    private IlpTableViewSupport         viewSupport;

    /**
     * Last mode applied by setAutoResizeMode; it is null until the constructor sets
     * AUTO_RESIZE_OFF, so that first call always reaches the main table.
     */
    private IlpTableResizeMode          resizeMode;

    /**
     * Table for the columns at or after the fixed column count, shown in the viewport; its column
     * model is the free part of columnModel.
     */
    private IlpJTable                   mainTable;

    /**
     * Table for the first fixed-column-count columns, shown as the scroll pane's row header with
     * its header in the upper-left corner.
     */
    private IlpJTable                   rowHeaderTable;

    /**
     * Kept so that a table installed later by setMainTable or setRowHeaderTable gets the same
     * header renderer as the other one.
     */
    private IlpTableHeaderRenderer      headerRenderer;

    /**
     * Only stored by setDefaultRenderer; the table setters install it for Object cells if it is
     * set when they run, and getCellRenderer returns it for every cell.
     */
    private IlpTableCellRenderer        cellRenderer;

    /**
     * Combined model over the row header table's column model (fixed part) and the main table's
     * column model (free part); every view column index in this class is resolved through it.
     */
    private IlpTableColumnModel         columnModel;

    /**
     * Null after construction, so ensureVisible(IlpObject) returns false and the IlpObject
     * pseudo-class methods never repaint until a mapper is set.
     */
    private IlpRepresentationObjectMapper     representationObjectMapper;

    /**
     * Forwards every combined column model event to the support; listenColumnModel2 attaches or
     * detaches this same instance.
     */
    private TableColumnModelListener    columnModelListener;

    /**
     * One instance is added as both mouse and mouse-motion listener to each table and each table
     * header, and the same instance is removed when a table is replaced.
     */
    private MouseInputListener          mouseListener = new IlpTableMouseInputListener();

    /**
     * Added to both tables and both headers; like the mouse listener it is removed from a table
     * being replaced.
     */
    private KeyListener                 keyListener   = new IlpTableKeyListener();

    public IlpTableViewSupport getTableViewSupport() {
        return viewSupport;
    }

    void setColumnModel(IlpTableColumnModel columnModel) {
        this.columnModel = columnModel;
    }

    /**
     * Reached through the context's setModelInConcreteTable; both tables get the same model so row
     * indexes match across the fixed and scrolling parts.
     */
    void setModelInTables(IlpTableModel model) {
        mainTable.setModel(model);
        rowHeaderTable.setModel(model);
    }

    public int getRowHeight() {
        return viewSupport.getRowHeight();
    }

    /**
     * The support keeps the height; within this class the Swing tables' row heights change only in
     * updateRowHeight2, which the support reaches through the context's updateRowHeight.
     */
    public void setRowHeight(int rowHeight) {
        viewSupport.setRowHeight(rowHeight);
    }

    /**
     * Both tables get the same height so each row lines up across the fixed and scrolling parts.
     */
    void updateRowHeight2(int rowHeight) {
        mainTable.setRowHeight(rowHeight);
        rowHeaderTable.setRowHeight(rowHeight);
    }

    /**
     * The support is used through the generic IlpGraphicViewSupport type for the context,
     * controller, graphic holder and style sheet API.
     */
    public IlpContext getContext() {
        return ((IlpGraphicViewSupport) viewSupport).getContext();
    }

    public IlpGraphicController getController() {
        return ((IlpGraphicViewSupport) viewSupport).getController();
    }

    /**
     * Null passes the check and is handed to the support; any other controller must be an
     * IlpTableController or an IllegalArgumentException is thrown.
     */
    public void setController(IlpGraphicController controller) {
        if (controller != null && !(controller instanceof IlpTableController)) {
            throw new IllegalArgumentException("Controller must be an IlpTableController");
        }
        ((IlpGraphicViewSupport) viewSupport).setController(controller);
    }

    public IlpGraphicViewStyleManager getStyleManager() {
        return ((IlpGraphicViewSupport) viewSupport).getStyleManager();
    }

    public void setStyleManager(IlpGraphicViewStyleManager styleManager) {
        viewSupport.setStyleManager(styleManager);
    }

    public IlpGraphicHolder getGraphicHolder() {
        return ((IlpGraphicViewSupport) viewSupport).getGraphicHolder();
    }

    public void setGraphicHolder(IlpGraphicHolder graphicHolder) {
        ((IlpGraphicViewSupport) viewSupport).setGraphicHolder(graphicHolder);
    }

    /**
     * Builds the view over a new IlpTableListModel, since the other constructor replaces a null
     * model with one.
     */
    public IlpTableView() {
        this(null);
    }

    public IlpTableView(IlpTableModel model) {
        // Created first so it can be registered on the combined column model right after that
        // model exists.
        columnModelListener = new IlpTableColumnModelListener();
        // Must exist before anything below: setSelectionModel, getModel and setModel all go
        // through it.
        viewSupport = new IlpTableViewSupport(this, createViewSupportContext(), new IlpDefaultGraphicHolder(),
                                                IlpTable.class, null);
        // Object-level selection mode for the view's own selection model, separate from the Swing
        // selection set on the main table below.
        setSelectionModel(new IlpDefaultTableSelectionModel(IlpTableSelectionMode.MULTIPLE_OBJECTS_SELECTION));
        // Main table:
        IlpJTable mainTable = new IlpJTable(this);
        // Swing-level selection on the main table: several intervals, and single cells rather than
        // whole rows only.
        mainTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        mainTable.setCellSelectionEnabled(true);
        // Header table:
        IlpJTable rowHeaderTable = new IlpJTable(this);
        rowHeaderTable.setRowHeaderTable(true);
        
        // The combined model has to exist before setMainTable and setRowHeaderTable, which hand it
        // their tables' column models as the free and fixed parts.
        setColumnModel(new IlpTableColumnModel(rowHeaderTable.getColumnModel(), mainTable.getColumnModel()));
        getColumnModel().addColumnModelListener(columnModelListener);

        // The main table goes in first and becomes the viewport view; the row header table is
        // placed beside it next.
        setMainTable(mainTable);
        setRowHeaderTable(rowHeaderTable);
        // Installs the header renderer on both tables, which both exist by now.
        setHeaderRenderer(new IlpTableHeaderRenderer(this));
        // Only stores the cell renderer; both tables were installed before this call, so neither
        // table setter installed it.
        setDefaultRenderer(new IlpTableCellRenderer(this));
        setRepresentationObjectMapper(null);

        // A null model, including the one from the no-argument constructor, is replaced by an
        // empty list model.
        if (model == null) {
            model = new IlpTableListModel();
        }
        setModel(model);
        // The row header table uses the main table's ListSelectionModel so a row selected in
        // either part shows as selected in the other.
        rowHeaderTable.setSelectionModel(mainTable.getSelectionModel());
        // Only the main table is affected; the row header table was set to AUTO_RESIZE_OFF in
        // setRowHeaderTable.
        setAutoResizeMode(IlpTableResizeMode.AUTO_RESIZE_OFF);
        // Add the tool tip support
        IlpToolTipManager.AddToolTipSupport(this);
        // Default view and interactor renderers are installed last, once model and tables are in
        // place.
        initRenderers();
        // Replaces the main table's Swing select-all action so it goes through the view's
        // selection model.
        installSelectAllAction();
    }

    /**
     * Sets the model for this view.
     */
    public void setModel(IlpTableModel model) {
        viewSupport.setModel(model);
    }

    /**
     * Returns the model for this view.
     */
    public IlpTableModel getModel() {
        return viewSupport.getModel();
    }

    /**
     * Same value as getModel; the support context calls it under this name.
     */
    public IlpTableModel getIlpModel() {
        return viewSupport.getModel();
    }

    /**
     * Sets the Swing table to be used to display the columns.
     */
    void setMainTable(IlpJTable table) {
        // A null table is rejected before any listener is removed, so the current table stays
        // fully wired.
        if (table == null) {
            throw new IllegalArgumentException("Table cannot be null for IlpTableView");
        }
        // Listeners come off the old table and its header so a replaced table no longer forwards
        // events to the controller.
        final JTable oldTable = mainTable;
        if (oldTable != null) {
            oldTable.removeMouseListener(mouseListener);
            oldTable.removeMouseMotionListener(mouseListener);
            oldTable.removeKeyListener(keyListener);
            final JTableHeader oldHeader = oldTable.getTableHeader();
            oldHeader.removeMouseListener(mouseListener);
            oldHeader.removeMouseMotionListener(mouseListener);
            oldHeader.removeKeyListener(keyListener);
        }
        mainTable = table;
        // Columns must come from the combined column model; a JTable that auto-created columns
        // from the model would rebuild them on model changes and undo the fixed/free split.
        table.setAutoCreateColumnsFromModel(false);
        // During construction this runs before setModel, so the model may still be absent and is
        // set on the table later by setModelInTables.
        if (getModel() != null) {
            table.setModel(getModel());
        }
        // The new table's column model becomes the free part of the combined model, replacing the
        // old table's.
        getColumnModel().setFreeColumnModel(table.getColumnModel());
        if (headerRenderer != null) {
            table.getTableHeader().setDefaultRenderer(headerRenderer);
        }
        if (cellRenderer != null) {
            table.setDefaultRenderer(Object.class, cellRenderer);
        }
        // The table becomes the scroll pane's viewport view.
        setViewportView(table);
        // Plug listeners
        table.addMouseListener(mouseListener);
        table.addMouseMotionListener(mouseListener);
        table.addKeyListener(keyListener);
        final JTableHeader newHeader = table.getTableHeader();
        newHeader.addMouseListener(mouseListener);
        newHeader.addMouseMotionListener(mouseListener);
        newHeader.addKeyListener(keyListener);
    }
    
    IlpJTable getMainTable() {
        return mainTable;
    }

    /**
     * Sets the Swing table to be used to display the columns before the fixed column count.
     */
    void setRowHeaderTable(IlpJTable table) {
        // A null table is rejected before the old one is detached.
        if (table == null) {
            throw new IllegalArgumentException("Row header table cannot be null for IlpTableView");
        }
        // Same detaching as setMainTable, so the old row header table stops forwarding events.
        final JTable oldTable = rowHeaderTable;
        if (oldTable != null) {
            oldTable.removeMouseListener(mouseListener);
            oldTable.removeMouseMotionListener(mouseListener);
            oldTable.removeKeyListener(keyListener);
            final JTableHeader oldHeader = oldTable.getTableHeader();
            oldHeader.removeMouseListener(mouseListener);
            oldHeader.removeMouseMotionListener(mouseListener);
            oldHeader.removeKeyListener(keyListener);
        }
        rowHeaderTable = table;
        // As for the main table, columns are supplied by the combined model rather than derived
        // from the table model.
        table.setAutoCreateColumnsFromModel(false);
        // The row header table never auto-resizes; its width is the sum of its column widths.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        if (getModel() != null) {
            table.setModel(getModel());
        }
        // As the scroll pane's row header, this table scrolls vertically with the main table but
        // stays in place horizontally.
        setRowHeaderView(table);
        // Its header sits in the upper-left corner so it lines up with the main table's header.
        setCorner(UPPER_LEFT_CORNER, table.getTableHeader());
        // Width equals the total width of the fixed columns, e.g. two columns of 80 and 120 give
        // 200 pixels; height 0 leaves the height to the scroll pane.
        table.setPreferredScrollableViewportSize(new Dimension(table.getColumnModel().getTotalColumnWidth(), 0));
        // The new table's column model becomes the fixed part of the combined model.
        getColumnModel().setFixedColumnModel(table.getColumnModel());

        if (headerRenderer != null) {
            table.getTableHeader().setDefaultRenderer(headerRenderer);
        }
        if (cellRenderer != null) {
            table.setDefaultRenderer(Object.class, cellRenderer);
        }
        // Plug listeners
        table.addMouseListener(mouseListener);
        table.addMouseMotionListener(mouseListener);
        table.addKeyListener(keyListener);
        final JTableHeader newHeader = table.getTableHeader();
        newHeader.addMouseListener(mouseListener);
        newHeader.addMouseMotionListener(mouseListener);
        newHeader.addKeyListener(keyListener);
    }

    public IlpTableColumnModel getColumnModel() {
        return columnModel;
    }

    /**
     * Same object as getColumnModel, typed as the abstract model for the support context.
     */
    IlpAbstractTableColumnModel getIlpColumnModel2() {
        return columnModel;
        
    }
    IlpJTable getRowHeaderTable() {
        return rowHeaderTable;
    }

    /**
     * Installs the renderer on whichever tables already exist and keeps it for tables installed
     * later.
     */
    public void setHeaderRenderer(IlpTableHeaderRenderer headerRenderer) {
        this.headerRenderer = headerRenderer;
        if (mainTable != null) {
            mainTable.getTableHeader().setDefaultRenderer(headerRenderer);
        }
        if (rowHeaderTable != null) {
            rowHeaderTable.getTableHeader().setDefaultRenderer(headerRenderer);
        }
    }

    public IlpTableHeaderRenderer getHeaderRenderer() {
        return headerRenderer;
    }

    /**
     * Stored only; tables pick it up in setMainTable or setRowHeaderTable, and getCellRenderer
     * returns it.
     */
    public void setDefaultRenderer(IlpTableCellRenderer cellRenderer) {
        this.cellRenderer = cellRenderer;
    }

    public IlpTableCellRenderer getDefaultRenderer() {
        return cellRenderer;
    }

    /**
     * Turns view row and column indexes into a row object and an attribute, then asks the
     * overridable getCellRenderer.
     */
    TableCellRenderer getCellRendererAt(int row, int column) {
        return getCellRenderer(getRow(row), getColumn(column));
    }

    /**
     * Every cell gets the default renderer here; a subclass can override this to pick a renderer
     * per object and attribute.
     */
    public TableCellRenderer getCellRenderer(IlpRepresentationObject object, IlpAttribute attribute) {
        return getDefaultRenderer();
    }

    /**
     * Same index-to-object conversion as getCellRendererAt, for editors.
     */
    TableCellEditor getCellEditorAt(int row, int column) {
        return getCellEditor(getRow(row), getColumn(column));
    }

    /**
     * Returns null for every cell in this class; a subclass can override it to supply editors.
     */
    public TableCellEditor getCellEditor(IlpRepresentationObject object, IlpAttribute attribute) {
        return null;
    }

    /**
     * Sets the number of columns that don't move with the horizontal scrolling.
     * 
     * Fixed columns are columns that always stay visible: they don't move when the table is scrolled horizontally. In a
     * table view, fixed columns are always the first columns of the table.
     * 
     * @param fixedColumnCount
     *            The number of fixed columns in the view.
     */
    public void setFixedColumnCount(int fixedColumnCount) {
        // Before the split moves, each of the first fixedColumnCount columns takes its width from
        // its attribute's style, when a style manager, a business class and a style exist.
        IlpStyleManager styleManager = getStyleManager();
        if (styleManager != null) {
            IlpClass clazz = getBusinessObjectClass();
            IlpAbstractStyle style = null;
            if (clazz != null) {
                // Indexes here are view indexes over the combined model, so these are the columns
                // that will end up in the row header table.
                for (int i = 0; i < fixedColumnCount; i++) {
                    IlpAttribute attribute = getColumn(i);
                    if (attribute != null) {
                        style = styleManager.getStyle(attribute, clazz);
                        TableColumn column = getColumnModel().getColumn(i);
                        int oldWidth = column.getWidth();
                        if (style != null) {
                            // Falls back to the current width: a 75-pixel column whose style has
                            // no PreferredWidth stays 75, and one whose style gives 120 gets 120
                            // as both preferred and actual width.
                            int preferredWidth = style.getInteger(IlpAttributeKeys.PreferredWidth, oldWidth);
                            column.setPreferredWidth(preferredWidth);
                            column.setWidth(preferredWidth);
                        }
                    }
                }
            }
        };
        // Moves columns between the fixed and free parts of the combined model.
        getColumnModel().setFixedColumnCount(fixedColumnCount);
        // The row header viewport is resized to the new total fixed width, since the value set in
        // setRowHeaderTable was based on the old columns.
        rowHeaderTable.setPreferredScrollableViewportSize(new Dimension(rowHeaderTable.getColumnModel().getTotalColumnWidth(), 0));
    }

    /**
     * Returns the number of fixed columns in the view.
     */
    public int getFixedColumnCount() {
        return getColumnModel().getFixedColumnCount();
    }

    /**
     * Tests whether a column is fixed. A column is fixed when it does not move horizontally when the table view is
     * scrolled horizontally. In table views, fixed columns are columns that appear at the left of the view.
     * 
     * @param attribute
     *            The column to test.
     * 
     * @return <code>true</code> if the column is a fixed column; <code>false</code> otherwise.
     */
    public boolean isColumnFixed(IlpAttribute attribute) {
        // Maps the attribute to its model index, turns that into a view index, and asks the
        // combined model whether that position is in the fixed part.
        int column = convertColumnIndexToView(getModel().getColumnIndex(attribute));
        return getColumnModel().isColumnFixed(column);
    }

    /**
     * Sets the visibility of a column.
     * 
     * Use this method to instruct the table to display or hide a column.
     * 
     * @param column
     *            The column to display/hide.
     * @param visible
     *            If <code>true</code> the column is displayed, otherwise it is hidden.
     */
    public void setColumnVisible(IlpAttribute column, boolean visible) {
        viewSupport.setColumnVisible(column, visible);
    }

    /**
     * Checks whether a column is visible or hidden.
     * 
     * @param column
     *            The column to test.
     * 
     * @return <code>true</code> if the column is visible, <code>false</code> if the column is hidden.
     */
    public boolean isColumnVisible(IlpAttribute column) {
        return viewSupport.isColumnVisible(column);
    }

    /**
     * Moves the column designated by the <code>attribute</code> to the index <code>index</code> in the table.
     * 
     * @param attribute
     *            The column to move.
     * @param index
     *            The new position of the column.
     */
    public void setColumnIndex(IlpAttribute attribute, int index) {
        // The index is a view position in the combined model, counting the fixed columns first.
        columnModel.setColumnIndex(attribute, index);
    }

    /**
     * Returns the index in the table that corresponds to the specified column.
     * 
     * @param column
     *            The column to test.
     * 
     * @return The index in the table that corresponds to the <code>column</code>.
     */
    public int getColumnIndex(IlpAttribute column) {
        // Returns a view position in the combined model, counting the fixed columns first.
        return columnModel.getColumnIndex(column);
    }

    /**
     * Returns the count of columns in the table.
     */
    public int getColumnCount() {
        // Total over both tables, e.g. 2 fixed and 5 scrolling columns give 7, so view indexes run
        // from 0 to 6.
        return rowHeaderTable.getColumnCount() + mainTable.getColumnCount();
    }

    public IlpCellCoordinates searchValue(String value, IlpCellCoordinates start, boolean caseSensitive,
                                          boolean matchWholeCell) {
        // The support searches for the text starting from the given cell, honoring the case and
        // whole-cell flags.
        return viewSupport.searchValue(value, start, caseSensitive, matchWholeCell);
    }

    public void setAutoResizeMode(IlpTableResizeMode resizeMode) {
        // Null is rejected before the stored mode is compared.
        if (resizeMode == null) {
            throw new IllegalArgumentException("Trying to set auto resize mode to null");
        }
        // Setting the mode already stored does nothing; only the main table's Swing mode is
        // changed.
        if (this.resizeMode != resizeMode) {
            this.resizeMode = resizeMode;
            if (resizeMode == IlpTableResizeMode.AUTO_RESIZE_OFF) {
                mainTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            } else if (resizeMode == IlpTableResizeMode.AUTO_RESIZE_ALL_COLUMNS) {
                mainTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
            } else if (resizeMode == IlpTableResizeMode.AUTO_RESIZE_LAST_COLUMN) {
                mainTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
            } else {
                // Not managed.
                throw new Error("Trying to set a resize mode not managed: " + resizeMode);
            }
        }
    }

    public IlpTableResizeMode getAutoResizeMode() {
        return resizeMode;
    }

    /**
     * Applied to both headers so columns can or cannot be dragged in either part.
     */
    public void setReorderingAllowed(boolean allowed) {
        mainTable.getTableHeader().setReorderingAllowed(allowed);
        rowHeaderTable.getTableHeader().setReorderingAllowed(allowed);
    }

    /**
     * Reads the main table's header only; setReorderingAllowed keeps both headers equal.
     */
    public boolean isReorderingAllowed() {
        return mainTable.getTableHeader().getReorderingAllowed();
    }

    public int convertColumnIndexToModel(int viewColumnIndex) {
        // Negative values, such as -1 for no column, pass through unchanged.
        if (viewColumnIndex < 0) {
            return viewColumnIndex;
        }
        TableColumn column = columnModel.getColumn(viewColumnIndex);
        // The combined model maps the view position to a TableColumn whose model index is
        // returned; a null column gives -1.
        return column != null ? column.getModelIndex() : -1;
    }

    /**
     * Negative values pass through; otherwise every view column is checked with
     * convertColumnIndexToModel, e.g. model column 3 shown at view position 1 gives 1, and a model
     * column that is not shown gives -1.
     */
    public int convertColumnIndexToView(int modelColumnIndex) {
        if (modelColumnIndex < 0) {
            return modelColumnIndex;
        }
        int columnCount = getColumnCount();
        for (int i = 0; i < columnCount; i++) {
            if (convertColumnIndexToModel(i) == modelColumnIndex) {
                return i;
            }
        }
        return -1;
    }

    public int getRowCount() {
        return viewSupport.getRowCount();
    }

    /**
     * Row and column lookups take view indexes that span both tables and are resolved by the
     * support.
     */
    public IlpTableRow getRow(int row) {
        return viewSupport.getRow(row);
    }

    public IlpAttribute getColumn(int column) {
        return viewSupport.getColumn(column);
    }

    public IlpAttribute getColumn(String columnName) {
        return viewSupport.getColumn(columnName);
    }

    public String getDisplayValueAt(int row, int column) {
        return viewSupport.getDisplayValueAt(row, column);
    }

    public String getDisplayValue(IlpTableRow object, IlpAttribute column) {
        return viewSupport.getDisplayValue(object, column);
    }

    public String getColumnLabel(IlpAttribute column) {
        return viewSupport.getColumnLabel(column);
    }

    public void setSelectionMode(IlpTableSelectionMode selectionMode) {
        viewSupport.setSelectionMode(selectionMode);
    }

    public IlpTableSelectionMode getSelectionMode() {
        return viewSupport.getSelectionMode();
    }

    /**
     * Also reached through the Swing select-all action installed on the main table.
     */
    public void selectAll() {
        viewSupport.selectAll();
    }

    public boolean isCellSelected(int row, int column) {
        return viewSupport.isCellSelected(row, column);
    }

    /**
     * Takes a view row and column with Swing's toggle and extend flags and updates the view's
     * selection model, not the Swing selection directly.
     */
    public void changeSelection(int rowIndex, int columnIndex, boolean toggle, boolean extend) {
        // Arguments are built only when FINEST logging is enabled.
        if (IlpTableLoggers.ilog_cpl_table_view.isLoggable(Level.FINEST)) {
            IlpTableLoggers.ilog_cpl_table_view.log(Level.FINEST, 
                                                    "Changing selection to row {0} and column {1}; toggle = {2}; extend = {3}", 
                                                    new Object[] { rowIndex, columnIndex, 
                                                                   new Boolean(toggle), new Boolean(extend) });
        }
        // The anchor is found by scanning rows and columns for the selection model's anchor object
        // and attribute, giving -1 for a missing part.
        IlpCellCoordinates anchor = getAnchorCellCoordinates();
        // Without a complete anchor both flags are cleared, so e.g. a first extend click in a
        // fresh view acts as a plain click and sets the anchor.
        if (anchor.getColumnIndex() == -1 || anchor.getRowIndex() == -1) {
            extend = false;
            toggle = false;
        }
        // Extending selects the block between anchor and target, e.g. anchor at row 2 column 1 and
        // target at row 5 column 3 use the rows and columns the support returns for 2 to 5 and 1
        // to 3; the anchor stays where it is.
        if (extend) {
            if (anchor != null) {
                ArrayList rows = getTableViewSupport().getRows(anchor.getRowIndex(), rowIndex);
                ArrayList columns = getTableViewSupport().getColumns(anchor.getColumnIndex(), columnIndex);
                if (toggle) {
                    getSelectionModel().setLeadSelection(new IlpArea(rows, columns));
                } else {
                    getSelectionModel().setLeadSelection(new IlpArea(rows, columns));
                }
            }
        } else {
            // Without extend the clicked cell becomes the new anchor first, so a later extend
            // starts from it.
            IlpTableRow row = getRow(rowIndex);
            IlpAttribute column = getColumn(columnIndex);
            getSelectionModel().setAnchor(row, column);
            // Toggle flips only the clicked cell; otherwise the selection is replaced by that
            // single cell.
            if (toggle) {
                if (getSelectionModel().isSelected(row, column)) {
                    getSelectionModel().removeSelection(row, column);
                } else {
                    getSelectionModel().addSelection(row, column);
                }
            } else {
                getSelectionModel().setSelection(row, column);
            }
        }
    }

    public void setSelectionModel(IlpTableSelectionModel selectionModel) {
        viewSupport.setSelectionModel(selectionModel);
    }

    public IlpTableSelectionModel getSelectionModel() {
        return viewSupport.getSelectionModel();
    }

    public IlpRepresentationObjectSelectionModel getRepresentationObjectSelectionModel() {
        return viewSupport.getRepresentationObjectSelectionModel();
    }

    /**
     * View columns below the fixed count are in the row header table; the others are shifted, e.g.
     * with 2 fixed columns view column 5 is main table column 3 and view column 1 is row header
     * column 1.
     */
    void repaintCellAt(int row, int column) {
        if (column >= getFixedColumnCount()) {
            Rectangle rect = mainTable.getCellRect(row, column - getFixedColumnCount(), false);
            mainTable.repaint(rect);
        } else {
            Rectangle rect = rowHeaderTable.getCellRect(row, column, false);
            rowHeaderTable.repaint(rect);
        }
    }

    void repaintCell2(IlpRepresentationObject object, IlpAttribute column) {
        // The object must be an IlpTableRow or the cast throws; its row index comes from the model
        // and the column from the attribute's view position.
        int row = getModel().getRowIndex((IlpTableRow)object);
        repaintCellAt(row, getColumnIndex(column));
    }

    void repaintRow2(int row) {
        // The union of the first and last cell covers the whole row within each table; both tables
        // are repainted because the row spans both.
        Rectangle rect = mainTable.getCellRect(row, 0, false);
        rect = rect.union(mainTable.getCellRect(row, mainTable.getColumnCount() - 1, false));
        mainTable.repaint(rect);

        rect = rowHeaderTable.getCellRect(row, 0, false);
        rect = rect.union(rowHeaderTable.getCellRect(row, rowHeaderTable.getColumnCount() - 1, false));
        rowHeaderTable.repaint(rect);
    }

    void repaintRow3(IlpRepresentationObject object) {
        // The object must be an IlpTableRow or the cast throws; the model gives its row index.
        int row = getModel().getRowIndex((IlpTableRow)object);
        repaintRow2(row);
    }

    void repaintColumnAt(int column) {
        Rectangle rect;
        // Same split as repaintCellAt, e.g. with 2 fixed columns view column 4 is main table
        // column 2.
        if (column >= getFixedColumnCount()) {
            column = column - getFixedColumnCount();
            // The union of the top and bottom cells covers the whole column.
            rect = mainTable.getCellRect(0, column, false);
            rect = rect.union(mainTable.getCellRect(mainTable.getRowCount() - 1, column, false));
            mainTable.repaint(rect);
        } else {
            rect = rowHeaderTable.getCellRect(0, column, false);
            rect = rect.union(rowHeaderTable.getCellRect(rowHeaderTable.getRowCount() - 1, column, false));
            rowHeaderTable.repaint(rect);
        }
    }

    void repaintColumn2(IlpAttribute column) {
        // Resolves the attribute to its view position in the combined model before repainting.
        repaintColumnAt(getColumnIndex(column));
    }

    public void scrollRectToVisible(int row, int column, boolean selectPoint) {
        Rectangle rect;
        // Scrolls whichever table holds the view column; selectPoint is passed to getCellRect as
        // its includeSpacing flag.
        if (column >= getFixedColumnCount()) {
            rect = mainTable.getCellRect(row, column - getFixedColumnCount(), selectPoint);
            mainTable.scrollRectToVisible(rect);
        } else {
            rect = rowHeaderTable.getCellRect(row, column, selectPoint);
            rowHeaderTable.scrollRectToVisible(rect);
        }
    }

    public boolean ensureVisible(IlpRepresentationObject object) {
        if (object != null) {
            // The object must be an IlpTableRow or the cast throws.
            int row = getModel().getRowIndex((IlpTableRow)object);
            // A negative index means the model does not hold the row, and false is returned;
            // otherwise view column 0 is used, which lies in the row header table when any columns
            // are fixed.
            if (row >= 0) {
                scrollRectToVisible(row, 0, true);
                return true;
            }
        }
        return false;
    }

    public boolean ensureVisible(IlpObject object) {
        IlpRepresentationObjectMapper mapper = getRepresentationObjectMapper();
        // Maps the business object first; without a mapper or a mapping the result is false.
        IlpRepresentationObject repObject = mapper == null ? null : mapper.getRepresentationObject(object);
        if (repObject != null) {
            return ensureVisible(repObject);
        }
        return false;
    }

    void setAnchorCell(IlpCellCoordinates coords) {
        // Null coordinates, or a -1 index, clear that part of the anchor in the selection model.
        int row = coords == null ? -1 : coords.getRowIndex();
        int column = coords == null ? -1 : coords.getColumnIndex();
        getSelectionModel().setAnchor(row == -1 ? null : getRow(row),
                              column == -1? null : getColumn(column));
        // Scrolls only when both indexes are within the current row and column counts, so a
        // cleared or out-of-range anchor never scrolls.
        if (0 <= row && row < getRowCount() 
            && 0 <= column && column < getColumnCount()) {
            scrollRectToVisible(row, column, false);
        }
    }

    IlpCellCoordinates getAnchorCellCoordinates() {
        int row = -1, column = -1;
        IlpRepresentationObject anchorObject = getSelectionModel().getAnchorObject();
        if (anchorObject != null) {
            // Scans from the last row down comparing by identity, e.g. an anchor at row 4 of 10 is
            // found after checking rows 9 to 4; if absent the loop ends at -1.
            row = getRowCount() - 1;
            while (row != -1 && getRow(row) != anchorObject) {
                row--;
            }
        }
        IlpAttribute anchorAttribute = getSelectionModel().getAnchorAttribute();
        if (anchorAttribute != null) {
            // Columns are scanned the same way over all view columns of both tables, ending at -1
            // when the attribute is not shown.
            column = getColumnCount() - 1;
            while (column != -1 && getColumn(column) != anchorAttribute) {
                column--;
            }
        }
        return new IlpCellCoordinates(row, column);
    }

    /**
     * Returns the representation object displayed at the given point, or <code>null</code>.
     */
    public IlpRepresentationObject getRepresentationObject(IlpPoint point) {
        // Table part.
        final JTable table = getMainTable();
        // The point is in this view's coordinates.
        if (table != null) {
            // Header
            if (point.yFloor() <= table.getTableHeader().getHeight() ||
                point.yFloor() <= rowHeaderTable.getTableHeader().getHeight()) {
                // A y at or above the bottom of either table header, e.g. y 15 with a 20-pixel
                // header, lies in the header band and has no row object.
                return null;
            }
            // Row
            int row = table.rowAtPoint(IlvSwingUtil.convertPoint(this, 
                                                     new Point(point.xFloor(), point.yFloor()), 
                                                     table));
            // Converting into main table coordinates takes the vertical scroll offset into
            // account; -1 means below the last row.
            if (row == -1) {
                return null;
            }
            // Column
            int column = getColumnIndexAtX(point.xFloor());
            // The column is only checked, so a point right of the last column gives null; the
            // returned object is the whole row.
            if (column == -1) {
                return null;
            }
            return getRow(row);
        }
        return null;
    }
    
    /**
     * Returns the attribute of the column at the given point, or <code>null</code>.
     */
    public IlpAttribute getAttribute(IlpPoint point) {
        // Table part.
        IlpAttribute attribute = null; 
        int columnIndex = -1;
        // Both tables are needed before any column lookup is tried.
        if (mainTable != null && rowHeaderTable != null) {
            java.awt.Point point2D = new java.awt.Point(point.xFloor(), point.yFloor());
            Point p = IlvSwingUtil.convertPoint(this, point2D, rowHeaderTable);
            // The x is first taken in row header table coordinates; only when that column yields
            // an attribute is the lookup repeated below.
            columnIndex = getColumnIndexAtX((int) p.getX());
            if (columnIndex != -1) {
                attribute = getColumn(columnIndex);
            }
            // The second lookup uses the untranslated view x, and its attribute replaces the first
            // one whenever it finds a column.
            if (attribute != null && mainTable != null) {
                IlvSwingUtil.convertPoint(this, point2D, mainTable);
                // getColumnIndexAtX takes view coordinates
                columnIndex = getColumnIndexAtX((int) point.getX());
                if (columnIndex != -1) {
                    attribute = getColumn(columnIndex);
                }
            }
        }
        return attribute;
    }

    public Container getContainer() {
        return this;
    }

    /**
     * A graphic is returned only when the point hits both a row and a column and the graphic
     * holder has a graphic for that object and attribute.
     */
    public IlpGraphic getGraphic(IlpPoint point) {
        IlpRepresentationObject object = getRepresentationObject(point);
        IlpAttribute attribute = getAttribute(point);
        if (object != null && attribute != null) {
            IlpGraphicHolder graphicHolder = getGraphicHolder();
            if (graphicHolder != null) {
                IlpGraphic graphic = graphicHolder.getGraphic(object, attribute);
                if (graphic != null) {
                    return graphic;
                }
            }
        }
        return null;
    }

    /**
     * Method implemented to obtain the innermost graphic of the view at specified point.
     */
    public IlpGraphic getInnermostGraphic(IlpPoint eventPoint) {
        // Returns the same cell graphic as getGraphic.
        return getGraphic(eventPoint);
    }


    /**
     * Returns the class of graphic components used by this view.
     */
    public Class<?> getGraphicComponentClass() {
        return ((IlpGraphicViewSupport) viewSupport).getGraphicComponentClass();
    }

    public void invalidate() {
        // The tables sit in nested viewports, so they are invalidated explicitly as well.
        super.invalidate();
        // Invalidate the tables too.
        if (mainTable != null) {
            mainTable.invalidate();
        }
        if (rowHeaderTable != null) {
            rowHeaderTable.invalidate();
        }
    }

    public void invalidate(IlpRepresentationObject object) {
        viewSupport.invalidate(object);
    }

    public void invalidateGraphics() {
        // The support acts on the graphics first, then layout is invalidated and a repaint
        // requested.
        viewSupport.invalidateGraphics();
        invalidate();
        repaint();
    }

    public void repaintHeader() {
        mainTable.getTableHeader().repaint();
        rowHeaderTable.getTableHeader().repaint();
    }

    public boolean occuredInHeader(MouseEvent e) {
        // The event must be in this view's coordinates; a y below both headers, e.g. 30 with
        // 20-pixel headers, is not in the header.
        if (e.getY() > mainTable.getTableHeader().getHeight()
            && e.getY() > rowHeaderTable.getTableHeader().getHeight()) {
            return false;
        }
        // Within the header band the event counts only when x falls on a column of either table.
        int columnIndex = getColumnIndexAtX(e.getX());
        return columnIndex != -1;
    }
    
    public void setEnabled(boolean enabled) {
        // Both tables follow the view's state; the key listener also checks the view's enabled
        // state before forwarding.
        super.setEnabled(enabled);
        getMainTable().setEnabled(enabled);
        getRowHeaderTable().setEnabled(enabled);
    }
    
    public int getColumnIndexAtX(int x) {
        // An x within the row header table's width is already a position in the combined column
        // layout and is used as is.
        int fixedWidth = rowHeaderTable.getWidth(); 
        if (x > fixedWidth) {
            // Beyond it, x is converted into main table coordinates and shifted by the total fixed
            // width; ignoring borders, a 150-pixel row header and a main table scrolled by 100
            // turn view x 200 into 150 + 150 = 300.
            Point p = IlvSwingUtil.convertPoint(this, new Point (x, 0), mainTable);
            x = (int) p.getX() + rowHeaderTable.getColumnModel().getTotalColumnWidth();
        }
        return getColumnModel().getColumnIndexAtX(x);
    }

    public void representationObjectsAdded(AdapterEvent event) {
        // Adapter add and remove notifications go straight to the support, which maintains the
        // rows.
        viewSupport.representationObjectsAdded(event);
    }

    public void representationObjectsRemoved(AdapterEvent event) {
        viewSupport.representationObjectsRemoved(event);
    }

    public IlpClass getBusinessObjectClass() {
        return viewSupport.getBusinessObjectClass();
    }
    
    /**
     * Reached through the context's listenColumnModel; while detached, column events from the
     * combined model do not reach the support.
     */
    void listenColumnModel2(boolean listen) {
        if (listen) {
            columnModel.addColumnModelListener(columnModelListener);
        } else {
            columnModel.removeColumnModelListener(columnModelListener);
        }
    }
    
    public IlpStyle getStyle() {
        return viewSupport.getStyle();
    }
    
    public void setBackground(Color color) {
        // The color goes on the main viewport, the row header viewport, the column header viewport
        // and the main table header, so areas not covered by rows show it too.
        final JViewport viewport = getViewport();
        if (viewport != null) {
            viewport.setBackground(color);
        }
        final JViewport rowHeaderView = getRowHeader();
        if (rowHeaderView != null) {
            rowHeaderView.setBackground(color);
        }
        final JViewport columnHeader = getColumnHeader();
        if (columnHeader != null) {
            columnHeader.setBackground(color);
        }
        if (mainTable != null) {
            final JTableHeader tableHeader = mainTable.getTableHeader();
            if (tableHeader != null) {
                tableHeader.setBackground(color);
            }
        }
        super.setBackground(color);
    }

    public Color getBackground() {
        return super.getBackground();
    }

    // Methods related to the table grid style
    public void setShowGrid(boolean showGrid) {
        mainTable.setShowGrid(showGrid);
        rowHeaderTable.setShowGrid(showGrid);
    }
    
    public boolean getShowGrid() {
        // True only when the main table shows both horizontal and vertical lines.
        return mainTable.getShowHorizontalLines() && mainTable.getShowVerticalLines();
    }
    
    public void setGridColor(Color gridColor) {
        mainTable.setGridColor(gridColor);
        rowHeaderTable.setGridColor(gridColor);
    }
    
    public Color getGridColor() {
        // The main table's value is returned; the setters keep both tables equal.
        return mainTable.getGridColor();
    }
    
    public void setShowHorizontalLines(boolean showHorizontalLines) {
        mainTable.setShowHorizontalLines(showHorizontalLines);
        rowHeaderTable.setShowHorizontalLines(showHorizontalLines);
    }
    
    public boolean getShowHorizontalLines() {
        return mainTable.getShowHorizontalLines();
    }
    
    public void setShowVerticalLines(boolean showVerticalLines) {
        mainTable.setShowVerticalLines(showVerticalLines);
        rowHeaderTable.setShowVerticalLines(showVerticalLines);
    }
    
    public boolean getShowVerticalLines() {
        return mainTable.getShowVerticalLines();
    }
    
    public void setRowMargin(int rowMargin) {
        mainTable.setRowMargin(rowMargin);
        rowHeaderTable.setRowMargin(rowMargin);
    }

    public int getRowMargin() {
        return mainTable.getRowMargin();
    }

    /**
     * The margin is set on both column models, then layout and painting are refreshed because
     * column spacing changes.
     */
    public void setColumnMargin(int columnMargin) {
        mainTable.getColumnModel().setColumnMargin(columnMargin);
        rowHeaderTable.getColumnModel().setColumnMargin(columnMargin);
        revalidate();
        repaint();
    }

    public int getColumnMargin() {
        return mainTable.getColumnModel().getColumnMargin();
    }

    /**
     * Installs the default view and interactor renderers.
     */
    private void initRenderers() {
        // Both renderers are set through the support, which keeps them.
        viewSupport.setViewRenderer(new IlpViewRenderer());
        viewSupport.setInteractorRenderer(new IlpInteractorRenderer());
    }
    
    public void setStyleSheets(String[] sheets) throws IlvStylingException {
        // Passes parse state 3 to the two-argument form.
        setStyleSheets(sheets, 3);
    }
    
    public void setStyleSheets(String[] sheets, 
                               int parseState) throws IlvStylingException {
        // Called for its side effect: it creates and registers the CSS context if the support has
        // none yet, before the sheets are parsed.
        getViewCSSContext();
        String[] oldSheets = ((IlpGraphicViewSupport) viewSupport).getStyleSheets();
        // The old array is copied so the event's old value stays a separate array from whatever
        // the support holds after the change.
        if (oldSheets != null) {
            int size = oldSheets.length;
            String[] clonedOldSheets = new String[size];
            System.arraycopy(oldSheets, 0, clonedOldSheets, 0, size);
            oldSheets = clonedOldSheets;
        }
        ((IlpGraphicViewSupport) viewSupport).setStyleSheets(sheets, parseState);
        // The property change event fires only after the support accepted the sheets; a styling
        // exception skips both the event and the invalidation.
        firePropertyChange("styleSheets", oldSheets, sheets);
        invalidate();
    }

    public void setStyleSheets(int index, String sheet) throws IlvStylingException {
        // Passes parse state 3 to the three-argument form.
        setStyleSheets(index, sheet, 3);
    }

    public void setStyleSheets(int index, String sheet, 
                               int parseState) throws IlvStylingException {
        // Creates the CSS context if needed, as in the array form.
        getViewCSSContext();
        String[] oldSheets = ((IlpGraphicViewSupport) viewSupport).getStyleSheets();
        if (oldSheets != null) {
            int size = oldSheets.length;
            String[] clonedOldSheets = new String[size];
            System.arraycopy(oldSheets, 0, clonedOldSheets, 0, size);
            oldSheets = clonedOldSheets;
        }
        ((IlpGraphicViewSupport) viewSupport).setStyleSheets(index, sheet, parseState);
        // The new value is read back from the support, since only one entry of the array was
        // replaced.
        firePropertyChange("styleSheets", oldSheets, ((IlpGraphicViewSupport) viewSupport).getStyleSheets());
        invalidate();
    }

    public String getStyleSheets(int index) {
        return ((IlpGraphicViewSupport) viewSupport).getStyleSheets(index);
    }

    public String[] getStyleSheets() {
        return ((IlpGraphicViewSupport) viewSupport).getStyleSheets();
    }

    public void setStyleSheetDebugMask(int debugMask) {
        // Creates the CSS context if needed before the mask reaches the support.
        getViewCSSContext();
        int oldDebugMask = ((IlpGraphicViewSupport) viewSupport).getStyleSheetDebugMask();
        ((IlpGraphicViewSupport) viewSupport).setStyleSheetDebugMask(debugMask);
        firePropertyChange("styleSheetDebugMask", oldDebugMask, debugMask);
    }

    public int getStyleSheetDebugMask() {
        return ((IlpGraphicViewSupport) viewSupport).getStyleSheetDebugMask();
    }

    public boolean hasStyleSheets() {
        String[] sheets = getStyleSheets();
        // True only for a non-null, non-empty array.
        if (sheets != null && sheets.length > 0) {
            return true;
        }
        return false;
    }

    // Pseudo class related methods:
    public void addPseudoClass(IlpObject object, IlpAttribute attribute, String pseudoClass) {
        // Repaints only when the support reports a change, style sheets exist and the CSS context
        // has selectors for that pseudo-class; a business object also needs the mapper to find its
        // row.
        if (viewSupport.addPseudoClass(object, attribute, pseudoClass)) {
            if (hasStyleSheets() && getViewCSSContext().hasPseudoClassSelectors(pseudoClass)) {
                IlpRepresentationObject representationObject = null;
                if (representationObjectMapper != null) {
                    representationObject = representationObjectMapper.getRepresentationObject(object);
                }
                if (representationObject != null) {
                    repaintCell2(representationObject, attribute);
                }
            }
        }
    }

    public void removePseudoClass(IlpObject object, IlpAttribute attribute, String pseudoClass) {
        // Same conditions as addPseudoClass for business objects, applied to removal.
        if (viewSupport.removePseudoClass(object, attribute, pseudoClass)) {
            if (hasStyleSheets() && getViewCSSContext().hasPseudoClassSelectors(pseudoClass)) {
                IlpRepresentationObject representationObject = null;
                if (representationObjectMapper != null) {
                    representationObject = representationObjectMapper.getRepresentationObject(object);
                }
                if (representationObject != null) {
                    repaintCell2(representationObject, attribute);
                }
            }
        }
    }

    public void addPseudoClass(IlpRepresentationObject object, IlpAttribute attribute, String pseudoClass) {
        // The representation object is used directly, so no mapper is needed for the repaint.
        if (viewSupport.addPseudoClass(object, attribute, pseudoClass)) {
            if (hasStyleSheets() && getViewCSSContext().hasPseudoClassSelectors(pseudoClass)) {
                repaintCell2(object, attribute);
            }
        }
    }

    public void removePseudoClass(IlpRepresentationObject object, IlpAttribute attribute, String pseudoClass) {
        // The representation object is used directly, so no mapper is needed for the repaint.
        if (viewSupport.removePseudoClass(object, attribute, pseudoClass)) {
            if (hasStyleSheets() && getViewCSSContext().hasPseudoClassSelectors(pseudoClass)) {
                repaintCell2(object, attribute);
            }
        }
    }

    public java.util.List<String> getPseudoClasses(IlpRepresentationObject object, IlpAttribute attribute) {
        return viewSupport.getPseudoClasses(object, attribute);
    }
    
    /**
     * Factory for the CSS context; a subclass can override it to supply its own context.
     */
    protected IlpTableViewCSSContext createViewCSSContext() {
        return new IlpTableViewCSSContext(this, null);
    }

    public IlpViewCSSContext getViewCSSContext() {
        // Null only when the support is not assigned yet.
        if (viewSupport != null) {
            IlpTableViewCSSContext cssCtx = (IlpTableViewCSSContext) ((IlpGraphicViewSupport) viewSupport).getViewCSSContext();
            // Created lazily on first use, given the current model if any, and stored in the
            // support so later calls return the same context.
            if (cssCtx == null) {
                cssCtx = createViewCSSContext();
                IlpTableModel viewModel = getModel();
                if (viewModel != null) {
                    cssCtx.setModel(viewModel);
                }
                ((IlpGraphicViewSupport) viewSupport).setViewCSSContext(cssCtx);
            }
            return cssCtx;
        }
        return null;
    }
    public IlpRepresentationObjectMapper getRepresentationObjectMapper() {
        return representationObjectMapper;
    }

    /**
     * Sets the mapper used to retrieve objects wrapped in this view.
     */
    public void setRepresentationObjectMapper(IlpRepresentationObjectMapper objectMapper) {
        representationObjectMapper = objectMapper;
    }
    
    /**
     * Each callback the support makes forwards to a method of this view, e.g. repaintCell goes to
     * repaintCell2 and updateRowHeight to updateRowHeight2; it is created in the constructor
     * before the tables exist.
     */
    protected IlpTableViewSupportContext createViewSupportContext() {
        return new IlpTableViewSupportContext() {

            public String getDisplayValue(IlpTableRow object, IlpAttribute column) {
                // Lets the support compute display text through the view's public method.
                return IlpTableView.this.getDisplayValue(object, column);
            }

            public void setModelInConcreteTable(IlpTableModel model) {
                IlpTableView.this.setModelInTables(model);
            }

            public IlpTableModel getIlpModel() {
                return IlpTableView.this.getIlpModel();
            }

            public int getColumnCount() {
                return IlpTableView.this.getColumnCount();
            }

            public void repaint() {
                IlpTableView.this.repaint();
            }

            public void repaintCell(IlpRepresentationObject object, IlpAttribute attribute) {
                IlpTableView.this.repaintCell2(object, attribute);
            }

            public void repaintRow(int index) {
                IlpTableView.this.repaintRow2(index);
            }

            public void repaintRow(IlpRepresentationObject object) {
                IlpTableView.this.repaintRow3(object);
            }
            
            public void repaintColumn(IlpAttribute column) {
                IlpTableView.this.repaintColumn2(column);
            }

            public void repaintHeader() {
                IlpTableView.this.repaintHeader();
            }

            public void revalidate() {
                IlpTableView.this.revalidate();
            }

            public void setBackground(Color c) {
                IlpTableView.this.setBackground(c);
            }

            public void updateRowHeight(int height) {
                // Applies the height to both Swing tables.
                IlpTableView.this.updateRowHeight2(height);;
            }
            
            public void setAutoResizeMode(IlpTableResizeMode resizeMode) {
                // Goes through the view's setter, so null and unhandled modes are rejected as
                // described there.
                IlpTableView.this.setAutoResizeMode(resizeMode);
            }
            
            public IlpAbstractTableColumnModel getIlpColumnModel() {
                return IlpTableView.this.getIlpColumnModel2();
            }
            
            public int convertColumnIndexToView(int modelColumnIndex) {
                return IlpTableView.this.convertColumnIndexToView(modelColumnIndex);
            }

            public int convertColumnIndexToModel(int viewColumnIndex) {
                return IlpTableView.this.convertColumnIndexToModel(viewColumnIndex);
            }

            public void listenColumnModel(boolean b) {
                IlpTableView.this.listenColumnModel2(b);
            }
            
            public void setFixedColumnCount(int fixedColumnCount) {
                IlpTableView.this.setFixedColumnCount(fixedColumnCount);
            }
            
            public int getFixedColumnCount() {
                return IlpTableView.this.getFixedColumnCount();
            }

            public IlpClass getBusinessObjectClass() {
                return IlpTableView.this.getBusinessObjectClass();
            }

            public boolean isColumnVisible(IlpAttribute column) {
                return IlpTableView.this.isColumnVisible(column);
            }

            public int getColumnIndex(IlpAttribute column) {
                return IlpTableView.this.getColumnIndex(column);
            }
            
            public void setColumnIndex(IlpAttribute column, int columnIndex) {
                IlpTableView.this.setColumnIndex(column, columnIndex);
            }
        };
    }
    
    private void installSelectAllAction() {
        final IlpSelectAllAction selectAllAction = new IlpSelectAllAction();
        // The UI action map can be shared with other JTables using the same UI, which is why the
        // action falls back to JTable.selectAll for tables that are not an IlpJTable.
        ActionMap map = SwingUtilities.getUIActionMap(getMainTable());
        map.put("selectAll", selectAllAction);
    }
    
    /**
     * Static, so it holds no view; the view is found from the event source.
     */
    static class IlpSelectAllAction extends AbstractAction {
        public void actionPerformed(ActionEvent evt) {
            JTable source = (JTable)evt.getSource();
            // An IlpJTable source routes to its view's selectAll so the view's selection model is
            // updated.
            if (source instanceof IlpJTable) {
                ((IlpJTable) source).getIlpTableView().selectAll();
            } else {
                source.selectAll();
            }
        }
    }

    /**
     * Registered on the combined column model; each column event is passed unchanged to the
     * support.
     */
    class IlpTableColumnModelListener implements TableColumnModelListener {
        public void columnAdded(TableColumnModelEvent e) {
            viewSupport.columnAdded(e);
        }
        
        public void columnRemoved(TableColumnModelEvent e) {
            viewSupport.columnRemoved(e);
        }
        
        public void columnMoved(TableColumnModelEvent e) {
            viewSupport.columnMoved(e);
        }
        
        public void columnMarginChanged(ChangeEvent e) {
            viewSupport.columnMarginChanged(e);
        }
        
        public void columnSelectionChanged(ListSelectionEvent e) {
            viewSupport.columnSelectionChanged(e);
        }
    }
    
    /**
     * Each handler converts the event from the table or header into view coordinates, gives it to
     * the controller first, then to the view's other listeners of the same type; the controller is
     * skipped in that loop so it never gets an event twice.
     */
    class IlpTableMouseInputListener implements MouseInputListener {

        public void mouseClicked(MouseEvent e) {
            try {
                // The controller must be an IlpAbstractGraphicController; an
                // IllegalComponentStateException raised while converting or dispatching drops the
                // event.
                e = SwingUtilities.convertMouseEvent((Component)e.getSource(), e, IlpTableView.this);
    
                IlpAbstractGraphicController controller = (IlpAbstractGraphicController) getController();
                controller.mouseClicked(e);
    
                EventListener[] listeners = IlpTableView.this.getListeners(MouseListener.class);
                if (listeners != null) {
                    for (int i = 0; i < listeners.length; i++) {
                        MouseListener listener = (MouseListener) listeners[i];
                        if (listener != controller) {
                            listener.mouseClicked(e);
                        }
                    }
                }
            } catch (IllegalComponentStateException ex) {
                //Nothing to do here.
            }
        }

        /**
         * Same routing as mouseClicked, for presses.
         */
        public void mousePressed(MouseEvent e) {
            try {
                e = SwingUtilities.convertMouseEvent((Component)e.getSource(), e, IlpTableView.this);
    
                IlpAbstractGraphicController controller = (IlpAbstractGraphicController) getController();
                controller.mousePressed(e);
    
                EventListener[] listeners = IlpTableView.this.getListeners(MouseListener.class);
                if (listeners != null) {
                    for (int i = 0; i < listeners.length; i++) {
                        MouseListener listener = (MouseListener) listeners[i];
                        if (listener != controller) {
                            listener.mousePressed(e);
                        }
                    }
                }
            } catch (IllegalComponentStateException ex) {
                //Nothing to do here.
            }
        }

        /**
         * Same routing as mouseClicked, for releases.
         */
        public void mouseReleased(MouseEvent e) {
            try {
                e = SwingUtilities.convertMouseEvent((Component)e.getSource(), e, IlpTableView.this);
    
                IlpAbstractGraphicController controller = (IlpAbstractGraphicController) getController();
                controller.mouseReleased(e);
    
                EventListener[] listeners = IlpTableView.this.getListeners(MouseListener.class);
                if (listeners != null) {
                    for (int i = 0; i < listeners.length; i++) {
                        MouseListener listener = (MouseListener) listeners[i];
                        if (listener != controller) {
                            listener.mouseReleased(e);
                        }
                    }
                }
            } catch (IllegalComponentStateException ex) {
                //Nothing to do here.
            }
        }

        /**
         * Same routing as mouseClicked, for entering a table or header.
         */
        public void mouseEntered(MouseEvent e) {
            try {
                e = SwingUtilities.convertMouseEvent((Component)e.getSource(), e, IlpTableView.this);
    
                IlpAbstractGraphicController controller = (IlpAbstractGraphicController) getController();
                controller.mouseEntered(e);
    
                EventListener[] listeners = IlpTableView.this.getListeners(MouseListener.class);
                if (listeners != null) {
                    for (int i = 0; i < listeners.length; i++) {
                        MouseListener listener = (MouseListener) listeners[i];
                        if (listener != controller) {
                            listener.mouseEntered(e);
                        }
                    }
                }
            } catch (IllegalComponentStateException ex) {
                //Nothing to do here.
            }
        }

        /**
         * Same routing as mouseClicked, for leaving a table or header.
         */
        public void mouseExited(MouseEvent e) {
            try {
                e = SwingUtilities.convertMouseEvent((Component)e.getSource(), e, IlpTableView.this);
    
                IlpAbstractGraphicController controller = (IlpAbstractGraphicController) getController();
                controller.mouseExited(e);
    
                EventListener[] listeners = IlpTableView.this.getListeners(MouseListener.class);
                if (listeners != null) {
                    for (int i = 0; i < listeners.length; i++) {
                        MouseListener listener = (MouseListener) listeners[i];
                        if (listener != controller) {
                            listener.mouseExited(e);
                        }
                    }
                }
            } catch (IllegalComponentStateException ex) {
                //Nothing to do here.
            }
        }

        /**
         * Motion events go to the view's MouseMotionListener list instead of its MouseListener
         * list.
         */
        public void mouseDragged(MouseEvent e) {
            try {
                e = SwingUtilities.convertMouseEvent((Component)e.getSource(), e, IlpTableView.this);
    
                IlpAbstractGraphicController controller = (IlpAbstractGraphicController) getController();
                controller.mouseDragged(e);
    
                EventListener[] listeners = IlpTableView.this.getListeners(MouseMotionListener.class);
                if (listeners != null) {
                    for (int i = 0; i < listeners.length; i++) {
                        MouseMotionListener listener = (MouseMotionListener) listeners[i];
                        if (listener != controller) {
                            listener.mouseDragged(e);
                        }
                    }
                }
            } catch (IllegalComponentStateException ex) {
                //Nothing to do here.
            }
        }

        /**
         * Same routing as mouseDragged, for moves without a button held.
         */
        public void mouseMoved(MouseEvent e) {
            try {
                e = SwingUtilities.convertMouseEvent((Component)e.getSource(), e, IlpTableView.this);
    
                IlpAbstractGraphicController controller = (IlpAbstractGraphicController) getController();
                controller.mouseMoved(e);
    
                EventListener[] listeners = IlpTableView.this.getListeners(MouseMotionListener.class);
                if (listeners != null) {
                    for (int i = 0; i < listeners.length; i++) {
                        MouseMotionListener listener = (MouseMotionListener) listeners[i];
                        if (listener != controller) {
                            listener.mouseMoved(e);
                        }
                    }
                }
            } catch (IllegalComponentStateException ex) {
                //Nothing to do here.
            }
        }

    }

    /**
     * Key events go to the controller only while the view is enabled; unlike mouse events they are
     * not converted and not passed to other listeners.
     */
    class IlpTableKeyListener implements KeyListener {
        public void keyTyped(KeyEvent event) {
            if (isEnabled()) {
                ((IlpAbstractGraphicController)getController()).keyTyped(event);
            }
        }

        public void keyPressed(KeyEvent event) {
            if (isEnabled()) {
                ((IlpAbstractGraphicController)getController()).keyPressed(event);
            }
        }

        public void keyReleased(KeyEvent event) {
            if (isEnabled()) {
                ((IlpAbstractGraphicController)getController()).keyReleased(event);
            }
        }
    }
}
