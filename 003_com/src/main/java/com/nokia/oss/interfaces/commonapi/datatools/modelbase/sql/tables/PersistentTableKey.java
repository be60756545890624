/*
 * Marker key for persistent tables, refining BaseTableKey with no members.
 */
package com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.tables;

public interface PersistentTableKey
	extends BaseTableKey
{
}
