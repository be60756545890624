/*
 * Identifies a note by a numeric id, and equality and hashing depend only on that id, so keys with
 * the same id match in hash collections. The id is fixed once constructed because its setter is
 * private.
 */
package com.nokia.oss.mofcli.client.model;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;

public class NotesKey extends DomainEntityKey {
    public static final long NO_NOTES_ID = -1;
    private static final int PRIMARY_NUMBER1 = 47;
    private static final int PRIMARY_NUMBER2 = 83;
    
    private long notesID;

    public NotesKey(long notesID) {
        setNotesID(notesID);
    }    
    
    public String stringify() {
        return String.valueOf(getNotesID());
    }

    @Override
    public boolean equals(Object key) {
        boolean isEqual = (this == key);
        // Any other object, including null, fails the instanceof test and stays unequal.
        if (!isEqual && key instanceof NotesKey) {
            NotesKey notesKey = (NotesKey) key;
            isEqual = (this.notesID == notesKey.getNotesID());
        }
        return isEqual;
    }
    
    @Override
    public int hashCode() {
        int constantValue = PRIMARY_NUMBER1;
        int memberVariableHashCode = createHashCode(this.notesID);        
        // Multiplies createHashCode's result for the id by 83 and adds 47, so equal ids always
        // give equal hashes, consistent with equals.
        return PRIMARY_NUMBER2 * memberVariableHashCode + constantValue;
    }

    public long getNotesID() {
        return notesID;
    }

    private void setNotesID(long notesID) {
        this.notesID = notesID;
    }
}
