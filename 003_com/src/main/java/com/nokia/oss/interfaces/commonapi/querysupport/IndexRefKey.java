/*
 * Key for index-based column references; it adds no members to DataColumnRefKey.
 */
package com.nokia.oss.interfaces.commonapi.querysupport;

public interface IndexRefKey extends DataColumnRefKey{

}
