/*
 * Applies notes events carried in a JMS ObjectMessage to the domain entity cache as create, update
 * or delete calls, one per note or note ID in the event. The inherited processCreate,
 * processUpdate and processDelete hooks each cast the payload to NotesEvent and pass it, with the
 * cache from getDomainEntityCache, to a private helper. Create and update map each Note through
 * the mapper returned by NotesUtility. Delete builds cache keys from IDs alone. Filtering is a
 * no-op, so every note in the event is handled.
 */
package com.nokia.oss.mofcli.client.notification.processor;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityCache;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.mofcli.client.model.NotesKey;
import com.nokia.oss.mofcli.client.session.NotesDomainEntityMapper;
import com.nokia.oss.mofcli.client.session.NotesUtility;
import com.jalrorio.oss.fm.event.model.NotesEvent;
import com.jalrorio.oss.fm.model.Note;

import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.JMSException;
import javax.jms.ObjectMessage;

public class NoteNotificationProcessor extends AbstractNotificationProcessor {

    private final static Logger LOGGER = Logger.getLogger(NoteNotificationProcessor.class.getPackage().getName());

    public NoteNotificationProcessor(ObjectMessage objectMessage) {
        super(objectMessage);
    }

    /**
     * A payload that is not a NotesEvent fails the cast with ClassCastException, and a
     * JMSException from getObject propagates. Checked cache failures are only logged,
     * AgentException at SEVERE and EntityDeletedException at FINEST, and the first one ends the
     * loop, so later notes in the same event are not created.
     */
    @Override
    protected void processCreate() throws JMSException {
        NotesEvent notesEvent=null;
        try {
            notesEvent = (NotesEvent) getObjectMessage().getObject();
            processCreateNotes(notesEvent, getDomainEntityCache());

        } catch (AgentException agentException) {
            LOGGER.log(Level.SEVERE, "AgentException occurred while processing create notification for Notes ", agentException);
        }catch (EntityDeletedException entityDeletedException) {
                LOGGER.log(Level.FINEST, "EntityDeletedException occurred while processing create notification for Notes ", entityDeletedException);           
        }
    }

    /**
     * Same error handling as creation: a logged AgentException or EntityDeletedException ends the
     * loop early, and JMSException propagates to the caller.
     */
    @Override
    protected void processUpdate() throws JMSException {
        NotesEvent notesEvent;
        try {
            notesEvent = (NotesEvent) getObjectMessage().getObject();
            processUpdateNotes(notesEvent, getDomainEntityCache());
        } catch (AgentException agentException) {
            LOGGER.log(Level.SEVERE, "AgentException occurred while processing update notification for Notes ", agentException);

        }catch (EntityDeletedException entityDeletedException) {
            LOGGER.log(Level.FINEST, "EntityDeletedException occurred while processing create notification for Notes ", entityDeletedException);           
        }
    }

    /**
     * Needs no try block because the delete helper declares no checked exceptions.
     */
    @Override
    protected void processDelete() throws JMSException {
        NotesEvent notesEvent;
        notesEvent = (NotesEvent) getObjectMessage().getObject();
        processDeleteNotes(notesEvent, getDomainEntityCache());
    }

    /**
     * Leaves the message and this processor's state untouched, so nothing is removed before
     * processing.
     */
    @Override
    public void filter(ObjectMessage objectMessage) throws JMSException {
        LOGGER.log(Level.FINE, "No filter for notes updates");
    }

    /**
     * Uses getNotesIndicatorMOFDomainEntityBody, a different mapper method from the one creation
     * uses, and writes each body with update in the order the event returns them.
     */
    private void processUpdateNotes(NotesEvent notesEvent, DomainEntityCache domainEntityCache) throws AgentException, EntityDeletedException {

        Collection<Note> notesEntities = notesEvent.getNotes();

        for (Note entity : notesEntities) {
            DomainEntityBody body = NotesUtility.getNotesDomainEntityMapper().getNotesIndicatorMOFDomainEntityBody(entity);
            domainEntityCache.update(body);
        }

    }

    /**
     * Deletion needs only IDs: each ID becomes a NotesKey wrapped in a DomainEntity of type
     * "Notes_Entity", so no note body is read. For example, IDs 5 and 7 produce two delete calls.
     */
    private void processDeleteNotes(NotesEvent notesEvent, DomainEntityCache domainEntityCache) {

        for (Long noteID : notesEvent.getNotesIDs()) {
            NotesKey notesKey = NotesDomainEntityMapper.getNotesKey(noteID);
            DomainEntity instance = DomainEntity.instance("Notes_Entity", notesKey);
            domainEntityCache.delete(instance);
        }
    }

    /**
     * Maps each Note to a new entity body and inserts it; an exception thrown by create stops the
     * remaining notes.
     */
    private void processCreateNotes(NotesEvent notesEvent, DomainEntityCache domainEntityCache) throws AgentException, EntityDeletedException {
        for (Note notes : notesEvent.getNotes()) {

            DomainEntityBody body = NotesUtility.getNotesDomainEntityMapper().mapNoteToDomainEntityBody(notes);
            domainEntityCache.create(body);

        }
    }

}
