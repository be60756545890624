package com.jalrorio.oss.fm.mofd.objectstatus.tool.action;

import com.jalsalor.widgets.treetable.TreeTable;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.model.ObjectStatusTreeNode;

import java.util.List;

import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * Later expansion step. It continues from the path that earlier workers already built, so it does
 * not restart at the tree root.
 */
public class FindInExpandChildrenSwingWorker extends FindInExpandSwingWorker {

    private TreeTable treeTable;

    private List<ObjectStatusTreeNode> pathList;

    /**
     * Constructor which sets the treeTable and mrSiteDN
     *
     * @param treeTable treeTable on which root nodes are expanded
     * @param mrSiteDN  mrSiteDN of the node to be expand
     * @param pathList  path of the already expanded nodes
     */
    public FindInExpandChildrenSwingWorker(TreeTable treeTable, String mrSiteDN, List<ObjectStatusTreeNode> pathList) {
        super(treeTable, mrSiteDN, pathList);
        this.treeTable = treeTable;
        this.pathList = pathList;
    }

    @Override
    protected void process(List<Object> chunks) {
        TreeModel treeModel = treeTable.getTreeModel();
        TreePath path = getTreePath();
        // The last node in the shared path is the one the previous step expanded. Only its direct
        // children are searched for this worker's DN.
        ObjectStatusTreeNode node = (ObjectStatusTreeNode) path.getLastPathComponent();
        expand(treeModel, node);
    }

    TreePath getTreePath() {
        return new TreePath(pathList.toArray(new Object[pathList.size()]));
    }

}
