/*
 * Marker key for data types, placed directly under SQLObjectKey.
 */
package com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.datatypes;

import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.schema.SQLObjectKey;

public interface DataTypeKey
	extends SQLObjectKey
{
}
