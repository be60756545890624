/*
 * Marker key for column positions; NewColumnKey extends it.
 */
package com.nokia.oss.interfaces.commonapi.querysupport;

import com.nokia.oss.interfaces.commonapi.RootKey;

public interface ColumnPositionKey extends RootKey {
}
