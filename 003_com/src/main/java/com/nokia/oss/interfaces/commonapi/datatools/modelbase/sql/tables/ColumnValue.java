/*
 * Value for a table column: its table, flags for nullable, implementation-dependent and
 * scope-checked, a default value held as a String, a scope-check action, and ColumnKey accessors.
 * Three read-only queries report whether the column belongs to a foreign key, a unique constraint
 * or a primary key.
 */
package com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.tables;

import com.nokia.oss.datatools.modelbase.sql.schema.ReferentialActionType;
import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.schema.TypedElementValue;

public interface ColumnValue
	extends TypedElementValue
{

	// Feature/field names
	public static final String TABLE_VALUE = "tableValue";
	public static final String IS_IMPLEMENTATION_DEPENDENT = "implementationDependent";
	public static final String IS_NULLABLE = "nullable";
	public static final String DEFAULT_VALUE = "defaultValue";
	public static final String SCOPE_CHECK = "scopeCheck";
	public static final String IS_SCOPE_CHECKED = "scopeChecked";
	
	/**
	 * Typed as TableValue, whereas constraints link to the narrower BaseTableValue.
	 */
	public TableValue getTableValue();
	public void setTableValue(TableValue tableValue);
	public boolean isImplementationDependent();
	public void setImplementationDependent(boolean implementationDependent);
	public boolean isNullable();
	public void setNullable(boolean nullable);
	public String getDefaultValue();
	public void setDefaultValue(String defaultValue);
	/**
	 * The scope check uses ReferentialActionType, the same type ForeignKeyValue uses for its
	 * update and delete actions.
	 */
	public ReferentialActionType getScopeCheck();
	public void setScopeCheck(ReferentialActionType scopeCheck);
	public boolean isScopeChecked();
	public void setScopeChecked(boolean scopeChecked);
	
	public ColumnKey makeColumnKey();
	public ColumnKey getColumnKey();
	public void setColumnKey(ColumnKey columnKey);
	
	public boolean isPartOfForeignKey();
	public boolean isPartOfUniqueConstraint();
	public boolean isPartOfPrimaryKey();
}
