package com.nokia.oss.desmdl.mdlcor.model;

import com.nokia.oss.desmdl.mdlcor.agent.AgentContext;
import com.nokia.oss.desmdl.mdlcor.event.EventChannel;
import com.nokia.oss.desmdl.mdlcor.event.EventChannelURL;

import java.text.MessageFormat;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import org.openide.util.NbBundle;

public class EntityDeletedException extends Exception {
    
    private static final long serialVersionUID = 0x00000001L;
    
    
    /**
     * Entities for which a deletion event has already been fired. Weak keys let a deleted entity
     * be collected once nothing else refers to it. The map is synchronized per call, but the
     * check-then-put in fireEntityDeleted still takes its own lock.
     */
    private static Map<DomainEntity,EntityDeletedException> theDeletedEntities = 
        Collections.
            synchronizedMap(new WeakHashMap<DomainEntity,EntityDeletedException>());
            
    private DomainEntity myEntity;
    
    /**
     *
     * Accepts a default description message as the exception's messgage.
     */
    public EntityDeletedException (DomainEntity entity) {
        // The default message is built from the entity's type id, so entity must not be null.
        this(entity,
             NbBundle.getMessage(EntityDeletedException.class,
                                 "EntityDeletedException.EntityDeleted",
                                 entity.getTypeId()));
    }
    
    /**
     * Creates a new instance initialized with the specified cause.
     */
    public EntityDeletedException (DomainEntity entity,
                                   String message,
                                   Throwable cause) {
        super (message, cause);
        myEntity = entity;
        // The entity is marked deleted with this exception before the deletion event is fired.
        myEntity.markDeleted(this);
        fireEntityDeleted();
    }
    
    public EntityDeletedException (DomainEntity entity,
                                   String message) {
        super (message);
        myEntity = entity;
        myEntity.markDeleted(this);
        fireEntityDeleted();
    }
    
    /**
     * Uses <code>java.text.MessageFormat</code> to resolve the specified <code>message</code>
     * providing <code>arguments</code> as the parameters to be resolved.
     *
     * @see #EntityDeletedException (DomainEntity entity, String message)
     */
    public EntityDeletedException (DomainEntity entity,
                                   String message,
                                   Object [] arguments) {
        // The message follows MessageFormat rules, so a single quote in it has to be doubled.
        // Example: "Entity {0} removed" with {"X"} gives "Entity X removed".
        this (entity, MessageFormat.format(message, arguments));
    }
    /**
     * Uses <code>java.text.MessageFormat</code> to resolve the specified <code>message</code>
     * providing <code>arguments</code> as the parameters to be resolved.
     *
     * @see #EntityDeletedException (DomainEntity entity, String message, Throwable cause)
     */
    public EntityDeletedException (DomainEntity entity,
                                   String message,
                                   Object [] arguments,
                                   Throwable cause) {   
        this (entity, MessageFormat.format(message, arguments), cause);
    }
    
    /**
     * @return a domain entity with which this EntityDeleteException is associated
     */
    public DomainEntity getEntity () {
        return myEntity;
    }
    
    /**
     * Only the first exception recorded for an entity fires an event; later ones for the same
     * entity fire nothing. The event goes out after the lock is released, so listeners do not run
     * while it is held.
     */
    protected void fireEntityDeleted () {
        
        boolean fire = false;
        
        synchronized (theDeletedEntities) {
            fire = !theDeletedEntities.containsKey(myEntity);
            if (fire) theDeletedEntities.put (myEntity, this);
        }
        
        if (fire) {
            AgentContext context = DomainEntityBody.getAgentContext();
            
            EventChannelURL url = EventChannelURL.entityChannel
                (myEntity.getType());
            
            EventChannel channel = context.getEventChannel(url);
            
            channel.fireEntityDeleted(myEntity, "Server");
        }
    }
}
