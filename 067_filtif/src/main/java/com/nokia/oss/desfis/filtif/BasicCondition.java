/*
 * Declares a condition tied to one database attribute, set either by key or by two class names and
 * an attribute name, with an abstract flag and a clone.
 */
package com.nokia.oss.desfis.filtif;

import com.nokia.oss.ods.odsmet.DbAttributeKey;

public interface BasicCondition extends Condition
{
    public void setAbstractCondition(boolean b);
    public Object clone();
    public void setAttributeKey(DbAttributeKey key);
    public boolean isAbstractCondition();
    public void setAttributeByName(java.lang.String className, java.lang.String attributeName, java.lang.String className2);
    public DbAttributeKey getAttributeKey();
}
