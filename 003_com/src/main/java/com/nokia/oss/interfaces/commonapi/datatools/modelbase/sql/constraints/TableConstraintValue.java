/*
 * Value of a constraint attached to a table: it links the constraint to its BaseTableValue and
 * adds TableConstraintKey accessors. BASE_TABLE_VALUE names the table property, matching
 * getBaseTableValue and setBaseTableValue.
 */
package com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.constraints;

import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.tables.BaseTableValue;

public interface TableConstraintValue
	extends ConstraintValue
{

	// Feature/field names
	public static final String BASE_TABLE_VALUE = "baseTableValue";
	
	public BaseTableValue getBaseTableValue();
	public void setBaseTableValue(BaseTableValue baseTableValue);
	
	public TableConstraintKey makeTableConstraintKey();
	public TableConstraintKey getTableConstraintKey();
	public void setTableConstraintKey(TableConstraintKey tableConstraintKey);
}
