/*
 * Refreshes the expanded part of the object status tree in the background and merges the results
 * into the tree table model on the event thread. doInBackground walks the sorted internal IDs of
 * the visible nodes in batches of at most 500. It drops IDs whose node is not expanded, asks
 * ObjectStatusAgent for the children of the rest, and publishes each reply. process updates
 * existing child nodes, adds unknown ones and records every child it matched in updatedNodes, a
 * set shared with the caller. When the background work completes normally, done removes every
 * visible node that no reply mentioned.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.tool.view;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.DefaultObjectStatusColumns;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.GuiObjectKey;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.GuiParameters;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusAgent;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusData;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.SearchCriteria;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.model.ImmediateChildrenUpdater;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.model.ObjectStatusTreeNode;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.model.ObjectStatusTreeTableModel;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.util.ObjectStatusHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JTree;
import javax.swing.SwingWorker;
import javax.swing.tree.TreePath;

/**
 * This class is responsible for refreshing visible nodes in chunks. All visible nodes are broken down
 * into smaller chunks and handed over to Object status server to fetch details associated with each of
 * the objects. 
 */
public class RefreshVisibleNodesSwingWorker extends SwingWorker<Set<String>, RefreshParams>{

    private static final Logger LOGGER = Logger.getLogger(RefreshVisibleNodesSwingWorker.class.getName());
    /**
     * Maps internal ID to tree node for every node to refresh; it is both the source of the
     * worklist and the lookup for matching server replies.
     */
    private Map<String, ObjectStatusTreeNode> visibleObjects;
    /**
     * Replaced by the constructor argument, so the caller's own set receives the IDs matched in
     * process, and done compares against that set.
     */
    private Set<String> updatedNodes = new HashSet<String>();
    /**
     * Pending IDs, shrunk both by formObjectKeys, which drops unexpanded nodes, and by
     * doInBackground after each query; that shrinking is what ends the loop.
     */
    private List<String> internalIDList;
    private ObjectStatusAgent objectStatusAgent;
    private ObjectStatusTreeTableModel treeTableModel;
    private ImmediateChildrenUpdater immediateChildrenUpdater;
    private JTree objectStatusTree;
    
    /**
     * Takes the model and the JTree from the controller's tree table; the model must be an
     * ObjectStatusTreeTableModel or the cast fails.
     */
    public RefreshVisibleNodesSwingWorker(ObjectStatusAgent objectStatusAgent,  ObjectStatusToolController controller, Map<String, ObjectStatusTreeNode> visibleObjects,
            Set<String> updatedNodes) {
        this.objectStatusAgent = objectStatusAgent;
        this.visibleObjects = visibleObjects;
        this.updatedNodes = updatedNodes;
        this.treeTableModel = (ObjectStatusTreeTableModel) controller.getTreeTable().getTreeModel();
        this.objectStatusTree = controller.getTreeTable().getTree();
    }

    /**
     * Sorting gives a fixed batch order. With 1200 expanded IDs the batches hold 500, 500 and 200,
     * each removed after its reply is published. A batch with no expanded node sends no query, but
     * formObjectKeys has already removed its IDs, so the loop still advances. An AgentException
     * from getChildren ends the loop and reaches done through get().
     */
    @Override
    protected Set<String> doInBackground() throws AgentException {
        internalIDList = new ArrayList<String>(visibleObjects.keySet());
        Collections.sort(internalIDList);
        LOGGER.log(Level.FINEST, "Sorted Internal ID conents {0}", internalIDList);
        while (!internalIDList.isEmpty()) {
            List<String> currentList = getCurrentInternalIDList();
            GuiParameters guiParams = getPopulateGuiParams(currentList);
            if (!guiParams.getObjectKeys().isEmpty()) {
                LOGGER.log(Level.FINEST, "Querying server for current list {0}", currentList);
                Map<String, List<ObjectStatusData>> children = objectStatusAgent.getChildren(guiParams);
                internalIDList.removeAll(currentList);
                // publish hands the batch and its reply to process on the event thread; several
                // published batches may arrive in one process call.
                publish(new RefreshParams(currentList, children));
            }
        }
        return updatedNodes;
    }

    /**
     * Runs on the event thread. A parent missing from the reply is skipped, so it gets no update
     * and none of its children are marked as updated.
     */
    @Override
    protected void process(List<RefreshParams> chunks) {
        for (RefreshParams refreshParams : chunks) {
            List<String> currentList = refreshParams.getCurrentList();
            Map<String, List<ObjectStatusData>> children = refreshParams.getChildren();
            for (String internalID : currentList) {
                if (!children.containsKey(internalID)) {
                    continue;
                } 
                LOGGER.log(Level.FINEST, "Processing internalID {0}", internalID);
                List<ObjectStatusData> childObjects = children.get(internalID);
                ObjectStatusTreeNode parentNode = visibleObjects.get(internalID);
                // Sized for the case where every child is already visible; updatedChildArrayIndex
                // counts the slots actually filled.
                int updatedChildIndices[] = new int[childObjects.size()];
                int updatedChildArrayIndex = 0;
                List<ObjectStatusTreeNode> newlyAddedNodes = new ArrayList<ObjectStatusTreeNode>();
                //immediate children are updated.
                getImmediateChildrenUpdater().updateGui(parentNode, childObjects);
                for (ObjectStatusData objectStatusData : childObjects) {
                    String childInternalID = getInternalID(objectStatusData);
                    if (visibleObjects.containsKey(childInternalID)) {
                        ObjectStatusTreeNode objectStatusTreeNode = visibleObjects.get(childInternalID);
                        objectStatusTreeNode.setGuiObject(objectStatusData);
                        // A reply entry equal to the parent itself gets its data refreshed and is
                        // marked updated, but it gets no child index because it is not its own
                        // child.
                        if (!parentNode.equals(objectStatusTreeNode)) {
                            updatedChildIndices[updatedChildArrayIndex++] = parentNode.getIndex(objectStatusTreeNode);
                        }
                        updatedNodes.add(childInternalID);
                    } else {
                        // Children not yet in visibleObjects become new nodes, added in one
                        // addNodes call after the loop.
                        newlyAddedNodes.add(new ObjectStatusTreeNode(objectStatusData));
                    }
                }
                if (updatedChildArrayIndex > 0) {
                    treeTableModel.updateChildren(parentNode, updatedChildIndices);
                }
                if (!newlyAddedNodes.isEmpty()) {
                    treeTableModel.addNodes(parentNode, newlyAddedNodes.toArray(new ObjectStatusTreeNode[newlyAddedNodes.size()]));
                }
            }
        }
    }

    @Override
    protected void done() {
        // Runs on the event thread once doInBackground ends, whether it completed, threw or was
        // cancelled. Nodes are removed only when it completed.
        try {
            get();
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Refresh of visible nodes did not complete, no nodes removed", e);
            return;
        }
        removeDeletedObjects();
    }

    /**
     * Created lazily on first use and reused for every later parent; protected so a subclass can
     * supply another updater.
     */
    protected ImmediateChildrenUpdater getImmediateChildrenUpdater() {
        if (immediateChildrenUpdater == null) {
            immediateChildrenUpdater = new ImmediateChildrenUpdater();
        }
        return immediateChildrenUpdater;
    }

    /**
     * Search criteria and additional attributes follow the model's tool type; formObjectKeys also
     * prunes unexpanded IDs from internalIDList as a side effect.
     */
    private GuiParameters getPopulateGuiParams(List<String> currentList) {
        SearchCriteria criteria = new SearchCriteria(true, null, null);
        String toolType = treeTableModel.getType();
        GuiParameters guiParam = new GuiParameters(toolType, criteria);
        guiParam.addObjectKeys(formObjectKeys(currentList));
        guiParam.addAdditionalAttribute(ObjectStatusHelper.addAdditionalAttributes(toolType));
        return guiParam;
    }

    /**
     * The key pairs the GID attribute, cast to Long, with the internal ID attribute of the node's
     * data.
     */
    private GuiObjectKey formObjectKey(ObjectStatusTreeNode node) {
        long gid = (Long) node.getGuiObject().getAttributeValue(DefaultObjectStatusColumns.GID.getValue());
        String internalId = (String) node.getGuiObject().getAttributeValue(DefaultObjectStatusColumns.INTERNAL_ID.getValue());
        return new GuiObjectKey(gid, internalId);
    }

    private List<GuiObjectKey> formObjectKeys(List<String> currentList) {
        List<GuiObjectKey> objectKeys = new ArrayList<GuiObjectKey>(currentList.size());
        for (String internalID : currentList) {
            ObjectStatusTreeNode node = visibleObjects.get(internalID);
            if (isNodeExpanded(node)) {
                objectKeys.add(formObjectKey(node));
            } else {
                internalIDList.remove(internalID);
            }
        }
        return objectKeys;
    }

    /**
     * Expansion is checked against the JTree using the node's full path from the root.
     */
    private boolean isNodeExpanded(ObjectStatusTreeNode node) {
        return objectStatusTree.isExpanded(new TreePath(node.getPath()));
    }

    /**
     * Returns a copy rather than the subList view, because internalIDList is modified while the
     * batch is still in use.
     */
    private List<String> getCurrentInternalIDList() {
        int currentBatchSize = Math.min(internalIDList.size(), 500);
        return new ArrayList<String>(internalIDList.subList(0, currentBatchSize));
    }

    private String getInternalID(ObjectStatusData data) {
        return (String) data.getAttributeValue(DefaultObjectStatusColumns.INTERNAL_ID.getValue());
    }

    /**
     * Each ID in visibleObjects that process never matched is detached from its parent in the
     * model.
     */
    private void removeDeletedObjects() {
        Set<String> nodesToBeRemoved = getNodesToBeRemoved();
        for (String nodeToBeRemoved : nodesToBeRemoved) {
            ObjectStatusTreeNode node = visibleObjects.get(nodeToBeRemoved);
            treeTableModel.removeNodeFromParent(node);
        }
    }

    /**
     * Works on a copy, so visibleObjects itself is left unchanged.
     */
    private Set<String> getNodesToBeRemoved() {
        Set<String> nodesToBeRemoved = new HashSet<String>(visibleObjects.keySet());
        nodesToBeRemoved.removeAll(updatedNodes);
        return nodesToBeRemoved;
    }
}
