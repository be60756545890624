package com.nokia.oss.datatools.modelbase.sql.schema;

/**
 * An SQL object that has a data type, such as a column.
 */
public interface TypedElement extends SQLObject {
} // TypedElement
