/*
 * Wraps an alarm table in a scroll pane and adds desktop behaviour to it: a popup on right click,
 * on the context-menu key or on Shift+F10, Tab moving focus to the desktop tab displayer, HTML
 * tooltips built from cell values, and mouse-press handling that selects only alarm rows. The
 * constructor builds the inner TableViewETable, installs the popup wiring through
 * setTableView(true), uses the controller's datasource as the model and adds the key bindings.
 * remove() takes the popup listener off again and drops the references. Tooltips and selection
 * both read the controller's datasource and the one shared cell renderer, and popup requests go to
 * AlarmRightClickProcessor.
 */
package com.nokia.oss.monfmt.fmtevl;

import com.nokia.oss.monfmt.fmtevl.alarmrightclick.AlarmRightClickProcessor;
import com.nokia.oss.monfmt.fmtevl.util.CellValueProvider;
import com.nokia.oss.monfmt.fmtevl.util.EnumerationNokiaTableCellRenderer;
import com.nokia.oss.monfmt.fmtevl.util.ModelObject;
import com.nokia.oss.monfmt.fmtevl.util.ObjectListSelectionModel;
import com.nokia.oss.monfmt.fmtevl.util.PopupMenuFactory;
import com.nokia.oss.monfmt.fmtevl.util.WindowsManager;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import org.netbeans.swing.etable.ETable;
import org.openide.awt.MouseUtils;

public class TableView extends JScrollPane {

    private static final long serialVersionUID = 10L;
    /**
     * The inner table, created once in the constructor and set to null by remove().
     */
    private TableViewETable myTable;
    /**
     * Non-null only while popup handling is installed; isPopupAllowed reports exactly this.
     */
    private PopupAdapter myPopupListener;
    private AlarmRightClickProcessor alarmRightClickProcessor;
    /**
     * Platform line separator, turned into <br/> in alarm tooltips before any bare \n is handled.
     */
    private static final String NEW_LINE = System.getProperty("line.separator");

    
    public TableView(final DesktopController controller,
                     TableCellRenderer tableCellRenderer,
                     PopupMenuFactory popupMenuFactory, 
                     List filteredAttributes) {
        super();
        
        // Create alarm right click processor to handle popup menu
        alarmRightClickProcessor = new AlarmRightClickProcessor(popupMenuFactory);
        
        // setup table
        myTable = new TableViewETable(tableCellRenderer, filteredAttributes);
        // setTableView runs right after this, once myTable exists, because it registers the mouse
        // listener and key bindings on the table.
        myTable.setName("DesktopViewTable");
        
        // set properties to table view
        setTableView(true);

        myTable.myController = controller;

        // The datasource is the table model, and processMouseEvent reads rows back from the
        // controller's datasource by model index.
        myTable.setModel(controller.getDatasource());
        myTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        myTable.setFullyNonEditable(true);
        myTable.setAutoscrolls(true);
        setViewportView(myTable);
        addTabSupport(controller);
        // Passing null makes the table inherit backward traversal keys from its parent. Forward
        // Tab is handled by the binding added in addTabSupport.
        myTable.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, null);
    }

    /**
     * Binds plain Tab, with no modifiers, in the table's default input map to an action that gives
     * focus to the desktop view's tab displayer, so Tab leaves the table instead of moving between
     * cells.
     */
    void addTabSupport(final DesktopController controller) {
        ActionMap actionMap = getTable().getActionMap();
        InputMap inputMap = getTable().getInputMap();
        final String tabKey = "tabKey";
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0), tabKey);
        actionMap.put(tabKey, new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                // The displayer is made focusable first because a non-focusable component cannot
                // take focus.
                controller.getDesktopView().getTabDisplayer().setFocusable(true);
                controller.getDesktopView().getTabDisplayer().requestFocus(true);
            }
        });
    }

    /**
     * Replaces the contents of the list the table holds while keeping the same list object; null
     * simply empties it.
     */
    public void resetFilterAttributes(List newAttributes) {
        myTable.myFilteredAttributes.clear();
        if (newAttributes != null) {
            myTable.myFilteredAttributes.addAll(newAttributes);
        }
    }

    public ETable getTable() {
        return myTable;
    }

    public boolean isPopupAllowed() {
        return myPopupListener != null;
    }
    
    /**
     * Repaints just the visible rectangle of the table rather than all of its rows.
     */
    public void repaintBlinkingCells() {
        Rectangle rect = myTable.getVisibleRect();
        myTable.repaint(rect);
    }
    
    /**
     * Takes off the popup listener first, since setTableView(false) still needs myTable, then
     * clears the filter list and drops the renderer, header renderer, controller and table
     * references. The key bindings stay in the table's maps.
     */
    public void remove() {
        setTableView(false);
        
        myTable.myTableCellRenderer = null;
        myTable.myFilteredAttributes.clear();
        myTable.myFilteredAttributes = null;
        myTable.myHeaderRenderer = null;
        myTable.myController = null;
        myTable = null;
        myPopupListener = null;
    }
    
    /**
     * ETable that uses one renderer for every cell, puts the shared header renderer on each column
     * it creates, keeps a single column model, builds HTML tooltips and ignores selection changes
     * while the mouse is dragged.
     */
    public static class TableViewETable extends ETable {
        private static final long serialVersionUID = 11L;
        private TableCellRenderer myTableCellRenderer;
        private List myFilteredAttributes;
        private TableColumnModel eTableColumnModel;
        /**
         * Set by a drag and cleared by the next press; while it is true, changeSelection does
         * nothing.
         */
        private boolean mouseDragged = false;

        private NokiaTableHeaderRenderer myHeaderRenderer = null;
        private DesktopController myController = null;

        public TableViewETable(TableCellRenderer tableCellRenderer, List filterAttributes) {
            super();
            myTableCellRenderer = tableCellRenderer;
            myFilteredAttributes = filterAttributes;
            myHeaderRenderer = new NokiaTableHeaderRenderer(myFilteredAttributes);
        }

        /**
         * Builds the tooltip for the cell under the mouse. With an
         * EnumerationNokiaTableCellRenderer that has provider methods for the column, the value
         * first goes through valueMethod if there is one, and the provider's CellValue text is
         * used. Failing that, an AlarmData gives its own tooltip with line breaks as <br/>, and
         * any other value gives its toString. The text has '<' escaped for HTML and is formatted
         * for multi-line display. An empty result becomes null, so no tooltip shows.
         */
        public String getToolTipText(MouseEvent event) {
            int row = rowAtPoint(event.getPoint());
            int column = columnAtPoint(event.getPoint());

            // Get displayed location.
            Object value = getValueAt(row, column);
            
            // Convert to model coordinates
            row = convertRowIndexToModel(row);
            // The value was read above with view indices; only the renderer and provider lookups
            // use model indices. rowAtPoint and columnAtPoint give -1 outside any cell.
            column = convertColumnIndexToModel(column);
            // Find the model object.
            String display = null;
            // Outside a cell, display stays null and no tooltip is shown.
            if (row != -1 && column != -1) {
                // The same renderer serves every cell, so the indices passed here do not change
                // the result.
                TableCellRenderer renderer = getCellRenderer(row, column);
                if (renderer instanceof EnumerationNokiaTableCellRenderer) {
                	EnumerationNokiaTableCellRenderer eRenderer =
                		(EnumerationNokiaTableCellRenderer) renderer;
                	CellValueProvider provider =
                		eRenderer.getCellProvider(getModel());
                	CellValueProvider.Methods methods =
                		provider.getMethods(column);
	                // Without provider methods for this column, or without a value, display stays
	                // null.
	                if (methods != null && value != null) {
	                	if (methods.valueMethod != null) {
	                		Object res;
							try {
		                		// setAccessible lets the reflective call reach a non-public
		                		// accessor. Any failure is reported, and the unconverted value is
		                		// used.
		                		methods.valueMethod.setAccessible(true);
								res = methods.valueMethod.invoke(value);
								value = res;
							} catch (Exception e) {
								ToolLogger.notifyError(e);
							}
	                	}
		                // A non-null CellValue takes precedence over both the AlarmData and the
		                // toString branches.
		                CellValueProvider.CellValue cvalue =
		                	provider.getCellValue(methods, value);
		                if (cvalue != null) {
		                	display = WindowsManager.
		                		replaceLessThanSymbolWithHtmlComplaint
		                		(cvalue.getText());
		                } else if (value != null) {
		                    if (value instanceof AlarmData) {
		                        AlarmData alarmData = (AlarmData) value;
		                        display = alarmData.getToolTip();
		                        if (display != null) {
		                            display = WindowsManager.
		                                replaceLessThanSymbolWithHtmlComplaint
		                                (display);
		                            // Only alarm tooltips get their line breaks turned into <br/>
		                            // tags here.
		                            display = TableViewETable
		                                    .replaceNewLineWithBrTag(display);
		                        }
		                    }
		                    else {
		                    	display = WindowsManager.
			                        replaceLessThanSymbolWithHtmlComplaint
			                        (value.toString());
		                    }
		                }
			        }
                }
                if (display != null) {
                	display = WindowsManager.formatMultiLineToolTipText(display);
                	if (display.equals("")) {
                		display = null;
                	}
                }
            }
            return display;
        }

        public String getColumnDisplayName(String columnName) {
            return AlarmModelObject.getDisplayName
                                                        (columnName);
        }
        
        /**
         * Returns the single renderer given at construction for every cell, whatever the row and
         * column.
         */
        public TableCellRenderer getCellRenderer(int row, int column) {
            return myTableCellRenderer;
        }
        
        /**
         * Stretches the table to the viewport only when auto-resize is on and the viewport is
         * wider than the table's preferred width. Example: a viewport 800 wide and a preferred
         * width of 1000 give false, so the columns keep their widths and the table scrolls
         * horizontally.
         */
        public boolean getScrollableTracksViewportWidth() {
          boolean result = false;

          if( autoResizeMode != AUTO_RESIZE_OFF ) {
            if( getParent() instanceof JViewport ) {
              result = ( (JViewport)getParent() ).getWidth() > getPreferredSize().width;
            }
          }
          return result;
        }
        
        protected TableColumn createColumn(int modelIndex) {
            TableColumn tableColumn = super.createColumn(modelIndex);
            // Every column shares the one header renderer created in the constructor.
            tableColumn.setHeaderRenderer(myHeaderRenderer);
            return tableColumn;
        }

        /**
         * Keeps the first column model created, so any later call returns that same instance
         * instead of a new one.
         */
        protected TableColumnModel createDefaultColumnModel() {
            return eTableColumnModel =
                (eTableColumnModel != null) ? eTableColumnModel : super.
                createDefaultColumnModel();
        }

        
        /**
         * On a press inside a cell without Shift or Ctrl, an unselected row is selected only if
         * its datasource object is an AlarmModelObject; otherwise the press is dropped. The name
         * of the clicked column then becomes the selection model's anchor attribute. Presses
         * outside any cell and clicks outside any row are swallowed, and all other events go to
         * ETable as usual.
         */
        protected void processMouseEvent(MouseEvent event) {
            Point point = event.getPoint();
            int rowIdx = rowAtPoint(point);
            int columnIdx = columnAtPoint(point);
            
            if (event.getID() == MouseEvent.MOUSE_PRESSED) {
                // Reset mouseDragged to false after a mouse press
                mouseDragged = false;
                
                // if rowIdx and columnIdx is not valid, then return
                if (rowIdx == -1 || columnIdx == -1) {
                    return;
                }

                // Get the current selection model instance
                ListSelectionModel selection = getSelectionModel();
                // Setting the anchor attribute needs an ObjectListSelectionModel; any other model
                // is reported and the press is dropped.
                if (selection == null || !(selection instanceof ObjectListSelectionModel)) {
                	ToolLogger.notifyError(new EventListException
                	("Row was not properly selected in order to perform some" +
                	" actions in popup dialog"));
                    return;
                }

                int shiftOrControlDownMask = InputEvent.SHIFT_DOWN_MASK | InputEvent.CTRL_DOWN_MASK;
                // Allow selection of the entire range to pass unimpeded
                if ((event.getModifiersEx() & shiftOrControlDownMask) == 0) {
                    // If the object clicked is already selected, there is no need to reset
                    // the selection.
                    if (! selection.isSelectedIndex(rowIdx)) {
                        // First, check whether the object we are clicking on is indeed an alarm
                        int modelRowIdx = convertRowIndexToModel(rowIdx);
                        // The datasource is indexed by model row, hence the conversion above.
                        ModelObject alarm = myController.getDatasource().getObjectByIndex(modelRowIdx);
                        if (! (alarm instanceof AlarmModelObject)) {
                            return;
                        }
                        
                        // mouseDragged was just reset, so this selection change is not suppressed.
                        changeSelection(rowIdx, columnIdx, false, false);
                        selection = getSelectionModel();
                    }
                }

                // Tell the selection model to change anchor
                if (selection != null) {
                    columnIdx = columnAtPoint(event.getPoint());
                    ObjectListSelectionModel listSelection = (ObjectListSelectionModel) selection;
                    listSelection.setAnchorAttribute(getColumnName(columnIdx));
                    
                }
            }
            
            // if mouse click on area other than row, then return
            else if (event.getID() == MouseEvent.MOUSE_CLICKED && rowIdx == -1) {
                return;
            }
            // Reached by presses that were allowed through, which then get normal ETable selection
            // handling, and by every other event not swallowed above.
            super.processMouseEvent(event);
        }

        
        /**
         * Records a drag, so changeSelection ignores selection changes until the next press.
         */
        protected void processMouseMotionEvent(MouseEvent e) {
            if (e.getID() == MouseEvent.MOUSE_DRAGGED) {
                mouseDragged = true;
            }
            
            super.processMouseMotionEvent(e);
        }
        
        /**
         * Drops every selection change while the drag flag is set, keyboard-driven ones included,
         * until the next mouse press clears it.
         */
        public void changeSelection(int rowIndex, 
                                    int columnIndex, 
                                    boolean toggle, 
                                    boolean extend) {
            
            // Do not call the row selection method if the mouse is being dragged.
            if (! mouseDragged) {
                super.changeSelection(rowIndex, columnIndex, toggle, extend);
            }
        }
        
        public DesktopController getController(){
        	return this.myController;
        }
        
        /**
         * Looks up the column by its name and puts the shared header renderer back on it;
         * JTable.getColumn throws IllegalArgumentException if no column has that identifier.
         */
        public void initHeaderRenderer(int colIndex) {
            String columnName = getColumnName(colIndex);
            TableColumn column = getColumn(columnName);
            column.setHeaderRenderer(myHeaderRenderer);
        }
        
        /**
         * Replaces the platform separator first, then any remaining bare \n. Example: where the
         * separator is \r\n, "a\r\nb\nc" becomes "a<br/>b<br/>c", while doing \n first would leave
         * stray \r characters.
         */
        static String replaceNewLineWithBrTag(String display) {
            String displayText = display;
            
            displayText = displayText.replace(NEW_LINE, "<br/>");
            
            String newLineSymbol = "\n";
            if (displayText.contains(newLineSymbol)) {
                displayText = displayText.replace(newLineSymbol, "<br/>");
                
            }
            
            return displayText;
        }
        
    }

    /**
     * Mouse adapter that, on the platform's popup trigger, passes the table and the click point to
     * the right-click processor.
     */
    public class PopupAdapter extends MouseUtils.PopupMouseAdapter {
        protected void showPopup(MouseEvent e) {
            Component targetComponent = e.getComponent();
            if (targetComponent instanceof TableViewETable) {
                alarmRightClickProcessor.processMouseRightClick((ETable)targetComponent, e.getPoint()); 
            }
        }
    }

    /**
     * With true, installs the popup mouse listener and binds both the context-menu key and
     * Shift+F10 to showContextMenu. With false, only the listener is removed, and the key bindings
     * remain.
     */
    void setTableView(boolean value) {
        
        if (value) {
            
            final String rightClickOnETable = "rightClickOnETable";
            myPopupListener = new PopupAdapter();
            
            myTable.addMouseListener(myPopupListener);
            
            myTable.getInputMap().
            put(KeyStroke.getKeyStroke(KeyEvent.VK_CONTEXT_MENU, 0), rightClickOnETable);
            
            myTable.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_F10,
                    InputEvent.SHIFT_DOWN_MASK), rightClickOnETable);
            
            myTable.getActionMap().put(rightClickOnETable, new AbstractAction() {
                public void actionPerformed(ActionEvent e) {
                    showContextMenu(e);
                }
            });
        }
        else {
            myTable.removeMouseListener(myPopupListener);
            myPopupListener = null;
        }
    }

    /**
     * Keyboard route to the popup: the processor gets only the table, with no mouse point.
     */
    void showContextMenu(ActionEvent e) {
        Component targetComponent = (Component)e.getSource();
        if (targetComponent instanceof TableViewETable) {
            alarmRightClickProcessor.processContextRightClick((ETable)targetComponent);
        }
    }

}
