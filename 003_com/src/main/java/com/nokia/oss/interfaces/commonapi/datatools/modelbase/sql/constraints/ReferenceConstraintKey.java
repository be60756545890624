/*
 * Marker key for reference constraints, placed under TableConstraintKey in the key hierarchy.
 */
package com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.constraints;

public interface ReferenceConstraintKey
	extends TableConstraintKey
{
}
