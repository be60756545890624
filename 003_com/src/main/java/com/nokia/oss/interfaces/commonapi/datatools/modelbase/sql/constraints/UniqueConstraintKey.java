/*
 * Marker key for unique constraints, extending ReferenceConstraintKey; PrimaryKeyKey refines it.
 */
package com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.constraints;

public interface UniqueConstraintKey
	extends ReferenceConstraintKey
{
}
