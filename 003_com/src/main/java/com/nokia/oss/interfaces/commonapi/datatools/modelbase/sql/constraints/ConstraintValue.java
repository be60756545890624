/*
 * Contract for the value side of a constraint: three boolean flags, each with a getter and setter,
 * plus accessors that create, read and replace its ConstraintKey.
 */
package com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.constraints;

import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.schema.SQLObjectValue;

public interface ConstraintValue
	extends SQLObjectValue
{
	
	// Feature/field names
	public static final String IS_DEFERRABLE = "deferrable";
	/**
	 * Each constant matches the bean property name of the flag accessors below; for example,
	 * isInitiallyDeferred and setInitiallyDeferred map to initiallyDeferred.
	 */
	public static final String IS_INITIALLY_DEFERRED = "initiallyDeferred";
	public static final String IS_ENFORCED = "enforced";
	
	public boolean isDeferrable();
	public void setDeferrable(boolean deferrable);
	public boolean isInitiallyDeferred();
	public void setInitiallyDeferred(boolean initiallyDeferred);
	public boolean isEnforced();
	public void setEnforced(boolean enforced);
	
	public ConstraintKey makeConstraintKey();
	public ConstraintKey getConstraintKey();
	public void setConstraintKey(ConstraintKey constraintKey);
	
}
