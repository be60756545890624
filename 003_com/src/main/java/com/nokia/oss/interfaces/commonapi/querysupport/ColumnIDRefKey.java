/*
 * Marker key for column references made by expression; it adds no members to DataColumnRefKey and
 * only gives them a type of their own.
 */
package com.nokia.oss.interfaces.commonapi.querysupport;

public interface ColumnIDRefKey extends DataColumnRefKey{

}
