package com.nokia.oss.desmdl.mdlcor.impl;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentContext;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.event.EventChannel;
import com.nokia.oss.desmdl.mdlcor.event.EventChannelURL;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityCache;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.model.SynchronizationStrategy;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;
import org.openide.util.NbBundle;
import org.openide.util.RequestProcessor;

/** 
 * Class DomainEntityCache
 *
 * Singleton cache of domain entity bodies, keyed by their entity keys.
 * The capacity and the eden space ratio can be set through the system
 * properties "com.nokia.oss.desmdl.cache.Capacity" and
 * "com.nokia.oss.desmdl.cache.NewRatio". When the cache grows beyond its
 * capacity, the lowest ordered bodies are dropped in a background task.
 */
public class DomainEntityCacheImpl implements DomainEntityCache 
{
    // static data
    private static final float DEFAULT_EDEN_SPACE_RATIO = 0.33f;

    private static DomainEntityCacheImpl theCache;    
    private static Logger logger = Logger.getLogger (DomainEntityCacheImpl.class.getName().toString());
   
    /**
     * A concurrent map lets shrink(), clear() and CacheIterator walk the values while other
     * threads add or remove. Consistency for one key comes from synchronizing on lock(key), not
     * from the map.
     */
    private Map<DomainEntityKey,DomainEntityBody> myEntityCache = new ConcurrentHashMap();
    /**
     * Only get(DomainEntityKey) updates these counters. resetCounters() sets them back to zero.
     */
    private int myHits;
    private int myMisses;
    /**
     * Shrinking starts when the size goes above this value. It can be overridden through a system
     * property or setCapacity().
     */
    private int myCapacity = 20000;
    /**
     * This is computed once in the constructor; setCapacity() does not recompute it. With the
     * defaults it is (int) (0.33 * 20000) = 6600, which leaves a survivor space of 13400.
     */
    private int myEdenSpace;
    private RequestProcessor.Task myShrinkTask;
    /**
     * This is volatile so that the reset done by the background shrink task is seen by threads
     * calling shrink().
     */
    private volatile boolean myShrinkInProgress;
    
    // ctor: private, singleton only
    private DomainEntityCacheImpl() 
    {
        String prop = System.getProperty ("com.nokia.oss.desmdl.cache.Capacity");
        if (prop != null)
        {
            try
            {
                // If the value cannot be parsed, the error is reported at INFORMATIONAL level and
                // the default of 20000 is kept.
                myCapacity = Integer.parseInt(prop);
            }
            catch (Exception e)
            {
                ErrorManager.getDefault()
                    .getInstance("com.nokia.oss.desmdl")
                    .notify(ErrorManager.INFORMATIONAL, e);
            }
        }
        float ratio = DEFAULT_EDEN_SPACE_RATIO;
        prop = System.getProperty ("com.nokia.oss.desmdl.cache.NewRatio");
        if (prop != null)
        {
            try
            {
                ratio = Float.parseFloat (prop);
            }
            catch (Exception e)
            {
                ErrorManager.getDefault()
                    .getInstance("com.nokia.oss.desmdl")
                    .notify(ErrorManager.INFORMATIONAL, e);
            }
        }
        // The cast truncates. For example, ratio 0.33 with capacity 20000 gives 6600.
        myEdenSpace = (int) (ratio*myCapacity);
        Object[] args = new Object[3];
        args[0] = new Integer(myCapacity);
        // With the defaults these are 33.0 and 67.0. A capacity of 0 gives NaN here rather than an
        // exception, because the division is done in float.
        args[1] = new Float((float)(myEdenSpace * 100)/(float)myCapacity);
        args[2] = new Float((float)((myCapacity - myEdenSpace) * 100)/(float)myCapacity);        
        logger.log(Level.FINE, "Mediation Layer Cache: capacity={0,Number,###} "
                + "(eden/survivor space={1,Number,##.##}% / {2,Number,##.##}%)", 
                args);
    }

    // singleton only
    static synchronized DomainEntityCacheImpl instance() 
    {
        // The method is synchronized, so only one instance is ever created, lazily on first use.
        if (theCache == null) theCache = new DomainEntityCacheImpl();
        return theCache;
    }

    /** 
     * Retrieve a cached DE 
     * 
     * @param key[in] The key for the DE.  
     * @return The entity cached.  Null if not found.
     */
    @Override
    public DomainEntityBody get(DomainEntityKey key)
    {
        // Every per-entity operation synchronizes on the object returned by lock(key). Operations
        // on one key are only serialized if lock() yields the same object for equal keys. Nested
        // calls that take the same monitor again, such as get(ref) calling get(key), work because
        // Java monitors are reentrant.
        synchronized (lock(key))
        {
            DomainEntityBody object = myEntityCache.get(key);
            if (object == null) 
                myMisses++; 
            else 
                myHits++;
            return object;
        }
    }

    /** 
     * Retrieve a cached DE 
     * 
     * @param ref[in] An entity reference identifying a DE.
     * @return The entity cached.  Null if not found.
     */
    @Override
    public DomainEntityBody get(DomainEntity ref)
    {
        synchronized (lock(ref.getKey()))
        {
            DomainEntityBody body = get(ref.getKey());
            // The reference is registered with the body only on a cache hit.
            if (body != null) body.addReference(ref);
            return body;
        }
    }

    /** 
     * Add a retrieved DE 
     * 
     * @param entity[in] The entity to be cached.
     * @return The entity cached.
     */
    @Override
    public DomainEntityBody add(DomainEntityBody entity) throws ModelException
    {
        synchronized (lock(entity.getKey()))
        {
            // Passing update=false means no update events are fired. The shrink that follows may
            // schedule a background drop.
            entity = add(entity, false, "Server");
            shrink();
            return entity;
        }
    }

    /** Remove a cached DE   
     * 
     * @param ref[in] A reference to the entity being removed.
     */
    @Override
    public void remove(DomainEntity ref) throws LookupException, ModelException
    {
        // The entry is removed and destroyed only when setCached(false) returns false; otherwise
        // it stays cached.
        synchronized (lock(ref.getKey())) { removeAndDestroy(ref.getKey()); }
    }

    /** Remove a cached DE  
     * 
     * @param key[in] The key for the DE being removed.
     */
    @Override
    public void remove(DomainEntityKey key) throws LookupException, ModelException
    {
        synchronized (lock(key)) { removeAndDestroy(key); }
    }

    /** Get iterator
     * 
     * @return An iterator over the cache objects.  Returns an empty 
     *  iterator if no objects are found.  
     */    
    @Override
    public EntityIterator getIterator()
    {
        return getIterator(null);
    }

    /** Get iterator
     * 
     * @param domainEntityType[in] The type of the objects to be returned.
     * @return An iterator over the cache objects.  Returns an empty 
     *  iterator if no objects are found.  
     */
    @Override
    public EntityIterator getIterator(String domainEntityType)
    {
        return new CacheIterator (domainEntityType, 
            myEntityCache.values().iterator());
    }

    /** Get caching iterator
     * 
     * @param iterator[in] The underlying iterator.
     * @return An iterator over the cache objects.  Returns an empty 
     *  iterator if no objects are found.  
     *  
     *  Remove is unsupported.
     */
    @Override
    public EntityIterator createCachingIterator(EntityBodyIterator iterator)
    {
        return new CachingIterator (iterator);
    }

    /** 
     * Create a DE.  Called when a new domain entity is created.
     * This method inserts into the cache (if missing).  Notifies listeners.
     * This method uses default details value.
     * 
     * @param body[in] The new body, which is to be inserted.
     */
    @Override
    public void create(DomainEntityBody body) throws ModelException, AgentException
    {
        synchronized (lock(body.getKey())) { create(body, "Server"); }
    }

    /** Create a DE.  Called when a new domain entity is created.
     * Notifies listeners.
     * 
     * @param body[in] The new body, which is to be inserted.
     * @param details[in] The details for the event being created.
     */
    @Override
    public void create(DomainEntityBody body, String details)
    {
        synchronized (lock(body.getKey()))
        {
            // For a new key, the body is cached and a creation event is fired. For a key that is
            // already cached, the body is merged into the cached instance and no creation event is
            // fired.
            DomainEntityBody alreadyCached = myEntityCache.get(body.getKey());
            if (alreadyCached == null)
            {
                alreadyCached = add(body);
                Object[] data = {body, (new Long(System.currentTimeMillis())).toString()};
                logger.log(Level.FINEST, "PET: Object Created in Mediation Cache {0} " 
                           +", Current time in millisenconds: {1}.", data);
                // The event is fired on the instance returned by add(), even when setCached(true)
                // refused to insert it.
                alreadyCached.fireCreationEvent(details);
            }
            else
            {
                body = add(body, true, details);
            }
            shrink();
        }
    }

    /**     
     * Update a domain entity.  The DE should be LOCKED.  Called
     * when the state of the domain entity is changed.  This method
     * updates the cache (adding the entity if not yet cached)
     * and notifies listeners.  This method will use the default details.
     * 
     * @param update[in] The entity body being updated.
     * @return The entity body that was cached.
     */
    @Override
    public DomainEntityBody update(DomainEntityBody update)
        throws LookupException, ModelException, AgentException
    {
        synchronized (lock(update.getKey()))
        {
            return update(update, "Server");
        }
    }

    /**     
     * Update a domain entity.  The DE should be LOCKED.  Called
     * when the state of the domain entity is changed.  This method
     * updates the cache (adding the entity if not yet cached)
     * and notifies listeners.
     * 
     * @param update[in] The entity body being updated.
     * @param details[in] The details for the event being created.
     * @return The entity body that was cached.
     */
    @Override
    public DomainEntityBody update(DomainEntityBody update, String details)
        throws LookupException, AgentException, ModelException
    {
        synchronized (lock(update.getKey()))
        {
            // The returned body is the cached instance, which may not be the argument. Update
            // events are fired only when the key was not cached yet and the body was accepted by
            // setCached(true).
            update = add(update, true, details);
            logger.log(Level.FINEST, "PET: Object Updated in Mediation Cache {0}.",new Object[] {update});
            shrink();
            return update;
        }
    }

    /**     
     * Delete a domain entity.  The DE should be LOCKED.  Called
     * when the domain entity is deleted.  This method
     * removes entity from the cache (if present)
     * and notifies listeners.  This method will use the default
     * details.
     * 
     * @param ref[in] An entity reference identifying a DE.
     */
    @Override
    public void delete(DomainEntity ref) throws ModelException
    {
        synchronized (lock(ref.getKey()))
        {
            delete(ref, "Server");
            logger.log(Level.FINEST, "PET: Object Deleted in Mediation Cache {0}.",new Object[]{ref});            
        }
    }

    /**     
     * Delete a domain entity.  The DE should be LOCKED.  Called
     * when the domain entity is deleted.  This method
     * removes entity from the cache (if present)
     * and notifies listeners.
     * 
     * @param ref[in] An entity reference identifying a DE.
     * @param details[in] The details for the event being created.
     */
    @Override
    public void delete(DomainEntity ref, String details)
    {
        synchronized (lock(ref.getKey()))
        {
            // Listeners are notified before the entry is removed, so the body is still in the
            // cache while the event is handled.
            AgentContext context = DomainModelImpl.getAgentContext();
            EventChannelURL url = EventChannelURL.entityChannel(ref.getType());
            EventChannel channel = context.getEventChannel(url);
            channel.fireEntityDeleted(ref, details);
            remove(ref);
        }
    }    

    /** 
     * Remove all instances.  <b>Does not notify listeners.</b>
     */
    public void clear() throws ModelException
    {   
        // No listeners are notified. Bodies for which setCached(false) returns true are not
        // destroyed, but the clear() below still drops them from the map.
        Iterator iter = myEntityCache.values().iterator();
        while (iter.hasNext())
        {            
            DomainEntityBody entity = (DomainEntityBody)iter.next();
            synchronized (lock(entity.getKey()))
            {            
                if (entity.setCached(false) == false)
                {
                    entity.destroy();
                    iter.remove();
                }
            }
        }
        
        myEntityCache.clear();
        if (logger.isLoggable(Level.FINE)) logger.fine("Cache contains " + getSize() + " entities");
    }

    /** Reset hit and miss counters. */    
    public void resetCounters()
    {
        myHits = 0;
        myMisses = 0;
    }

    /**
     * Gets the number of cache hits.  
     * @return The number of cache hits.
     */
    public int getHits()
    {
        return myHits;
    }

    /**
     * Gets the number of cache misses.  
     * @return The number of cache misses.
     */
    public int getMisses()
    {
        return myMisses;
    }

    /**
     * Gets the number of cache entries.  
     * @return The number of cache entries.
     */
    @Override
    public int getSize()
    {
        return myEntityCache.size();
    }

    /**
     * Gets the size of the EDEN space this cache.  
     * @return The size of the EDEN space of this cache.
     */
    @Override
    public int getEdenSpace()
    {
        return myEdenSpace;
    }

    /**
     * Gets the size of the survivor space this cache.  
     * @return The size of the survivor of this cache.
     */
    public int getSurvivorSpace()
    {
        return myCapacity - myEdenSpace;
    }

    /**
     * Gets the capacity of the total cache.  
     * @return The capacity of the total cache.
     */
    @Override
    public int getCapacity()
    {
        return myCapacity;
    }

    /**
     * Set the overall capacity of the cache. Note that setting the capacity
     * may cause a shrink of the cache in a separate thread.
     * 
     * @param capacity Desired size of the domain entity cache.
     */
    public void setCapacity(int capacity)
    {
        // No range check is done here. A shrink is scheduled only if the current size now exceeds
        // the new value, and the eden space keeps its old value.
        myCapacity = capacity;
        shrink();
    }
    /** 
     * Create a deleting iterator.  The returned entities are cached; once the
     * iterator is exhausted, the expected entities it did not return are deleted.
     * 
     * @param iterator[in] The base iterator
     * @param expected[in] The expected collection of entities
     * 
     */
    @Override
    public EntityIterator createDeletingIterator(EntityBodyIterator iterator, EntityCollection expected)
    {
        // The caching wrapper is on the inside, so each returned body is cached before it is
        // struck off the expected collection.
        return new DeletingIterator (new CachingIterator (iterator), expected);
    }

    SynchronizationStrategy.Lock lock (DomainEntityKey key)
    {
        return DomainModelImpl.getAgentContext().getSynchronizationStrategy().lock(key);        
    }

    /**
     * Returns true only when the body was taken out of the map and destroyed. A ModelException is
     * reported at INFORMATIONAL level and not rethrown. If destroy() is what throws, the entry is
     * already gone but false is returned.
     */
    private boolean removeAndDestroy (DomainEntityKey key)
    {
        synchronized (lock (key))
        {
            boolean entityDestroyed = false;
            DomainEntityBody body = myEntityCache.get(key);
            if (body != null)
            {
                try
                {
                    if (body.setCached(false) == false)
                    {
                        myEntityCache.remove (key);
                        body.destroy();
                        entityDestroyed = true;
                    }
                }
                catch (ModelException ignore)
                {
                    ErrorManager.getDefault()
                        .getInstance("com.nokia.oss.desmdl")
                        .notify(ErrorManager.INFORMATIONAL, ignore);
                }
            }
            return entityDestroyed;
        }
    }

    /**
     * Destroyed bodies and creation templates are rejected with a ModelException. If a different
     * instance is cached under the key, the argument is merged into it and the cached instance is
     * returned. If the key is not cached, the body is stored only when setCached(true) returns
     * true, and update events fire only in that case and only when update is set. Passing the
     * instance already cached changes nothing.
     */
    private DomainEntityBody add (DomainEntityBody entity, boolean update, String details)
        throws ModelException
    {
        synchronized (lock(entity.getKey()))
        {
            if (entity.isDestroyed())
            {
                Object[] args = new Object[1];
                args[0] = entity.toString();
                String message = NbBundle.getMessage(DomainEntityCacheImpl.class, "DomainEntityCacheImpl.DestroyedBody", args);
                throw new ModelException (message);                
            }

            if (entity.isCreationTemplate())
            {
                Object[] args = new Object[1];
                args[0] = entity.toString();
                String message = NbBundle.getMessage(DomainEntityCacheImpl.class, "DomainEntityCacheImpl.CreationTemplate", args);
                throw new ModelException (message);
            }

            DomainEntityBody cached = myEntityCache.get(entity.getKey());
            if (cached != null && cached != entity) cached.update(entity);
            
            if (cached == null)
            {
                cached = entity;
                if (cached.setCached(true))
                {
                    myEntityCache.put (cached.getKey(), cached);
                    if (update) cached.fireUpdateEvents(details);
                }
            }            
            
            return cached;
        }
    }

    /**
     * This does nothing unless the size exceeds the capacity. The task is created lazily; if two
     * threads create one at the same time, the synchronized block keeps the first and discards the
     * other. The flag stops a second schedule while a shrink runs, and doShrink() clears it in its
     * finally block.
     */
    void shrink()
    {
        if (getSize() > getCapacity())
        {
            if (myShrinkTask == null)
            {
                RequestProcessor.Task shrinkTask = RequestProcessor.getDefault().create(new Runnable()
                    {
                        public void run()
                        {
                            doShrink();
                        }
                    });
                shrinkTask.setPriority(Thread.NORM_PRIORITY);
                synchronized (this)
                {
                    if (myShrinkTask == null) myShrinkTask = shrinkTask;
                }
            }

            if (myShrinkInProgress == false)
            {                
                myShrinkInProgress = true;
                myShrinkTask.schedule(0);
                // This gives the background task a chance to start before the caller continues.
                Thread.yield();
            }
        }
    }
    
    private void doShrink() throws ModelException
    {
        try
        {
            // Worked example: with capacity 20000 and size 20500, toDrop is 500. It is then raised
            // to max(500, 2000) = 2000, leaving about 18500 entries.
            int toDrop = myEntityCache.size() - myCapacity;
            if (toDrop > 0)
            {
                // drop at least 10% of the capacity
                toDrop = Math.max(toDrop, (int) (myCapacity*0.1));
                long beginDrop = System.currentTimeMillis();
                if (logger.isLoggable(Level.FINE)) logger
                    .fine("Dropping " + toDrop + " objects from cache");
                // The map can change during the copy. The loop is therefore bounded by the array
                // length, and only the filled prefix up to index is sorted.
                DomainEntityBody[] toSort = new DomainEntityBody[myEntityCache.size()];
                int index = 0;
                Iterator iter = myEntityCache.values().iterator();
                while (iter.hasNext() && index < toSort.length)
                {
                    DomainEntityBody entityBody = (DomainEntityBody) iter.next();
                    if (entityBody != null) toSort[index++] = entityBody;
                }
                // This uses the natural ordering of DomainEntityBody, and the lowest-ordered
                // bodies are dropped first. A ClassCastException from the sort is caught below
                // like any other exception.
                Arrays.sort(toSort, 0, index);
                // Bodies for which setCached(false) returns true are kept, so fewer than toDrop
                // may be removed. The log line still reports toDrop.
                for (int i = 0; i < toDrop && i < index; i++) removeAndDestroy(toSort[i].getKey());
                long dropTime = System.currentTimeMillis() - beginDrop;
                if (logger.isLoggable(Level.FINE)) logger
                    .fine("Dropped " + toDrop + " objects in " + dropTime +
                        "msecs from the cache");
            }
        }
        catch (Exception e)
        {
            ErrorManager.getDefault()
                .getInstance("com.nokia.oss.desmdl")
                .notify(ErrorManager.INFORMATIONAL, e);
        }
        finally
        {
            myShrinkInProgress = false;
        }
    }

    /**
     * Each body pulled from the underlying iterator is added to the cache, or merged into the
     * instance already cached. The reference of the cached body is what gets returned.
     */
    private class CachingIterator implements EntityIterator
    {        
        private EntityBodyIterator myIterator;

        private CachingIterator (EntityBodyIterator iterator)
        {
            if (iterator == null)
            {
                String message = NbBundle.getMessage(DomainEntityCacheImpl.class, "DomainEntityCacheImpl.NullIterator");
                throw new IllegalArgumentException (message);
            }
            myIterator = iterator;
        }

        @Override
        public boolean hasNext() 
        {
            return myIterator != null && myIterator.hasNext();
        }

        @Override
        public void remove() 
        {
            String message = NbBundle.getMessage(DomainEntityCacheImpl.class, "DomainEntityCacheImpl.RemoveNotSupported");
            throw new UnsupportedOperationException(message);
        }

        @Override
        public DomainEntity next() throws ModelException 
        {
            DomainEntityBody entity = myIterator.next();            
            // A ModelException for a destroyed body or a creation template propagates from next().
            entity = DomainEntityCacheImpl.this.add(entity);
            return entity.getReference();
        }
        
        @Override
        public boolean isReady()
        {
            return myIterator != null && myIterator.isReady();
        }

        @Override
        public void release()
        {
            if (myIterator != null)
            {
                myIterator.release();
                myIterator = null;
            }
        }
    }

    /**
     * Each returned entity is removed from the expected collection, which is the caller's own
     * object. When the final element is returned, or hasNext() finds no element at all, every
     * expected entity still left is deleted once, firing deletion events. If release() is called
     * before the iterator is exhausted, nothing is deleted.
     */
    private class DeletingIterator implements EntityIterator
    {        
        private EntityCollection myEntities;
        private EntityIterator myIterator;

        private DeletingIterator (EntityIterator iterator, EntityCollection entities)
        {
            if (iterator == null)
            {
                String message = NbBundle.getMessage(DomainEntityCacheImpl.class, "DomainEntityCacheImpl.NullIterator");
                throw new IllegalArgumentException (message);
            }
            if (entities == null)
            {
                String message = NbBundle.getMessage(DomainEntityCacheImpl.class, "DomainEntityCacheImpl.NullCollection");
                throw new IllegalArgumentException (message);
            }
            myIterator = iterator;
            myEntities = entities;
        }

        @Override
        public boolean hasNext() 
        {
            boolean hasNext = myIterator != null && myIterator.hasNext();
            if (hasNext == false && myEntities != null && myEntities.size() > 0) deleteMissing();
            return hasNext;
        }

        private void deleteMissing()
        {
            EntityIterator missing = myEntities.iterator();
            while (missing.hasNext())
            {
                DomainEntity toDelete = missing.next();
                DomainEntityCacheImpl.this.delete(toDelete);
            }
            myEntities = null;
        }

        @Override
        public void remove() 
        {
            String message = NbBundle.getMessage(DomainEntityCacheImpl.class, "DomainEntityCacheImpl.RemoveNotSupported");
            throw new UnsupportedOperationException(message);
        }

        @Override
        public DomainEntity next() throws ModelException 
        {
            DomainEntity entity = myIterator.next();
            myEntities.remove (entity);
            // The check comes after fetching, so the deletion runs within the call that returns
            // the last element.
            if (myIterator.hasNext() == false && myEntities.size() > 0)
            {
                deleteMissing();
            }
            return entity;
        }
        
        @Override
        public boolean isReady()
        {
            return myIterator != null && myIterator.isReady();
        }

        @Override
        public void release()
        {
            if (myIterator != null)
            {
                myEntities = null;
                myIterator.release();
                myIterator = null;
            }
        }
    }
    
    /**
     * Known type names map to indexes 1..n in the order returned by lookupAllDomainTypes(). Any
     * other name uses index 0, so the array has n + 1 slots. Each Index object is the monitor for
     * its own counter, which means all unknown types share one lock.
     */
    private static class CacheTypeCounter
    {
        private Map myTypeIndexMap = new HashMap();
        private int[] myCounters;
        private Index myUnknownTypeIndex;
        
        public CacheTypeCounter()
        {
            DomainEntityType[] types = DomainModel.getDefault().lookupAllDomainTypes();
            for (int i=0; i<types.length; i++)
            {
                DomainEntityType type = types[i];
                myTypeIndexMap.put(type.getName(), new Index(i+1));
            }
            myCounters = new int[types.length+1];
            myUnknownTypeIndex = new Index(0);
        }
        
        public int increaseCounter(String typeName)
        {
            Index indexObject = getIndex(typeName);
            int index = indexObject.intValue();
            int result;
            synchronized(indexObject)
            {
                // Post-increment, so the value before the increase is returned. decreaseCounter
                // returns the value after the decrease.
                result = myCounters[index]++;
            }
            return result;
        }
        
        public int decreaseCounter(String typeName)
        {
            Index indexObject = getIndex(typeName);
            int index = indexObject.intValue();
            int result;
            synchronized(indexObject)
            {
                result = --myCounters[index];
            }
            return result;
        }
        
        public int getCounter(String typeName)
        {
            Index indexObject = getIndex(typeName);
            int index = indexObject.intValue();
            int result;
            synchronized(indexObject)
            {
                result = myCounters[index];
            }
            return result;
        }
        
        private Index getIndex(String typeName)
        {
            Index index = (Index) myTypeIndexMap.get(typeName);
            if (index == null)
            {
                index = myUnknownTypeIndex;
            }
            return index;
        }
        
        private static class Index
        {
            private int index;
            
            public Index(int index) 
            {
                this.index = index;
            }

            public int intValue() 
            {               
                return index;
            }
        }
    }

    /**
     * This iterates the live values of the map. A null type id returns every body; otherwise only
     * bodies whose getTypeId() equals it are returned.
     */
    private static class CacheIterator implements EntityIterator
    {
        private String myTypeId;
        private Iterator myIterator;
        private DomainEntity myNextEntity;
        private DomainEntity myLastEntity;
        
        private CacheIterator (String typeId, Iterator iterator)
        {
            myTypeId = typeId;
            myIterator = iterator;
        }
        
        public DomainEntity next () throws NoSuchElementException, ModelException
        {
            DomainEntity next = null;
            if (hasNext())
            {
                next = myNextEntity;
                myLastEntity = myNextEntity;
                myNextEntity = null;
            }
            else throw new NoSuchElementException();
            return next;
        }
        
        public boolean hasNext()
        {
            // The next match is prefetched, so repeated calls to hasNext() do not advance the
            // underlying iterator.
            if (myNextEntity == null && myIterator != null && myIterator.hasNext())
            {
                DomainEntityBody body;
                while (myNextEntity == null && myIterator.hasNext())
                {
                    body = (DomainEntityBody)myIterator.next();
                    if (myTypeId != null && myTypeId.equals(body.getTypeId()) == false) continue;
                    myNextEntity = body.getReference();
                }
            }
            return myNextEntity != null;
        }

        public boolean isReady()
        {
            // This stays true until release() is called, even after the iterator is exhausted.
            return myNextEntity != null || myIterator != null;
        }

        public void remove () throws UnsupportedOperationException
        {
            // Removes the last returned entity from the singleton cache. Calling this before any
            // next() throws NoSuchElementException.
            if (myLastEntity != null)
            {
                DomainEntityCacheImpl.instance().remove(myLastEntity);
            }
            else throw new NoSuchElementException();
        }
        
        public void release()
        {
            myIterator = null;
            myLastEntity = null;
            myNextEntity = null;
        }
    }
}
