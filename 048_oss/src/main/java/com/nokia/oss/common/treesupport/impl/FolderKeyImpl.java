/*
 * Key for folder entries in the tree. It narrows the tree-item key so that only folder keys are
 * accepted as primary keys, compared as equal or produced by cloning. It passes "Folder" up the
 * constructor chain as the default type.
 */
package com.nokia.oss.common.treesupport.impl;

import com.nokia.oss.interfaces.commonapi.treesupport.FolderKey;

import java.io.Serializable;

public class FolderKeyImpl
    extends TreeItemKeyImpl
    implements FolderKey, Serializable
{
    private static final long serialVersionUID = 1;

    public FolderKeyImpl()
    {
        this("Folder");
    }

    public FolderKeyImpl(String type)
    {
        super(type);
    }

    public Object makePrimaryKey()
    {
        return new FolderKeyImpl();
    }

    public void setPrimaryKey(Object primaryKey)
        throws IllegalArgumentException
    {
        // Null also fails this test, so a null primary key is rejected here before it reaches the
        // superclass.
        if (!(primaryKey instanceof FolderKey))
        {
            throw new IllegalArgumentException("primaryKey must be a FolderKey");
        }
        super.setPrimaryKey(primaryKey);
        return;
    }

    public Object clone()
    {
        FolderKey myClone = null;
        myClone = (FolderKey)super.clone();

        return myClone;
    }

    public boolean equals(Object other)
    {
        // A plain TreeItemKeyImpl that is not a FolderKey is never equal from this side, even when
        // its contents match.
        if (this == other) return true;
        if (other instanceof FolderKey)
        {
            return super.equals(other);
        }
        else
        {
            return false;
        }
    }
}
