/*
 * Marker key for typed elements; ColumnKey extends it.
 */
package com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.schema;

public interface TypedElementKey
	extends SQLObjectKey
{
}
