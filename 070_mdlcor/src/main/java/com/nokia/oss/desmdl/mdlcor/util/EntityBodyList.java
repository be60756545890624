package com.nokia.oss.desmdl.mdlcor.util;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import org.openide.util.NbBundle;

/**
 *      A list of body objects.  Unlike traversal order of EntityBodySets,
 *      traversal order corresponds to insertion order.
 */
public class EntityBodyList implements EntityBodyCollection {

    // Type of all entity bodies in this collection
    private String myTypeId;

    // Encapsutated collection
    private List    myList;

    /**
     *
     *      Constructs an empty list of entities of a given type.
     *
     *      @param  s   The type of entity bodies in the list
     */
    public EntityBodyList(DomainEntityType s) {
        // The type is kept only by name. getType resolves the name again through the default
        // DomainModel on every call, so the list itself never holds the DomainEntityType object.
        myTypeId = s.getName();
        myList = new ArrayList();
    }

    /**
     *
     *      Constructs an entity body list of the given type.
     *
     *      @param  typeId  The name of the domain type
     *      @throw  LookupException
     *                              <type> does not exist
     */
    public EntityBodyList(String typeId) throws LookupException {
        // If the name cannot be resolved, the LookupException is thrown before any field is set,
        // so no list is created.
        this(DomainModel.getDefault().lookupDomainType(typeId));
    }

    /**
     *      Constructs an entity body list from an existing entity
     *      collection, all of which are assumed to be of the same type
     *      specified by <code>.getType()</code>.
     *
     *      @param  entities
     *                              the entities to place into the list
     *
     *      @throw  LookupException
     *                              if the entity's type no longer exists
     *      @throw  ModelException
     *                              if the collection contains entities of
     *                              different types than it claims to
     */
    public EntityBodyList(EntityBodyCollection entities) throws ModelException {
        // The element type comes from the source collection's own getType. Each element is then
        // checked by add, so a source holding a body of another type makes this constructor throw
        // ModelException part way through, and no list is returned.
        this(entities.getType());
        addAll(entities);
    }

    /**
     *
     *      Constructs an entity body list of the given type and populates it
     *      with the contents of the given array.
     *
     *      @param  entities
     *                              array of entity bodies to be added
     *      @throw  ModelException
     *                              if the entities are not all of the same
     *                              entity type
     */
    public EntityBodyList(DomainEntityBody[] entities) throws ModelException {
        // An empty array has no first element to take the type from. It is rejected with
        // IllegalArgumentException, not ModelException.
        if (entities.length == 0) {
            String  details = NbBundle.getMessage(EntityBodyList.class,
                                                  "EmptyArray");
            throw new IllegalArgumentException(details);
        }

        // The first element fixes the type. Every element, the first included, still goes through
        // the type check in add.
        myTypeId = entities[0].getType().getName();
        myList = new ArrayList();
        addAll(entities);
    }

    /**
     *      Constructs an entity body list adding a single entity body.
     *
     *      @param  entity
     *                              the entity to add to the list
     */
    public EntityBodyList(DomainEntityBody entity) throws ModelException {
        // The list's type is taken from this body, so the add that follows always passes the type
        // check.
        this(entity.getType());
        add(entity);
    }

    /**
     *      Returns the hash code of encapsutated list.
     *
     *      @return the hash code of encapsutated list
     */
    public int hashCode() {
        // Hash and equality depend only on the contents, not on the type name. For example, two
        // empty lists of different types are equal and have the same hash code.
        return myList.hashCode();
    }

    /**
     *      Returns a stringified representation of this object.
     *
     *      @return a string representation
     */
    public String toString() {
        return "EntityBodyList: type=" + myTypeId + " " + myList.toString();
    }

    /**
     *      Collections are equal if they have the same encapsulated list.
     *
     *      @param  object
     *                              object to compare this collection to
     *
     *      @return a boolean value of true if the encapsulated list is the
     *                              same
     */
    public boolean equals(Object object) {
        boolean equals = false;

        if (object instanceof EntityBodyList) {
            EntityBodyList collection = (EntityBodyList)object;
            // The comparison is element by element in order, so the same bodies in a different
            // order are not equal. An EntityBodySet is never equal to a list.
            equals = myList.equals(collection.myList);
        }

        return equals;
    }

    /**
     *      Returns the size of the list of entity bodies.
     *
     *      @return the number of entity bodies in the list
     */
    public int size() {
        return myList.size();
    }

    /**
     *      Determines if the list is empty.
     *
     *      @return true if there are no items in the list, false otherwise
     */
    public boolean isEmpty() {
        return myList.isEmpty();
    }

    /**
     *      Determines if this collections contains the given entity body.
     *
     *      @param  entity
     *                              entity body to search for
     *
     *      @return a boolean value indicating <entity> containment
     *
     */
    public boolean contains(DomainEntityBody entity) {
        // The type is compared first, so a body of another type gives false without a scan.
        // Membership here uses the bodies' equals, whereas contains(DomainEntity) and
        // contains(DomainEntityKey) match by key.
        String type = entity.getTypeId();
        return type.equals(myTypeId)
            && myList.contains(entity);
    }

    /**
     *      Returns the entity body at the given index.
     *
     *      @param  index
     *                              index to retrieve from
     *
     *      @return the entity body at <index>
     *      @throw  IndexOutOfBoundsException
     *                              if <index> is out of range
     */
    public DomainEntityBody get(int index) {
        // Throws IndexOutOfBoundsException when index is below zero or at least size().
        return (DomainEntityBody)myList.get(index);
    }

    /**
     *      Adds a entity body at a position given by <index>.  A
     *      run-time exception is thrown if <body> does not match
     *      the type it is being added to.
     *
     *      @param  index
     *                              index to add at
     *      @param  body
     *                              entity body to add to this collection
     *
     *      @throw  ModelException
     *                              if <body> cannot be added to this
     *                              collection of this type
     */
    public void add(int index, DomainEntityBody body) {
        // ModelException is thrown here without a throws clause, so it is unchecked. The check
        // runs before the insert, so a rejected body leaves the list unchanged.
        if (!myTypeId.equals(body.getTypeId())) {
            Object[]    args = new Object[] { body.getTypeId(), myTypeId };
            String      details = NbBundle.getMessage(EntityBodyList.class,
                                                      "IllegalEntity", args);
            throw new ModelException(details);
        }

        // The index may be anywhere from zero to size() inclusive; index == size() appends.
        myList.add(index, body);
    }

    /**
     *      Sets the entity body at the given position.  A
     *      run-time exception is thrown if <body> does not match
     *      the type it is being added to.
     *
     *      @param  index
     *                              index of entity body to be set
     *      @param  body
     *                              entity body to set
     *
     *      @return the previous value at <index>
     *      @throw  ModelException
     *                              if <body> does not match the type
     *                              of this collection
     *      @throw  IndexOutOfBoundsException
     *                              if <index> is out of range
     */
    public DomainEntityBody set(int index, DomainEntityBody body) {
        // The type check comes before the index check. A body of the wrong type at an out-of-range
        // index therefore throws ModelException, not IndexOutOfBoundsException.
        if (!myTypeId.equals(body.getTypeId())) {
            Object[]    args = new Object[] { body.getTypeId(), myTypeId };
            String      details = NbBundle.getMessage(EntityBodyList.class,
                                                      "IllegalEntity", args);
            throw new ModelException(details);
        }

        return (DomainEntityBody)myList.set(index, body);
    }

    /**
     *      Returns a iterator of entity bodies that can be used to traverse
     *      these collection's contents.
     *
     *      @return an iterator of <all> entities in these collections
     */
    public EntityBodyIterator iterator() {
        // Every call gives a fresh iterator over the live list. A structural change made other
        // than through that iterator makes its next call throw ConcurrentModificationException.
        return new ListIterator();
    }

    /**
     *      Returns an array form of this collection.
     *
     *      @return an array of entity bodies from this collection
     */
    public DomainEntityBody[] toArray() {
        // The array is sized exactly, so toArray fills and returns this new array. Later changes
        // to the list do not show in it.
        DomainEntityBody[] array = new DomainEntityBody[myList.size()];
        myList.toArray(array);
        return array;
    }

    /**
     *      Adds <entity> to this collection.  Any attempt to add a
     *      <entity> of a different type run-time exception is thrown.
     *
     *      @param  entity
     *                              entity to add to this collection
     *
     *      @return a boolean value of true if <entity> was added to
     *                              this collection
     *      @throw  ModelException
     *                              if <entity> cannot be added
     *                              to the collection
     */
    public boolean add(DomainEntityBody entity) throws ModelException {
        boolean added = false;

        // Duplicates are kept, because ArrayList.add always returns true. An equal body added
        // twice appears twice, and added is true whenever the type matches.
        if (myTypeId.equals(entity.getTypeId())) {
            added = myList.add(entity);
        } else {
            Object[]    args = new Object[]{entity.getTypeId(), myTypeId};
            String      details = NbBundle.getMessage(EntityBodyList.class,
                                                      "IllegalEntity", args);
            throw new ModelException(details);
        }

        return added;
    }

    /**
     *      Removes an entity from the collection.
     *
     *      @param  entity
     *                              the entity to remove from the collection
     *      @return a boolean value of true if <entity> is a member of this
     *                              collection
     */
    public boolean remove(DomainEntityBody entity) {
        // Only the first equal body is removed, and no type check is made. A body of another type
        // simply gives false.
        return myList.remove(entity);
    }

    /**
     *      Determines if the list contains all entities from the supplied
     *      collection.
     *
     *      @param  entities
     *                              collection of entities to search list for
     *      @return a boolean value indicating containment
     */
    public boolean containsAll(EntityBodyCollection entities) {
        // Starting at true makes an empty argument collection count as contained. The loop stops
        // at the first body not found.
        boolean result = true;

        EntityBodyIterator iter = entities.iterator();

        // Order of <result> RHS is important!
        while (result && iter.hasNext()) {
            result = contains(iter.next());
        }

        return result;
    }

    /**
     *      Returns true if the supplied collection is contained in this list.
     *
     *      @param  entities
     *                              EntityCollection to check containment of
     *      @return a value of true if each element of the entity collection
     *                              is contained in this list
     */
    public boolean containsAll(EntityCollection entities) {
        boolean result = true;

        EntityIterator iter = entities.iterator();

        // Order of <result> RHS is important!
        while (result && iter.hasNext()) {
            // This overload matches references by key, while containsAll(EntityBodyCollection)
            // matches bodies by equals.
            result = contains(iter.next());
        }

        return result;
    }

    /**
     *      Adds all entities in this collections to those in this collections.
     *      If this operation raises a ModelException,
     *      this collection may be left in an intermediate state.
     *
     *      @param  entities
     *                              collection of entities
     *                              to be added to these collections.
     *      @return a boolean return indicating the state of <this> vis-a-vis
     *                              <entity> prior to this operation
     *      @throw  ModelException
     *                              if <entity> cannot be added to these
     *                              collections
     */
    public boolean addAll(EntityBodyCollection entities) throws ModelException {
        boolean changed = false;

        EntityBodyIterator iter = entities.iterator();

        while (iter.hasNext()) {
            DomainEntityBody entity = iter.next();

            // The non-short-circuit |= keeps add called for every element. With || the adds would
            // stop after the first success.
            changed |= add(entity);
        }

        return changed;
    }

    /**
     *      Adds all entities in this array to those in this collections.
     *      If this operation raises a ModelException,
     *      this collection may be left in an intermediate state.
     *
     *      @param  entities
     *                              array of entities to be added
     *                              to these collections.
     *      @return a boolean return indicating the state of <this> vis-a-vis
     *                              <entity> prior to this operation
     *      @throw  ModelException
     *                              if <entity> cannot be added to these
     *                              collections
     */
    public boolean addAll(DomainEntityBody[] entities) throws ModelException {
        boolean changed = false;

        for (int i = 0; i < entities.length; i++) {
            // A body of the wrong type throws part way through, and the elements before it stay
            // added.
            changed |= add(entities[i]);
        }

        return changed;
    }

    /**
     *      Removes all entities in this collections contained
     *      in the supplied collection.
     *
     *      @param  entities
     *                              collection of entities to be removed
     *                              from these collections.
     *      @return a boolean return indicating the state of <this> vis-a-vis
     *                              <entity> prior to this operation
     */
    public boolean removeAll(EntityBodyCollection entities) {
        boolean changed = false;

        EntityBodyIterator iter = entities.iterator();

        while (iter.hasNext()) {
            DomainEntityBody entity = iter.next();
            // Each argument element removes at most one occurrence. A body stored twice here loses
            // only one copy unless the argument also holds it twice.
            changed |= this.remove(entity);
        }

        return changed;
    }

    /**
     *      Removes all entities in this collections whose references are
     *      contained in the supplied collection.
     *
     *      @param  entities
     *                              collection of entities to be removed
     *                              from these collections.
     *      @return a boolean return indicating the state of <this> vis-a-vis
     *                              <entity> prior to this operation
     */
    public boolean removeAll(EntityCollection entities)
                                                throws ModelException {
        boolean changed = false;

        EntityIterator iter = entities.iterator();

        while (iter.hasNext()) {
            DomainEntity entity = iter.next();

            // Removal is by key and takes only the first body with that key.
            changed |= this.remove(entity);
        }

        return changed;
    }

    /**
     *      Remove all entities in this collections not contained in the
     *      supplied collection.
     *
     *      @param  entities
     *                              collection of entities to be retained
     *                              in this collections.
     *      @return a boolean return indicating the state of <this> vis-a-vis
     *                              <entity> prior to this operation
     */
    public boolean retainAll(EntityBodyCollection entities) {
        boolean changed = false;

        // Removal goes through the iterator so that elements can be dropped during traversal
        // without ConcurrentModificationException. After the last remaining element is removed,
        // the iterator releases itself and hasNext ends the loop.
        EntityBodyIterator iter = iterator();

        while (iter.hasNext()) {
            DomainEntityBody entity = iter.next();

            if (!entities.contains(entity)) {
                changed = true;
                iter.remove();
            }
        }

        return changed;
    }

    /**
     *      Remove all entities in this collections whose references are not
     *      contained in the supplied collection.
     *
     *      @param  entities
     *                              collection of entities to be retained
     *                              in this collections.
     *      @return a boolean return indicating the state of <this> vis-a-vis
     *                              <entity> prior to this operation
     */
    public boolean retainAll(EntityCollection entities) {
        boolean changed = false;

        EntityBodyIterator iter = iterator();

        while (iter.hasNext()) {
            DomainEntityBody    body = iter.next();
            // Retention is decided by each body's reference, not by the body, because the argument
            // holds references.
            DomainEntity        ref = body.getReference();

            if (!entities.contains(ref)) {
                changed = true;
                iter.remove();
            }
        }

        return changed;
    }

    /**
     *      Clears all items from the list.
     */
    public void clear() {
        myList.clear();
    }

    /**
     * @return A Set of only the DomainEntityKey(s) of the items contained in this collection.
     */
    public Set keys() {
        // Bodies sharing a key add one entry only, so the result can be smaller than size().
        Set                 keys = new HashSet(myList.size());
        EntityBodyIterator  iterator = iterator();

        while (iterator.hasNext()) {
            DomainEntityBody body = iterator.next();
            keys.add(body.getKey());
        }

        // An iterator releases itself only from remove, so it is released explicitly here.
        iterator.release();

        return keys;
    }

    /**
     *      Returns <true> if an entity body with the key of <reference>
     *      is a member of this collection.
     *
     *      @param  reference
     *                              entity reference to be tested
     *      @return a boolean value of true if <reference> is contained in
     *                              this collection
     */
    public boolean contains(DomainEntity reference) {
        return contains(reference.getKey());
    }

    /**
     * @return true if an item by the given key exists in this collection, false otherwise.
     */
    public boolean contains(DomainEntityKey key) {
        // This is a linear scan over the whole list in the worst case.
        return get(key) != null;
    }

    /**
     *      Removes the entity at the given index from this collection.
     *
     *      @param  index
     *                              index to remove at
     *      @return a reference to the entity removed
     *      @throw  IndexOutOfBoundsException
     *                              if <index> is out of range (index < 0 ||
     *                              index >= size()).
     */
    public DomainEntityBody remove(int index) {
        return (DomainEntityBody)myList.remove(index);
    }

    /**
     *      Removes the entity from this collection given
     *      its key.
     *
     *      @param  entity
     *                              entity to remove
     *      @return a boolean value indicating <entity> state
     *                              prior to this operation
     */
    public boolean remove(DomainEntity entity) {
        boolean removed = false;
        // The first body with the entity's key is found, then the first body equal to it is
        // removed. No type check is made on entity.
        DomainEntityBody body = get(entity);

        if (body != null) {
            removed = myList.remove(body);
        }

        return removed;
    }

    /**
     * @return The first DomainEntityBody object in this list whose key is equal
     *          to key, or null if no such item exists in this collection.
     */
    public DomainEntityBody get(DomainEntityKey key) {
        DomainEntityBody    body = null;

        EntityBodyIterator iter = iterator();

        // The loop stops at the first match, so the earliest body in list order wins when keys
        // repeat.
        while (body == null && iter.hasNext()) {
            DomainEntityBody    listed = iter.next();

            if (key.equals(listed.getKey())) {
                body = listed;
            }
        }

        // The scan can stop before the end, so the iterator is released explicitly.
        iter.release();

        return body;
    }

    /**
     *      Returns the first entity body whose key equals the key of
     *      the given reference.
     *
     *      @param  ref
     *                              the entity ref to search for by key
     *      @return the entity body, or null if none is found
     */
    public DomainEntityBody get(DomainEntity ref) {
        return get(ref.getKey());
    }

    /**
     * @return The name of the type contained in this list.
     */
    public String getTypeId() {
        return myTypeId;
    }

    /**
     * @return The DomainEntityType that defines this list.
     */
    public DomainEntityType getType() throws LookupException, ModelException {
        // The name is resolved on every call, so this throws LookupException if the name no longer
        // resolves.
        DomainModel model = DomainModel.getDefault();

        return model.lookupDomainType(myTypeId);
    }

    /**
     *      An iterator over the entity bodies of this list.  It releases
     *      itself once the last element has been removed.
     */
    private class ListIterator implements EntityBodyIterator {

        // Underlying list iterator
        private Iterator myIterator;

        /**
         * Wraps the list's own iterator. After release, hasNext returns false, and next and remove
         * throw NoSuchElementException.
         */
        private ListIterator() {
            myIterator = myList.iterator();
        }

        public boolean hasNext() {
            return myIterator != null
                && myIterator.hasNext();
        }

        public void remove() {
            checkReleased();

            myIterator.remove();

            // Release happens only when the removed element was the last one left. Otherwise the
            // iterator stays usable.
            if (!myIterator.hasNext()) {
                release();
            }
        }

        public DomainEntityBody next() {
            checkReleased();

            // Once exhausted, the underlying iterator throws NoSuchElementException, the same type
            // thrown after release.
            return (DomainEntityBody)myIterator.next();
        }

        /**
         * Reports false only after release. An exhausted iterator that has not been released still
         * reports ready.
         */
        public boolean isReady() {
            return myIterator != null;
        }

        public void release() {
            myIterator = null;
        }

        private void checkReleased() {
            if (myIterator == null) {
                String  details = NbBundle.getMessage(EntityBodySet.class,
                                                      "BodyIteratorReleased");
                throw new NoSuchElementException(details);
            }
        }

    }   // End of ListIterator
}
