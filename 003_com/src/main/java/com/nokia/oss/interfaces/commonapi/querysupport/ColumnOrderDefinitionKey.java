/*
 * Marker key for column order definitions; it adds no members to RootKey.
 */
package com.nokia.oss.interfaces.commonapi.querysupport;

import com.nokia.oss.interfaces.commonapi.RootKey;

public interface ColumnOrderDefinitionKey extends RootKey{

}
