package com.nokia.oss.desuic.uiclib.tablecolumnselector;

import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JScrollPane;

/**
 * Base for the components of the table column selector dialog, holding the selected columns model
 * and the available columns pane.<p>
 */
abstract class AbstractComponents implements TableColumnSelectorComponents {
    JScrollPane selectedColumnsPane;
    JScrollPane availableColumnsPane;
    DefaultListModel selectedModel = new DefaultListModel();
    protected ColumnSelectorDialog columnSelectorDialog;
    private String[] originalSelectedColumns;


    /**
     * buildUI runs from this constructor, so subclass overrides of it and of
     * createAvailableColumnsContainer run before the subclass's own field initialisers.
     */
    protected AbstractComponents() {
        buildUI();
    }


    /**
     * Returns a new array in model order, so changing it does not alter the model. An empty model
     * gives an empty array.
     */
    public Object[] getSelectedColumns() {
        List<Object> columns = new ArrayList<Object>();
        for (int i = 0; i < selectedModel.size(); i++) {
            columns.add(selectedModel.elementAt(i));
        }
        return columns.toArray(new Object[0]);
    }


    /**
     * Columns not found among the available columns are skipped. Input order is kept. A null array
     * throws at the length check.
     */
    public void setSelectedColumns(String[] selectedColumns) {
        // The caller's array is kept as given and returned by getOriginalSelectedColumns, which
        // gives null before the first call.
        originalSelectedColumns = selectedColumns;
        selectedModel.clear();
        for (int i = 0; i < selectedColumns.length; i++) {
            String column = selectedColumns[i];
            if (objectExistsInAvailableColumns(column)) {
                // The model holds the object returned by the available side, which need not be the
                // string passed in.
                Object col = removeFromAvailableColumns(column);
                selectedModel.addElement(col);
            }
        }
        // The dialog is told of the change only once one has been set.
        if (columnSelectorDialog != null) {
            columnSelectorDialog.updateSelectedColumns();
        }
    }


    // true when the column is not found in the selected model
    protected boolean isObjectInSelectedColumns(Object column) {
        return selectedModel.indexOf(column) == -1;
    }


    public JScrollPane getSelectedColumnsPanel() {
        return selectedColumnsPane;
    }


    /**
     * Method will call routines to initialise the table columns pane.<p>
     * 
     */
    protected void buildUI() {
        initialiseAvailableColumnsPane();
    }


    /**
     * Method creates the scroll pane holding the available columns container.<p>
     * 
     */
    private void initialiseAvailableColumnsPane() {
        availableColumnsPane = new JScrollPane(createAvailableColumnsContainer());
        availableColumnsPane.setName(ComponentConstants.AVAILABLE_COLUMNS_PANE);
    }


    /**
     * Method returns the Available Columns Panel.<p>
     * 
     * @return JScrollPane
     */
    public JScrollPane getAvailableColumnsPane() {
        return availableColumnsPane;
    }


    public void setColumnSelectorDialog(ColumnSelectorDialog dialog) {
        this.columnSelectorDialog = dialog;
    }


    public String[] getOriginalSelectedColumns() {
        return originalSelectedColumns;
    }


    abstract boolean objectExistsInAvailableColumns(Object column);


    abstract Container createAvailableColumnsContainer();
}
