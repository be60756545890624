package com.nokia.oss.datatools.modelbase.sql.tables;

import com.nokia.oss.datatools.modelbase.sql.schema.TypedElement;

/**
 * A column of a table.
 */
public interface Column extends TypedElement {
}
