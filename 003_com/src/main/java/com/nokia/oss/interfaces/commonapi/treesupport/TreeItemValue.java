/*
 * Named item value holding a list of parent folder values and a TreeItemKey that it can make, read
 * or set.
 */
package com.nokia.oss.interfaces.commonapi.treesupport;

import com.nokia.oss.interfaces.commonapi.NamedItemValue;

import java.util.List;

public interface TreeItemValue extends NamedItemValue {

    /**
     * String constant whose text matches the parent folder values property name.
     */
    public static final String PARENT_FOLDER_VALUES = "parentFolderValues";    
    
    public List getParentFolderValues();
    public void setParentFolderValues(List parentFolders);
    
    public TreeItemKey makeTreeItemKey();
    public TreeItemKey getTreeItemKey();
    public void setTreeItemKey(TreeItemKey itemKey);
}
