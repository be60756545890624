/*
 * Wraps a notes domain entity and gives it an identity by its numeric note id, read from the
 * entity's NotesKey, so equality and hashing follow that id rather than the entity object.
 */
package com.nokia.oss.mofcli.clints.model;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.mofcli.client.model.NotesKey;

/**
 * An object to hold the details of an individual note.
 */
public class Note {
    private long myId;
    private DomainEntity myEntity;

    /**
     * Creates a new Note.
     *
     * @param note The Domain Entity representing the note.
     *
     */
    public Note(DomainEntity note) {
        this.myEntity = note;

        // Any other key type leaves myId at 0, so all such notes compare equal to each other.
        if (this.myEntity.getKey() instanceof NotesKey) {
            NotesKey notesKey = (NotesKey) this.myEntity.getKey();
            this.myId = Long.valueOf(notesKey.getNotesID());
        }
    }

    /**
     * Folds the high 32 bits into the low ones, e.g. id 5 hashes to 5 ^ 0 = 5, which stays
     * consistent with equals comparing only ids.
     */
    public int hashCode() {
        return (int) (myId ^ (myId >> 32));
    }

    public boolean equals(Object object) {
        boolean equal = false;
        equal = object == this;

        if (!equal && (object instanceof Note)) {
            equal = (this.myId == ((Note) object).myId);
        }

        return equal;
    }

    public String toString() {
        // userName and noteDescription must be present because toString is called on them, while
        // lastModifiedTime goes straight into the concatenation.
        return "Note[id=" + this.myId + ", user=" +
            this.myEntity.getAttributeValue("userName").toString() +
            ", time=" +
            this.myEntity.getAttributeValue("lastModifiedTime") +
            ", text=\"" +
            this.myEntity.getAttributeValue("noteDescription")
                         .toString() + "\"]";
    }

    public DomainEntity getEntity() {
        return myEntity;
    }

    void setMyId(long myId) {
        this.myId = myId;
    }

    void setMyEntity(DomainEntity domainEntity) {
        this.myEntity = domainEntity;
    }
}
