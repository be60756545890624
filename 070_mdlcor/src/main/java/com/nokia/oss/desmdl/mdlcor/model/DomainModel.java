/*
 * Abstract entry point to the domain model: loading, refreshing, updating, creating and deleting
 * entities, plus looking up entity types, behind one process-wide default instance. getDefault
 * finds the implementation through the platform Lookup and caches it, while setDefault replaces
 * the cached instance directly. Operations come in single-entity forms and in forms taking an
 * EntityCollection, and several single-entity forms can throw EntityDeletedException.
 */
package com.nokia.oss.desmdl.mdlcor.model;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;

import org.openide.util.Lookup;
import org.openide.util.NbBundle;

public abstract class DomainModel {
    
    /**
     * Cached default instance, set by the first successful lookup in getDefault or by setDefault.
     */
    private static DomainModel theSingleton;
    
    /**
     * The lookup runs outside the lock, so two threads may both query it, but only the first
     * result to reach the synchronized block is kept. If the lookup finds nothing, the field stays
     * null, and every call repeats the lookup before throwing LookupException.
     */
    public final static DomainModel getDefault () {
        
        if (theSingleton == null) {
            DomainModel model =
                Lookup.getDefault().lookup(DomainModel.class);
            
            // Locks on the class object; the field is checked again inside because another thread
            // may have set it since the first check.
            synchronized (DomainModel.class) {
                if (theSingleton == null) {
                    theSingleton = model;
                }
            }
        }
        
        // Reached with null only when neither the lookup nor setDefault supplied a model.
        if (theSingleton == null) {
            String message = NbBundle.getMessage(DomainModel.class,
                                                 "DomainModel.NoModel");
            throw new LookupException(message);
        }
        
        return theSingleton;
    }
    
    /**
     * Finds an array of entities of the given pathName starting at <code>root</code>.
     * @return all entities that are referenced at <code>pathName</code> starting
     *          at the specified <code>root</code> or an empty array if non can be
     *            found.
     * @throws EntityDeletedException if <code>root</code> is no longer present
     *                                within the domain
     * @throws AgentException
     * @param root the originating point within the domain
     * @param pathName the name of an attribute
     */
    public abstract DomainEntity[] findPathFromRoot (DomainEntity root,
            String pathName)
            throws EntityDeletedException,
            AgentException;
    
    public abstract void updateEntity (DomainEntity entity)
            throws AgentException,
                EntityDeletedException;
    
    public abstract void updateEntities (EntityCollection entities)
            throws AgentException;
    
    /**
     * Overloads that take a String array name aspects explicitly; the shorter forms leave the
     * choice of aspects to the implementation.
     */
    public abstract void updateEntities (EntityCollection entities, String[] aspects)
            throws AgentException;
    
    public abstract void loadAspect (EntityCollection entities, String aspectName)
            throws AgentException;
    
    public abstract void loadAspects (EntityCollection entities, String[] aspectName)
            throws AgentException;
    
    public abstract void deleteEntity (DomainEntity entity)
            throws AgentException;
    
    public abstract void deleteEntities (EntityCollection entities)
            throws AgentException;
    
    public abstract DomainEntity createEntity (DomainEntity entity)
            throws AgentException;
    
    public abstract EntityIterator createEntities (EntityCollection entities)
            throws AgentException;
    
    public abstract DomainEntity getCreationTemplate (String typeName)
            throws AgentException;
    
    public abstract DomainEntity loadEntity (DomainEntity entity)
            throws AgentException,
                EntityDeletedException;
    
    public abstract DomainEntity loadEntity (DomainEntity entity, String[] aspects)
            throws AgentException,
                EntityDeletedException;
    
    public abstract EntityIterator loadEntities (EntityCollection entities)
            throws AgentException;
    
    public abstract EntityIterator loadEntities (EntityCollection entities,
            String[] aspects)
            throws AgentException;
    
    public abstract EntityIterator refreshEntities (EntityCollection entities,
            String[] aspects)
            throws AgentException;
    
    public abstract EntityIterator refreshEntities (EntityCollection entities)
            throws AgentException;
    
    /**
     * Both loadRoots forms take a type id and an aspect id as strings rather than type objects.
     */
    public abstract EntityIterator loadRoots (String typeId, String aspectId)
            throws AgentException;
    
    public abstract EntityIterator loadRoots (String typeId, String aspectId,
            String aspects[])
            throws AgentException;
    
    public abstract DomainEntity refreshEntity (DomainEntity entity, String[] aspects)
            throws AgentException,
                EntityDeletedException;
    
    public abstract DomainEntity refreshEntity (DomainEntity entity)
            throws AgentException,
                EntityDeletedException;
    
    /**
     * IllegalArgumentException is unchecked, so callers need not handle it; isDomainTypeDeclared
     * takes the same name and returns a boolean instead.
     */
    public abstract DomainEntityType lookupDomainType (String name)
            throws IllegalArgumentException;
    
    public abstract boolean isDomainTypeDeclared (String name);
    
    public abstract DomainEntityType[] lookupAllDomainTypes ();
    
    /**
     * Assigns without the lock and replaces any instance that getDefault cached; passing null
     * makes the next getDefault repeat the lookup.
     */
    public static void setDefault (DomainModel theSingle) {
        theSingleton = theSingle;
    }
    
}
