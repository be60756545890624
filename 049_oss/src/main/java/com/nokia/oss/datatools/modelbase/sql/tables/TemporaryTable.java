/*
 * Adds local and delete-on-commit boolean flags to BaseTable, each with a paired getter and
 * setter.
 */
package com.nokia.oss.datatools.modelbase.sql.tables;

public interface TemporaryTable extends BaseTable {
	public boolean isLocal();
	public void setLocal(boolean value);
	public boolean isDeleteOnCommit();
	public void setDeleteOnCommit(boolean value);
}
