package com.nokia.oss.datatools.modelbase.sql.schema;

/**
 * A catalog, the container of schemas.
 */
public interface Catalog extends SQLObject {
} // Catalog
