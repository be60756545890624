// Stand-in for NetBeans' org.netbeans.api.tableview.OutlineView (tableview module, served by no registry): a tree table of nodes, on the served explorer OutlineView.
package org.netbeans.api.tableview;

import javax.swing.tree.TreeModel;

import org.netbeans.swing.outline.OutlineModel;
import org.netbeans.swing.outline.RowModel;
import org.openide.explorer.view.NodeTreeModel;
import org.openide.nodes.Node;

/**
 * The served explorer OutlineView whose columns come from a PropertiesRowModel that subclasses
 * may supply (createPropertiesRowModel) and whose outline model they may wrap
 * (createOutlineModel).
 */
public class OutlineView extends org.openide.explorer.view.OutlineView {

    private PropertiesRowModel rowModel;

    public OutlineView(String nodesColumnLabel) {
        super(nodesColumnLabel);
        rowModel.setOutline(getOutline());
    }

    @Override
    protected final OutlineModel createOutlineModel(NodeTreeModel treeModel, RowModel ignored, String treePathColumnName) {
        rowModel = createPropertiesRowModel();
        return createOutlineModel((TreeModel) treeModel, rowModel, treePathColumnName);
    }

    /** The outline model over these tree and row models. */
    protected OutlineModel createOutlineModel(TreeModel treeModel, RowModel rowModel, String treePathColumnName) {
        return super.createOutlineModel((NodeTreeModel) treeModel, rowModel, treePathColumnName);
    }

    protected PropertiesRowModel createPropertiesRowModel() {
        return new PropertiesRowModel();
    }

    @Override
    public void setProperties(Node.Property[] newProperties) {
        rowModel.setColumns(newProperties);
        rowModel.setProperties(newProperties);
        super.setProperties(newProperties);
    }
}
