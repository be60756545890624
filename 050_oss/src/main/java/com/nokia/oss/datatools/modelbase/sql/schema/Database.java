package com.nokia.oss.datatools.modelbase.sql.schema;

/**
 * A database of the SQL model.
 */
public interface Database extends SQLObject {
} // Database
