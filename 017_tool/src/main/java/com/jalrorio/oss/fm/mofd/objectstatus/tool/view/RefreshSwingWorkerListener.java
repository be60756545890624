/*
 * Chains the refresh workers: when the root worker finishes it starts a
 * RefreshVisibleTopAssociatedNodesSwingWorker, and when that finishes with a non-empty map it
 * starts a RefreshVisibleNodesSwingWorker, attaching this same listener to each new worker. The
 * refresh ends with the toolbar re-enabled and refreshDone called, either after the last worker or
 * when the map of visible nodes is empty. Each handler acts only once its worker is done, and
 * calls get() so that a failure in any worker lands in the catches of propertyChange, which log
 * it, report it and also end the refresh.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.tool.view;

import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusAgent;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.model.ObjectStatusTreeNode;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;

/**
 * Listen to the progresses of
 * {@link RefreshRootNodesSwingWorker},{@link RefreshVisibleTopAssociatedNodesSwingWorker},
 * {@link RefreshVisibleNodesSwingWorker}.
 *
 */
public class RefreshSwingWorkerListener implements PropertyChangeListener {

    private static final Logger LOGGER = Logger.getLogger(RefreshSwingWorkerListener.class.getName());

    private ObjectStatusAgent agent;

    private ObjectStatusToolController controller;

    public RefreshSwingWorkerListener(ObjectStatusAgent agent,
            ObjectStatusToolController controller) {
        this.agent = agent;
        this.controller = controller;

    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // The handler is picked by the type of the worker that fired the event; other sources are
        // ignored.
        Object source = evt.getSource();
        try {
            if (source instanceof RefreshRootNodesSwingWorker) {
                handleRefreshRootSwingWorker((RefreshRootNodesSwingWorker) source);
            } else if (source instanceof RefreshVisibleTopAssociatedNodesSwingWorker) {
                handleRefreshTopAssociatedSwingWorker((RefreshVisibleTopAssociatedNodesSwingWorker) source);
            } else if (source instanceof RefreshVisibleNodesSwingWorker) {
                handleRefreshVisibleNodesSwingWorker((RefreshVisibleNodesSwingWorker) source);
            }
        } catch (InterruptedException e) {
            LOGGER.log(Level.SEVERE, "InerruptedException occured while refreshing", e);
            controller.enableToolBar();
            controller.refreshDone();
            ErrorManager.getDefault().notify(ErrorManager.ERROR, e);
        } catch (ExecutionException e) {
            LOGGER.log(Level.SEVERE, "ExecutionException occured while refreshing", e);
            controller.enableToolBar();
            controller.refreshDone();
            ErrorManager.getDefault().notify(ErrorManager.ERROR, e.getCause());
        }
    }

    private void handleRefreshRootSwingWorker(RefreshRootNodesSwingWorker worker)
            throws InterruptedException, ExecutionException {

        // Events also fire for progress and for the started state; nothing is done until the
        // worker reports done.
        if (worker.isDone()) {
            LOGGER.log(Level.FINEST, "Refreshed root nodes");
            // The result is discarded; get() is called so that a failure stops the chain before
            // the next worker starts.
            worker.get();
            RefreshVisibleTopAssociatedNodesSwingWorker refreshVisibleTopAssociatedNodesSwingWorker = new RefreshVisibleTopAssociatedNodesSwingWorker(
                    agent, controller);
            refreshVisibleTopAssociatedNodesSwingWorker.addPropertyChangeListener(this);
            refreshVisibleTopAssociatedNodesSwingWorker.execute();
        }

    }

    private void handleRefreshTopAssociatedSwingWorker(
            RefreshVisibleTopAssociatedNodesSwingWorker worker)
            throws InterruptedException, ExecutionException {
        if (worker.isDone()) {
            LOGGER.log(Level.FINEST, "Refreshed visible top associated nodes");
            // The raw cast takes the worker's result as a map from string key to tree node,
            // unchecked.
            Map<String, ObjectStatusTreeNode> visibleNodes = (Map) worker.get();
            // An empty map means no visible nodes to refresh, so the refresh ends here.
            if (!visibleNodes.isEmpty()) {
                RefreshVisibleNodesSwingWorker refreshVisibleNodesSwingWorker = new RefreshVisibleNodesSwingWorker(
                        agent, controller, visibleNodes,
                        worker.getUpdatedNodes());
                refreshVisibleNodesSwingWorker.addPropertyChangeListener(this);
                refreshVisibleNodesSwingWorker.execute();
            } else {
                controller.enableToolBar();
                controller.refreshDone();
                LOGGER.log(Level.INFO, "Refresh done.");
            }
        }
    }

    private void handleRefreshVisibleNodesSwingWorker(
            RefreshVisibleNodesSwingWorker worker) throws InterruptedException,
            ExecutionException {
        if (worker.isDone()) {
            // A failure rethrown here goes to the catch in propertyChange, which ends the refresh
            // itself, so the lines below run only on success.
            worker.get();
            LOGGER.log(Level.FINEST, "Refreshed all visible nodes");
            LOGGER.log(Level.INFO, "Refresh done");
            controller.enableToolBar();
            controller.refreshDone();
        }
    }
}
