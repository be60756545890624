/*
 * Loads the children of one tree node on a background thread and hands them to the tree model on
 * the event thread. doInBackground registers the worker with the controller under the node's DN.
 * If the node's IS_ROOT_OBJECT attribute is true, it fetches top-most associated objects from the
 * agent in batches; otherwise it loads the immediate children as one list. process sorts each
 * published list, turns it into tree nodes and sets them as children of the node. done fires
 * "topAssociatedObjectsLoaded", stops the node's progress bar, re-enables the toolbar, unregisters
 * the worker under the same DN and restores the table selection.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.tool.view;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.jalsalor.widgets.table.PSortableTableModel;
import com.jalrorio.oss.fm.model.ObjectKey;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.DefaultObjectStatusColumns;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.GuiObjectKey;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.GuiParameters;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusAgent;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusData;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusDataIterator;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.SearchCriteria;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.model.ObjectStatusChildrenLoader;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.model.ObjectStatusNaturalSortComparator;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.model.ObjectStatusTreeNode;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.model.ObjectStatusTreeTableModel;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.model.TopAssociatedObjectsUpdater;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.util.ObjectStatusHelper;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.tree.MutableTreeNode;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.ErrorManager;
import org.openide.NotifyDescriptor;
import org.openide.util.NbBundle;

/**
 * LoadChildrenSwingWorker loads children of selected managed object nodes.
 */
public class LoadChildrenSwingWorker extends SwingWorker<Integer, List<ObjectStatusData>> {

    /**
     * Logger named after the package, not the class, so it is the parent in the java.util.logging
     * hierarchy of loggers named by classes of this package.
     */
    private static final Logger LOGGER = Logger.getLogger(LoadChildrenSwingWorker.class
            .getPackage().getName());
    /**
     * Applies each batch of top-most objects to the parent node on the background thread, before
     * that batch is published.
     */
    private TopAssociatedObjectsUpdater objectStatusTreeNodeUpdater = new TopAssociatedObjectsUpdater();
    /**
     * Parent node being expanded. Its DN keys the worker's registration with the controller, and
     * its IS_ROOT_OBJECT attribute decides which load path runs.
     */
    private ObjectStatusTreeNode node;
    private ObjectStatusToolController controller;

    public LoadChildrenSwingWorker(ObjectStatusTreeNode parentNode,ObjectStatusToolController controller) {
        this.node = parentNode;
        this.controller = controller;
    }

    @Override
    protected void process(List<List<ObjectStatusData>> chunks) {
        // Each chunk is one published list: either one batch from the top-most iterator or the
        // full list of immediate children.
        for (List<ObjectStatusData> objectDataList : chunks) {
           
            // Sorts in place on the event thread, so the list published by doInBackground is
            // reordered here and not in the background.
            Collections.sort(objectDataList, new ObjectStatusNaturalSortComparator());
            MutableTreeNode[] objectStatusTreeNodes = new MutableTreeNode[objectDataList.size()];
            int i = 0;
            for (ObjectStatusData objectStatusData : objectDataList) {
                objectStatusTreeNodes[i++] = getObjectStatusNode(objectStatusData);

            }

            ObjectStatusTreeTableModel model = (ObjectStatusTreeTableModel) controller.getTreeTable().getTree()
                    .getModel();
            // Each chunk reaches the model through one setChildren call for the same parent node.
            model.setChildren(node, objectStatusTreeNodes);

            LOGGER.log(Level.FINEST, "Added {0} children to parent {1}",
                    new Object[]{objectDataList.size(), node.getDisplayText()});
        }
    }

    @Override
    protected Integer doInBackground() throws AgentException {
        LOGGER.log(Level.FINEST, "Start Time : {0}", new Date());
        // Registered before any loading, so the controller can find this worker by the DN while it
        // runs; done() unregisters it under the same DN.
        controller.registerSwingWorker(((ObjectStatusData) node.getUserObject()).getDN(), this);
        int noOfChildrens = 0;
        // A true IS_ROOT_OBJECT attribute selects the batched top-most load; anything else loads
        // the immediate children in one list.
        if (isRootObject(node)) {
            noOfChildrens = loadTopMostObjects();
        } else {
            noOfChildrens = loadImmediateChildren();
        }
        return noOfChildrens;
    }

    private int loadImmediateChildren() throws AgentException {
        ObjectStatusChildrenLoader loader = new ObjectStatusChildrenLoader();
        // The loader reads the live tree, and the whole result is published as a single chunk, so
        // process makes one setChildren call for it.
        List<ObjectStatusData> children = loader.loadChildren(node, controller.getTreeTable().getTree());
        publish(children);
        return children.size();
    }

    private GuiParameters buildGuiParam(GuiObjectKey objectKey, String type) throws AgentException {
        // Parameters are built through the overridable factory, then given the node's key and the
        // extra attributes listed for the model type.
        SearchCriteria criteria = new SearchCriteria(true,null,null);
        GuiParameters param = getGuiParameters(type, criteria);
        param.addObjectKey(objectKey);
        param.addAdditionalAttribute(getAdditionalAttributes(type));
        return param;
    }

    private int loadTopMostObjects() throws AgentException {
        int loadedObjects = 0;
        // Batch counter starting at 1. Each request uses fetchBatchSize(iteratorCount), so the
        // first request asks for fetchBatchSize(1) objects and the second for fetchBatchSize(2).
        int iteratorCount = 1;
        ObjectStatusAgent agent = getObjectStatusAgent();
        String type = ((ObjectStatusTreeTableModel) controller.getTreeTable().getTree().getModel()).getType();
        GuiObjectKey guiObjectKey = formObjectKey(node);
        ObjectStatusDataIterator topMostObjectsIterator = agent.getTopMostObjectsIterator(buildGuiParam(guiObjectKey, type));
        // Failures are checked before iterating: if any are reported, only the error dialog is
        // shown and 0 is returned without loading anything.
        Map<ObjectKey, String> failures = topMostObjectsIterator.getFailures();

        if (!failures.isEmpty()) {
            showFailedWorkingSets(guiObjectKey, failures);
        } else {
            while (topMostObjectsIterator.hasNext()) {
                List<ObjectStatusData> guiModel = topMostObjectsIterator.getNext(ObjectStatusHelper.fetchBatchSize(iteratorCount));
                loadedObjects = loadedObjects + guiModel.size();
                // Update GUI model for every iteration/chunk
                objectStatusTreeNodeUpdater.updateGui(node, guiModel);
                // Tells the tree it changed after the updater has modified the node.
                controller.getTreeTable().getTree().treeDidChange();
                ++iteratorCount;
                // Published after updateGui, so process receives each batch only once the node has
                // already been updated with it.
                publish(guiModel);
            }
            LOGGER.log(Level.FINEST, "Loaded {0} top most associated objects.", loadedObjects);
        }

        return loadedObjects;
    }

    private void showFailedWorkingSets(GuiObjectKey guiObjectKey, Map<ObjectKey, String> failures) {
        // The lookup key is rebuilt from the node's gid and internal ID. The dialog shows only the
        // reason recorded for this node, or the generic reason if there is none.
        ObjectKey key = new ObjectKey(guiObjectKey.getGid(), guiObjectKey.getInternalId());
        String errorMessage = failures.get(key);

        // Fall back to a generic reason when no message was reported
        if (errorMessage == null || errorMessage.trim().isEmpty()) {
            errorMessage = NbBundle.getMessage(LoadChildrenSwingWorker.class, "TopMostAssociatedLoadingErrorReason");
        }
        LOGGER.log(Level.INFO, "Failure object key: {0} - {1}", new Object[]{key, errorMessage});
        String message = NbBundle.getMessage(LoadChildrenSwingWorker.class, "TopMostAssociatedLoadingError", new Object[]{guiObjectKey.getInternalId(), errorMessage});
        String title = NbBundle.getMessage(LoadChildrenSwingWorker.class, "TopMostAssociatedLoadingErrorTitle");
        // Declared as OK_CANCEL, but the options array holds only OK, so the dialog offers a
        // single OK button.
        NotifyDescriptor notifyDescriptor = new NotifyDescriptor(message, title, NotifyDescriptor.OK_CANCEL_OPTION, NotifyDescriptor.ERROR_MESSAGE, new Object[]{DialogDescriptor.OK_OPTION}, DialogDescriptor.OK_OPTION);
        DialogDisplayer.getDefault().notify(notifyDescriptor);
    }

    /**
     * Names of the extra attributes requested for the model type, added to the parameters in
     * buildGuiParam.
     */
    List<String> getAdditionalAttributes(String type) {
        return ObjectStatusHelper.addAdditionalAttributes(type);
    }

    protected GuiParameters getGuiParameters(String type, SearchCriteria criteria) {
        return new GuiParameters(type, criteria);
    }

    protected GuiObjectKey formObjectKey(ObjectStatusTreeNode node) {
        // The key combines the gid with the INTERNAL_ID attribute, which must hold a String or the
        // cast throws ClassCastException.
        ObjectStatusData guiObject = node.getGuiObject();
        long gid = guiObject.getGid();
        String internalId = (String) guiObject.getAttributeValue(DefaultObjectStatusColumns.INTERNAL_ID.getValue());
        return getNewObjectKey(gid, internalId);
    }

    /**
     * Runs on the event dispatch thread. The finally block stops the progress bar, re-enables the
     * toolbar and unregisters the worker even if firing the property change throws. A failed load
     * is not signalled as loaded; its failure is shown as the controller shows one.
     */
    @Override
    protected void done() {
        try {
            super.done();
            // get() is skipped for a cancelled worker because it would throw
            // CancellationException, which no catch here handles; a cancelled load therefore still
            // fires the property change.
            if (!isCancelled()) {
                get();
            }
            ObjectStatusTreeTable treeTable = controller.getTreeTable();
            treeTable.firePropertyChange("topAssociatedObjectsLoaded", false, true);
        } catch (ExecutionException e) {
            // Reports the exception thrown by doInBackground, such as AgentException, not the
            // ExecutionException that wraps it.
            ErrorManager.getDefault().notify(ErrorManager.ERROR, e.getCause());
        } catch (InterruptedException e) {
            // Restores the interrupt flag that get() cleared when it was interrupted.
            Thread.currentThread().interrupt();
        } finally {
            controller.stopProgressBar(node);
            controller.enableToolBar();
            controller.unregisterSwingWorker(((ObjectStatusData) node.getUserObject()).getDN());
            // Runs in the finally block, so the selection is restored on success, failure and
            // cancellation alike.
            addSelectionInterval();
        }
        LOGGER.log(Level.FINEST, "End Time : {0}", new Date());
    }

    private void addSelectionInterval() {
        // Queued rather than run directly, so the selection is restored only after done() has
        // returned.
        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                ObjectStatusTreeTable treeTable = controller.getTreeTable();
                // Maps the selected view row to its index in the unsorted model and back to its
                // sorted index, then adds that row to the selection.
                int originalIndex = getModel(treeTable).getOriginalIndex(treeTable.getSelectedRow());
                int sortedIndex = getModel(treeTable).getSortedIndex(originalIndex);
                treeTable.addSelectionInterval(sortedIndex);
            }

            private PSortableTableModel getModel(ObjectStatusTreeTable treeTable) {
                return (PSortableTableModel) treeTable.getModel();
            }
        });
    }

    /**
     * Factory for the tree node wrapping one data object; subclasses can return a different node.
     */
    protected ObjectStatusTreeNode getObjectStatusNode(ObjectStatusData objectStatusGuiModel) {
        return new ObjectStatusTreeNode(objectStatusGuiModel);
    }

    private Boolean isRootObject(ObjectStatusTreeNode node) {
        // Reads the IS_ROOT_OBJECT attribute of the node's data object as a Boolean.
        return (Boolean) node.getGuiObject().getAttributeValue(DefaultObjectStatusColumns.IS_ROOT_OBJECT.getValue());
    }

    private ObjectStatusAgent getObjectStatusAgent() throws AgentException {
        return ObjectStatusHelper.getObjectStatusAgent();
    }

    /**
     * Factory for the key built by formObjectKey; subclasses can supply a different key.
     */
    protected GuiObjectKey getNewObjectKey(long gid, String internalId) {
        return new GuiObjectKey(gid, internalId);
    }
}
