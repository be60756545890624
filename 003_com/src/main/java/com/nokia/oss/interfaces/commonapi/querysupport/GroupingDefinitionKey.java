/*
 * Marker key for grouping definitions; it adds no members to RootKey.
 */
package com.nokia.oss.interfaces.commonapi.querysupport;

import com.nokia.oss.interfaces.commonapi.RootKey;

public interface GroupingDefinitionKey extends RootKey{

}
