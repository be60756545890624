/*
 * Describes a foreign key's value: its match type, the referential actions for update and delete,
 * the unique constraint it points at, the referenced members and the referenced base table.
 * Through ReferenceConstraintValue it also carries member values, its base table and the
 * constraint flags. It adds accessors for its own ForeignKeyKey alongside the key accessors
 * inherited from each parent level.
 */
package com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.constraints;

import com.nokia.oss.datatools.modelbase.sql.constraints.MatchType;
import com.nokia.oss.datatools.modelbase.sql.schema.ReferentialActionType;
import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.tables.BaseTableValue;

import java.util.List;

public interface ForeignKeyValue
	extends ReferenceConstraintValue
{

	// Feature/field names
	public static final String MATCH = "match";
	public static final String ON_UPDATE = "onUpdate";
	public static final String ON_DELETE = "onDelete";
	public static final String UNIQUE_CONSTRAINT_VALUE = "uniqueConstraintValue";
	public static final String REFERENCED_MEMBER_VALUES = "referencedMemberValues";
	public static final String REFERENCED_TABLE_VALUE = "referencedTableValue";

	public MatchType getMatch();
	public void setMatch(MatchType match);
	public ReferentialActionType getOnUpdate();
	public void setOnUpdate(ReferentialActionType onUpdate);
	public ReferentialActionType getOnDelete();
	public void setOnDelete(ReferentialActionType onDelete);
	public UniqueConstraintValue getUniqueConstraintValue();
	public void setUniqueConstraintValue(UniqueConstraintValue uniqueConstraintValue);
	/**
	 * This is a raw List, so the compiler does not check element types and callers must cast each
	 * element they read.
	 */
	public List getReferencedMemberValues();
	public void setReferencedMemberValues(List referencedMemberValues);
	public BaseTableValue getReferencedTableValue();
	public void setReferencedTableValue(BaseTableValue referencedTableValue);
	
	public ForeignKeyKey makeForeignKeyKey();
	public ForeignKeyKey getForeignKeyKey();
	public void setForeignKeyKey(ForeignKeyKey foreignKeyKey);
}
