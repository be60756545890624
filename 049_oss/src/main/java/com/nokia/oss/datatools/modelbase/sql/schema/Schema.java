package com.nokia.oss.datatools.modelbase.sql.schema;

/**
 * A database schema of the SQL model.
 */
public interface Schema extends SQLObject {
} // Schema
