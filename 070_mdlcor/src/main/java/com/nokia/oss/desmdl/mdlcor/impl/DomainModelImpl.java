package com.nokia.oss.desmdl.mdlcor.impl;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentContext;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentRegistry;
import com.nokia.oss.desmdl.mdlcor.agent.AspectAgent;
import com.nokia.oss.desmdl.mdlcor.agent.EntityAgent;
import com.nokia.oss.desmdl.mdlcor.agent.ExtendedAspectAgent;
import com.nokia.oss.desmdl.mdlcor.agent.OptimisticLockingException;
import com.nokia.oss.desmdl.mdlcor.agent.RelationshipAgent;
import com.nokia.oss.desmdl.mdlcor.event.EventChannelURL;
import com.nokia.oss.desmdl.mdlcor.model.Aspect;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityCache;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desmdl.mdlcor.model.RelationshipType;
import com.nokia.oss.desmdl.mdlcor.model.SynchronizationStrategy;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodySet;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityList;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.ResourceBundle;

import org.openide.util.Lookup;
import org.openide.util.NbBundle;

/**
 * Implementation of the Domain Model
 */
public class DomainModelImpl extends DomainModel {
    static private DomainModelImpl theModel;
    static private AgentContext theAgentContext;
    
    private DomainModelImpl() {
        AgentContext context = getAgentContext();
        
        //make sure the agent registry is initialised.
        context.getAgentRegistry();
    }
    
    /**
     * Lazily creates the single model. The instance is built outside the lock, so the lock is held
     * only to publish it; when two threads race, both build one, but only the first assigned is
     * kept and returned to both.
     */
    static DomainModelImpl instance() {
        if (theModel == null) {
            DomainModelImpl model = new DomainModelImpl();
            
            //Synchronisation to ensure only one instance is created.
            //Only for the initial creation will this be blocking.
            synchronized (DomainModelImpl.class) {
                if (theModel == null) {
                    theModel = model;
                }
            }
        }
        
        return theModel;
    }

    /** 
     * Obtain the Domain Entity Type for a given domain entity type name.
     *
     * @param domainTypeName The name of the Domain Type to be obtained.
     * @return The DomainEntityType instance corresponding to the name requested.
     * @throws IllegalArgumentException if the type cannot be resolved.
     */
    @Override
    public DomainEntityType lookupDomainType(String domainTypeName)
                throws IllegalArgumentException {
        return DomainEntityTypeImpl.getType(domainTypeName);
    }

    /**
     * Determines if the specified domain entity type has been declared.
     *
     * @param domainTypeName the name of the domain entity type being checked
     * @return true if the definition exists, false otherwise.
     */
    @Override
    public boolean isDomainTypeDeclared(String domainTypeName) {
        return DomainEntityTypeImpl.isTypeDeclared(domainTypeName);
    }

    /**
     * Obtain the complement of all declared Domain Entity Types.
     * @return an array of the declared Domain Types.
     */
    @Override
    public DomainEntityType[] lookupAllDomainTypes() {
        return DomainEntityTypeImpl.getAllTypes();
    }
    
    /** 
     * This method returns an instance of the nominated Domain Entity Type such
     * that the resulting Entity may be populated with attributes / relationships
     * and finally created. See the {@link DomainEntity#isCreationTemplate} API 
     * for an explanation as to the nature of Creation Templates.
     *
     * @param domainTypeId The name of the Domain Type for which the template
     * is to be obtained.
     * @return A modifiable clone of the creation template of the requested type.
     * @throws com.nokia.oss.desmdl.mdlcor.agent.AgentException if an
     * internal fault occurred in the agent.
     */
    @Override
    public DomainEntity getCreationTemplate(String domainTypeId)
            throws AgentException, ModelException, LookupException {
        
        AgentContext context = getAgentContext();
        AgentRegistry registry = context.getAgentRegistry();
        
        //Obtain body from agent
        EntityAgent agent = registry.getEntityAgent(domainTypeId);
        DomainEntityBody body = agent.getCreationTemplate(domainTypeId);
        
        //Set it to be the template
        body.setCreationTemplate(true);
        
        //Return an instance representing that body.
        try {
            // The flag was set on the agent's body before this clone is taken; createEntity
            // rejects any entity that does not report itself as a creation template.
            return body.getReference().getModifiableClone();
        }
        catch (EntityDeletedException e) {
            String msg = NbBundle.getMessage(DomainModelImpl.class, "DomainModelImpl.DeletedCreationTemplate");
            throw new ModelException(msg, e);
        }
    }

    /**
     * Creates an <code>EntityCollection</code> of entities of the domain type of the
     * given <code>EntityCollection</code>. The entities in the given collection are resolved
     * from the domain templates of the same domain type.
     *
     * @param templates the creation templates of the entities to create.
     * @return an <code>EntityIterator</code> over the created entities.
     * @throws ModelException if an error occurs in the domain model navigation.
     * @throws LookupException if an error occurs in looking up agents.
     * @throws NoSuchElementException if there are no more entities.
     * @throws AgentException if there is an agent error.
     */
    @Override
    public EntityIterator createEntities(EntityCollection templates)
    throws ModelException,LookupException,NoSuchElementException,AgentException  {
        EntityList entities = new EntityList(templates.getType());
        EntityIterator it = templates.iterator();
        
        // TODO deficient - should create all types in one batch
        while (it.hasNext()) {
            DomainEntity template = it.next();
            DomainEntity created = createEntity(template);
            entities.add(created);
        }
        return entities.iterator();
    }
    
    /** 
     * Inserts the given entity into the domain model.
     * The template must have been obtained through an invocation
     * of the {@link #getCreationTemplate} API.
     * A created event is fired on the entity channel of the domain type.
     *
     * @param template The template of the domain entity to populate
     * the domain model with.
     * @return A reference to the created domain entity.
     * @exception AgentException if an internal error occurred in 
     * creating the instance.
     * @exception ModelException if the template is not a creation template
     */
    @Override
    public DomainEntity createEntity(DomainEntity template)
    throws AgentException, ModelException, LookupException  {
        // The template is reset and the created event is fired, with source "Client", only after
        // the agent call returned; if the agent throws, the template keeps its changes.
        // EntityDeletedException from any step is rethrown as AgentException.
        try {
            if (template.isCreationTemplate() == false) {
                String details = NbBundle.getMessage(DomainModelImpl.class,
                                                     "DomainModelImpl.NoTemplate");
                throw new ModelException(details);
            } else {
                AgentContext context = getAgentContext();
                AgentRegistry registry = context.getAgentRegistry();
                
                //Obtain agent
                EntityAgent agent = registry.getEntityAgent(template.getTypeId());
                
                //Gather changes from the template
                AspectBody[] modifiedAspects = getBodies(template.getModifiedAspects());

                //Call the the agent's create method
                DomainEntity entity = agent.createEntity(template, modifiedAspects);
                
                //Clear the reset callbacks from the template.
                template.reset();
                String domainType = entity.getTypeId();
                EventChannelURL channel = EventChannelURL.entityChannel(domainType);
                
                //lookup the channel
                EventChannelImpl eventChannel = EventChannelImpl.lookup(channel);
                
                //fire a created event
                eventChannel.fireEntityCreated(entity, "Client");
                
                //Return result
                return entity;
            }
        }
        catch (EntityDeletedException e) {
            throw new AgentException(e.getMessage(), e);
        }
    }

    /**
     * This method deletes the entity in the underlying repository and  
     * marks the local instances representing the entity as deleted in the cache.
     * 
     * @param ref: the reference representing the entity to be deleted
     * @throws AgentException: if an error occurs in the agent layer
     * @throws LookupException: if an error occurs due to agent lookup
     * @throws ModelException: if an error occured in the model interface
     */
    @Override
    public void deleteEntity(DomainEntity ref) 
    throws AgentException, LookupException, ModelException {
        // The agent deletes first; the cache entry is marked deleted only if that call returns
        // normally.
        AgentContext context = getAgentContext();
        AgentRegistry registry = context.getAgentRegistry();
        
        //Obtain agent
        EntityAgent agent = registry.getEntityAgent(ref.getTypeId());
        
        //Call the agent's delete method
        agent.deleteEntity(ref);

        DomainEntityCache cache = getAgentContext().getDomainEntityCache();
        cache.delete(ref,"Client");
    }

    /**
     * All refs go in one call to the entity agent of the collection's type; each is then marked
     * deleted in the cache.
     */
    @Override
    public void deleteEntities(EntityCollection refs)
    throws AgentException, LookupException, ModelException {
        AgentContext context = getAgentContext();
        AgentRegistry registry = context.getAgentRegistry();
        
        //Obtain agent
        EntityAgent agent = registry.getEntityAgent(refs.getTypeId());
        
        //Call the agent's delete method
        agent.deleteEntities(refs);

        DomainEntityCache cache = getAgentContext().getDomainEntityCache();
        EntityIterator iter = refs.iterator();
        while (iter.hasNext()) {
            DomainEntity ref = iter.next();
            cache.delete(ref,"Client");
        }
    }

    /** 
     * Writes the modified aspects of the given entity through their
     * respective aspect agents and transfers them into the cached entity body.
     *
     * @param ref: the reference representing the entity to be updated
     * @throws AgentException: if an error occurs in the agent layer
     * @throws EntityDeletedException: when entity no longer exists in underlying repository
     */
    @Override
    public void updateEntity(DomainEntity ref) 
    throws AgentException, EntityDeletedException {

        // The pin is needed to avoid asserts occurring in DomainEntity.reset() and
        // getModifiedAspects() due to model references (e.g <AspectBody>.myEntityReference)
        // being falsely seen as weak references.
        
        if (ref.isModifiable() == false) {
            Object[] arg = {ref.toString()};
            String msg = NbBundle.getMessage(DomainModelImpl.class, "DomainModelImpl.NotModifiable");
            throw new ModelException(msg, arg);
        }
        
        // The pin is held from before the modified aspects are read until after reset. With no
        // modified aspects no agent is called, but the entity is still reset.
        Pin pin = ref.pin(true);
        AspectBody[] bodies = getBodies(ref.getModifiedAspects());
        
        if (bodies.length > 0) {
            // All modified aspects belong to this one entity, so the first one yields its body.
            DomainEntityBody entity = bodies[0].getEntityBody();
            updateAspectsWithRespectiveAgents(entity, bodies);
        }
        
        ref.reset();
        ref.unpin(pin);
    }

    @Override
    public void updateEntities(EntityCollection entities, String[] aspects)
            throws AgentException {
        updateEntities(entities);
    }

    /**
     * Writes the modified aspects of all given entities in batches; the input collection is
     * consumed while doing so.
     */
    @Override
    public void updateEntities(EntityCollection entities)
            throws AgentException {
        
        // Entities handed in will be updated in batches, each batch holding
        // up to 5% of the cache capacity. Deleted and not synchronized
        // entities are collected while processing the batches.
        int batchSizeLimit = (int) (DomainEntityCacheImpl.instance().getCapacity() * .05);
        
        EntityCollection deletedEntities = new EntitySet(entities.getType());
        EntityCollection notSynchronizedEntities = new EntitySet(entities.getType());
        EntityIterator entityIterator = entities.iterator();
        // Each pass removes up to batchSizeLimit entities through the shared iterator, so the loop
        // ends once the input is empty. With a cache capacity of 2000 the limit is 100, and 250
        // entities take three passes of 100, 100 and 50.
        while (entities.isEmpty() == false) {
            doUpdateEntities(entityIterator, deletedEntities, notSynchronizedEntities, batchSizeLimit);
        }
        
        // Add all deleted entities to the entities again since those were
        // not handed directly to the agent.
        entities.addAll(deletedEntities);
        
        //TODO  Handling not synchronized entities and try to update their
        //      aspects again because of optimistic locking?
        if (notSynchronizedEntities.size() > 0) {
            // Thrown only after every batch was written, so entities that were in sync are already
            // updated. At this point the input collection holds only the entities found deleted.
            throw new OptimisticLockingException(notSynchronizedEntities, null);
        }
    }
    
    /**
     * Handles at most batchSizeLimit entities from the iterator: pins them, groups their modified
     * aspects into one UpdateBatchImpl per aspect agent name, sends each batch, then resets and
     * unpins the entities. Finally it copies the deleted and out-of-sync entities of each batch
     * into the two result collections.
     */
    private void doUpdateEntities(
            EntityIterator entityIterator
            , EntityCollection deletedEntities
            , EntityCollection notSynchronizedEntities
            , int batchSizeLimit)
            throws AgentException {
        Map entityToPinMap = new HashMap();
        Map agentToBatchMap = new HashMap();
        AgentContext context = getAgentContext();
        AgentRegistry registry = context.getAgentRegistry();
        for (int i = 0; i < batchSizeLimit && entityIterator.hasNext(); i++) {
            // Remove entity from the input list so it cannot be
            // “fired” again because of repetitive call from client in error
            // scenario.
            DomainEntity ref = entityIterator.next();
            entityIterator.remove();
            
            try {
                // The pin is needed to avoid asserts occurring in DomainEntity.reset() and
                // getModifiedAspects() due to model references (e.g <AspectBody>.myEntityReference)
                // being falsely seen as weak references.
                entityToPinMap.put(ref, ref.pin(true));
                // EntityDeletedException from pinning or gathering only moves the entity to
                // deletedEntities; other exceptions propagate out of the update.
                addEntityModificationsToBatch(agentToBatchMap, registry, ref);
            } catch (EntityDeletedException edx) {
                deletedEntities.add(ref);
            }
        }
        Iterator batchIterator = agentToBatchMap.values().iterator();
        while (batchIterator.hasNext()) {
            processUpdateBatch((UpdateBatchImpl) batchIterator.next());
        }
        
        // Reset runs only after all batches were sent, since the batches hold the modified aspects
        // gathered from these entities.
        Iterator entityIterator2 = entityToPinMap.entrySet().iterator();
        // The entities references should be valid if there are no
        // EntityDeletedExceptions
        while (entityIterator2.hasNext()) {
            Map.Entry entry = (Map.Entry) entityIterator2.next();
            DomainEntity ref = (DomainEntity) entry.getKey();
            Pin pin = (Pin) entry.getValue();
            ref.reset();
            ref.unpin(pin);
        }
        entityToPinMap.clear();
        
        // Deleted and out-of-sync entities are read from the batches after processUpdateBatch has
        // finished; they are reported, not retried.
        batchIterator = agentToBatchMap.values().iterator();
        while(batchIterator.hasNext()) {
            UpdateBatchImpl batch = (UpdateBatchImpl)batchIterator.next();
            deletedEntities.addAll(batch.getDeletedEntities());
            notSynchronizedEntities.addAll(batch.getNotInSynchEntities());
        }
    }

    /**
     * Adds each modified aspect of ref to the batch of the agent that handles it. Batches are
     * keyed by agent name, so aspects of different entities served by the same agent share one
     * batch, which takes its entity type and agent from the aspect that created it. A
     * non-modifiable entity raises ModelException.
     */
    private void addEntityModificationsToBatch(Map agentToBatchMap
                , AgentRegistry registry, DomainEntity ref)
            throws AgentException, EntityDeletedException {

        if (ref.isModifiable() == false) {
            Object[] arg = {ref.toString()};
            String msg = NbBundle.getBundle(DomainModelImpl.class).getString("DomainModelImpl.NotModifiable");
            throw new ModelException(msg, arg);
        }

        Aspect[] allModifications = ref.getModifiedAspects();
        // There is no way to distinct the different aspects in one call if
        // they are handled by different agents.
        for (int i = 0; i < allModifications.length; i++) {
            // Every modified aspect must be an AspectBody, or this cast fails.
            AspectBody aspectModification = (AspectBody)allModifications[i];
            AspectAgent aspectAgent = registry.getAspectAgent(ref.getTypeId(),
                                                              aspectModification.getAspectId());
            Object key = aspectAgent.getAgentName();
            UpdateBatchImpl batch = (UpdateBatchImpl)agentToBatchMap.get(key);
            if (batch == null) {
                batch = new UpdateBatchImpl(ref.getType(), aspectAgent);
                agentToBatchMap.put(key, batch);
            }
            batch.addUpdate(aspectModification.getEntityBody(), aspectModification);
        }
    }

    /**
     * Sends one batch to its agent, then copies the modified aspects of every entity not found
     * deleted into that entity's cached body. An ExtendedAspectAgent takes the whole batch in one
     * call; any other agent gets one call per entity, in the single-aspect form when exactly one
     * aspect changed.
     */
    private void processUpdateBatch(UpdateBatchImpl batch) throws AgentException {
        
        // Go through the entities per agent and update them or eventually their
        // aspects and then put the latter into the cache.
        if (batch.getAgent() instanceof ExtendedAspectAgent) {
            ExtendedAspectAgent aspectAgent = (ExtendedAspectAgent)batch.getAgent();
            aspectAgent.updateAspects(batch); 
        } 
        else {
            DomainEntityBody[] entities = batch.getEntities();
            for (int i = 0; i < entities.length; i++) {
                AspectBody[] aspectModifications = batch.getAspectsOfEntity(entities[i]);
                try {
                    if (aspectModifications.length == 1) {
                        batch.getAgent().updateAspect(entities[i], aspectModifications[0]);
                    }
                    else {
                        batch.getAgent().updateAspects(entities[i], aspectModifications);
                    }
                }
                catch (OptimisticLockingException ole) {
                    // An out-of-sync entity is recorded and the loop goes on with the next entity.
                    batch.setNotSynchronized(entities[i]);
                } 
                catch (EntityDeletedException ignore) {
                    batch.getDeletedEntities().add(entities[i]);
                }
            }
        }

        // Add updated entities and their aspects to the cache 
        // through their references.       
        DomainEntityBody[] entities = batch.getEntities();
        for (int i = 0; i < entities.length; i++) {
            DomainEntityBody entity = entities[i];
            AspectBody[] aspectModifications = batch.getAspectsOfEntity(entity);
            if (batch.getDeletedEntities().contains(entities[i])) {
                // Skip updating cache for entities which have been deleted.
                continue;
            }
            
            // A domain entity body stores two types of aspects:
            // 1. Always supported - e.g. Identification.
            // 2. Conditionally supported aspects, which are only transferred
            //    if the entity body still supports them.
            // First we update the always supported aspects.
            for (int j = 0; j < aspectModifications.length; j++) {
                // This pass runs first, so the isAspectSupported check in the next pass is made
                // against a body that already holds the always-supported changes.
                if (aspectModifications[j].getType().isAlwaysSupported()) {
                   // Transfer supported modifications into the entity body.
                   entity.setAspect(aspectModifications[j], true);
                }
            }
            
            // Secondly update the aspects which are conditionally supported 
            // and were modified by the user.
            for (int j = 0; j < aspectModifications.length; j++) {
                // A conditional aspect that the body no longer supports is dropped without error.
                if ((aspectModifications[j].getType().isAlwaysSupported() == false)
                        && (entity.isAspectSupported(aspectModifications[j].getAspectId()))){
                    // Only transfer supported modifications into the entity body.
                    entity.setAspect(aspectModifications[j], true);
                }
            }
        }
    }

    /**
     * Load a specific aspect of the domain entities.
     * Aspect agents support the specialized loading of a single aspect.
     * If the implementation determines that the aspect is already cached locally
     * no request will be made on the remote server for the aspect.
     *
     * @param collection The entity collection containing the entities
     * whose aspect is to be loaded.
     * @param aspect The single aspect to load.
     * @throws AgentException If loading the aspects is not supported.
     */
    @Override
    public void loadAspect(EntityCollection collection, String aspect)
            throws AgentException {
        
        AgentContext context = getAgentContext();
        AgentRegistry registry = context.getAgentRegistry();
        
        AspectAgent agent = registry.getAspectAgent(collection.getTypeId(), 
                aspect);
        // Each pinned entity adds its pin and then itself, hence twice the collection size.
        List pins = new ArrayList(collection.size() * 2);
        
        EntityBodyCollection bodies = createBodyCollection(collection, 
                new String[]{aspect}, pins);
        
        queryAspect(agent, bodies, aspect);
        
        unpin(pins);
    }

    /**
     * Load multiple aspects of the domain entities.
     * Aspect agents support the specialized loading of multiple aspects.
     * If the implementation determines that all of the indicated aspects are
     * already cached locally no request will be made on the remote server for
     * the aspects.
     *
     * @param collection The entity collection containing the entities
     * whose aspect is to be loaded.
     * @param aspects array of aspects to load.
     * @throws AgentException If loading the aspects is not supported.
     */
    @Override
    public void loadAspects(EntityCollection collection, String[] aspects)
            throws AgentException {
        
        AgentContext context = getAgentContext();
        AgentRegistry registry = context.getAgentRegistry();
        
        // Holds a pin and its entity per pinned entity, hence twice the collection size; unpin
        // relies on that pairing.
        List pins = new ArrayList(collection.size() * 2);
        
        EntityBodyCollection bodies = createBodyCollection(collection,
                aspects, pins);
        
        //If we only want one, QueryAspect is optimised for that
        //Otherwise try and create a list of aspects
        
        //Copy all aspect names into a list, as we will be removing items
        //as they are handled by agents
        List aspect_list = new ArrayList(aspects.length);
        for (int i = 0; i < aspects.length; i++) {
            aspect_list.add(aspects[i]);
        }
        
        // Each round takes the agent of the first remaining aspect and removes every aspect served
        // by that same agent instance, so each agent is queried once. Agents are compared by
        // identity. Example: {A, B, C} with A and C on agent X and B on agent Y gives the rounds
        // {A, C} and then {B}.
        while (aspect_list.size() > 0) {
            AspectAgent agent = null;
            List agent_aspect_list = null;
            //Find out who handles the first aspect
            
            Iterator aspect_list_iter = aspect_list.iterator();
            
            while (aspect_list_iter.hasNext() == true) {
                String aspect_name = (String)aspect_list_iter.next();
                
                if (agent == null) {
                    //The first one
                    agent = registry.getAspectAgent(collection.getTypeId(),
                            aspect_name);
                    agent_aspect_list = new ArrayList(aspect_list.size());
                    agent_aspect_list.add(aspect_name);
                    aspect_list_iter.remove();
                }
                else {
                    AspectAgent next = registry.getAspectAgent(collection.getTypeId(),
                            aspect_name);

                    if (next == agent) {
                        agent_aspect_list.add(aspect_name);
                        aspect_list_iter.remove();
                    }
                }
            }
            
            if (agent_aspect_list.size() == 1) {
                String one_aspect = (String)agent_aspect_list.get(0);
                queryAspect(agent, bodies, one_aspect);
            }
            else {
                // A fresh array is built here, so queryAspects may null out its entries without
                // touching the caller's aspects.
                String[] some_aspects = (String[])agent_aspect_list.toArray(
                                                new String[agent_aspect_list.size()]);
                queryAspects(agent, bodies, some_aspects);
            }
        }
        
        unpin(pins);
    }

    /**
     * Asks the agent for the aspect of the bodies that do not hold it yet, gathered in a set of
     * their own, so the given collection stays whole for the aspects of later agents; the agent is
     * called even when no body lacks the aspect.
     */
    private void queryAspect(AspectAgent agent, EntityBodyCollection bodies,
            String aspect)
            throws AgentException {
        
        //Determine which Bodies lack the aspect
        EntityBodySet missing_aspect = new EntityBodySet(bodies.getTypeId());
        EntityBodyIterator body_iter = bodies.iterator();
        
        while (body_iter.hasNext() == true) {
            DomainEntityBody item = body_iter.next();
            
            if (item.isAspectCached(aspect) == false) {
                missing_aspect.add(item);
            }
        }
        
        agent.loadAspect(missing_aspect, aspect);
    }
    
    /**
     * Loads several aspects for the bodies that lack at least one of them, asking only for aspects
     * that some body misses. No agent call is made when every body holds every aspect.
     */
    private static void queryAspects(AspectAgent agent, EntityBodyCollection bodies,
            String[] aspects)
            throws AgentException {
        
        //Determine which Bodies don't have all of the aspects and those that
        //do (to reduce the number to actually fetch)
        EntityBodySet missing_aspects = new EntityBodySet(bodies.getTypeId());
        // cached_count[i] counts the bodies that had aspect i cached before the scan of that body
        // stopped at its first missing aspect. An aspect is dropped from the request only when
        // every body was counted for it. Example: three bodies and aspects {A, B}; two bodies hold
        // both and the third holds only A, so the counts are {3, 2}, A is dropped and the agent
        // loads B for the third body alone.
        int[] cached_count = new int[aspects.length];
        
        EntityBodyIterator body_iter = bodies.iterator();
        
        while (body_iter.hasNext() == true) {
            DomainEntityBody body = body_iter.next();
            
            for (int i=0; i<aspects.length; i++) {
                if (body.isAspectCached(aspects[i]) == false) {
                    missing_aspects.add(body);
                    break;
                }
                else {
                    cached_count[i] += 1;
                }
            }
        }
        
        if (missing_aspects.size() > 0) {
            //Only actually call the agent if there is work to do
            int aspects_with_missing_instances = 0;
            
            for (int j=0; j<cached_count.length; j++) {
                if (cached_count[j] == bodies.size()) {
                    // A null entry marks an aspect that every body already holds. This writes into
                    // the array the caller passed in, not into a copy.
                    aspects[j] = null;
                }
                else {
                    aspects_with_missing_instances += 1;
                }
            }
            
            // The array is rebuilt only when at least one aspect was dropped; otherwise it is
            // passed on as it is, holding no nulls.
            if (aspects_with_missing_instances < aspects.length) {
                //Only some of the aspects actually have to be fetched so 
                //rebuild a list of aspects that only includes those that
                //have to be fetched.
                String[] selected_aspects = new String[aspects_with_missing_instances];
                
                int create_index = 0;
                
                for (int k=0; (k<aspects.length) && (create_index < selected_aspects.length); k++) {
                    if (aspects[k] != null) {
                        selected_aspects[create_index] = aspects[k];
                        create_index += 1;
                    }
                }
                
                aspects = selected_aspects;
            }

            // Every body in missing_aspects is asked for all remaining aspects, including ones it
            // may already hold.
            agent.loadAspects(missing_aspects, aspects);
        }
    }
        
    /**
     * This method loads all loadable aspects of the referenced domain entity.
     *
     * @param ref The reference to the domain entity whose aspects
     * is to be loaded.
     * @return the given reference.
     */
    @Override
    public DomainEntity loadEntity(DomainEntity ref) 
    throws ModelException, AgentException, LookupException, EntityDeletedException {
        // TODO: Decide if we should throw LookupException or
        // EntityDeletedException for non-resolvable entities (types).
        
        return loadEntity(ref,null);
    }

    /**
     * This method loads the indicated aspects of the referenced domain entity
     * if the entity is not in the cache yet.
     *
     * @param ref The reference to the domain entity whose aspect
     * is to be loaded.
     * @param aspects The aspects to load. If this value is null
     * or contains no values, all loadable aspects are assumed.
     * @return the given reference.
     * @throws EntityDeletedException If the entity no longer exists.
     */
    @Override
    public DomainEntity loadEntity(DomainEntity ref, String[] aspects) 
            throws AgentException, LookupException, EntityDeletedException, ModelException {

        // A cached body is used as it is, whatever aspects it holds; the agent is queried only on
        // a miss. The given reference is returned either way.
        DomainEntityCache cache = getAgentContext().getDomainEntityCache();
        
        // First, try to resolve entity from cache.
        DomainEntityBody body = cache.get(ref);
        if (body == null) {
            // Miss? Query remote entity.
            body = queryBody(ref, aspects);
        }
             
        return ref;
    }

    /**
     * This method loads the entities of the input entity references.
     * Entities found in the cache are served from the cache and removed from
     * the input collection; the remaining ones are queried from the agent.
     *
     * @param refs: the references representing the entities to be loaded
     * @throws LookupException: if an error occurs when resolving entities
     * @return EntityIterator: the iterator for the entity results
     */
    @Override
    public EntityIterator loadEntities(EntityCollection refs)
           throws ModelException,LookupException {
        return loadEntities(refs,null);
    }

    @Override
    public EntityIterator loadEntities(EntityCollection refs, String[] aspects)
           throws ModelException,LookupException {
        return createMergeIterator(refs,aspects,false);
    }
    
    @Override
    public EntityIterator refreshEntities(EntityCollection refs, String[] aspects) 
           throws ModelException,LookupException {
        return createMergeIterator(refs,aspects,true);
    }

    @Override
    public EntityIterator refreshEntities(EntityCollection refs)
           throws ModelException,LookupException {
        return refreshEntities(refs,null);
    }

    @Override
    public DomainEntity refreshEntity(DomainEntity ref) 
            throws AgentException, EntityDeletedException {
        return refreshEntity(ref, null);
    }

    @Override
    public DomainEntity refreshEntity(DomainEntity ref, String[] aspects) 
            throws AgentException, EntityDeletedException {
        // Always queries the agent without looking in the cache; an entity the agent no longer
        // returns is removed from the cache and EntityDeletedException is thrown.
        DomainEntityBody body = queryBody(ref, aspects);
        return ref;
    }

    /**
     * Every element must be an AspectBody, or System.arraycopy throws ArrayStoreException. An
     * empty input gives an empty array.
     */
    private static AspectBody[] getBodies(Aspect[] aspects) {
        AspectBody[] bodies = new AspectBody[aspects.length];
        System.arraycopy(aspects, 0, bodies, 0, aspects.length);
        return bodies;
    }
    
    /**
     * Writes the given modifications of one entity body, one call per aspect agent, then copies
     * them into the body. Agents are compared by identity, so aspects share a call only when the
     * registry returns the same agent instance.
     */
    private void updateAspectsWithRespectiveAgents(
                                    DomainEntityBody entity,
                                    AspectBody[] bodies)
   throws EntityDeletedException, AgentException {
        
        AgentContext context = getAgentContext();
        AgentRegistry registry = context.getAgentRegistry();
        
        String typeId = entity.getTypeId();
        
        //Copy List of aspects into a list from the array so that
        //they may be easily removed and added to.
        List aspect_list = new ArrayList(bodies.length);
        
        for (int i=0; i<bodies.length; i++) {
            aspect_list.add(bodies[i]);
        }
        
        while (aspect_list.size() > 0) {
            AspectAgent agent = null;
            List modifications_for_agent = new ArrayList(aspect_list.size());
            
            Iterator aspect_list_iter = aspect_list.iterator();
            
            while (aspect_list_iter.hasNext() == true) {
                AspectBody modification = (AspectBody)aspect_list_iter.next();
                
                if (agent == null) {
                    //The first one
                    agent = registry.getAspectAgent(typeId, modification.getAspectId());
                    modifications_for_agent.add(modification);
                    aspect_list_iter.remove();
                }
                else {
                    AspectAgent next_agent = registry.getAspectAgent(typeId, modification.getAspectId());
                    
                    // A modification equal to one already taken in this round stays in the list
                    // and is sent in a later round, in a call of its own.
                    if ((next_agent == agent) && (modifications_for_agent.contains(modification) == false)) {
                        modifications_for_agent.add(modification);
                        aspect_list_iter.remove();
                    }
                }
            }
            
            //Aspect bodies that are provided also have to have items marked as
            //modified to be updated
            AspectBody[] aspect_bodies = new AspectBody[modifications_for_agent.size()];
            modifications_for_agent.toArray(aspect_bodies);
            
            if (aspect_bodies.length == 1) {
                agent.updateAspect(entity, aspect_bodies[0]);
            }
            else {
                agent.updateAspects(entity, aspect_bodies);
            }
        }

        // First we update the always supported aspects.
        for (int i=0; i < bodies.length; i++) {
            if (bodies[i].getType().isAlwaysSupported() == true) {
                // Transfer modifications into the entity body.
                entity.setAspect(bodies[i],true);
            }
        }

        // Secondly update the aspects which are conditionally supported,
        // as far as the entity body supports them.
        for (int i=0; i < bodies.length; i++) {
            if ((bodies[i].getType().isAlwaysSupported() == false) 
                    && (entity.isAspectSupported(bodies[i].getAspectId())) == true) {
                // Transfer modifications into the entity body.
                entity.setAspect(bodies[i],true);
            }
        }
    }

    /**
     * Queries the entity's respective EntityBody (from the
     * respective Agent) and pushes (or updates) it into the cache and returns it.
     */
    private static DomainEntityBody queryBody(DomainEntity ref, 
            String[] aspects) 
    throws AgentException, EntityDeletedException {
        AgentContext context = getAgentContext();
        DomainEntityCache cache = context.getDomainEntityCache();
        
        DomainEntityBody body = null;
        String domainType = ref.getTypeId();
        EntityAgent agent = context.getAgentRegistry().getEntityAgent(domainType);
        
        // Null or empty aspects mean the full entity is loaded.
        if ((aspects != null) && (aspects.length > 0)) {
            body = agent.getEntity(ref, aspects);
        }
        else {
            body = agent.getEntity(ref);
        }
        
        if (body != null) {
            // Add the body to the cache while holding the lock of its key.
            SynchronizationStrategy sync = getAgentContext().getSynchronizationStrategy();
            // The add and the attaching of ref happen under the lock the synchronization strategy
            // gives for this key, so they run as one step for other holders of that lock. ref is
            // attached to the body that cache.add returns.
            synchronized(sync.lock(body.getKey())) {
                body = cache.add(body);
                body.addReference(ref);
            }
            return body;
        }
        else {
            // Remove ref from cache.
            cache.remove(ref);
            throw new EntityDeletedException(ref);
        }
    }
        
    /**
     * Unless forceQuery is set, refs found in the cache are moved out of missing into a separate
     * set, so the caller's collection keeps only the uncached refs. With forceQuery every ref is
     * fetched from the agent.
     */
    private EntityIterator createMergeIterator(EntityCollection missing, String[] aspects, boolean forceQuery)
    throws ModelException, LookupException {
        
        DomainEntityCache cache = getAgentContext().getDomainEntityCache();
        EntityCollection cached = new EntitySet(missing.getType());
        
        if (forceQuery == false) {
            // Move the refs already in the cache from the missing collection
            // to the cached collection.
            EntityIterator iter = missing.iterator();
            while (iter.hasNext()) {
                DomainEntity ref = iter.next();
                DomainEntityBody entity = cache.get(ref);
                if (entity != null) {
                    cached.add(ref);
                    iter.remove();
                }
            }
            iter.release();
        }
        return new MergeIterator(cached,missing,aspects);
    }

    /**
     * Fetches the bodies of all given refs in one call to the entity agent of their type; null or
     * empty aspects load full entities.
     */
    private static EntityBodyIterator queryEntities(EntityCollection missingEntities, String[] aspects)
    throws LookupException, AgentException {
        EntityBodyIterator fetched = null;
        String domainType = missingEntities.getTypeId();
        AgentContext context = getAgentContext();
        EntityAgent agent = context.getAgentRegistry().getEntityAgent(domainType);
        
        if ((aspects != null) && (aspects.length > 0)) {
            fetched = agent.getEntities(missingEntities, aspects);
        }
        else {
            fetched = agent.getEntities(missingEntities);
        }
        return fetched;
    }

    /**
     * Collects the bodies of refs and pins each one. Cached entities are pinned directly; the rest
     * are fetched in one agent call and added to the cache. Each pin and its entity are appended
     * to pins as a pair. Refs for which the agent returned no body are deleted from the cache.
     */
    private EntityBodyCollection createBodyCollection(EntityCollection refs, 
                                    String[] aspects, List pins)
    throws LookupException, AgentException, ModelException {
        
        EntityBodyCollection bodies = new EntityBodySet(refs.getType());
        EntityCollection to_be_loaded = new EntitySet(refs.getType());
        DomainEntityCache cache = getAgentContext().getDomainEntityCache();
        EntityIterator ref_iter = refs.iterator();
        
        while (ref_iter.hasNext() == true) {
            DomainEntity ref = ref_iter.next();
            // pinIfCached gives null for an entity not in the cache; such refs are loaded below.
            Pin pin = ref.pinIfCached(false);
            
            if (pin != null) {
                DomainEntityBody body = cache.get(ref);
                bodies.add(body);
                pins.add(pin);
                pins.add(ref);
            }
            else {
                to_be_loaded.add(ref);
            }
        }
        
        if (to_be_loaded.size() > 0) {
            EntityBodyIterator fetched = null;            
            fetched = queryEntities(to_be_loaded, aspects);

            while (fetched.hasNext() == true) {
                DomainEntityBody new_body = fetched.next();
                
                DomainEntity ref = null;
                Pin ref_pin = null;
                // The pin can fail when the body is no longer cached, so adding and pinning repeat
                // until the pin holds. The body returned by add is the one used from then on.
                while (ref_pin == null) {
                    new_body = cache.add(new_body);
                    ref = new_body.getReference();
                    ref_pin = ref.pinIfCached(false);
                }
                
                pins.add(ref_pin);
                pins.add(ref);
                bodies.add(new_body);
                
                // Whatever is still left after this loop got no body from the agent.
                to_be_loaded.remove(new_body.getReference());
            }
            
            fetched.release();
            
            if (to_be_loaded.isEmpty() == false) {
                EntityIterator missing_iter = to_be_loaded.iterator();
                
                while (missing_iter.hasNext() == true) {
                    // Entities for which no body was delivered must have been deleted
                    // in the middle. 
                    DomainEntity missing = missing_iter.next();
                    cache.delete(missing);
                }
            }
        }
                                        
        return bodies;
    }
    
    /**
     * The containership_relationship_name parameter is used to determine which
     * relationship to traverse.  The containership relationship is specified as
     * both coming from the instances of the domain.
     * @param entity The entity instance for which to obtain the path
     * @param containership_relationship_name The containership relationship reference
     * name. A containership relationship always refers to a single instance.
     * @return An array of the path to the root
     */
    @Override
    public DomainEntity[] findPathFromRoot(DomainEntity entity,
                                           String containership_relationship_name)
             throws AgentException, EntityDeletedException {
        
        //Check relationship is valid
        DomainEntityType domainType = entity.getType();
        RelationshipType relType = domainType.getRelationship(containership_relationship_name);
        
        if (relType.isContainmentRelationship() == false) {
            ResourceBundle res = NbBundle.getBundle(DomainModelImpl.class);
            String details = res.getString("DomainModelImpl.NoContainmentRelationship");
            Object[] args = {containership_relationship_name, domainType};
            throw new ModelException(details, args);
        }
        
        AgentContext context = getAgentContext();
        DomainEntityCache cache = context.getDomainEntityCache();
        
        AgentRegistry registry = context.getAgentRegistry();
        RelationshipAgent agent = registry.getRelationshipAgent(domainType.getName(),
                                                                containership_relationship_name);
        // The entity is pinned only while its cached body is read and handed to the agent.
        Pin pin = entity.pin(true);
        DomainEntityBody body = cache.get(entity);
        
        DomainEntityBody[] path = agent.findPathFromRoot(body, containership_relationship_name);
        entity.unpin(pin);
        DomainEntity[] refs = new DomainEntity[path.length];
        
        // Each path body is added to the cache and the reference of the body the cache returns is
        // used; the order is the one the agent returned.
        for (int i=0; i<refs.length; i++) {
            refs[i] = cache.add(path[i]).getReference();
        }
        
        return refs;        
    }

    /**
     * Returns an iterator an entity collection that only contains the entities
     * of the requested type that have no containing relationship of the specified
     * containership relationship type. This method is only intended for use with the 
     * specified domainType and containership_relationship_name.
     * @param domainType The Domain Entity Type name of the Domain Entity for which roots are
     * to be obtained (e.g. NetworkElement, ManagedElement)
     * @param containment_relationship_name The containership relationship name -e.g. "contains"
     * @return The iterator over the entity instances
     * @throws com.nokia.oss.desmdl.mdlcor.agent.AgentException if an internal exception in the agent
     * has occurred such that the operation could not be performed.
     * @throws ModelException if the specified containment_relationship_name is not the name of a
     * containment relationship supported by the Domain Entity.
     */
    @Override
    public EntityIterator loadRoots(String domainType, String containment_relationship_name)
             throws ModelException, AgentException, LookupException {
        return loadRoots(domainType,containment_relationship_name,null);
    }
    
    @Override
    public EntityIterator loadRoots(String domainType, 
            String containment_relationship_name,
            String[] aspects) 
     throws ModelException, AgentException, LookupException {

        // An unknown type name raises IllegalArgumentException here, before any agent is looked
        // up.
        DomainEntityType type = lookupDomainType(domainType);
        RelationshipType relType = type.getRelationship(containment_relationship_name);
        
        if (relType.isContainmentRelationship() == false) {

            ResourceBundle res = NbBundle.getBundle(DomainModelImpl.class);
            String details = res.getString("DomainModelImpl.NoContainmentRelationship");
            Object[] args = {containment_relationship_name, domainType};
            throw new ModelException(details, args);
        }
        
        AgentContext context = getAgentContext();
        AgentRegistry registry = context.getAgentRegistry();
        RelationshipAgent agent = registry.getRelationshipAgent(domainType,
                                                                containment_relationship_name);
        EntityBodyIterator iter = null;
        if ((aspects != null) && (aspects.length > 0)) {
            iter = agent.getRoots(domainType, 
                                  containment_relationship_name,
                                  aspects);
        }
        else {
            iter = agent.getRoots(domainType, 
                                  containment_relationship_name);
        }
        DomainEntityCache cache = context.getDomainEntityCache();
        
        //Guard the iterator (creating a new one that faults missing elements from/to the cache)
        return cache.createCachingIterator(iter);
    }

    /**
     * The list must alternate a Pin and the entity it belongs to, as createBodyCollection fills
     * it; a list of odd length ends in NoSuchElementException.
     */
    private static void unpin(List pins) {
        Iterator pin_iter = pins.iterator();
        
        while (pin_iter.hasNext() == true) {
            Pin pin = (Pin)pin_iter.next();
            DomainEntity entity = (DomainEntity)pin_iter.next();
            entity.unpin(pin);
        }
    }
    
    // TODO not sure whether we want to hardcode here...
    static AgentContext getAgentContext() {
        // Same pattern as instance(): the lookup runs outside the lock and only the first context
        // assigned is kept. A lookup that yields null leaves the field null, so the next call
        // looks up again.
        if (theAgentContext == null) {
            AgentContext context = Lookup.getDefault().lookup(AgentContext.class);
            
            synchronized (AgentContext.class) {
                if (theAgentContext == null) {
                    theAgentContext = context;
                }
            }
        }
        return theAgentContext;
    }
    
    /**
     * A MergeIterator is used to combine an iterator that gets entities in an
     * efficient manner directly from the cache, with another method that fetches
     * the required bodies from a remote agent.
     */
    private static class MergeIterator implements EntityIterator {
        //Collection of DomainEntities that need to be loaded.
        private EntityCollection myMissingEntities;
        
        private EntityIterator myRemoteIterator;
        private EntityIterator myLocalIterator;
        private String[] myAspects;
        private DomainEntity myNextEntity; //cached lookahead

        /**
         * When nothing is cached the remote query starts at once, so an agent failure surfaces
         * from the constructor as NoSuchElementException.
         */
        private MergeIterator(EntityCollection cached, EntityCollection missing, String[] aspects)
        throws LookupException {
            myAspects = aspects;
            myMissingEntities = missing;
            
            // Serve the cached entities first; the remote query is started
            // once they are exhausted.
            if (cached != null && cached.size() > 0) {
                myLocalIterator = cached.iterator();
            }
            else {
                myRemoteIterator = queryMissing();
            }
        }

        /** 
         * Is at least one element available for the next() call
         */
        @Override
        public boolean hasNext() {
            //try to fetch an item
            if (myNextEntity == null) {
                myNextEntity = fetchNext();
            }
            
            return (myNextEntity != null);
        }
        
        @Override
        public void remove() {
            String details = NbBundle.getMessage(DomainModelImpl.class, "DomainModelImpl.RemoveNotSupported");
            throw new UnsupportedOperationException(details);
        }

        /**
         * The method must support "greedy" iterators, i.e. next() called without
         * hasNext().
         */
        @Override
        public DomainEntity next() {
            if (myNextEntity == null) {
                //try to fetch an item
                if (hasNext() == false) {
                    throw new NoSuchElementException();
                }
            }
            
            //Return what was fetched or the cached item

            DomainEntity result = myNextEntity;
            myNextEntity = null;
            return result;
        }

        /**
         * Returns the next entity, or null once both sources are exhausted. Cached entries are
         * consumed and removed one by one. An entry that left the cache after it was listed is
         * added to the missing set and skipped here, so the remote query must wait until the local
         * entries are used up; only then are all such misses known.
         */
        private DomainEntity fetchNext() {

            DomainEntity result = null;
           
            if (myLocalIterator != null) {
                // Keep searching for a cached ref, but if not found and if no more,
                // the local iterator must be dismissed in favor of the remote iterator.
                
                while ((result == null) && (myLocalIterator.hasNext() == true)) {
                    //Obtain an item
                    result = myLocalIterator.next();
                    myLocalIterator.remove();
                    // An entity that left the cache is queried remotely.
                    if (result.isCached() == false) {
                        cacheMiss(result);
                        result = null;
                    }
                }
                
                // This also runs right after the last local entry was taken, so the remote query
                // can start before that entry is handed out.
                if (myLocalIterator.hasNext() == false) {
                    // discard the local iterator in favor of the remote iterator.
                    myLocalIterator.release();
                    myLocalIterator = null;
                    myRemoteIterator = queryMissing();
                }
            }
            
            if ((result == null) && (myRemoteIterator != null)) {
                if (myRemoteIterator.hasNext() == true) {
                    //get the item
                    result = myRemoteIterator.next();
                } else {
                    // Exhausting the remote iterator releases both sources; later calls return
                    // null.
                    release();
                }
            }
            
            return result;
        }
        
        /**
         * The caller must use the returned value to determine if enough elements
         * are available such that next() could be called. Otherwise an exception of 
         * <class>NoSuchElementException</class> may be thrown by <method>next()</method>.
         * @return <b>true</b> if invoking <method>next()</method> could return an element but not
         *        signal a <class>NoSuchElementException</class>, <b>false</b> otherwise.
         */
        @Override
        public boolean isReady() {
            // Does not fetch; true only while a looked-ahead entity is held, as after hasNext()
            // returned true.
            return  (myNextEntity != null);
        }
        
        @Override
        public void release() {
            myMissingEntities = null;

            if (myRemoteIterator != null) {
                myRemoteIterator.release();
                myRemoteIterator = null;
            }

            if (myLocalIterator != null) {
                myLocalIterator.release();
                myLocalIterator = null;
            }
            
            myNextEntity = null;
        }

        /**
         * Create an iterator of <code>DomainEntity</code>s returned from the 
         * agent.
         * @return an iterator over the fetched entities, or null if there are 
         *         no missing entities.
         */
        private EntityIterator queryMissing() {
            
            // Agent failures are rethrown as NoSuchElementException with the AgentException as
            // cause, since hasNext() and next() declare no checked exceptions. Returns null when
            // nothing is missing, which ends the iteration.
            try {
                EntityIterator fix_missing_iter = null;
                
                if ( (myMissingEntities != null) && (myMissingEntities.size() > 0) ) {
                    EntityBodyIterator fetched = queryEntities(myMissingEntities, myAspects);

                    DomainEntityCache cache = getAgentContext().getDomainEntityCache();
                    fix_missing_iter = cache.createDeletingIterator(fetched, myMissingEntities);
                }
                
                return fix_missing_iter;
            } catch (AgentException e) {
                NoSuchElementException nse = new NoSuchElementException(e.getLocalizedMessage());
                nse.initCause(e);
                throw nse;
            }
        }
        
        /**
         * Starts a new set from ref when there is none.
         */
        private void cacheMiss(DomainEntity ref) {
            if (myMissingEntities == null) {
                myMissingEntities = new EntitySet(ref);
            } else {
                myMissingEntities.add(ref);
            }
        }
    }
}
