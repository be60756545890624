/*
 * Declares a serializable, cloneable managed entity key for a tree item, made of a long primary
 * key and a type string.
 */
package com.nokia.oss.desfis.filtif;

import java.io.Serializable;

import javax.oss.ManagedEntityKey;

public interface FilterTreeItemKey extends Serializable, Cloneable, ManagedEntityKey
{
    public void setPrimaryFilterTreeItemKey(long primaryFilterTreeItemKey);
    public long getPrimaryFilterTreeItemKey();
    public void setType(String type);
    public String getType();
    public Object clone();
}
