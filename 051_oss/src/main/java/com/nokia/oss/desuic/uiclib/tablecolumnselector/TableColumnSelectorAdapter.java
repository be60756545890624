/*
 * Connects the column selector dialog to the NetBeans ETable column-selection hook. Each
 * selectVisibleColumns call loads the given columns into a tree-based or list-based component set.
 * performSelection then builds a new dialog around that set, applies the visibility flag, and
 * returns the dialog's chosen columns. If the dialog throws SelectionCancelledException, the
 * caller's original selection is returned unchanged. The most recent dialog stays reachable
 * through getTableColumnSelectorDialogUI.
 */
package com.nokia.oss.desuic.uiclib.tablecolumnselector;

import com.nokia.oss.desuic.uiclib.tablecolumnselector.util.DefaultTreeNodeConverter;
import com.nokia.oss.desuic.uiclib.tablecolumnselector.util.TreeNodeConverter;

import org.netbeans.swing.etable.TableColumnSelector;

public class TableColumnSelectorAdapter extends TableColumnSelector {

    private final TableColumnSelectorComponents treeBasedDialogComponents;
    private final TableColumnSelectorComponents listBasedDialogComponents;
    private final TreeNodeConverter treeNodeConverter;
    private DefaultColumnSelectorDialog tableColumnSelectorDialogUI;
    private boolean isVisible = true;

    public TableColumnSelectorAdapter() {
        this.treeBasedDialogComponents = new TreeBasedComponents();
        this.listBasedDialogComponents = new ListBasedComponents(new AlphabeticalSorter());
        this.treeNodeConverter = new DefaultTreeNodeConverter();
    }

    TableColumnSelectorAdapter(ColumnSelectorDialog tableColumnSelectorDialog, TableColumnSelectorComponents treeBasedDialogComponents, TableColumnSelectorComponents listBasedDialogComponents, TreeNodeConverter treeNodeConverter) {
    	this.treeBasedDialogComponents = treeBasedDialogComponents;
        this.listBasedDialogComponents = listBasedDialogComponents;
        this.treeNodeConverter = treeNodeConverter;
    }

    @Override
    public String[] selectVisibleColumns(TableColumnSelector.TreeNode rootNode, String[] selectedColumns) {
        // The ETable node tree is first converted into a Swing TreeNode tree for the tree-based
        // components.
        treeBasedDialogComponents.setAvailableColumnsTree(treeNodeConverter.convert(rootNode));
        treeBasedDialogComponents.setSelectedColumns(selectedColumns);
        return performSelection(treeBasedDialogComponents, selectedColumns);
    }

    @Override
    public String[] selectVisibleColumns(String[] availableColumns, String[] selectedColumns) {
        listBasedDialogComponents.setAvailableColumnsArray(availableColumns);
        listBasedDialogComponents.setSelectedColumns(selectedColumns);
        return performSelection(listBasedDialogComponents, selectedColumns);
    }
    
    /**
     * The flag is read only when performSelection builds a dialog, so it affects later calls, not
     * a dialog already shown.
     */
    public void setIsVisisble(boolean isVisible) {
    	this.isVisible = isVisible;
    }

    private String[] performSelection(TableColumnSelectorComponents dialogComponents, String[] selectedColumns) {

		// A new dialog is made on each call and replaces the reference kept from the previous
		// call.
		tableColumnSelectorDialogUI = new DefaultColumnSelectorDialog();
		tableColumnSelectorDialogUI.setComponentMaker(dialogComponents);
		tableColumnSelectorDialogUI.setTableColumnSelectorDialogVisible(isVisible);
		
        try {
            return tableColumnSelectorDialogUI.getSelectedColumns();
        } catch (SelectionCancelledException e) {
            // On cancel, the selection passed in is handed back as the result.
            return selectedColumns;
        }
    }
    
    protected DefaultColumnSelectorDialog getTableColumnSelectorDialogUI() {
        return tableColumnSelectorDialogUI;
    }

}
