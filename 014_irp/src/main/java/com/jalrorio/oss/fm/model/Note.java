package com.jalrorio.oss.fm.model;

import java.io.Serializable;
import java.util.Date;

/**
 * A note that a user wrote on an object: who wrote it, on which object (its distinguished name and
 * global id), the text, when it was last changed, and the object's notes indicator after the change.
 */
public class Note implements Serializable {

    private static final long serialVersionUID = 1L;

    private final long noteID;
    private final String userName;
    private final String containedDN;
    private final Long gid;
    private final String noteDescription;
    private final Date lastModifiedTime;
    private final NotesIndicatorType notesIndicator;

    public Note(long noteID, String userName, String containedDN, Long gid, String noteDescription,
            Date lastModifiedTime, NotesIndicatorType notesIndicator) {
        this.noteID = noteID;
        this.userName = userName;
        this.containedDN = containedDN;
        this.gid = gid;
        this.noteDescription = noteDescription;
        this.lastModifiedTime = lastModifiedTime;
        this.notesIndicator = notesIndicator;
    }

    public long getNoteID() {
        return noteID;
    }

    public String getUserName() {
        return userName;
    }

    public String getContainedDN() {
        return containedDN;
    }

    public Long getGid() {
        return gid;
    }

    public String getNoteDescription() {
        return noteDescription;
    }

    public Date getLastModifiedTime() {
        return lastModifiedTime;
    }

    public NotesIndicatorType getNotesIndicator() {
        return notesIndicator;
    }
}
