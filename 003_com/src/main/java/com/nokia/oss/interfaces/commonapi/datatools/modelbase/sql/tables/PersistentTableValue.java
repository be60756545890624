/*
 * Value for a persistent table: a base table value that adds only PersistentTableKey accessors.
 */
package com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.tables;

public interface PersistentTableValue
	extends BaseTableValue
{
	public PersistentTableKey makePersistentTableKey();
	public PersistentTableKey getPersistentTableKey();
	public void setPersistentTableKey(PersistentTableKey persistentTableKey);
}
