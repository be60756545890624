/*
 * Contract for the parts behind the dialog: the available-columns view (a tree or a flat list) and
 * the selected columns. It covers loading both, exposing the Swing components, and removing an
 * available column by name.
 */
package com.nokia.oss.desuic.uiclib.tablecolumnselector;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.tree.TreeNode;

public interface TableColumnSelectorComponents {

    JScrollPane getAvailableColumnsContainer();

    Object[] getSelectedColumns();

    void setSelectedColumns(String[] selectedColumns);
    
    void setAvailableColumnsTree(TreeNode root);

    void setAvailableColumnsArray(String[] availableColumns);

    JComponent getAvailableColumnsComponent();

    void setColumnSelectorDialog(ColumnSelectorDialog dialog);

    Object removeFromAvailableColumns(String column);

	String[] getOriginalSelectedColumns();

}
