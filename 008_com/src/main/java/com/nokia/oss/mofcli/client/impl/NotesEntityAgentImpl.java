/*
 * Serves note entities to the agent framework: reading, deleting, creating and handing out
 * creation templates. Reads of one or many references all end in getNotes, which gathers note ids
 * from the collection's NotesKey keys and fetches them in one call. That call goes through the
 * interface agent registered as "NOTES_InterfaceAgent". The notes it returns are wrapped in a
 * caching iterator over NotesEntityBodyIterator. Overloads without an aspect list default to
 * "Notes_Aspect", and deletion and creation go straight to the NotesUtility singleton.
 */
package com.nokia.oss.mofcli.client.impl;

import com.nokia.oss.desmdl.mdlcor.agent.AbstractAgent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentLookup;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.util.CachingEntityBodyIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityList;
import com.nokia.oss.mofcli.client.agent.NotesEntityAgent;
import com.nokia.oss.mofcli.client.agent.NotesInterfaceAgent;
import com.nokia.oss.mofcli.client.model.NotesKey;
import com.nokia.oss.mofcli.client.session.NotesDomainEntityMapper;
import com.nokia.oss.mofcli.client.session.NotesUtility;
import com.jalrorio.oss.fm.model.Note;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.NbBundle;

/**
 * Defines the NOTES_EntityAgent.
 */
public class NotesEntityAgentImpl extends AbstractAgent implements NotesEntityAgent {

    /**
     * The only domain type this agent handles; getSupportedDomainTypes returns a clone so callers
     * cannot change the shared array.
     */
    private static String[] domainTypes = new String[] {"Notes_Entity"};
    private static final Logger LOGGER = Logger.getLogger(NotesEntityAgentImpl.class.getPackage().getName());

    @Override
    public String getAgentName() {
        return "NOTES_EntityAgent";
    }

    @Override
    public String[] getSupportedDomainTypes() {
        return domainTypes.clone();
    }

    @Override
    public DomainEntityBody getEntity(DomainEntity ref)
            throws EntityDeletedException, AgentException {

        // Callers that name no aspects get only "Notes_Aspect" filled in.
        return getEntity(ref, new String[] {"Notes_Aspect"});
    }

    @Override
    public DomainEntityBody getEntity(DomainEntity ref, String[] aspects)
            throws EntityDeletedException, AgentException {

        return getNotesBody(ref, aspects);
    }

    @Override
    public EntityBodyIterator getEntities(EntityCollection refs) throws AgentException {

        return getNotes(refs, new String[] {"Notes_Aspect"});
    }

    @Override
    public EntityBodyIterator getEntities(EntityCollection refs, String[] aspects) throws AgentException {

        return getNotes(refs, aspects);
    }

    @Override
    public void deleteEntity(DomainEntity entity) throws AgentException {

        // Wrapping the entity in a one-element list sends single and bulk deletion down the same
        // path.
        deleteEntities(new EntityList(entity));
    }

    @Override
    public void deleteEntities(EntityCollection entities) throws AgentException {
        LOGGER.log(Level.FINEST, "deleteEntities - START");
        EntityIterator iterator = entities.iterator();
        // Notes are deleted one call per entity; if deleteNote throws, the loop stops and entities
        // earlier in the iteration have already been passed to it.
        while (iterator.hasNext()) {
            DomainEntity domainEntity = iterator.next();
            NotesUtility.getInstance().deleteNote(domainEntity);
        }   
        LOGGER.log(Level.FINEST, "deleteEntities - END");
    }

    @Override
    public DomainEntity createEntity(DomainEntity entity, AspectBody[] aspects) throws AgentException {
        LOGGER.log(Level.FINEST, "Returning Domain Entity of Note");
        // The returned entity is the one produced by createNote, not the argument passed in.
        return NotesUtility.getInstance().createNote(entity);
    }

    @Override
    public DomainEntityBody getCreationTemplate(String domainType)
            throws AgentException {

        // Any other type, including null, fails the equals check and raises an AgentException
        // whose localized message names the rejected type.
        if (!"Notes_Entity".equals(domainType)) {
            String message = NbBundle.getMessage(NotesEntityAgentImpl.class, "NotesEntityAgentImpl.BadDomainType", domainType);
            throw new AgentException(message);
        }

        // The template body is built on key id -1, and its "Notes_Aspect" aspect is created from
        // that same body before being attached.
        NotesKey notesKey = NotesDomainEntityMapper.getNotesKey(-1L);
         NotesObjectImpl notesDomainEntityBodyTemplate = NotesDomainEntityMapper.getNotesObjectInstance(notesKey);

        AspectBody notesAspectBody = NotesAspectFactory.createAspect("Notes_Aspect", notesDomainEntityBodyTemplate);
        setAspectBody(notesDomainEntityBodyTemplate, notesAspectBody);

        return notesDomainEntityBodyTemplate;
    }

    /**
     * Attaches the aspect to the template body; getCreationTemplate calls it only after the aspect
     * has been built from that body.
     */
    void setAspectBody(NotesObjectImpl notesDomainEntityBodyTemplate, AspectBody notesAspectBody) {
        notesDomainEntityBodyTemplate.setAspect(notesAspectBody);
    }

    private DomainEntityBody getNotesBody(DomainEntity ref, String[] aspects)
            throws AgentException {

        // Stays null when the fetch returns no note for the reference, so callers get null rather
        // than an exception.
        DomainEntityBody body = null;

        EntityCollection refs = new EntityList(ref);
        EntityBodyIterator notes = getNotes(refs, aspects);

        if (notes.hasNext()) {
            body = notes.next();
        }

        return body;
    }

    private EntityBodyIterator getNotes(EntityCollection refs, String[] aspects) throws AgentException {

        List<Long> noteIds = new ArrayList<Long>();

        // Every key is cast to NotesKey, so the collection must be keyed by NotesKey instances.
        Set keys = refs.keys();
        for (Object key : keys) {
            NotesKey notesKey = ((NotesKey) key);
            noteIds.add(notesKey.getNotesID());
        }

        // The interface agent is looked up by name on each call, and its getNotes returns a map
        // from note id to note.
        NotesInterfaceAgent notesInterfaceAgent = (NotesInterfaceAgent) AgentLookup.getDefault().lookup("NOTES_InterfaceAgent");

        Map<Long, Note> notes = notesInterfaceAgent.getNotes(noteIds);

        // Bodies come out in the order of the map's values, which need not match the order of
        // refs.
        return new CachingEntityBodyIterator(new NotesEntityBodyIterator(new ArrayList(notes.values()), aspects));
    }
}
