package com.nokia.oss.datatools.modelbase.sql.schema;

/**
 * A dependency of an SQL object on another element, contained by the object that depends.
 */
public interface Dependency extends SQLObject {
} // Dependency
