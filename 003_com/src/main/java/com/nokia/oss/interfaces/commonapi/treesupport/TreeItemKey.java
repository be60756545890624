/*
 * Marker subtype of NamedItemKey, which FolderKey extends.
 */
package com.nokia.oss.interfaces.commonapi.treesupport;

import com.nokia.oss.interfaces.commonapi.NamedItemKey;

public interface TreeItemKey extends NamedItemKey {
}
