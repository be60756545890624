package com.nokia.oss.datatools.modelbase.sql.tables;

/**
 * A base table whose rows are stored by the database.
 */
public interface PersistentTable extends BaseTable {
}
