/*
 * Marker key for one-column transformations; it adds no members to ColumnTransformationKey.
 */
package com.nokia.oss.interfaces.commonapi.querysupport;

public interface OneColumnTransformationKey extends ColumnTransformationKey{

}
