/*
 * Marker key for grouping blocks; it adds no members to RootKey.
 */
package com.nokia.oss.interfaces.commonapi.querysupport;

import com.nokia.oss.interfaces.commonapi.RootKey;

public interface GroupingBlockKey extends RootKey {
}
