package com.nokia.oss.datatools.modelbase.sql.tables;

/**
 * A table whose rows come from a query (a view).
 */
public interface DerivedTable extends Table {
}
