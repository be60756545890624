/*
 * Marker subtype of SortKey with no members; ValueSortValue uses it as its key type.
 */
package com.nokia.oss.interfaces.commonapi.querysupport;

public interface ValueSortKey extends SortKey {
}
