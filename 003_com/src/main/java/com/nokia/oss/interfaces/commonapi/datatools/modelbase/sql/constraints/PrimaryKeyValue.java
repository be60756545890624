/*
 * Primary key value: a unique constraint value that adds accessors for its PrimaryKeyKey.
 */
package com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.constraints;

public interface PrimaryKeyValue
	extends UniqueConstraintValue
{
	public PrimaryKeyKey makePrimaryKeyKey();
	public PrimaryKeyKey getPrimaryKeyKey();
	public void setPrimaryKeyKey(PrimaryKeyKey primaryKeyKey);
}
