/*
 * Marker key for base tables, between TableKey and PersistentTableKey.
 */
package com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.tables;

public interface BaseTableKey
	extends TableKey
{
}
