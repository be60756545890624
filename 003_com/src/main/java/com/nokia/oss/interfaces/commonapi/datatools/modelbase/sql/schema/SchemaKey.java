/*
 * Marker key for schemas; declares nothing beyond SQLObjectKey.
 */
package com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.schema;

public interface SchemaKey
	extends SQLObjectKey
{
}
