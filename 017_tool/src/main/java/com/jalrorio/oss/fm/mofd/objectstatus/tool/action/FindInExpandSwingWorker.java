package com.jalrorio.oss.fm.mofd.objectstatus.tool.action;

import com.jalsalor.widgets.treetable.TreeTable;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.model.ObjectStatusTreeNode;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.util.ObjectStatusHelper;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingWorker;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import org.openide.NotifyDescriptor;
import org.openide.util.NbBundle;

/**
 * Expands the child of the tree root whose DN matches the given mrSiteDN
 */
public class FindInExpandSwingWorker extends SwingWorker<Object, Object> {

    /**
     * treeTable on which root has to be expand
     */
    private TreeTable treeTable;

    /**
     * mrSiteDN of the root to be expand
     */
    private String mrSiteDN;

    private boolean dnFound;

    private List<ObjectStatusTreeNode> pathList;

    private final static Logger LOGGER = Logger.getLogger(FindInExpandSwingWorker.class.getName());

    /**
     * Constructor which sets the treeTable and mrSiteDN
     *
     * @param treeTable treeTable on which root nodes are expanded
     * @param mrSiteDN  mrSiteDN of the node to be expand
     * @param pathList  treeModel path to select the new sub node tree on
     *           treeTable
     */
    public FindInExpandSwingWorker(TreeTable treeTable, String mrSiteDN, List<ObjectStatusTreeNode> pathList) {
        this.treeTable = treeTable;
        this.mrSiteDN = mrSiteDN;
        this.pathList = pathList;
    }

    @Override
    protected Object doInBackground() {
        // No background work is done. Publishing one object is only a way to get process() run on
        // the event dispatch thread, where the tree is read and expanded.
        Object dummyObject = new Object();

        publish(dummyObject);
        return dummyObject;
    }

    @Override
    protected void process(List<Object> chunks) {
        TreeModel treeModel = treeTable.getTreeModel();
        ObjectStatusTreeNode root = (ObjectStatusTreeNode) treeModel.getRoot();
        // The root goes into the shared path first, so every TreePath built from pathList starts
        // at the model root.
        pathList.add(root);
        expand(treeModel, root);
    }

    /**
     * Searches only the direct children of the given node, and the first DN match wins. On a match
     * the node is appended to pathList and the full path is expanded. With no match, pathList is
     * unchanged and dnFound stays false.
     */
    protected void expand(TreeModel treeModel, ObjectStatusTreeNode root) {
        ObjectStatusTreeNode mrSiteNode;
        for (int i = 0; i < treeModel.getChildCount(root); i++) {
            mrSiteNode = (ObjectStatusTreeNode) treeModel.getChild(root, i);
            if (mrSiteNode.getGuiObject().getDN().equals(mrSiteDN)) {
                pathList.add(mrSiteNode);
                treeTable.getTree().expandPath(new TreePath(pathList.toArray(new Object[pathList.size()])));
                dnFound = true;
                break;
            }
        }
    }

    @Override
    protected void done() {
        // Runs after process(). When nothing matched, the completion event is fired first so the
        // listener detaches and clears the shared path, and then the user is told.
        if (!dnFound) {
            LOGGER.log(Level.WARNING, "MRSITE {0} is not found.", mrSiteDN);
            treeTable.firePropertyChange("findInActionCompleted", false, true);
            String message = NbBundle.getMessage(FindInSRANAction.class, "FindInSRANAction.EntityDeleted", mrSiteDN);
            ObjectStatusHelper.notifyError(NbBundle.getMessage(FindInSRANAction.class, "FindInSRANAction.FailureMsg", message),
                    NotifyDescriptor.INFORMATION_MESSAGE);
        } else {
            LOGGER.log(Level.INFO, "MRSITE {0} is found for expansion.", mrSiteDN);
        }
    }
}
