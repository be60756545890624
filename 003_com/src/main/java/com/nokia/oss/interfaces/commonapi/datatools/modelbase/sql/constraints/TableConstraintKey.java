/*
 * Marker key for table constraints; adds nothing to ConstraintKey.
 */
package com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.constraints;

public interface TableConstraintKey
	extends ConstraintKey
{
}
