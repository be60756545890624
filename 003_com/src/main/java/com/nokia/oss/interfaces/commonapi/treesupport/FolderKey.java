/*
 * Marker subtype of TreeItemKey that adds no members of its own.
 */
package com.nokia.oss.interfaces.commonapi.treesupport;

public interface FolderKey extends TreeItemKey {
}
