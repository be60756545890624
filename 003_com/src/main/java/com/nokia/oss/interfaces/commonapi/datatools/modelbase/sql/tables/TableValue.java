/*
 * Value for a table: a raw List of column values, its SchemaValue, and TableKey accessors, with
 * constants naming the column and schema properties.
 */
package com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.tables;

import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.schema.SQLObjectValue;
import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.schema.SchemaValue;

import java.util.List;

public interface TableValue
	extends SQLObjectValue
{

	// Feature/field names
	public static final String COLUMN_VALUES = "columnValues";
	public static final String SCHEMA_VALUE = "schemaValue";
	
	public List getColumnValues();
	/**
	 * The parameter is named column, but it takes the whole list that getColumnValues returns.
	 */
	public void setColumnValues(List column);
	public SchemaValue getSchemaValue();
	public void setSchemaValue(SchemaValue schemaValue);
	
	public TableKey makeTableKey();
	public TableKey getTableKey();
	public void setTableKey(TableKey tableKey);
	
}
