/*
 * Marker subtype of NamedItemKey with no members of its own.
 */
package com.nokia.oss.interfaces.commonapi.treesupport;

import com.nokia.oss.interfaces.commonapi.NamedItemKey;

public interface ServerTreeNodeKey extends NamedItemKey {
}
