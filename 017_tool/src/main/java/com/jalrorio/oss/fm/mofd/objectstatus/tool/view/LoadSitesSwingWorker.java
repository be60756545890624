/*
 * Adds root objects, called sites in the logs, under the root node in batches. doInBackground
 * drains an iterator supplied by the caller 200 objects at a time and publishes each batch.
 * process sorts each batch on the event thread and sets it as children of the root node through
 * the tree model. done fires "rootObjectsLoaded" after a successful load, and through finish()
 * always stops the root node's progress bar and re-enables the toolbar. Runtime exceptions in
 * process, done and finish are logged and not rethrown.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.tool.view;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusData;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusDataIterator;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.model.ObjectStatusNaturalSortComparator;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.model.ObjectStatusTreeNode;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.model.ObjectStatusTreeTableModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingWorker;
import javax.swing.tree.MutableTreeNode;

import org.openide.ErrorManager;

public class LoadSitesSwingWorker extends SwingWorker<Integer, List<ObjectStatusData>> {

    /**
     * Number of objects requested in each getNext call, and the initial capacity of each published
     * list.
     */
    private static final int BATCH_SIZE = 200;
    private static final Logger LOGGER = Logger.getLogger(LoadSitesSwingWorker.class.getName());
    /**
     * Supplied by the caller and consumed once by doInBackground.
     */
    private ObjectStatusDataIterator rootObjectsIterator;
    private ObjectStatusTreeNode rootNode;
    private ObjectStatusToolController controller;

    public LoadSitesSwingWorker(ObjectStatusDataIterator rootObjects, ObjectStatusTreeNode rootNode, ObjectStatusToolController controller) {
        rootObjectsIterator = rootObjects;
        this.rootNode = rootNode;
        this.controller = controller;
    }

    /**
     * A RuntimeException while firing the property change is logged, not propagated, and finish()
     * still runs. A failed load is not signalled as loaded: an agent failure is shown as the
     * controller shows one, a runtime failure (such as the missing iterator after a failed agent
     * lookup, already shown) is only logged.
     */
    @Override
    protected synchronized void done() {
        try {
            // On a cancelled worker, get() throws CancellationException, which is a
            // RuntimeException and is logged by the RuntimeException branch below.
            super.done();
            get();
            controller.getTreeTable().firePropertyChange("rootObjectsLoaded", false, true);
        } catch (ExecutionException e) {
            // Runtime failures from the background thread are only logged; checked failures such
            // as AgentException are also reported through ErrorManager.
            if (e.getCause() instanceof RuntimeException) {
                logRuntimeException((RuntimeException) e.getCause());
            } else {
                LOGGER.log(Level.SEVERE, "Failed to retrieve data from client", e.getCause());
                ErrorManager.getDefault().notify(ErrorManager.ERROR, e.getCause());
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (RuntimeException e) {
            logRuntimeException(e);
        } finally {
            finish();
        }
    }

    @Override
    protected void process(List<List<ObjectStatusData>> allObjects) {
        try {
            // The try surrounds the whole loop, so a failure stops the remaining chunks of this
            // call and is logged instead of reaching the event thread.
            for (List<ObjectStatusData> objectDataList : allObjects) {
                Collections.sort(objectDataList, new ObjectStatusNaturalSortComparator());
                MutableTreeNode[] objectStatusTreeNodes = convertMutableTreeNode(objectDataList);
                ObjectStatusTreeTable treeTable = controller.getTreeTable();
                ObjectStatusTreeTableModel model = (ObjectStatusTreeTableModel) treeTable.getTree().getModel();
                model.setChildren(rootNode, objectStatusTreeNodes);

                LOGGER.log(Level.FINEST, "Loaded {0} sites", objectStatusTreeNodes.length);
            }
        } catch (RuntimeException e) {
            logRuntimeException(e);
        }
    }

    /**
     * Builds one node per data object, in list order.
     */
    MutableTreeNode[] convertMutableTreeNode(List<ObjectStatusData> objectDataList) {
        MutableTreeNode[] objectStatusTreeNodes = new MutableTreeNode[objectDataList.size()];
        int i = 0;

        for (ObjectStatusData objectStatusData : objectDataList) {
            objectStatusTreeNodes[i++] = getObjectStatusNode(objectStatusData);
        }
        return objectStatusTreeNodes;
    }

    @Override
    protected Integer doInBackground() throws AgentException {
        int loadedSites = 0;
        while (rootObjectsIterator.hasNext()) {
            // Copies each batch into a new list, so the in-place sort in process never touches the
            // list returned by the iterator.
            List<ObjectStatusData> guiModel = new ArrayList<>(BATCH_SIZE); // Chunk size=BATCH_SIZE
            guiModel.addAll(rootObjectsIterator.getNext(BATCH_SIZE));
            // Sums the actual batch sizes: if getNext returns 200, 200 and 50 objects, three
            // chunks are published and 450 is returned.
            loadedSites = loadedSites + guiModel.size();
            publish(guiModel);
        }
        LOGGER.log(Level.FINEST, "Loaded {0} sites.", loadedSites);
        return loadedSites;
    }

    protected ObjectStatusTreeNode getObjectStatusNode(ObjectStatusData objectStatusGuiModel) {
        return new ObjectStatusTreeNode(objectStatusGuiModel);
    }

    private void finish() {
        // Has its own try, so a failure while stopping the progress bar or enabling the toolbar is
        // logged and does not escape done().
        try {
            controller.stopProgressBar(rootNode);
            controller.enableToolBar();
        } catch (RuntimeException e) {
            logRuntimeException(e);
        }
    }

    private void logRuntimeException(RuntimeException e) {
        // A NullPointerException is logged at FINEST with a note that the tool may have closed;
        // every other runtime exception is logged at SEVERE.
        if (e instanceof NullPointerException) {
            LOGGER.log(Level.FINEST, "The tool could have been closed. ", e);
        } else {
            LOGGER.log(Level.SEVERE, "A Runtime Exception has occurred. ", e);
        }
    }
}
