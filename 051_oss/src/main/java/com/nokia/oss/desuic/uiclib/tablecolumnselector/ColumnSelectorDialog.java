/*
 * Contract for the column selector dialog; AbstractComponents.setSelectedColumns calls
 * updateSelectedColumns after refilling its selected model.
 */
package com.nokia.oss.desuic.uiclib.tablecolumnselector;

public interface ColumnSelectorDialog {
    public void setComponentMaker(TableColumnSelectorComponents maker);


    public String[] getSelectedColumns() throws SelectionCancelledException;


    public void setTableColumnSelectorDialogVisible(boolean visible);


    public void updateSelectedColumns();
}
