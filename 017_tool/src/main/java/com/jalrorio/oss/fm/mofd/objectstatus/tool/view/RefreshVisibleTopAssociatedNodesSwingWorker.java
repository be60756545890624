/*
 * Refreshes the top associated objects under every expanded root object of the tree, then prunes
 * the ones the server no longer returns. populateExpandedObjects first records expanded root
 * objects by GuiObjectKey, and records other expanded nodes and all children of expanded nodes by
 * internal ID. doInBackground queries one root at a time through an iterator and publishes each
 * batch as a one-entry map. process merges each map into the model on the event thread and fills
 * updatedNodes. After a normal finish, done removes top associated nodes that were never updated
 * and forgets the visible objects beneath them; failures reported by the iterators are shown
 * together in one dialog.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.tool.view;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.jalrorio.oss.fm.model.ObjectKey;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.DefaultObjectStatusColumns;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.GuiObjectKey;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.GuiParameters;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusAgent;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusData;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusDataIterator;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.SearchCriteria;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.model.ObjectStatusTreeNode;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.model.ObjectStatusTreeTableModel;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.model.TopAssociatedObjectsUpdater;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.util.ObjectStatusHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingWorker;
import javax.swing.tree.TreePath;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.NbBundle;

public class RefreshVisibleTopAssociatedNodesSwingWorker extends
		SwingWorker<Map<String, ObjectStatusTreeNode>, Map<GuiObjectKey, List<ObjectStatusData>>> {

	private static final Logger LOGGER = Logger.getLogger(RefreshVisibleTopAssociatedNodesSwingWorker.class.getName());
	private ObjectStatusToolController controller;
	private ObjectStatusTreeNode root;
	private ObjectStatusAgent objectStatusAgent;
	private ObjectStatusTreeTableModel treeTableModel;
	private Set<String> updatedNodes = new HashSet<String>();
	/**
	 * Expanded nodes whose data is a root object; its keys drive the queries in doInBackground and
	 * select the parent node in process.
	 */
	private Map<GuiObjectKey, ObjectStatusTreeNode> expandedRoots = new HashMap<GuiObjectKey, ObjectStatusTreeNode>();
	/**
	 * Maps internal ID to node for expanded non-root nodes and for every child of an expanded
	 * node; doInBackground returns this map.
	 */
	private Map<String, ObjectStatusTreeNode> visibleObjects = new HashMap<String, ObjectStatusTreeNode>();
	/**
	 * Holds one updater per root key, kept across batches so that a root's later batches reuse the
	 * updater created for its first.
	 */
	private Map<GuiObjectKey, TopAssociatedObjectsUpdater> objectStatusTreeNodeUpdaters = new HashMap<GuiObjectKey, TopAssociatedObjectsUpdater>();

	public RefreshVisibleTopAssociatedNodesSwingWorker(ObjectStatusAgent objectStatusAgent,
			ObjectStatusToolController controller) {
		this.objectStatusAgent = objectStatusAgent;
		this.controller = controller;
		this.treeTableModel = (ObjectStatusTreeTableModel) controller.getTreeTable().getTreeModel();
		this.root = (ObjectStatusTreeNode) treeTableModel.getRoot();
	}

	/**
	 * Exposes the live set filled by process, not a copy.
	 */
	public Set<String> getUpdatedNodes() {
		return updatedNodes;
	}

	/**
	 * Each root gets fresh GuiParameters that carry only its own key. iteratorCount is not reset
	 * between roots, so fetchBatchSize depends on the overall batch count: after a first root that
	 * needed three batches, the second root's first batch is fetched with count 4. Failures from
	 * every iterator are merged by ObjectKey and reported once, after all roots are done.
	 */
	@Override
	protected Map<String, ObjectStatusTreeNode> doInBackground() throws AgentException {
		LOGGER.log(Level.FINEST, "Start Time : {0}", new Date());
		int iteratorCount = 1;
		populateExpandedObjects();
		GuiParameters guiParam = null;
		Set<GuiObjectKey> guiObjectKeys = getExpandedRootsKeySet();
		Map<ObjectKey, String> failures = new HashMap<ObjectKey, String>();

		for (GuiObjectKey guiObjectKey : guiObjectKeys) {
			guiParam = createGuiParam();
			guiParam.addObjectKey(guiObjectKey);
			LOGGER.log(Level.FINEST, "Querying server for current list {0}", guiObjectKey);
			ObjectStatusDataIterator topMostObjectsIterator = getTopMostObjectIterator(guiParam);
			if (!topMostObjectsIterator.getFailures().isEmpty()) {
				failures.putAll(topMostObjectsIterator.getFailures());
			}
			while (topMostObjectsIterator.hasNext()) {
				Map<GuiObjectKey, List<ObjectStatusData>> topMostAssociatedObjects = new HashMap<GuiObjectKey, List<ObjectStatusData>>();
				List<ObjectStatusData> nextBatch = topMostObjectsIterator.getNext(ObjectStatusHelper
						.fetchBatchSize(iteratorCount));
				topMostAssociatedObjects.put(guiObjectKey, nextBatch);
				LOGGER.log(Level.FINEST, "reloading the Objects :  {0}", topMostAssociatedObjects);
				iteratorCount++;
				// Each published map has a single entry, so process handles one root per map.
				publish(topMostAssociatedObjects);
			}
		}
		if (!failures.isEmpty()) {
			showFailedWorkingSets(failures);
		}
		return visibleObjects;
	}

	/**
	 * Builds one HTML line per failure: the DN in bold, " : ", then the reason, or the bundle text
	 * looked up through LoadChildrenSwingWorker when the reason is null or blank. The dialog
	 * offers only an OK button.
	 */
	private void showFailedWorkingSets(final Map<ObjectKey, String> failures) {
		String unknownReason = NbBundle.getMessage(LoadChildrenSwingWorker.class, "TopMostAssociatedLoadingErrorReason");
		String newLine = "<br/>";
		String boldStart = "<b>";
		String boldEnd = "</b>";
		String delimeter = " : ";
		StringBuilder errorMessage = new StringBuilder();
		for (Map.Entry<ObjectKey, String> failure : failures.entrySet()) {
			errorMessage.append(boldStart);
			errorMessage.append(failure.getKey().getDN());
			errorMessage.append(boldEnd);
			errorMessage.append(delimeter);
			if (failure.getValue() != null && !failure.getValue().trim().isEmpty()) {
				errorMessage.append(failure.getValue());
			} else {
				errorMessage.append(unknownReason);
			}
			errorMessage.append(newLine);
		}
		String title = NbBundle.getMessage(RefreshVisibleTopAssociatedNodesSwingWorker.class,
				"TopMostAssociatedLoadingErrorTitle");
		String message = NbBundle.getMessage(RefreshVisibleTopAssociatedNodesSwingWorker.class,
				"RefreshTopMostAssociatedLoadingError", errorMessage);
		NotifyDescriptor notifyDescriptor = new NotifyDescriptor(message, title, NotifyDescriptor.OK_CANCEL_OPTION,
				NotifyDescriptor.ERROR_MESSAGE, new Object[] { NotifyDescriptor.OK_OPTION },
				NotifyDescriptor.OK_OPTION);

		DialogDisplayer.getDefault().notify(notifyDescriptor);
	}

	/**
	 * Package-private, like getExpandedRootsKeySet, so the server call and the root key set can be
	 * overridden within the package.
	 */
	ObjectStatusDataIterator getTopMostObjectIterator(GuiParameters guiParam) throws AgentException {
		return objectStatusAgent.getTopMostObjectsIterator(guiParam);
	}

	Set<GuiObjectKey> getExpandedRootsKeySet() {
		return expandedRoots.keySet();
	}

	/**
	 * Runs on the event thread, and a root's updater is created with its first batch. Objects
	 * already in visibleObjects get their new data, have their index under the root recorded and
	 * are marked updated. Any other object becomes a new child node of the root, and all new nodes
	 * are added together after the loop.
	 */
	@Override
	protected void process(List<Map<GuiObjectKey, List<ObjectStatusData>>> chunks) {
		for (Map<GuiObjectKey, List<ObjectStatusData>> topMostAssociatedObjects : chunks) {
			for (Map.Entry<GuiObjectKey, List<ObjectStatusData>> entry : topMostAssociatedObjects.entrySet()) {
				ObjectStatusTreeNode parent = expandedRoots.get(entry.getKey());
				List<ObjectStatusTreeNode> toBeAddedNodes = new ArrayList<ObjectStatusTreeNode>();
				List<ObjectStatusData> topMostAssociatedObjectList = topMostAssociatedObjects.get(entry.getKey());
				objectStatusTreeNodeUpdaters.computeIfAbsent(entry.getKey(), key -> new TopAssociatedObjectsUpdater()).updateGui(parent, topMostAssociatedObjectList);
				// Sized for the case where every returned object is already visible;
				// updatedChildArrayIndex counts the filled slots.
				int updatedChildIndices[] = new int[(topMostAssociatedObjectList.size())];
				int updatedChildArrayIndex = 0;
				LOGGER.log(Level.FINEST, "Top Associated Nodes returned from server for Root {0} are {1}", new Object[] {
						parent, topMostAssociatedObjectList });
				for (ObjectStatusData objectStatusData : topMostAssociatedObjectList) {
					String internalID = getInternalID(objectStatusData);
					if (visibleObjects.containsKey(internalID)) {
						ObjectStatusTreeNode topMostAssociatedNode = visibleObjects.get(internalID);
						topMostAssociatedNode.setGuiObject(objectStatusData);
						updatedChildIndices[updatedChildArrayIndex++] = parent.getIndex(topMostAssociatedNode);
						getUpdatedNodes().add(internalID);
						LOGGER.log(Level.FINEST, "Updated Top associted object {0}", internalID);
					} else if (expandedRoots.containsKey(entry.getKey())) {
						toBeAddedNodes.add(new ObjectStatusTreeNode(objectStatusData));
					}
				}
				if (updatedChildArrayIndex > 0) {
					treeTableModel.updateChildren(parent, updatedChildIndices);
				}
				if (!toBeAddedNodes.isEmpty()) {
					treeTableModel.addNodes(parent,
							toBeAddedNodes.toArray(new ObjectStatusTreeNode[toBeAddedNodes.size()]));
				}
			}
		}
	}

	/**
	 * Pruning happens only after a normal completion. An interrupt while waiting restores the
	 * thread's interrupt flag, and a failure in doInBackground is logged with its underlying
	 * cause.
	 */
	@Override
	protected void done() {
		try {
			get();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			LOGGER.log(Level.WARNING, "Refresh of top associated nodes was interrupted", e);
			return;
		} catch (ExecutionException e) {
			LOGGER.log(Level.WARNING, "Refresh of top associated nodes failed", e.getCause());
			return;
		}
		removeDeletedObjects();
		LOGGER.log(Level.FINEST, "End Time : {0}", new Date());
	}

	/**
	 * Walks every expanded path below the tree root and skips the root itself. Expanded root
	 * objects go into expandedRoots and other expanded nodes into visibleObjects. In both cases
	 * the node's children go into visibleObjects, so the children of an expanded root are the top
	 * associated nodes that process can match.
	 */
	private void populateExpandedObjects() {
		Enumeration<TreePath> expandedDescendants = controller.getTreeTable().getTree()
				.getExpandedDescendants(new TreePath(root));

		while (expandedDescendants.hasMoreElements()) {
			ObjectStatusTreeNode treeNode = (ObjectStatusTreeNode) expandedDescendants.nextElement()
					.getLastPathComponent();
			if (!treeNode.equals(root)) {
				if (treeNode.getGuiObject().isRootObject()) {
					expandedRoots.put(formObjectKey(treeNode), treeNode);
				} else {
					visibleObjects.put(getInternalID(treeNode), treeNode);
				}
				addLeafNodes(treeNode);
			}
		}
	}

	/**
	 * Adds only direct children, keyed by internal ID; a later node with the same ID replaces the
	 * earlier one.
	 */
	private void addLeafNodes(ObjectStatusTreeNode treeNode) {
		if (!treeNode.isLeaf()) {
			Enumeration children = treeNode.children();
			while (children.hasMoreElements()) {
				ObjectStatusTreeNode child = (ObjectStatusTreeNode) children.nextElement();
				visibleObjects.put(getInternalID(child), child);
			}
		}
	}

	/**
	 * Pairs the GID from getGid on the node's data with its internal ID attribute to key the root
	 * in expandedRoots.
	 */
	private GuiObjectKey formObjectKey(ObjectStatusTreeNode node) {
		long gid = node.getGuiObject().getGid();
		String internalId = (String) node.getGuiObject().getAttributeValue(
				DefaultObjectStatusColumns.INTERNAL_ID.getValue());
		return new GuiObjectKey(gid, internalId);
	}

	String getInternalID(ObjectStatusTreeNode node) {
		return getInternalID(node.getGuiObject());
	}

	String getInternalID(ObjectStatusData data) {
		return (String) data.getAttributeValue(DefaultObjectStatusColumns.INTERNAL_ID.getValue());
	}

	/**
	 * Builds the common query settings without any object key; doInBackground adds one root key to
	 * each fresh instance.
	 */
	GuiParameters createGuiParam() {
		SearchCriteria criteria = new SearchCriteria(true, null, null);
		String toolType = treeTableModel.getType();
		GuiParameters guiParameters = new GuiParameters(toolType, criteria);
		guiParameters.addAdditionalAttribute(ObjectStatusHelper.addAdditionalAttributes(toolType));
		return guiParameters;
	}

	/**
	 * The candidates are visible IDs that process never updated. Only candidates whose parent is a
	 * root object are detached from the model; deeper candidates stay in the tree. Then every
	 * visible ID whose derived top-most ID is among the candidates is dropped from visibleObjects,
	 * which clears the detached node and the entries below it.
	 */
	private void removeDeletedObjects() {
		Set<String> nodesToBeRemoved = getNodesToBeRemoved();

		if (!nodesToBeRemoved.isEmpty()) {
			for (String nodeToBeRemoved : nodesToBeRemoved) {
				ObjectStatusTreeNode node = visibleObjects.get(nodeToBeRemoved);
				if (isNodeTopAssociated(node)) {
					treeTableModel.removeNodeFromParent(node);
					LOGGER.log(Level.FINEST, "Removed top associated node {0}", node.getDisplayText());
				}
			}
			Set<String> keySet = new HashSet<String>(visibleObjects.keySet());
			// Iterates a copy of the keys because entries are removed from visibleObjects inside
			// the loop.
			for (String internalID : keySet) {
				String topMostInternalID = getTopMostAssociatedInternalID(internalID);
				if (nodesToBeRemoved.contains(topMostInternalID)) {
					visibleObjects.remove(internalID);
					LOGGER.log(Level.FINEST, "Removed internalID {0} from visibleObjects", internalID);
				}
			}
		}
	}
	
	// Derives the internal ID of the top-most associated object from the first two "//" parts.
	private String getTopMostAssociatedInternalID(String internalID){
		// Example: "S//T//X" splits into S, T and X and yields "S//T//T". The ID must have at
		// least two parts for split[1] to exist.
		String[] split = internalID.split("//");
		return formTopMostAssociationID(split[0], split[1]);
	}
	
	/**
	 * Repeats the top-most DN after the site DN, so a top-most object's own ID has the form
	 * site//dn//dn and maps to itself.
	 */
	private String formTopMostAssociationID(String siteDN, String topMostAssociatedDN) {
		StringBuffer topAssociationID = new StringBuffer(siteDN);
		topAssociationID.append("//");
		topAssociationID.append(topMostAssociatedDN);
		topAssociationID.append("//");
		topAssociationID.append(topMostAssociatedDN);
		return topAssociationID.toString();
	}

	/**
	 * A node counts as top associated when its parent's data is a root object; the node must have
	 * a parent.
	 */
	private boolean isNodeTopAssociated(ObjectStatusTreeNode node) {
		return ((ObjectStatusTreeNode) node.getParent()).getGuiObject().isRootObject();
	}

	/**
	 * Protected, so a subclass can change which IDs are pruned; it works on a copy of the key set.
	 */
	protected Set<String> getNodesToBeRemoved() {
		Set<String> nodesToBeRemoved = new HashSet<String>(visibleObjects.keySet());
		nodesToBeRemoved.removeAll(updatedNodes);
		return nodesToBeRemoved;
	}
}
