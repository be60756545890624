package com.nokia.oss.tpfvis.visirp;

/**
 * The FolderValue interface is the local representation of the remote
 * interface of the ContentFolder value class.
 * <p>
 * The FolderValue value object represents the configuration data for a collection       
 * of global type instances in order for them to be grouped together in a folder       
 * hierarchy for ease of user navigation. If the type associated with the folder       
 * contains an agent, the agent can effectively provide dynamic containment of type       
 * instances within their parent folders.
 *
 */
public interface FolderValue extends ViewItemValue {
	
    /**
     * Sets the key of this folder itself. The folder's own parent is held separately through
     * setParentFolder in ViewItemValue.
     */
    public void setFolderKey(FolderKey argFolderKey);
    
    public FolderKey getFolderKey();

    /**
     * Returns a FolderKey, the narrower type, rather than the plain ViewItemKey that makeKey
     * returns.
     */
    public FolderKey makeFolderKey(); 
}
