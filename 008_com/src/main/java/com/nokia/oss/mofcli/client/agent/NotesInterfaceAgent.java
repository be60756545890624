package com.nokia.oss.mofcli.client.agent;

import com.nokia.oss.desmdl.mdlcor.agent.Agent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.jalrorio.oss.fm.model.Note;

import java.util.List;
import java.util.Map;

/**
 * Interface Agent for fetching and deleting notes.
 *
 */

public interface NotesInterfaceAgent extends Agent {
    
    /**
     * Notes are addressed by DN when fetching or deleting, but by numeric id in getNotes. The
     * result map of getNotes is keyed by those ids.
     */
    public static final String AGENT_NAME = "NOTES_InterfaceAgent";
    
    /** Returns the notes for the given DN 
     * @param dn
     * @throws AgentException
     * @throws EntityDeletedException
     */
    public List<DomainEntity> getNotesForDN(String dn) throws AgentException, EntityDeletedException;
    
    /** Returns the last added note  for the given dn
     * @param parDN
     * @return
     * @throws AgentException
     * @throws EntityDeletedException
     */
    public DomainEntity getlastAddedNoteForObject(String parDN) throws AgentException, EntityDeletedException;
    
    /** Gets the Notes for the list of noteIds 
     * @param noteIds
     * @return
     */
    Map<Long, Note> getNotes(List<Long> noteIds) throws AgentException ;
    
    /**
     * Deletes all Notes related to the given DNs
     * @param dns
     * @throws AgentException
     */
    void deleteAllNotes(List<String> dns) throws AgentException;
}
