/*
 * Declares the attribute-accessible value of a filter tree item: a name, its own key, its parent
 * folder's key, an int foreign filter id and an update timestamp. The string constants hold
 * attribute names such as name and parentFolder.
 */
package com.nokia.oss.desfis.filtif;

import javax.oss.AttributeAccess;

public interface FilterTreeItemValue extends AttributeAccess
{
    public static final String NAME = "name";
    public static final String KEY = "key";
    public static final String PARENT_FOLDER = "parentFolder";
    public static final String TREE_ITEM_TYPE = "treeItemType";
    public static final String FK_FILTER_ID = "fkFilterId";
    /**
     * Holds timeStamp, which differs from FilterValue.UPDATE_TIMESTAMP (updateTimestamp), so the
     * two constants are not interchangeable.
     */
    public static final String UPDATE_TREE_TIMESTAMP = "timeStamp";
 
    public void setName(String name);
    public String getName();
    public void setKey(FilterTreeItemKey key);
    public FilterTreeItemKey getKey();
    public FilterTreeItemKey makeKey();
    /**
     * The parent is typed as a folder key, so a tree item can only hang under a folder.
     */
    public void setParentFolder(FilterFolderKey filterFolderKey);
    public FilterFolderKey getParentFolder();
    public void setFkFilterId(int fkFilterId);
    public int getFkFilterId();
    public void setUpdateTimestamp(java.util.Date timestamp);
    public java.util.Date getUpdateTimestamp();
    
}
