/*
 * Value for a table constraint that lists member values in a raw List and adds accessors for its
 * ReferenceConstraintKey. MEMBER_VALUES names that list property.
 */
package com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.constraints;

import java.util.List;

public interface ReferenceConstraintValue
	extends TableConstraintValue
{

	// Feature/field names
	public static final String MEMBER_VALUES = "memberValues";
	
	public List getMemberValues();
	public void setMemberValues(List memberValues);
	
	public ReferenceConstraintKey makeReferenceConstraintKey();
	public ReferenceConstraintKey getReferenceConstraintKey();
	public void setReferenceConstraintKey(ReferenceConstraintKey referenceConstraintKey);
}
