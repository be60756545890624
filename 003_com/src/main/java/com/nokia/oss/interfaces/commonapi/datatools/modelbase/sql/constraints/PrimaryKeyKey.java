/*
 * Marker key type for primary keys, refining UniqueConstraintKey with no members.
 */
package com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.constraints;

public interface PrimaryKeyKey
	extends UniqueConstraintKey
{
}
