/*
 * Value for one NE in the scope tree, tied to its parent MR by the parent's id and display name.
 * Equality and the hash use the NE id together with the parent MR id, so the same NE under two MRs
 * counts as two entries. Sorting uses the stored display name. The name shown for the
 * "parentElement" scope type drops everything up to the first '/'.
 */
package com.nokia.oss.pem.gui.scopeeditor.tree.ne;

public final class ScopeTreeNEDataObject implements Cloneable, Comparable<ScopeTreeNEDataObject> {

    private String id;
    private String displayName = "";
    private String parentMRId;
    private String scopeType;
    private String parentMRdisplayName;

    public ScopeTreeNEDataObject(String displayNameIn, String id, String scopeTypeIn, String parentMRIdIn, String parentMRdisplayNameIn) {
        this.id = id;
        this.displayName = displayNameIn;
        this.parentMRId = parentMRIdIn;
        this.parentMRdisplayName = parentMRdisplayNameIn;
        this.scopeType = scopeTypeIn;
    }

    @Override
    public String toString() {
        return displayName;
    }
    
    
    
    /**
     * Builds a new object from the same five field values, passed in the constructor's argument
     * order.
     */
    @Override
    public ScopeTreeNEDataObject clone(){
        return new ScopeTreeNEDataObject(this.displayName,this.id,this.scopeType,this.parentMRId,this.parentMRdisplayName);
    
    }
    
    public String getParentMRId(){
        return this.parentMRId;
    
    }
    
    
    public String getParentMRdisplayName(){
        return this.parentMRdisplayName;
    }

    /**
     * Only for the "parentElement" scope type the leading part is removed; every other scope type
     * gets the stored name unchanged.
     */
    public String getDisplayName() {
        if("parentElement".equals(scopeType)) {
            return getDisplayNameWithOutParentTitle();
        } else {
            return displayName;
        }
    }
    
    /**
     * Cuts at the first '/': "A/B/C" becomes "B/C", and a name without '/' is returned whole.
     */
    private String getDisplayNameWithOutParentTitle(){
        
        int objSeperator = displayName.indexOf("/");
        if(objSeperator != -1){
            return displayName.substring(objSeperator + 1);
        }
        else{
            return displayName;
        }
    }
    
    public String getId(){
        return this.id;
    }

    public String getScopeType(){
        return this.scopeType;
    }
    
    
    @Override
    public boolean equals(Object o) {
    
        if (o != null && o instanceof ScopeTreeNEDataObject) {

            ScopeTreeNEDataObject ob = (ScopeTreeNEDataObject) o;
            // Display name and scope type are ignored; only the id and the parent MR id decide
            // equality.
            if (!ob.id.equals(this.id)) {
                return false;
            }
            
            if(!ob.parentMRId.equals(this.parentMRId))
                return false;
            
            return true;
        } else {
            return false;
        }
    }
    

    @Override
    public int hashCode() {
        // Hashes the string "id-parentMRId", built from the same two fields equals uses, so equal
        // objects hash alike. A null field is formatted as "null".
        return String.format("%s-%s", id, parentMRId).hashCode();
    }
    
    @Override
    public int compareTo(ScopeTreeNEDataObject comp){
        
        // A null argument sorts before this object, so the method returns 1.
        if(comp == null)
            return 1;
        
        // Compares the raw stored names, not the shortened ones getDisplayName can return.
        int retval = this.displayName.compareTo(comp.displayName);
        
        return retval;
    
    }
}
