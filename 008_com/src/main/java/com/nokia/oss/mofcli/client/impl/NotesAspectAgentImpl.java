package com.nokia.oss.mofcli.client.impl;

import com.nokia.oss.desmdl.mdlcor.agent.AbstractAgent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.OptimisticLockingException;
import com.nokia.oss.desmdl.mdlcor.agent.UpdateBatch;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyIterator;
import com.nokia.oss.mofcli.client.agent.NotesAspectAgent;
import com.nokia.oss.mofcli.client.model.NotesKey;
import com.nokia.oss.mofcli.client.session.NotesDomainEntityMapper;
import com.nokia.oss.mofcli.client.session.NotesUtility;
import com.jalrorio.oss.fm.model.Note;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Loads the single "Notes_Aspect" of "Notes_Entity" bodies from NotesUtility. All update
 * operations are rejected.
 */
public class NotesAspectAgentImpl extends AbstractAgent implements NotesAspectAgent {
    private static final String[] SUPPORTED_ASPECTS = new String[]{ "Notes_Aspect" };
    private static final Logger LOGGER = Logger.getLogger(NotesAspectAgentImpl.class.getName());
    
    /**
     * @return The String human readable name for the agent.
     */
    public String getAgentName() {
        return "NOTES_AspectAgent";
    }

    /**
     * NOT IMPLEMENTED Always throws an unsupported operation exception.
     *
     * @param batch the list of values to be updated to the server
     * @throws AgentException thrown if there is an issue attempting to update the aspect
     */
    public void updateAspects(UpdateBatch batch) throws AgentException {
        NotesDomainEntityMapper.throwUnsupportedOperationException(NotesAspectAgentImpl.class.getName() + "updateAspects(UpdateBatch)");
    }

    /**
     * Gets an array of the aspect names supported by a given domain
     * type. Returns the Notes aspect for the Notes entity type and an
     * empty array for any other type.
     *
     * @param entityType the unique string identifier for the entity
     * type
     * @return An array of aspect IDs.
     */
    public String[] getSupportedAspects(String entityType) {
        // The shared constant array is returned for notes entities. Every other type gets a fresh
        // empty array.
        if("Notes_Entity".equals(entityType)) {
            return SUPPORTED_ASPECTS;
        }
        return new String[0];
    }

    /**
     * Provides method to check for the availabilty of specific aspects
     * for a domain entity
     *
     * @param entity      DomainEntity
     * @param aspectTypeId        NasdaAspect
     */
    public boolean isAvailableForEntity(DomainEntityBody entity, String aspectTypeId) {
        return isNotesType(entity) && isNotesAspect(aspectTypeId);
    }

    /**
     * NOT IMPLEMENTED Always throws an unsupported operation exception.
     *
     * @param entityBody the DomainEntityBody , which may provide context for the operation
     * @param aspect the AspectBody to be updated 
     * @throws EntityDeletedException thrown if the entity was deleted in the managed system.
     * @throws AgentException thrown if there is an issue attempting to update the aspect
     * @throws OptimisticLockingException thrown when a data integrity issue occurs
     */
    public void updateAspect(DomainEntityBody entityBody, AspectBody aspect) throws EntityDeletedException, AgentException, OptimisticLockingException {
        NotesDomainEntityMapper.throwUnsupportedOperationException(NotesAspectAgentImpl.class.getName() + "updateAspects(UpdateBatch)");
    }

    /**
     * NOT IMPLEMENTED Always throws an unsupported operation exception.
     * @param entityBody the DomainEntitybody , which may provide context for the operation
     * @param aspectArray an array of aspects to be updated
     * @throws EntityDeletedException thrown if the entity was deleted in the external managed system
     * @throws AgentException thrown if there is an issue attempting to update the aspect
     * @throws OptimisticLockingException thrown when a data integrity issue occurs
     */
    public void updateAspects(DomainEntityBody entityBody, AspectBody[] aspectArray) throws EntityDeletedException, AgentException, OptimisticLockingException {
        NotesDomainEntityMapper.throwUnsupportedOperationException(NotesAspectAgentImpl.class.getName() + "updateAspects(UpdateBatch)");
    }

    /**
     * Refresh the values of a single aspect of the domain entity body.
     * @param entity The single domain entity the aspect belongs to.
     * @param aspect The aspect to load.
     * @throws AgentException thrown if there is an issue attempting to load the aspect
     * @throws EntityDeletedException thrown if the entity was deleted in the external managed system
     */
    public void loadAspect(DomainEntityBody entity, String aspect) throws AgentException, EntityDeletedException {
        loadAspects(entity, getAspectsArray(aspect));
    }

    /**
     * Refresh the values of a collection of aspects of the domain
     * entity body.
     *
     * @param entity The single domain entity the aspect belongs to.
     * @param aspects The array of aspects to load.
     * @throws AgentException thrown if there is an issue attempting to load the aspect
     * @throws EntityDeletedException thrown if the entity was deleted in the external managed system
     */
    public void loadAspects(DomainEntityBody entity, String[] aspects) throws AgentException, EntityDeletedException {
        // The aspects argument is not consulted. The note is fetched by the key's ID and mapped
        // onto the body.
        LOGGER.log(Level.FINEST, "loadAspects: Loading aspect {0} ", "Notes_Aspect");
        List<Long> notesIds = new ArrayList<Long>(1);
        // The body key must be a NotesKey, or the cast fails.
        NotesKey key = (NotesKey)entity.getKey();
        notesIds.add(Long.valueOf(key.getNotesID()));
        Map<Long, Note> notes = NotesUtility.getInstance().fetchNotes(notesIds);
        logFinest("Notes fetched for IDs {0} are {1}", new Object[]{notesIds, notes});
        LOGGER.log(Level.FINEST, "loadAspects: END");
        // If no note came back for the ID, the body is left unchanged.
        mapBodyWithNotesAspect(notes,entity);
    }

    /**
     * Refresh a single aspect on all models in the collection
     * @param entities The domain entity models to refresh
     * @throws AgentException thrown if there is an issue attempting to load the aspect
     * @param aspect The aspect to refresh
     */
    public void loadAspect(EntityBodyCollection entities, String aspect) throws AgentException {
        String[] aspects = getAspectsArray(aspect);
        loadAspects(entities, aspects);
    }

    /**
     * Refresh an array of aspects on all models in the collection
     *
     * @param entities The domain entity models to refresh
     * @param aspects and array of <code>String</code> aspects to refresh
     * @throws AgentException thrown if there is an issue attempting to load the aspect
     */
    public void loadAspects(EntityBodyCollection entities, String[] aspects) throws AgentException {
        // One fetchNotes call covers the whole collection. An empty collection makes no call at
        // all.
        LOGGER.log(Level.FINEST, "Loading aspects {0}", Arrays.toString(aspects));
        List<Long> notesIds = getNotesIds(entities);
        if(!notesIds.isEmpty()) {
            loadAspects(entities,aspects,notesIds);
        }
    }

    String[] getAspectsArray(String aspect) {
        return new String[]{aspect};
    }

    /**
     * Each body is matched to its note by key ID. Bodies without a fetched note keep their current
     * values.
     */
    private void loadAspects(EntityBodyCollection entities, String[] aspects, List<Long> notesIds) throws AgentException {
        Map<Long, Note> notes = NotesUtility.getInstance().fetchNotes(notesIds);
        logFinest("Notes fetched for IDs {0} are {1}", new Object[]{notesIds, notes});
        EntityBodyIterator bodyIterator = entities.iterator();
        while(bodyIterator.hasNext()) {
            DomainEntityBody body =  bodyIterator.next();
            mapBodyWithNotesAspect(notes, body);
        }
    }

    private void mapBodyWithNotesAspect(Map<Long, Note> notes , DomainEntityBody body) throws AgentException {
        NotesKey key = (NotesKey)body.getKey();
        Note note = notes.get(key.getNotesID());
        if(note != null) {
           NotesDomainEntityMapper.mapBodyWithNotesAspect(body, note);
        }
    }

    /**
     * One ID per body in iteration order, duplicates included. Every key must be a NotesKey.
     */
    private List<Long> getNotesIds(EntityBodyCollection entities) {
        EntityBodyIterator bodyIterator = entities.iterator();
        List<Long> notesIds = new ArrayList<Long>(entities.size());
        while(bodyIterator.hasNext()) {
            DomainEntityBody body =  bodyIterator.next();
            NotesKey key = (NotesKey)body.getKey();
            notesIds.add(Long.valueOf(key.getNotesID()));
        }
        return notesIds;
    }

    private boolean isNotesAspect(String aspectTypeId) {
        return "Notes_Aspect".equals(aspectTypeId);
    }

    private boolean isNotesType(DomainEntityBody entity) {
        return "Notes_Entity".equals(entity.getTypeId());
    }

    /**
     * logs message only if FINEST level is enabled for the logger
     */
    private  void logFinest(String message, Object[] params ) {
        if(LOGGER.isLoggable(Level.FINEST)) {
            LOGGER.log(Level.FINEST, message, params);
        }
    }
}
