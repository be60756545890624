/*
 * Tree item value that adds make, get and set methods for a FolderKey.
 */
package com.nokia.oss.interfaces.commonapi.treesupport;

public interface FolderValue extends TreeItemValue {

    public FolderKey makeFolderKey();
    public FolderKey getFolderKey();
    public void setFolderKey(FolderKey folderKey);
}
