/*
 * Names the notes entity, its aspect and the attribute keys of a single note record;
 * NOTES_ASPECT_NAME holds the same text as MofObject.NOTE_ASPECT.
 */
package com.nokia.oss.mofcli.client.model;

public interface NotesAspect {
    String NOTES_ENTITY_NAME = "Notes_Entity";
    String NOTES_ASPECT_NAME = "Notes_Aspect";
    String NOTES = "Notes";

    String GID_ATTRIBUTE = "gid";
    String NOTE_ID_ATTRIBUTE = "noteID";
    String USER_NAME_ATTRIBUTE = "userName";
    String CONTAINED_DN_ATTRIBUTE = "containedDN";
    String NOTE_DESCRIPTION_ATTRIBUTE = "noteDescription";
    String LAST_MODIFIED_TIME_ATTRIBUTE = "lastModifiedTime";
    
    String NOTE_CUSTOM_DESCRIPTION = "customNoteDescription";
}
