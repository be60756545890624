package com.nokia.oss.desmdl.mdlcor.impl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AspectAgent;
import com.nokia.oss.desmdl.mdlcor.agent.UpdateBatch;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.openide.ErrorManager;

/** This class is an implementation for the {@link UpdateBatch} interface.
 *
 */
public class UpdateBatchImpl implements UpdateBatch {

    // this is an optimization to avoid too many empty array in memory.
    private static final AspectBody[] EMPTY_CHANGE_LIST = new AspectBody[0];


    /** The type of all domain entities in the batch. */
    private DomainEntityType myType;

    /** The source of the data for the entities of the batch. */
    private AspectAgent myAgent;

    /** This maps the entities to their modified aspect body. */
    private Map myEntityToAspectMap;

    /** This set contains all entities that are deleted. */
    private EntityCollection myDeletedEntities;

    /** This set contains all entities that are not in synch. */
    private EntityCollection myNotInSynchEntities;


    /** Construct a new batch.
     *
     * @param type the domain entity type.
     * @param agent the data source agent.
     *
     */
    public UpdateBatchImpl(DomainEntityType type, AspectAgent agent) {

        // Both entity collections are created for the batch type, so entities of other types do
        // not belong in them.
        myType = type;
        myEntityToAspectMap = new HashMap();
        myAgent = agent;
        myDeletedEntities = new EntitySet(type);
        myNotInSynchEntities = new EntitySet(type);

    }

    // implementation of the UpdateBatch interface
    // =================================================================================


    /** Return the {@link DomainEntityType} of all entities in this batch. */
    @Override
    public DomainEntityType getType() {
        return myType;
    }

    /** Return the bodies of the all entities to be modified by this batch. */
    @Override
    public DomainEntityBody[] getEntities() {

        // The keys are the entity bodies that have at least one update. The array is sized to the
        // key count, so toArray fills it and returns it.
        Set keys = myEntityToAspectMap.keySet();
        return (DomainEntityBody[]) keys.toArray(new DomainEntityBody[keys.size()]);
    }


    /** Returns the list of all modified cloned aspects of an entity.
     *
     * @param entity the entity to get aspects.
     * @return the aspect list.
     * @throws IllegalArgumentException if the entity is unknown in this batch.
     */
    @Override
    public AspectBody[] getAspectsOfEntity(DomainEntityBody entity) throws IllegalArgumentException {

        // addUpdate only ever stores arrays of length one or more, so a null lookup means the body
        // has no update in this batch.
        AspectBody[] aspects = (AspectBody[]) myEntityToAspectMap.get(entity);
        if (aspects == null) {
            throw new IllegalArgumentException(entity.getKey().toString());
        }

        return aspects;
    }


    /** Mark an entity as not in sync in this batch.
     *
     * @param entity the entity to flag.
     * @throws IllegalArgumentException if the entity to flag doesn't belong to this batch.
     *
     */
    @Override
    public void setNotSynchronized(DomainEntityBody entity) throws IllegalArgumentException {

        // The entity is recorded as not in sync before its aspects are looked up, so it is already
        // in the set when the lookup throws for an unknown entity.
        myNotInSynchEntities.add(entity);

        AspectBody[] allAspects = getAspectsOfEntity(entity);
        // Only the aspects changed in this batch are reloaded, named by their aspect ids.
        String[] aspectNames = new String[allAspects.length];
        for (int i = 0; i < aspectNames.length; i++) {
            aspectNames[i] = allAspects[i].getAspectId();
        }

        try {
            refresh(entity.getReference(), aspectNames);

        } catch (AgentException e) {

            // An agent failure is only logged at informational level. The entity stays marked as
            // not in sync and the caller gets no exception.
            ErrorManager.getDefault().getInstance("com.nokia.oss.desmdl")
                                     .notify(ErrorManager.INFORMATIONAL, e);

        } catch (EntityDeletedException e) {

            // set the entity deleted but don't rethrow the exception
            setDeleted(entity);
        }
    }


    /** Mark an entity as deleted in this batch.
     * The entity is expected to belong to this batch (checked by an assertion).
     *
     * @param entity the entity to flag.
     *
     */
    @Override
    public void setDeleted(DomainEntityBody entity) throws IllegalArgumentException {

        assert myEntityToAspectMap.containsKey(entity) : entity.getKey() +
                                                         " isn't part of the update batch";
        // The deleted collection holds entity references, not bodies.
        myDeletedEntities.add(entity.getReference());
        new EntityDeletedException(entity.getReference());
    }


    // internal API used by the agent for updates
    // =================================================================================

    /** Add a new update in this batch.
     *
     * @param body the entity body to modify.
     * @param aspect the cloned aspect to set in the body.
     */
    public void addUpdate(DomainEntityBody body, AspectBody aspect) {

        // These checks run only with assertions enabled. Without them, a body or aspect of another
        // type is accepted without complaint.
        assert getType().equals(body.getType()) : "The body has a wrong type expected " +
                                                  getType() + " got " + body.getType();
        assert getType().equals(aspect.getType().getDomainEntityType()) : "The aspect " +
                                                  aspect.getAspectId() + " doesn't belong to the body " + body.getTypeId();
        assert getAgent().isAvailableForEntity(body, aspect.getAspectId());


        // Each update builds a new array one slot longer, so arrays returned earlier by
        // getAspectsOfEntity are never modified. Adding the same aspect twice stores it twice.
        // Example: an entity with 2 updates gets a new array of length 3.
        AspectBody[] changeList = (AspectBody[]) myEntityToAspectMap.get(body);
        if (changeList == null) {
            // The shared empty array is only read as a copy source and never stored, so one
            // instance serves every first update.
            changeList = EMPTY_CHANGE_LIST;
        }

        AspectBody[] newChangeList = new AspectBody[changeList.length + 1];
        System.arraycopy(changeList, 0, newChangeList, 0, changeList.length);
        newChangeList[changeList.length] = aspect;
        myEntityToAspectMap.put(body, newChangeList);
    }


    /** Get the agent associated with this batch.
    *
    * @return the agent.
    */
    public AspectAgent getAgent() {
        return myAgent;
    }


    /** Return all entities that are deleted.
     *
     * @return the set of deleted entities.
     */
    public EntityCollection getDeletedEntities() {
        return myDeletedEntities;
    }


    /** Return all entities that are not in synch with the agent
     * @return the set of not in sync entities.
     */
    public EntityCollection getNotInSynchEntities() {
        return myNotInSynchEntities;
    }


    // Internal utilities
    // =================================================================================


    /** Reload the given aspects of an entity from the domain model. */
    protected void refresh(DomainEntity entity, String[] aspectNames)
    throws AgentException, EntityDeletedException {

        // Reloads through the default domain model. Subclasses can override this to reload from
        // elsewhere.
        DomainModel.getDefault().refreshEntity(entity, aspectNames);
    }
}
