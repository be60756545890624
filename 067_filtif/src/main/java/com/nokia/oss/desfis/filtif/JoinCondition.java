/*
 * Declares a condition linking its source filter to a partner filter value over a database
 * relationship, set by key or by name, with a recursive flag and a clone.
 */
package com.nokia.oss.desfis.filtif;

import com.nokia.oss.ods.odsmet.DbRelationshipKey;

public interface JoinCondition extends Condition
{
    public void setRecursive(boolean b);
    public void setPartner(FilterValue value);
    public void setRelationshipKey(DbRelationshipKey key);
    public void setRelationshipByName(java.lang.String relationshipName);
    public boolean isRecursive();
    public FilterValue getPartner();
    public DbRelationshipKey getRelationshipKey();
    public Object clone();
}
