/*
 * Value for a unique constraint: it holds a raw List of foreign key values alongside the inherited
 * members, plus UniqueConstraintKey accessors. ForeignKeyValue declares the reverse reference,
 * getUniqueConstraintValue.
 */
package com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.constraints;

import java.util.List;

public interface UniqueConstraintValue
	extends ReferenceConstraintValue
{

	// Feature/field names
	public static final String FOREIGN_KEY_VALUES = "foreignKeyValues";
	
	public List getForeignKeyValues();
	public void setForeignKeyValues(List foreignKeyValues);
	
	public UniqueConstraintKey makeUniqueConstraintKey();
	public UniqueConstraintKey getUniqueConstraintKey();
	public void setUniqueConstraintKey(UniqueConstraintKey uniqueConstraintKey);
}
