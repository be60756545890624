package com.nokia.oss.desmdl.mdlcor.util;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;

import java.util.Set;

/**
 * This class is modeled after {@link java.util.Set Set}.
 * <p>
 * It facilitates a set of {@link DomainEntityBody DomainEntityBodies} of one family in the same
 * manner that {@link java.util.Set Set} those of a generic object.
 * <p>
 * An implementation of this interface is not allowed to throw any implementation dependant checked
 * exception in order to facilitate an easier use.
 * <p>
 * An implementer <i>must have no io calls in the constructor of the implementing class or its
 * superclasses and must not start any work</i>, which can throw any implementation dependent checked
 * exceptions. Otherwise only the methods of this interface must cause loading the data.
 * <p>
 * The range of runtime exceptions to be thrown by an implementation of this class is declared to
 * <ul>
 * <li>{@link IllegalArgumentException}: An argument does not match the expected or is not supported
 * or a precondition of a method is not fulfilled,</li>
 * <li>{@link ModelException}: An error in the model usages occurred.</li>
 * </ul>
 * <p>
 * 
 */
public interface EntityBodyCollection {

    /**
     * Returns the model type id corresponding to all contained entity bodies
     * 
     * @return - the model type id corresponding to all contained entity bodies
     */
    String getTypeId();

    /**
     * Returns a set of keys of all contained entity bodies
     * 
     * @return - a set of keys of all contained entity bodies
     */
    Set keys();

    /**
     * Returns the model type corresponding to all contained entity bodies
     * 
     * @return - the model type corresponding to all contained entity bodies
     */
    DomainEntityType getType() throws LookupException, ModelException;

    /**
     * Ensures that this collection contains the specified entity body (optional operation). Returns
     * <code>true</code> if this collection changed as a result of the call. (Returns
     * <code>false</code> if this collection does not permit duplicates and already contains the
     * specified element.)
     * 
     * @param entityBody - entity body whose presence in this collection is to be ensured
     * @return <code>true</code> if this collection changed as a result of the call
     * @throws IllegalArgumentException If the entity body is not of the expected type
     * @throws ModelException If creation of the key from the DomainEntityBody provided fails
     */
    boolean add(DomainEntityBody entityBody) throws ModelException;

    /**
     * Adds all of the elements in the specified collection to this collection (optional operation).
     * The behavior of this operation is undefined if the specified collection is modified while the
     * operation is in progress.
     * 
     * @param entityBodies collection containing elements to be added to this collection
     * @return <code>true</code> if this collection changed as a result of the call
     * @throws NullPointerException if the specified collection is null
     * @throws IllegalArgumentException If any entity body in the collection is not of the expected
     *           type
     * @throws ModelException If creation of a key from any entity body in the collection fails
     */
    boolean addAll(EntityBodyCollection entityBodies) throws ModelException;

    /**
     * Removes all of the elements from this collection (optional operation). The collection will be
     * empty after this method returns.
     */
    void clear();

    /**
     * Returns <code>true</code> if this collection contains the specified entity body.
     * 
     * @param entityBody entity body whose presence in this collection is to be ensured.
     * @return <code>true</code> if the specified entity body is present in this collection
     */
    boolean contains(DomainEntityBody entityBody);

    /**
     * Returns <code>true</code> if this collection contains an entity body with the specified
     * entity.
     * 
     * @return <code>true</code> if an entity body matching the specified entity is present in this
     *         collection
     */
    boolean contains(DomainEntity entity);

    /**
     * Returns <code>true</code> if this collection contains an entity body with the specified key.
     * 
     * @param key the key whose presence in this collection is to be ensured
     * @return <code>true</code> if an entity body matching the key is present in this collection
     */
    boolean contains(DomainEntityKey key);

    /**
     * Returns <code>true</code> if this collection contains all of the elements in the specified
     * collection.
     * 
     * @param entityBodies collection whose elements should all be contained by this collection
     * @return <code>true</code> if this collection contains all of the elements in the specified
     *         collection
     * @throws NullPointerException if the specified collection is null
     */
    boolean containsAll(EntityBodyCollection entityBodies);

    /**
     * Compares the specified object with this collection for equality.
     * 
     * @param object to be compared for equality with this set
     * @return <code>true</code> if the specified object is equal to this collection
     */
    boolean equals(Object object);

    /**
     * Returns the hash code value for this set. The hash code of a set is defined to be the sum of
     * the hash codes of the elements in the set. This ensures that the collection c1 and c2 implies
     * that <tt>c1.hashCode()==c2.hashCode()</tt>, as required by the general contract of the
     * <tt>Object.hashCode</tt> method.
     * 
     * @return the hash code value for this set
     */
    int hashCode();

    /**
     * Returns <code>true</code> if this collection contains no elements.
     */
    boolean isEmpty();

    /**
     * Returns an {@link EntityBodyIterator} over the elements in this collection. There are no
     * guarantees concerning the order in which the elements are returned (unless this collection is
     * an instance of some class that provides a guarantee).
     * 
     * @return an {@link EntityBodyIterator} over the elements in this collection
     */
    EntityBodyIterator iterator();

    /**
     * Removes the entity body with the same key as the given entity body from this collection, if it
     * is present.
     * 
     * @param entityBody entity body to be removed from this collection, if present
     * @return <code>true</code> if the collection contained the specified entity body.
     */
    boolean remove(DomainEntityBody entityBody);

    /**
     * Removes the entity body with the same key as the specified entity from this collection, if it
     * is present.
     * 
     * @param entity entity to be removed from this collection, if present
     * @return <code>true</code> if the collection contained a the specified entity.
     */
    boolean remove(DomainEntity entity);

    /**
     * Removes from this collection all of its elements that are contained in the specified
     * collection.
     * 
     * @param entityBodies collection containing elements to be removed from this collection
     * @return <code>true</code> if this collection changed as a result of the call
     */
    boolean removeAll(EntityBodyCollection entityBodies);

    /**
     * Retains only the elements in this collection that are contained in the specified collection.
     * In other words, removes from this collection all of its elements that are not contained in
     * the specified collection.
     * 
     * @param entityBodies collection containing items to be retained in this collection
     * @return <code>true</code> if this collection changed as a result of the call
     */
    boolean retainAll(EntityBodyCollection entityBodies);

    /**
     * Returns the number of elements in this collection. If this collection contains more than
     * <tt>Integer.MAX_VALUE</tt> elements,
     * returns <tt>Integer.MAX_VALUE</tt>.
     * 
     * @return the number of elements in this collection
     */
    int size();

    /**
     * Gets the entity body contained in this collection with a key equal to the specified key
     * 
     * @param key - key of the entity body to get
     * @return - if it exists, the entity body contained in this collection with a key equal to the
     *         specified key, else null
     */
    DomainEntityBody get(DomainEntityKey key);

    /**
     * Gets the entity body contained in this collection with a key equal to that of the specified
     * entity
     * 
     * @param entity - entity of the entity body to get
     * @return - if it exists, the entity body contained in this collection with a key equal to that
     *         of the specified entity, else null
     */
    DomainEntityBody get(DomainEntity entity);

    /**
     * Get an array of all DomainEntityBodys in this EntityBodyCollection
     * 
     * @return an array of all contained entity bodies
     */
    DomainEntityBody[] toArray();

}
