package com.nokia.oss.mofcli.client.actions;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.mofcli.client.relationship.agent.controller.AgentRelationshipController;
import com.nokia.oss.mofcli.client.relationship.agent.ui.AgentRelationshipView;
import com.nokia.oss.mofcli.client.relationship.controller.RelationshipController;
import com.nokia.oss.mofcli.client.relationship.ui.RelationshipView;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;

import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

/**
 * Sets Agent Object relationsip
 *
 *
 */
public class AgentRelationshipAction extends RelationshipAction {

	private static final String HELP_SET_ID = "mofdesktop,Associating MO to Agent object Help";
	/**
	 * Returned as is by getObjectName, as the operation constant below is by getOperationName.
	 */
	private static String USER_DEFINED_AUTHORIZED_OBJECT = "CM_ManagedObject";
	private static String USER_DEFINED_AUTHORIZED_OPERATION = "CM_ManagedObject_Agent_Association";
	private String name = NbBundle.getMessage(AgentRelationshipAction.class, "AgentRelationshipAction.label");


	/**
	 * Returns the name of Agent Relationship.
	 *
	 * @return name : Relatonship name
	 */
	@Override
	public String getName() {

		return name;
	}

	/**
	 * Checks the selected node is supported or not.
	 *
	 * @param node : selected node
	 *
	 * @return Boolean
	 */
	@Override
	protected boolean isAssociationSupported(Node node) {
		// A node qualifies only when its entity's classDef has the connectivity adaptation id and
		// an id other than PLMN. The entity, its classDef attribute, the adaptation id and the
		// class id must be non-null, or this throws NullPointerException.
		DomainEntity domainEntity = getDomainEntityFromNode(node);
		ClassDef classDef = (ClassDef) domainEntity.getAttributeValue("classDef");
		String adaptationId = classDef.getAdaptationId();

		return isNasdaConnectivityAdaptation(adaptationId)
				&& !isPlmnClass(classDef);
	}

	/**
	 * Return the relationship view instance of each node.
	 *
	 * @param Node[] : Array of selected nodes
	 */
	@Override
	protected RelationshipView getRelationshipView(Node[] nodes) {
		// Only the first selected node's entity drives the controller and the view, so nodes must
		// be non-empty.
		DomainEntity domainEntity = getDomainEntityFromNode(nodes[0]);
		RelationshipController controller = new AgentRelationshipController(domainEntity);

		return new AgentRelationshipView(controller);
	}

	/**
	 * Returns the object name say CM_ManagedObject.
	 *
	 * @return
	 */
	public String getObjectName() {
		return USER_DEFINED_AUTHORIZED_OBJECT;
	}

	/**
	 * Returns the operation name say CM_ManagedObject_Agent_Association.
	 *
	 * @return
	 */
	public String getOperationName() {
		return USER_DEFINED_AUTHORIZED_OPERATION;
	}

	/**
	 * Returns the name of help tag.
	 *
	 * @return
	 */
	@Override
	public HelpCtx getHelpCtx() {
		return new HelpCtx(HELP_SET_ID);
	}

	/**
	 * Checks selected node is from PLMN class or not.
	 *
	 * @param : Basic class definition
	 *
	 * @return true / false
	 */
	private boolean isPlmnClass(ClassDef classDef) {
		// Exact, case-sensitive comparison of the class id.
		return classDef.getId().equals("PLMN");
	}

	/**
	 * Checks selected node from Nasda connectivity adaptation.
	 *
	 * @param adaptationId : Adaptation name
	 *
	 * @return true / false
	 */
	private boolean isNasdaConnectivityAdaptation(String adaptationId) {
		// Exact, case-sensitive match against a single adaptation id.
		return adaptationId.equals("com.jalrorio.netact.nasda.connectivity");
	}

}
