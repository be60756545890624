package com.nokia.oss.tpfvis.visirp;

/**
 * The FolderKey interface is the local representation of the remote
 * interface of the ContentFolder value class.
 * <p>
 * The FolderKey value object represents a unique identification for the 
 * ContentFolder entity instance. 
 */
public interface FolderKey extends ViewItemKey
{
}
