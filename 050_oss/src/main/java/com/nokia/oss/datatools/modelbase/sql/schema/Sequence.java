package com.nokia.oss.datatools.modelbase.sql.schema;

/**
 * A sequence generator of a schema.
 */
public interface Sequence extends SQLObject {
} // Sequence
