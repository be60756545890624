/*
 * Drives the tool's tree table by loading root objects and node children through the object status
 * agent on background SwingWorkers that receive this controller. While they run, it keeps a
 * progress bar per node in a map keyed by display text. updateTreeTable and loadChildren each
 * start that node's progress bar and clear its children before executing a worker. enableToolBar
 * only takes effect once every node progress bar has been stopped and removed. dispose cancels the
 * registered child workers and stops every bar. It also stores the search text across toolbar
 * disable/enable and reads and writes the last searched value to settings.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.tool.view;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.GuiParameters;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusAgent;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusData;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusDataIterator;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.model.ObjectStatusTreeNode;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.model.ObjectStatusTreeTableModel;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.util.ObjectStatusHelper;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingWorker;

import org.openide.ErrorManager;
import org.openide.util.NbBundle;

/**
 * Controller class that controls the logic of the Object Status Tool View.
 * 
 */
public class ObjectStatusToolController {
    private final ObjectStatusTool tool;
    private static final Logger LOGGER = Logger.getLogger(ObjectStatusToolController.class.getPackage().getName());
    /**
     * Keyed by node display text, so two nodes showing the same text share one entry and starting
     * one stops the other's bar.
     */
    private Map<String, ObjectStatusProgressBar> progressBars = new HashMap<String, ObjectStatusProgressBar>();
    private ObjectStatusProgressBar refreshProgressBar;
    private GuiParameters guiParameters;
    private ObjectStatusSettings objectStatusSettings;
    /**
     * Default that readSettings keeps when the settings contain no last searched value.
     */
    private String lastSearchedValue = "<none>";
    /**
     * Search field contents saved by disableToolBar and put back by enableToolBar.
     */
    private String searchText = "";
    /**
     * Filled and emptied through registerSwingWorker and unregisterSwingWorker; dispose cancels
     * every worker still held here.
     */
    private Map<String, LoadChildrenSwingWorker> loadChildrenWorkers = new HashMap<String, LoadChildrenSwingWorker>();
    /**
     * Guards disableToolBar so a second call does not overwrite the saved search text with the
     * already cleared field.
     */
    private boolean isDisabled;
    private static final String LAST_SEARCHED_VALUE = "lastSearchedValue";

    public ObjectStatusToolController(ObjectStatusTool tool) {
        this.tool = tool;
    }

    public GuiParameters getGuiParameters() {
        return guiParameters;
    }

    public void setGuiParameters(GuiParameters guiParameters) {
        this.guiParameters = guiParameters;
    }

    public void updateTreeTable(GuiParameters uiFields) {
        setGuiParameters(uiFields);
        ObjectStatusTreeNode rootNode = getRootNode();
        ObjectStatusAgent agent = null;
        ObjectStatusDataIterator rootObjects = null;
        // The root bar starts before the agent lookup so the failure branches below can stop it.
        startProgressBar(rootNode);
        try {
            agent = getObjectStatusAgent();
            rootObjects = agent.getRootObjectsIterator(uiFields);
        } catch (LookupException e1) {
            LOGGER.log(Level.SEVERE, "Agent Lookup Failed", e1);
            stopProgressBar(rootNode);
            ErrorManager.getDefault().notify(ErrorManager.ERROR, e1);
        } catch (AgentException e1) {
            LOGGER.log(Level.SEVERE, "Failed to retrieve data from client", e1);
            stopProgressBar(rootNode);
            ErrorManager.getDefault().notify(ErrorManager.ERROR, e1);
        }
        // Existing children are removed through the tree's model before the worker adds fresh
        // ones.
        rootNode.removeChildren((ObjectStatusTreeTableModel) getTreeTable().getTree().getModel());

        SwingWorker<Integer, List<ObjectStatusData>> worker = new LoadSitesSwingWorker(rootObjects, rootNode, this);
        // Property change events fire for worker state and progress alike, so the refresh time is
        // only updated once the worker reports it is done.
        worker.addPropertyChangeListener(new PropertyChangeListener() {

            @Override
            public void propertyChange(final PropertyChangeEvent evt) {
                final LoadSitesSwingWorker worker = (LoadSitesSwingWorker) evt.getSource();
                if (worker.isDone()) {
                    tool.getStatusBar().updateRefreshTime();
                }
            }

        });
        worker.execute();
    }

    /**
     * The refresh bar is created lazily and reused until refreshDone clears the field.
     */
    public void startRefreshProgress() {
        if (refreshProgressBar == null) {
            refreshProgressBar = getProgressBarByPopulatingMessage(tool.getDisplayName(), "ObjectStatusToolController.refreshProgressMessage");
        }
        refreshProgressBar.startProgressBar();
    }

    /**
     * The null check makes extra calls do nothing; clearing the field makes the next
     * startRefreshProgress build a new bar.
     */
    public void refreshDone() {
        if (refreshProgressBar != null) {
            refreshProgressBar.stopProgressBar();
            tool.getStatusBar().updateRefreshTime();
            refreshProgressBar = null;
        }
    }

    private ObjectStatusAgent getObjectStatusAgent() throws AgentException {
        return ObjectStatusHelper.getObjectStatusAgent();
    }

    private ObjectStatusTreeNode getRootNode() {
        return (ObjectStatusTreeNode) ((ObjectStatusTreeTableModel) getTreeTable().getTreeModel()).getRoot();
    }

    public void loadChildren(final ObjectStatusTreeNode node) {
        LOGGER.log(Level.INFO, "Loading children of node {0}", node.getDisplayText());
        // Same order as updateTreeTable: start the bar, drop the old children, then load on a
        // worker.
        startProgressBar(node);
        node.removeChildren((ObjectStatusTreeTableModel) getTreeTable().getTree().getModel());

        SwingWorker<Integer, List<ObjectStatusData>> worker = new LoadChildrenSwingWorker(node, this);
        worker.execute();
    }

    public ObjectStatusTreeTable getTreeTable() {
        return tool.getTreeTable();
    }

    /**
     * The tree is cleared, then the workers are cancelled, then every node bar is stopped and the
     * refresh bar ends through refreshDone.
     */
    public void dispose() {
        getRootNode().removeChildren(getModel());
        for (Map.Entry<String, LoadChildrenSwingWorker> entry : loadChildrenWorkers.entrySet()) {
            LoadChildrenSwingWorker worker = entry.getValue();
            worker.cancel(true);
        }
        loadChildrenWorkers.clear();
        for (Map.Entry<String, ObjectStatusProgressBar> progressBarEntry : progressBars.entrySet()) {
            ObjectStatusProgressBar progressBar = progressBarEntry.getValue();
            progressBar.stopProgressBar();
        }
        progressBars.clear();
        refreshDone();
    }

    private ObjectStatusTreeTableModel getModel() {
        return (ObjectStatusTreeTableModel) tool.getTreeTable().getTreeModel();
    }

    /**
     * A bar already stored under this node's display text is stopped before the new one replaces
     * it, so at most one runs per name.
     */
    protected void startProgressBar(ObjectStatusTreeNode node) {
        ObjectStatusProgressBar progressBar = null;
        progressBar = getProgressBar(node);
        ObjectStatusProgressBar objectStatusProgressBar = progressBars.get(node.getDisplayText());
        if (objectStatusProgressBar != null) {
            objectStatusProgressBar.stopProgressBar();
        }
        progressBar.startProgressBar();
        progressBars.put(node.getDisplayText(), progressBar);
    }

    /**
     * The message depends on depth: the root shows the tool type from the GUI parameters, a direct
     * child of the root gets the associated-objects message, and any deeper node gets the
     * loading-children message with its own display text.
     */
    private ObjectStatusProgressBar getProgressBar(ObjectStatusTreeNode node) {
        String nodeName = node.getDisplayText();
        Object root = getTreeTable().getTreeModel().getRoot();
        ObjectStatusProgressBar progressBar;
        if (root.equals(node)) {
            progressBar = getProgressBarByPopulatingMessage(getGuiParameters().getToolType(), "ObjectStatusToolController.progressMessage");
        } else {
            if (isFirstLevelNode(node, root)) {
                progressBar = getProgressBarByPopulatingMessage(nodeName, "ObjectStatusToolController.loadingAssociatedObjectsProgressMessage");
            } else {
                progressBar = getProgressBarByPopulatingMessage(nodeName, "ObjectStatusToolController.loadingChildrenProgressMessage");
            }
        }
        return progressBar;
    }

    /**
     * Does nothing when no bar is stored for the node's display text, so stopping twice is
     * harmless.
     */
    protected void stopProgressBar(ObjectStatusTreeNode node) {
        String nodeName = node.getDisplayText();
        ObjectStatusProgressBar progressBar = progressBars.get(nodeName);
        if (progressBar != null) {
            progressBar.stopProgressBar();
            progressBars.remove(nodeName);
        }
    }

    private boolean isFirstLevelNode(ObjectStatusTreeNode node, Object root) {
        // Calls equals on the parent, so the node must have a parent; the root is handled before
        // this is reached.
        return node.getParent().equals(root);
    }

    private ObjectStatusProgressBar getProgressBarByPopulatingMessage(final String nodeName, final String bundleEntry) {
        // The bundle text is formatted with nodeName as its first argument.
        String progressMessage = NbBundle.getMessage(ObjectStatusToolController.class, bundleEntry, new Object[] { nodeName });
        return new ObjectStatusProgressBar(progressMessage, true);
    }

    public void disableToolBar() {
        if(!isDisabled) {
            isDisabled = true;
            searchText = getSearchTextFieldData();
            setSearchTextField("");
            tool.disableToolBar();
        }
    }

    private void setSearchTextField(String text) {
        tool.getObjectStatusToolBar().getSearchField().setText(text);
    }

    private String getSearchTextFieldData() {
        return tool.getObjectStatusToolBar().getSearchField().getText();
    }

    /**
     * The refresh bar is not kept in progressBars, so only node loads block re-enabling here.
     */
    public void enableToolBar() {
        if(progressBars.isEmpty()) {
            isDisabled = false;
            tool.enableToolBar();
            setSearchTextField(searchText);
        }
    }

    public Map<String, ObjectStatusProgressBar> getProgressBars() {
        return progressBars;
    }

    public Map<String, LoadChildrenSwingWorker> getLoadChildrenWorkers() {
        return loadChildrenWorkers;
    }

    public void registerSwingWorker(String dn, LoadChildrenSwingWorker worker) {
        loadChildrenWorkers.put(dn, worker);
    }

    public void unregisterSwingWorker(String dn) {
        loadChildrenWorkers.remove(dn);
    }

    protected void readSettings(final Properties settings) {
        // When the property is absent, the current value is kept.
        setLastSearchedValue(settings.getProperty(LAST_SEARCHED_VALUE, getLastSearchedValue()));
        getObjectStatusSettings().readSettings(settings);
    }

    protected void writeSettings(final Properties settings) {
        // The last searched value goes into the tool's own properties, while the passed settings
        // object receives the remaining settings.
        getTool().getProperties().setProperty(LAST_SEARCHED_VALUE, getLastSearchedValue());
        getObjectStatusSettings().writeSettings(settings);
    }

    ObjectStatusSettings getObjectStatusSettings() {
        // Created on first use with the tool it belongs to.
        if (objectStatusSettings == null) {
            objectStatusSettings = new ObjectStatusSettings(tool);
        }
        return objectStatusSettings;
    }

    public ObjectStatusTool getTool() {
        return this.tool;
    }

    public String getLastSearchedValue() {
        return lastSearchedValue;
    }

    public void setLastSearchedValue(String lastSearchedValue) {
        this.lastSearchedValue = lastSearchedValue;
    }

    public boolean isDisabled() {
        return isDisabled;
    }
}
