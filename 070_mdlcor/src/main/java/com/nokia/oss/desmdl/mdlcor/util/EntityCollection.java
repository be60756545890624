package com.nokia.oss.desmdl.mdlcor.util;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;

import java.awt.datatransfer.Transferable;
import java.io.Serializable;
import java.util.Set;

/**
 * A generic collection interface, ala Collection, for a collection of {@link DomainEntity}
 * objects of a single {@link DomainEntityType}.
 */
public interface EntityCollection
	extends Serializable
{
	/**
	 * Identifies the single type shared by all members. EntityCollator.quickSort relies on add
	 * returning false for an entity that is already present, and counts such repeats as
	 * duplicates.
	 */
	String getTypeId();

	/**
	 * Returned as a raw Set, so the element type is not checked by the compiler.
	 */
	Set keys();

	/**
	 * Get the type for the entities in this collection.
	 * @return The type.
	 * @throws LookupException
	 * @throws ModelException
	 */
	DomainEntityType getType()
		throws LookupException, ModelException;

	/**
	 * Add an entity to the collection by entity id (domain entity body).
	 * @param id The entity id.
	 * @throws ModelException
	 */
	boolean add(DomainEntityBody id)
		throws ModelException;

	/**
	 * Add an entity to the collection.
	 * @param entity An object that implements the DomainEntity interface.
	 * @throws ModelException
	 */
	boolean add(DomainEntity entity)
		throws ModelException;

	/**
	 * Add all entities from the specified collection to this collection.
	 * @param collection An entity collection.
	 * @throws ModelException
	 */
	boolean addAll(EntityCollection collection)
		throws ModelException;

	/**
	 * Add all entities contained in the specified collection.
	 * @param collection A collection of entity ids.
	 * @throws ModelException
	 */
	boolean addAll(EntityBodyCollection collection)
		throws ModelException;

	/**
	 * Clear all entities from the collection.
	 */
	void clear();

	/**
	 * Does this entity exist in the collection?
	 * @param id The entity id.
	 * @return true/false.
	 * @throws ModelException
	 */
	boolean contains(DomainEntityBody id)
		throws ModelException;

	/**
	 * Does this entity exist in the collection?
	 * @param entity The entity.
	 * @return true/false.
	 * @throws ModelException
	 */
	boolean contains(DomainEntity entity)
		throws ModelException;

	/**
	 * Lookup by key. Unlike the other contains overloads, it declares no ModelException.
	 */
	boolean contains(DomainEntityKey key);

	/**
	 * Does this collection of entities exist in the collection?
	 * @param collection The collection to check.
	 * @return true/false.
	 * @throws ModelException
	 */
	boolean containsAll(EntityCollection collection)
		throws ModelException;

	/**
	 * Does this collection of entities exist in the collection?
	 * @param collection The collection to check.
	 * @return true/false.
	 * @throws ModelException
	 */
	boolean containsAll(EntityBodyCollection collection)
		throws ModelException;

	/**
	 * Redeclared with the Object contract: collections that are equal must return equal hash
	 * codes.
	 */
	boolean equals(Object obj);

	public int hashCode();

	/**
	 * Is the collection empty?
	 * @return true/false.
	 */
	boolean isEmpty();

	/**
	 * The returned iterator should be released after use. EntityCollator.simpleSort releases its
	 * iterator once every entity has been read.
	 */
	EntityIterator iterator();

	/**
	 * Remove the entity from the collection.
	 * @param id The entity id.
	 * @return true/false.
	 * @throws ModelException
	 */
	boolean remove(DomainEntityBody id)
		throws ModelException;

	/**
	 * Remove the entity from the collection.
	 * @param entity The entity.
	 * @return true/false.
	 * @throws ModelException
	 */
	boolean remove(DomainEntity entity)
		throws ModelException;

	/**
	 * Remove the collection of entities from this collection.
	 * @param collection The collection of entities to remove.
	 * @return true/false.
	 * @throws ModelException
	 */
	boolean removeAll(EntityCollection collection)
		throws ModelException;

	/**
	 * Remove the collection of entities from this collection.
	 * @param collection The collection of entities to remove.
	 * @return true/false.
	 * @throws ModelException
	 */
	boolean removeAll(EntityBodyCollection collection)
		throws ModelException;

	/**
	 * Retain from this collection only the specified entities.
	 * @param collection The collection of entities to retain.
	 * @return true/false.
	 * @throws ModelException
	 */
	boolean retainAll(EntityCollection collection)
		throws ModelException;

	/**
	 * Retain from this collection only the specified entities.
	 * @param collection The collection of entities to retain.
	 * @return true/false.
	 * @throws ModelException
	 */
	boolean retainAll(EntityBodyCollection collection)
		throws ModelException;

	/**
	 * The size of this collection.
	 */
	int size();

	/**
	 * Return an array of the entities in the collection.
	 */
	DomainEntity [] toArray();

	/**
	 * Create and return a transferable for the entities in this collection.
	 */
	public Transferable getTransferable()
		throws ModelException;
}
