/*
 * Fetches the immediate children of a tree node from the object status agent and reconciles the
 * node's alarm counts with them. loadChildren reads the tab type from the tree's model, builds a
 * GuiObjectKey from the node's gid and internal id, and asks the agent for that key's children
 * together with the type's additional attributes. The returned list goes to an
 * ImmediateChildrenUpdater, which takes out the entry for the node itself, pushes the count
 * differences up the ancestors and returns the remaining children. The protected factory and agent
 * methods let a subclass replace each collaborator.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.tool.model;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.DefaultObjectStatusColumns;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.GuiObjectKey;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.GuiParameters;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusAgent;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusData;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.SearchCriteria;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.util.ObjectStatusHelper;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JTree;

/**
 * Loads the immediate children of a node and updates the alarm counts of the tree 
 *
 */
public class ObjectStatusChildrenLoader {

	private static final Logger LOGGER = Logger.getLogger(ObjectStatusChildrenLoader.class.getName());

	/**
	 * Loads the children of the node
	 * @param node the node whose children are loaded
	 * @param tree the tree whose model gives the type
	 * @return the children of the node
	 * @throws AgentException
	 */
	public List<ObjectStatusData> loadChildren(ObjectStatusTreeNode node, JTree tree) throws AgentException {

		// The tree's model must be an ObjectStatusTreeTableModel, or this cast fails before any
		// agent call is made.
		String type=((ObjectStatusTreeTableModel)tree.getModel()).getType();

		try {
			return getUpdatedImmediateChildren(node, type);
		} catch (AgentException ae) {
			// The failure is logged at SEVERE and the same exception is rethrown, so the caller
			// still sees it.
			logException(ae);
			throw ae;
		}
	}

	protected void logException(AgentException ae) {
		LOGGER.log(Level.SEVERE, "Failed to retrieve data from client", ae);
	}

	private List<ObjectStatusData> getUpdatedImmediateChildren(
			ObjectStatusTreeNode node, String type) throws AgentException {
		
			// The children have to be fetched first, because updateGui both compares them with the
			// node and filters them.
			List<ObjectStatusData> guiModel = getImmediateChildren(formObjectKey(node), type);
			return getImmediateChildrenUpdater().updateGui(node, guiModel);
			
		
	}

	protected ImmediateChildrenUpdater getImmediateChildrenUpdater() {
		return new ImmediateChildrenUpdater();
	}
	protected TopAssociatedObjectsUpdater getTopAssociatedObjectsUpdater() {
		return new TopAssociatedObjectsUpdater();
	}

	private List<ObjectStatusData> getImmediateChildren(GuiObjectKey objectKey, String type)
			throws AgentException {
		SearchCriteria criteria = new SearchCriteria(true, null, null);
		GuiParameters param = getGuiParameters(type, criteria);
		param.addObjectKey(objectKey);
		param.addAdditionalAttribute(getAdditionalAttributes(type));
		// The agent answers with a map keyed by internal id, so only this node's entry is taken;
		// if it has none, updateGui receives null, logs that no children were found and returns an
		// empty list.
		return (List) getAgent().getChildren(param).get(objectKey.getInternalId());
	}

	protected ObjectStatusAgent getAgent() throws AgentException {
		return ObjectStatusHelper.getObjectStatusAgent();
	}
	
	List<String> getAdditionalAttributes(String type) {
		return ObjectStatusHelper.addAdditionalAttributes(type);
	}

	protected GuiParameters getGuiParameters(String type, SearchCriteria criteria) {
		return new GuiParameters(type, criteria);
	}

	/**
	 * The key is the node's gid plus its INTERNAL_ID attribute, which must hold a String or the
	 * cast below fails.
	 */
	protected GuiObjectKey formObjectKey(ObjectStatusTreeNode node) {
		ObjectStatusData guiObject = node.getGuiObject();
		long gid = guiObject.getGid();
		String internalId = (String) guiObject
				.getAttributeValue(DefaultObjectStatusColumns.INTERNAL_ID.getValue());
		return getNewObjectKey(gid, internalId);
	}

	protected GuiObjectKey getNewObjectKey(long gid, String internalId) {
		return new GuiObjectKey(gid,internalId);
	}
}
