/*
 * Remote EJB view for notes, keyed by the DN of the object they are attached to. Its methods read,
 * create and delete notes, and read or set a boolean indicator per object. Every method declares
 * NotesExceptions.
 */
package com.jalrorio.oss.fm.ejb.interfaces;

import com.jalrorio.oss.fm.ejb.exceptions.NotesExceptions;
import com.jalrorio.oss.fm.model.Note;

import java.util.List;
import java.util.Map;

import javax.ejb.Remote;

/**
 * Remote view of the notes service: notes that users write on objects, and each object's notes
 * indicator.
 */
@Remote
public interface NotesInterface {

    List<Note> readNotes(String containedDN) throws NotesExceptions;

    /**
     * Bulk read whose result is keyed by note id.
     */
    Map<Long, Note> readNotesByIds(List<Long> noteIds) throws NotesExceptions;

    Note createNote(String userName, String noteDescription, String containedDN) throws NotesExceptions;

    void deleteNote(Long noteID) throws NotesExceptions;

    void deleteNotesByObjects(List<String> containedDNs) throws NotesExceptions;

    Note lastAddedNoteForObject(String containedDN) throws NotesExceptions;

    void setNotesIndicator(boolean notesIndicator, String containedDN) throws NotesExceptions;

    boolean getNotesIndicator(String containedDN) throws NotesExceptions;

    /**
     * Bulk form of the indicator read, keyed by DN, so a whole list of objects takes one remote
     * call.
     */
    Map<String, Boolean> getNotesIndicator(List<String> containedDNs) throws NotesExceptions;
}
