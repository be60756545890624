/*
 * Converts notes from the notes service into model entity bodies that carry a "Notes_Aspect"
 * holding the note's fields, and builds boolean notes-indicator aspects on existing entity bodies.
 * createDomainEntity wraps one note in a list for createDomainEntityList. That method maps each
 * note through mapNoteToDomainEntityBody, which builds a key from the note id, creates a
 * NotesObjectImpl body, fills the aspect and attaches it, and then interns the body to get its
 * DomainEntity reference. The static mapBody and mapBodyWithNotesAspect fill the same attributes
 * without interning. Every aspect is written between setModifiable(true) and setModifiable(false).
 */
package com.nokia.oss.mofcli.client.session;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.mofcli.client.impl.NotesAspectFactory;
import com.nokia.oss.mofcli.client.impl.NotesObjectImpl;
import com.nokia.oss.mofcli.client.impl.UpdateAspectIterator;
import com.nokia.oss.mofcli.client.model.NotesKey;
import com.jalrorio.oss.fm.model.Note;
import com.jalrorio.oss.fm.model.NotesIndicatorType;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * NotesDomainEntityMapper class for notes to mof database mapping.
 *
 */
public class NotesDomainEntityMapper extends AbstractDataMapper {

    /**
     * Named after the package rather than the class, so log levels set for the package apply here.
     */
    private static final Logger LOGGER = Logger.getLogger(NotesDomainEntityMapper.class.getPackage().getName());

    /**
     * This method is used to create Domain Entity from Note Object
     * @param note
     * @return DomainEntity
     * @throws AgentException
     */
    public DomainEntity createDomainEntity(Note note) throws AgentException, EntityDeletedException {
        LOGGER.log(Level.FINEST, "createDomainEntity: START");
        // Wrapping the single note in a list lets single and batch creation share one mapping
        // path.
        List<Note> notesEntitiesList = new ArrayList<Note>();
        notesEntitiesList.add(note);
        List<DomainEntity> domainEntitiesList = createDomainEntityList(notesEntitiesList);
        // createDomainEntityList adds one entity per input note, so for a one-note list the entity
        // is at index 0.
        if (domainEntitiesList.size() > 0) {
            LOGGER.log(Level.FINEST, "createDomainEntity: END");
            return domainEntitiesList.get(0);
        } else {
            throw new AgentException("Cannot create the DomainEntity from the input Note");
        }
    }
    /**
     * This method is used to create Domain Entity List from Notes List
     * @param notesEntitiesList
     * @return
     * @throws AgentException
     */
    public List<DomainEntity> createDomainEntityList(List<Note> notesEntitiesList)throws AgentException, EntityDeletedException {
        List<DomainEntity> domainEntitiesList = new ArrayList<DomainEntity>();
        // A null list yields an empty list; a null element fails on note.getNoteID() with a
        // NullPointerException.
        if (notesEntitiesList != null) {
            for (Note note : notesEntitiesList) {
                DomainEntityBody domainEntityBody = mapNoteToDomainEntityBody(note);
                // Each body is interned before its reference is taken, so the caller receives the
                // reference of the interned body rather than the freshly built one.
                domainEntitiesList.add(addDomainEntityBodyToCache(domainEntityBody));
            }
        }
        return domainEntitiesList;
    }
    /**
     * This method is used to get DomainEntity from cache based on
     * DomainEntityBody
     * @param domainEntityBody
     * @return DomainEntity
     */
    DomainEntity addDomainEntityBodyToCache(DomainEntityBody domainEntityBody) {
        // Interns the body and returns the reference of the instance that intern() yields.
        return domainEntityBody.intern().getReference();
    }
    /**
     * This method is used to map notes to Domain Entity
     * @param note
     * @return DomainEntityBody
     */

    public DomainEntityBody mapNoteToDomainEntityBody(Note note) throws AgentException, EntityDeletedException {
        try {
            // The numeric note id is the only input to the key, so the body's identity comes from
            // getNoteID() alone.
            NotesKey notesKey = getNotesKey(note.getNoteID());

            DomainEntityBody notesDomainEntityBody = getNotesObjectInstance(notesKey);
            AspectBody notesAspectBody = mapNotesAspect(note, notesDomainEntityBody);

            // The aspect is attached only after all six attributes have been written and the
            // aspect locked again.
            setAspectBody(notesDomainEntityBody,notesAspectBody);

            return notesDomainEntityBody;
        } catch(IllegalArgumentException e) {
            LOGGER.log(Level.SEVERE, "IllegalArgumentException occurred while creating DomainEntityBody from Note: " + e.getMessage(), e);
            throw new AgentException(e.getMessage(), e);
        }
    }
    /**
     * Shared attach point: both the note aspect and the indicator aspects reach the body through
     * this call.
     */
    void setAspectBody(DomainEntityBody notesDomainEntityBody, AspectBody notesAspectBody) {
      notesDomainEntityBody.setAspect(notesAspectBody);
    }

    private AspectBody mapNotesAspect(Note note, DomainEntityBody notesDomainEntityBody)throws AgentException, EntityDeletedException {
        // Created against the body but not attached; mapNoteToDomainEntityBody attaches it after
        // this returns.
        AspectBody aspectBody = NotesAspectFactory.createAspect("Notes_Aspect", notesDomainEntityBody);
        try {
            // The aspect is unlocked for writing, given the six note fields and locked again
            // before it is returned.
            aspectBody.setModifiable(true);
            aspectBody.setAttributeValue("containedDN", note.getContainedDN());
            aspectBody.setAttributeValue("lastModifiedTime", note.getLastModifiedTime());
            aspectBody.setAttributeValue("noteDescription", note.getNoteDescription());
            aspectBody.setAttributeValue("noteID", note.getNoteID());
            aspectBody.setAttributeValue("userName", note.getUserName());
            aspectBody.setAttributeValue("gid", note.getGid());
            aspectBody.setModifiable(false);
        } catch (UnsupportedOperationException e) {
            LOGGER.log(Level.SEVERE, "UnsupportedOperationException occurred while creating AspectBody for Notes: " + e.getMessage(), e);
            throw new AgentException(e.getMessage(), e);
        } catch(ModelException e) {
            LOGGER.log(Level.SEVERE, "ModelException occurred while creating AspectBody for Notes: " + e.getMessage(), e);
            throw new AgentException(e.getMessage(), e);
        }
        return aspectBody;
    }

    /**
     * Maps aspect to DomainEntityBody, represents ON/OFF state of notes indicator
     * @param domainEntityBody
     * @param notesIndicator
     * @param aspectName
     * @return AspectBody
     * @throws AgentException
     */
    public AspectBody mapNotesIndicatorAspect(DomainEntityBody domainEntityBody, boolean notesIndicator, String aspectName)throws AgentException {
        // Delegates with a one-element name array; the list method adds one aspect per name, so
        // index 0 holds the aspect for aspectName.
        List<AspectBody> aspectBodiesList = mapNotesIndicatorAspect(domainEntityBody, notesIndicator, new String[]{aspectName});
        return aspectBodiesList.get(0);
    }

    /**
     * Maps aspect to DomainEntityBody, represents ON/OFF state of notes indicator
     * @param mofDomainEntityBody
     * @param notesIndicator
     * @param aspectArray
     * @return
     * @throws AgentException
     */
    public List<AspectBody> mapNotesIndicatorAspect(DomainEntityBody mofDomainEntityBody, boolean notesIndicator, String[] aspectArray)throws AgentException {
        List<AspectBody> aspectBodiesList = getAspectBodyList();
        AspectBody aspectBody;
        // For each name a new aspect is created, given the notesIndicator value, set on the body
        // and collected; for example names {"A","B"} with true give two aspects, each with
        // notesIndicator=true and both set on the body. An empty array returns an empty list. An
        // exception on a later name stops the loop after earlier aspects are already set on the
        // body.
        for(int i=0; i<aspectArray.length; i++){
            aspectBody = NotesAspectFactory.createAspect(aspectArray[i], mofDomainEntityBody);
            try {
            aspectBody.setModifiable(true);
            aspectBody.setAttributeValue("notesIndicator", notesIndicator);
            aspectBody.setModifiable(false);
            setAspectBody(mofDomainEntityBody,aspectBody);
            aspectBodiesList.add(aspectBody);
        } catch (UnsupportedOperationException e) {
            LOGGER.log(Level.SEVERE, "UnsupportedOperationException occurred while creating AspectBody for Notes: " + e.getMessage(), e);
            throw new AgentException(e.getMessage(), e);
        } catch(ModelException e) {
            LOGGER.log(Level.SEVERE, "ModelException occurred while creating AspectBody for Notes: " + e.getMessage(), e);
            throw new AgentException(e.getMessage(), e);
        }
    }
        return aspectBodiesList;
    }
    /**
     * A new list on each call, so results of separate calls never share storage.
     */
    ArrayList<AspectBody> getAspectBodyList(){
        return new ArrayList<AspectBody>();
    }
    /**
     * Returns the DomainEntityBody of the note's contained DN, with the notes
     * indicator aspect mapped for NASDA class types
     * @param note
     * @return DomainEntityBody
     * @throws AgentException
     */
    public DomainEntityBody getNotesIndicatorMOFDomainEntityBody(Note note) throws AgentException, EntityDeletedException {
        // The single contained DN and the single aspect name are passed to UpdateAspectIterator,
        // which fills a one-slot array with the body fetched for that DN.
        String[] aspects = new String[] {"NotesIndicatorAspect"};
        List<String> dnList =  new ArrayList<String>();
        dnList.add(note.getContainedDN());
        final UpdateAspectIterator updateAspectIterator = new UpdateAspectIterator(dnList, aspects);
        DomainEntityBody[] domainEntities = new DomainEntityBody[1];
        updateAspectIterator.fetchBodies(updateAspectIterator.getDnList(), domainEntities);
        DomainEntityBody mappedDomainEntityBody = domainEntities[0];
        // The note's indicator counts as true only when its value equals NotesIndicatorType.ON's
        // value; any other value maps to false.
        if(isDomainEntityBodyNasdaOnly(mappedDomainEntityBody)) {
            // Only NASDA class types get the notes indicator aspect mapped here
            mapNotesIndicatorAspect(mappedDomainEntityBody, note.getNotesIndicator().value() == NotesIndicatorType.ON.value(), "NotesIndicatorAspect");
        }
        return mappedDomainEntityBody;
    }
    boolean isDomainEntityBodyNasdaOnly(DomainEntityBody domainEntityBody) {
        // Calling equals on the constant means a null class type gives false; a null body throws a
        // NullPointerException.
        return DomainEntityBody.ClassType.NASDA.equals(domainEntityBody.getClassType());
    }
    public static NotesObjectImpl getNotesObjectInstance(NotesKey notesKey) {
        return new NotesObjectImpl(notesKey);
    }
    public static NotesKey getNotesKey(long notesID) {
        return new NotesKey(notesID);
    }
    /**
     * Logs logMessage at INFO and always throws; the AgentException's message is the
     * UnsupportedOperationException class name, not logMessage.
     */
    public static void throwUnsupportedOperationException(String logMessage) throws AgentException{
        LOGGER.log(Level.INFO, logMessage);
        throw new AgentException(UnsupportedOperationException.class.getName(), new UnsupportedOperationException());
    }
    /**
     * Builds a body keyed by the note id and fills the note aspect only if "Notes_Aspect" is among
     * the requested names; other names are ignored, and the body is returned without interning.
     */
    public static DomainEntityBody mapBody(Note note, String[] aspects) throws AgentException {
        NotesObjectImpl notesBody = getNotesObjectInstance(getNotesKey(note.getNoteID()));
        for (String aspect : aspects)
        {
            if ("Notes_Aspect".equals(aspect))
            {
                mapBodyWithNotesAspect(notesBody, note);
            }
        }
        return notesBody;
    }
    /**
     * Writes the same six attributes as mapNotesAspect but attaches the aspect itself inside the
     * try; being static, it can be used without a mapper instance.
     */
    public static void mapBodyWithNotesAspect(DomainEntityBody notesBody, Note note) throws AgentException {

        AspectBody aspectBody = NotesAspectFactory.createAspect("Notes_Aspect",
                notesBody);
        try {
            aspectBody.setModifiable(true);
            aspectBody.setAttributeValue("containedDN", note.getContainedDN());
            aspectBody.setAttributeValue("lastModifiedTime", note.getLastModifiedTime());
            aspectBody.setAttributeValue("noteDescription", note.getNoteDescription());
            aspectBody.setAttributeValue("noteID", note.getNoteID());
            aspectBody.setAttributeValue("userName", note.getUserName());
            aspectBody.setAttributeValue("gid", note.getGid());  
            aspectBody.setModifiable(false);
            notesBody.setAspect(aspectBody);
        } catch (UnsupportedOperationException e) {
            LOGGER.log(Level.SEVERE, "UnsupportedOperationException occurred while creating AspectBody for Notes: " + e.getMessage(), e);
            throw new AgentException(e.getMessage(), e);
        } catch (ModelException e) {
            LOGGER.log(Level.SEVERE, "ModelException occurred while creating AspectBody for Notes: " + e.getMessage(), e);
            throw new AgentException(e.getMessage(), e);
        }
    }
        
}
