/*
 * Extends DerivedTable with a single CheckType property, exposed through a getter and setter.
 */
package com.nokia.oss.datatools.modelbase.sql.tables;

public interface ViewTable extends DerivedTable {
	public CheckType getCheckType();
	public void setCheckType(CheckType value);
}
