package com.nokia.oss.desmdl.mdlcor.agent;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;

/**
 * This interface defines extended relationship agent services
 */
public interface ExtendedRelationshipAgent extends RelationshipAgent {

	/**
	 * The relationship is said to be always leaf when the agent guarantees this relationship would never have nested
	 * entities for the specified relationship. The agent does not have to guarantee that a leaf relationship is absent
	 * for a non leaf relationship. Hence if a relationship is always leaf it is also not always non leaf.
	 * 
	 * Ex: getRoots() and findPathFromRoot should not be invoked for a leaf relationship.
	 * 
	 * @return true if this relationship is always leaf false otherwise
	 */
	public boolean isAlwaysLeaf(DomainEntityBody _entity, String _relationship);
}
