package com.jalsalor.widgets.treetable;

import com.jalsalor.widgets.table.PSortableTableModel;
import com.jalsalor.widgets.tree.PDefaultTreeCellRenderer;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JTree;
import javax.swing.UIManager;

public class TreeTableTreeCellRenderer extends PDefaultTreeCellRenderer {

    private TreeTable myTreeTable;

    public TreeTableTreeCellRenderer(TreeTable treeTable) {
        myTreeTable = treeTable;
    }

    /**
     * Return the tree cell renderer component for the tree. Compensate for the sorting
     * of the rows upon selection rendering.
     *
     * @param tree     The tree component
     * @param value    The current cell value
     * @param selected Is this row the primary selection?
     * @param expanded Is this row expanded at the current moment?
     * @param leaf     Is this node a leaf node?
     * @param row      The current row index (unsorted index).
     * @param hasFocus Will this component have the focus?
     *
     */
    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
            boolean expanded, boolean leaf, int row, boolean hasFocus) {
        super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);

        if (myTreeTable.getModel() instanceof PSortableTableModel) {
            PSortableTableModel sortModel = (PSortableTableModel) myTreeTable.getModel();
            // The given row is the unsorted tree row, but the table shows rows sorted, so
            // selection is checked at the sorted index instead of trusting the selected argument.
            selected = tree.isRowSelected(sortModel.getSortedIndex(row));

            if (selected)
                setBackground(UIManager.getColor("Tree.selectedNonFocusBackground"));
            else {
                setBackground(null);
                setBorder(UIManager.getBorder("Tree.border"));
            }
        }
        return this;
    }

    @Override
    public Dimension getPreferredSize() {
        Dimension currentSize = super.getPreferredSize();
        // The width is that of the whole tree-table, so the rendered tree cell spans the full
        // table width. The height stays the default one.
        return new Dimension(myTreeTable.getWidth(), currentSize.height);
    }
}
