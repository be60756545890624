package com.nokia.oss.datatools.modelbase.sql.tables;

/**
 * A table that holds rows of its own (persistent or temporary).
 */
public interface BaseTable extends Table {
}
