/*
 * Marker key for columns, refining TypedElementKey with no members.
 */
package com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.tables;

import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.schema.TypedElementKey;

public interface ColumnKey
	extends TypedElementKey
{
}
