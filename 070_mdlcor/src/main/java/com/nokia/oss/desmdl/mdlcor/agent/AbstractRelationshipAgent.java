/*
 * Default relationship agent in which every navigation method throws
 * UnsupportedOperationException. The message is localized and names the relationship or
 * configuration that was asked for. Subclasses override only the single-entity, multi-entity or
 * containment queries they support, and the rest keep failing at call time.
 */
package com.nokia.oss.desmdl.mdlcor.agent;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyIterator;

import org.openide.util.NbBundle;

/**
 * This is an abstract base agent to support relationships. 
 */

public abstract class AbstractRelationshipAgent extends AbstractAgent implements RelationshipAgent {


	/**
	 * The aspect-name overloads share this default with the plain ones; overriding one overload
	 * leaves the other throwing, so a subclass supporting a relationship must implement both.
	 */
	public EntityBodyIterator getEntities(DomainEntityBody entity, String relationshipName,
										  String[] aspectNames)
				throws AgentException, EntityDeletedException {
		String details = NbBundle.getMessage(AbstractRelationshipAgent.class, "UnsupportedSingleRelationship", relationshipName);
		throw new UnsupportedOperationException(details);
	}

	public DomainEntityBody getEntity(DomainEntityBody entity, String relationshipName,
									  String[] aspectNames)
				throws AgentException, EntityDeletedException {
		String details = NbBundle.getMessage(AbstractRelationshipAgent.class, "UnsupportedMultipleRelationship", relationshipName);
		throw new UnsupportedOperationException(details);
	}

	public EntityBodyIterator getEntities(DomainEntityBody entity, String relationshipName)
			throws AgentException, EntityDeletedException {
		String details = NbBundle.getMessage(AbstractRelationshipAgent.class, "UnsupportedSingleRelationship", relationshipName);
		throw new UnsupportedOperationException(details);
	}

	public DomainEntityBody getEntity(DomainEntityBody entity, String relationshipName)
			throws AgentException, EntityDeletedException {
		String details = NbBundle.getMessage(AbstractRelationshipAgent.class, "UnsupportedMultipleRelationship", relationshipName);
		throw new UnsupportedOperationException(details);
	}

	/**
	 * Root queries and findPathFromRoot build their message from the configuration name, not the
	 * entity type name.
	 */
	public EntityBodyIterator getRoots(String entityTypeName, String aspectConfigName,
									   String[] aspectNames)
			throws AgentException {
		String details = NbBundle.getMessage(AbstractRelationshipAgent.class, "UnsupportedContainmentRelationship", aspectConfigName);
		throw new UnsupportedOperationException(details);
	}

	public EntityBodyIterator getRoots(String entityTypeName, String aspectConfigName)
			throws AgentException {
		String details = NbBundle.getMessage(AbstractRelationshipAgent.class, "UnsupportedContainmentRelationship", aspectConfigName);
		throw new UnsupportedOperationException(details);
	}

	public DomainEntityBody[] findPathFromRoot(DomainEntityBody leaf, String configurationName)
			throws EntityDeletedException, AgentException {
		String details = NbBundle.getMessage(AbstractRelationshipAgent.class, "UnsupportedContainmentRelationship", configurationName);
		throw new UnsupportedOperationException(details);
	}

}
