/*
 * Loads children lazily when an object status node expands and discards them when it collapses.
 * Expansion selects the node, disables the toolbar and asks the controller to load its children,
 * unless a worker for the node's DN is already registered. Collapse cancels and unregisters any
 * such worker, removes the loaded children, and puts back one dummy child so the node can be
 * expanded and loaded again. It then reselects the node's table row afterwards. Both handlers rely
 * on the controller's map of workers keyed by DN.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.tool.view;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.jalsalor.widgets.table.PSortableTableModel;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusAgent;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusData;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.model.ObjectStatusTreeNode;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.model.ObjectStatusTreeTableModel;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.util.ObjectStatusHelper;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreePath;

/**
 * 
 * This Class deals with the Expanding and collapsing trees.
 * 
 * 
 */
public class ObjectStatusTreeWillExpandListener implements TreeWillExpandListener {
    private final ObjectStatusToolController controller;
    private static final Logger LOGGER = Logger.getLogger(ObjectStatusTool.class.getName());

    public ObjectStatusTreeWillExpandListener(ObjectStatusToolController controller) {
        this.controller = controller;
    }

    @Override
    public void treeWillExpand(TreeExpansionEvent event) throws ExpandVetoException {
        final TreePath path = event.getPath();
        ObjectStatusTreeNode node = (ObjectStatusTreeNode) path.getLastPathComponent();

        // A registered worker means a load for this DN is still running, so a second expand starts
        // no duplicate load.
        if (!controller.getLoadChildrenWorkers().containsKey(((ObjectStatusData) node.getUserObject()).getDN())) {

            final ObjectStatusTreeTable treeTable = controller.getTreeTable();
            JTree tree = treeTable.getTree();
            // Selecting the expanding node first keeps the selection on it while its children
            // load.
            tree.setSelectionPath(path);

            controller.disableToolBar();

            controller.loadChildren(node);
        }
    }

    @Override
    public void treeWillCollapse(TreeExpansionEvent event) throws ExpandVetoException {
        final TreePath path = event.getPath();
        final ObjectStatusTreeNode node = (ObjectStatusTreeNode) path.getLastPathComponent();
        final String distinguishedName = ((ObjectStatusData) node.getUserObject()).getDN();
        Map<String, LoadChildrenSwingWorker> childrenSwingWorkerMap = controller.getLoadChildrenWorkers();

        if (childrenSwingWorkerMap.containsKey(distinguishedName)) {
            LOGGER.log(Level.FINE, " Removing in-progress swingworker for {0}", distinguishedName);
            LoadChildrenSwingWorker loadChildrenSwingWorker = childrenSwingWorkerMap.get(distinguishedName);
            // cancel(true) may interrupt the worker's thread; unregistering removes the map entry
            // so the next expand loads again.
            loadChildrenSwingWorker.cancel(true);
            controller.unregisterSwingWorker(distinguishedName);
        }

        final ObjectStatusTreeTable treeTable = controller.getTreeTable();
        JTree tree = treeTable.getTree();

        // The tree row is in model order; the sorter maps it to the view row the table shows, and
        // it is taken before the children are removed and rows shift.
        final int tableRow = ((PSortableTableModel) treeTable.getModel()).getSortedIndex(tree.getRowForPath(path));

        // Select node to deselect grandchildren.
        tree.setSelectionPath(path);

        final ObjectStatusTreeTableModel treeModel = (ObjectStatusTreeTableModel) tree.getModel();

        // Remove grandchildren
        node.removeChildren(treeModel);

        // Set to dummy node
        treeModel.setChildren(node, getDummyNode());

        // Deferred until the collapse has finished, so the selection lands on the node's row after
        // the tree has updated.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                // Add selection indicator, so that you don't need to press any button when using the shortcuts
                treeTable.addSelectionInterval(tableRow);
            }
        });
    }

    /**
     * If the agent cannot be found, the error is logged and a node wrapping null is used as the
     * placeholder.
     */
    protected ObjectStatusTreeNode getDummyNode() {
        try {
            return new ObjectStatusTreeNode(getAgent().getDummyObjectStatus());
        } catch (AgentException e) {
            LOGGER.log(Level.SEVERE, "Failed to lookup Agent");
            return new ObjectStatusTreeNode(null);
        }
    }

    protected ObjectStatusAgent getAgent() throws AgentException {
        return ObjectStatusHelper.getObjectStatusAgent();
    }
}
