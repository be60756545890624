/*
 * Marker key for column move entries; it adds no members to RootKey.
 */
package com.nokia.oss.interfaces.commonapi.querysupport;

import com.nokia.oss.interfaces.commonapi.RootKey;

public interface ColumnMoveKey extends RootKey{

}
