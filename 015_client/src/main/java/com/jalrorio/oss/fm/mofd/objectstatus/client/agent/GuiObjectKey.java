/*
 * Identifies a GUI object by the pair of a numeric gid and an internal id string. Equality and
 * hashing use both fields, so the pair can key hash maps and sets. Both fields are set only by the
 * constructor and have no setters, so a key's hash cannot change while it sits in a map.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.client.agent;

/**
 * Unique key for gui objects, made of gid and internal id.
 * 
 */
public class GuiObjectKey {
    /**
     * Folds the upper 32 bits of the long gid onto the lower 32 before the int cast in hashCode.
     */
    private static final int RIGHT_SHIFT_NUMERAL = 32;
    private long gid;
    private String internalId;
    
    /**
     * Unique key for gui objects.
     * @param gid gid
     * @param internalId internalId
     */
    public GuiObjectKey(long gid, String internalId) {
        this.gid = gid;
        this.internalId = internalId;
    }
    
    /**
     * @return gid
     */
    public long getGid() {
        return gid;
    }
    
    /**
     * @return internalId
     */
    public String getInternalId() {
        return internalId;
    }
    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // A null internalId contributes 0, which matches equals, where two null ids count as
        // equal.
        result = prime * result + ((internalId == null) ? 0 : internalId.hashCode());
        // For gid 0x100000005 the shift gives 1, the xor gives 0x100000004, and the int cast keeps
        // 4.
        result = prime * result + (int) (gid ^ (gid >>> RIGHT_SHIFT_NUMERAL));
        return result;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Compares exact classes rather than using instanceof, so a subclass instance never equals
        // a plain key.
        if (getClass() != obj.getClass()) {
            return false;
        }
        GuiObjectKey other = (GuiObjectKey)obj;
        
        if (internalId == null ? other.internalId != null : !internalId.equals(other.internalId)) {
            return false;
        }
        if (gid != other.gid) {
            return false;
        }
        
        return true;
    }
    
    @Override
    public String toString() {
        final StringBuilder toStringContent = new StringBuilder();
        toStringContent.append("GuiObjectKey [gid=");
        toStringContent.append(gid);
        toStringContent.append(", internalId=");
        toStringContent.append(internalId);
        toStringContent.append("]");
        return toStringContent.toString();
    }
    
}
