/*
 * Marker key for column transformation definitions; it adds no members to RootKey.
 */
package com.nokia.oss.interfaces.commonapi.querysupport;

import com.nokia.oss.interfaces.commonapi.RootKey;

public interface ColumnTransformationDefinitionKey extends RootKey{

}
