package com.nokia.oss.desmdl.mdlcor.util;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

import org.openide.util.NbBundle;

/**
 *      An unordered set of body objects.
 *
 *      @see            com.nokia.oss.desmdl.mdlcor.util.EntityBodyCollection
 */
public class EntityBodySet implements EntityBodyCollection {

    // Type of all entity bodies in this collection
    private String  myTypeId;

    // Encapsutated collection
    private HashMap myHashMap;

    /**
     *
     *      Constructs an empty set of entities of a given type.
     *
     *      @param  s   The type of entity bodies in the set
     */
    public EntityBodySet(DomainEntityType s) {
        // The type is kept only by name. Bodies are stored by their DomainEntityKey, so the set
        // holds at most one body per key.
        myTypeId = s.getName();
        myHashMap = new HashMap();
    }

    /**
     *
     *      Constructs an entity body set of the given type.
     *
     *      @param  typeId  The name of the domain type
     *      @throw  LookupException
     *                              <type> does not exist
     */
    public EntityBodySet(String typeId) throws LookupException {
        // If the name cannot be resolved, the LookupException is thrown before any field is set.
        this(DomainModel.getDefault().lookupDomainType(typeId));
    }

    /**
     *      Constructs an entity body set from an existing entity
     *      collection, all of which are assumed to be of the same type
     *      specified by <code>.getType()</code>.
     *
     *      @param  entities
     *                              the entities to place into the set
     *
     *      @throw  LookupException
     *                              if the entity's type no longer exists
     *      @throw  ModelException
     *                              if the collection contains entities of
     *                              different types than it claims to
     */
    public EntityBodySet(EntityBodyCollection entities) throws ModelException {
        // The element type comes from the source's getType. A body of another type in the source
        // makes this constructor throw ModelException part way through, and no set is returned.
        this(entities.getType());
        addAll(entities);
    }

    /**
     *
     *      Constructs an entity body set of the given type and
     *      populates it with the contents of the given array.
     *
     *      @param  entities
     *                              array of entity bodies to be added
     *      @throw  ModelException
     *                              if the entities are not all of the same
     *                              entity type
     */
    public EntityBodySet(DomainEntityBody[] entities) throws ModelException {
        // An empty array has no first element to take the type from, so it is rejected with
        // IllegalArgumentException.
        if (entities.length == 0) {
            String  details = NbBundle.getMessage(EntityBodySet.class,
                                                  "EmptyArray");
            throw new IllegalArgumentException(details);
        }

        // The first element fixes the type. Later bodies with the same key as an earlier one are
        // dropped by add.
        myTypeId = entities[0].getType().getName();
        myHashMap = new HashMap();
        addAll(entities);
    }

    /**
     *      Constructs an entity body set adding a single entity body.
     *
     *      @param  entity
     *                              the entity to add to the set
     */
    public EntityBodySet(DomainEntityBody entity) throws ModelException {
        // The set's type is taken from this body, so the add that follows always passes the type
        // check.
        this(entity.getType());
        add(entity);
    }

    /**
     *      Returns the hash code of encapsutated map.
     *
     *      @return the hash code of encapsutated map
     */
    public int hashCode() {
        // Hash and equality come from the key-to-body map. They ignore the type name and traversal
        // order, and depend on the bodies' own equals.
        return myHashMap.hashCode();
    }

    /**
     *      Returns a stringified representation of this object.
     *
     *      @return a string representation
     */
    public String toString() {
        return "EntityBodySet: type=" + myTypeId + " " + myHashMap.toString();
    }

    /**
     *      Collections are equal if they have the same encapsulated objects.
     *
     *      @param  object
     *                              object to compare this collection to
     *
     *      @return a boolean value of true if the encapsulated objects are
     *                              the same
     */
    public boolean equals(Object object) {
        boolean equals = false;

        if (object instanceof EntityBodySet) {
            EntityBodySet collection = (EntityBodySet)object;
            // Only another EntityBodySet can be equal. An EntityBodyList with the same bodies is
            // not.
            equals = myHashMap.equals(collection.myHashMap);
        }

        return equals;
    }

    /**
     *      Returns the size of the set of entity bodies.
     *
     *      @return a count of the number of entity bodies in the set
     */
    public int size() {
        return myHashMap.size();
    }

    /**
     *      Determines if the set is empty.
     *
     *      @return a boolean return value of true indicating collection state
     */
    public boolean isEmpty() {
        return myHashMap.isEmpty();
    }

    /**
     *      Determines if this collections contains an entity corresponding
     *      to <entityKey>.
     *
     *      @param  entityKey
     *                              key of entity to search for
     *      @return a boolean value indicating containment
     */
    public boolean contains(DomainEntityKey entityKey) {
        // Unlike contains(DomainEntityBody), no type check is made here.
        return myHashMap.containsKey(entityKey);
    }

    /**
     *      Returns the entity body corresponding to <entityKey>.
     *
     *      @param  entityKey
     *                              key of entity to search for
     *      @return the entity body, or null if none is stored for the key
     */
    public DomainEntityBody get(DomainEntityKey entityKey) {
        // Returns null when no body is stored under the key.
        return (DomainEntityBody)myHashMap.get(entityKey);
    }

    /**
     *
     *      Returns the internal set used by this collection.  Entity keys will
     *      be returned.
     *
     *      @return a set containing all entity keys in this set
     */
    public Set keys() {
        // This is the live key view of the map. Removing a key from it removes that body from this
        // set, and adding to it throws UnsupportedOperationException.
        return myHashMap.keySet();
    }

    /**
     *      Determines if this collections contains the given entity body.
     *
     *      @param  entity
     *                              entity body to search for
     *      @return a boolean value indicating <entity> containment
     */
    public boolean contains(DomainEntityBody entity) {
        String  type = entity.getTypeId();

        // True when the type matches and some body is stored under the same key. The stored body
        // need not equal the argument.
        return type.equals(myTypeId)
            && myHashMap.containsKey(entity.getKey());
    }

    /**
     *      Returns true if the given entity reference's key is in this set.
     *
     *      @param  ref
     *                              the entity ref to search for by key
     *      @return a value of true if this reference's key is in the set
     */
    public boolean contains(DomainEntity ref) {
        String  type = ref.getTypeId();

        return type.equals(myTypeId)
            && myHashMap.containsKey(ref.getKey());
    }

    /**
     *      Returns the entity body corresponding to the given reference.
     *
     *      @param  ref
     *                              the entity ref to search for by key
     *      @return the entity body for this reference
     */
    public DomainEntityBody get(DomainEntity ref) {
        // No type check is made. The result is null when the key is absent.
        return (DomainEntityBody)myHashMap.get(ref.getKey());
    }

    /**
     *      Returns a iterator of entity bodies that can be used to traverse
     *      these collection's contents.
     *
     *      @return an iterator of <all> entities in these collections
     */
    public EntityBodyIterator iterator() {
        // Traversal follows HashMap order, which is unspecified and can change as bodies are
        // added.
        return new SetIterator();
    }

    /**
     *      Returns an array form of this collection.
     *
     *      @return an array of entity bodies from this collection
     */
    public DomainEntityBody[] toArray() {
        // The array order is the same unspecified hash order as the iterator's.
        Collection  collection = myHashMap.values();
        DomainEntityBody[] array = new DomainEntityBody[collection.size()];

        collection.toArray(array);

        return array;
    }

    /**
     *      Adds <entity> to this collection.  Any attempt to add a
     *      <entity> of a different type results in a model exception
     *      being thrown.  Similarly, if <entity> is already present
     *      in this collection it will not be readded (no change of state
     *      occurs in this case).
     *
     *      @param  entity
     *                              entity to add to this collection
     *      @return an boolean value of true if <entity> was not a
     *                              member of this collection before this
     *                              operation and is a member of this
     *                              collection upon successful completion
     *                              of this method
     *      @throw  ModelException
     *                              thrown when <entity> cannot be added
     *                              to the collection
     */
    public boolean add(DomainEntityBody entity) throws ModelException {
        boolean added = false;

        if (myTypeId.equals(entity.getTypeId())) {
            // A body already stored under the same key is kept, not replaced, and add returns
            // false. To replace it, remove it first.
            if (!myHashMap.containsKey(entity.getKey())) {
                myHashMap.put(entity.getKey(), entity);
                added = true;
            }
        } else {
            Object[]    args = new Object[]{entity.getTypeId(), myTypeId};
            String      details = NbBundle.getMessage(EntityBodySet.class,
                                                      "IllegalEntity", args);
            throw new ModelException(details);
        }

        return added;
    }

    /**
     *      Removes <entity> from these collections.
     *
     *      @param  entity
     *                              entity to remove from these collections
     *
     *      @return a boolean return indicating the state of <this> vis-a-vis
     *                              <entity> prior to this operation
     */
    public boolean remove(DomainEntityBody entity) {
        // Removal is by key alone, so a stored body that differs from the argument but shares its
        // key is removed too. No type check is made.
        return myHashMap.remove(entity.getKey()) != null;
    }

    /**
     *      Removes the entity given by the entity reference from these
     *      collections by removing the entity corresponding to
     *      the reference's key.
     *
     *      @param  ref
     *                              reference of entity to remove
     *      @return a boolean return indicating the state of <this> vis-a-vis
     *                              <entity> prior to this operation
     */
    public boolean remove(DomainEntity ref) {
        // Removal is by key alone, with no type check.
        return myHashMap.remove(ref.getKey()) != null;
    }

    /**
     *      Returns true if each of the entities in the supplied collection
     *      are contained in this set.
     *
     *      @param  entities
     *                              EntityBodyCollection to check containment
     *                              of
     *      @return a value of true if each entity of the supplied collection
     *                              is contained in this set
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
     *      Returns true if the supplied collection is contained in this set.
     *
     *      @param  entities
     *                              EntityCollection to check containment of
     *      @return a value of true if each element of the entity collection
     *                              is contained in this set
     */
    public boolean containsAll(EntityCollection entities)
                                                throws ModelException {
        boolean result = true;

        EntityIterator iter = entities.iterator();

        // Order of <result> RHS is important!
        while (result && iter.hasNext()) {
            // contains(DomainEntity) checks the reference's type as well as its key.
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

            // The non-short-circuit |= keeps add called for every element. Bodies whose key is
            // already present count as no change.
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
            // Array entries that share a key are stored once. A body of the wrong type throws
            // after earlier entries were added.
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

        EntityBodyIterator  iter = entities.iterator();

        while (iter.hasNext()) {
            DomainEntityBody entity = iter.next();
            // Each removal is by key, so every stored body whose key appears in the argument goes.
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

        // Removal goes through the iterator so that entries can be dropped during traversal
        // without ConcurrentModificationException.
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
     *      Remove all entities in this collections that are not
     *      contained in the supplied collection.
     *
     *      @param  entities
     *                              collection of entities to be retained
     *                              in this collections.
     *      @return a boolean return indicating the state of <this> vis-a-vis
     *                              <entity> prior to this operation
     */
    public boolean retainAll(EntityCollection entities)
                                    throws ModelException {
        boolean changed = false;

        EntityBodyIterator iter = iterator();

        while (iter.hasNext()) {
            DomainEntityBody    entity = iter.next();

            if (!entities.contains(entity)) {
                changed = true;
                iter.remove();
            }
        }

        return changed;
    }

    /**
     *      Removes all items from this collection.  Subsequent calls to
     *      <code>.size()</code> should return zero.
     */
    public void clear() {
        myHashMap.clear();
    }

    /**
     * @return The name of the entity type contained in this collection.
     */
    public String getTypeId() {
        return myTypeId;
    }

    /**
     * @return The DomainEntityType that defines this collection.
     */
    public DomainEntityType getType() throws LookupException, ModelException {
        DomainModel model = DomainModel.getDefault();

        return model.lookupDomainType(myTypeId);
    }

    /**
     *
     *      An iterator over a entity set.  This iterator
     *      traverses the entity contents, and it may be used to
     *      remove entities.
     */
    private class SetIterator implements EntityBodyIterator {

        // Underlying hashmap iterator
        private Iterator myIterator;

        /**
         *      Construct the iterator for the given set.
         */
        private SetIterator() {
            // Iterates the map's values view. Removing through it removes the whole key entry from
            // the map.
            myIterator = myHashMap.values().iterator();
        }

        /**
         *      Returns <true> if there are more entities available from
         *      the set corresponding to this iterator.
         */
        public boolean hasNext() {
            return myIterator != null
                && myIterator.hasNext();
        }

        /**
         *      Removes the current entity from its set.  The iterator is
         *      released when no further entities remain.
         *
         *      @throw  NoSuchElementException
         *                                  if the iterator has been released
         */
        public void remove() {
            checkReleased();

            myIterator.remove();

            if (!myIterator.hasNext()) {
                // Release happens only when the removed body was the last one left in the
                // traversal.
                release();
            }
        }

        /**
         *      Returns the next entity body.
         *
         *      @throw  NoSuchElementException
         *                                  if the iterator has been released
         *                                  or is exhausted
         */
        public DomainEntityBody next() {
            checkReleased();

            // The map iterator is fail-fast. Changing the set other than through this iterator
            // makes this call throw ConcurrentModificationException.
            return (DomainEntityBody)myIterator.next();
        }

        public boolean isReady() {
            return myIterator != null;
        }

        /**
         *      Release the internal state of this iterator.
         */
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

    }   // End of SetIterator
}
