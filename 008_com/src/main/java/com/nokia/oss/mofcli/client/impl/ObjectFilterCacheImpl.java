/*
 * Tracks, for each distinguished name (DN) string, how many flat and how many tree requests have
 * added it and whether it is expanded, in a DNState held in a static map shared by every instance.
 * The add methods insert a fresh state or swap in a cloned state with one count raised, retrying
 * until the swap succeeds; the remove methods swap in a cloned state with one count lowered and
 * delete the entry when both counts reach zero. Tree removal and collapse also walk every key
 * below the DN. isValidDn and getValidDNs answer from the map, or accept everything when the cache
 * is disabled or filtering has been turned off. A fair read/write lock guards the compound
 * read-modify-write steps.
 */
package com.nokia.oss.mofcli.client.impl;

import com.nokia.oss.desexp.explor.CustomSettings;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.ObjectFilterCache;
import com.nokia.oss.mofcli.client.model.MofKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ObjectFilterCacheImpl implements ObjectFilterCache 
{
	private static final char DN_DELIMITER = '/';
        private static final Logger LOGGER =Logger.getLogger(ObjectFilterCacheImpl.class.getName());
	
	/**
	 * Static, so every instance reads and writes the same DN states; an entry exists only while at
	 * least one of its two counts is above zero.
	 */
	private static final ConcurrentHashMap<String,DNState> cache = new ConcurrentHashMap<>();

	/**
	 * Static and fair, shared like the map; write sections cover the get-then-replace sequences so
	 * that another writer cannot change an entry between the read and the swap.
	 */
	private static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock(true);

        /**
         * Per-instance set of DNs queued by a batch add but not yet stored in the map;
         * validateDNState treats them as valid, so a DN later in the batch already counts as
         * present.
         */
        private final Set<String> dnSet = ConcurrentHashMap.newKeySet();
	
  	/**
  	 * Counts tools that have turned filtering off; filtering applies again only when it is back at
  	 * zero, so two offs need two ons.
  	 */
  	private final AtomicInteger filterOffCount = new AtomicInteger();
	
	/**
	 * Plain counters used only for FINEST logging in updateCacheActivityCount.
	 */
	private int cacheHits = 0;
	
	private int cacheMisses = 0;
        
        /**
         * When false, nearly every public method does nothing, isValidDn returns true,
         * isParentExpanded returns true and isExpanded returns false.
         */
        private boolean isCacheEnabled;
	
        public ObjectFilterCacheImpl() 
        {
            // The setting is read once here, so a later change to the setting has no effect on an
            // existing instance unless setObjectFilterCacheEnabled is called.
            isCacheEnabled = isObjectFilterCacheEnabled();
        }
	@Override
	public void addFlatHierarchy(Collection<String> dns) 
        {
            if (isCacheEnabled) 
            {
                // All DNs are marked as pending before the loop so that isValidDn accepts each of
                // them while the earlier ones are still being added.
                dnSet.addAll(dns);
                for(String dn : dns)
                {
                    add(dn, true);
                    // Each DN leaves the pending set only after its own add has stored it in the
                    // map, so the map or the set covers it at every moment.
                    dnSet.remove(dn);                    
                }
            }

	}
	
	/* (non-Javadoc)
	 * @see com.nokia.oss.desmdl.mdlcor.model.ObjectFilterCache#addFlatHierarchy(java.lang.String)
	 */
	@Override
	public void addFlatHierarchy(String dn) 
        {
            if (isCacheEnabled) 
            {
                add(dn, true);
            }
	}

	@Override
	public void addTreeHierarchy(Collection<String> dns) 
        {
            if (isCacheEnabled) 
            {
                dnSet.addAll(dns);
                for(String dn : dns)
                {
                    add(dn, false);
                    dnSet.remove(dn);
                }
            }

	}
	
	@Override
	public void addTreeHierarchy(String dn) 
        {
            if (isCacheEnabled) 
            {
                add(dn,false);
            }
	}

	@Override
	public void removeFlatHierarchy(Collection<String> dns) 
        {
            if (isCacheEnabled) 
            {
                for (String dn: dns) 
                {
                    remove(dn, true);
                }
            }
	}

	@Override
	public void removeFlatHierarchy(String dn) 
        {
            if (isCacheEnabled) 
            {
                remove(dn, true);
            }
	}

	@Override
	public void removeTreeHierarchy(Collection<String> dns) 
        {
            if (isCacheEnabled) 
            {
                for (String dn: dns) 
                {
                    remove(dn, false);
                    // Each DN is unreferenced as a tree root and then every key under it loses one
                    // tree reference as well.
                    removeChildren(dn);
                }
            }
	}
	
	/* (non-Javadoc)
	 * @see com.nokia.oss.desmdl.mdlcor.model.ObjectFilterCache#removeTreeHierarchy(java.lang.String)
	 */
	@Override
	public void removeTreeHierarchy(String dn) 
        {
            if (isCacheEnabled) 
            {
                remove(dn, false);
                removeChildren(dn);
            }
	}

	@Override
	public void addFlatHierarchyFromKeys(Collection<DomainEntityKey> keys) 
        {
            if (isCacheEnabled) 
            {
                for (DomainEntityKey domainEntityKey : keys) 
                {
                    add(domainEntityKey, true);
                }
            }
	}

	/* (non-Javadoc)
	 * @see com.nokia.oss.desmdl.mdlcor.model.ObjectFilterCache#addFlatHierarchy(com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey)
	 */
	@Override
	public void addFlatHierarchy(DomainEntityKey domainEntityKey) 
        {
            if (isCacheEnabled) 
            {
                add(domainEntityKey, true);
            }
	}

	@Override
	public void addTreeHierarchyFromKeys(Collection<DomainEntityKey> keys) 
        {
            if (isCacheEnabled) 
            {
                for (DomainEntityKey domainEntityKey : keys) 
                {
                    add(domainEntityKey, false);
                }
            }

	}
	
	/* (non-Javadoc)
	 * @see com.nokia.oss.desmdl.mdlcor.model.ObjectFilterCache#addTreeHierarchy(com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey)
	 */
	@Override
	public void addTreeHierarchy(DomainEntityKey domainEntityKey) 
        {
            if (isCacheEnabled) 
            {
                add(domainEntityKey, false);
            }
	}

	
	@Override
	public Collection<String> getValidDNs( Collection<String> unFilteredDNs ) 
        {
            Collection<String> dns = new ArrayList<>();
            if( isCacheEnabled ) 
            {
              addValidDNs( unFilteredDNs, dns );
            }
            else 
            {
               // With the cache off, the caller's own collection is returned rather than a copy.
               dns = unFilteredDNs;
            }

            return dns;
	}
	
	@Override
	public boolean isValidDn( String dn ) 
        {
            // Filtering is skipped both when the cache is disabled and while any tool holds it
            // off; in those cases every DN is valid and no hit or miss is counted.
            return isObjectFilterCacheOn( ) ? validate( dn ) : true;
	}

	/* (non-Javadoc)
	 * @see com.nokia.oss.desmdl.mdlcor.model.ObjectFilterCache#isParentExpanded(java.lang.String)
	 */
	@Override
	public boolean isParentExpanded( String dn ) 
        {
            boolean isexpanded = true;
            if (isCacheEnabled) 
            {
                int lastIndexOfDelimiter = dn.lastIndexOf(DN_DELIMITER );
                // A DN without '/' has no parent and counts as expanded; for "a/b/c" the parent
                // looked up is "a/b".
                if (!isRootDn(lastIndexOfDelimiter)) 
                {
                    String parent = getParent(dn, lastIndexOfDelimiter);
                    isexpanded = isObjectExpanded(parent);
                }
            }
		return isexpanded;
	}

	/* (non-Javadoc)
	 * @see com.nokia.oss.desmdl.mdlcor.model.ObjectFilterCache#isExpanded(com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey)
	 */
	@Override
	public boolean isExpanded( DomainEntityKey domainEntityKey ) 
        {
            boolean isexpanded = false;
            if (isCacheEnabled) 
            {
                // Only MofKey keys carry a DN; any other key type yields false.
                if( isMofKey(domainEntityKey) ) 
                {
                    MofKey key = (MofKey) domainEntityKey;			
                    isexpanded = isObjectExpanded( getDN(key) );
                }
            }
		return isexpanded;
	}

	@Override
	public void turnOffFiltering( String toolName ) 
        {
            if (isCacheEnabled) 
            {
                // Calls may nest: after two turnOffFiltering calls and one turnOnFiltering call
                // the count is 1 and filtering stays off.
                filterOffCount.incrementAndGet( );
                LOGGER.log(Level.INFO, "{0} has disabled the cache. {1} number of tools has disabled the cache.", new Object[]{toolName, filterOffCount.get()});
            }
	}

	@Override
	public void turnOnFiltering( String toolName ) 
        {
            if (isCacheEnabled) 
            {
                filterOffCount.decrementAndGet( );
                LOGGER.log(Level.INFO, "{0} has enabled the cache. {1} number of other tools has disabled the cache.", new Object[]{toolName, filterOffCount.get()});
            }
	}

	@Override
	public void clear( ) 
        {
            if (isCacheEnabled) 
            {
                lockOnWrite();
                // Only the shared map is cleared; the per-instance pending set and the filter-off
                // count keep their values.
                cache.clear();
                unLockOnWrite();
            }

	}

	@Override
	public void removeFlatHierarchy(DomainEntityKey domainEntityKey) 
        {
            if (isCacheEnabled) 
            {
                remove(domainEntityKey, true);
            }
	}

	@Override
	public void removeFlatHierarchyFromKeys(Collection<DomainEntityKey> keys) 
        {
            if (isCacheEnabled) 
            {
                for (DomainEntityKey key : keys) 
                {
                    remove(key, true);
                }
            }
	}
	
	@Override
	public void removeTreeHierarchy(DomainEntityKey domainEntityKey) 
        {
            if (isCacheEnabled) 
            {
                remove(domainEntityKey, false);
                removeChildren(domainEntityKey);
            }
	}

	@Override
	public void removeTreeHierarchyFromKeys(Collection<DomainEntityKey> keys) 
        {
            if (isCacheEnabled) 
            {
                for ( DomainEntityKey domainEntityKey : keys ) 
                {
                    remove(domainEntityKey, false);
                    removeChildren(domainEntityKey);
                }
            }

	}

	@Override
	public void collapseTreeHierarchy(DomainEntityKey key) 
        {
            if (isCacheEnabled) 
            {
                removeChildren(key);
            }
	}

	/* (non-Javadoc)
	 * @see com.nokia.oss.desmdl.mdlcor.model.ObjectFilterCache#setExpand(com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey)
	 */
	@Override
	public void setExpand( DomainEntityKey domainEntityKey) 
        {
            if (isCacheEnabled) 
            {
                if ( isMofKey(domainEntityKey) ) 
                {
                    // Expansion is set on the stored state object itself, not on a clone, and only
                    // if the DN already has an entry; an unknown DN stays unknown.
                    String dn = getDNfromKey(domainEntityKey);

                    lockOnWrite();
                    DNState dnState =getState( dn );

                    setExpansionState( dnState , true );
                    unLockOnWrite();

                    LOGGER.log(Level.INFO, "Object {0} is expanded.", dn);
                }
            }
	}

	/* (non-Javadoc)
	 * @see com.nokia.oss.desmdl.mdlcor.model.ObjectFilterCache#setCollapse(com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey)
	 */
	@Override
	public void setCollapse( DomainEntityKey domainEntityKey) 
        {

            if (isCacheEnabled) 
            {
                if ( isMofKey(domainEntityKey) ) 
                {
                    String dn = getDNfromKey(domainEntityKey);

                    lockOnWrite();
                    DNState dnState =getState( dn );

                    setExpansionState( dnState , false );
                    unLockOnWrite();

                    LOGGER.log(Level.INFO, "Object {0} is collapsed.", dn);
                }
            }
	}
	
	
	/**
	 * Package-private, so code in the same package can replace the source of the setting or force
	 * the flag through setObjectFilterCacheEnabled.
	 */
	boolean isObjectFilterCacheEnabled() 
        {
            return CustomSettings.isObjectFilterCacheEnabled();
	}
	
	void setObjectFilterCacheEnabled(boolean enabled) 
        {
            this.isCacheEnabled = enabled;
        }
	
	
	AtomicInteger getFilterCount() 
        {
            return filterOffCount;
        }
	
	/**
	 * Adds a DN straight to the pending set, which makes isValidDn accept it without any map
	 * entry.
	 */
	void setDnContainer(String dn) 
        {
            dnSet.add(dn);
        }
        
        ConcurrentHashMap<String, DNState> getCache()
        {
            return cache;
        }
	
        private boolean isMofKey(DomainEntityKey domainEntityKey) 
        {		
            return (domainEntityKey instanceof MofKey ) ? true : false;
	}
	
	private void addValidDNs( Collection<String> unFilteredDNs, Collection<String> dns ) 
        {
            for (String dn: unFilteredDNs) 
            {
                if (isValidDn(dn)) 
                {
                    dns.add(dn);
                }
            }
	}
	
	private boolean isObjectExpanded(String dn) 
        {
            DNState dnState =getState(dn) ;

            // A DN with no entry is reported as collapsed.
            return isDNStateNotNull( dnState ) ? dnState.isExpanded() : false;
	}
	
	private String getDNfromKey( DomainEntityKey domainEntityKey ) 
        {
            MofKey key = (MofKey) domainEntityKey;
            return getDN( key );
	}
	
	private void add(DomainEntityKey domainEntityKey, boolean isFlatHierarchy) 
        {
            if ( isMofKey( domainEntityKey) ) 
            {
                MofKey key = (MofKey) domainEntityKey;
                add(getDN(key), isFlatHierarchy);
            }
	}
	
	private String getDN(MofKey key) 
        {
            return key.getDistinguishedName();
	}
	
	private void remove( DomainEntityKey domainEntityKey, boolean isFlatHeirarchy ) 
        {
            if ( isMofKey( domainEntityKey ) ) 
            {
                MofKey key = (MofKey) domainEntityKey;

                remove(  getDN( key ), isFlatHeirarchy);
            }
	}
	
	private boolean isObjectFilterCacheOn( ) 
        {
            return isCacheEnabled && filterOffCount.get( ) == 0;
	}
	
	private boolean validate( String dn) 
        {
            DNState dnState = getState( dn );

            boolean isValid = validateDNState( dn, dnState );		

            updateCacheActivityCount( isValid, dn );

            return isValid;			
	}
	
	
	private boolean validateDNState( String dn, DNState dnState ) 
        {
            // Valid if the map has any state for the DN, whatever its counts, or if the DN is
            // pending in a batch add.
            return isDNStateNotNull(dnState) ? true : dnSet.contains( dn );
	}
	
	
	private boolean isDNStateNotNull(DNState dnState) 
        {
            return dnState != null;
	}
	
	private void updateCacheActivityCount(boolean isValid, String dn) 
        {
            if ( isValid ) 
            {
                // Each validation increments exactly one of the two counters.
                cacheHits = cacheHits + 1;
                LOGGER.log(Level.FINEST, "DN {0} is valid.", dn);
            }
            else 
            {
                cacheMisses = cacheMisses + 1;
                LOGGER.log(Level.FINEST, "Missed DN in the cache is : {0}.", dn);
            }
            LOGGER.log(Level.FINEST, "Cache hit count is {0} and missed count is {1}.",
                    new Object[]{cacheHits, cacheMisses});
	}
	
	
	private void unlockOnRead() 
        {
            lock.readLock().unlock();
	}
	
	private void lockOnRead() 
        {
            lock.readLock().lock();
	}
	
	private void add(String dn, boolean isFlatHeirarchy) 
        {
            boolean added = false;

            // The loop ends only once the new state is stored: either putIfAbsent inserted it, or
            // a replace against the state just read succeeded; a failed replace, caused by the
            // entry having changed or been deleted meanwhile, starts another round.
            while ( !added ) 
            {
                DNState oldState = putIfAbsent( dn, isFlatHeirarchy );

                if ( isDNStateNotNull( oldState ) ) 
                {
                    // For example, an existing entry with flat 1 and tree 0 receiving a tree add
                    // is swapped for a clone with flat 1 and tree 1.
                    added = updateDNState( dn, isFlatHeirarchy, oldState);
                }
                else 
                {
                    added = true;
                    LOGGER.log(Level.FINEST, "Object {0} is added to object filter cache.", dn);
                }
            }
	}
	
	
	private boolean updateDNState(String dn, boolean isFlatHeirarchy,
			DNState oldState) 
        {
            return isFlatHeirarchy ? updateFlatDNState(dn, oldState) 
					        : updateTreeDNState(dn, oldState);
	}
	
	
	
	private DNState putIfAbsent(String dn, boolean isFlatHeirarchy) 
        {
            // Returns the state already stored, or null when the new state, carrying one flat or
            // one tree reference, was inserted.
            return isFlatHeirarchy ? cache.putIfAbsent( dn, createNewFlatDNState( ) )
                    		   : cache.putIfAbsent( dn, createNewTreeDNState( ) );
	}
	
	
	private boolean updateTreeDNState(String dn, DNState val) 
        {
            DNState newState = incrementTreeCount( val );
            return updateNewCount( dn, val, newState );
	}

	private boolean updateFlatDNState(String dn, DNState oldState) 
        {
            DNState newState = incrementFlatCount( oldState );
            return updateNewCount( dn, oldState, newState );

	}

	private boolean updateNewCount(String dn, DNState oldState,
			DNState newState) 
        {
            lockOnWrite();
            DNState current = cache.get( dn );
            if ( isDNStateNotNull( current ) )
            {
                // The expansion flag is copied from the entry as it is now, so a setExpand or
                // setCollapse made since oldState was read is not lost by the swap.
                newState.setExpand( current.isExpanded() );
            }
            // Replaces only if the entry still equals oldState; otherwise add retries with a fresh
            // read.
            boolean added = cache.replace( dn, oldState, newState );
            unLockOnWrite();

            if ( added ) 
            {
                LOGGER.log(Level.FINEST, "Object {0} is updated to {1} in object filter cache.", 
                        new Object[]{oldState, newState});
            }
            else 
            {
                LOGGER.log(Level.FINEST, "Object {0} is not replaced to {1} in object filter cache.", 
                        new Object[]{oldState, newState});
            }
            return added;
	}

	
	private void remove(String dn, boolean isFlatHeirarchy) 
        {
            lockOnWrite();

            // The whole read, decrement and swap or delete runs under the write lock; a DN not in
            // the map is ignored.
            DNState oldState = cache.get( dn );

            if (isDNStateNotNull(oldState) ) 
            {
                DNState newState = getupdatedState( isFlatHeirarchy, oldState );

                // For example, flat 1 and tree 1 after a tree removal become flat 1 and tree 0 and
                // are kept; a following flat removal gives 0 and 0, and the entry is deleted.
                if( isDNStateDeletable( newState ) ) 
                {
                    remove( dn, oldState, newState );
                }
                else 
                {
                    replace( dn, isFlatHeirarchy, oldState, newState );
                }
            }
            unLockOnWrite();
	}

	private void replace(String dn, boolean isFlatHeirarchy, DNState oldState,
			DNState newState) 
        {
            // Once no tree reference remains, the entry is marked collapsed even though flat
            // references keep it in the map.
            if ( ! isFlatHeirarchy && newState.getTreeCount() == 0 ) 
            {
                newState.setExpand(false);
            }

            if (cache.replace(dn, oldState, newState)) 
            {
                LOGGER.log(Level.FINEST, "Object state is replaced from {0} to {1} in object filter cache.", 
                        new Object[]{oldState, newState});
            }
            else 
            {
                LOGGER.log(Level.WARNING, "Object {0} is not replaced in object filter cache. Old state : {1}, New state : {2}.", 
                        new Object[]{dn, oldState, newState});
            }
	}
	
	
	private void remove(String dn, DNState oldState, DNState newState) 
        {
            if( removeFromCache( dn, oldState ) ) 
            {
                LOGGER.log(Level.FINEST, "Object {0} with state {1} removed from object filter cache.", 
                        new Object[]{dn, newState});
            }
            else 
            {	
                LOGGER.log(Level.WARNING, "Object {0} is not removed from object filter cache. Old state : {1}, New state : {2}", 
                        new Object[]{dn, oldState, newState});
            }
	}

	
	private DNState getupdatedState(boolean isFlatHeirarchy,
			DNState oldState) 
        {
            // The decrement helpers stop at zero, so removing a DN more times than it was added
            // never makes a count negative.
            return isFlatHeirarchy ?  decrementFlatCount( oldState )
                    		   :  decrementTreeCount( oldState );
	}

	
	private void removeChildren(String dn) 
        {
            lockOnRead();
            // The key set is a live view of the concurrent map and is iterated after the read lock
            // is released; each remove call takes the write lock by itself.
            Set<String> dnKeySet = cache.keySet( );
            unlockOnRead();

            for (String key : dnKeySet) 
            {
                // Appending '/' makes "a/b" match "a/b/c" but not "a/bc" or "a/b" itself.
                if ( isNameStartsWithParent( dn, key ) ) 
                {
                    // Each descendant loses a single tree reference, so a descendant that also has
                    // flat references or other tree references stays in the map.
                    remove( key, false);
                }
            }
	}
	
	private void removeChildren(DomainEntityKey domainEntityKey) 
        {
            if ( isMofKey(domainEntityKey) ) 
            {
                MofKey key = (MofKey) domainEntityKey;
                removeChildren( getDN( key ) );
            }
	}
	
	private void unLockOnWrite() 
        {
            lock.writeLock().unlock();
	}
	
	
	private void lockOnWrite() 
        {
            lock.writeLock().lock();
	}
	
	private boolean removeFromCache( String dn, DNState dnState ) 
        {
            return cache.remove( dn, dnState );
	}
	
	
	private DNState incrementTreeCount( DNState state) 
        {
            DNState newState = clone( state );
            newState.setTreeCount( newState.getTreeCount() + 1 );
            return newState;
	}

	
	private DNState incrementFlatCount( DNState state) 
        {
            DNState newState = clone( state );
            newState.setFlatCount( newState.getFlatCount() + 1 );
            return newState;
	}

		
	private DNState createNewTreeDNState()
	{	
            DNState newState = getDefaultDnState( );
            // A new tree entry starts with one tree reference more than a default DNState;
            // createNewFlatDNState does the same for the flat count.
            newState.setTreeCount( newState.getTreeCount( ) + 1);

            return newState;
	}

	
	private DNState createNewFlatDNState( ) 
        {			
            DNState newState = getDefaultDnState( );
            newState.setFlatCount( newState.getFlatCount() + 1);
            return newState;
	}

	
	private DNState decrementFlatCount( DNState state) 
        {
            DNState newState = clone( state );

            if ( newState.getFlatCount() > 0 ) 
            {
                newState.setFlatCount( newState.getFlatCount() - 1 );
            }
            return newState;
	}
	
	
	private DNState decrementTreeCount( DNState state) 
        {
            DNState newState = clone( state );

            if ( newState.getTreeCount() > 0) 
            {
                newState.setTreeCount( newState.getTreeCount() - 1);
            }
            return newState;
	}

	
	/**
	 * Every update builds a new state from the old one, so replace and remove can compare against
	 * the unchanged old object.
	 */
	private DNState clone( DNState state ) 
        {
            return new DNState(state);
	}
	
	private boolean isDNStateDeletable(DNState dnState) 
        {
            return dnState.getFlatCount()  == 0 && dnState.getTreeCount() == 0;
	}
	
	private DNState getDefaultDnState( ) 
        {
            return new DNState();
	}
	
	private boolean isNameStartsWithParent(String dn, String child) 
        {
            return child.startsWith( dn + DN_DELIMITER );
	}
	
	private String getParent(String dn, int lastIndexOfDNDelimiter) 
        {
            // Everything before the last '/', which isParentExpanded looks up as the parent DN.
            return dn.substring(0, lastIndexOfDNDelimiter) ;
	}

	private boolean isRootDn(int lastIndexOfSlash) 
        {
            return lastIndexOfSlash == -1;
	}
	
	private DNState getState( String dn ) 
        {		
            lockOnRead( );

            DNState dnState = cache.get( dn );   

            unlockOnRead( );

            return dnState;
	}
	
	
	private void setExpansionState( DNState dnState , boolean state ) 
        {
            if ( isDNStateNotNull( dnState ) )  			
            {
                dnState.setExpand(state);
            }			
	}
	

}
