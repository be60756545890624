/*
 * Value for a schema: a raw List of table values, named by TABLE_VALUES, plus SchemaKey accessors.
 * TableValue declares the reverse link to its schema.
 */
package com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.schema;

import java.util.List;

public interface SchemaValue
	extends SQLObjectValue
{

	// Feature/field names
	public static final String TABLE_VALUES = "tableValues";
	
	public List getTableValues();
	public void setTableValues(List tableValues);
	
	public SchemaKey makeSchemaKey();
	public SchemaKey getSchemaKey();
	public void setSchemaKey(SchemaKey schemaKey);
	
}
