package com.jalrorio.oss.fm.event.model;

import com.jalrorio.oss.fm.model.Note;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Notification of created, changed or deleted notes: the notes themselves, or only their ids for
 * a delete.
 */
public class NotesEvent implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Collection<Note> notes;
    private final Collection<Long> notesIDs;

    public NotesEvent(Collection<Note> notes, Collection<Long> notesIDs) {
        this.notes = notes == null ? new ArrayList<Note>() : notes;
        this.notesIDs = notesIDs == null ? new ArrayList<Long>() : notesIDs;
    }

    public Collection<Note> getNotes() {
        return notes;
    }

    public Collection<Long> getNotesIDs() {
        return notesIDs;
    }
}
