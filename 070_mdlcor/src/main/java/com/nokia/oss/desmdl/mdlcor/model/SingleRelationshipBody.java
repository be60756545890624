package com.nokia.oss.desmdl.mdlcor.model;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.RelationshipAgent;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;

import java.util.NoSuchElementException;

import org.openide.util.NbBundle;

/**
 * Runtime class implementing a single relationship to a domain entity. A
 * domain entity either has a single set of related entities or just a single
 * related entity.
 */
public class SingleRelationshipBody extends RelationshipBody {
	private DomainEntity myRelatedEntity;
	private boolean myPopulated;

	SingleRelationshipBody(String p_name, DomainEntityBody p_body) {
		super(p_name, p_body);
		myPopulated = false;
	}

	/**
	 * Returns a human readable string representation of the single relationship.
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer(getName());
		buffer.append("{ ");
		
		if (isStatic()) {
			String details = (myRelatedEntity != null) ? myRelatedEntity.toString() : "empty";
			buffer.append(details);
		} else {
			buffer.append("dynamic");
		}
		buffer.append(" }");
		return buffer.toString();
	}

	public boolean equals(Object p_object) {

		boolean equal = (this == p_object);

		if (!equal && (p_object instanceof SingleRelationshipBody)) {

			SingleRelationshipBody relationship = (SingleRelationshipBody) p_object;
			// Bodies compare equal only with the same name and the same static/dynamic kind. The
			// stored entity is then compared, even for dynamic bodies.
			if (getName().equals(relationship.getName()) && (isStatic() == relationship.isStatic())) {

				if (myRelatedEntity == null) {

					equal = (relationship.myRelatedEntity == null);
				} else {
					equal = myRelatedEntity.equals(relationship.myRelatedEntity);
				}
			}
		}
		return equal;
	}

	public int hashCode() {
		int hashCode = getName().hashCode();

		if (isStatic() && (myRelatedEntity != null)) {
			// This gives 38 times the name hash plus the entity hash. For example, name hash 2 and
			// entity hash 5 give 2 + 74 + 5 = 81. Dynamic relationships hash by name only, which
			// stays consistent with equals.
			hashCode += 37 * hashCode + myRelatedEntity.hashCode();
		}
		return hashCode;
	}

    @Override
	protected boolean isPopulated() {
        return myPopulated;
    }
	
	/**
	 * Sets the relationship to an entity. The value can be set only once.
	 * 
	 * @param p_entity the entity to be set as the new relationship value.
	 * 
	 * @exception UnsupportedOperationException Thrown if the relationship is
	 *                                          dynamic and has no foreign key.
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
	public void setEntity(DomainEntity p_entity) throws AgentException {
		// Dynamic relationships accept a value only when they have a foreign key. The stored value
		// is then kept, but getEntity() still asks the agent for dynamic relationships.
		if (isStatic() || (getForeignKey() != null)) {

			// Set relationship value for static relationship
			if (!myPopulated) {
				if (p_entity != null) {

					// Check the domain type
					RelationshipType type = getType();

					// The entity must have exactly the relationship's target type ID. A subtype
					// with a different ID is rejected.
					if (!type.getTypeId().equals(p_entity.getTypeId())) {

						Object[] args = { p_entity.getTypeId(), getName(), type.getTypeId() };
						String details = NbBundle.getMessage(SingleRelationshipBody.class,
								"SingleRelationship.IllegalDomainEntityType", args);

						throw new IllegalArgumentException(details);
					}
				}
				myRelatedEntity = p_entity;
				// The value can be set exactly once, and null also counts. Once an empty value has
				// been set, a later call with an entity fails with IllegalStateException.
				myPopulated = true;
			} else {
				String details = NbBundle.getMessage(SingleRelationshipBody.class,
						"SingleRelationship.StaticRelationship", getName());
				throw new IllegalStateException(details);
			}
		} else {
			String details = NbBundle.getMessage(SingleRelationshipBody.class,
					"SingleRelationship.DynamicRelationship", getName());
			throw new UnsupportedOperationException(details);
		}
	}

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
	public DomainEntity getEntity() throws AgentException, EntityDeletedException {
		return getEntity(null);
	}

	/**
	 * Provides the first entity related to this entity.
	 * 
	 * @param aspects    a string array containing the names of the aspects the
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
	public DomainEntity getEntity(String[] aspects) throws AgentException, EntityDeletedException {
		DomainEntity entity = null;
		if (isStatic()) {
			entity = myRelatedEntity;
		} else {
			RelationshipAgent agent = getAgent();
			DomainEntityBody body = null;

			if (aspects == null) {
				body = agent.getEntity(getBody(), getName());
			} else {
				body = agent.getEntity(getBody(), getName(), aspects);
			}
			
			if (body != null) {
				// The agent's body is interned before taking its reference, so callers receive the
				// reference of the interned body. A null body from the agent yields null.
				entity = body.intern().getReference();
			}

		}

		return entity;
	}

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
	public EntityIterator getEntities() throws AgentException, EntityDeletedException {
		return getEntities(null);
	}

	/**
	 * Provides the entity sets for entities related to this entity.
	 * 
	 * @param aspects   a string array containing the names of the aspects that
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
	public EntityIterator getEntities(String[] aspects) throws AgentException, EntityDeletedException {
		// A null entity yields an iterator with no elements. Otherwise it yields exactly one
		// element.
		return new SingleEntityIterator(getEntity(aspects));
	}

    /**
     * Sets the set of related entities. The entities currently in the set are replaced by the entities of the new set.
     * Note that the related entities must be specified in the same order as they should be stored and returned when
     * getEntities is invoked.
     *
     * @param entities An iterator which provides the entities which are intended to be in the set of related entities.
     * @exception UnsupportedOperationException Thrown if the relationship supports a single relationship only.
     * @exception AgentException Thrown if no static relationship is supported and the relationship-related setEntities
     *            agent detects a problem when evaluating the relationship.
     */
    public void setEntities(EntityCollection entities) throws AgentException, UnsupportedOperationException {
    	
    	// More than one entry is rejected outright. An empty collection sets the relationship to
    	// null, which marks it populated and empty.
    	if(entities.size() > 1) {
    		Object[] args = {getName()};
    		String message = NbBundle.getMessage(SingleRelationshipBody.class, "SingleRelationship.SingleEntry", args);
    		throw new UnsupportedOperationException(message);
    	} else if(entities.size() == 0) {
    		setEntity((DomainEntity)null);
    	} else {
    		EntityIterator iterator = entities.iterator();
    		DomainEntity entity = iterator.next();
    		// The iterator is released before setEntity, so it is not left open when setEntity
    		// throws.
    		iterator.release();
    		setEntity( entity );
    	}
    }
    
	/**
	 * Yields at most one entity. It holds no resources, so release() does nothing and isReady() is
	 * always true.
	 */
	private static class SingleEntityIterator implements EntityIterator {
		private DomainEntity myEntity;

		private SingleEntityIterator(DomainEntity p_entity) {
			myEntity = p_entity;
		}

		public boolean hasNext() {
			return myEntity != null;
		}

		public DomainEntity next() throws NoSuchElementException {

			if (myEntity == null) {

				String details = NbBundle.getMessage(SingleRelationshipBody.class,
						"SingleRelationship.NoMoreElements");
				throw new NoSuchElementException(details);
			}
			DomainEntity next = myEntity;
			// Clearing the field makes hasNext() false after the single element has been returned.
			myEntity = null;

			return next;
		}

		public boolean isReady() {
			return true;
		}

		public void release() {
		}

		public void remove() throws UnsupportedOperationException {

			String details = NbBundle.getMessage(SingleRelationshipBody.class,
					"SingleRelationship.RemoveNotSupported");
			throw new UnsupportedOperationException(details);
		}
	}
}
