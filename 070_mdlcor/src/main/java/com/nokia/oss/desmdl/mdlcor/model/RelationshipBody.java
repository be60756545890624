package com.nokia.oss.desmdl.mdlcor.model;

import com.nokia.oss.desmdl.mdlcor.agent.AgentContext;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentRegistry;
import com.nokia.oss.desmdl.mdlcor.agent.ExtendedRelationshipAgent;
import com.nokia.oss.desmdl.mdlcor.agent.RelationshipAgent;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;

import org.openide.ErrorManager;
import org.openide.util.NbBundle;

/**
 * Abstract base class of a family of relationship body classes. The class
 * hierarchy is designed to optimize performance by minimizing memory
 * requirements of relationship instances. RelationshipBodyclasses are not part
 * of the external API of the <code>mdlcor</code> package
 */
public abstract class RelationshipBody implements Relationship {
	private String myName;
	private DomainEntityBody myBody;

	protected RelationshipBody(String p_name, DomainEntityBody p_body) {
		myName = p_name;
		myBody = p_body;
	}

	/**
	 * Provides the relationship type of an existing relationship instance.
	 * 
	 * @return The relationship type.
	 */
	public RelationshipType getType() {
		// The type is resolved on every call through the owning body. Calling this after destroy()
		// has cleared the body will fail.
		return myBody.getType().getRelationship(myName);
	}

	/**
	 * Provides the name of an existing relationship instance.
	 * 
	 * @return The relationship name.
	 */
	public String getName() {
		return myName;
	}

	/**
	 * Indicates if the relationship is static, i.e. ODS stored, or dynamic.
	 * 
	 * @return Returns <code>true</code> if the relationship is static and
	 *         returns <code>false</code> otherwise.
	 */
	public boolean isStatic() {
		// Static means not populated by an agent. That flag defaults to false and changes only
		// through RelationshipType.setPopulatedByAgent.
		return !getType().isPopulatedByAgent();
	}

	/**
	 * Indicates if the relationship is a containment relationship, as its type says.
	 */
	public boolean isContainmentRelationship() {
		return getType().isContainmentRelationship();
	}

	/**
	 * Checks if the child entity, evaluated for arborescence purposes, is always a
	 * leaf in the Domain Entity Tree. It assumes that there is at most one
	 * containment relationship between the current entity type and the target
	 * entity type. This method is typically called before the relationship is
	 * <i>navigated</i> to obtain information whether the entity should be
	 * displayed as a leaf or not. There are 2 exceptions when a target entity is
	 * always a leaf:
	 * <ul>
	 * <li>Dynamic single relationships which do not point back to the current
	 * entity. Typically a dynamic agent based single relationship is by definition
	 * a many-to-one parent relationship pointing to another parent tree, which does
	 * not point back to the current tree.</li>
	 * <li>Static single relationships to <i>other</i> entities. (important example:
	 * DGN Element, SDH Transfer Entity)</li>
	 * </ul>
	 * this method should be used only in an arborescence builder or similar use
	 * case.
	 * 
	 * @return a <code>boolean</code> indicating if the target entity is always a
	 *         leaf (<code>true</code>) or not (<code>false</code>).
	 * @exception AgentException raised when target entity cannot be determined
	 */
	public boolean isAlwaysLeaf() throws AgentException {

		boolean isLeaf = false;

		try {

			// A static relationship is a leaf only once populated. It is a leaf when it is empty,
			// or when its single entry is this entity's own reference. Two or more entries give
			// false. An unpopulated static relationship also yields false, without any fetch.
			if (isStatic()) {
				if (isPopulated()) {
					EntityIterator iterator = getEntities();
					if (iterator.hasNext()) {
						isLeaf = myBody.getReference().equals(iterator.next());
						if (iterator.hasNext()) {
							isLeaf = false; // parent tree merge case - more than one leaf
						}
					} else {
						isLeaf = true; // empty parent
					}
					// Releasing here frees the iterator before the method returns. It is skipped
					// if getEntities() or next() throws, because the catch below does not release
					// it.
					iterator.release(); // avoid the use of another iterator
				}
			} else {
				// Only agents that can tell whether a dynamic relationship is reflexive
				// are asked; all others are treated as non-leaf
				RelationshipAgent agent = getAgent();
				// Only an ExtendedRelationshipAgent is asked. A plain agent, or none at all,
				// leaves the dynamic relationship treated as non-leaf.
				if (agent instanceof ExtendedRelationshipAgent) {
					isLeaf = ((ExtendedRelationshipAgent) agent).isAlwaysLeaf(myBody, getName());
				}
			}
		} catch (EntityDeletedException e) {
			// A deleted entity makes the child a leaf only when the deleted entity is this
			// relationship's own anchor. Any other deleted target gives false.
			isLeaf = e.getEntity().equals(myBody.getReference());
		}

		return isLeaf;
	}

	/**
	 * Provides information about the foreign key of the relationship instance.
	 * 
	 * @return A <code>RelationshipKey</code> instance, or <code>null</code> if the
	 *         relationship instance has no foreign key.
	 * 
	 * @see com.nokia.oss.desmdl.mdlcor.model.RelationshipKey
	 */
	public RelationshipKey getForeignKey() {
		return getType().getForeignKey();
	}

	//
	// Instantiate a browser relationship
	//
	public static RelationshipBody instance(DomainEntityBody p_body, String p_name) {

		// Search relationship definition
		RelationshipBody relationship = null;
		// The relationship name must be defined on the body's domain type. The calls below
		// dereference the looked-up type without a null check.
		RelationshipType type = p_body.getType().getRelationship(p_name);

		// Determine the relationship type
		if (type.supportsMultipleEntries()) {

			// Multiplicity alone picks the subclass. Foreign keys are only read for single
			// relationships.
			relationship = new MultipleRelationshipBody(p_name, p_body);
		} else {
			relationship = new SingleRelationshipBody(p_name, p_body);

			// A single relationship with a foreign key is pre-populated from the anchor's aspect
			// attribute. Any failure (missing aspect, wrong cast, wrong type, repeated set) is
			// only logged as informational. The body is then returned unpopulated rather than
			// failing creation.
			if (type.hasForeignKey()) {

				try {
					// Retrieve anchor object and foreign key
					DomainEntity entity = p_body.getReference();
					RelationshipKey key = type.getForeignKey();

					// Retrieve aspect content
					Aspect aspect = p_body.getAspect(key.getAspectId(entity));

					// Retrieve foreign key value
					DomainEntity related = (DomainEntity) aspect.getAttributeValue(key.getAttributeName(entity));

					// Set the foreign key
					relationship.setEntity(related);
				} catch (Exception e) {
					ErrorManager.getDefault().getInstance("com.nokia.oss.desmdl").notify(ErrorManager.INFORMATIONAL, e);
				}
			}
		}
		return relationship;
	}

	/**
	 * Checks if this relationship body is populated, for example retrieved from the server.
	 *
	 * @return <code>true</code> if this relationship body is populated and <code>false</code> otherwise.
	 */
    protected abstract boolean isPopulated();

	/**
	 * Provides a single entity between two DomainEntity instances.
	 * 
	 * @return the entity related to the current entity or <code>null</code> if no
	 *         entity exists
	 * @exception UnsupportedOperationException Thrown if the relationship does not
	 *                                          support single entries.
	 * @exception EntityDeletedException        Thrown if the related entity has
	 *                                          been deleted.
	 * @exception AgentException                Thrown if a relationship agent
	 *                                          detects a problem when evaluating
	 *                                          the relationship.
	 * 
	 * @see #getEntity(String[])
	 */
	public abstract DomainEntity getEntity()
			throws UnsupportedOperationException, AgentException, EntityDeletedException;

	/**
	 * Provides the first entity related to this entity.
	 * 
	 * @param p_aspects  a string array containing the names of the aspects the
	 *                   <code>DomainEntity</code> should transparently be
	 *                   populated with, or <code>null</code> if no aspect should be
	 *                   transparently provided.
	 * 
	 * @return the entity related to the current entity or <code>null</code> if no
	 *         entity exists
	 * @exception UnsupportedOperationException Thrown if the relationship does not
	 *                                          support single entries.
	 * @exception EntityDeletedException        Thrown if the related entity has
	 *                                          been deleted.
	 * @exception AgentException                Thrown if a relationship agent
	 *                                          detects a problem when evaluating
	 *                                          the relationship.
	 * 
	 * @see #getEntity()
	 */
	public abstract DomainEntity getEntity(String[] p_aspects)
			throws UnsupportedOperationException, AgentException, EntityDeletedException;

	/**
	 * Provides the entities related to this entity.
	 * 
	 * @return an iterator to iterate over the entities related to the current
	 *         entity. If the relationship has no entries, the iterator has no
	 *         elements. If the relationship allows a single entry only, the
	 *         iterator will return a single element.
	 * @exception EntityDeletedException Thrown if a related entity has been deleted,
	 *                                   or if no related entity has been found.
	 * @exception AgentException         Thrown if a relationship agent detects a
	 *                                   problem when evaluating the relationship.
	 */
	public abstract EntityIterator getEntities() throws AgentException, EntityDeletedException;

	/**
	 * Provides the entity sets for entities related to this entity.
	 * 
	 * @param p_aspects a string array containing the names of the aspects that
	 *                  should transparently be populated/loaded in
	 *                  <code>DomainEntity</code> instances returned by the iterator,
	 *                  or <code>null</code> if no aspect should be transparently
	 *                  loaded.
	 * @return an iterator to iterate over the entities related to the current
	 *         entity. If the relationship has no entries, the iterator has no
	 *         elements.
	 * @exception EntityDeletedException Thrown if a related entity has been deleted,
	 *                                   or if no related entity has been found.
	 * @exception AgentException         Thrown if a relationship agent detects a
	 *                                   problem when evaluating the relationship.
	 */
	public abstract EntityIterator getEntities(String[] p_aspects) throws AgentException, EntityDeletedException;

	/**
	 * Sets the relationship to an entity.
	 * 
	 * @param p_entity the entity to be set as the new relationship value.
	 * 
	 * @exception UnsupportedOperationException Thrown if the relationship does not
	 *                                          support single entities.
	 * @exception IllegalArgumentException      Thrown if the entity is of the wrong
	 *                                          type.
	 * @exception AgentException                Thrown only for dynamic relationships
	 *                                          if the (foreign) key property does
	 *                                          not support write operations or if
	 *                                          the relationship-related setEntity
	 *                                          agent detects a problem when
	 *                                          evaluating the relationship.
	 * @exception IllegalStateException         Thrown if relationship value has
	 *                                          already been setup before
	 */
	public abstract void setEntity(DomainEntity p_entity) throws AgentException;

	/**
	 * Sets the set of related entities. The entities currently in the set are
	 * replaced by the entities of the new set. Note that the related entities must
	 * be specified in the same order as they should be stored and returned when
	 * getEntities is invoked.
	 * 
	 * @param p_entities An iterator which provides the entities which are intended
	 *                   to be in the set of related entities.
	 * @exception UnsupportedOperationException Thrown if the relationship supports a
	 *                                          single relationship only.
	 * @exception AgentException                Thrown if no static relationship is
	 *                                          supported and the relationship-related
	 *                                          setEntities agent detects a problem
	 *                                          when evaluating the relationship.
	 */
	public abstract void setEntities(EntityCollection p_entities) throws UnsupportedOperationException, AgentException;

	/**
	 * Used to release resources held by this instance.
	 */
	public void destroy() {

		// Is pinned?
		if (myBody.isPinned()) {

			// A pinned body keeps its name and body. The condition is only logged, not thrown, so
			// callers cannot rely on destroy() having released anything.
			Object[] args = { getName(), myBody };
			String message = NbBundle.getMessage(RelationshipBody.class, "RelationshipBody.Pinned", args);
			ErrorManager.getDefault().getInstance("com.nokia.oss.desmdl")
					.notify(ErrorManager.INFORMATIONAL, new IllegalStateException(message));
		}

		// Release resources
		else {
			myName = null;
			myBody = null;
		}
	}

	/**
	 * Checks if this instance has already been destroyed.
	 */
	public boolean isDestroyed() {
		// Destruction is tracked through the name only. After a refused destroy() on a pinned body
		// this still reports false.
		return myName == null;
	}

	/**
	 * The agent is looked up by the anchor's type ID and the relationship name on every call. The
	 * result may be null when nothing is registered.
	 */
	RelationshipAgent getAgent() throws AgentException {
		AgentContext context = DomainEntityBody.getAgentContext();

		// Determine the agent for this relationship
		AgentRegistry registry = context.getAgentRegistry();
		String domainType = getBody().getTypeId();
		String name = getName();
		RelationshipAgent agent = registry.getRelationshipAgent(domainType, name);

		return agent;
	}

	DomainEntityBody getBody() {
		return myBody;
	}

	void setBody(DomainEntityBody p_body) {

		// A body may be swapped only for one with the same type ID and key, for example another
		// body instance for the same entity. The first assignment, or passing the same instance
		// again, is always accepted. A null p_body is only accepted while no body is set.
		if ((myBody != null) && (myBody != p_body)) {

			// If not the same type or same key, complain
			if (!myBody.getTypeId().equals(p_body.getTypeId()) || !myBody.getKey().equals(p_body.getKey())) {

				Object[] args = { myName, p_body.toString() };
				String message = NbBundle.getMessage(RelationshipBody.class, "RelationshipBody.InvalidBody", args);

				throw new IllegalArgumentException(message);
			}
		}
		myBody = p_body;
	}
}
