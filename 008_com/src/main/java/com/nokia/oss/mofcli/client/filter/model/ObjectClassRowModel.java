package com.nokia.oss.mofcli.client.filter.model;

import com.nokia.oss.mofcli.client.filter.controller.ClassFilterController;
import com.jalsalor.widgets.table.TristateValue;

import javax.swing.tree.TreePath;

import org.netbeans.swing.outline.RowModel;
import org.openide.util.NbBundle;

/**
 * This class is the model for a Outline component. This holds the model details for the second column(last column) in the tree.
 * 
 */
public class ObjectClassRowModel implements RowModel {

    /**
     * Used only to read the current tree selection paths, which drive the PARTIAL state.
     */
    private final ClassFilterController controller;

    public ObjectClassRowModel(ClassFilterController controller) {
        this.controller = controller;
    }
    
    @Override
    public Class<TristateValue> getColumnClass(int column) {
        return TristateValue.class;
    }

    @Override
    public int getColumnCount() {
        return 1;
    }

    @Override
    public String getColumnName(int column) {
        // Every column gets the same header text from the resource bundle key, whatever the index.
        return NbBundle.getMessage(ObjectClassRowModel.class, "TableHeader.label");
    }

    @Override
    public Object getValueFor(Object node, int column) {
        ObjectClassTreeNode classNode = ((ObjectClassTreeNode) node);
        // If node is not selected create path of selected node
        TristateValue value = TristateValue.NONE;
        // Shows ALL when the node itself is selected, PARTIAL when some selection path lies at or
        // below it, otherwise NONE.
        if (null != node) {
            if (classNode.isSelected()) {
                value = TristateValue.ALL;
            }
            else if (isDescendantsSelected(createTreePathOfSelectedNode(classNode))) {
                value = TristateValue.PARTIAL;
            }
        }
        return value;
    }

    /**
     * Method to create path of selected node
     * 
     * @param classNode
     * @return TreePath
     */
    protected TreePath createTreePathOfSelectedNode(ObjectClassTreeNode classNode) {
        return new TreePath(classNode.getPath());
    }

    @Override
    public boolean isCellEditable(Object node, int column) {
        return true;
    }

    @Override
    public void setValueFor(Object node, int column, Object value) {
    }

    /**
     * <p>
     * This method checks if descendants of node is selected
     * </p>
     * 
     * @param treePath
     * @return isDescendantsSelected
     */
    private boolean isDescendantsSelected(TreePath treePath) {
        boolean isDescendantsSelected = false;
        TreePath[] selectionPaths = controller.getSelectionPaths();
        // A null selection array means nothing is selected, so the node stays NONE.
        if (selectionPaths != null) {
            for (TreePath selectionPath : selectionPaths) {
                // TreePath.isDescendant also matches an equal path, so a node whose own path is
                // selected counts here even when its flag is unset.
                if (treePath.isDescendant(selectionPath)) {
                    isDescendantsSelected = true;
                    return isDescendantsSelected;
                }
            }
        }
        return isDescendantsSelected;
    }
}
