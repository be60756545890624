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
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.openide.util.NbBundle;

/**
 * <code>EntityList</code> implements a list of domain model entities. It is constrained
 * such that all entities added belong to the same domain entity type.
 *
 */
public class EntityList implements EntityCollection
{

   /**
    * The type identifier identifies the particular type for entities added to this list
    */
   private String myTypeId;

   /**
    * The collection implementation aggregates a <code>List</code> object to perform
    * most of its work
    */
   private List    myList;

   /**
    * Construct an entity list for the given type.
    *
    * @param type domain entity type
    */
   public EntityList (final DomainEntityType type)
   {
      // The type is kept only by name. Every type check compares names, and getType() looks the
      // type up again on each call.
      myTypeId = type.getName();
      // An ArrayList keeps insertion order and accepts the same entity more than once, since add()
      // does not test for duplicates.
      myList = new ArrayList();
   }

   /**
    * Construct an entity list for a type known by name.
    *
    * @param typeId domain entity type unique name
    *
    * @throws LookupException thrown if the <code>typeId</code> cannot be found
    * @throws ModelException  thrown if the domain type cannot be looked up
    */
   public EntityList (final String typeId)
      throws
         LookupException,
         ModelException
   {
      // Lookup failures from the default domain model propagate unchanged, so no list is built for
      // an unknown name.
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
   public EntityList (final EntityCollection list)
      throws
         LookupException,
         ModelException
   {
      // The source collection's type fixes this list's type before its entities are copied in, in
      // the source's iteration order.
      this (list.getType());
      addAll (list);
   }

   /**
    * Construct an entity list for a list of domain entities
    *
    * @param array domain entities
    *
    * @throws ModelException thrown if entities in <code>array</code> are not of the same type
    *
    * @see #addAll(DomainEntity[])
    */
   public EntityList (final DomainEntity[] array)
      throws
         ModelException
   {
      // The array must hold at least one element, because its first entry fixes the type. An empty
      // array fails here with ArrayIndexOutOfBoundsException before anything is added.
      this (array[0].getType());
      addAll (array);
   }

   /**
    * Construct an entity list for a list of a single domain entity
    *
    * @param entity domain entity
    *
    * @throws ModelException thrown if <code>entity</code> cannot be added to this entity list
    *
    * @see #add(DomainEntity)
    */
   public EntityList (final DomainEntity entity)
      throws
         ModelException
   {
      this (entity.getType());
      add (entity);
   }

   /**
    * Construct an entity list for an array of entity bodies
    *
    * @param array entity bodies
    *
    * @throws ModelException thrown if entities in <code>array</code> are not of the same type
    *
    * @see #addAll(DomainEntityBody[])
    */
   public EntityList (final DomainEntityBody[] array)
      throws
         ModelException
   {
      // Same rule as for the entity array: the first body fixes the type, and an empty array fails
      // here.
      this (array[0].getType());
      addAll (array);
   }

   /**
    * Construct an entity list for a list of a single domain entity body
    *
    * @param entity domain entity body
    *
    * @throws ModelException thrown if <code>entity</code> cannot be added to this entity list
    *
    * @see #add(DomainEntityBody)
    */
   public EntityList (final DomainEntityBody entity)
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
      // Derived from the list so that it agrees with equals(). Reordering the entities changes the
      // hash.
      return myList.hashCode();
   }

   /**
    * Identify contents of this list.
    *
    * @return list description
    */
   public String toString ()
   {
      return "EntityList: type=" + myTypeId + " " + myList.toString();
   }

   /**
    * Return <code>true</code> if the given <code>object</code> equals this one. Two
    * entity lists are equal if they both have all of the same entities.
    *
    * @param object another object
    *
    * @return <code>true</code> if objects are equal; <code>false</code> if not
    */
   public boolean equals (final Object object)
   {
      boolean          equals = false;

      if (object instanceof EntityList)
      {
         EntityList reference = (EntityList) object;
         // Lists compare element by element in order, and the type id is not compared. For
         // example, [a, b] and [b, a] are not equal.
         equals = myList.equals (reference.myList);
      }

      return equals;
   }

   /**
    * Return the number of entities in this list.
    *
    * @return number of entities in list
    */
   public int size ()
   {
      return myList.size();
   }

   /**
    * Return <code>true</code> if there are no entities in this collection.
    *
    * @return <code>true</code> in empty, else <code>false</code>
    */
   public boolean isEmpty ()
   {
      return myList.isEmpty();
   }

   /**
    * Return a set of keys for all entities that are in this collection.
    *
    * @return set of entity keys
    */
   public Set keys ()
   {
      // Duplicate entries collapse to one key, so the set can be smaller than size(). The result
      // is a new set, not a view of this list.
      Set           keys = new HashSet (myList.size());

      EntityIterator iterator = iterator();

      while (iterator.hasNext())
      {
         DomainEntity entity = iterator.next();
         keys.add (entity.getKey());
      }

      iterator.release();

      return keys;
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
      // This is a linear scan through get(), so its cost grows with the list length.
      return get (key) != null;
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
      return contains (body.getKey());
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
      return contains (ref.getKey());
   }

   /**
    * Return an iterator for all domain entities in this collection.
    *
    * @return entity iterator
    */
   public EntityIterator iterator ()
   {
      // Each call returns a new iterator over the live list. Changing the list other than through
      // that iterator while it is in use makes the ArrayList iterator throw
      // ConcurrentModificationException.
      return new ListIterator();
   }

   /**
    * Return an array of domain entities, which are found in this collection.
    *
    * @return array of domain entities in the collection
    */
   public DomainEntity[] toArray ()
   {
      DomainEntity[] array = new DomainEntity[myList.size()];
      // The array is sized exactly, so toArray fills it in list order.
      myList.toArray (array);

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
      // A body is stored as its entity reference, so the list holds DomainEntity objects only.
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

      // Entities are matched by type name only. ArrayList.add always returns true, so an accepted
      // entity makes this method return true even when it is already present.
      if (myTypeId.equals (ref.getTypeId()))
      {
         added = myList.add (ref);
      }
      else
      {
         final Object[] args    = new Object[] { ref.getTypeId(), myTypeId };
         // The message arguments are the rejected type id followed by this list's type id.
         final String   details = NbBundle.getMessage (EntityList.class, "IllegalReference");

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
      // The key is resolved to the first matching entity, and only that one entry is removed.
      // Every add path dereferences the entity, so the list never holds null. With no match, get()
      // yields null and the result is false.
      return myList.remove (get (body.getKey()));
   }

   /**
    * Remove a domain entity, which is found at an index in this collection.
    * The entity is returned.
    *
    * @param index index of entity to remove
    *
    * @return domain entity
    */
   public DomainEntity remove (final int index)
   {
      // The index must be in 0..size()-1. Later entries shift down by one.
      return (DomainEntity) myList.remove (index);
   }

   /**
    * Remove a domain entity from this collection.
    *
    * @param ref a domain entity reference
    *
    * @return <code>true</code> if the entity is removed from the collection
    */
   public boolean remove (final DomainEntity ref)
   {
      // Removes only the first entry equal to ref, as decided by the entity's equals().
      return myList.remove (ref);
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

      // Stops at the first entity not found. An empty reference collection yields true.
      while (result &&
             iterator.hasNext())
      {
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
         // midway and leaves the entities added so far in the list.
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
         // As in the other addAll overloads, every element is attempted until one throws.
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
         // Each reference entry removes at most one occurrence, so duplicates in this list can
         // survive a single pass.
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

      // Removal goes through the iterator so that the list iterator stays valid.
      EntityIterator   iterator = iterator();
      DomainEntity ref;

      while (iterator.hasNext())
      {
         ref = iterator.next();

         if (! reference.contains (ref))
         {
            result = true;
            // After the last element is removed, the iterator releases itself. hasNext() then
            // returns false through its null check, which ends the loop.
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
    * Return a domain entity found in the collection from the given <code>key</code>.
    *
    * @param key domain entity key
    *
    * @return domain entity
    */
   public DomainEntity get (final DomainEntityKey key)
   {
      DomainEntity         entity = null;

      EntityIterator   iterator = iterator();

      // Returns the first entity whose key equals the given key, or null when none does. The loop
      // exits through break both on a match and when the entities run out.
      do
      {
         if ((entity == null) && iterator.hasNext())
         {
            DomainEntity reference = iterator.next();

            // equals is called on the argument, so a null key fails here as soon as the list is
            // non-empty.
            if (key.equals (reference.getKey()))
            {
               entity = reference;
               break;
            }
         }
         else
            break;
      }
      while (true);

      iterator.release();

      return entity;
   }

   /**
    * Return a domain entity found in the collection at the given <code>index</code>.
    *
    * @param index element index
    *
    * @return domain entity
    */
   public DomainEntity get (final int index)
   {
      return (DomainEntity) myList.get (index);
   }

   /**
    * Add a domain entity reference to the collection at a particular position.
    *
    * @param index position to place entity
    * @param ref   domain entity
    *
    * @throws ModelException thrown if the entity reference does not match the collection type
    */
   public void add (final int index, final DomainEntity ref)
   {
      // ModelException is thrown here without a throws clause, so it is unchecked, and callers of
      // the index-based add and set are not forced to handle it.
      if (! myTypeId.equals (ref.getTypeId()))
      {
         final Object[] args    = new Object[] { ref.getTypeId(), myTypeId };
         final String   details = NbBundle.getMessage (EntityList.class, "IllegalReference");

         throw new ModelException (details, args);
      }

      // Valid indexes are 0..size(). An index of size() appends at the end.
      myList.add (index, ref);
   }

   /**
    * Set a domain entity reference in the collection at a particular position.
    *
    * @param index position to place entity
    * @param ref   domain entity
    *
    * @return entity previously in this index position
    *
    * @throws ModelException thrown if the entity reference does not match the collection type
    */
   public DomainEntity set (final int index, final DomainEntity ref)
   {
      if (! myTypeId.equals (ref.getTypeId()))
      {
         final Object[] args    = new Object[] { ref.getTypeId(), myTypeId };
         final String   details = NbBundle.getMessage (EntityList.class, "IllegalReference");

         throw new ModelException (details, args);
      }

      // Valid indexes are 0..size()-1. The replaced entity is returned.
      return (DomainEntity) myList.set (index, ref);
   }

   /**
    * Remove all domain entities from this collection.
    */
   public void clear ()
   {
      myList.clear();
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
    * a domain entity list.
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
    * <code>ListIterator</code> implements the <code>EntityIterator</code> interface for
    * a list domain entity collection.
    */
   public class ListIterator
      implements
         EntityIterator
   {

      /**
       * Object list iterator.
       */
      Iterator       myIterator;

      /**
       * Construct an iterator against a list of domain entities.
       */
      private ListIterator ()
      {
         myIterator = myList.iterator();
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
         // Removes the entity last returned by next() from the list itself. When nothing follows,
         // the iterator releases itself.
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
         // Dropping the reference is all that release does. The list itself is left unchanged.
         myIterator = null;
      }
   }

}
