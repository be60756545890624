package com.nokia.oss.desmdl.mdlcor.util;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityTransferable;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;

import java.awt.datatransfer.Transferable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.openide.util.NbBundle;

/**
 * <code>EntitySet</code> implements a set of domain model entities. It is constrained
 * such that all entities added belong to the same domain entity type.
 *
 */
public class EntitySet implements EntityCollection
{

   /**
    * The type identifier identifies the particular type for entities added to this set
    */
   private String   myTypeId;

   /**
    * The hash map implements the map for all entities added to this set
    */
   private HashMap  myHashMap;

   /**
    * Construct an entity set for the given type.
    *
    * @param type domain entity type
    */
   public EntitySet (final DomainEntityType type)
   {
      myTypeId  = type.getName();
      // Maps entity key to entity, so each key occurs at most once. Iteration follows the hash
      // map's order, not insertion order.
      myHashMap = new HashMap();
   }

   /**
    * Construct an entity set for a type known by name.
    *
    * @param typeId domain entity type unique name
    *
    * @throws LookupException thrown if the <code>typeId</code> cannot be found
    * @throws ModelException  thrown if the domain type cannot be looked up
    */
   public EntitySet (final String typeId)
      throws
         LookupException,
         ModelException
   {
      this (DomainModel.getDefault()
                .lookupDomainType (typeId));
   }

   /**
    * Construct a collection of domain entities for a given list of entities. The result
    * is that all entities from the <code>list</code> are added to this collection.
    *
    * @param list domain entities
    *
    * @throws ModelException  thrown if the entities in the <code>list</code> do not match the
    *                         identified type
    * @throws LookupException thrown if the <code>typeId</code> cannot be found
    */
   public EntitySet (final EntityCollection list)
      throws
         ModelException,
         LookupException
   {
      // The source collection's type fixes this set's type. An entry sharing a key with an earlier
      // one is dropped.
      this (list.getType());
      addAll (list);
   }

   /**
    * Construct an entity set for a list of domain entities
    *
    * @param array domain entities
    *
    * @throws ModelException thrown if entities in <code>array</code> are not of the same type
    *
    * @see #addAll(DomainEntity[])
    */
   public EntitySet (final DomainEntity[] array)
      throws
         ModelException
   {
      // The array must hold at least one element, because its first entry fixes the type. An empty
      // array fails here with ArrayIndexOutOfBoundsException.
      this (array[0].getType());
      addAll (array);
   }

   /**
    * Construct an entity set for a list of a single domain entity
    *
    * @param entity domain entity
    *
    * @throws ModelException thrown if <code>entity</code> cannot be added to this entity set
    *
    * @see #add(DomainEntity)
    */
   public EntitySet (final DomainEntity entity)
      throws
         ModelException
   {
      this (entity.getType());
      add (entity);
   }

   /**
    * Construct an entity set for an array of entity bodies
    *
    * @param array entity bodies
    *
    * @throws ModelException thrown if entities in <code>array</code> are not of the same type
    *
    * @see #addAll(DomainEntityBody[])
    */
   public EntitySet (final DomainEntityBody[] array)
      throws
         ModelException
   {
      // Same rule for bodies: the first body fixes the type, and an empty array fails here.
      this (array[0].getType());
      addAll (array);
   }

   /**
    * Construct an entity set for a list of a single domain entity body
    *
    * @param entity domain entity body
    *
    * @throws ModelException thrown if <code>entity</code> cannot be added to this entity set
    *
    * @see #add(DomainEntityBody)
    */
   public EntitySet (final DomainEntityBody entity)
      throws
         ModelException
   {
      this (entity.getType());
      add (entity);
   }

   /**
    * Return the unique hash code for this object.
    *
    * @return object hash code
    */
   public int hashCode ()
   {
      // Derived from the map so that it agrees with equals().
      return myHashMap.hashCode();
   }

   /**
    * Identify contents of this set.
    *
    * @return set description
    */
   public String toString ()
   {
      return "EntitySet: type=" + myTypeId + " " + myHashMap.toString();
   }

   /**
    * Return <code>true</code> if the given <code>object</code> equals this one. Two
    * entity sets are equal if they both have all of the same entities.
    *
    * @param object another object
    *
    * @return <code>true</code> if objects are equal; <code>false</code> if not
    */
   public boolean equals (final Object object)
   {
      boolean          equals = false;

      if (object instanceof EntitySet)
      {
         EntitySet reference = (EntitySet) object;
         // Two sets are equal when their key-to-entity maps are equal. The type id is not
         // compared, and order does not matter.
         equals = myHashMap.equals (reference.myHashMap);
      }

      return equals;
   }

   /**
    * Return the number of entities in this set.
    *
    * @return number of entities in set
    */
   public int size ()
   {
      return myHashMap.size();
   }

   /**
    * Return <code>true</code> if there are no entities in this collection.
    *
    * @return <code>true</code> in empty, else <code>false</code>
    */
   public boolean isEmpty ()
   {
      return myHashMap.isEmpty();
   }

   /**
    * Return a set of keys for all entities that are in this collection.
    *
    * @return set of entity keys
    */
   public Set keys ()
   {
      // Returns the map's live key view, not a copy. Removing a key from it removes the entity
      // from this set, and later changes to the set show through.
      return myHashMap.keySet();
   }

   /**
    * Test if the domain entity with the given <code>key</code> is in this collection.
    *
    * @param key an entity key
    *
    * @return <code>true</code> if the entity is in the collection
    */
   public boolean contains (final DomainEntityKey key)
   {
      // Unlike the other contains overloads, this one does not check the type, so any key present
      // matches.
      return myHashMap.containsKey (key);
   }

   /**
    * Test if the domain entity <code>body</code> is in this collection.
    *
    * @param body a domain entity body
    *
    * @return <code>true</code> if the entity is in the collection
    */
   public boolean contains (final DomainEntityBody body)
   {
      String            typeId = body.getTypeId();

      // A body of another type yields false without a map lookup, even when its key is present.
      return typeId.equals (myTypeId) && myHashMap.containsKey (body.getKey());
   }

   /**
    * Test if the domain entity <code>ref</code> is in this collection.
    *
    * @param ref a domain entity reference
    *
    * @return <code>true</code> if the entity is in the collection
    */
   public boolean contains (final DomainEntity ref)
   {
      String            typeId = ref.getTypeId();

      return typeId.equals (myTypeId) && myHashMap.containsKey (ref.getKey());
   }

   /**
    * Return an iterator for all domain entities in this collection.
    *
    * @return entity iterator
    */
   public EntityIterator iterator ()
   {
      // Each call returns a new iterator over the live map values. Changing the set other than
      // through that iterator while it is in use makes the HashMap iterator throw
      // ConcurrentModificationException.
      return new SetIterator();
   }

   /**
    * Return an array of domain entities, which are found in this collection.
    *
    * @return array of domain entities in the collection
    */
   public DomainEntity[] toArray ()
   {
      // Array order is the hash map's order and may change as entities are added.
      Collection      values = myHashMap.values();
      DomainEntity[] array  = new DomainEntity[values.size()];
      values.toArray (array);

      return array;
   }

   /**
    * Add a domain entity described by the <code>body</code> to this collection.
    *
    * @param body domain entity body
    *
    * @return <code>true</code> if the entity is added to the collection
    *
    * @throws ModelException thrown if the entity cannot be added
    */
   public boolean add (final DomainEntityBody body)
      throws
         ModelException
   {
      // A body is stored as its entity reference.
      return add (body.getReference());
   }

   /**
    * Add a domain entity to this collection.
    *
    * @param ref a domain entity
    *
    * @return <code>true</code> if the entity is added to the collection
    *
    * @throws ModelException thrown if the entity type does not match that of the collection
    */
   public boolean add (final DomainEntity ref)
      throws
         ModelException
   {
      boolean        added = false;

      if (myTypeId.equals (ref.getTypeId()))
      {
         // The first entity stored under a key is kept. A later entity with an equal key is not
         // stored, and the method returns false. Only a type mismatch throws.
         if (! myHashMap.containsKey (ref.getKey()))
         {
            myHashMap.put (ref.getKey(),
                           ref);

            added = true;
         }
      }
      else
      {
         final Object[] args    = new Object[] { ref.getTypeId(), myTypeId };
         // The message arguments are the rejected type id followed by this set's type id.
         final String   details = NbBundle.getMessage (EntitySet.class, "IllegalReference");

         throw new ModelException (details, args);
      }

      return added;
   }

   /**
    * Remove a domain entity from this collection. The entity is found from the collection
    * based on the key of the entity <code>body</code>.
    *
    * @param body a domain entity body
    *
    * @return <code>true</code> if the entity is removed from the collection
    */
   public boolean remove (final DomainEntityBody body)
   {
      // Removal is by key alone and ignores the type. The result is true only when the key was
      // present.
      return myHashMap.remove (body.getKey()) != null;
   }

   /**
    * Remove a domain entity from this collection. The entity is found from the collection
    * based on the key of the entity <code>ref</code>.
    *
    * @param ref a domain entity reference
    *
    * @return <code>true</code> if the entity is removed from the collection
    */
   public boolean remove (final DomainEntity ref)
   {
      return myHashMap.remove (ref.getKey()) != null;
   }

   /**
    * Return <code>true</code> if all entities in the <code>reference</code> collection are
    * found in this collection.
    *
    * @param reference collection of entity bodies
    *
    * @return <code>true</code> if all entities are found
    */
   public boolean containsAll (final EntityBodyCollection reference)
   {
      boolean           result = true;

      EntityBodyIterator  iterator = reference.iterator();

      while (result &&
             iterator.hasNext())
      {
         // Stops at the first body not found. An empty reference collection yields true.
         result = contains (iterator.next());
      }

      return result;
   }

   /**
    * Return <code>true</code> if all entities in the <code>reference</code> collection are
    * found in this collection.
    *
    * @param reference collection of entities
    *
    * @return <code>true</code> if all entities are found
    *
    * @throws ModelException never thrown
    */
   public boolean containsAll (final EntityCollection reference)
      throws
         ModelException
   {
      boolean           result = true;

      EntityIterator   iterator = reference.iterator();

      while (result &&
             iterator.hasNext())
      {
         result = contains (iterator.next());
      }

      return result;
   }

   /**
    * Add all domain entities, which are found in the <code>reference</code> collection,
    * to this collection. This is equivalent to the set addition operation.
    *
    * @param reference collection of entity bodies
    *
    * @return <code>true</code> if any domain entities have been added
    *
    * @throws ModelException thrown if domain entities have a different type identifier
    */
   public boolean addAll (final EntityBodyCollection reference)
      throws
         ModelException
   {
      boolean                   result = false;

      EntityBodyIterator   iterator = reference.iterator();

      while (iterator.hasNext())
      {
         // The non-short-circuit |= keeps adding after the first success. A type mismatch throws
         // midway and keeps the entities added so far.
         result |= add (iterator.next());
      }

      return result;
   }

   /**
    * Add all domain entities, which are found in the <code>reference</code> collection,
    * to this collection. This is equivalent to the set addition operation.
    *
    * @param reference collection of domain entities
    *
    * @return <code>true</code> if any domain entities have been added
    *
    * @throws ModelException thrown if domain entities have a different type identifier
    */
   public boolean addAll (final EntityCollection reference)
      throws
         ModelException
   {
      boolean                   result = false;

      EntityIterator   iterator = reference.iterator();

      while (iterator.hasNext())
      {
         result |= add (iterator.next());
      }

      return result;
   }

   /**
    * Add all domain entities found in an array to this collection.
    *
    * @param array array of domain entities
    *
    * @return <code>true</code> if any domain entities have been added
    *
    * @throws ModelException thrown if domain entities have a different type identifier
    */
   public boolean addAll (final DomainEntity[] array)
      throws
         ModelException
   {
      boolean       result = false;

      for (int i = 0; i < array.length; i++)
      {
         result |= add (array[i]);
      }

      return result;
   }

   /**
    * Add all domain entities found in an array to this collection.
    *
    * @param array array of domain entity bodies
    *
    * @throws ModelException thrown if domain entities have a different type identifier
    *
    * @return <code>true</code> if any domain entities have been added
    */
   public boolean addAll (final DomainEntityBody[] array)
      throws
         ModelException
   {
      boolean       result = false;

      for (int i = 0; i < array.length; i++)
      {
         result |= add (array[i]);
      }

      return result;
   }

   /**
    * Remove all domain entities found in the <code>reference</code> collection
    * from this collection. This is equivalent to the set subtraction operation.
    *
    * @param reference collection of domain entity bodies
    *
    * @return <code>true</code> if any domain entities have been removed
    */
   public boolean removeAll (final EntityBodyCollection reference)
   {
      boolean                   result = false;

      EntityBodyIterator   iterator = reference.iterator();

      while (iterator.hasNext())
      {
         // True if at least one key was present and removed.
         result |= remove (iterator.next());
      }

      return result;
   }

   /**
    * Remove all domain entities found in the <code>reference</code> collection
    * from this collection. This is equivalent to the set subtraction operation.
    *
    * @param reference collection of domain entities
    *
    * @return <code>true</code> if any domain entities have been removed
    *
    * @throws ModelException never thrown
    */
   public boolean removeAll (final EntityCollection reference)
      throws
         ModelException
   {
      boolean                   result = false;

      EntityIterator   iterator = reference.iterator();

      while (iterator.hasNext())
      {
         result |= remove (iterator.next());
      }

      return result;
   }

   /**
    * Retain all domain entities in this collection, which are also found in the
    * <code>reference</code> collection of domain entity bodies.  This is equivalent
    * to the set intersection operation.
    *
    * @param reference collection of entity bodies
    *
    * @return <code>true</code> if any domain entities have been removed
    *
    * @throws ModelException never thrown
    */
   public boolean retainAll (final EntityBodyCollection reference)
      throws
         ModelException
   {
      boolean           result = false;

      // Removal through the iterator removes the map entry and keeps the values iterator valid.
      EntityIterator   iterator = iterator();
      DomainEntity ref;

      while (iterator.hasNext())
      {
         ref = iterator.next();

         if (! reference.contains (ref))
         {
            result = true;
            // After the last element is removed, the iterator releases itself. hasNext() then
            // returns false, which ends the loop.
            iterator.remove();
         }
      }

      return result;
   }

   /**
    * Retain all domain entities in this collection, which are also found in the
    * <code>reference</code> collection. This is equivalent to the set intersection
    * operation.
    *
    * @param reference collection of domain entities
    *
    * @return <code>true</code> if any domain entities have been removed
    *
    * @throws ModelException never thrown
    */
   public boolean retainAll (final EntityCollection reference)
      throws
         ModelException
   {
      boolean           result = false;

      EntityIterator   iterator = iterator();
      DomainEntity ref;

      while (iterator.hasNext())
      {
         ref = iterator.next();

         if (! reference.contains (ref))
         {
            result = true;
            iterator.remove();
         }
      }

      return result;
   }

   /**
    * Remove all domain entities from this collection.
    */
   public void clear ()
   {
      myHashMap.clear();
   }

   /**
    * Return the unique name of the domain entity type found in this collection.
    *
    * @return domain entity type name
    */
   public String getTypeId ()
   {
      return myTypeId;
   }

   /**
    * Return the domain entity type found in this collection.
    *
    * @return domain entity type
    *
    * @throws LookupException thrown if the selected type is no longer found
    * @throws ModelException  never thrown
    */
   public DomainEntityType getType ()
      throws
         LookupException,
         ModelException
   {
      DomainModel      model = DomainModel.getDefault();

      // The type is looked up by name on every call, so a type removed from the model after
      // construction makes this throw LookupException.
      return model.lookupDomainType (myTypeId);
   }

   /**
    * Return a <code>Transferable</code> object, which identifies this collection as
    * a domain entity set.
    *
    * @return <code>Transferable</code> object
    *
    * @throws ModelException thrown if the <code>Transferable</code> cannot be constructed
    */
   public Transferable getTransferable ()
      throws
         ModelException
   {
      return new DomainEntityTransferable (this);
   }

   /**
    * <code>SetIterator</code> implements the <code>EntityIterator</code> interface for
    * a set domain entity collection.
    */
   public class SetIterator
      implements
         EntityIterator
   {

      /**
       * Iterator over the entities of the set.
       */
      Iterator       myIterator;

      /**
       * Construct an iterator against a set of domain entities.
       */
      private SetIterator ()
      {
         myIterator = myHashMap
                         .values()
                            .iterator();
      }

      /**
       * Return true if there is another entity to be iterated.
       *
       * @return <code>true</code> if another entity is to be iterated
       */
      public boolean hasNext ()
      {
         // A released iterator reports no further elements instead of failing.
         return (myIterator != null) &&
                     myIterator.hasNext();
      }

      /**
       * Remove the last entity returned from the next() method from the collection.
       */
      public void remove ()
      {
         // Removes the map entry for the entity last returned by next(). When nothing follows, the
         // iterator releases itself.
         myIterator.remove();

         if (! myIterator.hasNext())
         {
            release();
         }
      }

      /**
       * Return the next domain entity in the collection
       *
       * @return domain entity object
       */
      public DomainEntity next ()
      {
         // Only call this while hasNext() is true, because after release() the underlying iterator
         // is gone.
         return (DomainEntity) myIterator.next();
      }

      /**
       * Return <code>true</code> if the iterator has not been released.
       *
       * @return <code>true</code> if the iterator is usable <code>false</code> if not
       */
      public boolean isReady ()
      {
         return myIterator != null;
      }

      /**
       * Release the iterator.
       */
      public void release ()
      {
         myIterator = null;
      }
   }

}
