/*
 * Refreshes the direct children of the tree table's root in the background. doInBackground records
 * the existing children by DN, fetches the current root DNs from the agent, works out which
 * existing DNs are gone, then fetches root objects in batches of at most 500 and publishes each
 * batch. process, on the event thread, first removes gone roots once, then updates existing nodes
 * in place, collecting new objects and nodes whose display text changed. done either removes gone
 * roots, if no batch reached process, or adds the new roots and re-inserts the renamed nodes; the
 * removedDeletedRoots flag links these two steps.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.tool.view;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusAgent;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusData;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.model.ObjectStatusTreeNode;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.model.ObjectStatusTreeTableModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingWorker;
import javax.swing.tree.MutableTreeNode;

/**
 * Facilitates Root nodes update.
 *
 *
 */
public class RefreshRootNodesSwingWorker extends
        SwingWorker<Set<ObjectStatusData>, List<ObjectStatusData>> {

    private static final Logger LOGGER = Logger.getLogger(RefreshRootNodesSwingWorker.class.getName());

    private static final String SRANSITE = "/SRANSITE";
    private static final String SBTS_OR_MRBTS = "/(S|MR)BTS";
    private ObjectStatusTreeNode root;
    private ObjectStatusAgent objectStatusAgent;
    private ObjectStatusToolController controller;
    private List<String> rootNodeDNs;
    /**
     * Maps DN to the existing child node of the root; filled before any fetch, and entries of gone
     * roots are dropped when their nodes are removed.
     */
    private Map<String, ObjectStatusTreeNode> rootMap = new HashMap<>();
    private ObjectStatusTreeTableModel treeTableModel;
    /**
     * Objects whose DN had no existing node; returned by doInBackground and turned into new nodes
     * in done.
     */
    private Set<ObjectStatusData> recentlyAddedRoots = new HashSet<>();
    /**
     * Set by the first process call, so gone roots are removed once and done knows whether to add
     * nodes instead.
     */
    private boolean removedDeletedRoots;
    private Set<String> recentlyDeletedRoots = new HashSet<>();

    /**
     * Existing nodes whose display text changed in this refresh; done takes them out and adds them
     * back.
     */
    private Set<ObjectStatusTreeNode> displayNameUpdatedRoots = new HashSet<>();

    /**
     * @param objectStatusAgent
     * @param controller
     *            - instance of {@link ObjectStatusToolController}
     */
    public RefreshRootNodesSwingWorker(ObjectStatusAgent objectStatusAgent,
            ObjectStatusToolController controller) {
        this.objectStatusAgent = objectStatusAgent;
        this.controller = controller;
        // The model and its root are read once, on the thread that builds the worker.
        this.treeTableModel = (ObjectStatusTreeTableModel) controller.getTreeTable().getTreeModel();
        this.root = (ObjectStatusTreeNode) treeTableModel.getRoot();

    }

    @Override
    protected Set<ObjectStatusData> doInBackground() throws AgentException {
        populateRootMap();
        rootNodeDNs = getRootObjectDNs();
        recentlyDeletedRoots = getRecentlyDeletedRoots();
        // Each pass removes its batch from rootNodeDNs, so 1,200 DNs go out as 500, 500 and 200;
        // an AgentException ends the worker, and the listener gets it from get().
        while (!rootNodeDNs.isEmpty()) {
            Set<String> currentDNList = getCurrentDNList();
            List<ObjectStatusData> rootObjects = objectStatusAgent.getRootObjects(
                    currentDNList, controller.getGuiParameters());
            // List.removeAll drops every occurrence of each batch DN, so duplicates cannot cause a
            // second fetch.
            rootNodeDNs.removeAll(currentDNList);
            // SwingWorker may merge several published batches, which is why process receives a
            // list of lists.
            publish(rootObjects);
        }
        return recentlyAddedRoots;
    }

    @Override
    protected void process(List<List<ObjectStatusData>> objectStatusDatasList) {
        // To remove the deleted root nodes
        if (!removedDeletedRoots) {
            removeRecentlyDeletedRootNodes();
            removedDeletedRoots = true;
        }
        for (List<ObjectStatusData> rootObjects : objectStatusDatasList) {
            // Sized for the whole batch, but only existing nodes get a slot;
            // updatedChildArrayIndex counts how many are filled.
            int[] childIndices = new int[rootObjects.size()];
            int updatedChildArrayIndex = 0;
            for (ObjectStatusData objectStatusData : rootObjects) {
                String dn = objectStatusData.getDN();
                if (!rootMap.containsKey(dn)) {
                    LOGGER.log(Level.FINEST, "New root {0}", dn);
                    recentlyAddedRoots.add(objectStatusData);
                } else {
                    ObjectStatusTreeNode childRootNode = rootMap.get(dn);
                    String prevDisplayName = childRootNode.getDisplayText();
                    // Display text is read before and after the new data is set so a rename can be
                    // detected.
                    childRootNode.setGuiObject(objectStatusData);
                    String curDisplayName = childRootNode.getDisplayText();
                    int childIndex = root.getIndex(childRootNode);
                    childIndices[updatedChildArrayIndex++] = childIndex;
                    if (!prevDisplayName.equals(curDisplayName)) {
                        displayNameUpdatedRoots.add(childRootNode);
                    }
                }
            }
            // The model is told about updated rows only when at least one existing node was
            // updated in this batch.
            if (updatedChildArrayIndex > 0) {
                treeTableModel.updateChildren(root, childIndices);
            }
        }
    }

    @Override
    protected void done() {
        // If no batch reached process, for example when the agent returned no root DNs, only the
        // removal runs here; otherwise process already removed gone roots and done adds new and
        // renamed ones.
        if (!removedDeletedRoots) {
            removeRecentlyDeletedRootNodes();
        } else {
            addRecentlyCreatedRoots();
        }
    }

    void setRemovedDeletedRoots(boolean removedDeletedRoots) {
        this.removedDeletedRoots = removedDeletedRoots;
    }

    private Set<String> getCurrentDNList() {
        // Caps a batch at 500; the sublist is copied into a HashSet so the later removeAll on
        // rootNodeDNs cannot change the batch.
        int currentBatchSize = Math.min(rootNodeDNs.size(), 500);
        return new HashSet<>(rootNodeDNs.subList(0, currentBatchSize));
    }

    /**
     * Returns the number of children scanned.
     */
    private int populateRootMap() {
        int childCount = root.getChildCount();
        for (int index = 0; index < childCount; index++) {
            ObjectStatusTreeNode rootObject = (ObjectStatusTreeNode) root.getChildAt(index);
            // Keyed by the DN of each node's GUI object; two children with the same DN leave only
            // the later one in the map.
            rootMap.put(rootObject.getGuiObject().getDN(), rootObject);
        }
        return childCount;
    }

    /**
     * Gets the DNs of Objects.
     *
     * @return List of ObjectDNs
     * @throws AgentException
     *             underlying DesMDL exception
     */
    private List<String> getRootObjectDNs() throws AgentException {
        // The agent's set is copied into a list so it can be cut into batches by index.
        Set<String> rootObjects = objectStatusAgent.getRootObjectDNs(controller.getGuiParameters());
        return new ArrayList<>(rootObjects);
    }

    /**
     * Removes the set of {@link MutableTreeNode} which are already deleted.
     */
    private void removeRecentlyDeletedRootNodes() {
        if (!recentlyDeletedRoots.isEmpty()) {
            MutableTreeNode[] rootsToBeRemoved = new MutableTreeNode[recentlyDeletedRoots.size()];
            int deletionIndex = 0;
            for (String toBeDeletedObjectDN : recentlyDeletedRoots) {
                // The DNs come from rootMap's keys, so each lookup finds a node; removing it keeps
                // later map checks from matching a removed node.
                rootsToBeRemoved[deletionIndex++] = rootMap.get(toBeDeletedObjectDN);
                rootMap.remove(toBeDeletedObjectDN);
            }
            treeTableModel.removeNodesFromParent(rootsToBeRemoved);
        }
    }

    private Set<String> getRecentlyDeletedRoots() {
        // Existing DNs minus the current DNs after rewriting, so an existing "X-1/SRANSITE-5" is
        // kept when the agent returns "X-1/MRBTS-5".
        Set<String> rootsToBeDeleted = new HashSet<>(rootMap.keySet());
        rootsToBeDeleted.removeAll(getRootDnWithSRANSite());
        return rootsToBeDeleted;
    }

    private List<String> getRootDnWithSRANSite() {
        List<String> rootDns = new ArrayList<>();
        for (String rootDn : rootNodeDNs) {
            rootDns.add(getModifiedDn(rootDn));
        }
        return rootDns;
    }
    private String getModifiedDn(String dn) {
        // The regex matches "/SBTS" or "/MRBTS" and replaces every match with "/SRANSITE".
        return dn.replaceAll(SBTS_OR_MRBTS, SRANSITE);
    }

    private void addRecentlyCreatedRoots() {
        if (!recentlyAddedRoots.isEmpty() || !displayNameUpdatedRoots.isEmpty()) {
            // One array holds both new and renamed nodes, so new ones fill the front and renamed
            // ones follow.
            ObjectStatusTreeNode[] children = new ObjectStatusTreeNode[recentlyAddedRoots.size() + displayNameUpdatedRoots.size()];
            int index = 0;
            for (ObjectStatusData objectStatusData : recentlyAddedRoots) {
                children[index++] = new ObjectStatusTreeNode(objectStatusData);
            }
            for (ObjectStatusTreeNode objectStatusTreeNode : displayNameUpdatedRoots) {
                children[index++] = objectStatusTreeNode;
                // Renamed nodes are taken out of the root so addNodes puts them back together with
                // the new nodes, rather than only redrawing them.
                treeTableModel.removeNodeFromParent(objectStatusTreeNode);
            }
            treeTableModel.addNodes(root, children);
        }
    }
}
