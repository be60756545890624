/*
 * Turns a list of fetched notes into domain entity bodies, one batch at a time, for the bulk
 * iterator interface. A cursor index counts the notes already mapped, and each call maps the next
 * batch with the requested aspects and then advances the cursor.
 */
package com.nokia.oss.mofcli.client.impl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.util.BulkEntityBodyIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyList;
import com.nokia.oss.mofcli.client.session.NotesDomainEntityMapper;
import com.jalrorio.oss.fm.model.Note;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;

public class NotesEntityBodyIterator implements BulkEntityBodyIterator {

    private static final Logger LOGGER = Logger.getLogger(NotesEntityBodyIterator.class.getName());

    private List<Note> notes;
    private int notesIteratorIndex;
    private String[] aspects;

    public NotesEntityBodyIterator(List<Note> notes, String[] aspects) {
        this.notes = notes;
        this.aspects = aspects;
    }

    @Override
    public DomainEntityBody[] getNextDomainEntityBodies(int howMany) throws NoSuchElementException {
        EntityBodyCollection bodyList = new EntityBodyList("Notes_Entity");

        // Example: with 5 notes, index 3 and howMany 10, remaining is 2 and count is 2, so notes 3
        // and 4 are mapped and the index becomes 5. The next call finds 0 remaining and returns an
        // empty array.
        int remainingNotes = notes.size() - notesIteratorIndex;

        if (remainingNotes > 0) {
            int count = Math.min(remainingNotes, howMany);

            for (int i = 0; i < count; i++) {
                Note note = notes.get(notesIteratorIndex + i);
                // The interface method declares only NoSuchElementException, so a mapping failure
                // is logged, wrapped with its cause in an IllegalStateException, annotated for the
                // error manager and thrown. Bodies already mapped in that batch are discarded.
                try {
                    DomainEntityBody notesBody = NotesDomainEntityMapper.mapBody(note, aspects);
                    bodyList.add(notesBody);
                } catch (AgentException e) {
                    IllegalStateException state = new IllegalStateException(e.getMessage());
                    LOGGER.log(Level.SEVERE, e.getMessage(), e);
                    state.initCause(e);
                    ErrorManager.getDefault().annotate(state, e.getMessage());
                    throw state;
                }
            }

            // The cursor moves only after the whole batch has mapped, so a failed batch leaves it
            // where it was.
            notesIteratorIndex += count;
        }

        return bodyList.toArray();
    }

    @Override
    public void remove() {
        // Puts the cursor back at zero and drops the reference to the note list.
        notesIteratorIndex = 0;
        notes = null;
    }
}
