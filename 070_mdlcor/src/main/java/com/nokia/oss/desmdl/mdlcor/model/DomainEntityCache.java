package com.nokia.oss.desmdl.mdlcor.model;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;

/** This class represents the interface for a cache of {@link DomainEntityBody} objects,
 * storing the entities and all their aspects into memory, and making them available quickly
 * runtime.
 *
 */
public interface DomainEntityCache {

    /** Default Capacity. */
    public static int DEFAULT_CAPACITY = 20000;

    /**
     * Get the total capacity of the Cache.
     * @return Capacity of the Cache
     */
    int getCapacity();


    /**
     * Get the size of the Eden Space.
     * @return Size of the Eden Space
     */
    int getEdenSpace();


    /**
     * Get the number of entities in the cache.
     * @return Number of entities in the cache.
     */
    int getSize();


    /** This method creates an iterator, which caches entities which are iterated.
     *
     * @param iterator the iterator to use as a basis.
     * @return the iterator containing cached entities.
     */
    EntityIterator createCachingIterator(EntityBodyIterator iterator)
    throws LookupException;


    /** This iterator deletes all entities unknown from the scan, that belong to the
    * current type.
    *
    * @param iterator the iterator to use as a basis.
    * @param deleted the set of notified deleted entities.
    * @return the iterator containing cached entities.
    */
    EntityIterator createDeletingIterator(EntityBodyIterator iterator,
                                           EntityCollection deleted);


    /** Retrieve entity by key.
    * @param key the key to search for.
    * @return The entity body.
    */
    DomainEntityBody get(DomainEntityKey key);


    /** Retrieve entity by entity.
    * @param entity the entity to search for.
    * @return The entity body.
    */
    DomainEntityBody get(DomainEntity entity);

    /**
     * Add the specific body to the Cache.
     *
     * @param body the body to add.
     * @return The same body, or any older one that was in there.
     * @throws LookupException if the entity area not known.
     * @throws ModelException if the aspect doesn't belong to the body.
     */
    DomainEntityBody add(DomainEntityBody body) throws LookupException, ModelException;


    /**
     * Replace old entity by another.
     *
     * @param body The new entity body.
     * @return The entity that was replaced
     * @throws AgentException if one of the aspect is unknown.
     */
    DomainEntityBody update(DomainEntityBody body) throws AgentException;

    /**
     * Replace old entity by another.
     *
     * @param body The new entity body.
     * @return The entity that was replaced
     * @throws AgentException if one of the aspect is unknown.
     */
    DomainEntityBody update(DomainEntityBody body, String description) throws AgentException;


    /**
     * Remove entity body.
     *
     * @param entity The entity to remove.
     * @throws LookupException if the entity area not known.
     * @throws ModelException if the entity if a constant cannot be removed
     */
    void remove(DomainEntity entity) throws LookupException, ModelException;


    /**
     * Remove entity body.
     *
     * @param key the key of the entity to remove.
     */
    void remove(DomainEntityKey key);


    /** Create a new entity in the Cache.
     *
     * @param body the body of the new entity.
     * @throws AgentException if the entity cannot be updated in the server.
     */
    void create(DomainEntityBody body) throws AgentException;

    /** Create a new entity in the Cache.
    *
    * @param body the body of the new entity.
    * @throws AgentException if the entity cannot be updated in the server.
    */
    void create(DomainEntityBody body, String description) throws AgentException;


    /** Delete an existing entity in the Cache.
     *
     * @param entity the entity to delete.
     * @throws ModelException if the entity cannot be deleted.
     */
    void delete(DomainEntity entity) throws ModelException;


    /** Delete an existing entity in the Cache.
    *
    * @param entity the entity to delete.
    * @throws ModelException if the entity cannot be deleted.
    */
    void delete(DomainEntity entity, String description) throws ModelException;


    /** Return an iterator over the entity bodies known to the cache.
     * The removal method will thus remove the entities from the cache.
     * @return the iterator over the bodies in the cache.
     * @throws ModelException if something goes wrong.
     */
    EntityIterator getIterator() throws ModelException;


    /** Return an iterator over the entity bodies known to the cache.
     * The removal method will thus remove the entities from the cache.
     * @return the iterator over the bodies in the cache.
     * @throws ModelException if something goes wrong.
     */
    EntityIterator getIterator(String aspectName) throws ModelException;
}
