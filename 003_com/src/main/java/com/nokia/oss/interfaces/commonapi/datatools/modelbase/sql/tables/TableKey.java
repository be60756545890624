/*
 * Marker key for tables; BaseTableKey extends it.
 */
package com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.tables;

import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.schema.SQLObjectKey;

public interface TableKey
	extends SQLObjectKey
{
}
