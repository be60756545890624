/*
 * Holds one shortcut's name, numeric name id, command, MO class key, type and owner as a
 * serializable value object with plain setters and getters. Strings start empty and the id starts
 * at -1; equals compares every field, while hashCode uses only the id, so field-equal objects
 * always share a hash code.
 */
package com.nokia.oss.desmms.mmsirp.classes;

import java.io.Serializable;

public class ShortcutData implements Serializable {

    private String myShortcutName = "";
    private String myShortcutCommand = "";
    private String myShortcutMoClassKey = "";
    private String myShortcutType = "";
    private String myShortcutOwner = "";

    /**
     * Starts at -1 until setShortcutNameId stores a value; it is the only field hashCode reads.
     */
    private long myShortcutNameId = -1;

    public ShortcutData() {
    }

    /**
     * The setters accept null, which equals handles by treating two null fields as matching.
     */
    public void setShortcutName(String desc) {
        myShortcutName = desc;
    }

    public void setShortcutNameId(long id) {
        myShortcutNameId = id;
    }

    public void setShortcutCommand(String cmd) {
        myShortcutCommand = cmd;
    }

    public void setShortcutMoClassKey(String key) {
        myShortcutMoClassKey = key;
    }

    public void setShortcutType(String type) {
        myShortcutType = type;
    }

    public void setShortcutOwner(String owner) {
        myShortcutOwner = owner;
    }

    public String getShortcutName() {
        return(myShortcutName);
    }

    public long getShortcutNameId() {
        return(myShortcutNameId);
    }

    public String getShortcutCommand() {
        return(myShortcutCommand);
    }

    public String getShortcutMoClassKey() {
        return(myShortcutMoClassKey);
    }

    public String getShortcutType() {
        return(myShortcutType);
    }

    public String getShortcutOwner() {
        return(myShortcutOwner);
    }

    /**
     * Returns only the name, so two shortcuts with the same name but different commands print the
     * same.
     */
    public String toString() {
        return getShortcutName();
    }

// Need to override both of the separate equals() and hashCode() methods so that 
// collection classes will operate as intended for this class.
    public boolean equals(Object ob) {
        // A null argument fails the instanceof test, so equals(null) returns false.
        if (! (ob instanceof ShortcutData)) return(false);
        ShortcutData sd = (ShortcutData) ob;
        // Each string field matches when both sides are null or when equals() is true on the
        // non-null side.
        return (
            ((myShortcutCommand != null)?myShortcutCommand.equals(sd.getShortcutCommand()):(sd.getShortcutCommand() == null)) &&
            ((myShortcutMoClassKey != null)?myShortcutMoClassKey.equals(sd.getShortcutMoClassKey()):(sd.getShortcutMoClassKey() == null)) &&
            ((myShortcutMoClassKey != null)?myShortcutMoClassKey.equals(sd.getShortcutMoClassKey()):(sd.getShortcutMoClassKey() == null)) &&
            ((myShortcutName != null)?myShortcutName.equals(sd.getShortcutName()):(sd.getShortcutName() == null)) &&
            (myShortcutNameId == sd.getShortcutNameId()) &&
            ((myShortcutOwner != null)?myShortcutOwner.equals(sd.getShortcutOwner()):(sd.getShortcutOwner() == null)) &&
            ((myShortcutType != null)?myShortcutType.equals(sd.getShortcutType()):(sd.getShortcutType() == null)));
    }

    public int hashCode() {
        // Long hashing folds the high and low 32 bits together with XOR; for the default -1 this
        // gives 0.
        return(new Long(myShortcutNameId).hashCode());
    }
}
