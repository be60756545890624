/*
 * Offers note lookups and bulk deletion under the agent name "NOTES_InterfaceAgent", which is how
 * NotesEntityAgentImpl finds it. Each method delegates to the NotesUtility singleton. Where domain
 * entities are returned, the notes are converted through the shared domain entity mapper.
 */
package com.nokia.oss.mofcli.client.impl;

import com.nokia.oss.desmdl.mdlcor.agent.AbstractAgent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.mofcli.client.agent.NotesInterfaceAgent;
import com.nokia.oss.mofcli.client.session.NotesUtility;
import com.jalrorio.oss.fm.model.Note;

import java.util.List;
import java.util.Map;

public class NotesInterfaceAgentImpl extends AbstractAgent implements NotesInterfaceAgent {

    @Override
    public String getAgentName() {
        return "NOTES_InterfaceAgent";
    }

    @Override
    public List<DomainEntity> getNotesForDN(String containedDN) throws AgentException, EntityDeletedException {

        List<Note> noteList = NotesUtility.getInstance().getNotesForDN(containedDN);

        // Each note in the list becomes one domain entity, produced by the mapper.
        return NotesUtility.getNotesDomainEntityMapper().createDomainEntityList(noteList);
    }

    @Override
    public DomainEntity getlastAddedNoteForObject(String containedDN) throws AgentException, EntityDeletedException {
        DomainEntity notesDomainEntity = null;

        Note note = NotesUtility.getInstance().getlastAddedNoteForObject(containedDN);
        // When no note is found for the name, the method returns null instead of throwing.
        if (note != null) {
            notesDomainEntity = NotesUtility.getNotesDomainEntityMapper().createDomainEntity(note);
        }

        return notesDomainEntity;
    }

    @Override
    public Map<Long, Note> getNotes(List<Long> noteIds) throws AgentException {
        // The map is keyed by note id; NotesEntityAgentImpl uses only its values when it builds
        // bodies.
        return NotesUtility.getInstance().fetchNotes(noteIds);
    }

    @Override
    public void deleteAllNotes(List<String> dns) throws AgentException {
        NotesUtility.getInstance().deleteAllNotes(dns);
    }
}
