package com.nokia.oss.datatools.modelbase.sql.datatypes;

import com.nokia.oss.datatools.modelbase.sql.schema.SQLObject;

/**
 * A structured user-defined type, the type of a typed table.
 */
public interface StructuredUserDefinedType extends SQLObject {
} // StructuredUserDefinedType
