/*
 * Starts a refresh of the object status tree when a refresh action fires. actionPerformed clears
 * the tree selection, sets the helper's clear flag, disables the toolbar and starts refresh
 * progress, then looks up the agent and runs a RefreshRootNodesSwingWorker. A
 * RefreshSwingWorkerListener is attached before the worker runs; it carries the refresh on through
 * later workers and re-enables the toolbar at the end. If the agent lookup fails,
 * getObjectStatusAgent itself ends the progress, re-enables the toolbar and reports the error, and
 * no worker is started.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.tool.view;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentLookup;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusAgent;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.util.ObjectStatusHelper;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;

/**
 *
 * An implementation of {@link ActionListener} to listen for refresh events of
 * the 'ObjectStatusTool'.
 *
 */
public class RefreshActionListener implements ActionListener {
    private static final Logger LOGGER = Logger.getLogger(RefreshActionListener.class.getName());

    private ObjectStatusToolController controller;

    /**
     * @param controller
     *            - instance of {@link ObjectStatusToolController}
     */
    public RefreshActionListener(ObjectStatusToolController controller) {
        this.controller = controller;
    }

    /**
     * {@inheritDoc} Starts a {@link RefreshRootNodesSwingWorker} which fetches
     * the root objects in batches and publishes the partial results.
     *
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // Clear the selection on tree table
        controller.getTreeTable().getTree().setSelectionPath(null);
        // Set the clear flag to indicate refresh
        ObjectStatusHelper.setClear(true);
        // The toolbar stays disabled until the listener chain or a lookup failure turns it back
        // on.
        controller.disableToolBar();
        controller.startRefreshProgress();
        ObjectStatusAgent agent = getObjectStatusAgent();
        if (agent != null) {
            RefreshRootNodesSwingWorker rootNodesSwingWorker = new RefreshRootNodesSwingWorker(agent,
                    controller);
            // The listener is registered before execute so that it sees every state change of the
            // worker, including the final one.
            addPropertyChangeListener(agent, rootNodesSwingWorker);
            rootNodesSwingWorker.execute();
        }
    }

    /**
     * Package-private so a subclass in the same package can replace the listener wiring.
     */
    void addPropertyChangeListener(ObjectStatusAgent agent,
            RefreshRootNodesSwingWorker rootNodesSwingWorker) {
        rootNodesSwingWorker.addPropertyChangeListener(new RefreshSwingWorkerListener(agent,
                controller));
    }

    private ObjectStatusAgent getObjectStatusAgent() {
        ObjectStatusAgent agent = null;
        try {
            // The agent is found by the name "ObjectStatusAgent" and cast; a different type under
            // that name would throw ClassCastException.
            agent = (ObjectStatusAgent) AgentLookup.getDefault().lookup(
                    "ObjectStatusAgent");
        } catch (LookupException lookupException) {
            LOGGER.log(Level.SEVERE, "Agent Lookup Failed", lookupException);
            // Undoes the progress and toolbar changes made in actionPerformed, because returning
            // null means no worker will run to do it.
            controller.refreshDone();
            controller.enableToolBar();
            ErrorManager.getDefault().notify(ErrorManager.ERROR, lookupException);
        } catch (AgentException agentException) {
            LOGGER.log(Level.SEVERE, "Failed to retrieve data from client",
                    agentException);
            controller.refreshDone();
            controller.enableToolBar();
            ErrorManager.getDefault().notify(ErrorManager.ERROR, agentException);
        }
        return agent;
    }
}
