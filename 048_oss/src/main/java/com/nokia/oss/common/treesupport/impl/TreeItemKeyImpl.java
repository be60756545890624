/*
 * Key for tree items. It narrows the named-item key to TreeItemKey instances for primary keys and
 * equality, and defaults its type to "TreeItem". FolderKeyImpl extends it and narrows it further
 * to "Folder".
 */
package com.nokia.oss.common.treesupport.impl;

import com.nokia.oss.common.impl.NamedItemKeyImpl;
import com.nokia.oss.interfaces.commonapi.treesupport.TreeItemKey;

import java.io.Serializable;

public class TreeItemKeyImpl
    extends NamedItemKeyImpl
    implements TreeItemKey, Serializable
{
    private static final long serialVersionUID = 1;

    public TreeItemKeyImpl()
    {
        this("TreeItem");
    }

    public TreeItemKeyImpl(String type)
    {
        super(type);
    }

    /**
     * Returns a new, default-typed key of this class, not a copy of this one; FolderKeyImpl
     * overrides it to return its own type.
     */
    public Object makePrimaryKey()
    {
        return new TreeItemKeyImpl();
    }

    public void setPrimaryKey(Object primaryKey)
        throws IllegalArgumentException
    {
        // Any non-TreeItemKey, including null, gets IllegalArgumentException; FolderKey instances
        // pass because FolderKeyImpl extends this class.
        if (!(primaryKey instanceof TreeItemKey))
        {
            throw new IllegalArgumentException("primaryKey must be a TreeItemKey");
        }
        super.setPrimaryKey(primaryKey);
        return;
    }

    public Object clone()
    {
        TreeItemKey myClone = null;
        // The cast throws ClassCastException if the superclass clone result is not a TreeItemKey.
        myClone = (TreeItemKey)super.clone();

        return myClone;
    }

    public boolean equals(Object other)
    {
        if (this == other) return true;
        if (other instanceof TreeItemKey)
        {
            return super.equals(other);
        }
        else
        {
            return false;
        }
    }
}
