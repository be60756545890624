/*
 * Key for new columns; it is a ColumnPositionKey with nothing added.
 */
package com.nokia.oss.interfaces.commonapi.querysupport;

public interface NewColumnKey extends ColumnPositionKey{

}
