/*
 * Marker key for column transformations; OneColumnTransformationKey extends it.
 */
package com.nokia.oss.interfaces.commonapi.querysupport;

import com.nokia.oss.interfaces.commonapi.RootKey;

public interface ColumnTransformationKey extends RootKey{

}
