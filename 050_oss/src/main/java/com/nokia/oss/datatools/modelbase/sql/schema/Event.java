package com.nokia.oss.datatools.modelbase.sql.schema;

/**
 * A database event.
 */
public interface Event extends SQLObject {
} // Event
