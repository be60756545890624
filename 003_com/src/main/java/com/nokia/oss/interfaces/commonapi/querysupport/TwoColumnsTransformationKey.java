/*
 * Marker subtype of ColumnTransformationKey with no members; TwoColumnsTransformationValue uses it
 * as its key type.
 */
package com.nokia.oss.interfaces.commonapi.querysupport;

public interface TwoColumnsTransformationKey extends ColumnTransformationKey {
}
