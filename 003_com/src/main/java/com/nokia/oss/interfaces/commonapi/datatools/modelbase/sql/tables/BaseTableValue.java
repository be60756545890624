/*
 * Value for a base table: it adds raw Lists of its constraint values and of the foreign key values
 * that reference it, plus BaseTableKey accessors. The constants name those two list properties.
 */
package com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.tables;

import java.util.List;

public interface BaseTableValue
	extends TableValue
{

	// Feature/field names
	public static final String CONSTRAINT_VALUES = "constraintValues";
	public static final String REFERENCING_FOREIGN_KEY_VALUES = "referencingForeignKeyValues";
	
	public List getConstraintValues();
	public void setConstraintValues(List constraintValues);
	public List getReferencingForeignKeyValues();
	public void setReferencingForeignKeyValues(List referencingForeignKeyValues);
	
	public BaseTableKey makeBaseTableKey();
	public BaseTableKey getBaseTableKey();
	public void setBaseTableKey(BaseTableKey baseTableKey);

}
