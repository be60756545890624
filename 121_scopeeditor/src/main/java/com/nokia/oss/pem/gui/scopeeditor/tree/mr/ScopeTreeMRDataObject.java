/*
 * Immutable value for one MR entry in the scope tree. Its id alone decides equality and the hash,
 * its display name decides toString and the sort order, and its scope type is passed along to
 * choose how the MR's NEs are fetched.
 */
package com.nokia.oss.pem.gui.scopeeditor.tree.mr;

public final class ScopeTreeMRDataObject implements Cloneable, Comparable<ScopeTreeMRDataObject> {

    private final String id;

    private final String displayName;
    
    private final String scopeType;

    public ScopeTreeMRDataObject(String idIn, String displayNameIn, String scopeTypeIn) {
        this.id = idIn;
        this.displayName = displayNameIn;
        this.scopeType = scopeTypeIn;
    }

    @Override
    public String toString() {
        return displayName;
    }
    

    public String getId() {
        return this.id;
    }
    
    public String getScopeType(){
        return this.scopeType;
    }
    
    @Override
    public boolean equals(Object o) {
    
        if (o != null && o instanceof ScopeTreeMRDataObject) {

            ScopeTreeMRDataObject ob = (ScopeTreeMRDataObject) o;
            // Only the ids are compared, so two objects with different display names or scope
            // types but the same id are equal.
            if (!ob.id.equals(this.id)) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }
    
    
    @Override
    public int hashCode() {
        // Concatenating with "" makes a null id hash as the string "null" instead of throwing,
        // while staying consistent with the id-only equality.
        return (""+id).hashCode();
    }

    
    @Override
    public ScopeTreeMRDataObject clone(){
        return new ScopeTreeMRDataObject(this.id,this.displayName,this.scopeType);
    }
    
    
    /**
     * Sorts by display name only; the ids take no part in the ordering.
     */
    @Override
    public int compareTo(ScopeTreeMRDataObject comp){
        
        return this.displayName.compareTo(comp.displayName);
        
    }
    

}
