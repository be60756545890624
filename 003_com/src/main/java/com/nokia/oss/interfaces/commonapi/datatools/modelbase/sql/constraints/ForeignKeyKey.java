/*
 * Marker key for foreign keys, placed under ReferenceConstraintKey.
 */
package com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.constraints;

public interface ForeignKeyKey
	extends ReferenceConstraintKey
{
}
